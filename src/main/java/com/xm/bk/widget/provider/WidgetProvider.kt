/*
 * Serves no data: every query, insert, update, delete and getType call returns null or 0, and the
 * provider is used only for its onCreate as a startup hook. On startup it schedules four
 * observers, each on its own HandlerThread and each after its own delay. They collect bill,
 * budget, book and asset flows and rebuild app widget RemoteViews through AppWidgetManager. Book
 * and asset changes, and the bill event-bus signal, rebuild every widget through updateWidgets.
 * Cost-sum and budget changes rebuild only the small and budget widget types.
 */
package com.xm.bk.widget.provider

import android.appwidget.AppWidgetManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.widget.RemoteViews
import com.blankj.utilcode.util.Utils
import com.quavafen.template.StringDecoder
import com.xm.bk.model.AccountManager
import com.xm.bk.model.MemberManager
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.DBManager
import com.xm.bk.model.net.bean.UserInfo
import com.xm.bk.widget.R
import com.xm.bk.widget._2x2.SmallWidgetViewBuilder
import com.xm.bk.widget._2x4.BillWidget2x4Renderer
import com.xm.bk.widget._4x4.BillWidget4x4Factory
import com.xm.bk.widget.budget2x4.BudgetViewBuilder
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.AsyncRunner
import unnamed.AssetRepository
import unnamed.BillCategoryType
import unnamed.BillRepository
import unnamed.BookRepository
import unnamed.BudgetRepository
import unnamed.CalendarUtils
import unnamed.DateUtils2
import unnamed.WidgetRepository
import java.util.Date
import kotlinx.coroutines.runBlocking

class WidgetProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // The bill scheduler also subscribes to the event bus right away, so that refresh path
        // works before any delayed observer has started.
        scheduleBillObserver()
        scheduleBudgetObserver()
        scheduleBookObserver()
        scheduleAssetObserver()
        return false
    }

    private fun scheduleAssetObserver() {
        // Each observer runs runBlocking around a flow collect, which holds its thread's looper
        // until the flow completes, so the four observers cannot share one thread.
        val handlerThread = HandlerThread(StringDecoder.decode(""))
        handlerThread.start()
        Handler(handlerThread.looper).postDelayed({
            // At 18 seconds this is the last of the four delayed starts (10, 15, 17 and 18
            // seconds).
            Companion.observeAssetChange(this)
        }, 18_000L)
    }

    private fun scheduleBudgetObserver() {
        val handlerThread = HandlerThread(StringDecoder.decode(""))
        handlerThread.start()
        Handler(handlerThread.looper).postDelayed({
            Companion.observeBudgetChange(this)
        }, 17_000L)
    }

    private fun scheduleBookObserver() {
        val handlerThread = HandlerThread(StringDecoder.decode(""))
        handlerThread.start()
        Handler(handlerThread.looper).postDelayed({
            Companion.observeBookChange(this)
        }, 15_000L)
    }

    private fun scheduleBillObserver() {
        val handlerThread = HandlerThread(StringDecoder.decode(""))
        handlerThread.start()
        // The event payload is ignored. Each event rebuilds all widgets on AsyncRunner instead of
        // on the thread that published it.
        EventBus.subscribe(StringDecoder.decode(""), null) { group ->
            AsyncRunner.execute {
                updateWidgets()
            }
        }
        // This one starts first, at 10 seconds, and begins with a full refresh before it observes
        // cost sums.
        Handler(handlerThread.looper).postDelayed({
            Companion.observeBillChange(this)
        }, 10_000L)
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    /**
     * Rebuilds every stored widget by type: 2 uses the 4x4 factory, 3 the small builder and 4 the
     * budget builder. Any other type falls through to the 2x4 renderer. For example, a type-3
     * widget with id 7 gets SmallWidgetViewBuilder views pushed to id 7.
     */
    private fun updateWidgets() {
        WidgetRepository.allWidgets.run {
            // User info is restored only when at least one widget exists, so an empty widget list
            // causes no database lookup.
            if (isNotEmpty()) {
                syncUserInfo()
            }
            for (collection in this) {
                var remoteViews: RemoteViews
                remoteViews = when (collection.type) {
                    2 -> {
                        BillWidget4x4Factory.createRemoteViews(context!!, collection.widgetId)
                    }
                    3 -> {
                        SmallWidgetViewBuilder.buildRemoteViews(context!!, collection.widgetId)
                    }
                    4 -> {
                        BudgetViewBuilder.buildViews(context!!, collection.widgetId)
                    }
                    else -> {
                        BillWidget2x4Renderer.buildRemoteViews(context!!, collection.widgetId)
                    }
                }
                AppWidgetManager.getInstance(context)
                    .updateAppWidget(collection.widgetId, remoteViews)
                // Pushing new views is not enough for collection-backed lists, so the list_view
                // adapter is also told to reload its data.
                AppWidgetManager.getInstance(context)
                    .notifyAppWidgetViewDataChanged(collection.widgetId, R.id.list_view)
            }
        }
    }

    // Restores the signed-in user's info from the local database when it is not loaded yet.
    private fun syncUserInfo() {
        DBManager.getDatabase(Utils.getApp()).userDao().run {
            val currentOpenId = AccountSession.getToken()
            // This runs only when a token is stored and no user is loaded yet. If no row matches
            // the token, currentUser stays null, but the member list is still refreshed.
            if (currentOpenId.isNotEmpty() && AccountManager.currentUser == null) {
                findByWechatId(currentOpenId)?.let { entity ->
                    UserInfo().apply {
                        openId = currentOpenId
                        uid = entity.serverUserId
                        iconUrl = entity.iconUrl
                        name = entity.name
                        sex = entity.sex
                        wxNickname = entity.wxName
                        ctime = entity.ctime
                    }.also {
                        AccountManager.currentUser = it
                    }
                }
                MemberManager.refreshAll()
            }
        }
    }

    companion object {
        /**
         * Runs on its HandlerThread. It first rebuilds all widgets, then blocks while collecting
         * the expense, income and transfer cost sum for the current period. Each emission rebuilds
         * only type-3 and type-4 widgets, and the 2x4 and 4x4 widgets are left as they are.
         */
        private fun observeBillChange(contentProvider: WidgetProvider) {
            contentProvider.updateWidgets()
            runBlocking {
                val categoryIds = listOf(
                    BillCategoryType.EXPENSE,
                    BillCategoryType.INCOME,
                    BillCategoryType.TRANSFER
                )
                // The period bounds are computed once, when collection starts, so the observed
                // range stays fixed for as long as this collect runs.
                val startTime = CalendarUtils.getPeriodStartMillis(Date())
                val endTime = CalendarUtils.getPeriodEndMillis(Date())
                BillRepository.observeCostSum(
                    categories = categoryIds,
                    startTime = startTime,
                    endTime = endTime
                )
                .collect {
                    WidgetRepository.allWidgets.filter {
                        it.type == 3 ||
                        it.type == 4
                    }.forEach {
                        val type = it.type
                        // The filter admits only types 3 and 4, so this branch pair covers both:
                        // type 3 takes the else branch and gets small views, and type 4 gets
                        // budget views.
                        if (type != 3) {
                            if (type == 4) {
                                AppWidgetManager.getInstance(contentProvider.context)
                                    .updateAppWidget(
                                        it.widgetId,
                                        BudgetViewBuilder.buildViews(
                                            contentProvider.context!!,
                                            it.widgetId
                                        )
                                    )
                            }
                        } else {
                            AppWidgetManager.getInstance(contentProvider.context)
                                .updateAppWidget(
                                    it.widgetId,
                                    SmallWidgetViewBuilder.buildRemoteViews(
                                        contentProvider.context!!,
                                        it.widgetId
                                    )
                                )
                        }
                    }
                }
            }
        }

        private fun observeBookChange(contentProvider: WidgetProvider) {
            runBlocking {
                // Every emission of the book list, including the first, triggers a full rebuild of
                // all widgets.
                BookRepository.getAll().collect {
                    contentProvider.updateWidgets()
                }
            }
        }

        private fun observeBudgetChange(contentProvider: WidgetProvider) {
            runBlocking {
                // The budget key is the current date, formatted once with a decoded pattern at the
                // start of collection. It is not recomputed while the flow is collected.
                BudgetRepository.observeBudget(
                    DateUtils2.formatDate(Date(), StringDecoder.decode(""))
                )
                .collect {
                    // Budget changes affect only type-4 widgets, so the others are not rebuilt
                    // here.
                    WidgetRepository.allWidgets.filter {
                        it.type == 4
                    }.forEach {
                        AppWidgetManager.getInstance(contentProvider.context)
                            .updateAppWidget(
                                it.widgetId,
                                BudgetViewBuilder.buildViews(
                                    contentProvider.context!!,
                                    it.widgetId
                                )
                            )
                    }
                }
            }
        }

        private fun observeAssetChange(contentProvider: WidgetProvider) {
            runBlocking {
                // The member id is read once before collecting, so the observed assets stay tied
                // to that id. Each emission rebuilds all widgets.
                val currentMemberId = AccountSession.getUserId()
                AssetRepository.observeAssets(currentMemberId).collect {
                    contentProvider.updateWidgets()
                }
            }
        }
    }
}
