/*
 * A bottom-anchored dialog that lets the user pick bookkeeping categories from a grid and hands
 * the picks back through a callback. The dialog shares two mutable lists with
 * CategoryMultiSelectDialogAdapter: categoryList and selectedList. The adapter changes
 * selectedList, then calls back so the count label and the grid of selected chips redraw. The view
 * model is created in onAttach before initData observes it. Loaded categories are copied into
 * categoryList, and then the adapter is told to refresh its selection; confirming passes
 * selectedList to onConfirm and dismisses.
 */
package com.xm.bk.category.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.tools.base.ui.widgets.GridSpaceDecoration
import com.xm.bk.category.R
import com.xm.bk.category.databinding.CategoryMultiSelectDialogBinding
import com.xm.bk.category.ui.adapter.CategoryMultiSelectDialogAdapter
import com.xm.bk.category.ui.viewmodel.CategoryViewModel
import com.xm.bk.category.ui.widgets.CategoryGridSpaceDecoration2
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.obraren.tool.utils.LogUtils2
import unnamed.BillCategoryType
import unnamed.DensityUtils3

/**
 * Every argument has a default, but showDialog needs a non-null fragmentManager, and initView
 * closes the dialog straight away when onConfirm is null.
 */
class CategoryMultiSelectDialog(
    private val fragmentManager: FragmentManager? = null,
    private val categoryId: Long = -1,  // 类型id
    private val maxSelectCount: Int = 0,  // 最大可选数
    private val initialSelected: List<CategoryEntity>? = null,  // 初始化选择
    private val onCancel: () -> Unit = {},  // 取消
    private val onConfirm: ((List<CategoryEntity>) -> Unit)? = null  // 确定
) : BaseFragmentDialog<CategoryMultiSelectDialogBinding>() {

    // Set in onAttach and first read in initData, so it must not be touched earlier.
    private lateinit var viewModel: CategoryViewModel

    private var adapter: CategoryMultiSelectDialogAdapter? = null

    // Several holders keep this exact instance: the adapter, the span lookup and the spacing
    // decoration. It is therefore only cleared and refilled, never replaced.
    private val categoryList = mutableListOf<CategoryEntity>()
    // The chips adapter and the category adapter both hold this instance, so an edit made through
    // either one shows up in both.
    private val selectedList = mutableListOf<CategoryEntity>()
    private lateinit var selectedAdapter: BaseQuickAdapter<CategoryEntity, BaseViewHolder>

    override fun isCancelableByUser(): Boolean {
        return true
    }

    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    fun showDialog(){
        // Throws NullPointerException when the dialog was built without a fragmentManager.
        this.show(fragmentManager!!, StringDecoder.decode(""))
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without a confirm callback, the dialog dismisses itself and returns before any listener
        // or list is set up.
        onConfirm ?: run { dismissAllowingStateLoss(); return }
        // 初始化选择的项
        initialSelected?.let {
            // Filled before either adapter is created, so both start with the initial picks. With
            // two picks and a maximum of 5, the label opens as "2/5".
            selectedList.addAll(it)
        }

        // 初始化点击事件
        binding.tvLeft.setOnClickListener { onDismissClick(it) }
        binding.tvRight.setOnClickListener { onConfirmClick(it) }

        // 初始化已选择列表
        setupSelectedList()

        // 初始化分类列表
        setupCategoryList()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this).get(CategoryViewModel::class.java)
    }

    override fun initData() {
        // 监听分类列表变化
        viewModel.categoryList.observe(this) { list ->
            onCategoriesLoaded(list)
        }

        // 加载分类列表
        viewModel.loadCategoryList(
            listOf(BillCategoryType.EXPENSE, BillCategoryType.INCOME),
            -1,
            categoryId
        )

        // 监听子分类列表变化
        viewModel.childCategoryList.observe(this) { list ->
            this.adapter?.setChildEntities(list)
        }
    }

    /**
     * 取消点击事件
     */
    private fun onDismissClick(view: View) {
        dismiss()
    }

    /**
     * 确认点击事件
     */
    private fun onConfirmClick(view: View) {
        // Passes the live selectedList rather than a copy.
        onConfirm?.invoke(selectedList)
        dismiss()
    }

    /**
     * 初始化已选择列表
     */
    @SuppressLint("SetTextI18n")
    private fun setupSelectedList() {
        // Label reads selected/maximum, so 3 picks out of 8 shows "3/8".
        binding.tvNum.text = "${selectedList.size}/${maxSelectCount}"
        selectedAdapter = object : BaseQuickAdapter<CategoryEntity, BaseViewHolder>(
            R.layout.item_dialog_category_selected, selectedList) {
            override fun convert(holder: BaseViewHolder, item: CategoryEntity) {
                holder.setText(R.id.tv_name, item.name)
                holder.getView<View>(R.id.tv_name).isSelected = true
                holder.getView<View>(R.id.iv_delete).setOnClickListener {
                    // Removal goes through the category adapter so both grids stay in step. The
                    // chips and the count are then redrawn here by hand.
                    this@CategoryMultiSelectDialog.adapter?.removeSelected(item, true)
                    selectedAdapter.notifyDataSetChanged()
                    binding.tvNum.text = "${selectedList.size}/${maxSelectCount}"
                }
            }
        }.also { selectedAdapter ->
            binding.rvSelected.adapter = selectedAdapter
            // Selected chips sit in four equal columns with 12dp spacing.
            binding.rvSelected.layoutManager = GridLayoutManager(binding.rvSelected.context, 4)
        }
        binding.rvSelected.addItemDecoration(GridSpaceDecoration(
            4,
            DensityUtils3.dpToPx(12f),
            DensityUtils3.dpToPx(12f),
            DensityUtils3.dpToPx(12f),
        ))
    }

    /**
     * 加载分类成功事件
     */
    private fun onCategoriesLoaded(list: List<CategoryEntity>) {
        // An empty result keeps the previous categories, but refreshSelection still runs.
        if (list.isNotEmpty()) {
            categoryList.clear()
            categoryList.addAll(list)
        }
        this.adapter?.refreshSelection()
    }

    /**
     * 初始化分类列表
     */
    @SuppressLint("SetTextI18n")
    private fun setupCategoryList() {
        // The trailing lambda updates the count label and redraws the chips. The adapter is given
        // it to run after selection changes.
        adapter = CategoryMultiSelectDialogAdapter(
            categoryId,
            maxSelectCount,
            categoryList,
            selectedList,
            this
        ) {
            binding.tvNum.text = "${selectedList.size}/${maxSelectCount}"
            selectedAdapter.notifyDataSetChanged()
        }

        binding.rvExpense.apply {
            val gridLayoutManager = GridLayoutManager(requireContext(), 4)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Rows with view type 0 span all 4 columns. An item spans 1 column when it is
                // last, or when the next item has categoryType 0 or shares its categoryType.
                // Otherwise it spans (number of levelFirst items in positions 0..position) % 4 +
                // 1. For example, 6 such items gives 6 % 4 = 2, so 3 spans.
                override fun getSpanSize(position: Int): Int {
                    // 一级标题 4格
                    (binding.rvExpense.adapter ?: throw NullPointerException()).run {
                        if (this.getItemViewType(position) == 0)
                            return 4
                    }
                    if (position + 1 < categoryList.size) {
                        // 判断是否是分项
                        if ((categoryList[position + 1].categoryType == 0)
                            || (categoryList[position].categoryType == categoryList[position + 1].categoryType)
                        ) {
                            // 普通项 1格
                            return 1
                        }
                        // 分项 占领多格
                        val firstItemNum = categoryList
                            .subList(0, position + 1)
                            .filter { it.levelFirst }
                            .size % 4
                        // Debug log of the position, the chosen span and the category name.
                        LogUtils2.logd(
                            StringDecoder.decode(""),
                            StringDecoder.decode("") + position + StringDecoder.decode("") + (firstItemNum + 1) +
                                StringDecoder.decode("") + categoryList[position].name
                        )
                        return firstItemNum + 1
                    } else {
                        // 普通项 1格
                        return 1
                    }
                }
            }
            this.layoutManager = gridLayoutManager
            this.adapter = this@CategoryMultiSelectDialog.adapter
            // The decoration also reads categoryList and uses the same four columns as the span
            // lookup.
            addItemDecoration(
                CategoryGridSpaceDecoration2(
                    categoryList,
                    4,
                    DensityUtils3.dpToPx(12f),
                    DensityUtils3.dpToPx(12f),
                    DensityUtils3.dpToPx(12f),
                    DensityUtils3.dpToPx(12f)
                )
            )
        }


    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CategoryMultiSelectDialogBinding {
        // Inflates without attaching, leaving placement in the container to the base dialog.
        return CategoryMultiSelectDialogBinding.inflate(inflater, container, false)
    }
}
