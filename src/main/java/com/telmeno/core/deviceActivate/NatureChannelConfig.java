/*
 * Singleton that checks whether this app's package name appears in a given list, and reads the
 * custom channel from AdCore's config.
 */
package com.telmeno.core.deviceActivate;

import com.telmeno.core.adcore.core.AdCore;

import java.util.List;

/**
 * 自然量渠道的判定：服务端给出的包名单含本应用时，按接入方配置的自定义渠道视为自然量
 */
public class NatureChannelConfig {
    private static final NatureChannelConfig INSTANCE = new NatureChannelConfig();

    public static NatureChannelConfig getInstance() {
        return INSTANCE;
    }

    public boolean matchesPackageList(List<String> packageNameList) {
        // False for a null list, or while AdCore has no Application yet.
        return packageNameList != null && AdCore.getApplication() != null
                && packageNameList.contains(AdCore.getApplication().getPackageName());
    }

    public String getCustomNatureChannel() {
        // Null while AdCore has no config.
        return AdCore.getConfig() != null ? AdCore.getConfig().getCustomChannel() : null;
    }
}
