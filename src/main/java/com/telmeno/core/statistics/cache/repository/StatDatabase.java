/*
 * The Room database holding only the Stat table, at schema version 1; statDao is the single access
 * point that Room implements.
 */
package com.telmeno.core.statistics.cache.repository;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/** 统计事件的缓存库（每个进程一个文件，见 {@link StatDatabaseProvider}） */
@Database(entities = {Stat.class}, version = 1, exportSchema = false)
public abstract class StatDatabase extends RoomDatabase {
    public abstract StatDao statDao();
}
