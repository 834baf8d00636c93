/*
 * Lazily builds one process-wide statistics implementation and hands it out through getInstance.
 * The class comes from the scene-ad module service; if scene-ad params are empty, no class is
 * given, or reflective construction throws, a DefaultStatistics is used instead.
 */
package com.telmeno.core.statistics.third_party;

import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ModuleService;

public class ThirdPartyStatisticsProvider {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile IThirdPartyStatistics instance = null;
    private static void createInstance() {
        IModuleSceneAdService moduleAdService = ModuleService.getService(IModuleSceneAdService.class);
        if (moduleAdService.isSceneAdParamEmpty() || moduleAdService.getThirdPartyStatisticsClass() == null) {
            instance = new DefaultStatistics();
        } else {
            Class<? extends IThirdPartyStatistics> clazz = moduleAdService.getThirdPartyStatisticsClass();
            try {
                // Needs a public no-arg constructor; any failure here, including a missing one,
                // falls through to the default.
                instance = clazz.newInstance();
            } catch (Exception e) {
                instance = new DefaultStatistics();
            }
        }
    }
    public static IThirdPartyStatistics getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (IThirdPartyStatistics.class) {
                if (instance == null) {
                    createInstance();
                }
            }
        }
        return instance;
    }
}
