/*
 * Shows one billing period's budget: total budget, period expense, daily average, remaining
 * amount, per-day available, and a list of category budgets. initData registers BudgetViewModel
 * LiveData observers and EventBus listeners, and loadMonth asks the view model to reload data for
 * a period string. Every budget or expense update ends in updateBudgetProgress, which reads the
 * two amounts back from tvMonthBudget and tvMonthExpenses, so those text views act as shared
 * state. The period start is kept in `date`, which the date picker, the event handlers and the
 * dialogs all read. Taps open chained dialogs (operation dialog then amount entry; shop dialog
 * then amount entry or ARouter navigation), with a login check on AccountSession's token first.
 */
package com.xm.bk.budget.ui.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.setGroupClickListener
import com.tools.base.utils.ext.showToast
import com.xm.bk.budget.R
import com.xm.bk.budget.databinding.FragmentBudgetBinding
import com.xm.bk.budget.ui.adapter.BudgetListAdapter
import com.xm.bk.budget.ui.dialog.AddCategoryBudgetDialog
import com.xm.bk.budget.ui.dialog.BudgetOperationDialog
import com.xm.bk.budget.ui.dialog.EnterBudgetAmountDialog
import com.xm.bk.budget.ui.dialog.ShopOperationDialog
import com.xm.bk.budget.ui.viewmodel.BudgetViewModel
import com.xm.bk.common.scenesdk.SceneNavigator
import com.xm.bk.common.ui.widgets.PickerDialogHelper
import com.xm.bk.model.db.bean.BudgetDetail
import com.xm.bookkeeping.model.db.entity.BudgetEntity
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.MemberManager
import com.xm.bk.model.net.bean.AppConfigBean
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.LogUtils2
import unnamed.AnalyticsReporter
import unnamed.BillCategoryType
import unnamed.CalendarUtils
import unnamed.DateRangeHelper
import unnamed.DateUtils2
import unnamed.DialogLauncher
import unnamed.FileTypeConstants
import unnamed.UnaryFunction
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

/**
 * Fragment registered with ARouter under this path; it implements View.OnClickListener only to
 * handle taps on the ll_add view, which initRecyclerView sets up.
 */
@Route(path = "/budget/budgetFragment")
class BudgetFragment : AbstractFragment<FragmentBudgetBinding>(), View.OnClickListener {
    /**
     * Scoped to this fragment through viewModels(), so it outlives configuration changes of the
     * fragment's view.
     */
    private val viewModel: BudgetViewModel by viewModels()
    /**
     * Checked only to avoid showing a second dialog while one is visible; when none is showing, a
     * new instance replaces it.
     */
    private var addCategoryBudgetDialog: AddCategoryBudgetDialog? = null

    // 当前选中的日期
    private var date: Date = CalendarUtils.getPeriodStartDate(Date())

    /**
     * Reused while it exists; its dismiss listener clears it, so the next open builds a new
     * dialog.
     */
    private var enterBudgetAmountDialog: EnterBudgetAmountDialog? = null

    /**
     * Cleared inside its own action callback, so the next item tap builds a dialog with that
     * item's data.
     */
    private var shopOperationDialog: ShopOperationDialog? = null

    /**
     * Cleared in its callback; the month string is fixed when it is built, so it reflects `date`
     * at that moment.
     */
    private var budgetOperationDialog: BudgetOperationDialog? = null

    /**
     * The same list instance is handed to the adapter, so the categoryBudgets observer changes it
     * in place rather than replacing it.
     */
    private val budgetItems: MutableList<BudgetDetail> = ArrayList<BudgetDetail>()
    private val adapter = BudgetListAdapter(budgetItems)

    /**
     * Used for every displayed amount; updateBudgetProgress parses the formatted text back with
     * the BigDecimal constructor, so the output must be plain numeric text or that constructor
     * throws NumberFormatException.
     */
    private var amountFormat = DecimalFormat(StringDecoder.decode(""))
    /**
     * Shared by updateDateHeader to turn the period start millis back into `date`.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Set by the currentBudget observer; showAddCategoryBudgetDialog refuses to proceed while it
     * is false.
     */
    private var hasBudget = false
    /**
     * Holds the todayExpense value and is subtracted from the daily available amount when the
     * today progress is computed.
     */
    private var budgetAmount: BigDecimal = BigDecimal(StringDecoder.decode(""))
    /**
     * Holds the monthExpenseBeforeToday value and is subtracted from the total budget to get the
     * amount left for the remaining days.
     */
    private var spentAmount: BigDecimal = BigDecimal(StringDecoder.decode(""))

    /**
     * Inflated without the container, so the container is ignored and no layout params come from a
     * parent.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBudgetBinding {
        return FragmentBudgetBinding.inflate(
            inflater
        )
    }

    /**
     * All observers use this fragment as lifecycle owner, so they stop delivering once it is
     * destroyed.
     */
    override fun initData() {
        // A null budget means no budget is set for the period; hasBudget turns false and a default
        // text is shown.
        viewModel.currentBudget.observe(this, Observer { budget: BudgetEntity? ->
            hasBudget = budget != null
            // The text must be set before updateBudgetProgress runs, because that method parses
            // the amount from this view.
            binding.tvMonthBudget.setAmountText(
                if (budget == null) StringDecoder.decode("") else amountFormat.format(budget.amount)
            )
            // Recomputed on every budget change, using whatever expense text is currently shown.
            updateBudgetProgress()
        })

        // Null expense falls back to a default text; either way the progress is recomputed from
        // the view's text.
        viewModel.monthExpense.observe(this, Observer { expense: BigDecimal? ->
            binding.tvMonthExpenses.setAmountText(if (expense == null) StringDecoder.decode("") else amountFormat.format(expense))
            updateBudgetProgress()
        })

        // Initial load uses today's date, not `date`, although both start out in the current
        // period.
        loadMonth(DateUtils2.formatDate(Date(), StringDecoder.decode("")))

        // A null list leaves the list empty, so the adapter shows no rows.
        viewModel.categoryBudgets.observe(this, Observer { categoryBudgets: List<BudgetDetail>? ->
            budgetItems.clear()
            categoryBudgets?.let {
                budgetItems.addAll(it)
            }
            // Full refresh, since the whole list was replaced.
            adapter.notifyDataSetChanged()
        })

        // Reloads the selected period when this bus event fires, for example after budget data
        // changes elsewhere.
        EventBus.observe(StringDecoder.decode(""), this, {
            loadMonth(DateUtils2.formatDate(date, StringDecoder.decode("")))
        })

        // Updates the header first, which snaps `date` to its period start, then reloads that
        // period.
        EventBus.observe(StringDecoder.decode(""), this, {
            updateDateHeader()
            loadMonth(DateUtils2.formatDate(date, StringDecoder.decode("")))
        })

        // Same reload for a string-typed bus event; the payload is ignored.
        EventBus.observeString(StringDecoder.decode(""), this, {
            loadMonth(DateUtils2.formatDate(date, StringDecoder.decode("")))
        })
        // Does not trigger a recompute; the new value takes effect on the next
        // updateBudgetProgress call.
        viewModel.monthExpenseBeforeToday.observe(this) { expense ->
            spentAmount = expense
        }
        // Today's expense changes the per-day figures, so the progress is recomputed right away.
        viewModel.todayExpense.observe(this, Observer { expense ->
            budgetAmount = expense
            updateBudgetProgress()
        })
        viewModel.loadMonthExpense(DateUtils2.formatDate(Date(), StringDecoder.decode("")))

    }

    /**
     * Sets the header from the initial `date`, wires the picker, the list and the budget group
     * click.
     */
    override fun initView() {
        updateDateHeader()

        // 日期选择器
        binding.tvSelectedDate.setOnClickListener {
            // requireActivity throws if the fragment is detached; the click can only arrive while
            // attached.
            val activity = requireActivity()
            val currentCal = Calendar.getInstance()
            currentCal.setTime(date)
            // Passed as endDate, the picker's upper bound, with the current period as that bound.
            val calculatedCal = CalendarUtils.getCurrentPeriodCalendar()
            PickerDialogHelper.showTimePicker(
                activity,
                selectedDate = currentCal,
                endDate = calculatedCal
            ) { time: Date ->
                date = time
                // updateDateHeader snaps `date` to its period start; loadMonth then formats the
                // raw picked time.
                updateDateHeader()
                loadMonth(DateUtils2.formatDate(time, StringDecoder.decode("")))
            }
        }

        initRecyclerView()

        // Tapping any view in the budget group opens the budget operation dialog after an
        // analytics event.
        binding.budgetGroup.setGroupClickListener(View.OnClickListener {
            // 埋点
            AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
            // An empty token is treated as logged out: a toast, a referrer mark and the login
            // dialog are shown instead.
            if (AccountSession.getToken().isEmpty()) {
                showToast(StringDecoder.decode(""))
                AnalyticsReporter.setReferrer(StringDecoder.decode(""))
                DialogLauncher.showDialog(this.childFragmentManager)
                return@OnClickListener
            }
            // Passes the shown budget text as the value the amount dialog starts from.
            showBudgetOperationDialog(binding.tvMonthBudget.getText().toString().trim())
        })
    }

    @SuppressLint("")
    private fun updateDateHeader() {
        // 计算当前周期的时间范围
        val startMillis = CalendarUtils.getPeriodStartMillis(date)
        // Start and end of the period that contains `date`, as defined by CalendarUtils.
        val endMillis = CalendarUtils.getPeriodEndMillis(date)

        // 更新日期显示
        calendar.timeInMillis = startMillis
        // Side effect: `date` is replaced with the period start, which every later load and dialog
        // then uses.
        date = calendar.time // 确保date是周期的起始日期
        val start: String = DateUtils2.formatDate(date, StringDecoder.decode(""))
        binding.tvSelectedDate.setText(start)

        // 计算剩余天数
        val currentMillis = Calendar.getInstance().timeInMillis
        // Remaining days only make sense while today lies inside the period; past and future
        // periods show a default text.
        if (startMillis <= currentMillis && currentMillis <= endMillis) { // 只有在当前周期内才计算剩余天数
            val remainingDays = DateRangeHelper.daysBetween(
                DateUtils2.endOfDay(Calendar.getInstance().getTime()),
                CalendarUtils.getPeriodEndMillis(date)
            )
            // Counts from the end of today to the period end, using whatever
            // DateRangeHelper.daysBetween returns.
            binding.tvRemainDay.setText(remainingDays.toString())
        } else {
            binding.tvRemainDay.setText(StringDecoder.decode(""))
        }

        // 更新时间范围显示（使用周期时间）
        val dateRangeText =
            DateUtils2.formatMillis(startMillis, StringDecoder.decode("")) + "-" +
                    DateUtils2.formatMillis(endMillis, StringDecoder.decode(""))
        // Shows the period range as two formatted dates joined by a hyphen.
        binding.tvDateRange.setText(dateRangeText)
    }
    /**
     * Derives all progress views from the two amount texts. Example: budget 3000 and expense 1200
     * give circle progress 1 - 0.40 = 0.6 and remaining 1800. Both texts must parse as BigDecimal,
     * so the default texts set by the observers must be numeric too.
     */
    private fun updateBudgetProgress() {
        // 总预算目标
        val totalBudget = BigDecimal(
            binding.tvMonthBudget.getText().toString().trim())
        // 周期账单开销
        val totalExpense = BigDecimal(binding.tvMonthExpenses.getText().toString().trim())

        // 更新日期，确保当前周期
        val calendar = Calendar.getInstance()
        // Like updateDateHeader, this snaps `date` to the period start, so the two methods agree
        // on the period.
        val startMillis = CalendarUtils.getPeriodStartMillis(date)
        val endMillis = CalendarUtils.getPeriodEndMillis(date)
        calendar.timeInMillis = startMillis
        date = calendar.time
        val currentMillis = Calendar.getInstance().getTimeInMillis()
        // Inclusive on both ends, so the first and last millisecond of the period count as
        // current.
        val isCurrentPeriod = startMillis <= currentMillis && currentMillis <= endMillis
        // 计算平均每日花费
        val daysInPeriod = if (isCurrentPeriod) {
            // 包含今天
            DateRangeHelper.daysBetween(startMillis,DateUtils2.startOfDay(Calendar.getInstance().getTime()))
        } else {
            // 过去或未来的周期，包含当前周期结束为止天数
            DateRangeHelper.daysBetween(startMillis,endMillis)
        }
        // 计算周期天数，至少避免出现设置 0 的情况
        val denominator = if (daysInPeriod < 1) 1 else daysInPeriod

        // Daily average at scale 2, HALF_UP. Example: expense 1200 over 10 days gives 120.00; when
        // daysBetween returns 0 on the first day, the clamp makes it divide by 1.
        binding.tvDailyAvg.setAmountText(
            amountFormat
                .format(
                    totalExpense.divide(
                        BigDecimal(denominator),
                        2,
                        RoundingMode.HALF_UP
                    )
                )
        )

        // 预算为 0 设定为 0%
        if (totalBudget <= BigDecimal(0.0)) {
            // With no positive budget, both bars are reset and all remaining fields get default
            // texts and colors.
            binding.circleBar.setProgress(0f)
            binding.progressToday.setProgress(0f)
            binding.tvRemainAmount.setAmountText(StringDecoder.decode(""))
            binding.tvRemainLabel.setText(StringDecoder.decode(""))
            binding.tvAvgAvailable.setAmountText(StringDecoder.decode(""))
            binding.tvTodayRemainAmount.setAmountText(StringDecoder.decode(""))
            binding.tvRemainLabel.setTextColor(Color.parseColor(StringDecoder.decode("")))
            binding.tvRemainAmount.setTextColor(Color.parseColor(StringDecoder.decode("")))
        } else {
            // 预算不为 0，计算预算剩余占比
            binding.circleBar.setProgress(1f - totalExpense.divide(totalBudget, 2, RoundingMode.HALF_UP).toFloat())
            // Negative when spending exceeds the budget; only its absolute value is shown at the
            // end, so the label and color carry the sign.
            val remain = totalBudget.subtract(totalExpense)
            // Overspent: the label and colors switch and the today bar gets -1f, the value used
            // here whenever there is no today figure.
            if (remain < BigDecimal(0.0)) {
                // 支出超出当前预算的情况
                binding.tvRemainLabel.setText(StringDecoder.decode(""))
                binding.tvAvgAvailable.setAmountText(StringDecoder.decode(""))
                binding.tvRemainLabel.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvRemainAmount.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvTodayRemainAmount.setAmountText(StringDecoder.decode(""))
                // -1f is set for every state without a today figure: overspent, per-day overspent,
                // or a period other than the current one.
                binding.progressToday.setProgress(-1f)
            } else {
                // 预算剩余不超出支出范围以内的情况
                binding.tvRemainLabel.setText(StringDecoder.decode(""))
                binding.tvRemainLabel.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvRemainAmount.setTextColor(Color.parseColor(StringDecoder.decode("")))
                // Per-day figures are computed only for the period that contains today.
                if (isCurrentPeriod) {
                    // 当前月份的日期计算
                    val remainingDays : Int = DateRangeHelper.daysBetween(
                        DateUtils2.endOfDay(Calendar.getInstance().getTime()),
                        CalendarUtils.getPeriodEndMillis(date)
                    )
                    // Values of 0 or 1 both become 1, so the division below never divides by zero.
                    val daysLeftNum = if (remainingDays <= 1) 1 else remainingDays // 避免除以 0
                    // 本周期剩余预算
                    val amountRemaining =
                        totalBudget.subtract(spentAmount)
                    // Uses spending before today, so today's expense is not taken out here; it is
                    // subtracted per day below instead.
                    if (amountRemaining < BigDecimal(0.0)) {
                        // 本周期剩余可用为负数
                        binding.tvAvgAvailable.setAmountText(StringDecoder.decode(""))
                        binding.progressToday.setProgress(-1f)
                    } else {
                        // 计算当前周期剩余可用（剩余预算/剩余天数）
                        val dailyAvailable =
                            amountRemaining.divide(
                                BigDecimal(daysLeftNum),
                                2,
                                RoundingMode.HALF_UP
                            )
                        // Example: budget 3000, spentAmount 1000, 20 days left give dailyAvailable
                        // 100.00; today's expense 30 gives progress 70/100 = 0.70 and today's
                        // remainder 70.00. When today's expense is 100 or more, this branch is
                        // skipped and today counts as overspent.
                        if (dailyAvailable.subtract(budgetAmount) > BigDecimal(0)) {
                            // 计算当日剩余可用进度
                            val todayProgress =
                                dailyAvailable.subtract(budgetAmount).divide(dailyAvailable, 2, RoundingMode.HALF_UP)
                            // Fraction of today's allowance still unspent, rounded to two
                            // decimals.
                            binding.progressToday.setProgress(todayProgress.toFloat())
                            // 计算当日剩余可用钱数
                            val todayRemain =
                                dailyAvailable.subtract(budgetAmount)
                            // Shows what can still be spent today within the per-day allowance.
                            binding.tvTodayRemainAmount.setAmountText(amountFormat.format(todayRemain))
                        } else {
                            // 本日超支
                            binding.progressToday.setProgress(-1f)
                            binding.tvTodayRemainAmount.setAmountText(StringDecoder.decode(""))
                        }
                        // Set in both the under-limit and the overspent-today case.
                        binding.tvAvgAvailable.setAmountText(amountFormat.format(dailyAvailable))
                    }
                } else {
                    // 已结束或未开始的账单周期
                    binding.progressToday.setProgress(-1f)
                    // Past or future periods show only default texts, no per-day figures.
                    binding.tvAvgAvailable.setAmountText(StringDecoder.decode(""))
                    binding.tvTodayRemainAmount.setAmountText(StringDecoder.decode(""))
                }
            }
            // 预算剩余为正数 / 负数时展示
            binding.tvRemainAmount.setAmountText(amountFormat.format(remain.abs()))
        }
    }

    /**
     * Three independent requests for the same period string; each result arrives through its own
     * LiveData observer in initData.
     */
    private fun loadMonth(month: String) {
        viewModel.loadCurrentBudget(month)
        viewModel.loadCategoryBudget(month)
        viewModel.loadMonthExpense(month)
    }

    /**
     * 添加分类预算入口
     */
    private fun showAddCategoryBudgetDialog() {
        // 埋点
        AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
        // Without an attached activity no dialog can be built.
        val act = activity
        if (act == null) {
            return
        }
        // A finishing or destroyed activity cannot show a window.
        if (act.isDestroyed || act.isFinishing) {
            return
        }
        // 在添加分类预算之前，需要先添加本月预算
        if (!hasBudget) {
            // A period budget must exist before category budgets can be added.
            showToast(StringDecoder.decode(""))
            return
        }
        // 正在展示则不再弹出
        if (addCategoryBudgetDialog != null && (addCategoryBudgetDialog as AddCategoryBudgetDialog).isShowing()) {
            // Prevents stacking a second copy over a visible one.
            return
        }
        // 添加分类预算
        addCategoryBudgetDialog =
            AddCategoryBudgetDialog(activity as AppCompatActivity, date, budgetItems)
        (addCategoryBudgetDialog as AddCategoryBudgetDialog).show()
    }


    /**
     * Opens the amount entry dialog, prefilled with originValue for the given category, or for the
     * total budget when the category is null.
     */
    private fun showEnterBudgetAmountDialog(originValue: String, budgetItem: CategoryEntity?) {
        val act = activity
        if (act == null) {
            return
        }
        if (act.isDestroyed || act.isFinishing) {
            return
        }
        // Already visible: the new request is ignored, and the open dialog keeps its original
        // values.
        if (enterBudgetAmountDialog != null && (enterBudgetAmountDialog as EnterBudgetAmountDialog).isShowing()) {
            return
        }
        // Built once, then reused until its dismiss listener clears it.
        if (enterBudgetAmountDialog == null) {
            activity?.let {
                enterBudgetAmountDialog = EnterBudgetAmountDialog(it as AppCompatActivity)
                (enterBudgetAmountDialog as EnterBudgetAmountDialog).setOnDismissListener(
                    DialogInterface.OnDismissListener { dialog: DialogInterface? -> enterBudgetAmountDialog = null })
            }
        }
        // The current `date` is passed, so the entry applies to the selected period.
        enterBudgetAmountDialog?.open(originValue, budgetItem, date)
    }

    /**
     * The dialog is built only when none exists, so its budgetId, amount and category come from
     * the tap that created it.
     */
    private fun showShopDialog(budgetId: Long?, amount: String, category: CategoryEntity) {
        if (shopOperationDialog == null) {
            activity?.let {
                shopOperationDialog =
                    ShopOperationDialog(requireContext(), it as AppCompatActivity, budgetId,category) { type ->
                        if (type == FileTypeConstants.type1) {
                            // type1 edits the category's amount, starting from the formatted
                            // amount text.
                            showEnterBudgetAmountDialog(amount, category)
                        } else if (type == FileTypeConstants.type3) {
                            // Logs the category and the period bounds before navigating.
                            LogUtils2.log(
                                StringDecoder.decode(""),
                                StringDecoder.decode("") + category.categoryId + StringDecoder.decode("") + category.categoryType + StringDecoder.decode("") + DateUtils2.formatMillis(CalendarUtils.getPeriodStartMillis(date), StringDecoder.decode(""))+ StringDecoder.decode("") + DateUtils2.formatMillis(CalendarUtils.getPeriodEndMillis(date), StringDecoder.decode(""))
                            )
                            // Opens the route with category name, period start and end millis,
                            // category id and type as extras.
                            ARouter.getInstance()
                                .build(StringDecoder.decode(""))
                                .withString(
                                    StringDecoder.decode(""),
                                    category.name
                                )
                                .withLong(
                                    StringDecoder.decode(""),
                                    CalendarUtils.getPeriodStartMillis(date)
                                )
                                .withLong(
                                    StringDecoder.decode(""),
                                    CalendarUtils.getPeriodEndMillis(date)
                                )
                                .withLong(
                                    StringDecoder.decode(""), category.categoryId
                                )
                                .withInt(
                                    StringDecoder.decode(""),
                                    category.categoryType
                                )
                                .navigation()
                        }
                        // Cleared after any action type, so the next item tap creates a fresh
                        // dialog.
                        shopOperationDialog = null
                    }
            }
        }
        // Null only when the fragment has no activity, in which case nothing is shown.
        shopOperationDialog?.show()

    }

    /**
     * budgetItem defaults to null, which makes the amount dialog edit the total budget.
     */
    private fun showBudgetOperationDialog(originValue: String, budgetItem: CategoryEntity? = null) {
        if (budgetOperationDialog == null) {
            activity?.let {
                // The month string is taken from `date` at construction time.
                val monthStr = DateUtils2.formatDate(this.date, StringDecoder.decode(""))
                budgetOperationDialog = BudgetOperationDialog(it as AppCompatActivity, monthStr) { type ->
                    if (type == FileTypeConstants.type1) {
                        // 编辑预算
                        AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                        // type1 starts the edit from the shown budget text; other types only clear
                        // the dialog reference.
                        showEnterBudgetAmountDialog(originValue, budgetItem)
                    }
                    // Cleared for every type, so the next group tap builds a new dialog with the
                    // then-current month.
                    budgetOperationDialog = null
                }
            }
        }
        // Null only when the fragment has no activity.
        budgetOperationDialog?.show()
    }

    private fun initRecyclerView() {
        // The add button is handled by onClick through this fragment.
        binding.llAdd.setOnClickListener(this)

        binding.rvBudget.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        binding.rvBudget.setAdapter(adapter)
        // Each tap builds a CategoryEntity from the list row at that position: type fixed to the
        // expense type, null name and icon fields replaced by default texts, and the current time
        // as timestamp.
        adapter.itemClickListener = UnaryFunction { position: Int ->
            this.showShopDialog(
                budgetItems.get(position).budgetId,
                amountFormat.format(budgetItems.get(position).amount),
                CategoryEntity(
                    null,
                    null,
                    budgetItems.get(position).categoryId,
                    null,
                    BillCategoryType.INSTANCE.expenseType,
                    false,
                    budgetItems.get(position).isDefault,
                    budgetItems.get(position).categoryName ?: StringDecoder.decode(""),
                    budgetItems.get(position).categoryIcon ?: StringDecoder.decode(""),
                    budgetItems.get(position).categoryIconBg ?: StringDecoder.decode(""),
                    System.currentTimeMillis(),
                ),
            )
        }
    }

    /**
     * Dismisses the two dialogs this fragment keeps open across calls before the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        enterBudgetAmountDialog?.dismiss()
        addCategoryBudgetDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Only ll_add is handled; other views passed here are ignored.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.ll_add) {
            // Logged-out users get the same toast and login dialog as in the budget group click.
            if (AccountSession.getToken().isEmpty()) {
                showToast(StringDecoder.decode(""))
                AnalyticsReporter.setReferrer(StringDecoder.decode(""))
                DialogLauncher.showDialog(this.childFragmentManager)
            } else {
                // canUseFeature gets the budget type and the current row count; true opens the
                // SceneNavigator scene, false opens the add dialog.
                if (MemberManager.canUseFeature(
                        AppConfigBean.budgetType,
                        budgetItems.size
                    )
                ) {
                    SceneNavigator.launchSceneSimple(requireContext(), 1, AppConfigBean.budgetType)
                } else {
                    showAddCategoryBudgetDialog()
                }
            }
        }
    }

    /**
     * binding needs a created view; the check skips the ad resume when onResume runs without one.
     */
    override fun onResume() {
        super.onResume()
        if (view != null) {
            binding.customAd.onResume()
        }
    }
}
