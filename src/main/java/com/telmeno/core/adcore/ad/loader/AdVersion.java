/*
 * Lists ad networks with the minimum version code and name their component needs, plus that
 * component's BuildConfig class name. Only OPPO carries values, taken from its component's
 * BuildConfig constants; every other network gets 0, null and null through the no-argument
 * constructor.
 */
package com.telmeno.core.adcore.ad.loader;

/**
 * 各广告网络组件要求的最低版本（targetCode/targetName）及组件 BuildConfig 的类名；
 * 本工程只带 OPPO 组件，其余网络无组件（类名为空，不做版本检查）
 */
public enum AdVersion {
    CSJ, GDT, KuaiShou, MOBVISTA, AdTalk, BAIDU, HongYi, OneWay, Plb, Sigmob, TongWan, Tuia, TuiaFox, Vloveplay,
    WangMai, YiXuan, MUSTANG, CSJMediation, TopOn, Bingomobi, Inmobi, MobTech, Qiooh,
    /**
     * Code and name are the oppocore module's own build constants, so they follow whichever build
     * of that module is compiled in.
     */
    OPPO(com.telmeno.core.oppocore.BuildConfig.VERSION_CODE, com.telmeno.core.oppocore.BuildConfig.VERSION_NAME,
            "com.telmeno.core.oppocore.BuildConfig"),
    VIVO;

    private final int targetCode;
    private final String targetName;
    private final String buildConfigName;

    AdVersion() {
        this(0, null, null);
    }

    AdVersion(int targetCode, String targetName, String buildConfigName) {
        this.targetCode = targetCode;
        this.targetName = targetName;
        this.buildConfigName = buildConfigName;
    }

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getBuildConfigName() {
        return buildConfigName;
    }
}
