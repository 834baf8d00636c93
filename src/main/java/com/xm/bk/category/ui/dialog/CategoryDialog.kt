/*
 * Shows a bottom dialog with two four-column grids of bill categories, expense in one and income
 * in the other, and reports the user's choice through `selectionCallback`. `onAttach` creates the
 * view model. `initView` wires the two buttons and builds one adapter per grid over the shared
 * category lists. `initData` observes the view model, refills those lists and asks it to load both
 * category types for the book. A pick in either grid is stored in `selectedEntity` and clears the
 * other adapter's selection. The right button delivers that pick, while the left button and
 * cancelling deliver null.
 */
package com.xm.bk.category.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.category.databinding.CategoryDialogBinding
import com.xm.bk.category.ui.adapter.CategoryDialogAdapter
import com.xm.bk.category.ui.viewmodel.CategoryViewModel
import com.xm.bk.category.ui.widgets.CategoryGridSpaceDecoration
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.obraren.tool.utils.LogUtils2
import unnamed.BillCategoryType
import unnamed.DensityUtils3

/**
 * `categoryId` is handed to both adapters and to the load request, `bookId` scopes the load, and
 * the callback is invoked once per close path below.
 */
class CategoryDialog(
    private val fragmentManager: FragmentManager,
    private val categoryId: Long,
    private val bookId: Long,
    private val selectionCallback: (CategoryEntity?) -> Unit
) : BaseFragmentDialog<CategoryDialogBinding>() {

    /**
     * Built in `onAttach` with this dialog as owner, so it exists before `initData` observes it.
     */
    private lateinit var viewModel: CategoryViewModel

    /**
     * These lists are handed to the adapters by reference, so the observer refills them in place
     * with `clear` and `addAll` rather than assigning new lists.
     */
    private val incomeCategories = mutableListOf<CategoryEntity>()
    private val expenseCategories = mutableListOf<CategoryEntity>()

    /**
     * The last entity picked in either grid. It stays null until a pick, and both listeners
     * overwrite it.
     */
    private var selectedEntity: CategoryEntity? = null

    /**
     * Nullable because they are created in `initView`; the observers reach them with `?.`.
     */
    private var primaryAdapter: CategoryDialogAdapter? = null
    private var secondaryAdapter: CategoryDialogAdapter? = null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): CategoryDialogBinding =
        CategoryDialogBinding.inflate(inflater, parent, false)

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this).get(CategoryViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The left button reports "no choice" as null before closing.
        binding.tvLeft.setOnClickListener {
            selectionCallback.invoke(null)
            dismiss()
        }
        // The right button delivers the current pick, which is still null if the user tapped
        // nothing.
        binding.tvRight.setOnClickListener {
            selectionCallback.invoke(selectedEntity)
            dismiss()
        }

        setupPrimaryList()
        setupSecondaryList()
    }

    override fun initData() {
        // Expense entities go to the expense adapter; any other type goes to the income adapter.
        viewModel.selectedCategory.observe(this) { entity ->
            if (entity.categoryType == BillCategoryType.expenseType()) {
                primaryAdapter?.setSelectedEntity(entity)
            } else {
                secondaryAdapter?.setSelectedEntity(entity)
            }
        }

        viewModel.categoryList.observe(this) { categories ->
            if (categories.isNotEmpty()) {
                expenseCategories.clear()
                expenseCategories.addAll(categories.filter { it.categoryType == BillCategoryType.expenseType() })
                incomeCategories.clear()
                incomeCategories.addAll(categories.filter { it.categoryType == BillCategoryType.incomeType() })
            }

            // Runs after the lists are refilled so each adapter can reapply its selection to the
            // new content.
            primaryAdapter?.restoreSelection()
            secondaryAdapter?.restoreSelection()
        }

        // One request covers both types; the result arrives through the `categoryList` observer
        // above.
        viewModel.loadCategoryList(
            listOf(
                BillCategoryType.expenseType(),
                BillCategoryType.incomeType()
            ),
            bookId,
            categoryId
        )

        // Replaces the expense adapter's data with a fresh copy of the child categories.
        viewModel.childCategoryList.observe(this) { categories ->
            primaryAdapter?.replaceData(categories.toMutableList())
        }

    }

    /**
     * Shows the dialog on the `FragmentManager` supplied at construction.
     */
    fun showDialog() {
        show(fragmentManager, StringDecoder.decode(""))
    }

    /**
     * Back press or an outside tap reports null, the same as the left button.
     */
    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        selectionCallback.invoke(null)
    }



    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    fun isFullWidth(): Boolean {
        return true
    }

    /**
     * Builds the expense grid. On a pick it logs the name, stores the entity and clears the income
     * grid's selection.
     */
    private fun setupPrimaryList() {
        primaryAdapter = CategoryDialogAdapter(
            BillCategoryType.expenseType(),
            categoryId,
            expenseCategories,
            this,
            object : CategoryDialogAdapter.OnSelectListener {
                override fun onSelected(entity: CategoryEntity?) {
                    LogUtils2.log(StringDecoder.decode(""), entity?.name.toString())
                    selectedEntity = entity
                    secondaryAdapter?.clearSelection()
                }
            }
        )

        binding.rvExpense.run {
            layoutManager = GridLayoutManager(
                requireContext(),
                4
            ).apply {
                // In the four-span grid an item of view type 0 spans all four columns, so it sits
                // alone on its row. Other items take one span each. For example, a header followed
                // by eight items lays out as one full row and then two rows of four.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Items of view type 0 take the whole row
                        return if (binding.rvExpense.adapter!!.getItemViewType(position) == 0) {
                            4
                        } else {
                            1
                        }
                    }
                }
            }
            adapter = primaryAdapter
            // Adds a spacing decoration for the four-column grid, with each spacing value
            // converted from 12dp to pixels.
            addItemDecoration(
                CategoryGridSpaceDecoration(
                    activity as AppCompatActivity,
                    true,
                    4,
                    DensityUtils3.dpToPx(12.0f),
                    DensityUtils3.dpToPx(12.0f),
                    DensityUtils3.dpToPx(12.0f),
                    DensityUtils3.dpToPx(12.0f)
                )
            )
        }
    }

    /**
     * Mirrors `setupPrimaryList` for the income grid. A pick here clears the expense grid's
     * selection.
     */
    private fun setupSecondaryList() {
        secondaryAdapter = CategoryDialogAdapter(
            BillCategoryType.incomeType(),
            categoryId,
            incomeCategories,
            this,
            object : CategoryDialogAdapter.OnSelectListener {
                override fun onSelected(entity: CategoryEntity?) {
                    LogUtils2.log(StringDecoder.decode(""), entity?.name.toString())
                    selectedEntity = entity
                    primaryAdapter?.clearSelection()
                }
            }
        )

        binding.rvIncome.run {
            layoutManager = GridLayoutManager(
                requireContext(),
                4
            ).apply {
                // Uses the same span rule as the expense grid: view type 0 fills the row, and any
                // other item takes one of four columns.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Items of view type 0 take the whole row
                        return if (binding.rvIncome.adapter!!.getItemViewType(position) == 0) {
                            4
                        } else {
                            1
                        }
                    }
                }
            }
            adapter = secondaryAdapter
            // Gives the income grid its own spacing decoration with 12dp values.
            addItemDecoration(
                CategoryGridSpaceDecoration(
                    activity as AppCompatActivity,
                    true,
                    4,
                    DensityUtils3.dpToPx(12.0f),
                    DensityUtils3.dpToPx(12.0f),
                    DensityUtils3.dpToPx(12.0f)
                )
            )
        }
    }
}
