/*
 * Lazily builds and caches the app's Room database and registers the schema migration from version
 * 1 to 2.
 */
package com.xm.bk.model.db

import android.content.Context
import android.util.Log
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.blankj.utilcode.util.Utils
import com.quavafen.template.StringDecoder

/**
 * <p>数据库管理</p>
 */
object DBManager {
    private var database: BookkeepingDatabase? = null

    private val DATABASE_NAME = StringDecoder.decode("")

    /**
     * The context defaults to the application from Utils. applicationContext is used so the cached
     * database never holds an activity. Once the instance is cached, calls return it without
     * locking.
     */
    fun getDatabase(context: Context = Utils.getApp()): BookkeepingDatabase {
        return database ?: synchronized(this) {
            Room.databaseBuilder(context.applicationContext, BookkeepingDatabase::class.java, DATABASE_NAME).addMigrations(MIGRATION_1_2).build().also { db ->
                database = db
            }
        }
    }

    /**
     * Runs only when an on-device database at version 1 is opened. It logs, then applies five SQL
     * statements in order.
     */
    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""))
            database.execSQL(StringDecoder.decode(""))
            database.execSQL(StringDecoder.decode(""))
            database.execSQL(StringDecoder.decode(""))
            database.execSQL(StringDecoder.decode(""))
            database.execSQL(StringDecoder.decode(""))
        }
    }
}
