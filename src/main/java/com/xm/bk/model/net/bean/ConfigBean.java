/*
 * Serializable holder of numeric tuning values: a begin and end number pair, lower and top limits,
 * per-minute and per-second decrements, and exit-popup settings made up of an on/off flag, a count
 * and an interval. The class enforces no relation inside the pairs, so beginNumber need not be
 * below endNumber and lowerLimit need not be below topLimit. All fields are primitives, so any
 * value that is never set reads as 0 or false.
 */
package com.xm.bk.model.net.bean;

import java.io.Serializable;

public class ConfigBean implements Serializable {
    private int beginNumber;
    private int endNumber;
    private int exitPopupTimes;
    private int lowerLimit;
    private int minutesDecrement;
    /**
     * The getter for this flag uses the boolean "is" prefix (isOpenExitPopup), which is the name
     * that bean-style mappers pair with setOpenExitPopup.
     */
    private boolean openExitPopup;
    private int popupInterval;
    private int secondsDecrement;
    private int topLimit;

    public int getBeginNumber() {
        return beginNumber;
    }

    public int getEndNumber() {
        return endNumber;
    }

    public int getExitPopupTimes() {
        return exitPopupTimes;
    }

    public int getLowerLimit() {
        return lowerLimit;
    }

    public int getMinutesDecrement() {
        return minutesDecrement;
    }

    public int getPopupInterval() {
        return popupInterval;
    }

    public int getSecondsDecrement() {
        return secondsDecrement;
    }

    public int getTopLimit() {
        return topLimit;
    }

    public boolean isOpenExitPopup() {
        return openExitPopup;
    }

    public void setBeginNumber(int beginNumber) {
        this.beginNumber = beginNumber;
    }

    public void setEndNumber(int endNumber) {
        this.endNumber = endNumber;
    }

    public void setExitPopupTimes(int exitPopupTimes) {
        this.exitPopupTimes = exitPopupTimes;
    }

    public void setLowerLimit(int lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public void setMinutesDecrement(int minutesDecrement) {
        this.minutesDecrement = minutesDecrement;
    }

    public void setOpenExitPopup(boolean openExitPopup) {
        this.openExitPopup = openExitPopup;
    }

    public void setPopupInterval(int popupInterval) {
        this.popupInterval = popupInterval;
    }

    public void setSecondsDecrement(int secondsDecrement) {
        this.secondsDecrement = secondsDecrement;
    }

    public void setTopLimit(int topLimit) {
        this.topLimit = topLimit;
    }
}
