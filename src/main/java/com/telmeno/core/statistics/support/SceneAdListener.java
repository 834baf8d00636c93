/*
 * Receives whether an ad for a given scene path succeeded.
 */
package com.telmeno.core.statistics.support;

import com.telmeno.core.base.common.ad.SceneAdPath;

public interface SceneAdListener {
    void onSceneAdResult(SceneAdPath scene, boolean success);
}
