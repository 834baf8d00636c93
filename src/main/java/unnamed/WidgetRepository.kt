/*
 * A synchronous wrapper over the widget DAO for home-screen widgets. Every call fetches the
 * database from DBManager using the global application, then runs a single DAO operation on the
 * caller's thread.
 */
package unnamed

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.xm.bk.model.db.DBManager
import com.xm.bookkeeping.model.db.entity.WidgetEntity

/**
 * 桌面小部件的数据库加载仓库类
 *
 */
object WidgetRepository {
    fun getWidget(widgetId: Int): WidgetEntity? {
        return DBManager.getDatabase(Utils.getApp()).widgetDao().findByWidgetId(widgetId)
    }

    /**
     * Returns the Long result of the DAO's insert.
     */
    fun insertWidget(widget: WidgetEntity): Long {
        return DBManager.getDatabase(Utils.getApp()).widgetDao().insert(widget)
    }

    /**
     * This is a getter, so each read queries the database again.
     */
    val allWidgets: List<WidgetEntity>
        get() = DBManager.getDatabase(Utils.getApp()).widgetDao().getAll()

    fun updateWidget(widgetId: Long, autoId: Int) {
        DBManager.getDatabase(Utils.getApp()).widgetDao().updateWidgetId(widgetId, autoId)
    }

    /**
     * Passes the whole id list to the DAO in one call.
     */
    fun deleteByWidgetIds(ids: List<Int>) {
        DBManager.getDatabase(Utils.getApp()).widgetDao().deleteByWidgetIds(ids)
    }
}
