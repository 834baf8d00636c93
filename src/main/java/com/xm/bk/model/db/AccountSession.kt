/*
 * Stores the signed-in account's id, token, nickname and sync time in SpUtils preferences, and
 * seeds default data for the current user. init runs in the main process only. On a background
 * runner it inserts a default asset and book when they are missing, then rebuilds the default
 * categories from a bundled JSON asset. getUserId falls back to 1, so seeding that runs before any
 * saveUser call targets user 1.
 */
package com.xm.bk.model.db

import android.app.Application
import android.util.Log
import com.blankj.utilcode.util.Utils
import com.telmeno.core.base.utils.device.AppUtils
import com.quavafen.template.StringDecoder
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bookkeeping.model.db.entity.BookEntity
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.obraren.tool.utils.AsyncRunner
import com.obraren.tool.utils.DeviceUtils
import com.obraren.tool.utils.SpUtils
import java.math.BigDecimal
import org.json.JSONArray

/**
 * <p>账号管理类</p>
 */
object AccountSession {
    /**
     * The preference keys are decoded once, when the object is first used, and every getter and
     * setter below shares them.
     */
    private val KEY_USER_ID = StringDecoder.decode("")
    private val KEY_SYNC_TIME = StringDecoder.decode("")
    private val KEY_TOKEN = StringDecoder.decode("")
    private val KEY_NICKNAME = StringDecoder.decode("")
    private val KEY_INIT_TIME = StringDecoder.decode("")

    /**
     * Writes all three fields together so that later reads of id, token and nickname agree. The
     * stored sync time is not touched.
     */
    fun saveUser(id: Int, token: String, nickname: String) {
        SpUtils.putInt(KEY_USER_ID, id)
        SpUtils.putString(KEY_TOKEN, token)
        SpUtils.putString(KEY_NICKNAME, nickname)
    }

    /**
     * Only blanks the token and nickname. The stored user id stays, so getUserId keeps returning
     * the last saved id.
     */
    fun clearUser() {
        SpUtils.putString(KEY_TOKEN, "")
        SpUtils.putString(KEY_NICKNAME, "")
    }

    /**
     * Appends the last three characters of the device id to the current millisecond time. For
     * example, time 1000 and device id "x9f2" give "10009f2". The device id needs at least three
     * characters or substring throws.
     */
    fun generateId(): String {
        val context = Utils.getApp()
        val deviceId = DeviceUtils.getDeviceId(context)
        return System.currentTimeMillis().toString() + deviceId.substring(deviceId.length - 3)
    }

    fun init(application: Application) {
        // Comparing the package name with the current process name limits seeding to the main
        // process, so other processes don't insert the same rows.
        if (application.packageName == AppUtils.getCurProcessName(application)) {
            //seed
            AsyncRunner.run(Runnable {
                val userId = getUserId()
                val assetDao = DBManager.getDatabase(application).assetDao()
                // The row with asset id 1 is inserted only when this user has none, so repeated
                // starts don't duplicate it.
                if (assetDao.findByAssetIdAndUserId(getUserId(), 1L) == null) {
                    val entity = AssetEntity(
                        userId = userId,
                        assetId = 1L,
                        assetType = -1,
                        sort = 0,
                        name = StringDecoder.decode(""),
                        amount = BigDecimal(0),
                        icon = StringDecoder.decode(""),
                        sync = false,
                    )
                    assetDao.insert(entity)
                }

                val booksDao = DBManager.getDatabase(application).booksDao()
                if (booksDao.getBook(getUserId(), 1L) == null) {
                    val entity = BookEntity(
                        userId = userId,
                        bookId = 1L,
                        name = StringDecoder.decode(""),
                        cover = StringDecoder.decode(""),
                        desc = StringDecoder.decode(""),
                        isDefault = true)
                    booksDao.insertBook(entity)
                }

                try {
                    val input = application.assets.open(StringDecoder.decode(""))
                    val json = String(input.readBytes())
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + json)
                    val jsonArray = JSONArray(json)
                    val categoryDao = DBManager.getDatabase(application).categoryDao()
                    val defaultCategories = categoryDao.getDefaultCategories()
                    // When the stored default categories match the JSON entry count, they are
                    // treated as current and the runnable returns early. This also skips the
                    // init-time write at the end.
                    if(defaultCategories != null && defaultCategories.size == jsonArray.length()) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + defaultCategories.size)
                        return@Runnable
                    }
                    // Otherwise every default category is dropped and rebuilt from the JSON. Any
                    // count mismatch replaces the whole default set instead of merging.
                    categoryDao.deleteDefaults()
                    for(i in 0 until jsonArray.length()) {
                        val data = jsonArray.getJSONObject(i)
                        // optLong and optInt give 0 for missing keys. A parent id of 0 is stored
                        // as null, and a missing levelFirst field yields true. userId stays null,
                        // so these rows are shared defaults.
                        val entity = CategoryEntity(
                            name = data.optString(StringDecoder.decode("")),
                            icon = data.optString(StringDecoder.decode("")),
                            categoryType = data.optInt(StringDecoder.decode("")),
                            categoryId = data.optLong(StringDecoder.decode("")),
                            utime = System.currentTimeMillis(),
                            categoryParentId = data.optLong(StringDecoder.decode("")).let { if(it == 0L) null else it },
                            levelFirst = data.optLong(StringDecoder.decode("")) == 0L,
                            userId = null,
                            sort = data.optInt(StringDecoder.decode("")),
                            isDefault = true
                        )
                        DBManager.getDatabase(application).categoryDao().insert(entity)
                    }

                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + jsonArray.length() + StringDecoder.decode(""))
                } catch (e: Exception) {
                    // Any failure while reading, parsing or inserting is printed and ignored, so
                    // the init time below is still recorded.
                    e.printStackTrace()
                }
                SpUtils.putLong(KEY_INIT_TIME, System.currentTimeMillis())
            })

        }
    }

    fun getUserId(): Int {
        // Falls back to 1 when no id has been saved, which is the same id the seeding in init
        // uses.
        return SpUtils.getInt(KEY_USER_ID, 1)
    }

    fun getNickname(): String {
        return SpUtils.getString(KEY_NICKNAME)
    }

    fun getSyncTime(): Long {
        // Returns 1 rather than 0 when no sync time has been recorded.
        return SpUtils.getLong(KEY_SYNC_TIME, 1L)
    }

    fun getToken(): String {
        return SpUtils.getString(KEY_TOKEN, "")
    }

    fun setSyncTime(time: Long) {
        SpUtils.putLong(KEY_SYNC_TIME, time)
    }

}
