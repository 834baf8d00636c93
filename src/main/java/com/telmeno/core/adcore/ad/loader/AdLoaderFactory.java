/*
 * Turns an ad source type into fully qualified class names and instantiates them by reflection:
 * one name for the source itself and one for a generator that then builds the loader. Both names
 * come from the same source type, with the lowercased type in the package part, and every
 * reflective failure yields null instead of an exception.
 */
package com.telmeno.core.adcore.ad.loader;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

public class AdLoaderFactory {
    static AdLoader createAdLoader(
            Context context,
            AdSource source,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            IAdListener adListener,
            AdWorkerParams adWorkerParams,
            String tag
    ) {
        // A null source becomes an empty source type for the class name, but the same null source
        // is still handed to the generator.
        String generatorName = buildGeneratorClassName(source != null ? source.getSourceType() : "");
        String logTag = StringDecoder.decode("") + tag + StringDecoder.decode("");
        LogUtils.logi(logTag, StringDecoder.decode("") + generatorName);
        IAdComponentLoaderGenerator generator = createGenerator(generatorName);
        if (generator != null) {
            LogUtils.logi(logTag, StringDecoder.decode("") + generatorName + StringDecoder.decode("") + generator.getClass().getSimpleName());
            return generator.createLoader(context, source, positionConfigItem, adListener, adWorkerParams, tag);
        }
        return null;
    }

    /**
     * Needs an accessible no-arg constructor; a missing class, a throwing constructor or a class
     * not implementing the interface all end in null.
     */
    private static IAdComponentLoaderGenerator createGenerator(String className) {
        try {
            Class<?> clazz = Class.forName(className);
            return (IAdComponentLoaderGenerator) clazz.newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    public static AdSource createAdSource(String type) {
        return instantiateAdSource(buildSourceClassName(type));
    }

    private static AdSource instantiateAdSource(String className) {
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + className);
        try {
            Class clazz = Class.forName(className);
            return (AdSource) clazz.newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * For type "Foo" the lowercased "foo" goes into the package part, while the builders below
     * append the type as given, "Foo", in the class part.
     */
    private static String toLowerPackage(String input) {
        return StringDecoder.decode("") + input.toLowerCase() + StringDecoder.decode("");
    }

    private static String buildSourceClassName(String sourceType) {
        return toLowerPackage(sourceType) + StringDecoder.decode("") + sourceType + StringDecoder.decode("");
    }

    private static String buildGeneratorClassName(String sourceType) {
        return toLowerPackage(sourceType) + StringDecoder.decode("") + sourceType + StringDecoder.decode("");
    }
}
