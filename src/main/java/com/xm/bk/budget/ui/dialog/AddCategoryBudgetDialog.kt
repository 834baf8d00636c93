/*
 * Shows a four-column grid of expense categories, lets the user pick one, and then opens an
 * amount-entry dialog to budget it. The category list comes from the activity-scoped
 * AddBudgetViewModel through LiveData. Each update refills a local list that the adapter renders
 * in place. Tapping an item records the selection and highlights it. On confirm, if addedList
 * already has a budget for that category, the amount dialog opens prefilled with that budget's
 * formatted amount. Otherwise a blank amount dialog opens. In both cases this dialog then
 * dismisses itself.
 */
package com.xm.bk.budget.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.showToast
import com.xm.bk.budget.R
import com.xm.bk.budget.databinding.DialogAddCategoryBudgetLayoutBinding
import com.xm.bk.budget.ui.adapter.CategoryAdapter
import com.xm.bk.budget.ui.viewmodel.AddBudgetViewModel
import com.xm.bk.model.db.bean.BudgetDetail
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import unnamed.BillCategoryType
import java.text.DecimalFormat
import java.util.Date

/**
 * addedList holds the budgets that already exist and decides whether confirming edits one of them
 * or starts a new one; selectedDate is passed unchanged to whichever amount dialog opens.
 */
class AddCategoryBudgetDialog(private val activity: AppCompatActivity, private val selectedDate: Date, private val addedList: List<BudgetDetail>) : BaseDialog(activity), View.OnClickListener {
    /**
     * Resolved lazily from the activity's ViewModelProvider, so this dialog shares the same
     * AddBudgetViewModel instance as the hosting activity.
     */
    private val viewModel by lazy { obtainViewModel() }
    /**
     * Inflated while the object is constructed so that init can already set it as the content
     * view.
     */
    private val binding = DialogAddCategoryBudgetLayoutBinding.inflate(activity.getSystemService(StringDecoder.decode("")) as LayoutInflater)
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place rather than
     * replaced.
     */
    private val categories = ArrayList<CategoryEntity>()
    private var selectedCategory: CategoryEntity? = null
    /**
     * Created on first need and reused for later new-budget entries.
     */
    private var enterAmountDialog: EnterBudgetAmountDialog? = null
    private val adapter: CategoryAdapter by lazy {
        CategoryAdapter(
                categories
        )
    }

    init {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setListeners()
    }

    private fun setListeners() {
        initViews()
        binding.close.setOnClickListener(this)
        binding.sure.setOnClickListener(this)
    }

    private fun initViews() {
        binding.categoryList.layoutManager = GridLayoutManager(context, 4)
        binding.categoryList.adapter = adapter
        // The observer is bound to the activity's lifecycle, not the dialog's, so it stays
        // registered for as long as the activity lives.
        viewModel.budgetCategoryList.observe(activity) { value ->
            categories.clear()
            categories.addAll(value)
            adapter.notifyDataSetChanged()
        }
        // Starts the load; the results arrive through the observer registered above.
        viewModel.getCategoryList(BillCategoryType.EXPENSE)
        adapter.setOnItemClickListener { _, _, position ->
            selectedCategory = categories[position]
            adapter.setSelectedPosition(position)
            adapter.notifyDataSetChanged()
        }
    }

    private fun obtainViewModel(): AddBudgetViewModel = ViewModelProvider(activity).get(AddBudgetViewModel::class.java)

    private fun showEnterAmountDialog() {
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            return
        }

        // Stops a second amount dialog from being stacked over one that is already open.
        if (enterAmountDialog?.isShowing == true) return

        if (enterAmountDialog == null) {
            enterAmountDialog = EnterBudgetAmountDialog(activity)
        }
        // An empty amount marks a new budget, in contrast to the formatted amount passed on the
        // edit path.
        enterAmountDialog?.open("", selectedCategory, selectedDate)
        // Clears the highlight so the grid starts with nothing selected next time.
        adapter.setSelectedPosition(-1)
        adapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> dismiss()
            R.id.tv_sure -> {
                if (selectedCategory == null) {
                    showToast(StringDecoder.decode(""))
                    return
                }
//                判断当前选择的分类是否有预算
                var hasAdded = false
                for (detail in addedList) {
                    if (detail.categoryId == selectedCategory?.categoryId) {
//                        当前分类已设置预算，直接编辑
                        val enterAmountDialog = EnterBudgetAmountDialog(activity)
                        val formatter = DecimalFormat(StringDecoder.decode(""))
                        val amount = formatter.format(detail.amount)
                        with(detail) {
                            // Rebuilds a CategoryEntity from the existing budget's fields, so the
                            // amount dialog gets the same type as on a fresh pick; null name and
                            // icon fields fall back to decoded defaults.
                            val oldEntity = CategoryEntity(userId, booksId,
                                    categoryId, categoryParentId,
                                    categoryType!!,
                                    categoryLevelFirst, isDefault,
                                    categoryName ?: StringDecoder.decode(""), categoryIcon ?: StringDecoder.decode(""), categoryIconBg ?: StringDecoder.decode(""))
                            enterAmountDialog.open(amount, oldEntity, selectedDate)
                            hasAdded = true
                        }
                        // Only the first matching budget is opened.
                        break
                    }
                }
                if (!hasAdded) {
                    showEnterAmountDialog()
                }
                dismiss()
            }
        }
    }
}
