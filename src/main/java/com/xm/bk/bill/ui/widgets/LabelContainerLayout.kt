/*
 * Shows a vertical, header-topped list of bill labels and a single chip for the chosen label, and
 * switches between the two. setLabels fills a shared list with a placeholder at index 0, which the
 * adapter renders directly. selectedIndex points into that list, with 0 meaning no choice. Tapping
 * a row sets selectedIndex, redraws the rows and collapses to the chip through setVisible;
 * setCurrentSelectLabel must come before setLabels for an id to be preselected. When
 * MemberManager.canUseFeature returns true for the label type, dispatchTouchEvent swallows every
 * touch and a release launches a scene instead.
 */
package com.xm.bk.bill.ui.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.ui.widgets.BKRoundLayout
import com.tools.base.utils.ext.isVisible
import com.xm.bk.bill.R
import com.xm.bk.common.scenesdk.SceneNavigator
import com.xm.bk.model.MemberManager
import com.xm.bookkeeping.model.db.entity.LabelEntity
import com.xm.bk.model.net.bean.AppConfigBean
import unnamed.BillCategoryType

class LabelContainerLayout : LinearLayout {

    /**
     * Backing list shared with labelAdapter, which is built with this same instance, so setLabels
     * changes it in place and then only notifies the adapter. After setLabels, index 0 holds a
     * placeholder entry.
     */
    private val labels: MutableList<LabelEntity> = mutableListOf()
    /**
     * Index into labels, not an adapter position; 0 (the placeholder) counts as nothing selected
     * in setVisible and getCurrentSelectLabel.
     */
    private var selectedIndex: Int = 0
    /**
     * Only read by setLabels, so it has an effect only if it is set before labels arrive.
     */
    private var currentSelectLabelId: Long? = null

    /**
     * Property initializers run after the super constructor call and before each constructor body,
     * so context is ready here and the views below exist when the bodies wire them.
     */
    private val inflatedView: View =
        LayoutInflater.from(context).inflate(R.layout.layout_label_container, this, true)

    private val labelRecyclerView: RecyclerView = inflatedView.findViewById(R.id.rv_label)

    private val selectedLabelLayout: BKRoundLayout = inflatedView.findViewById(R.id.layout_selected_label)

    private val selectedLabelText: TextView = inflatedView.findViewById(R.id.tv_selected_label)

    /**
     * Always makes the container itself visible. Then true shows the list and hides the chip,
     * while false hides the list and fills the chip from the selected label. With selectedIndex 0
     * the chip's visibility is left as it was. Color.parseColor throws IllegalArgumentException if
     * fontColor or labelBg is not a parseable colour string.
     */
    private fun setVisible(isVisible: Boolean) {
        visibility = VISIBLE
        if (isVisible) {
            selectedLabelLayout.visibility = GONE
            labelRecyclerView.visibility = View.VISIBLE
        } else {
            //label recyclerView not visible
            labelRecyclerView.visibility = View.GONE
            //show the selected label, if any

            if (selectedIndex > 0) {
                selectedLabelLayout.visibility = View.VISIBLE
                selectedLabelText.text = labels[selectedIndex].name
                selectedLabelText.setTextColor(Color.parseColor(labels[selectedIndex].fontColor))
                selectedLabelLayout.setBackgroundColor(
                    Color.parseColor(
                        labels[selectedIndex].labelBg
                    )
                )
            }
        }
    }

    private val labelAdapter: BaseQuickAdapter<LabelEntity, BaseViewHolder> =
        object : BaseQuickAdapter<LabelEntity, BaseViewHolder>(
            R.layout.item_bill_label, labels
        ) {
            override fun convert(holder: BaseViewHolder, item: LabelEntity) {
                holder.setText(R.id.tv_name, item.name)
                holder.setTextColor(R.id.tv_name, Color.parseColor(item.fontColor))
                // The header occupies adapter position 0, so subtracting one maps a row back to
                // its index in labels before comparing it with selectedIndex; for example, adapter
                // position 3 is labels[2].
                if (holder.bindingAdapterPosition - 1 == selectedIndex) {
                    holder.setImageResource(R.id.iv_select, R.drawable.bill_icon_label_selected) //选中样式
                } else {
                    holder.setImageResource(R.id.iv_select, R.drawable.bill_icon_label_normal)
                }
            }
        }

    /**
     * Inflated with no parent, so layout params from its XML root are not applied; every
     * constructor adds it to the adapter as a header.
     */
    private val headerView: View =
        LayoutInflater.from(context).inflate(R.layout.item_bill_label_header, null, false)

    /**
     * The three constructors share the same body: header edit click, header registration, row
     * click, then the vertical layout manager and the adapter.
     */
    constructor(context: Context) : super(context) {
        // 标签编辑按钮点击
        headerView.findViewById<View>(R.id.iv_edit).setOnClickListener {
            // Branches on the same canUseFeature check that dispatchTouchEvent uses: true launches
            // the label scene, while false navigates through ARouter with one string extra.
            if (MemberManager.canUseFeature(AppConfigBean.labelType)) {
                SceneNavigator.launchScene(
                    this.context, 1, AppConfigBean.labelType,
                    StringDecoder.decode("")
                )
            } else {
                ARouter.getInstance().build(StringDecoder.decode(""))
                    .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                    .navigation()
            }
        }
        labelAdapter.addHeaderView(headerView)

        // 标签选中
        labelAdapter.setOnItemClickListener { _, _, pos ->
            //未解锁内容不可修改
            if (MemberManager.canUseFeature(AppConfigBean.labelType)) {
                return@setOnItemClickListener
            }
            // Reached only when canUseFeature is false. The tapped position becomes selectedIndex,
            // all rows are rebound so the selected icon moves, and the list collapses to the chip.
            selectedIndex = pos
            labelAdapter.notifyDataSetChanged()
            setVisible(false)
        }
        labelRecyclerView.layoutManager =
            LinearLayoutManager(labelRecyclerView.context, LinearLayoutManager.VERTICAL, false)
        labelRecyclerView.adapter = labelAdapter
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        // 标签编辑按钮点击
        headerView.findViewById<View>(R.id.iv_edit).setOnClickListener {
            if (MemberManager.canUseFeature(AppConfigBean.labelType)) {
                SceneNavigator.launchScene(
                    this.context, 1, AppConfigBean.labelType,
                    StringDecoder.decode("")
                )
            } else {
                ARouter.getInstance().build(StringDecoder.decode(""))
                    .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                    .navigation()
            }
        }
        labelAdapter.addHeaderView(headerView)

        // 标签选中
        labelAdapter.setOnItemClickListener { _, _, pos ->
            //未解锁内容不可修改
            if (MemberManager.canUseFeature(AppConfigBean.labelType)) {
                return@setOnItemClickListener
            }
            selectedIndex = pos
            labelAdapter.notifyDataSetChanged()
            setVisible(false)
        }
        labelRecyclerView.layoutManager =
            LinearLayoutManager(labelRecyclerView.context, LinearLayoutManager.VERTICAL, false)
        labelRecyclerView.adapter = labelAdapter
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) :
            super(context, attributeSet, defStyleAttr) {
        // 标签编辑按钮点击
        headerView.findViewById<View>(R.id.iv_edit).setOnClickListener {
            if (MemberManager.canUseFeature(AppConfigBean.labelType)) {
                SceneNavigator.launchScene(
                    this.context, 1, AppConfigBean.labelType,
                    StringDecoder.decode("")
                )
            } else {
                ARouter.getInstance().build(StringDecoder.decode(""))
                    .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                    .navigation()
            }
        }
        labelAdapter.addHeaderView(headerView)

        // 标签选中
        labelAdapter.setOnItemClickListener { _, _, pos ->
            if (MemberManager.canUseFeature(AppConfigBean.labelType)) {
                return@setOnItemClickListener
            }
            selectedIndex = pos
            labelAdapter.notifyDataSetChanged()
            setVisible(false)
        }
        labelRecyclerView.layoutManager =
            LinearLayoutManager(labelRecyclerView.context, LinearLayoutManager.VERTICAL, false)
        labelRecyclerView.adapter = labelAdapter
    }

    /**
     * When canUseFeature is true, every event is consumed here, so no child, including the rows
     * and the header edit button, receives it. The ACTION_UP of a gesture launches the label scene
     * and collapses the list. When it is false, events pass through normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP && MemberManager.canUseFeature(AppConfigBean.labelType)) {
            SceneNavigator.launchScene(
                context, 1, AppConfigBean.labelType,
                StringDecoder.decode("")
            )
            setVisible(false)
            return true
        } else if (ev.action != MotionEvent.ACTION_UP && MemberManager.canUseFeature(
                AppConfigBean.labelType
            )
        ) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns null for index 0 or below, so the placeholder is never handed out.
     */
    fun getCurrentSelectLabel(): LabelEntity? {
        return if (selectedIndex <= 0) null else labels[selectedIndex]
    }

    /**
     * Passes the inverse of the list's isVisible() to setVisible, flipping between list and chip.
     */
    fun refreshLabelVisibility() = setVisible(!labelRecyclerView.isVisible())

    fun setLabels(data: List<LabelEntity>) {
        labels.clear()
        labels.addAll(data)
        // Inserted at index 0 after the real data, which moves each real label up by one, so real
        // labels sit at 1 through size.
        labels.add(
            0, LabelEntity(
                null, null, null, -1, false, StringDecoder.decode(""),
                StringDecoder.decode(""), "", null, null, null
            )
        )
        // Scans all entries without stopping, so the last match wins. Example: data [A id 5, B id
        // 9] with id 9 gives [placeholder, A, B] and selectedIndex 2, so the chip shows B. With no
        // id set or no match, selectedIndex keeps its earlier value.
        currentSelectLabelId?.let { id ->
            // 如果传入了标签, 需要定位到当前标签
            labels.forEachIndexed { index, labelEntity ->
                if (labelEntity.labelId == id) {
                    selectedIndex = index
                    setVisible(false)
                }
            }
        }
        // Needed because the adapter reads the shared list directly and is not told about the
        // clear, addAll or add.
        this.labelAdapter.notifyDataSetChanged()
    }

    fun setCurrentSelectLabel(labelId: Long) {
        this.currentSelectLabelId = labelId
    }

    /**
     * Writes into the header row's tv_name, so it takes effect whether it is called before or
     * after setLabels.
     */
    fun setType(type: Int) {
        headerView.findViewById<TextView>(R.id.tv_name).text =
            BillCategoryType.getName(type) + StringDecoder.decode("")
    }
}
