/*
 * Holds the settings for one ad load: the worker, its order, cache key, optional listener,
 * context, worker params, position, load index and scene id. Lombok's @Data supplies the getters,
 * setters, equals and hashCode, and toString is written out by hand below.
 */
package com.telmeno.core.adcore.ad.loader;

import android.content.Context;

import androidx.annotation.Nullable;

import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener2;
import com.quavafen.template.StringDecoder;

import lombok.Data;

@Data
public class AdLoadInfo {
    private AdWorker worker;
    private int order;
    private String cacheKey;
    @Nullable
    private IAdListener2 listener;
    private Context context;
    private AdWorkerParams params;
    private String positionId;
    private int loadIndex;
    private String sceneAdId;

    @Override
    public String toString() {
        return StringDecoder.decode("")+getWorker()+StringDecoder.decode("")+getOrder()+StringDecoder.decode("")
                +getCacheKey()+StringDecoder.decode("")+getListener()+StringDecoder.decode("")+getContext()+
                StringDecoder.decode("")+getParams()+StringDecoder.decode("")+getPositionId()
                +StringDecoder.decode("")+getLoadIndex()+StringDecoder.decode("")+getSceneAdId()+StringDecoder.decode("");
    }
}
