/*
 * Reads a widget id from the launching intent, fetches a CategoryProvider through ARouter and
 * shows its category dialog. The picked entity is stored in that widget's bean, the widget's list
 * view is told to reload, and the page closes. If no provider is found, onCreate returns and no
 * dialog appears.
 */
package com.xm.bk.widget.ui.activity

import android.appwidget.AppWidgetManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecoder
import com.xm.bk.common.services.CategoryProvider
import com.xm.bk.model.db.AccountSession
import com.xm.bk.widget.R
import com.xm.bk.widget.model.WidgetModel

/**
 * 选择分类页：借用 CategoryProvider 提供的选分类弹窗，
 * 把选中结果写进对应 appWidgetId 的 WidgetBean.extraCategoryEntity，
 * 并令小组件列表刷新，随后关闭本页。
 */
@Route(path = "/bkwidget/selectCategory")
class SelectCategoryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the intent has no extras, the id falls back to 0.
        val appWidgetId = intent.extras?.getInt(StringDecoder.decode("")) ?: 0
        // The `as?` cast turns a missing route, or a route of another type, into null.
        val provider = ARouter.getInstance()
            .build(StringDecoder.decode(""))
            .navigation() as? CategoryProvider
        if (provider == null) {
            return
        }
        provider.showCategoryDialog(supportFragmentManager, AccountSession.getSyncTime()) { entity ->
            val bean = WidgetModel.getWidgetBean(appWidgetId)
            // 取消分类且此前选过扩展分类时，分类下标重置为 0
            bean.categoryIndex =
                if (entity == null && bean.extraCategoryEntity != null) 0 else bean.categoryIndex
            // This assignment must come after the index check, because that check reads the
            // previous entity. With an earlier entity and a null pick the index becomes 0; with no
            // earlier entity the index is kept.
            bean.extraCategoryEntity = entity
            AppWidgetManager.getInstance(this@SelectCategoryActivity)
                .notifyAppWidgetViewDataChanged(appWidgetId, R.id.list_view)
            // finish runs inside the callback, so the page stays open until the dialog returns a
            // result.
            finish()
        }
    }
}
