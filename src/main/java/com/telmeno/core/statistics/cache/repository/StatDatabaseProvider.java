/*
 * Lazily builds one Room StatDatabase per process and hands out its StatDao. The first call to
 * getDatabase or getStatDao creates the instance under a class lock. It takes the application
 * context from ModuleService and names the database file after the current process.
 */
package com.telmeno.core.statistics.cache.repository;

import android.content.Context;

import androidx.room.Room;

import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ModuleService;
import com.telmeno.core.base.utils.device.AppUtils;
import com.quavafen.template.StringDecoder;

public class StatDatabaseProvider {

    private final StatDatabase database;

    /**
     * Declared volatile so that the double-checked lock in getDatabase publishes a fully built
     * instance to other threads.
     */
    private static volatile StatDatabaseProvider INSTANCE;

    private StatDatabaseProvider() {
        Context context = ModuleService.getService(IModuleSceneAdService.class).getApplicationContext();
        String processName = AppUtils.getCurProcessName(context);
        // Falls back to the package name when the current process name cannot be found.
        if (null == processName) {
            processName = context.getPackageName();
        }
        // one database file per process
        processName = processName.replaceAll(StringDecoder.decode(""), StringDecoder.decode("")).replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
        database = Room.databaseBuilder(context, StatDatabase.class, StringDecoder.decode("") + processName).build();
    }

    public static StatDao getStatDao() {
        return getDatabase().statDao();
    }

    public static StatDatabase getDatabase() {
        if (INSTANCE == null) {
            synchronized (StatDatabaseProvider.class) {
                if (INSTANCE == null) {
                    INSTANCE = new StatDatabaseProvider();
                }
            }
        }
        return INSTANCE.database;
    }
}
