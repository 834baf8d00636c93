/*
 * Shows a top-anchored exit dialog that summarizes today's bills and, for users without any
 * membership, loads a banner ad and a native ad. The companion's showIfNeeded decides whether to
 * show it, using a remote config switch and a per-day show count kept in preferences. initView
 * records the show, wires the back key and both buttons, and starts the ad loads. initData totals
 * today's bills on a background thread and posts the results to the views. Exit requests finish
 * the host activity, either at once or from a banner ad callback, and dismiss destroys both ad
 * workers.
 */
package com.quavafen.template.module.exit

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.telmeno.core.adcore.ad.view.style.INativeAdRender
import com.telmeno.core.adcore.core.AdWorker
import com.telmeno.core.adcore.core.AdWorkerParams
import com.telmeno.core.adcore.core.bean.ErrorInfo
import com.telmeno.core.base.common.ad.SceneAdRequest
import com.quavafen.template.StringDecoder
import com.quavafen.template.databinding.DialogExitBinding
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.tools.base.utils.ext.decimalFormat
import com.obraren.tool.base.ext.gone
import com.tools.base.utils.ext.setInvisible
import com.obraren.tool.base.ext.visible
import com.xm.bk.model.MemberManager
import com.obraren.tool.base.ext.hide
import com.obraren.tool.base.ext.show
import com.obraren.tool.utils.AsyncRunner
import com.obraren.tool.utils.DateUtils
import com.obraren.tool.utils.LogUtils2
import com.obraren.tool.utils.SpUtils
import unnamed.AnalyticsReporter
import unnamed.BaseNativeAd
import unnamed.BillCategoryType
import unnamed.BillRepository
import unnamed.DateUtils2
import unnamed.EmptyAdListener
import java.math.BigDecimal
import java.util.Date

class ExitDialog : BaseFragmentDialog<DialogExitBinding>() {
    companion object {
        private val logTag = StringDecoder.decode("")
        private val showCountKey = StringDecoder.decode("")
        private val lastShowTimeKey = StringDecoder.decode("")

        /**
         * Returns true only when it has called show; it returns false when the config is missing,
         * the switch is off, or today's count has reached the limit. This method never increments
         * the count; initView writes a count and a time under the companion's keys.
         */
        fun showIfNeeded(fragmentManager: FragmentManager): Boolean {
            // 读取退出弹窗开关
            val config = MemberManager.getConfig() ?: return false

            if (!config.isOpenExitPopup) {
                LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode(""))
                return false
            }

            // 读取本轮已弹次数及最后弹出时间
            val lastPopupTime = SpUtils.getLong(StringDecoder.decode(""), 0L)
            LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode("") + DateUtils2.formatMillis(lastPopupTime, StringDecoder.decode("")))
            var popupTimesThisRound = SpUtils.getInt(StringDecoder.decode(""), 0)

            // The count is reset whenever the stored time is not on the same day as now. For
            // example, a count of 3 from yesterday with a limit of 2 becomes 0, so the dialog is
            // shown.
            if (!DateUtils.isSameDay(lastPopupTime, Date().time)) {
                popupTimesThisRound = 0
                SpUtils.putInt(StringDecoder.decode(""), popupTimesThisRound)
            }

            // A limit of zero or below blocks every show, because a count of 0 is already >= 0.
            if (popupTimesThisRound >= config.exitPopupTimes) {
                LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode("") + config.exitPopupTimes)
                return false
            }

            ExitDialog().show(fragmentManager, StringDecoder.decode(""))
            return true
        }
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogGravity(): Int {
        return Gravity.TOP
    }

    fun isFullScreen(): Boolean {
        return false
    }


    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogExitBinding {
        return DialogExitBinding.inflate(inflater, parent, false)
    }

    /**
     * Both workers stay null on the membership path, so the safe calls in dismiss do nothing
     * there.
     */
    private var bannerAdWorker: AdWorker? = null
    private var nativeAdWorker: AdWorker? = null
    /**
     * Set only by the banner's onAdFailed. Once it is set, an exit tap finishes the activity
     * without trying to show the banner.
     */
    private var adFailed = false
    /**
     * Set by the exit button. The banner callbacks check it so they finish the activity only after
     * the user has asked to exit.
     */
    private var exitClicked = false


    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
    }

    /**
     * Calls super first, then releases whichever ad workers were created. Tapping continue reaches
     * this path as well.
     */
    override fun dismiss() {
        super.dismiss()
        nativeAdWorker?.destroy()
        bannerAdWorker?.destroy()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The stored show count grows by one on each view setup, and the time of the show is saved
        // next to it.
        SpUtils.putInt(showCountKey, SpUtils.getInt(showCountKey, 0) + 1)
        SpUtils.putLong(lastShowTimeKey, System.currentTimeMillis())
        dialog?.setCancelable(true)
        // The listener returns true for every key, so the dialog consumes all key events and back
        // never cancels it, despite setCancelable(true). Only the first back event (repeatCount 0)
        // finishes the activity, so a held key does not send repeated finish calls.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
                AnalyticsReporter.track(StringDecoder.decode(""), event = StringDecoder.decode(""))
                requireActivity().finish()
            }
            true
        }

        binding.tvDate.text = DateUtils2.formatDate(Date(), StringDecoder.decode(""))

        binding.tvExit.setOnClickListener {
            AnalyticsReporter.track(StringDecoder.decode(""), event = StringDecoder.decode(""))
            exitClicked = true

            // Members exit at once. For other users the finish is either immediate, when the
            // banner has already failed, or deferred to the banner's close, fail or show-fail
            // callbacks after showBannerAd.
            if (MemberManager.hasAnyMembership()) {
                LogUtils2.log(logTag, StringDecoder.decode(""))
                requireActivity().finish()
            } else {

                if (adFailed) {
                    requireActivity().finish()
                } else {
                    showBannerAd()
                }
            }
        }
        // Continue only dismisses the dialog; the activity stays open.
        binding.llGoContinue.setOnClickListener {
            this.dismiss()
            AnalyticsReporter.track(StringDecoder.decode(""), event = StringDecoder.decode(""))
        }

        AnalyticsReporter.track(StringDecoder.decode(""), event = StringDecoder.decode(""))
        // Ads are requested only for users without any membership.
        if (MemberManager.hasAnyMembership()) {
            LogUtils2.log(logTag, StringDecoder.decode(""))
        } else {
            loadBannerAd()
            loadNativeAd()
        }
    }

    /**
     * Only loads the banner into flVideoAdContainer. Showing waits for the exit tap in
     * showBannerAd.
     */
    private fun loadBannerAd() {
        val params = AdWorkerParams().apply {
            setBannerContainer(binding.flVideoAdContainer,)
        }
        bannerAdWorker = AdWorker(
            requireContext(),
            SceneAdRequest(StringDecoder.decode("")),
            params
        )
        bannerAdWorker?.setAdListener(object : EmptyAdListener() {
            override fun onAdLoaded() {
                LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode(""))
                binding.flVideoAdContainer.hide()
                if (bannerAdWorker != null && activity != null && !isDetached) {
                }
            }

            override fun onAdShowed() {
                LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode(""))
            }

            override fun onAdClosed() {
                LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode(""))
                // Finishes the activity only if exit was already tapped and the fragment is still
                // attached to an activity.
                if (exitClicked && activity != null && !isDetached) {
                    requireActivity().finish()
                }
            }

            override fun onAdFailed(errorMsg: String?) {
                LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode("") + errorMsg)
                // Recording the failure lets a later exit tap finish the activity directly. If
                // exit was already tapped, the activity is finished here instead.
                adFailed = true
                if (exitClicked && activity != null && !isDetached) {
                    requireActivity().finish()
                }
            }

            override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                LogUtils2.log(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + "${errorInfo?.code}-${errorInfo?.message}"
                )
                if (exitClicked && activity != null && !isDetached) {
                    requireActivity().finish()
                }
            }
        })
        bannerAdWorker?.load()
    }

    private fun showBannerAd() {
        LogUtils2.log(logTag, StringDecoder.decode(""))
        // Skips showing when the worker does not exist or the fragment has no activity.
        if (bannerAdWorker != null && activity != null) {
            bannerAdWorker?.show(requireActivity())
        }
    }

    /**
     * Loads the native ad into flAdContainer, with custom rendering supplied by
     * createNativeAdRender.
     */
    private fun loadNativeAd() {
        val params = AdWorkerParams().apply {
            setBannerContainer(binding.flAdContainer)
        }

        nativeAdWorker = AdWorker(
            requireContext(),
            SceneAdRequest(StringDecoder.decode("")),
            params
        )

        params.setCusStyleRenderFactory { adStyle, context, parentView, baseAd ->
            createNativeAdRender(adStyle, context, parentView, baseAd)
        }

        nativeAdWorker?.setAdListener(object : EmptyAdListener() {
            // The native ad is shown as soon as it loads, and the recommendation label and bar
            // code are revealed alongside it.
            override fun onAdLoaded() {
                LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode(""))

                if (nativeAdWorker != null && activity != null) {
                    binding.tvTodayRecommend.visible()
                    binding.ivBarCode.visible()
                    nativeAdWorker?.show(requireActivity())

                }
            }

            // The background and the continue button appear only once the native ad has actually
            // shown.
            override fun onAdShowed() {
                LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode(""))
                binding.clBg.show()
                binding.llGoContinue.show()
            }

            override fun onAdClosed() {
                // Returns early when detached, since touching binding views then would be unsafe.
                // Otherwise it hides the ad views shown on load and clears the container.
                if (activity == null) return
                binding.clBg.hide()
                binding.llGoContinue.hide()
                binding.flAdContainer.removeAllViews()
                binding.tvTodayRecommend.gone()
                binding.ivBarCode.gone()
                LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode(""))
            }

            override fun onAdFailed(errorMsg: String?) {
                LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode("") + errorMsg)
            }

            override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                LogUtils2.log(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + "${errorInfo?.code}-${errorInfo?.message}"
                )
            }
        })
        nativeAdWorker?.load()
    }

    /**
     * Only adStyle 51 gets a custom renderer, ShakeFeedRender, which is handed flShakeGroup. Every
     * other style returns null.
     */
    private fun createNativeAdRender(
        adStyle: Int,
        context: Context,
        parentView: ViewGroup,
        baseAd: BaseNativeAd<*>
    ): INativeAdRender? {
        return when (adStyle) {
            51 -> {
                ShakeFeedRender(context, parentView, binding.flShakeGroup)
            }

            else -> {
                null
            }
        }
    }

    override fun initData() {
        // The bill query runs off the main thread, and the view updates are posted back to the UI
        // thread.
        AsyncRunner.runInBackground {
            val types = listOf(
                BillCategoryType.expend,
                BillCategoryType.income,
                BillCategoryType.refundable
            )
            // Fetches today's bills of the three category types, between the start and the end of
            // the current day.
            val details = BillRepository.listDetails(
                types,
                DateUtils2.startOfDay(Date()),
                DateUtils2.endOfDay(Date())
            )

            if (!isDetached) {
                var expendTotal = BigDecimal(StringDecoder.decode(""))
                var incomeTotal = BigDecimal(StringDecoder.decode(""))
                var expendCount = 0
                var incomeCount = 0
                // Worked example: an income of 100, an expense of 30 and a refundable bill with a
                // poundage of 2 give incomeTotal 100 with incomeCount 1, and expendTotal 32 with
                // expendCount 2. A refundable bill with a null poundage adds nothing.
                for (bill in details) {
                    if (bill.categoryType == BillCategoryType.income) {
                        incomeTotal = incomeTotal.add(bill.amount)
                        incomeCount++
                    } else if (bill.categoryType == BillCategoryType.expend) {
                        expendTotal = expendTotal.add(bill.amount)
                        expendCount++
                    } else if (bill.categoryType == BillCategoryType.refundable) {
                        // the handling fee counts as an expense
                        if (bill.poundage != null) {
                            expendTotal = expendTotal.add(bill.poundage)
                            expendCount++
                        }
                    }
                }
                AsyncRunner.runOnUiThread {
                    binding.tvExpenseNum.text = expendCount.toString()
                    binding.tvIncomeNum.text = incomeCount.toString()
                    // The prefix is added to both sums only when incomeTotal is above zero;
                    // otherwise each sum is just the formatted number.
                    binding.tvExpenseSum.text = (if (incomeTotal > BigDecimal(0)) StringDecoder.decode("") else "" )+ decimalFormat.format(expendTotal)
                    binding.tvIncomeSum.text = (if (incomeTotal > BigDecimal(0)) StringDecoder.decode("") else "" )+ decimalFormat.format(incomeTotal)

                    // This branch runs when no bill was counted, for example when today holds only
                    // refundable bills without poundage. It then switches to the no-data layout,
                    // hiding the sums and the income count while keeping the income title's space.
                    if (expendCount + incomeCount == 0) {
                        binding.tvExpenseTitle.text =
                            StringDecoder.decode("")
                        binding.tvNoData.visible()
                        binding.tvExpenseSumTitle.gone()
                        binding.tvExpenseSum.gone()
                        binding.tvIncomeSum.gone()
                        binding.tvIncomeTitle.setInvisible()
                        binding.tvIncomeSumTitle.gone()
                        binding.tvIncomeNum.gone()
                    }
                }

            }
        }
    }


}
