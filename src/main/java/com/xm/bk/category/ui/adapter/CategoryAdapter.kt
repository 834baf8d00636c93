/*
 * Shows categories in a four-column grid in which a tapped parent gets an extra row after its own
 * row, and that row scrolls the parent's child categories sideways. Outside income mode, with the
 * period setting on, onItemClick inserts a copy of the tapped entity at the end of its row, posts
 * that index on the event bus and asks CategoryViewModel for children. setData then fills the
 * items list, which the nested adapter built in convert shows. selectedPosition, selectedIndex and
 * selectedEntity carry the selection between these calls, and entries with categoryId -1 act as
 * add entries that navigate away instead of selecting.
 */
package com.xm.bk.category.ui.adapter

import android.view.View
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.showToast
import com.xm.bk.category.R
import com.xm.bk.category.ui.viewmodel.CategoryViewModel
import com.xm.bk.common.scenesdk.SceneNavigator
import com.xm.bk.common.ui.widgets.CategoryView
import com.xm.bk.model.MemberManager
import com.xm.bk.model.net.bean.AppConfigBean
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.LogUtils2
import unnamed.AnalyticsReporter
import unnamed.CalendarUtils
import unnamed.BillCategoryType

class CategoryAdapter constructor(
    private var sceneId: Long,
    private var mode: Int,
    private var categories: MutableList<CategoryEntity>,
    owner: ViewModelStoreOwner,
    listener: CategorySelectListener
) :
    BaseMultiItemQuickAdapter<CategoryEntity, BaseViewHolder>(categories), OnItemClickListener{

    /**
     * Every selection change is reported here; a null argument means nothing is selected.
     */
    private var selectListener: CategorySelectListener? = listener

    private lateinit var viewModel: CategoryViewModel

    /**
     * Type 0 binds the child row wrapper and type 1 binds a parent cell; the view model comes from
     * the owner's scope, so the same owner gets the same instance.
     */
    init {
        addItemType(0, R.layout.item_category_children_wrapper)
        addItemType(1, R.layout.item_category_parent)
        viewModel = ViewModelProvider(owner).get(CategoryViewModel::class.java)
        setOnItemClickListener(this)
    }

    /**
     * Index in data of the selected parent, or -1 when no parent is selected.
     */
    private var selectedPosition = -1
    private var selectedEntity:CategoryEntity? = null
    /**
     * Adapter position where the child row was last bound; setData refreshes only that position.
     */
    private var parentPosition = -1
    /**
     * Child categories plus a trailing add entry; the nested adapter in convert is built on this
     * same list, so changes here show there after a refresh.
     */
    private val items = arrayListOf<CategoryEntity>()
    /**
     * Index in items of the selected child, or -1 when no child is selected.
     */
    private var selectedIndex = -1
    /**
     * Four columns, which matches the 0.25 guideline step used in convert.
     */
    private val spanCount = 4

    /**
     * Parent cells show the first character of the name as icon text, so a null or empty name
     * fails here.
     */
    override fun convert(holder: BaseViewHolder, item: CategoryEntity) {
        if (holder.itemViewType == 1) {
            holder.setText(R.id.tv_name, item.name)
            val categoryView: CategoryView = holder.getView(R.id.iv_icon)
            categoryView.setCategory(
                item.icon,
                item.iconBg,
                item.selected,
                text = item.name!!.substring(0,1)
            )
        } else {
            //子分类行，指示线对准选中项所在列
            val leftGuideline: Guideline =
                holder.getView(R.id.left_guideline)
            val rightGuideline: Guideline =
                holder.getView(R.id.right_guideline)
            // The indicator spans the selected parent's column, for example selectedPosition 6
            // gives column 2, so left 0.5 and right 0.75.
            leftGuideline.setGuidelinePercent(0.25f * (((selectedPosition)%spanCount)))
            rightGuideline.setGuidelinePercent(0.25f * (((selectedPosition)%spanCount) + 1))

            // Kept so that setData can rebind just this row once the children arrive.
            parentPosition = holder.bindingAdapterPosition
            val rv: RecyclerView = holder.getView(R.id.rv_children)
            val hover: View = holder.getView(R.id.hover)
            // The hover button acts like a tap on the last child, which setData always makes the
            // add entry.
            hover.setOnClickListener {
                if (rv.adapter != null) {
                    onChildItemClick(this.items.size - 1, rv.adapter!!)
                }
            }

            val categoryView = hover.findViewById<View>(R.id.iv_hover_icon) as CategoryView
            categoryView.setCategory(StringDecoder.decode(""), StringDecoder.decode(""))
            // Shown at first only when there are more than five children; the scroll listener
            // below then updates it.
            hover.visibility = if (items.size > 5) View.VISIBLE else View.GONE
            rv.layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
            // A new nested adapter is built on every bind, over the shared items list.
            val categoryAdapter =
                object :
                    BaseQuickAdapter<CategoryEntity, BaseViewHolder>(R.layout.item_category_children, items), OnItemClickListener {

                    init {
                        setOnItemClickListener(this)
                    }
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        onChildItemClick(position, adapter)
                    }

                    override fun convert(holder: BaseViewHolder, item: CategoryEntity) {
                        holder.setText(R.id.tv_name, item.name)

                        val categoryView: CategoryView = holder.getView(R.id.iv_icon)

                        categoryView.setCategory(
                            item.icon,
                            item.iconBg,
                            item.selected,
                            StringDecoder.decode(""),
                            item.name!!.substring(0,1)
                        )
                    }
                }
            rv.adapter = categoryAdapter
            // Listeners from earlier binds of this recycled view are cleared first, so they do not
            // stack up.
            rv.clearOnScrollListeners()
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    val layoutManager = rv.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        // The hover button stays visible until the last child is fully on screen,
                        // for example last visible 3 of 6 items shows it, and last visible 5 hides
                        // it.
                        val position =
                            layoutManager.findLastCompletelyVisibleItemPosition()
                        val size = items.size
                        if (position < size - 1) {
                            hover.visibility = View.VISIBLE
                        } else {
                            hover.visibility = View.GONE
                        }
                    }
                }
            })
        }
    }

    /**
     * Parent tap handling: add entry, then the child row mode, then plain single selection through
     * toggleParentSelection.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
        //编辑模式直接跳转
        if (data[position].categoryId == -1L) {

            // When canUseFeature returns true for the count of non-default entries, a toast and a
            // scene are shown instead of the edit page.
            val s = data.filter { !it.isDefault }
            if (MemberManager.canUseFeature(
                    AppConfigBean.firstCategoryType,
                    s.size
                )
            ) {
                showToast(StringDecoder.decode(""))
                SceneNavigator.launchSceneSimple(
                    context,
                    1, AppConfigBean.firstCategoryType
                )
                return
            }


            AnalyticsReporter.trackEvent(StringDecoder.decode(""))
            ARouter.getInstance().build(StringDecoder.decode(""))
                .withInt(StringDecoder.decode(""), mode)
                .navigation()
            return
        }

        // Child rows are used only outside income mode and only when the period setting is on.
        if (mode != BillCategoryType.incomeType() && CalendarUtils.isPeriodEnabled()) {
            //选中了
            if (position == selectedPosition) {
                // Tapping the selected parent again removes its child row, which sits at the start
                // of the next row, for example selectedPosition 5 gives index 8, clamped to the
                // last index when the grid is shorter.
                if (data[position].selected){
                    var i = (selectedPosition / spanCount + 1) * spanCount
                    if (i >= data.size) {
                        i = data.size - 1
                    }
                    data.removeAt(i)
                }
                // The listener gets null when the item was selected, because the toggle on the
                // next line clears it.
                selectListener?.onSelected(if (!data[position].selected) data[position] else null)
                data[selectedPosition].selected = !data[selectedPosition].selected
                // Int.MAX_VALUE is posted as the row index when no child row remains.
                EventBus.post(StringDecoder.decode(""), Int.MAX_VALUE)
                selectedPosition = -1
                selectedEntity = null
                selectedIndex = -1
                notifyDataSetChanged()
            } else {
                if (selectedPosition != -1) {
                    data[selectedPosition].selected = false
                }
                selectListener?.onSelected(data[position])
                selectedEntity = data[position]
                // The inserted copy has levelFirst false; the original stays in its cell.
                val copy = selectedEntity!!.copy(levelFirst = false)

                var p = position


                //在选中项所在行之后插入子分类行，换行时先移除原来的子分类行
                var childRowIndex = Int.MAX_VALUE
                // A child row is moved only when the new item is on a different row; on the same
                // row the existing row stays and childRowIndex remains Int.MAX_VALUE.
                if (selectedPosition != -1 && (p / spanCount != selectedPosition / spanCount)) {
                    // The old child row lies before p here, so removing it shifts p down by one,
                    // for example with selectedPosition 1 the child row is at 4, and a tap on 9
                    // gives p 8 and a new child row at 12, clamped to the size.
                    if (p > selectedPosition) {
                        p -= 1
                    }
                    if (data.size >= spanCount) {
                        var i = (selectedPosition / spanCount + 1) * spanCount
                        if (i >= data.size) {
                            i = data.size - 1
                        }
                        data.removeAt(i)

                        childRowIndex = (p / spanCount + 1) * spanCount
                        if (childRowIndex > data.size) {
                            childRowIndex = data.size
                        }
                        data.add(childRowIndex, copy)
                    } else {
                        data.removeAt(data.size - 1)
                        childRowIndex = data.size
                        data.add(copy)
                    }
                } else if (selectedPosition == -1) {
                    if (data.size >= spanCount) {
                        childRowIndex = (p / spanCount + 1) * spanCount
                        if (childRowIndex > data.size) {
                            childRowIndex = data.size
                        }
                        data.add(childRowIndex, copy)
                    } else {
                        childRowIndex = data.size
                        data.add(copy)
                    }
                }


                EventBus.post(StringDecoder.decode(""), childRowIndex)


                // The child selection is reset, because a new child list is about to load for this
                // parent.
                selectedIndex = -1
                selectedEntity?.let {
                    it.selected = true
                    viewModel.loadChildCategoryList(it.categoryId)
                }

                LogUtils2.d(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + selectedPosition + StringDecoder.decode("") + data.size + StringDecoder.decode("") + p + StringDecoder.decode("") + childRowIndex
                )
                // The shifted p is stored, so later row sums use positions after the removal.
                selectedPosition = p
                notifyDataSetChanged()
            }
            return
        }
        toggleParentSelection(position)
    }

    /**
     * Plain single-select toggle with no child row, used in income mode or when the period setting
     * is off.
     */
    private fun toggleParentSelection(position: Int) {
        if (position == selectedPosition) {
            selectListener?.onSelected(null)
            data[position].selected = false

            //取消选中
            selectedPosition = -1
            selectedEntity = null
        } else {
            data[position].selected = true

            //选中
            selectListener?.onSelected( data[position])
            if (selectedPosition != -1) {
                data[selectedPosition].selected = false
            }

            selectedPosition = position
            selectedEntity = data[position]
        }
        notifyDataSetChanged()
    }

    /**
     * i indexes items; the hover button passes the last index, which is the add entry.
     */
    private fun onChildItemClick(i: Int, adapter: RecyclerView.Adapter<*>) {
        AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
        val item = items[i]
        //编辑跳转
        if (item.categoryId == -1L) {
            // The count excludes the add entry; when canUseFeature returns true, a toast and a
            // scene are shown instead of navigation.
            if (MemberManager.canUseFeature(
                    AppConfigBean.childCategoryType,
                    items.filter { it.categoryId!=-1L }.size
                )
            ) {
                showToast(StringDecoder.decode(""))
                SceneNavigator.launchSceneSimple(
                    context,
                    1,
                    AppConfigBean.firstCategoryType
                )
                return
            }
            AnalyticsReporter.trackEvent(StringDecoder.decode(""))
            // The page opened gets the id and name read from categories at selectedPosition, along
            // with the mode.
            ARouter.getInstance().build(StringDecoder.decode(""))
                .withLong(StringDecoder.decode(""), categories[selectedPosition].categoryId)
                .withString(StringDecoder.decode(""), categories[selectedPosition].name)
                .withInt(StringDecoder.decode(""), mode)
                .navigation()
        } else {
            // Only one child stays selected; the old index is checked against the size, because
            // setData may have shortened items.
            if (selectedIndex != -1 && selectedIndex != i) {
                if (selectedIndex < items.size) {
                    items[selectedIndex].selected = false
                }
            }
            item.selected = !item.selected
            selectedIndex =if (item.selected) i else -1

            if (item.selected) {
                selectListener?.onSelected(item)
            } else {
                // When the child is deselected, the listener gets the parent from categories at
                // selectedPosition.
                selectListener?.onSelected(categories[selectedPosition])
            }
            adapter.notifyDataSetChanged()
        }
    }



    /**
     * Replaces the children and appends an add entry with categoryId -1, so items is never empty
     * after this call.
     */
    fun setData(list: List<CategoryEntity>) {
        items.clear()
        items.addAll(list)
        items.add(
            CategoryEntity(
                categoryId = -1,
                categoryType = mode,
                levelFirst = false,
                isDefault = false,
                icon = StringDecoder.decode(""),
                iconBg = StringDecoder.decode(""),
                name = StringDecoder.decode(""),
                ctime = System.currentTimeMillis()
            )
        )
        // A remembered child index is applied again if it is still in range; an index past the end
        // is skipped without a report.
        if (selectedIndex != -1 && selectedIndex < items.size) {
            items[selectedIndex].selected = true
            selectListener?.onSelected(items[selectedIndex])
        } else if (selectedIndex == -1) {
            // With no child index, the child whose id equals selectedEntity's is selected; if
            // several match, the last one wins.
            for (i in items.indices) {
                if (items[i].categoryId == selectedEntity?.categoryId) {
                    items[i].selected = true
                    selectedIndex = i
                    selectListener?.onSelected(items[selectedIndex])
                }
            }
        }
        notifyItemChanged(parentPosition)
    }

    interface CategorySelectListener {
        fun onSelected(item: CategoryEntity?)
    }

    /**
     * Runs only in expense mode with the period setting on, and inserts the child row at the end
     * of the row that holds position.
     */
    private fun insertCopiedEntity(copy: CategoryEntity, position: Int) {
        val p = position
        if (CalendarUtils.isPeriodEnabled() && mode == BillCategoryType.expenseType()) {
            val childCopy = copy.copy(levelFirst = false, isDefault = false)
            var childRowIndex = data.size

            //在该项所在行之后插入子分类行，不足一行时添加到尾部
            if (data.size >= spanCount) {
                childRowIndex = (p / spanCount + 1) * spanCount
                if (childRowIndex > data.size) {
                    childRowIndex = data.size
                }
                data.add(childRowIndex, childCopy)
            } else {
                data.add(childCopy)
            }
            EventBus.post(StringDecoder.decode(""), childRowIndex)
            // A first-level entity loads its own children; any other entity loads its parent's
            // children, and both calls pass sceneId.
            if (copy.levelFirst) {
                viewModel.loadChildCategoryList(copy.categoryId, sceneId)
            } else if (copy.categoryParentId != null) {
                viewModel.loadChildCategoryList(copy.categoryParentId!!, sceneId)
            }
        }
    }

    /**
     * Selects a parent at startup, prefers one matching selectedEntity by its id or parent id, and
     * falls back to the first item.
     */
    fun selectDefaultEntity() {
        //第一行默认选中第一个
        if (data.isNotEmpty()) {
            var categoryEntity = data[0]
            if (selectedEntity != null) {
                var selected = false
                // Every entry is checked; a match sets selectedPosition, so the last match wins,
                // and all others are cleared.
                data.forEachIndexed { index, entity ->
                    if (entity.categoryId == selectedEntity?.categoryId || entity.categoryId == selectedEntity?.categoryParentId
                    ) {
                        selected = true
                        selectedPosition = index
                        entity.selected = true
                        categoryEntity = entity
                    } else{
                        entity.selected = false
                    }
                }
                //兜底
                if (!selected) {
                   selectedPosition = 0
                   selectedEntity = categoryEntity
                   categoryEntity.selected = true

                }

                // selectedEntity is kept as it was set, so a stored child still loads its siblings
                // through categoryParentId.
                insertCopiedEntity(selectedEntity!!, selectedPosition)
                selectListener?.onSelected(selectedEntity)
            } else {
                selectedPosition = 0
                selectedEntity = categoryEntity
                categoryEntity.selected = true
                insertCopiedEntity(selectedEntity!!, selectedPosition)
                selectListener?.onSelected(selectedEntity)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Stores the entity only, with no redraw; selectDefaultEntity and setData read it later.
     */
    fun setSelectedEntity(item: CategoryEntity) {
        selectedEntity = item
    }
}
