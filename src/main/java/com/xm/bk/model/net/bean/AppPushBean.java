/*
 * Serializable value holder that describes one push item: an id and name, a start and end window
 * split into day and time strings, an image and jump target, display counters and intervals, and
 * trigger and type tags. Every field is reached through a plain getter and setter pair with no
 * validation or conversion, so the day and time strings keep whatever format they were given.
 * toString is the only behaviour beyond storage, and it builds a one-line description from most of
 * the fields.
 */
package com.xm.bk.model.net.bean;

import com.quavafen.template.StringDecoder;

import java.io.Serializable;

/**
 * APP Push 实体类
 */
public class AppPushBean implements Serializable {
    /**
     * The end of the window is stored as two separate strings, day and time, matching startDay and
     * startTime; nothing in this class combines or compares them.
     */
    private String endDay;
    private String endTime;
    private int id;
    private String imageUrl;
    private String jumpClient;
    private String jumpConfig;
    /**
     * The int fields default to 0 when never set, so a zero here can mean either an explicit zero
     * or a value that was never supplied.
     */
    private int maxLimitTimes;
    private String name;
    private int protectTime;
    private int showInterval;
    private int showTimes;
    private String startDay;
    private String startTime;
    private String triggerType;
    private String type;

    public String getEndDay() {
        return endDay;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpClient() {
        return jumpClient;
    }

    public String getJumpConfig() {
        return jumpConfig;
    }

    public int getMaxLimitTimes() {
        return maxLimitTimes;
    }

    public String getName() {
        return name;
    }

    public int getProtectTime() {
        return protectTime;
    }

    public int getShowInterval() {
        return showInterval;
    }

    public int getShowTimes() {
        return showTimes;
    }

    public String getStartDay() {
        return startDay;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTriggerType() {
        return triggerType;
    }

    public String getType() {
        return type;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJumpClient(String jumpClient) {
        this.jumpClient = jumpClient;
    }

    public void setJumpConfig(String jumpConfig) {
        this.jumpConfig = jumpConfig;
    }

    public void setMaxLimitTimes(int maxLimitTimes) {
        this.maxLimitTimes = maxLimitTimes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProtectTime(int protectTime) {
        this.protectTime = protectTime;
    }

    public void setShowInterval(int showInterval) {
        this.showInterval = showInterval;
    }

    public void setShowTimes(int showTimes) {
        this.showTimes = showTimes;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Concatenates decoded label fragments with the field values, adds a quote character after
     * each string field and closes with a brace; a null string field prints as "null".
     * maxLimitTimes and protectTime do not appear in the output, so log lines built from it will
     * not show them.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("") + this.id + StringDecoder.decode("") + this.name + '\'' + StringDecoder.decode("") + this.startDay + '\'' + StringDecoder.decode("") + this.startTime + '\'' + StringDecoder.decode("") + this.endDay + '\'' + StringDecoder.decode("") + this.endTime + '\'' + StringDecoder.decode("") + this.imageUrl + '\'' + StringDecoder.decode("") + this.jumpClient + '\'' + StringDecoder.decode("") + this.jumpConfig + '\'' + StringDecoder.decode("") + this.showInterval + StringDecoder.decode("") + this.showTimes + StringDecoder.decode("") + this.triggerType + '\'' + StringDecoder.decode("") + this.type + '\'' + '}';
    }
}
