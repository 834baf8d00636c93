/*
 * Shows one bill passed in through ARouter and lets the user delete or edit it. The layout is
 * chosen by category type: transfer bills get a transfer layout and all others the regular one.
 * initView builds the chosen layout from the injected bill and wires the title bar and edit
 * button. initData observes the view model's delete result and reloaded detail, and reloads when
 * an event bus event arrives. The billDetail field is shared state: each reload replaces it and
 * pushes it into the same layout, so later delete and edit actions use the latest record.
 */
package com.xm.bk.bill.ui.activity

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.tools.base.utils.ext.showToast
import com.xm.bk.bill.R
import com.xm.bk.bill.databinding.ActivityBillDetailBinding
import com.xm.bk.bill.ui.dialog.DeleteConfirmDialog
import com.xm.bk.bill.ui.viewmodel.BillDetailViewModel
import com.xm.bk.bill.ui.widgets.BillDetailLayout
import com.xm.bk.bill.ui.widgets.BillDetailView
import com.xm.bk.bill.ui.widgets.TransferBillDetailLayout
import com.xm.bk.model.db.bean.BillDetailBean
import com.obraren.tool.core.bus.EventBus
import unnamed.AnalyticsReporter
import unnamed.BillCategoryType

@Route(path = "/bill/detail")
class BillDetailActivity : BKBaseActivity<ActivityBillDetailBinding>() {

    /**
     * Marked for ARouter injection; if it is null, initView closes the screen, and each successful
     * reload overwrites it.
     */
    @Autowired
    @JvmField
    var billDetail: BillDetailBean? = null

    private val viewModel by viewModels<BillDetailViewModel>()

    /**
     * Set once in initView to the layout that fits the category; it stays null when no bill was
     * given, so every use goes through a safe call.
     */
    var detailLayout: BillDetailView? = null
        private set

    override fun initData() {
        // True means the bill was removed, so a toast is shown and the screen closes; false only
        // shows a toast and keeps the screen open.
        viewModel.getDeleteSuccess().observe(this) {
            if (it) {
                showToast(StringDecoder.decode(""))
                finish()
            } else {
                showToast(StringDecoder.decode(""))
            }
        }
        viewModel.getBillDetail().observe(this) {
            // Null results are ignored, so a failed reload keeps the last bill on screen.
            if (it != null) {
                billDetail = it
                detailLayout?.setData(it)
            }
        }
        // The reload uses the id of the latest stored billDetail, not the one first injected.
        EventBus.observe(StringDecoder.decode(""), this) {
            //刷新本页面数据
            viewModel.loadBillDetail(billDetail?.clientBillId.orEmpty())
        }
    }

    override fun initView() {
        AnalyticsReporter.instance.trackSingleEvent(StringDecoder.decode(""))
        binding.rlTitle.back.setOnClickListener {
            finish()
        }
        binding.rlTitle.title.text = StringDecoder.decode("")

        val detail = billDetail
        // With no bill there is nothing to show, so the screen finishes, but the title-bar and
        // edit handlers below are still set up.
        if (detail == null) {
            finish()
        } else {
            if (detail.categoryType == BillCategoryType.transferType()) {
                detailLayout = TransferBillDetailLayout(this)
            } else {
                detailLayout = BillDetailLayout(this)
            }
            binding.flContent.addView(detailLayout as FrameLayout)
            detailLayout?.setData(detail)
        }

        binding.rlTitle.endText.apply {
            text = StringDecoder.decode("")
            setTextColor(ContextCompat.getColor(this@BillDetailActivity, R.color.second))
            setOnClickListener {
                AnalyticsReporter.instance.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                // Deletion runs only after the dialog confirms; it sends the id, asset, category,
                // amount, transferIn, transferOut and poundage of the current bill, and sends
                // nothing if billDetail is null.
                DeleteConfirmDialog(supportFragmentManager) {
                    billDetail?.let {
                        viewModel.deleteBill(
                            it.clientBillId,
                            it.assetId,
                            it.categoryType,
                            it.amount,
                            it.transferIn,
                            it.transferOut,
                            it.poundage
                        )
                    }
                }.showDialog()

            }
        }
        // Passes the current, possibly reloaded, billDetail as a Serializable extra to the routed
        // screen.
        binding.llEdit.setOnClickListener {
            AnalyticsReporter.instance.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
            ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withSerializable(StringDecoder.decode(""), billDetail)
                .navigation()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Tracked after super returns, so it still runs while the activity finishes.
        AnalyticsReporter.instance.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityBillDetailBinding {
        return ActivityBillDetailBinding.inflate(inflater)
    }

    override fun onResume() {
        super.onResume()
        // The ad is asked to show on every resume, not only the first.
        binding.customAd.showAd()
    }

}
