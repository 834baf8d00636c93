/*
 * Keeps a registry of module service instances keyed by the canonical name of their interface. The
 * static block maps each of seven interfaces to an implementation class name. init creates each
 * implementation by reflection, falling back to a class name derived from the interface. It then
 * calls init on each instance with the application and stores it. getService looks instances up by
 * interface name, so it only finds them after init has run.
 */
package com.telmeno.core.base.services;

import android.app.Application;

import androidx.annotation.NonNull;

import com.telmeno.core.base.services.base.IModuleService;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ModuleService {
    /**
     * Interface name to implementation class name, fixed once in the static block.
     */
    private static final Map<String, String> sServiceNameMap;
    /**
     * Filled by init and read by getService.
     */
    private static final Map<String, IModuleService> sModuleServiceMap;

    static {
        sServiceNameMap = new HashMap<>();
        sServiceNameMap.put(Objects.requireNonNull(IModuleSceneAdService.class.getCanonicalName()), StringDecoder.decode(""));
        sServiceNameMap.put(Objects.requireNonNull(ISdkConfigService.class.getCanonicalName()), StringDecoder.decode(""));
        sServiceNameMap.put(Objects.requireNonNull(IUserService.class.getCanonicalName()), StringDecoder.decode(""));
        sServiceNameMap.put(Objects.requireNonNull(ISupportService.class.getCanonicalName()), StringDecoder.decode(""));
        sServiceNameMap.put(Objects.requireNonNull(IWeChatService.class.getCanonicalName()), StringDecoder.decode(""));
        sServiceNameMap.put(Objects.requireNonNull(IAliSdkService.class.getCanonicalName()), StringDecoder.decode(""));
        sServiceNameMap.put(Objects.requireNonNull(IInnerBuyService.class.getCanonicalName()), StringDecoder.decode(""));
        sModuleServiceMap = new HashMap<>();
    }

    @NonNull
    public static <T extends IModuleService> T getService(Class<T> tClass) {
        // Unchecked cast; returns null when init has not run or the class is not in the table.
        return (T) sModuleServiceMap.get(tClass.getCanonicalName());
    }

    public static void init(Application application) {
        // A non-empty map means init has already run, so later calls do nothing.
        if (!sModuleServiceMap.isEmpty()) {
            // 已经设置，避免重复设置
            return;
        }

        for (Map.Entry<String, String> onMapEntry : sServiceNameMap.entrySet()) {
            String onKeyName = onMapEntry.getKey();
            String implClassName = onMapEntry.getValue();
            IModuleService implServiceInstance;
            try {
                Class<?> implClass = Class.forName(implClassName);
                // newInstance needs an accessible no-argument constructor; any failure here falls
                // back to the default implementation.
                implServiceInstance = (IModuleService) implClass.newInstance();
            } catch (Exception e) {
                LogUtils.logw(null, StringDecoder.decode("") + implClassName + StringDecoder.decode(""));
                implServiceInstance = tryGenerateDefaultImplement(onKeyName);
            }

            // Each instance is initialised before it is stored, so getService hands out only
            // initialised services.
            implServiceInstance.init(application);
            sModuleServiceMap.put(onKeyName, implServiceInstance);
        }
    }

    @NonNull
    private static IModuleService tryGenerateDefaultImplement(String keyClassName) {
        // The default implementation's name is the interface's canonical name plus a fixed suffix.
        String implClassName = keyClassName + StringDecoder.decode("");
        try {
            Class<?> implClass = Class.forName(implClassName);
            return (IModuleService) implClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            // If the default cannot be created either, the exception ends init and the remaining
            // entries are never created.
            throw new IllegalStateException(StringDecoder.decode("") + implClassName + StringDecoder.decode("") + keyClassName + StringDecoder.decode("") + e.getMessage());
        }
    }
}
