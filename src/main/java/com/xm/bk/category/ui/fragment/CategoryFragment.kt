/*
 * Shows bill categories of one type in a four-column grid that can be reached through an ARouter
 * route. `onCreate` injects the route arguments, `initView` builds the adapter and grid, and
 * `initData` observes the view model's LiveData and starts the load. The `categories` list is
 * handed to the adapter and refilled on each emission. `adapter` is `lateinit`, so `initView` must
 * assign it before any observer fires.
 */
package com.xm.bk.category.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecoder
import com.xm.bk.category.databinding.FragmentCategoryBinding
import com.xm.bk.category.ui.adapter.CategoryAdapter
import com.xm.bk.category.ui.viewmodel.CategoryViewModel
import com.xm.bk.category.ui.widgets.CategoryGridSpaceDecoration
import com.xm.bk.model.db.AccountSession
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.obraren.tool.base.fragment.AbstractFragment
import unnamed.BillCategoryType
import unnamed.DensityUtils3

@Route(path = "/category/categoryFragment")
class CategoryFragment : AbstractFragment<FragmentCategoryBinding>() {
    /**
     * Injected from route arguments. It picks the type to load, the type of the trailing entry,
     * and whether the grid decoration strokes.
     */
    @Autowired
    @JvmField
    var categoryType = BillCategoryType.defaultType()

    /**
     * Stays -1 when no argument is supplied and is passed unchanged to `loadCategoryList`.
     */
    @Autowired
    @JvmField
    var parentId = -1L

    /**
     * Given to both the adapter and `loadCategoryList`, so both start from the same selection.
     */
    @Autowired
    @JvmField
    var selectedId = AccountSession.getSyncTime()

    private lateinit var adapter: CategoryAdapter

    private val viewModel: CategoryViewModel by viewModels()

    /**
     * This is the same instance given to the adapter constructor, and it is mutated in place
     * rather than replaced.
     */
    private val categories = arrayListOf<CategoryEntity>()

    /**
     * Stays null until `setOnItemClick` is called; selections made before then are dropped by the
     * safe call.
     */
    private var onItemClick: ((CategoryEntity?) -> Unit)? = null

    override fun initData() {
        viewModel.categoryList.observe(this) {
            // Clearing first keeps entries from piling up across emissions. Each rebuild gives the
            // loaded items followed by exactly one entry with id -1.
            categories.clear()
            categories += it
            // trailing entry that acts as the category button
            categories += CategoryEntity(
                categoryId = -1L,
                categoryType = categoryType,
                levelFirst = true,
                isDefault = false,
                name = StringDecoder.decode(""),
                icon = StringDecoder.decode(""),
                iconBg = StringDecoder.decode("")
            )
            // Runs only after the list, trailing entry included, is complete.
            adapter.selectDefaultEntity()
        }
        viewModel.childCategoryList.observe(this) {
            adapter.setData(it)
        }
        viewModel.selectedCategory.observe(this) {
            adapter.setSelectedEntity(it)
        }
        // Called after all three observers are registered, so no result is missed.
        viewModel.loadCategoryList(listOf(categoryType), parentId, selectedId)
    }

    override fun initView() {
        adapter = CategoryAdapter(selectedId, categoryType, categories, this,
            object : CategoryAdapter.CategorySelectListener {
                override fun onSelected(entity: CategoryEntity?) {
                    onItemClick?.invoke(entity)
                }

            })
        binding.rvParent.layoutManager = GridLayoutManager(requireContext(), 4).apply {
            // With four spans, a view type 0 item gets 4 and fills its row; every other item gets
            // 1, giving four per row.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // view type 0 takes the whole row
                override fun getSpanSize(position: Int): Int =
                    if (binding.rvParent.adapter!!.getItemViewType(position) == 0) 4 else 1
            }
        }
        binding.rvParent.adapter = adapter
        (activity as AppCompatActivity).let {
            // True only for the default category type.
            val isShouldStroke = categoryType == BillCategoryType.defaultType()
            binding.rvParent.addItemDecoration(
                CategoryGridSpaceDecoration(it, isShouldStroke, 4,
                    DensityUtils3.dpToPx(32f),
                    DensityUtils3.dpToPx(24f),
                    DensityUtils3.dpToPx(32f)
                )
            )
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentCategoryBinding = FragmentCategoryBinding.inflate(inflater)

    fun setOnItemClick(block: ((CategoryEntity?) -> Unit)) {
        onItemClick = block
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Until this runs, the `@Autowired` fields hold their initializer values.
        ARouter.getInstance().inject(this)
    }
}
