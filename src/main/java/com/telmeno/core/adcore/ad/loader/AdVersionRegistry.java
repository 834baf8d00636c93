/*
 * Maps ad-source keys to AdVersion constants and answers version queries for them in two ways.
 * getVersionInfo copies the code and name that the AdVersion constant reports, with no reflection
 * and no caching. loadVersionInfo instead reads the code and name from the class named by
 * getBuildConfigName through reflection and stores each result in the shared static infoCache, so
 * later calls for the same key reuse it. Both methods first look the key up in adVersionMap, which
 * the static block fills once when the class initialises.
 */
package com.telmeno.core.adcore.ad.loader;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class AdVersionRegistry {

    /**
     * Names of the static fields that loadVersionInfo reads from the BuildConfig class; both are
     * resolved once, at class initialisation.
     */
    public static final String versionCodeField = StringDecoder.decode("");
    public static final String versionNameField = StringDecoder.decode("");

    /**
     * Keys are the source strings callers pass in; a key missing here makes getVersionInfo return
     * an empty VersionInfo and loadVersionInfo return null.
     */
    public static final Map<String, AdVersion> adVersionMap = new HashMap<>();

    static {
        adVersionMap.put(StringDecoder.decode(""), AdVersion.CSJ);
        adVersionMap.put(StringDecoder.decode(""), AdVersion.GDT);
        adVersionMap.put(StringDecoder.decode(""), AdVersion.KuaiShou);
        adVersionMap.put(StringDecoder.decode(""), AdVersion.MOBVISTA);
        adVersionMap.put(StringDecoder.decode(""), AdVersion.AdTalk);
        adVersionMap.put(StringDecoder.decode(""), AdVersion.BAIDU);
        adVersionMap.put(StringDecoder.decode(""), AdVersion.HongYi);
        adVersionMap.put(StringDecoder.decode(""), AdVersion.OneWay);
        adVersionMap.put(StringDecoder.decode(""), AdVersion.Plb);
        adVersionMap.put(StringDecoder.decode(""), AdVersion.Sigmob);
        adVersionMap.put(StringDecoder.decode(""), AdVersion.TongWan);
        adVersionMap.put(StringDecoder.decode(""), AdVersion.Tuia);
        adVersionMap.put(StringDecoder.decode(""), AdVersion.TuiaFox);
        adVersionMap.put(StringDecoder.decode(""), AdVersion.Vloveplay);
        adVersionMap.put(StringDecoder.decode(""), AdVersion.WangMai);
        adVersionMap.put(StringDecoder.decode(""), AdVersion.YiXuan);
        adVersionMap.put(StringDecoder.decode(""), AdVersion.MUSTANG);
        adVersionMap.put(StringDecoder.decode(""), AdVersion.CSJMediation);
        adVersionMap.put(StringDecoder.decode(""), AdVersion.TopOn);
        adVersionMap.put(StringDecoder.decode(""), AdVersion.Bingomobi);
        adVersionMap.put(StringDecoder.decode(""), AdVersion.Inmobi);
        adVersionMap.put(StringDecoder.decode(""), AdVersion.MobTech);
        adVersionMap.put(StringDecoder.decode(""), AdVersion.Qiooh);
        adVersionMap.put(StringDecoder.decode(""), AdVersion.OPPO);
        adVersionMap.put(StringDecoder.decode(""), AdVersion.VIVO);
    }

    public static final Map<String, VersionInfo> infoCache = new HashMap<>();

    @NonNull
    public static VersionInfo getVersionInfo(String source) {
        // Built fresh on each call, so an unknown source yields targetCode 0 and targetName null
        // instead of a null result.
        VersionInfo versionInfo = new VersionInfo();
        AdVersion version = adVersionMap.get(source);
        if (version == null) {
            return versionInfo;
        }

        versionInfo.targetCode = version.getTargetCode();
        versionInfo.targetName = version.getTargetName();
        return versionInfo;
    }

    // Reads the version fields of the SDK's BuildConfig by reflection; the result is cached even on failure.
    public static VersionInfo loadVersionInfo(String source) {
        // Unknown sources return before the cache check, so they are never stored in infoCache.
        AdVersion version = adVersionMap.get(source);
        if (version == null) {
            return null;
        }

        // Uses containsKey rather than a null test on get, so an entry cached by a failed read is
        // still returned here.
        if (infoCache.containsKey(source)) {
            return infoCache.get(source);
        }

        String buildConfigName = version.getBuildConfigName();
        // An empty class name returns null without caching, so this check repeats on every call
        // for that source.
        if (TextUtils.isEmpty(buildConfigName)) {
            return null;
        }

        VersionInfo versionInfo = new VersionInfo();

        try {
            Class<?> clazz = Class.forName(buildConfigName);
            Field buildConfigVersionCode = clazz.getDeclaredField(versionCodeField);
            Field buildConfigVersionName = clazz.getDeclaredField(versionNameField);
            buildConfigVersionCode.setAccessible(true);
            buildConfigVersionName.setAccessible(true);
            Object code = buildConfigVersionCode.get(null);
            Object name = buildConfigVersionName.get(null);
            // A null code, or a field of another type, throws here and goes to the catch, as does
            // a missing class or field above.
            versionInfo.targetCode = (Integer) code;
            versionInfo.targetName = (String) name;
        } catch (Exception e) {
            // This call returns null, but the finally block still caches this object, so a later
            // call for the same source gets it back with targetCode Integer.MAX_VALUE and
            // targetName null.
            versionInfo.targetCode = Integer.MAX_VALUE;
            LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + source + StringDecoder.decode("") + e.getMessage());
            return null;
        } finally {
            infoCache.put(source, versionInfo);
        }

        return versionInfo;
    }

    /**
     * Plain holder for one version; the registry methods write its public fields directly.
     */
    public final static class VersionInfo {
        public String targetName;
        public int targetCode;

        public int getTargetCode() {
            return targetCode;
        }

        public String getTargetName() {
            return targetName;
        }
    }
}
