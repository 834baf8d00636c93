/*
 * Holds the data for one main-screen tab: title, index, id, type, showType, style, url, selected
 * and unselected icons, and a red-point flag. Local icons are int values and remote icons are
 * strings, one pair each for selected and unselected. The red-point flag is an int where only 1
 * means shown. @Keep stops the shrinker from removing or renaming the class, so its field and
 * accessor names survive in release builds.
 */
package com.quavafen.template.module.main.bean;

import androidx.annotation.Keep;

@Keep
public class MainTabBean {
    private int iconLocalSelected;
    private int iconLocalUnSelect;
    private String iconSelected;
    private String iconUnSelect;
    private int id;
    private int index;
    /**
     * Raw int flag; isShowRedPoint treats only 1 as true, and clearRedPoint writes 0.
     */
    private int isShowRedPoint;
    private int showType;
    private String style;
    private String title;
    private int type;
    private String url;

    /**
     * Writes 0 through the setter, so isShowRedPoint then returns false.
     */
    public void clearRedPoint() {
        setIsShowRedPoint(0);
    }

    public int getIconLocalSelected() {
        return this.iconLocalSelected;
    }

    public int getIconLocalUnSelect() {
        return this.iconLocalUnSelect;
    }

    public String getIconSelected() {
        return this.iconSelected;
    }

    public String getIconUnSelect() {
        return this.iconUnSelect;
    }

    public int getId() {
        return this.id;
    }

    public int getIndex() {
        return this.index;
    }

    public int getIsShowRedPoint() {
        return this.isShowRedPoint;
    }

    public int getShowType() {
        return this.showType;
    }

    public String getStyle() {
        return this.style;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Example: a stored value of 2 or -1 returns false, just as 0 does.
     */
    public boolean isShowRedPoint() {
        return this.isShowRedPoint == 1;
    }

    public void setIconLocalSelected(int iconLocalSelected) {
        this.iconLocalSelected = iconLocalSelected;
    }

    public void setIconLocalUnSelect(int iconLocalUnSelect) {
        this.iconLocalUnSelect = iconLocalUnSelect;
    }

    public void setIconSelected(String iconSelected) {
        this.iconSelected = iconSelected;
    }

    public void setIconUnSelect(String iconUnSelect) {
        this.iconUnSelect = iconUnSelect;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Accepts any int unchecked; only 1 later reads as shown.
     */
    public void setIsShowRedPoint(int isShowRedPoint) {
        this.isShowRedPoint = isShowRedPoint;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
