/*
 * Screen for creating or editing a bill template: a null templateDetail means a new template, and
 * a non-null one pre-fills the form for editing. Picker dialogs for the book, category, asset and
 * label are obtained through ARouter providers, and their callbacks store the choice in a field
 * and update the matching text view. save() merges these picks with templateDetail's values into a
 * Bill and hands it to TemplateViewModel. LiveData observers registered in initData react to the
 * save result, the delete result and the current book. initView must run initListener last, so the
 * click handlers attach only after the form is populated.
 */
package com.xm.bk.bill.ui.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.tools.base.utils.ext.decimalFormat
import com.tools.base.utils.ext.setGone
import com.tools.base.utils.ext.showToast
import com.xm.bk.bill.R
import com.xm.bk.bill.databinding.ActivityAddTemplateBinding
import com.xm.bk.bill.ui.viewmodel.TemplateViewModel
import com.xm.bk.common.scenesdk.SceneNavigator
import com.xm.bk.common.services.AssetPickerProvider
import com.xm.bk.common.services.CategoryProvider
import com.xm.bk.common.services.ItemPickerProvider
import com.xm.bk.model.MemberManager
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.bean.TemplateDetailBean
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bookkeeping.model.db.entity.Bill
import com.xm.bookkeeping.model.db.entity.BookEntity
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.xm.bookkeeping.model.db.entity.LabelEntity
import com.xm.bk.model.net.bean.AppConfigBean
import java.math.BigDecimal
import kotlin.jvm.JvmField
import unnamed.AnalyticsReporter
import unnamed.BillCategoryType
import unnamed.CategoryTextHelper

@Route(path = "/bill/templateActivity")
class AddTemplateActivity : BKBaseActivity<ActivityAddTemplateBinding>() {

    /**
     * Injected by ARouter before initData and initView read it; every other method checks it to
     * decide between edit and create behaviour.
     */
    @Autowired
    @JvmField
    var templateDetail: TemplateDetailBean? = null
    /**
     * The next fields hold picks made on this screen; when set, they win over the matching
     * templateDetail values in save().
     */
    private var category: CategoryEntity? = null
    private var book: BookEntity? = null
    private var label: LabelEntity? = null
    /**
     * Set by any label dialog callback, even one returning null, so save() then uses
     * label?.labelId instead of templateDetail's labelId.
     */
    private var labelPicked = false
    private var asset: AssetEntity? = null

    private val templateViewModel by viewModels<TemplateViewModel>()

    override fun inflateBinding(inflater: LayoutInflater): ActivityAddTemplateBinding {
        return ActivityAddTemplateBinding.inflate(inflater)
    }

    /**
     * Observers are registered before queryCurrentBook so the book result reaches applyBook.
     * Without a template, the book query falls back to the value of AccountSession.getSyncTime().
     */
    override fun initData() {
        templateViewModel.getSaved()
            .observe(this, this::onSaveResult)
        templateViewModel.getSorted()
            .observe(this, this::onFinishResult)
        templateViewModel.queryCurrentBook(templateDetail?.bookId ?: AccountSession.getSyncTime())
        templateViewModel.getTemplate().observe(this, this::applyBook)
    }

    override fun initView() {
        binding.titleBar.back.setOnClickListener {
            onBackClick()
        }
        binding.titleBar.title.text = StringDecoder.decode("")
        // New template: the guideline at 0 and the hidden delete text leave the delete action off
        // the layout.
        if (templateDetail == null) {
            binding.guideline.setGuidelinePercent(0.0F)
            binding.deleteText.setGone()
        } else {
            binding.autoSwitch.isChecked = templateDetail!!.auto
            // The category label is built from both the name and the parent name.
            binding.categoryText.text = CategoryTextHelper.joinLabels(
                templateDetail!!.categoryName,
                templateDetail!!.categoryParentName
            )
            binding.categoryText.setTextColor(ContextCompat.getColor(this, R.color.first))
            binding.descEditText.setText(templateDetail!!.desc)
            val value = templateDetail!!.amount
            // A null amount or asset name leaves the field's layout default, while a null label
            // name clears the label text.
            if (value != null) {
                binding.amountEditText.setText(decimalFormat.format(value))
            }
            val name = templateDetail!!.assetName
            if (name != null) {
                binding.assetsNameText.text = name
            }
            binding.labelText.text = templateDetail!!.labelName ?: ""
        }
        initListener()
    }

    /**
     * Shows a toast and closes whether the Boolean is true or false.
     */
    private fun onFinishResult(it: Boolean) {
        showToast(StringDecoder.decode(""))
        finish()
    }

    /**
     * On success, reports analytics before finishing. An empty amount is sent as 0.0; otherwise
     * the text is parsed, e.g. "12.50" becomes 12.5f. On failure the screen stays open.
     */
    private fun onSaveResult(it: Boolean) {
        if (it) {
            val amount = binding.amountEditText.text.trim().toString()
            AnalyticsReporter.reportAmountEvent(
                amount = if (amount.isEmpty()) 0.0 else BigDecimal(amount).toFloat(),
                tags = listOf(
                    binding.categoryText.text.toString().trim(),
                    binding.assetsNameText.text.toString().trim()
                ),
                isTemplate = listOf(binding.autoSwitch.isChecked)
            )
            showToast(StringDecoder.decode(""))
            finish()
        } else {
            showToast(StringDecoder.decode(""))
        }
    }

    private fun onBackClick() {
        finish()
    }

    /**
     * When MemberManager.canUseFeature returns false for AppConfigBean.labelType, the label dialog
     * opens. It needs a category or a template first. Otherwise the code opens a scene through
     * SceneNavigator.launchScene and shows no dialog.
     */
    private fun onLabelPickClick(view: View) {
        val oldCategory = category
        val readOnlySettingsConfig = AppConfigBean
        if (!MemberManager.canUseFeature(readOnlySettingsConfig.labelType)) {
            if (oldCategory == null && templateDetail == null) {
                showToast(StringDecoder.decode(""))
                return
            }
            val provider = ARouter.getInstance().build(StringDecoder.decode(""))
                .navigation() as? CategoryProvider
            // The category type comes from the new pick, then the template, then
            // BillCategoryType's default.
            val type = category?.categoryType ?: templateDetail?.categoryType
            ?: BillCategoryType.defaultCategoryType()
            // -1L is passed when no label has been picked or stored.
            val currentLabelId: Long = label?.labelId ?: templateDetail?.labelId ?: -1L
            provider?.showLabelDialog(supportFragmentManager, type, currentLabelId) { label ->
                labelPicked = true
                // A null result keeps the previous label; the text shows that label or is cleared
                // if there is none.
                if (label != null) {
                    this.label = label
                }
                if (this.label != null) {
                    binding.labelText.text = this.label?.name
                } else {
                    binding.labelText.text = ""
                }
            }
            return
        }
        SceneNavigator.launchScene(this, 1, readOnlySettingsConfig.labelType, StringDecoder.decode(""))
    }

    /**
     * Runs after the switch has toggled. It forces the switch back off when there is no category
     * or no amount, and otherwise leaves the user's choice.
     */
    private fun onAutoCheckClick(view: View) {
        if (category == null && templateDetail == null) {
            showToast(StringDecoder.decode(""))
            binding.autoSwitch.isChecked = false
            return
        }
        if (TextUtils.isEmpty(binding.amountEditText.text.trim())) {
            showToast(StringDecoder.decode(""))
            binding.autoSwitch.isChecked = false
            return
        }
    }

    /**
     * Categories are listed per book, so a book, or a template carrying one, is required first.
     */
    private fun onCategoryPickClick(view: View) {
        if (book == null && templateDetail == null) {
            showToast(StringDecoder.decode(""))
            return
        }
        val provider = ARouter.getInstance().build(StringDecoder.decode(""))
            .navigation() as? CategoryProvider
        // The template's categoryId is checked before a newly picked category, so when editing,
        // the dialog's current selection stays the stored one.
        val currentId: Long =
            templateDetail?.categoryId ?: category?.categoryId ?: -1L
        provider?.showCategoryDialog(
            supportFragmentManager,
            book?.bookId ?: templateDetail?.bookId ?: 1L,
            currentId
        ) {
            // A null result keeps any earlier pick. With no category at all, the placeholder text
            // is shown in the secondary colour.
            if (it != null) {
                category = it
            }
            if (category != null) {
                binding.categoryText.text = category?.name
                binding.categoryText.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.first
                    )
                )
            } else {
                binding.categoryText.text = StringDecoder.decode("")
                binding.categoryText.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.second
                    )
                )
            }
        }
    }

    /**
     * Observer for the book queried in initData; it sets the book used by the pickers and by
     * save().
     */
    private fun applyBook(bookEntity: BookEntity?) {
        book = bookEntity
        binding.bookText.text = bookEntity?.name
    }

    private fun onBookPickClick(view: View) {
        // A null result changes nothing. Picking the same book keeps the category; only the name
        // text is refreshed.
        val provider = ARouter.getInstance().build(StringDecoder.decode("")).navigation() as? ItemPickerProvider
        provider?.showTransferPicker(supportFragmentManager, book?.bookId) {
            // 修改账本时清空分类
            if (it != null) {
                if (it.bookId != book?.bookId) {
                    category = null
                    binding.categoryText.text = StringDecoder.decode("")
                    binding.categoryText.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.second
                        )
                    )
                }
                book = it
                binding.bookText.text = it.name
            }
        }
    }

    private fun onAssetPickClick(view: View) {
        val provider =
            ARouter.getInstance().build(StringDecoder.decode("")).navigation() as? AssetPickerProvider
        provider?.showSingleAssetPicker(this) {
            // An asset whose assetType is -1 only updates the displayed name, so save() falls back
            // to the template's asset or 1L.
            if (it != null) {
                if (it.assetType != -1) {
                    asset = it
                }
                binding.assetsNameText.text = it.name
            }
        }
    }

    /**
     * Builds a Bill from the form and the picks, then calls templateViewModel.save; onSaveResult
     * handles the outcome.
     */
    private fun save() {
        val desc = binding.descEditText.text.trim().toString()
        val amount = binding.amountEditText.text.trim().toString()
        // This analytics call runs before validation, so rejected attempts are tracked too.
        AnalyticsReporter.trackBillSave(StringDecoder.decode(""), StringDecoder.decode(""))
        // Both checks pass whenever templateDetail exists; a new template needs a book and a
        // category picked here.
        if (book == null && templateDetail == null) {
            showToast(StringDecoder.decode(""))
            return
        }
        if (category == null && templateDetail == null) {
            showToast(StringDecoder.decode(""))
            return
        }
        val templateBill: Bill?
        if (templateDetail != null) {
            var categoryId = templateDetail!!.categoryId
            var categoryParentId = templateDetail!!.categoryParentId
            var categoryType = templateDetail!!.categoryType
            if (category != null) {
                categoryId = category!!.categoryId
                categoryParentId = category!!.categoryParentId
                categoryType = category!!.categoryType
            }
            val assetId = if (asset == null) templateDetail!!.assetId else asset!!.assetId!!
            val templateUserId = templateDetail!!.userId
            templateBill = Bill(
                userId = templateUserId,
                utime = System.currentTimeMillis(),
                amount = if (TextUtils.isEmpty(amount)) null else BigDecimal(amount),
                desc = desc,
                bookId = book?.bookId ?: 1L,
                categoryId = categoryId,
                categoryParentId = categoryParentId,
                categoryType = categoryType,
                assetId = assetId ?: 1L,
                labelId = if (labelPicked) label?.labelId else templateDetail!!.labelId,
                auto = binding.autoSwitch.isChecked
            )
            // Reusing the template's id as billId ties this Bill to the existing template rather
            // than a fresh one.
            templateBill.billId = templateDetail!!.id
        } else {
            // Create path: category!! cannot fail here, because the check above returned when both
            // category and templateDetail were null. An empty amount is stored as null, and with
            // no asset picked the assetId is 1L.
            val accountId = AccountSession.getUserId()
            val categoryId = category!!.categoryId
            val categoryParentId = category!!.categoryParentId
            val categoryType = category!!.categoryType
            val asset = this.asset
            val amountId = if (asset == null) 1L else asset.assetId!!
            templateBill = Bill(
                userId = accountId,
                ctime = System.currentTimeMillis(),
                amount = if (TextUtils.isEmpty(amount)) null else BigDecimal(amount),
                desc = desc,
                bookId = book?.bookId ?: 1L,
                categoryId = categoryId,
                categoryParentId = categoryParentId,
                categoryType = categoryType,
                assetId = amountId,
                labelId = label?.labelId,
                auto = binding.autoSwitch.isChecked
            )
        }
        templateBill?.let { templateViewModel.save(it) }
    }

    /**
     * The save and delete buttons are disabled for 1000 ms after a tap, so rapid repeat taps start
     * only one save or delete.
     */
    private fun initListener() {
        binding.bookLayout.setOnClickListener(this::onBookPickClick)
        binding.assetsLayout.setOnClickListener(this::onAssetPickClick)
        binding.categoryLayout.setOnClickListener(this::onCategoryPickClick)
        binding.saveText.setOnClickListener{
            binding.saveText.isClickable=false
            this.save()
            binding.saveText.postDelayed(Runnable {  binding.saveText.isClickable=true},1000)
        }
        binding.deleteText.setOnClickListener {
            binding.deleteText.isClickable=false
            if (templateDetail != null) {
                // The delete result arrives through the observers registered in initData.
                templateViewModel.deleteTemplate(templateDetail!!.id)
            }
            binding.deleteText.postDelayed(Runnable {  binding.deleteText.isClickable=true},1000)
        }
        binding.autoSwitch.setOnClickListener(this::onAutoCheckClick)
        binding.labelLayout.setOnClickListener(this::onLabelPickClick)
    }
}
