/*
 * Records a new transfer between two assets, or edits an existing one, in a form driven by a
 * custom number keyboard. onCreate reads the Bundle built by newInstance. initView wires the
 * keyboard, the account pickers, the fee dialog and the remark strip. initData fills the form from
 * the edited bill and starts observing the view model. The keyboard callbacks lead to saveBill,
 * which checks the input, builds a Bill2 and hands it to BillViewModel; the save result then
 * reaches onSaveSuccess. That method reports analytics and posts events, then either clears the
 * amount for another entry or finishes the activity, choosing by the keepOpen flag that saveBill
 * set.
 */
package com.xm.bk.bill.ui.fragment

import android.app.Activity
import android.inputmethodservice.Keyboard
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.decimalFormat
import com.obraren.tool.base.ext.gone
import com.tools.base.utils.ext.setInvisible
import com.tools.base.utils.ext.showToast
import com.obraren.tool.base.ext.visible
import com.xm.bk.bill.R
import com.xm.bk.bill.databinding.FragmentAddTransferBinding
import com.xm.bk.bill.ui.dialog.TransferFeeDialog
import com.xm.bk.bill.ui.keyboard.NumberKeyboardHelper
import com.xm.bk.bill.ui.viewmodel.BillViewModel
import com.xm.bk.common.services.AssetPickerProvider
import com.xm.bk.common.services.UserDialogProvider
import com.xm.bk.common.ui.dialog.CalendarDialog
import com.xm.bk.model.db.bean.BillDetailBean
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bookkeeping.model.db.entity.Bill2
import com.xm.bookkeeping.model.db.entity.LabelEntity
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.AsyncRunner
import com.obraren.tool.utils.DateUtils
import com.obraren.tool.utils.LogUtils2
import com.obraren.tool.utils.SpUtils
import unnamed.AnalyticsReporter
import unnamed.BillCategoryType
import unnamed.DateUtils2
import unnamed.IconResolver
import unnamed.SoftKeyboardHelper
import unnamed.WidgetSizes
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Date

class AddTransferFragment : AbstractFragment<FragmentAddTransferBinding>() {

    /**
     * Scoped to this fragment; it supplies asset lookups, the label list, the save result and the
     * add and edit calls.
     */
    private val viewModel by viewModels<BillViewModel>()
    /**
     * Replaced from the arguments in onCreate; it filters the labels and becomes the categoryType
     * of every saved bill.
     */
    private var billType = BillCategoryType.defaultType()
    /**
     * Starts at the current time and is changed by the calendar dialog or by the edited bill's
     * date; saveBill stores its millisecond value.
     */
    private var billDate = Date()
    private var sourceName = ""
    private var pageName = ""
    /**
     * Set from the arguments, the picker callback or onAssetUpdated; saveBill refuses to save
     * while it is null.
     */
    private var transferInAsset: AssetEntity? = null
    /**
     * Filled only by the picker callback or by onAssetUpdated in edit mode; saveBill refuses to
     * save while it is null.
     */
    private var transferOutAsset: AssetEntity? = null
    private var bookId: Long? = null
    /** 正在编辑的转账账单（非 null 表示编辑模式，null 表示新增模式） */
    private var editingBill: BillDetailBean? = null
    /**
     * Copied from saveBill's close flag on each save, and read by onSaveSuccess to choose between
     * clearing the form and finishing the activity.
     */
    private var keepOpen = false
    /**
     * Holds the last built bill, so onSaveSuccess can report its fields once the view model
     * finishes saving.
     */
    private var currentBill: Bill2? = null

    companion object {
        /**
         * The bill, the asset and the bookId are written only when non-null, so onCreate must test
         * for their keys or supply defaults.
         */
        @JvmStatic
        fun newInstance(
            type: Int,
            bill: BillDetailBean?,
            assetEntity: AssetEntity?,
            sourceName: String,
            pageName: String,
            bookId: Long?
        ): AddTransferFragment {
            val fragment = AddTransferFragment()
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(""), type)
            bill?.let { bundle.putSerializable(StringDecoder.decode(""), it) }
            assetEntity?.let { bundle.putSerializable(StringDecoder.decode(""), it) }
            bundle.putSerializable(StringDecoder.decode(""), sourceName)
            bundle.putSerializable(StringDecoder.decode(""), pageName)
            bookId?.let { bundle.putLong(StringDecoder.decode(""), it) }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAddTransferBinding {
        return FragmentAddTransferBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Read without a default, so a Bundle lacking this key leaves billType as 0.
            billType = it.getInt(StringDecoder.decode(""))
            // When no bill key is present, editingBill stays null and the fragment works in add
            // mode.
            if (it.containsKey(StringDecoder.decode(""))) {
                editingBill = it.getSerializable(StringDecoder.decode("")) as BillDetailBean?
            }
            if (it.containsKey(StringDecoder.decode(""))) {
                transferInAsset = it.getSerializable(StringDecoder.decode("")) as AssetEntity?
            }
            sourceName = it.getString(StringDecoder.decode(""), "")
            pageName = it.getString(StringDecoder.decode(""), "")
            // When newInstance got a null bookId, getLong returns AccountSession.getSyncTime(), so
            // bookId is never null after this.
            bookId = it.getLong(StringDecoder.decode(""), com.xm.bk.model.db.AccountSession.getSyncTime())
        }
    }

    override fun initView() {
        SoftKeyboardHelper.attach(requireActivity(), binding.hideKeyboardShowLayout)
        initKeyboard()
        initAccountClicks()
        addAmountWatcher()
        initFeeClick()
        initRemark()
    }

    private fun initKeyboard() {
        // The helper gets the edit-mode flag and drives amountInput through binding.keyboardView.
        val keyboardHelper = NumberKeyboardHelper(requireContext(), binding.keyboardView, editingBill != null)
        keyboardHelper.bindEditText(binding.amountInput)
        keyboardHelper.setListener(object : NumberKeyboardHelper.KeyboardListener {
            override fun onTextChanged(previousLength: Int, text: String?) {
                LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode("") + previousLength + StringDecoder.decode("") + text)
            }

            // Saves the raw trimmed amount with close set to false, so saveBill hides the keyboard
            // and a successful save finishes the activity.
            override fun onInvalidInput() {
                AnalyticsReporter.instance.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                val amount = binding.amountInput.text.toString().trim()
                EventBus.post(StringDecoder.decode(""), StringDecoder.decode(""))
                saveBill(amount, false)
            }

            // Rejects empty input, drops one trailing operator marker, requires a positive value,
            // evaluates the expression, and then saves with close set to true, which keeps the
            // page open for another entry.
            override fun onActionKey(key: Keyboard.Key?) {
                AnalyticsReporter.instance.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                var amount = binding.amountInput.text.toString().trim()
                val len = amount.length
                if (len < 1) {
                    showToast(StringDecoder.decode(""))
                    return
                }
                val minusIndex = amount.lastIndexOf(StringDecoder.decode(""))
                // If the last character matches either marker, it is cut off; for example, a
                // five-character amount ending in a marker becomes its first four characters.
                if (minusIndex == len - 1 || amount.lastIndexOf(StringDecoder.decode("")) == len - 1) {
                    amount = amount.substring(0, len - 1)
                }
                val bigDecimal = BigDecimal(amount);
                // compareTo ignores scale, so both "0" and "0.00" fall into this branch and show a
                // toast.
                if (bigDecimal.compareTo(BigDecimal(0.0)) <= 0)
                {
                    showToast(StringDecoder.decode(""))
                    return
                }
                // Each branch swaps one marker for another string, splits on a separator and
                // passes the parts to calculate; only the boolean flag differs between the two
                // branches.
                if (amount.contains(StringDecoder.decode(""))) {
                    amount = amount.replace(StringDecoder.decode(""), StringDecoder.decode(""))
                    amount = keyboardHelper.calculate(amount.split(StringDecoder.decode("")).toTypedArray(), true)
                } else if (amount.contains(StringDecoder.decode(""))) {
                    amount = amount.replace(StringDecoder.decode(""), StringDecoder.decode(""))
                    amount =
                        keyboardHelper.calculate(amount.split(StringDecoder.decode("")).toTypedArray(), false)
                }
                LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode("") + amount)
                EventBus.post(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                saveBill(amount, true)
            }
        })
        // A bound method reference, so onDateClick receives the clicked view for the
        // click-tracking call.
        binding.dateText.setOnClickListener(this::onDateClick)
    }

    @SensorsDataInstrumented
    private fun onDateClick(view: View) {
        AnalyticsReporter.instance.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
        activity?.let {
            // The callback updates billDate first, so a later saveBill stores the chosen day even
            // though the label shows only the formatted text.
            CalendarDialog(it) { date ->
                billDate = date
                binding.dateText.setText(DateUtils2.formatDate(billDate, StringDecoder.decode("")))
            }.show()
        }
        // Hands the click to the Sensors Data auto-track helper after the handler has done its
        // work.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun initAccountClicks() {
        binding.outLayout.setOnClickListener(this::onFromAccountClick)
        binding.inLayout.setOnClickListener(this::onToAccountClick)
    }


    override fun initData() {
        // Runs first, so the passed-in transfer-in asset below overwrites the in-side label that
        // the edited bill filled.
        fillFromBill()
        transferInAsset?.let {
            binding.inText.text = it.name
            binding.inText.setTextColor(ContextCompat.getColor(requireContext(), R.color.first))
            binding.inIcon.setImageResource(IconResolver.getDrawableId(it.icon))
        }
        editingBill?.let {
            // Registered only in edit mode, because onAssetUpdated dereferences editingBill with
            // !! and would throw in add mode.
            viewModel.getSelectedAsset().observe(this) { asset -> onAssetUpdated(asset) }
        }
        // Both asset lookups come back through the same selected-asset LiveData, and
        // onAssetUpdated tells them apart by assetId.
        editingBill?.transferIn?.let { assetId -> viewModel.loadAssetById(assetId) }
        // 延迟一秒加载转出账户
        editingBill?.transferOut?.let { assetId ->
            AsyncRunner.postDelayed({ loadAsset(assetId) }, 1000)
        }
        // Each save-result emission runs onSaveSuccess.
        viewModel.getSaveSucceeded().observe(this) { onSaveSuccess(it) }
        viewModel.getLabelListMutable().observe(this) { onLabelsLoaded(it) }
        // The observer on the line above receives the result, which onLabelsLoaded filters by
        // billType.
        viewModel.queryLabelList()
    }

    private fun initFeeClick() {
        binding.feeIcon.setOnClickListener(this::onFeeClick)
        binding.feeText.setOnClickListener(this::onFeeClick)
    }

    @SensorsDataInstrumented
    private fun onFeeClick(view: View) {
        var fee = binding.feeText.text.toString().trim()
        // When the fee label equals this decoded value, the dialog is opened with an empty
        // starting fee.
        if (fee == StringDecoder.decode("")) {
            fee = ""
        }
        val dialog = TransferFeeDialog()
        // The chosen fee string is written straight back into feeText, which saveBill and the
        // amount watcher parse later.
        dialog.show(childFragmentManager, fee) { feeStr -> binding.feeText.setText(feeStr) }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun initRemark() {
        // Seeded from the note that saveBill stored in SpUtils on the last save.
        binding.alternativeText.setText(SpUtils.get(StringDecoder.decode(""), ""))
        EventBus.register<Int>(
            StringDecoder.decode(""),
            this
        ) { result: Int? ->
            if (result == 1 && binding.alternativeText.text.isNotEmpty()) {
                binding.alternativeLayout.visible()
            } else {
                binding.alternativeLayout.gone()
            }
        }
        binding.alternativeLayout.setOnClickListener(this::onCopyNoteClick)
    }

    @SensorsDataInstrumented
    private fun onToAccountClick(view: View) {
        AnalyticsReporter.instance.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
        AnalyticsReporter.instance.trackPageEvent(sourceName, StringDecoder.decode(""), pageName)
        // The picker provider is looked up through ARouter; if the result is not an
        // AssetPickerProvider, the safe cast yields null and the click does nothing.
        val provider = ARouter.getInstance().build(StringDecoder.decode("")).navigation() as? AssetPickerProvider
        provider?.showSingleAssetPicker(requireActivity() as AppCompatActivity, false) { asset ->
            transferInAsset = asset
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onFromAccountClick(view: View) {
        AnalyticsReporter.instance.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
        AnalyticsReporter.instance.trackPageEvent(sourceName, StringDecoder.decode(""), pageName)
        val provider = ARouter.getInstance().build(StringDecoder.decode("")).navigation() as? AssetPickerProvider
        provider?.showSingleAssetPicker(requireActivity() as AppCompatActivity, false) { asset ->
            transferOutAsset = asset
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun addAmountWatcher() {
        binding.amountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val amountText = binding.amountInput.text.toString().trim()
                // While the text still contains an operator marker, it is an unevaluated
                // expression, so both preview labels keep their old values.
                if (amountText.contains(StringDecoder.decode("")) || amountText.contains(
                        StringDecoder.decode("")
                    )
                ) {
                    return
                }
                if (amountText.isEmpty()) {
                    binding.outAmountText.text = ""
                    binding.inAmountText.text = ""
                    return
                }
                binding.outAmountText.text = StringDecoder.decode("") + amountText
                val feeText = binding.feeText.text.toString()
                if (feeText == StringDecoder.decode("")) {
                    // With the placeholder fee, the received amount equals the entered amount.
                    binding.inAmountText.text = StringDecoder.decode("") + amountText
                } else {
                    // For example, an amount of 100 and a fee of 2.5 give 97.5, which
                    // decimalFormat then formats.
                    val actualAmount = BigDecimal(amountText).subtract(BigDecimal(feeText))
                    binding.inAmountText.text = StringDecoder.decode("") + decimalFormat.format(actualAmount)
                }
            }
        })
    }

    @SensorsDataInstrumented
    private fun onCopyNoteClick(view: View) {
        binding.noteInput.setText(binding.alternativeText.text)
        // Moves the cursor past the copied text so that further typing appends to it.
        binding.noteInput.setSelection(binding.noteInput.text.length)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 编辑模式回显：amount、fee、note、date、转入/转出账户图标和名称
     */
    private fun fillFromBill() {
        editingBill?.let { bill ->
            // 手续费
            val poundage = bill.poundage
            if (poundage != null) {
                // A null poundage leaves the fee label as it is.
                binding.feeText.setText(decimalFormat.format(poundage))
            }
            // 描述
            binding.noteInput.setText(bill.desc)
            // 金额
            binding.amountInput.setText(DecimalFormat(StringDecoder.decode("")).format(bill.amount))
            // Puts the cursor at the end so the keyboard helper edits from the last digit.
            binding.amountInput.setSelection(binding.amountInput.length())
            // 日期
            billDate = Date(bill.billDate)
            // A bill dated today shows a fixed decoded label; any other day shows the formatted
            // date.
            if (DateUtils.isSameDay(billDate.time, Date().time)) {
                binding.dateText.setText(StringDecoder.decode(""))
            } else {
                binding.dateText.setText(DateUtils2.formatDate(billDate, StringDecoder.decode("")))
            }
            // 转出账户（from）
            bill.transferOut?.let { assetId ->
                binding.outText.text = bill.transferOutAssetName
                // A null icon name falls back to a decoded default before the drawable lookup.
                binding.outIcon.setImageResource(IconResolver.getDrawableId(bill.transferOutAssetIcon ?: StringDecoder.decode("")))
            }
            // 转入账户（to）
            bill.transferIn?.let { assetId ->
                binding.inText.text = bill.transferInAssetName
                binding.inIcon.setImageResource(IconResolver.getDrawableId(bill.transferInAssetIcon ?: StringDecoder.decode("")))
            }
        }
    }

    /**
     * 加载指定资产
     */
    private fun loadAsset(assetId: Long) {
        viewModel.loadAssetById(assetId)
    }

    /**
     * 资产加载完成回调：与编辑中账单的转入或转出账户匹配时记录该资产
     */
    private fun onAssetUpdated(asset: AssetEntity?) {
        LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode("") + asset?.name)
        // Safe only because the observer is registered in edit mode.
        val bill = editingBill!!
        // 匹配转入账户
        if (bill.transferIn == asset?.assetId) {
            transferInAsset = asset
        } else if (editingBill!!.transferOut == asset?.assetId) {
            // 匹配转出账户
            transferOutAsset = asset
        }
    }

    private fun onLabelsLoaded(labels: List<LabelEntity>) {
        val filteredList = ArrayList<LabelEntity>()
        for (label in labels) {
            // For example, with billType 2, only labels of type 2 reach the label container.
            if (label.labelType == billType) {
                filteredList.add(label)
            }
        }
        binding.labelContainer.setLabels(filteredList)
    }

    /**
     * 构建 Bill2 并调用 ViewModel 保存/更新
     */
    private fun saveBill(amountStr: String, close: Boolean) {
        LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode("") + amountStr)
        // 校验金额
        if (TextUtils.isEmpty(amountStr)) {
            showToast(StringDecoder.decode(""))
            return
        }
        // compareTo ignores scale, so "0" and "0.00" are both rejected here.
        if (BigDecimal(amountStr).compareTo(BigDecimal(0.0)) <= 0) {
            showToast(StringDecoder.decode(""))
            return
        }
        // 校验转账账户
        if (transferOutAsset == null) {
            showToast(StringDecoder.decode(""))
            return
        }
        if (transferInAsset == null) {
            showToast(StringDecoder.decode(""))
            return
        }
        // 手续费
        var feeStr = binding.feeText.text.toString()
        if (feeStr == StringDecoder.decode("")) {
            // The placeholder fee label is swapped for another decoded string before BigDecimal
            // parses it.
            feeStr = StringDecoder.decode("")
        }
        // For example, an amount of 100 with a fee of 120 gives -20 and is refused, while a fee of
        // 100 gives 0 and is accepted.
        val actualAmount = BigDecimal(amountStr).subtract(BigDecimal(feeStr))
        if (actualAmount.compareTo(BigDecimal(0)) < 0) {
            showToast(StringDecoder.decode(""))
            return
        }
        // 校验是否够用余额
        if (transferInAsset != null && transferInAsset?.assetType == WidgetSizes.transferAssetType()) {
            if (actualAmount.compareTo(transferInAsset?.amount ?: BigDecimal(0)) > 0) {
                showToast(StringDecoder.decode(""))
                return
            }
        }
        // 隐藏输入区域
        if (!close) {
            // Only the save that finishes the activity hides the keyboard, while the label
            // container is hidden on every save.
            binding.keyboardLayout.visibility = View.GONE
        }
        binding.labelContainer.setInvisible()
        // 构建 Bill2 实体
        val bill = if (editingBill != null) {
            // 编辑模式：保留原 rowId 和 clientBillId
            Bill2(
                userId = editingBill!!.userId,
                booksId = editingBill!!.booksId,
                clientBillId = editingBill!!.clientBillId,
                categoryType = billType,
                categoryId = 46L,
                billDate = billDate.time,
                ctime = editingBill!!.ctime,
                utime = System.currentTimeMillis(),
                amount = BigDecimal(amountStr),
                desc = binding.noteInput.text.toString().trim(),
                sync = false,
                poundage = BigDecimal(feeStr),
                transferIn = transferInAsset?.assetId,
                transferOut = transferOutAsset?.assetId
            ).also {
                // The rowId links the rebuilt bill to the existing database row.
                it.rowId = editingBill!!.id
            }
        } else {
            // 新增模式
            Bill2(
                userId = com.xm.bk.model.db.AccountSession.getUserId(),
                booksId = bookId ?: com.xm.bk.model.db.AccountSession.getSyncTime(),
                clientBillId = com.xm.bk.model.db.AccountSession.generateId(),
                categoryType = billType,
                categoryId = 46L,
                billDate = billDate.time,
                ctime = System.currentTimeMillis(),
                amount = BigDecimal(amountStr),
                desc = binding.noteInput.text.toString().trim(),
                sync = false,
                poundage = BigDecimal(feeStr),
                transferIn = transferInAsset?.assetId,
                transferOut = transferOutAsset?.assetId
            )
        }
        currentBill = bill
        val selectedLabel = binding.labelContainer.getCurrentSelectLabel()
        if (selectedLabel != null) {
            // The selected label is applied after the bill is built, so both modes share this
            // step.
            currentBill?.labelId = selectedLabel.labelId
        }
        keepOpen = close
        // editTransferBill also receives the original amount, fee and both original asset ids; an
        // edited bill that lacks either asset id is saved through addBill instead.
        if (editingBill != null && editingBill!!.transferIn != null && editingBill!!.transferOut != null) {
            viewModel.editTransferBill(
                editingBill!!.amount, editingBill!!.poundage,
                editingBill!!.transferIn!!, editingBill!!.transferOut!!,
                currentBill!!
            )
        } else {
            viewModel.addBill(currentBill!!)
        }
        // 保存备注到 SP
        SpUtils.put(StringDecoder.decode(""), binding.noteInput.text.toString().trim())
    }

    private fun onSaveSuccess(success: Boolean?) {
        EventBus.postInt(StringDecoder.decode(""), 1)
        // Only newly added bills are reported to analytics; edits skip this block.
        if (editingBill == null && currentBill != null) {
            val bill = currentBill!!
            // 打点
            AnalyticsReporter.instance.recordSessionStart()
            // A null ctime is replaced by the current time in the reported timestamps.
            var timestamps = listOf(if (bill.ctime != null) bill.ctime!! else System.currentTimeMillis(), bill.billDate)
            val referrerPageName = pageName
            val categoryType = BillCategoryType.typeName(bill.categoryType)
            // A null poundage is reported as 0.
            var amounts = listOf(bill.amount.toFloat(), if (bill.poundage != null) bill.poundage!!.toFloat() else 0)
            val categoryId = bill.categoryId
            val assetId = bill.assetId
            val bookId = bill.booksId
            val labelId = bill.labelId
            val transferInAssetId = bill.transferIn
            val transferOutAssetId = bill.transferOut
            AnalyticsReporter.instance.reportItemsEvent(
                timestamps, amounts, categoryId, categoryType, referrerPageName,
                assetId, bookId, labelId, transferInAssetId, transferOutAssetId
            )
        }
        // Clearing this makes a follow-up save on a page that stays open build a fresh bill and go
        // through addBill.
        editingBill = null
        EventBus.post(StringDecoder.decode(""), StringDecoder.decode(""))
        val userSvc = ARouter.getInstance().build(StringDecoder.decode("")).navigation()
        // The sign-in dialog is shown only when the routed service implements UserDialogProvider.
        if (userSvc is UserDialogProvider) {
            userSvc.showSignInDialog(autoClose = true)
        }
        showToast(StringDecoder.decode(""))
        // The result is set before either branch, so the caller receives RESULT_OK even when the
        // page stays open.
        requireActivity().setResult(Activity.RESULT_OK)
        if (keepOpen) {
            binding.amountInput.setText("")
            // The fee label goes back to a decoded default while the chosen accounts, date and
            // note are kept for the next entry.
            binding.feeText.setText(StringDecoder.decode(""))
        } else {
            requireActivity().finish()
        }
    }
}
