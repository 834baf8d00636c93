/*
 * Screen for creating a recurring bill, or editing one when periodDetail arrives through the
 * router. In edit mode each init method, called from initView, prefills its row from periodDetail,
 * and initData asks the view model for the stored book, category and asset, whose observers fill
 * the matching fields. Picker dialogs, reached through ARouter providers, write their choices back
 * into those fields. saveBill checks them, builds a RecurringBill and hands it to the view model;
 * the add and delete observers then end the screen with RESULT_OK.
 */
package com.xm.bk.bill.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.tools.base.utils.ext.decimalFormat
import com.tools.base.utils.ext.showToast
import com.xm.bk.bill.databinding.ActivityAddPeriodBillBinding
import com.xm.bk.bill.ui.dialog.PeriodDialog
import com.xm.bk.bill.ui.viewmodel.PeriodBillViewModel
import com.xm.bk.common.scenesdk.SceneNavigator
import com.xm.bk.common.services.AssetPickerProvider
import com.xm.bk.common.services.CategoryProvider
import com.xm.bk.common.services.ItemPickerProvider
import com.xm.bk.common.ui.widgets.PickerDialogHelper
import com.xm.bk.model.MemberManager
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.bean.PeriodDetailBean
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bookkeeping.model.db.entity.BookEntity
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.xm.bookkeeping.model.db.entity.LabelEntity
import com.xm.bookkeeping.model.db.entity.RecurringBill
import com.xm.bk.model.net.bean.AppConfigBean
import com.obraren.tool.utils.DateUtils
import unnamed.AnalyticsReporter
import unnamed.BillCategoryType
import unnamed.CategoryTextHelper
import unnamed.DateLabelFormatter
import unnamed.RecurrenceRule
import unnamed.formatDate
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

@Route(path = "/bill/addPeriod")
class AddPeriodBillActivity : BKBaseActivity<ActivityAddPeriodBillBinding>() {

    private val viewModel: PeriodBillViewModel by viewModels()

    /**
     * Set by the category picker or by the edit-mode category query; saveBill refuses to save
     * while it is null.
     */
    private var category: CategoryEntity? = null
    /**
     * Set by the book picker and by the current-book observer; picking a different book clears
     * category.
     */
    private var book: BookEntity? = null
    /**
     * Stays null unless picked or loaded, in which case saveBill saves asset id 1.
     */
    private var asset: AssetEntity? = null
    private var label: LabelEntity? = null
    /**
     * Tells saveBill to take the label id from label, even when that is null, instead of keeping
     * periodDetail's stored label id.
     */
    private var labelPicked = false

    /**
     * Default rule with a frequency count of 1, replaced by the period dialog or by the edited
     * bill's stored rule.
     */
    private var repeatConfig: RecurrenceRule = RecurrenceRule(
        StringDecoder.decode(""),
        1,
        StringDecoder.decode(""),
        DateLabelFormatter.translateTokens(false, StringDecoder.decode("")),
        false
    )
    private var startDate: Date
    private var endDate: Date
    /**
     * While true, endDate is ignored and the bill is saved with endDate -1.
     */
    private var forever = true

    /**
     * A non-null value means edit mode: it shows the delete button and prefills every row.
     */
    @JvmField
    @Autowired
    var periodDetail: PeriodDetailBean? = null

    /**
     * Truncates the current time to local midnight, so a bill whose start is never picked starts
     * today at 00:00:00.000.
     */
    init {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        startDate = calendar.time

        endDate = Date()
    }

    override fun initData() {
        initViewModelObservers()
    }

    /**
     * The period dialog receives the current start time in milliseconds; in edit mode the stored
     * rule is restored into repeatConfig before any tap.
     */
    private fun initRepeat() {
        binding.periodLayout.setOnClickListener {
            PeriodDialog.showDialog(supportFragmentManager, startDate.time, false, StringDecoder.decode("")) { item ->
                repeatConfig = item
                binding.periodText.text = repeatConfig.timeDesc
            }
        }

        periodDetail?.let {
            repeatConfig = RecurrenceRule(it.freq, it.freqNum, it.byDay, it.timeDesc, it.isCustomPeriod)
            binding.periodText.text = repeatConfig.timeDesc
        }
    }

    private fun initLabel() {
        binding.labelLayout.setOnClickListener {
            if (MemberManager.canUseFeature(AppConfigBean.labelType)) {
                SceneNavigator.launchScene(this, 1, AppConfigBean.labelType, StringDecoder.decode(""))
                return@setOnClickListener
            }
            // The label dialog needs a category type, so it only opens once a category is chosen
            // or the edited bill has one.
            if (category == null && periodDetail?.categoryId == null) {
                showToast(StringDecoder.decode(""))
                return@setOnClickListener
            }

            val categoryPicker = ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .navigation() as? CategoryProvider

            // Preselection falls back from the picked label to the stored one, then to -1 when
            // neither exists.
            val labelId = label?.labelId ?: periodDetail?.labelId ?: -1

            val categoryType = category?.categoryType ?: periodDetail?.categoryType ?: BillCategoryType.DEFAULT.code

            categoryPicker?.showLabelDialog(
                supportFragmentManager,
                categoryType,
                labelId
            ) {
                // A null result keeps the previous label. Example: editing a bill with stored
                // label 5, label is still null, so a null pick leaves it null, clears the text,
                // and saveBill saves labelId null because labelPicked is now true.
                labelPicked = true
                if (it != null) {
                    label = it
                }
                if (label != null) {
                    binding.labelText.text = label!!.name
                } else {
                    binding.labelText.text = ""
                }
            }
        }

        periodDetail?.let {
            binding.labelText.text = it.labelName

        }
    }


    /**
     * Opening the dialog needs a book or an edited bill; the book id falls back from book to
     * periodDetail to 1.
     */
    private fun initCategory() {
        binding.categoryLayout.setOnClickListener {
            if (book == null && periodDetail == null) {
                showToast(StringDecoder.decode(""))
                return@setOnClickListener
            }

            val categoryPicker = ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .navigation() as? CategoryProvider

            // The preselected id is the edited bill's category, or -1 when creating, whatever
            // category has been picked since.
            val categoryId = periodDetail?.categoryId ?: -1

            categoryPicker?.showCategoryDialog(
                supportFragmentManager,
                book?.bookId ?: periodDetail?.bookId ?: 1,
                categoryId
            ) {
                // A null pick keeps the current category, and the text is shown or cleared from
                // whatever category then holds.
                if (it != null) {
                    category = it
                }
                if (category != null) {
                    binding.categoryText.text = category!!.name
                } else {
                    binding.categoryText.text = ""
                }
            }
        }

        periodDetail?.let {
            binding.categoryText.text =
                CategoryTextHelper.joinLabels(it.categoryName, it.categoryParentName)
        }
    }

    /**
     * Start dates are moved to 00:00:00.000 and end dates to 23:59:59.999, so picking the same day
     * for both gives startDate.after(endDate) false and passes saveBill's range check.
     */
    private fun initDate() {
        binding.startDateLayout.setOnClickListener {
            PickerDialogHelper.showDatePicker(this) { selectedDate, _ ->
                val calendar = Calendar.getInstance()
                calendar.time = selectedDate
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                startDate = calendar.time
                // Today gets a fixed label instead of a formatted date.
                if (DateUtils.isSameDay(startDate.time, Date().time)) {
                    binding.startDateText.text = StringDecoder.decode("")
                } else {
                    binding.startDateText.text = startDate.formatDate(StringDecoder.decode(""))
                }
            }
        }

        binding.endDateLayout.setOnClickListener {
            // endDate is taken from selectedDate even when isForever is true, but saveBill does
            // not read it while forever stays true.
            PickerDialogHelper.showDatePicker(this, showNeverEnd = true) { selectedDate, isForever ->
                val calendar = Calendar.getInstance()
                calendar.time = selectedDate
                calendar.set(Calendar.HOUR_OF_DAY, 23)
                calendar.set(Calendar.MINUTE, 59)
                calendar.set(Calendar.SECOND, 59)
                calendar.set(Calendar.MILLISECOND, 999)
                endDate = calendar.time
                forever = isForever

                if (forever) {
                    binding.endDateText.text = StringDecoder.decode("")
                } else {
                    if (DateUtils.isSameDay(endDate.time, Date().time)) {
                        binding.endDateText.text = StringDecoder.decode("")
                    } else {
                        binding.endDateText.text = endDate.formatDate(StringDecoder.decode(""))
                    }
                }
            }
        }

        // Stored millisecond values are used as they are, without moving them to the start or end
        // of the day.
        periodDetail?.let {
            startDate = Date(it.startDate)
            endDate = Date(it.endDate)

            if (DateUtils.isSameDay(startDate.time, Date().time)) {
                binding.startDateText.text = StringDecoder.decode("")
            } else {
                binding.startDateText.text = startDate.formatDate(StringDecoder.decode(""))
            }

            // -1 is the no-end marker that saveBill writes; endDate then holds Date(-1), which
            // saveBill skips while forever stays true.
            forever = it.endDate == -1L

            if (forever) {
                binding.endDateText.text = StringDecoder.decode("")
            } else {
                if (DateUtils.isSameDay(endDate.time, Date().time)) {
                    binding.endDateText.text = StringDecoder.decode("")
                } else {
                    binding.endDateText.text = endDate.formatDate(StringDecoder.decode(""))
                }
            }
        }
    }

    /**
     * The category dialog is called with the book id, so switching to a different book clears
     * category; saveBill then refuses to save until a new one is picked. A null pick changes
     * nothing.
     */
    private fun initBook() {
        binding.bookLayout.setOnClickListener {
            val itemPicker = ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .navigation() as? ItemPickerProvider

            itemPicker?.showTransferPicker(
                supportFragmentManager,
                book?.bookId
            ) { item ->
                if (item != null) {
                    if (item.bookId != book?.bookId) {
                        this.category = null
                        binding.categoryText.text = ""
                    }
                    this.book = item
                    binding.bookText.text = item.name
                }
            }
        }

        periodDetail?.let {
            binding.bookText.text = it.bookName
        }
    }

    /**
     * A picked asset is stored only when its assetType is not -1, yet its name is shown in both
     * cases; with -1 saveBill keeps the earlier asset or falls back to asset id 1.
     */
    private fun initAsset() {
        binding.assetLayout.setOnClickListener {

            val assetPicker = ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .navigation() as? AssetPickerProvider

            assetPicker?.showSingleAssetPicker(this) {
                if (it != null) {
                    if (it.assetType != -1) {
                        this.asset = it
                    }
                    binding.assetText.text = it.name
                }
            }
        }


        periodDetail?.let {
            // assetName may be null, so the name of the asset already chosen is used instead.
            binding.assetText.text = it.assetName ?: asset?.name
        }
    }

    /**
     * Checks run in order: date range only when an end date is set, then category, then a
     * non-empty amount. The amount text is only checked for emptiness, so BigDecimal throws
     * NumberFormatException for text it cannot parse.
     */
    private fun saveBill() {
        if (!forever && startDate.after(endDate)) {
            showToast(StringDecoder.decode(""))
            return
        }
        if (category == null) {
            showToast(StringDecoder.decode(""))
            return
        }

        val amount = binding.amountEditText.text.toString().trim()

        if (amount.isEmpty()) {
            showToast(StringDecoder.decode(""))
            return
        }

        val desc = binding.descEditText.text.toString().trim()

        // Reads the field once, so the bill and the analytics event use the same rule.
        val repeatConfig = repeatConfig

        // Unchosen values fall back to book id 1, asset id 1, category type 0 and category id -1;
        // forever saves endDate as -1.
        val recurringBill = RecurringBill(
            freq = repeatConfig.freq,
            freqNum = repeatConfig.freqNum,
            byDay = repeatConfig.byDay,
            timeDesc = repeatConfig.timeDesc,
            isOpen = true,
            isCustomPeriod = repeatConfig.isCustom,
            startDate = startDate.time,
            endDate = if (forever) -1 else endDate.time,
            userId = AccountSession.getUserId(),
            bookId = book?.bookId ?: 1,
            categoryType = category?.categoryType ?: 0,
            categoryId = category?.categoryId ?: -1L,
            categoryParentId = category?.categoryParentId,
            assetId = asset?.assetId ?: 1,
            amount = BigDecimal(amount),
            desc = desc,
            labelId = if (labelPicked) label?.labelId else periodDetail?.labelId
        )

        // Edit mode copies the edited bill's id and lastBillTime onto the new object, which is
        // built without them.
        periodDetail?.let {
            recurringBill.recurringId = it.id
            recurringBill.lastBillTime = it.lastBillTime
        }

        viewModel.addPeriod(recurringBill)

        // Reported as soon as addPeriod is called, before any add result arrives.
        AnalyticsReporter.reportEvent(
            StringDecoder.decode(""),
            labels = listOf(repeatConfig.timeDesc, category?.name ?: ""),
            values = listOf(amount.toFloat())
        )
    }

    private fun initViewModelObservers() {
        // When creating, the value from AccountSession.getSyncTime() is passed to the book query.
        viewModel.queryCurrentBook(periodDetail?.bookId ?: AccountSession.getSyncTime())

        // In edit mode this replaces the book name that initBook set from periodDetail.
        viewModel.getCurrentBook().observe(this) {
            book = it
            binding.bookText.text = it?.name
        }

        // Only non-null stored ids are queried; their observers fill category and asset, so an
        // edit can be saved without reopening the pickers.
        periodDetail?.let {
            it.categoryId?.let(viewModel::queryCurrentCategory)
            it.assetId?.let(viewModel::queryCurrentAsset)
        }

        // Only the field is updated; the text stays as initCategory set it from periodDetail.
        viewModel.getCategory().observe(this) {
            category = it
        }

        viewModel.getAsset().observe(this) {
            asset = it
        }

        // Any emission counts as success: toast, RESULT_OK and finish.
        viewModel.getAddResult().observe(this) {
            showToast(StringDecoder.decode(""))
            setResult(RESULT_OK)
            finish()
        }

        // The boolean extra set to true lets the caller tell a deletion apart from a save, since
        // both return RESULT_OK.
        viewModel.getDeleteResult().observe(this) {
            showToast(StringDecoder.decode(""))
            val intent = Intent()
            intent.putExtra(StringDecoder.decode(""), true)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * The init calls read periodDetail, so it must be injected before initView runs.
     */
    override fun initView() {
        binding.titleBar.back.setOnClickListener {
            onBackPressed()
        }
        binding.titleBar.title.text = StringDecoder.decode("")

        initCategory()
        initAsset()
        initDate()
        initBook()
        initRepeat()
        initLabel()

        // Create mode hides delete and pins save to both parent edges, which centres it
        // horizontally.
        if (periodDetail == null) {
            binding.deleteText.visibility = View.GONE
            val params = binding.saveText.layoutParams as ConstraintLayout.LayoutParams
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            binding.saveText.layoutParams = params
        } else {
            binding.deleteText.visibility = View.VISIBLE
            // Edit mode prefills amount, formatted with decimalFormat, and the description.
            binding.amountEditText.setText(decimalFormat.format(periodDetail!!.amount))
            binding.descEditText.setText(periodDetail!!.desc)
        }

        // The view stays unclickable for a second after a tap to ignore repeated taps
        val deleteView: View = binding.deleteText
        // Only reachable in edit mode, since the view is GONE otherwise, so periodDetail is
        // non-null here.
        deleteView.setOnClickListener {
            deleteView.isClickable = false
            viewModel.deletePeriod(periodDetail!!.id)
            deleteView.postDelayed({ deleteView.isClickable = true }, 1000L)
        }

        val saveView: View = binding.saveText
        // The same one-second guard applies, and it is lifted even when saveBill stops at a
        // validation toast.
        saveView.setOnClickListener {
            saveView.isClickable = false
            saveBill()
            saveView.postDelayed({ saveView.isClickable = true }, 1000L)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityAddPeriodBillBinding {
        return ActivityAddPeriodBillBinding.inflate(inflater)
    }
}
