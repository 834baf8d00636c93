/*
 * Shows label entities in a draggable list and colors each row from the entity's own color
 * strings. A tap launches a scene through SceneNavigator when MemberManager.canUseFeature is true
 * for the label type. Otherwise it routes to a page with the tapped entity and its labelType, then
 * sends an analytics event. Dragging is switched on at construction, and when a drag ends the
 * whole current data list goes to the view model to save the order. Clicks and order-saving share
 * the same data list, so a drag changes which entity each position maps to.
 */
package com.xm.bk.category.ui.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.ui.widgets.BKRoundLayout
import com.xm.bk.category.R
import com.xm.bk.category.ui.viewmodel.LabelViewModel
import com.xm.bk.common.scenesdk.SceneNavigator
import com.xm.bk.model.MemberManager
import com.xm.bk.model.net.bean.AppConfigBean
import com.xm.bookkeeping.model.db.entity.LabelEntity
import unnamed.AnalyticsReporter
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.module.DraggableModule

class LabelAdapter(
        entityList: MutableList<LabelEntity>,
        private val viewModel: LabelViewModel
) : BaseQuickAdapter<LabelEntity, BaseViewHolder>(R.layout.item_label_normal, entityList), DraggableModule {

    init {
        setOnItemClickListener { _, _, position ->
            if (MemberManager.canUseFeature(AppConfigBean.labelType)) {
                SceneNavigator.launchScene(context, 1, AppConfigBean.labelType, StringDecoder.decode(""))
                return@setOnItemClickListener
            }
            // The position indexes the live data list, which dragging reorders, so it always picks
            // the entity shown in that row right now.
            val entity = data[position]
            ARouter.getInstance().build(StringDecoder.decode(""))
                    .withSerializable(StringDecoder.decode(""), entity)
                    .withInt(StringDecoder.decode(""), entity.labelType)
                    .navigation()

            // 埋点上报
            AnalyticsReporter.sendStatistics(StringDecoder.decode(""), elementName = StringDecoder.decode(""))
        }
        // Called from init so dragging is active before the first row is bound.
        initDragListener()
    }

    private fun initDragListener() {
        draggableModule.isDragEnabled = true
        draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(holder: RecyclerView.ViewHolder, position: Int) {
            }

            /**
             * 当列表项拖拽结束时的处理
             * @param holder 拖拽结束的视图持有者
             * @param position 拖拽结束的位置
             */
            override fun onItemDragEnd(holder: RecyclerView.ViewHolder, position: Int) {
                // 拖拽结束后，更新ViewModel中的标签顺序
                viewModel.saveLabelOrder(data)
            }

            override fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {
            }

        })
    }

    override fun convert(helper: BaseViewHolder, item: LabelEntity) {
        val tvName = helper.getView<TextView>(R.id.tv_name)
        tvName.text = item.name
        // Color.parseColor throws IllegalArgumentException on an unparseable string, so fontColor
        // and labelBg must hold valid colors such as "#FF8800" or binding the row fails.
        tvName.setTextColor(Color.parseColor(item.fontColor))
        helper.getView<BKRoundLayout>(R.id.round_layout).setBackgroundColor(Color.parseColor(item.labelBg))
    }

}
