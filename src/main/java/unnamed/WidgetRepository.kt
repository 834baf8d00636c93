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

    fun insertWidget(mWidgetEntity: WidgetEntity): Long {
        return DBManager.getDatabase(Utils.getApp()).widgetDao().insert(mWidgetEntity)
    }

    val allWidgets: List<WidgetEntity>
        get() = DBManager.getDatabase(Utils.getApp()).widgetDao().getAll()

    fun updateWidget(widgetId: Long, theme: Int) {
        DBManager.getDatabase(Utils.getApp()).widgetDao().updateWidgetId(widgetId, theme)
    }

    fun replaceIds(ids: List<Int>) {
        DBManager.getDatabase(Utils.getApp()).widgetDao().deleteByWidgetIds(ids)
    }
}
