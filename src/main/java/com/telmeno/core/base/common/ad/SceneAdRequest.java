/*
 * Serializable placement request made of a fixed id string and an optional path. The path getters
 * return null when no path was given.
 */
package com.telmeno.core.base.common.ad;

import java.io.Serializable;

/**
 * 一次广告请求的场景：广告位 id（sceneAdId）与来源路径
 */
public class SceneAdRequest implements Serializable {
    private final String sceneAdId;
    private SceneAdPath adPath;

    public SceneAdRequest(String sceneAdId) {
        this.sceneAdId = sceneAdId;
    }

    public SceneAdRequest(String sceneAdId, SceneAdPath adPath) {
        this.sceneAdId = sceneAdId;
        this.adPath = adPath;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    /** 数字形式的广告位 id，非数字时为 -1 */
    public int getSceneAdIdInt() {
        // "1024" gives 1024, while "abc", null or an out-of-int-range value such as "99999999999"
        // makes parseInt throw NumberFormatException and yields -1.
        try {
            return Integer.parseInt(sceneAdId);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public String getActivityEntrance() {
        return adPath != null ? adPath.getActivityEntrance() : null;
    }

    public String getActivitySource() {
        return adPath != null ? adPath.getActivitySource() : null;
    }
}
