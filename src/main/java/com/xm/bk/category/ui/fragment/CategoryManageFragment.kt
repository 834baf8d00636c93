/*
 * Lets the user manage bill categories of one type, showing visible ones in one four-column grid
 * and hidden ones in another. Two view-model LiveData streams fill the two lists, which the
 * adapters share by reference. The add button either opens a scene or navigates to a creation
 * route, depending on how many custom visible categories exist. Tapping a visible category opens a
 * child-category editing dialog, and tapping a hidden entry's corner badge asks the view model to
 * delete it.
 */
package com.xm.bk.category.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.ui.widgets.GridSpaceDecoration
import com.tools.base.utils.ext.showToast
import com.xm.bk.category.R
import com.xm.bk.category.databinding.FragmentCategoryManageBinding
import com.xm.bk.category.ui.adapter.CategoryManageAdapter
import com.xm.bk.category.ui.dialog.EditChildCategoryDialog
import com.xm.bk.category.ui.viewmodel.CategoryManageViewModel
import com.xm.bk.common.scenesdk.SceneNavigator
import com.xm.bk.common.ui.widgets.CategoryView
import com.xm.bk.model.MemberManager
import com.xm.bk.model.net.bean.AppConfigBean
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.obraren.tool.base.fragment.AbstractFragment
import kotlin.jvm.JvmField
import unnamed.AnalyticsReporter
import unnamed.BillCategoryType
import unnamed.DensityUtils3

@Route(path = "/category/categoryManageFragment")
class CategoryManageFragment : AbstractFragment<FragmentCategoryManageBinding>(){

    /**
     * The category type being managed; it goes to the adapter, to both list loads and to the
     * navigation extra.
     */
    @JvmField
    @Autowired
    var manageType = BillCategoryType.defaultType()

    @JvmField
    @Autowired
    var sourceId: Long = 0

    private lateinit var adapter: CategoryManageAdapter
    //父分类 集合
    private val parentCategories = mutableListOf<CategoryEntity>()
    //子分类 集合
    private val childCategories = mutableListOf<CategoryEntity>()

    /**
     * 父分类 Adapter
     */
    private lateinit var parentAdapter: BaseQuickAdapter<CategoryEntity, BaseViewHolder>

    private val viewModel by viewModels<CategoryManageViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The injection fills manageType and sourceId from the route arguments; until it runs,
        // they keep their defaults.
        ARouter.getInstance().inject(this)
    }

    override fun initView() {
        binding.llAdd.setOnClickListener {
            AnalyticsReporter.trackEvent(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            // Counts visible categories that are not default ones; for example, five visible
            // entries with two non-default gives 2.
            var customCount = 0
            parentCategories.forEach { category ->
                if (!category.isDefault) {
                    customCount++
                }
            }
            val sceneId = AppConfigBean.firstCategoryType
            // The membership check gets the first-category scene id and the custom count; when it
            // returns true, a toast is shown and the scene opens, otherwise the user is routed
            // onward with manageType as an int extra.
            if (MemberManager.canUseFeature(sceneId, customCount)) {
                showToast(StringDecoder.decode(""))
                SceneNavigator.launchSceneSimple(requireContext(), 1, sceneId)
            } else {
                AnalyticsReporter.trackClick(element = StringDecoder.decode(""))
                ARouter.getInstance().build(StringDecoder.decode(""))
                    .withInt(StringDecoder.decode(""), manageType).navigation()
            }
        }
        initParentRecycler()
        initChildRecycler()
    }

    /**
     * 初始化父分类 RecyclerView
     */
    private fun initParentRecycler() {
        // The adapter holds parentCategories itself, so the observer in initData must change this
        // list in place and then notify.
        adapter = CategoryManageAdapter(manageType, parentCategories, this)
        binding.rvParent.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvParent.adapter = adapter
        binding.rvParent.addItemDecoration(
            GridSpaceDecoration(
                4,
                DensityUtils3.dpToPx(32f),
                DensityUtils3.dpToPx(24f),
                DensityUtils3.dpToPx(32f)
            )
        )
        // The position indexes parentCategories, the same list the adapter renders, so the dialog
        // gets the tapped entity.
        adapter.setOnItemClickListener { _, view, position ->
            AnalyticsReporter.trackClick(element = StringDecoder.decode(""))
            EditChildCategoryDialog(childFragmentManager, requireActivity(), parentCategories[position]).showDialog()
        }
    }
    /**
     * 初始化子分类 RecyclerView
     */
    private fun initChildRecycler() {
        // This adapter is bound to childCategories, which the hideCategoryList observer fills, so
        // it shows the hidden categories.
        parentAdapter = object : BaseQuickAdapter<CategoryEntity, BaseViewHolder>(
            R.layout.item_category_manage_parent,
            childCategories
        ) {
            override fun convert(holder: BaseViewHolder, entity: CategoryEntity) {
                holder?.setText(R.id.tv_name, entity.name)
                // The icon text is the first character of the name, so name must be non-null and
                // non-empty or this throws.
                holder.getView<CategoryView>(R.id.iv_icon).setCategory(
                    entity.icon,
                    StringDecoder.decode(""),
                    false,
                    text = entity.name!!.substring(0, 1)
                )
                val view = holder.getView<View>(R.id.view_subscript)
                // The badge on each hidden item gets the add drawable, and its click sends only
                // the category id for background deletion.
                view.setBackgroundResource(R.drawable.category_icon_default_add)
                view.setOnClickListener {
                    viewModel.deleteCategoryInBackground(entity.categoryId)
                }
            }
        }
        binding.rvHide.adapter = parentAdapter
        binding.rvHide.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvHide.addItemDecoration(
            GridSpaceDecoration(
                4,
                DensityUtils3.dpToPx(32f),
                DensityUtils3.dpToPx(24f),
                DensityUtils3.dpToPx(32f)
            )
        )
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // 获取可见分类列表
        viewModel.categoryList.observe(this) { categories ->
            parentCategories.clear()
            // Clearing and refilling keeps the list object the adapter holds, instead of swapping
            // in the emitted list.
            parentCategories.addAll(categories)
            adapter.notifyDataSetChanged()
        }
        // The observer is registered before loading, and LiveData also hands its current value to
        // late observers, so no result is missed.
        viewModel.loadCategoryList(manageType)

        //获取隐藏分类列表
        viewModel.hideCategoryList.observe(this) { categories ->
            childCategories.clear()
            childCategories.addAll(categories)
            // A full refresh is used because the whole hidden list is replaced each time.
            parentAdapter.notifyDataSetChanged()
        }
        // Hidden categories load separately, with the same manageType as the visible ones.
        viewModel.loadHideCategoryList(manageType)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentCategoryManageBinding {
        // The binding is inflated without the container, so the root view is not attached here.
        return FragmentCategoryManageBinding.inflate(inflater)
    }



}
