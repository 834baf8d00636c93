/*
 * The fragment records a new bill or edits an existing one, with its inputs taken from arguments
 * built by newInstance: the bill type, an optional existing bill, asset, template, source info and
 * book id. initView adds the category child fragment, wires the number keyboard and the click
 * handlers, while initData prefills the fields and subscribes to the view model's LiveData.
 * Keyboard keys lead to saveBill, which validates the input, builds a Bill2 and asks the view
 * model to add or edit it. The view model's save result reaches onSaveResult, which reports
 * statistics, may open a permission guide, and then calls finishWithResult. The keepOpen field
 * carries the choice made in saveBill over to finishWithResult, which either clears the amount for
 * another entry or closes the activity.
 */
package com.xm.bk.bill.ui.fragment

import android.app.Activity
import android.inputmethodservice.Keyboard
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.permissionx.guolindev.PermissionX
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.decimalFormat
import com.tools.base.utils.ext.setGone
import com.tools.base.utils.ext.setInvisible
import com.tools.base.utils.ext.setVisible
import com.tools.base.utils.ext.showToast
import com.xm.bk.bill.R
import com.xm.bk.bill.databinding.FragmentAddBillBinding
import com.xm.bk.bill.ui.dialog.LabelGuideDialog
import com.xm.bk.bill.ui.keyboard.NumberKeyboardHelper
import com.xm.bk.bill.ui.viewmodel.BillViewModel
import com.xm.bk.common.services.AssetPickerProvider
import com.xm.bk.common.services.CategoryProvider
import com.xm.bk.common.services.UserDialogProvider
import com.xm.bk.common.ui.dialog.CalendarDialog
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.bean.BillDetailBean
import com.xm.bk.model.db.bean.TemplateDetailBean
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bookkeeping.model.db.entity.Bill2
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.xm.bookkeeping.model.db.entity.LabelEntity
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.DateUtils
import com.obraren.tool.utils.LogUtils2
import com.obraren.tool.utils.SpUtils
import com.obraren.tool.utils.permission.PermissionGuideActivity
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Date
import unnamed.AnalyticsReporter
import unnamed.BillCategoryType
import unnamed.DateUtils2
import unnamed.IconResolver
import com.obraren.tool.utils.SwitchUtils
import unnamed.SoftKeyboardHelper
import unnamed.WidgetSizes

/**
 * 记一笔页面
 */
class AddBillFragment : AbstractFragment<FragmentAddBillBinding>() {
    /**
     * Holds the child fragment returned by CategoryProvider; it stays null when the router service
     * is not a CategoryProvider, and then no fragment is added.
     */
    private var categoryFragment: Fragment? = null

    /**
     * When non-null the screen is in edit mode: saveBill keeps this bill's ids, creation time,
     * period and import id and calls editBill. onSaveResult sets it back to null, so a later save
     * on the same screen adds a new bill.
     */
    private var billDetail: BillDetailBean? = null

    /**
     * Prefills the note, amount, asset, label and initial category; saveBill only sees it through
     * the asset built from it in initData.
     */
    private var template: TemplateDetailBean? = null
    /**
     * Set only by the category fragment's callback; saveBill refuses to save while it is null, and
     * the keyboard is hidden while it is null.
     */
    private var category: CategoryEntity? = null

    /**
     * Written by saveBill just before the view model call and read by finishWithResult once the
     * save result arrives.
     */
    private var keepOpen = false


    /**
     * The last bill built by saveBill; onSaveResult reads it to send statistics for new bills.
     */
    private var billEntity: Bill2? = null

    /**
     * The chosen account can come from the arguments, the template, the picker or stored JSON;
     * when it is null, saveBill falls back to asset id 1, or to the existing bill's asset when
     * editing.
     */
    private var asset: AssetEntity? = null
    /**
     * Combined with billType to tag the category child fragment, so showCategoryFragment can find
     * and remove the one added earlier.
     */
    private val tagPrefix = StringDecoder.decode("")

    /**
     * 账单类型
     */
    private var billType = BillCategoryType.getExpenseType()

    /**
     * 账单日期
     */
    private var billDate = Date()

    private val viewModel: BillViewModel by viewModels()

    /**
     * Passed, together with sourceId, to the page events and to the bill statistics.
     */
    private var sourcePage: String = ""

    private var sourceId: String = ""
    /**
     * Used for new bills and for the category fragment; an argument overrides it only when
     * newInstance was given a non-null book id.
     */
    private var bookId: Long = AccountSession.getSyncTime()
    /**
     * Argument keys must match the ones written in newInstance; getInt returns 0 for billType when
     * its key is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            billType = args.getInt(StringDecoder.decode(""))
            // Serializable extras are read only when their key is present, so the fields for
            // absent entries stay null.
            if (args.containsKey(StringDecoder.decode(""))) {
                billDetail = args.getSerializable(StringDecoder.decode("")) as BillDetailBean?
            }
            if (args.containsKey(StringDecoder.decode(""))) {
                asset = args.getSerializable(StringDecoder.decode("")) as AssetEntity?
            }
            if (args.containsKey(StringDecoder.decode(""))) {
                template = args.getSerializable(StringDecoder.decode("")) as TemplateDetailBean?
            }
            sourcePage = args.getString(StringDecoder.decode(""), "")
            sourceId = args.getString(StringDecoder.decode(""), "")
            // The default is kept when the key is absent, which happens when newInstance received
            // a null bookId.
            bookId = args.getLong(StringDecoder.decode(""), AccountSession.getSyncTime())
        }
    }

    /**
     * Checks run in order: empty, not positive, no category, and an expense larger than a
     * balance-checked asset. Each failing check shows a toast and returns before the keyboard is
     * hidden or anything is saved.
     */
    private fun saveBill(amount: String, keepOpen: Boolean) {
        LogUtils2.d(
            StringDecoder.decode(""),
            StringDecoder.decode("") + amount
        )
        // Must come before any BigDecimal parsing, because BigDecimal("") throws
        // NumberFormatException.
        if (amount.isEmpty()) {
            showToast(StringDecoder.decode(""))
            return
        }
        // compareTo ignores scale, so "0.00" counts as zero and is rejected like "0".
        if (BigDecimal(amount).compareTo(BigDecimal(0.0)) <= 0) {
            showToast(StringDecoder.decode(""))
            return
        }

        if (this.category == null) {
            showToast(StringDecoder.decode(""))
            return
        }
        // Applies only to expense bills whose asset type equals
        // WidgetSizes.getBalanceCheckedType(). A null asset amount counts as 0, so any positive
        // amount is rejected; for example, 12.5 against a balance of 10 shows a toast.
        if (this.billType == BillCategoryType.getExpenseType() && asset != null && asset!!.assetType == WidgetSizes.getBalanceCheckedType()) {
            if (BigDecimal(amount) > (asset?.amount ?: BigDecimal(0))) {
                showToast(StringDecoder.decode(""))
                return
            }
        }
        // The keyboard is hidden only when the screen will close; with keepOpen it stays up for
        // the next entry.
        if (!keepOpen) {
            binding.keyboardLayout.setVisibility(View.GONE)
        }
        val labelContainer = binding.labelContainer
        labelContainer.setInvisible()
        // The edit branch keeps the user, book, client bill id, creation time, period and import
        // id, and stamps the update time with now. The asset falls back from the chosen asset to
        // the bill's asset and then to 1.
        if (billDetail != null) {
            val assetId = asset?.assetId ?: billDetail?.assetId ?: 1L
            billEntity = Bill2(
                billDetail!!.userId,
                billDetail!!.booksId,
                billDetail!!.clientBillId,
                null,
                billType,
                category!!.categoryId,
                category!!.categoryParentId,
                assetId,
                billDate.getTime(),
                billDetail!!.ctime,
                System.currentTimeMillis(),
                BigDecimal(amount),
                binding.noteInput.getText().toString().trim(),
                false,
                billDetail!!.periodId,
                null,
                null,
                null,
                null,
                billDetail!!.importId
            )
            // Copying the row id makes editBill target the existing row instead of a new one.
            billEntity?.rowId = billDetail!!.id
        } else {
            // The new-bill branch uses the current user, bookId and a fresh id from
            // AccountSession.generateId(). The creation time is now and the update time is null.
            billEntity = Bill2(
                AccountSession.getUserId(),
                bookId,
                AccountSession.generateId(),
                null,
                billType,
                category!!.categoryId,
                category!!.categoryParentId,
                asset?.assetId ?: 1L,
                billDate.getTime(),
                System.currentTimeMillis(), null,
                BigDecimal(amount),
                binding.noteInput.getText().toString().trim(),
                false
            )
        }
        // A label is attached only when one is selected; otherwise labelId keeps whatever the
        // constructor set.
        val labelEntity = binding.labelContainer.getCurrentSelectLabel()
        if (labelEntity != null) {
            billEntity?.labelId = labelEntity.labelId
        }
        // Stored before the view model call so that the save-result callback sees the choice made
        // for this save.
        this.keepOpen = keepOpen
        // editBill also receives the stored amount and asset id from billDetail, alongside the new
        // entity.
        if (billDetail != null) viewModel.editBill(
            billDetail!!.amount,
            billDetail!!.assetId,
            billEntity!!
        ) else viewModel.addBill(billEntity!!)

        // 保存账单备注
        val desc: Editable = binding.noteInput.getText()
        // The trimmed note is stored on every save request; bindEvents reads it back into
        // alternativeText as a suggestion.
        SpUtils.putString(
            StringDecoder.decode(""),
            desc.trim().toString())
    }

    /**
     * 初始化标签
     */
    private fun setupLabelView() {
        // The existing bill's label is applied first and the template's label second, so when both
        // are set the template's label wins.
        if (billDetail != null && billDetail!!.labelId != null) binding.labelContainer.setCurrentSelectLabel(
            billDetail!!.labelId!!
        )
        if (template != null && template?.labelId != null) binding.labelContainer.setCurrentSelectLabel(
            template!!.labelId!!
        )
        binding.labelContainer.setType(billType)
        binding.labelText.setOnClickListener({ v: View -> onLabelClick(v) })
    }

    /**
     * 绑定事件
     */
    private fun bindEvents() {
        // Shows the last stored note as a suggestion; it is empty when nothing was stored.
        binding.alternativeText.setText(
            SpUtils.getString(
                StringDecoder.decode(""),
                ""
            )
        )
        // The observer is tied to this fragment's lifecycle and passes each status to
        // updateCategoryVisibility.
        EventBus.observe(
            StringDecoder.decode(""),
            this,
        ) { status: Int? -> updateCategoryVisibility(status) }
        binding.alternativeLayout.setOnClickListener { v: View -> onNoteClick(v) }
    }

    /**
     * The sign-in dialog is shown only when the service obtained through ARouter implements
     * UserDialogProvider. Both branches set RESULT_OK; with keepOpen, only the amount field is
     * cleared, and the note, date and category stay as they were.
     */
    private fun finishWithResult() {
        val routerService = ARouter.getInstance().build(StringDecoder.decode("")).navigation()
        if (routerService is UserDialogProvider) {
            routerService.showSignInDialog(null, true)
        }

        if (keepOpen) {
            requireActivity().setResult(Activity.RESULT_OK)
            binding.inputField.setText("")
        } else {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    /**
     * 初始化键盘
     */
    private fun initKeyboard() {
        // The third argument tells the helper whether an existing bill is being edited.
        val keypadHelper = NumberKeyboardHelper(requireContext(), binding.keyboardView, billDetail != null)
        keypadHelper.bindEditText(binding.inputField)
        keypadHelper.setListener(object : NumberKeyboardHelper.KeyboardListener {
            // Used for logging only; the amount is read from the field when a save starts.
            override fun onTextChanged(length: Int, text: String?) {
                LogUtils2.d(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + length + StringDecoder.decode("") + text
                )
            }

            // Saves the raw trimmed text as it is, with keepOpen false, so a successful save
            // closes the screen. The event is posted before saving.
            override fun onInvalidInput() {
                AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                val raw = binding.inputField.getText().toString().trim()
                EventBus.post(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                )
                saveBill(raw, false)
            }

            // Strips a trailing operator, rejects empty or non-positive input, evaluates any
            // remaining expression, and saves with keepOpen true.
            override fun onActionKey(primaryCode: Keyboard.Key?) {
                AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                val raw = binding.inputField.getText().toString().trim()
                val length = raw.length
                if (length < 1) {
                    showToast(StringDecoder.decode(""))
                    return
                }
                var amountStr = raw
                // 末尾是运算符时先去掉
                if (raw.indexOf(StringDecoder.decode("")) == raw.length - 1 || raw.indexOf(StringDecoder.decode("")) == raw.length - 1) {
                    amountStr = raw.substring(0, raw.length - 1)
                }
                // The remaining string must parse as a number here, before any expression is
                // evaluated.
                val bigDecimal = BigDecimal(amountStr)
                if (bigDecimal.compareTo(BigDecimal(0.0)) <= 0) {
                    showToast(StringDecoder.decode(""))
                    return
                }
                // Depending on which token the string ends with, it is rewritten, split into
                // numbers and operators, and evaluated by keypadHelper.calculate with the flag set
                // to true or false.
                if (amountStr.endsWith(StringDecoder.decode(""))) {
                    val formula = amountStr.replace(StringDecoder.decode(""), StringDecoder.decode(""))
                    val numbersAndOperators = formula.split(StringDecoder.decode("")).toTypedArray()
                    amountStr = keypadHelper.calculate(numbersAndOperators, true)
                } else if (amountStr.endsWith(StringDecoder.decode(""))) {
                    val formula = amountStr.replace(StringDecoder.decode(""), StringDecoder.decode(""))
                    val numbersAndOperators = formula.split(StringDecoder.decode("")).toTypedArray()
                    amountStr = keypadHelper.calculate(numbersAndOperators, false)
                }
                LogUtils2.d(StringDecoder.decode(""), StringDecoder.decode("") + amountStr)
                EventBus.post(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                )
                // keepOpen is true, so a successful save returns to an empty amount field instead
                // of closing.
                saveBill(amountStr, true)
            }
        })
        binding.dateText.setOnClickListener { v: View -> onDateClick(v) }
    }

    /**
     * 设置账户点击事件
     */
    private fun bindAccountClick() {
        binding.accountText.setOnClickListener { v: View -> onAccountClick(v) }
    }

    /**
     * Copies the suggested note into the note field and moves the cursor to its end.
     */
    private fun onNoteClick(view: View) {
        binding.noteInput.setText(binding.alternativeText.getText())
        binding.noteInput.setSelection(binding.noteInput.getText().length)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * The dialog opens only while the fragment is attached to an activity. Its callback replaces
     * billDate and shows fixed text for today or a formatted date for any other day.
     */
    private fun onDateClick(view: View) {
        AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
        activity?.let { hostActivity ->
            CalendarDialog(hostActivity) { date: Date ->
                billDate = date
                if (DateUtils.isSameDay(billDate.time, Date().time)) {
                    binding.dateText.text = StringDecoder.decode("")
                } else {
                    binding.dateText.text =
                        DateUtils2.formatDate(billDate, StringDecoder.decode(""))
                }
            }.show()
        }
        // Reports the click to the SensorsData auto-tracking helper, as the other click handlers
        // do.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onAccountClick(view: View) {
        AnalyticsReporter
            .trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
        AnalyticsReporter.trackPageEvent(
            sourcePage,
            StringDecoder.decode(""),
            sourceId
        )
        val routerService = ARouter.getInstance().build(StringDecoder.decode("")).navigation()
        // The first lambda only records analytics; the second handles the selected asset.
        if (routerService is AssetPickerProvider) {
            routerService.showSingleAssetPicker(requireActivity() as AppCompatActivity, false,
                {
                    AnalyticsReporter.trackEvent(StringDecoder.decode(""))
                    AnalyticsReporter.trackPageEvent(
                        sourcePage,
                        StringDecoder.decode(""),
                        sourceId
                    )
                },
                { selectedAsset: AssetEntity? ->
                    if (selectedAsset != null) {
                        // A selection with asset type -1 updates the label and icon but leaves
                        // asset and the stored JSON unchanged, so saveBill keeps the previous
                        // asset.
                        if (selectedAsset.assetType != -1) {
                            asset = selectedAsset
                            // This JSON is read back in initData for a new bill that has neither
                            // an asset nor a template.
                            SpUtils.putString(
                                StringDecoder.decode(""),
                                Gson().toJson(asset)
                            )
                        }
                        binding.accountText.text = selectedAsset.name
                        binding.accountIcon.setImageResource(
                            IconResolver.getDrawableId(selectedAsset.icon)
                        )
                    }
                })
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onLabelClick(view: View) {
        AnalyticsReporter.trackPageEvent(
            sourcePage,
            StringDecoder.decode(""),
            sourceId
        )
        // The callback refreshes the label container's visibility once the dialog reports back.
        LabelGuideDialog.showOnce(
            childFragmentManager,
            sourcePage,
            sourceId
        ) { binding.labelContainer.refreshLabelVisibility() }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 动态控制备注提示展示
     */
    private fun updateCategoryVisibility(status: Int?) {
        // The suggestion row shows only when the status is 1 and a stored note exists.
        if (status == 1 && binding.alternativeText.getText().length > 0) {
            binding.alternativeLayout.setVisible()
        } else {
            binding.alternativeLayout.setGone()
        }
    }

    /**
     * Any fragment already tagged for this bill type is removed first, so repeated calls don't
     * stack duplicates; commitNow finishes the removal before the add.
     */
    private fun showCategoryFragment() {
        val f = childFragmentManager.findFragmentByTag(tagPrefix + billType)
        if (f != null) {
            childFragmentManager.beginTransaction().remove(f).commitNowAllowingStateLoss()
        }
        val fragmentService = ARouter.getInstance().build(StringDecoder.decode("")).navigation()
        if (fragmentService is CategoryProvider) {
            categoryFragment = fragmentService.newCategoryFragment(
                bookId,
                billType,
                if (billDetail == null) if (template == null) (-1L) else template!!.categoryId else billDetail!!.categoryId
            ) { category: CategoryEntity? ->
                this.category = category
                // The keyboard is visible only while a category is selected.
                binding.keyboardLayout.visibility = if (this.category == null) View.GONE else View.VISIBLE
            }
        }
        if (categoryFragment != null) {
            childFragmentManager.beginTransaction().add(
                R.id.category_container, categoryFragment!!, tagPrefix + billType
            ).commitNowAllowingStateLoss()
        }
    }

    /**
     * 记账结果
     *
     * @param success
     */
    private fun onSaveResult(success: Boolean?) {
        EventBus.postInt(StringDecoder.decode(""), 1)
        // Statistics are sent only for new bills; the creation time falls back to now, and the
        // amount is sent as a float.
        if (billDetail == null && billEntity != null) {
            AnalyticsReporter.recordSessionStart()
            AnalyticsReporter.sendBillStatistics(
                listOf(
                    billEntity!!.ctime
                        ?: System.currentTimeMillis(), billEntity!!.billDate
                ),
                listOf(billEntity!!.amount.toFloat()),
                billEntity!!.categoryId,
                BillCategoryType.getBillName(billEntity!!.categoryType),
                sourceId,
                billEntity!!.assetId,
                billEntity!!.transferOut,
                billEntity!!.transferIn
            )
        }
        // Cleared so that further saves on a screen kept open create new bills instead of editing
        // again.
        billDetail = null
        EventBus.post(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
        )
        showToast(StringDecoder.decode(""))
        val isShowCloseDialog = SpUtils.getBoolean(
            StringDecoder.decode(""),
            true
        )
        // The guide opens only when the switch is on, the stored flag (default true) is set and
        // the permission is not granted. In that path finishWithResult runs later from
        // onPermissionResult; otherwise it runs right away.
        if (SwitchUtils.isEnabled() && isShowCloseDialog && !PermissionX.isGranted(
                requireContext(),
                StringDecoder.decode("")
            )
        ) {
            PermissionGuideActivity.start(
                requireActivity(),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                { allPermissionGranted, grantedList, deniedList -> onPermissionResult(allPermissionGranted, grantedList, deniedList) },
                StringDecoder.decode("")
            )
        } else {
            finishWithResult()
        }
    }

    /**
     * 标签加载结果
     *
     * @param allLabelList
     */
    private fun onLabelsLoaded(allLabelList: List<LabelEntity>) {
        // Only labels whose type matches billType are kept, copied into a new list.
        binding.labelContainer.setLabels(
            allLabelList.filterTo(ArrayList<LabelEntity>()) { labelEntity: LabelEntity -> labelEntity.labelType == billType }
        )
    }

    private fun onPermissionResult(
        allPermissionGranted: Boolean,
        grantedList: List<String?>?,
        deniedList: List<String?>?,
    ) {
        SpUtils.getBoolean(
            StringDecoder.decode(""),
            false
        )
        // Finishes the same way whether or not the permissions were granted.
        finishWithResult()
    }

    /**
     * Prefill order is the existing bill, then the asset argument's name, then the template, which
     * overrides the note, amount and asset. When none of them is given, the last stored asset is
     * restored.
     */
    override fun initData() {
        if (billDetail != null) {
            //备注
            binding.noteInput.setText(billDetail!!.desc)
            //金额
            binding.inputField.setText(DecimalFormat(StringDecoder.decode("")).format(billDetail!!.amount))
            // Moves the cursor to the end of the prefilled amount.
            binding.inputField.setSelection(binding.inputField.length())
            //日期
            billDate = Date(billDetail!!.billDate)
            if (DateUtils.isSameDay(
                    billDate.time,
                    Date().time
                )
            ) {
                binding.dateText.text = StringDecoder.decode("")
            } else {
                binding.dateText.text =
                    DateUtils2.formatDate(billDate, StringDecoder.decode(""))
            }
            //账户
            if (billDetail!!.assetId != null) {
                if (billDetail!!.assetName != null) binding.accountText.text =
                    billDetail!!.assetName
                if (billDetail!!.assetIcon != null) binding.accountIcon.setImageResource(
                    IconResolver.getDrawableId(billDetail!!.assetIcon!!)
                )
            }
        }
        if (asset != null) {
            // An asset with an empty name shows fixed text instead.
            if (asset!!.name.isEmpty()) {
                binding.accountText.text = StringDecoder.decode("")
            } else {
                binding.accountText.text = asset!!.name
            }
        }
        if (template != null) {
            binding.noteInput.setText(template!!.desc)
            if (template!!.amount != null) binding.inputField.setText(
                decimalFormat.format(
                    template!!.amount
                )
            )
            binding.inputField.setSelection(binding.inputField.length())
            if (template!!.assetId != null) {
                if (template!!.assetName != null) binding.accountText.text =
                    template!!.assetName
                if (template!!.assetIcon != null) binding.accountIcon.setImageResource(
                    IconResolver.getDrawableId(
                        template!!.assetIcon!!
                    )
                )
                // Builds an asset from the template's fields; null fields fall back to type 1, an
                // empty name, amount 0 and a fixed icon.
                asset = AssetEntity(
                    template!!.userId,
                    template!!.assetId,
                    if (template!!.assetType == null) 1 else template!!.assetType!!,
                    if (template!!.assetName == null) "" else template!!.assetName!!,
                    if (template!!.amount == null) BigDecimal(0) else template!!.amount!!,
                    null,
                    if (template!!.assetIcon == null) StringDecoder.decode("") else template!!.assetIcon!!
                )
            }
        }

        if (billDetail == null && asset == null && template == null) {
            val savedAssetJson = SpUtils.readString(
                StringDecoder.decode("")
            )
            // Only non-empty JSON is parsed. The asset is reloaded by id (1 when the id is null),
            // and this is the only path that registers the observer calling showAsset.
            if (savedAssetJson.length > 0) {
                asset = Gson().fromJson(savedAssetJson, AssetEntity::class.java)
                if (asset != null) viewModel.loadAssetById(if (asset!!.assetId == null) 1L else asset!!.assetId!!)
                viewModel.getSelectedAsset().observe(
                    this
                ) { assetEntity: AssetEntity? ->
                    showAsset(
                        assetEntity
                    )
                }
            }
        }

        // Every save result from the view model goes to onSaveResult.
        viewModel.getSaveSucceeded()
            .observe(
                this
            ) { result: Boolean? ->
                onSaveResult(
                    result
                )
            }

        viewModel.getLabelListMutable().observe(
            this
        ) { labelEntities: List<LabelEntity> ->
            onLabelsLoaded(
                labelEntities
            )
        }

        // Starts the label query; results arrive through the observer above and go to
        // onLabelsLoaded.
        viewModel.queryLabelList()
    }

    /**
     * Replaces asset even with null; a null asset shows fixed text and the icon for the fallback
     * key.
     */
    private fun showAsset(assetEntity: AssetEntity?) {
        asset = assetEntity
        binding.accountText.text = assetEntity?.name ?: StringDecoder.decode("")
        binding.accountIcon.setImageResource(
            IconResolver.getDrawableId(
                asset?.icon ?: StringDecoder.decode("")
            )
        )
    }

    /**
     * Attaches the soft-keyboard helper, then builds the category fragment, the number keyboard,
     * the account click, the label view and the note events, in that order.
     */
    override fun initView() {
        SoftKeyboardHelper.attach(this.requireActivity(), binding.hideKeyboardShowLayout)
        showCategoryFragment()
        initKeyboard()
        bindAccountClick()
        setupLabelView()
        bindEvents()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAddBillBinding {
        // The view is inflated without being attached to the container, which the fragment
        // framework does itself.
        return FragmentAddBillBinding.inflate(inflater, container, false)
    }

    /**
     * The keys written here must match those read in onCreate. Null objects are left out, and
     * bookId is stored only when it is non-null, so onCreate keeps its default.
     */
    companion object {
        /**
         * @param categoryType            账单类型
         * @param billDetail              账单详情传这个
         * @param asset                   账户
         * @param template                模板
         * @param sourcePage              来源页
         * @param sourceId                来源id
         * @param bookId                  账本id
         * @return AddBillFragment实例
         */
        @JvmStatic
        fun newInstance(
            categoryType: Int,
            billDetail: BillDetailBean?,
            asset: AssetEntity?,
            template: TemplateDetailBean?,
            sourcePage: String,
            sourceId: String,
            bookId: Long?
        ): AddBillFragment {
            val fragment = AddBillFragment()
            val args = Bundle()
            args.putInt(StringDecoder.decode(""), categoryType)
            if (billDetail != null) args.putSerializable(
                StringDecoder.decode(""),
                billDetail,
            )
            if (asset != null) args.putSerializable(
                StringDecoder.decode(""),
                asset,
            )
            if (template != null) args.putSerializable(
                StringDecoder.decode(""),
                template,
            )
            args.putSerializable(StringDecoder.decode(""), sourcePage)
            args.putSerializable(StringDecoder.decode(""), sourceId)
            if (bookId != null) {
                args.putLong(StringDecoder.decode(""), bookId)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
