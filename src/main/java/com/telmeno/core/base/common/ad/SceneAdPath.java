/*
 * Serializable pair of entrance and source names; the no-arg constructor leaves both null, and
 * with no setters the values are fixed after construction.
 */
package com.telmeno.core.base.common.ad;

import java.io.Serializable;

/**
 * 广告场景来源路径：活动入口 + 场景名
 */
public class SceneAdPath implements Serializable {
    private String activityEntrance;
    private String activitySource;

    public SceneAdPath() {
    }

    public SceneAdPath(String activityEntrance, String activitySource) {
        this.activityEntrance = activityEntrance;
        this.activitySource = activitySource;
    }

    public String getActivityEntrance() {
        return activityEntrance;
    }

    public String getActivitySource() {
        return activitySource;
    }
}
