/*
 * Holds one ad network's platform name and credentials as sent by the server; toString prints
 * every field except appSecret.
 */
package com.telmeno.core.adcore.ad.loader.config;

import java.io.Serializable;

/**
 * 服务端下发的一个广告网络的 id：平台名与 appId/appKey/appSecret
 */
public class AdSourceIDConfig implements Serializable {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;

    @Override
    public String toString() {
        return "AdSourceIDConfig{platform=" + platform + ", appId=" + appId + ", appKey=" + appKey + "}";
    }
}
