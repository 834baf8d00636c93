/*
 * Shows a full-width, top-anchored exit dialog that sums today's bills and, for users who are not
 * ad-free, loads a native ad and a full-screen ad. showIfNeeded decides whether to show the dialog
 * from remote config and a per-day show counter kept in FeatureGate2. initView raises that
 * counter, wires the buttons and back key, and starts both ad loads. initData totals the bills on
 * a background thread and posts the result to updateStats on the UI thread. The exitClicked and
 * shouldFinish flags link the exit button to the full-ad listener, so the activity finishes once
 * that ad closes, fails or is skipped.
 */
package com.elvanix.template.module.exit

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.elvanix.template.databinding.DialogExitBinding
import com.obraren.tool.base.ext.gone
import com.obraren.tool.base.ext.visible
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.obraren.tool.base.ext.hide
import com.tools.base.utils.ext.invisible
import com.obraren.tool.base.ext.show
import com.cyridor.yun.common.base.common.ad.XYAdRequest
import com.cyridor.yun.component.views.style.INativeAdRender
import com.cyridor.yun.major.adcore.core.XYAdHandler
import java.math.BigDecimal
import java.util.Date
import unnamed.FloatTipConfig
import unnamed.Analytics
import unnamed.DateUtils
import unnamed.FeatureGate2
import unnamed.Logger2
import com.quavafen.template.StringDecoder
import unnamed.UserSession
import unnamed.NativeAdRender
import unnamed.DateFormatUtils
import unnamed.BillRepository
import unnamed.AdError
import unnamed.AdListener
import unnamed.MoneyFormat
import unnamed.AdViewInfo
import unnamed.ThreadHelper
import unnamed.AdViewBinder

class ExitDialog : BaseFragmentDialog<DialogExitBinding>() {
    /**
     * Set by onExitClick. The full-ad callbacks finish the activity only when this is true, so an
     * ad closing or failing before the user asks to exit leaves the activity running.
     */
    private var exitClicked: Boolean = false
    /**
     * Set when the full ad fails to load, so a later exit tap finishes at once instead of waiting
     * on an ad that will not appear.
     */
    private var shouldFinish: Boolean = false
    /**
     * Assigned only in loadNativeAd and showFullAdLoader, which ad-free users never reach; both
     * handlers then stay null, which is why dismiss calls them with ?.
     */
    private var nativeAdHandler: XYAdHandler? = null
    private var fullAdHandler: XYAdHandler? = null

    /**
     * Taps outside the dialog do nothing; back presses go to onBackKey instead.
     */
    override fun isCancelOutside(): Boolean = false

    /**
     * -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT.
     */
    override fun dialogWidth(): Int = -1

    override fun gravity(): Int = Gravity.TOP

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogExitBinding =
        DialogExitBinding.inflate(inflater, container, false)

    override fun initListener() {
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.window ?: return
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Count this show for today and remember when it happened
        FeatureGate2.putInt(
            showCountKey, FeatureGate2.getInt(showCountKey, 0) + 1
        )
        FeatureGate2.putLong(lastShowTimeKey, System.currentTimeMillis())

        // The key listener below returns true for every key, so the back key reaches onBackKey
        // rather than the dialog's own cancel handling.
        dialog?.setCancelable(true)
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            onBackKey(dialog, keyCode, event)
        }
        binding.tvDate.text = DateFormatUtils.formatDate(Date(), StringDecoder.decode(""))

        binding.btnExit.setOnClickListener {
            onExitClick(it)
        }
        binding.btnCancel.setOnClickListener {
            onCancelClick(it)
        }
        Analytics.track(StringDecoder.decode(""), elementName = StringDecoder.decode(""))

        // Ad-free users get no ads and no handlers, and onExitClick finishes directly for them.
        if (UserSession.isAdFree()) {
            Logger2.d(logTag, StringDecoder.decode(""))
        } else {
            // The full ad is only loaded here; it is shown later by showFullAd when exit is
            // tapped.
            showFullAdLoader()
            loadNativeAd()
        }
    }

    /**
     * Runs on a background thread started by initData, so the repository query stays off the UI
     * thread.
     */
    private fun loadBillStats() {
        val accounts = listOf(
            FloatTipConfig.CategoryType.inType(),
            FloatTipConfig.CategoryType.outType(),
            FloatTipConfig.CategoryType.transferType()
        )

        val bills = BillRepository.queryBills(
            accounts,
            DateFormatUtils.startOfDay(Date()),
            DateFormatUtils.endOfDay(Date())
        )
        // The query may outlast the dialog; returning here drops the result instead of posting it
        // to a detached dialog's views.
        if (isDetached) {
            return
        }
        var dInAmount = BigDecimal(StringDecoder.decode(""))
        var dInCount = 0
        var dOutCount = 0
        var dOutAmount = BigDecimal(StringDecoder.decode(""))
        // Each bill adds to one bucket by category. For example, expense bills of 30 and 20 plus
        // one income bill of 100 give dOutCount 2, dInCount 1, and add 50 and 100 to the starting
        // amounts.
        bills.forEach {
            if (it.categoryType == FloatTipConfig.CategoryType.outType()) {
                dOutAmount = dOutAmount.add(it.amount)
                dOutCount++
            } else if (it.categoryType == FloatTipConfig.CategoryType.inType()) {
                dInAmount = dInAmount.add(it.amount)
                dInCount++
            } else if (it.categoryType == FloatTipConfig.CategoryType.transferType()) {
                // Transfers only count through their fee
                if (null != it.poundage) {
                    // A transfer with a null poundage adds nothing and is not counted.
                    dInAmount = dInAmount.add(it.poundage)
                    dInCount++
                }
            }
        }
        // Binding views may only be touched on the main thread, so the totals are handed over
        // through runOnUiThread.
        ThreadHelper.runOnUiThread {
            updateStats(dInCount, dOutCount, dOutAmount, dInAmount)
        }
    }

    /**
     * The ads are destroyed after the dialog itself is dismissed, both when dismiss is called
     * directly and through onCancelClick.
     */
    override fun dismiss() {
        super.dismiss()
        nativeAdHandler?.destroy()
        fullAdHandler?.destroy()
    }

    override fun initData() {
        ThreadHelper.runInBackground {
            loadBillStats()
        }
    }

    private fun updateStats(
        dInCount: Int,
        dOutCount: Int,
        dOutAmount: BigDecimal,
        dInAmount: BigDecimal
    ) {
        binding.tvInCount.text = "${dInCount}"
        binding.tvOutCount.text = "${dOutCount}"
        binding.tvInAmount.text =
            (if (dOutAmount.compareTo(BigDecimal(0)) > 0) StringDecoder.decode("") else "") + MoneyFormat.amountFormat()
                .format(dInAmount)
        binding.tvOutAmount.text =
            (if (dOutAmount.compareTo(BigDecimal(0)) > 0) StringDecoder.decode("") else "") + MoneyFormat.amountFormat()
                .format(dOutAmount)
        // The empty layout depends only on the counts, so a day with just a fee-bearing transfer
        // still shows the figures. When there are bills, the layout's default visibility is left
        // as it is.
        if (dInCount + dOutCount == 0) {
            binding.tvSummary.text = StringDecoder.decode("")
            binding.tvNoBill.show()
            binding.tvInTitle.hide()
            binding.tvInAmount.hide()
            binding.tvOutAmount.hide()
            binding.tvCountTitle.invisible()
            binding.tvOutTitle.hide()
            binding.tvOutCount.hide()
        }
    }

    /**
     * Each failure or close callback below finishes the activity only if exit was already tapped.
     * A load failure also sets shouldFinish, so a later tap finishes without an ad.
     */
    private fun showFullAdLoader() {
        val vb = AdViewBinder()
        vb.setAdContainer(binding.fullAdContainer)
        fullAdHandler = XYAdHandler(
            requireContext(),
            XYAdRequest(StringDecoder.decode("")),
            vb,
        )
        fullAdHandler?.setAdListener(object : AdListener {
            override fun onAdShowFailed(error: AdError?) {
                Logger2.d(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + "${error?.code}-${error?.message}"
                )
                if (exitClicked && null != activity && !isDetached) {
                    requireActivity().finish()
                }
            }

            override fun onAdClosed() {
                Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""))
                if (exitClicked && null != activity && !isDetached) {
                    requireActivity().finish()
                }
            }

            override fun onAdFailed(msg: String?) {
                Logger2.d(StringDecoder.decode(""), StringDecoder.decode("") + msg)
                shouldFinish = true
                if (exitClicked && null != activity && !isDetached) {
                    requireActivity().finish()
                }
            }

            override fun onAdLoaded() {
                Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""))
                // The container is hidden as soon as the ad loads; displaying the ad is left to
                // showFullAd.
                binding.fullAdContainer.gone()
                if (null != fullAdHandler && null != activity && !isDetached) {
                }
            }

            override fun onAdShowed() {
                Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""))
            }
        })
        fullAdHandler?.load()
    }

    /**
     * Called through the factory registered in loadNativeAd. Any type other than the one matched
     * below gets null.
     */
    private fun createNativeAdRender(
        type: Int,
        ctx: Context,
        adNews: ViewGroup,
        viewInfo: AdViewInfo
    ): INativeAdRender? {
        // Only render type 51 gets the custom native render
        val render = when (type) {
            51 -> NativeAdRender(ctx, adNews, binding.nativeAdRenderContainer)
            else -> null
        }
        return render
    }

    private fun loadNativeAd() {
        val vb = AdViewBinder()
        vb.setAdContainer(binding.nativeAdContainer)
        nativeAdHandler = XYAdHandler(
            requireContext(),
            XYAdRequest(StringDecoder.decode("")),
            vb,
        )
        // The factory is set after the handler is built but before load() runs at the end of this
        // method.
        vb.setNativeRenderFactory { type, ctx, adNews, viewInfo ->
            createNativeAdRender(type, ctx, adNews, viewInfo)
        }
        nativeAdHandler?.setAdListener(object : AdListener {

            override fun onAdShowFailed(error: AdError?) {
                Logger2.d(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + "${error?.code}-${error?.message}"
                )
            }

            // Closing the native ad removes its views and also the cancel button, leaving exit and
            // the back key as the ways out.
            override fun onAdClosed() {
                if (activity == null) return
                binding.nativeAdLayout.gone()
                binding.btnCancel.gone()
                binding.nativeAdContainer.removeAllViews()
                binding.tvAdLabel.hide()
                binding.ivAdLabel.hide()
                Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""))
            }

            override fun onAdFailed(msg: String?) {
                Logger2.d(StringDecoder.decode(""), StringDecoder.decode("") + msg)
            }

            // The ad labels appear and the ad is shown as soon as it loads. The layout and cancel
            // button only become visible once onAdShowed fires.
            override fun onAdLoaded() {
                Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""))
                if (null != nativeAdHandler && null != activity) {
                    binding.tvAdLabel.show()
                    binding.ivAdLabel.show()
                    nativeAdHandler?.show(requireActivity())
                }
            }

            override fun onAdShowed() {
                Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""))
                binding.nativeAdLayout.visible()
                binding.btnCancel.visible()
            }
        })
        nativeAdHandler?.load()
    }

    /**
     * The dialog is dismissed before the event is tracked.
     */
    private fun onCancelClick(v: View) {
        dismiss()

        Analytics.track(StringDecoder.decode(""), elementName = StringDecoder.decode(""))
    }

    /**
     * Returns true for every key, so no key reaches the default handling. A repeatCount of 0
     * ignores the repeats sent while back is held.
     */
    private fun onBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.repeatCount == 0) {
            Analytics.track(StringDecoder.decode(""), elementName = StringDecoder.decode(""))
            requireActivity().finish()
        }
        return true
    }

    /**
     * Ad-free users, and anyone whose full ad failed to load, finish at once. Everyone else sees
     * the full ad, and its listener finishes the activity once exitClicked is set.
     */
    private fun onExitClick(v: View) {
        Analytics.track(StringDecoder.decode(""), elementName = StringDecoder.decode(""))
        exitClicked = true
        if (UserSession.isAdFree()) {
            Logger2.d(logTag, StringDecoder.decode(""))
            requireActivity().finish()
            return
        }
        if (shouldFinish) {
            requireActivity().finish()
        } else {
            showFullAd()
        }
    }

    /**
     * If the handler is missing or the activity is gone, nothing is shown and the dialog stays
     * open.
     */
    private fun showFullAd() {
        Logger2.d(logTag, StringDecoder.decode(""))
        if (null != fullAdHandler && null != activity) {
            fullAdHandler?.show(requireActivity())
        }
    }

    companion object {
        private val logTag = StringDecoder.decode("")

        private val showCountKey = StringDecoder.decode("")
        private val lastShowTimeKey = StringDecoder.decode("")

        /**
         * Returns false when there is no config, the popup is switched off, or today's shows have
         * reached exitPopupTimes; otherwise it shows the dialog and returns true.
         */
        fun showIfNeeded(fm: FragmentManager): Boolean {
            val copywriting = UserSession.getConfig() ?: return false
            if (!copywriting.isOpenExitPopup) {
                Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""))
                return false
            }
            val lastShowTime = FeatureGate2.getLong(StringDecoder.decode(""), 0L)
            Logger2.d(
                StringDecoder.decode(""),
                StringDecoder.decode("") + "${DateFormatUtils.formatMillis(lastShowTime, StringDecoder.decode(""))}"
            )
            var today = FeatureGate2.getInt(StringDecoder.decode(""), 0)
            // The counter resets when the last show was on another day. With a stored count of 2
            // from yesterday, today becomes 0 and the dialog can show again.
            if (!DateUtils.isSameDay(lastShowTime, Date().time)) {
                FeatureGate2.putInt(StringDecoder.decode(""), 0)
                today = 0
            }
            // With exitPopupTimes 2 and two shows already today, today is 2, 2 >= 2 holds, and
            // nothing is shown.
            if (today >= copywriting.exitPopupTimes) {
                Logger2.d(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + "${copywriting.exitPopupTimes}"
                )
                return false
            }

            // The counter is not raised here; initView does that once the dialog's view is built.
            ExitDialog().show(
                fm,
                StringDecoder.decode("")
            )
            return true
        }
    }
}
