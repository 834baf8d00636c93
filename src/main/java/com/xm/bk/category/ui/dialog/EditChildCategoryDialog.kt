/*
 * A bottom sheet for one parent category and its child categories. It shows the parent's badge and
 * name, lets the user edit or delete the parent and each child, and opens a screen for adding a
 * child. It also lets the user drag children into a new order. Data comes from a shared
 * CategoryManageViewModel: its child list fills the backing list that the adapter renders, and its
 * delete result closes the sheet or shows a toast. When the child list is not shown, only the left
 * button is kept and it is centered.
 */
package com.xm.bk.category.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.tools.base.utils.ext.showToast
import com.tools.base.utils.ext.setGone
import com.xm.bk.category.R
import com.xm.bk.category.databinding.CategoryDialogEditChildrenBinding
import com.xm.bk.category.ui.viewmodel.CategoryManageViewModel
import com.xm.bk.common.scenesdk.SceneNavigator
import com.xm.bk.common.ui.widgets.CategoryView
import com.xm.bk.model.MemberManager
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.net.bean.AppConfigBean
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.obraren.tool.utils.LogUtils2
import unnamed.AnalyticsReporter
import unnamed.BillCategoryType
import unnamed.CalendarUtils
import unnamed.DialogLauncher
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.module.DraggableModule

/**
 * The fragment manager and view model store owner come from the caller, so the dialog shows itself
 * and reads the caller's view model without looking up its own host.
 */
class EditChildCategoryDialog(
    private val manager: FragmentManager,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val parentCategoryEntity: CategoryEntity
) : BaseFragmentDialog<CategoryDialogEditChildrenBinding>() {

    /**
     * This list is the adapter's data list. It is refilled in place by the observer and reordered
     * in place by dragging, so the list passed to updateSort holds the order shown on screen.
     */
    private val childCategories = mutableListOf<CategoryEntity>()
    private lateinit var viewModel: CategoryManageViewModel

    /**
     * This holds the levelFirst flag of the item most recently sent to the delete dialog. A later
     * successful delete uses it to decide whether the whole sheet closes.
     */
    private var levelFirst: Boolean = false

    private lateinit var adapter: BaseQuickAdapter<CategoryEntity, BaseViewHolder>

    override fun initData() {
        // The provider uses the supplied owner's store, so this view model instance is the same
        // one that owner and its other users get.
        viewModel = ViewModelProvider(viewModelStoreOwner).get(CategoryManageViewModel::class.java)
        // The child list is observed only under the same condition that keeps the list visible in
        // initView; otherwise the list stays hidden and empty.
        if (CalendarUtils.isPeriodEnabled() && parentCategoryEntity.categoryType != BillCategoryType.instance.getDefaultType()) {
            viewModel.childCategoryList.observe(viewLifecycleOwner) {
                LogUtils2.d(StringDecoder.decode(""), parentCategoryEntity.name + "," + (if (it.isNotEmpty()) it[0].name else StringDecoder.decode("") + it.size))
                childCategories.clear()
                childCategories.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }
        // Loading runs whether or not the list is observed.
        viewModel.loadChildCategoryList(parentCategoryEntity.categoryId)

        // The result only says success or failure. After a successful delete, the sheet closes
        // only when the deleted item had levelFirst set; otherwise it stays open for more edits.
        viewModel.deleteResult.observe(viewLifecycleOwner) {
            if (it) {
                showToast(StringDecoder.decode(""))
                if (levelFirst) {
                    dismiss()
                }
            } else {
                showToast(StringDecoder.decode(""))
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The badge text is the first character of the name, so the name must be non-null and
        // non-empty here.
        binding.ivIcon.setCategory(parentCategoryEntity.icon, parentCategoryEntity.iconBg, text = parentCategoryEntity.name!!.substring(0, 1))
        binding.tvName.text = parentCategoryEntity.name
        // Default parents keep the space of the edit icon (INVISIBLE), but the icon cannot be
        // used.
        binding.ivEdit.visibility = if (parentCategoryEntity.isDefault) View.INVISIBLE else View.VISIBLE
        binding.ivDelete.setOnClickListener {
            AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(if (parentCategoryEntity.isDefault) "" else ""))
            checkLoginAndSelect(parentCategoryEntity)
        }
        binding.ivEdit.setOnClickListener {
            ARouter.getInstance().build(StringDecoder.decode(""))
                .withSerializable(StringDecoder.decode(""), parentCategoryEntity).navigation()
        }
        binding.tvLeft.setOnClickListener {
            dismiss()
        }
        binding.tvRight.setOnClickListener {
            AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
            AnalyticsReporter.trackEvent(eventName = StringDecoder.decode(""))
            // canUseFeature is given the current child count. When it returns true, a toast is
            // shown and a scene is launched instead of the add screen; otherwise the parent's id,
            // name and type are passed to the routed screen.
            if (MemberManager.canUseFeature(AppConfigBean.childCategoryType, childCategories.size)) {
                showToast(StringDecoder.decode(""))
                SceneNavigator.launchSceneSimple(requireContext(), 1, AppConfigBean.childCategoryType)
            } else {
                ARouter.getInstance()
                    .build(StringDecoder.decode(""))
                    .withLong(StringDecoder.decode(""), parentCategoryEntity.categoryId)
                    .withString(StringDecoder.decode(""), parentCategoryEntity.name)
                    .withInt(StringDecoder.decode(""), parentCategoryEntity.categoryType)
                    .navigation()
            }
        }
        initRecyclerView()

        // The list, the right button and the divider are hidden. The left button is then
        // constrained to both parent edges (0 is the parent id), which centers it.
        if (!CalendarUtils.isPeriodEnabled() || parentCategoryEntity.categoryType == BillCategoryType.instance.getDefaultType()) {
            binding.rvChildren.visibility = View.INVISIBLE
            binding.tvRight.setGone()
            binding.line.setGone()
            val leftParams = binding.tvLeft.layoutParams as ConstraintLayout.LayoutParams
            leftParams.startToStart = 0
            leftParams.endToEnd = 0
            binding.tvLeft.layoutParams = leftParams
        }
    }

    private fun initRecyclerView() {
        // DraggableModule adds the drag support that initItemListeners switches on.
        adapter = object : BaseQuickAdapter<CategoryEntity, BaseViewHolder>(R.layout.item_category_manage_children, childCategories), DraggableModule {
            override fun convert(viewHolder: BaseViewHolder, item: CategoryEntity) {
                viewHolder.getView<CategoryView>(R.id.iv_icon).setCategory(item.icon, item.iconBg, text = item.name!!.substring(0, 1))
                viewHolder.setText(R.id.tv_name, item.name)
                viewHolder.getView<View>(R.id.iv_delete).setOnClickListener {
                    AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                    // The position is read when the click happens, not when the row is bound, so
                    // the click still targets the right item after the rows have been dragged.
                    checkLoginAndSelect(data[viewHolder.bindingAdapterPosition])
                }
                // Default children hide the edit icon completely, unlike the parent header, which
                // only makes it invisible.
                viewHolder.setGone(R.id.iv_edit, item.isDefault)
                viewHolder.getView<View>(R.id.iv_edit).setOnClickListener {
                    ARouter.getInstance().build(StringDecoder.decode(""))
                        .withSerializable(StringDecoder.decode(""), data[viewHolder.bindingAdapterPosition]).navigation()
                }
            }
        }
        binding.rvChildren.adapter = adapter
        binding.rvChildren.layoutManager = LinearLayoutManager(requireContext())
        initItemListeners()
    }

    /**
     * When there is no token, a login prompt is shown and nothing is deleted. Otherwise the item's
     * levelFirst flag is stored before the delete dialog opens, so the delete result can read it.
     */
    private fun checkLoginAndSelect(item: CategoryEntity) {
        val token = AccountSession.getToken()
        if (token.isEmpty()) {
            showToast(StringDecoder.decode(""))
            AnalyticsReporter.setReferrer(StringDecoder.decode(""))
            DialogLauncher.showDialog(manager)
        } else {
            levelFirst = item.levelFirst
            viewModel.showDeleteDialog(manager, item)
        }
    }

    private fun initItemListeners() {
        adapter.draggableModule.isDragEnabled = true
        adapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            }

            override fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {
            }

            // The new order is saved only when a drag ends, so one move costs one update no matter
            // how many rows it passes.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                viewModel.updateSort(childCategories)
            }
        })
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = CategoryDialogEditChildrenBinding.inflate(inflater, container, false)

    override fun isCancelableByUser() = true
    override fun getDialogGravity() = Gravity.BOTTOM

    /**
     * The sheet is shown on the manager given at construction.
     */
    fun showDialog() {
        show(manager, StringDecoder.decode(""))
    }
}
