/*
 * Shows one push as a modal dialog with either an image or a Lottie animation. It reports each
 * display and button press to analytics, and on an image click it calls AppPushManager.handleJump
 * before closing.
 */
package xm.bk.apppush.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.model.net.bean.AppPushBean
import com.obraren.tool.base.ext.onClick
import com.obraren.tool.base.ext.visible
import com.obraren.tool.utils.SpUtils
import unnamed.AnalyticsReporter
import xm.bk.apppush.AppPushManager
import xm.bk.apppush.databinding.BkDialogApppushBinding

class AppPushDialog() :
    BaseFragmentDialog<BkDialogApppushBinding>() {

    /**
     * Read back from the arguments on every access, so the bean survives the fragment being
     * recreated through the no-arg constructor. It throws if the dialog was created without a
     * bean.
     */
    val bean: AppPushBean get() = requireArguments().getSerializable(KEY_BEAN) as AppPushBean

    constructor(bean: AppPushBean) : this() {
        arguments = Bundle().apply { putSerializable(KEY_BEAN, bean) }
    }

    companion object {
        private const val KEY_BEAN = "bean"
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Back still closes the dialog because the key listener returns false and consumes
        // nothing, but taps outside the dialog do not.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { _, _, _ -> false })
        AnalyticsReporter.trackEvent(
            "应用内push",
            action = "展示",
            contents = listOf(bean.name, "窗口")
        )
        if (bean.imageUrl.isNotBlank()) {
            // A URL ending in .json is played as a Lottie animation, and any other non-blank URL
            // is loaded as an image with Glide. A blank URL makes neither view visible here.
            if (bean.imageUrl.endsWith(".json")) {
                binding.lottieView.setAnimationFromUrl(bean.imageUrl)
                binding.lottieView.playAnimation()
                binding.lottieView.visible()
            } else {
                Glide.with(this).load(bean.imageUrl).into(binding.ivImage)
                binding.ivImage.visible()
            }
        }
        binding.ivClose.onClick {
            AnalyticsReporter.trackEvent(
                "应用内push",
                action = "点击关闭",
                contents = listOf(bean.name, "窗口")
            )
            dismissAllowingStateLoss()
        }
        binding.ivImage.onClick { reportClickAndDismiss() }
        binding.lottieView.onClick { reportClickAndDismiss() }
        binding.tvNeverRemind.onClick {
            AnalyticsReporter.trackEvent(
                "应用内push",
                action = "点击不再提醒",
                contents = listOf(bean.name, "窗口")
            )
            // This dialog only writes the flag and never reads it.
            SpUtils.putBoolean("key_pop_window_push_behavior_never_show_again_cache", true)
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {}

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal path (close, click, never remind, back), so popWindowBlocked is reset
        // each time.
        AppPushManager.popWindowBlocked = false
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BkDialogApppushBinding {
        return BkDialogApppushBinding.inflate(inflater, container, false)
    }

    /**
     * Tracks the click before calling handleJump, then dismisses, which also clears
     * popWindowBlocked through onDismiss.
     */
    private fun reportClickAndDismiss() {
        AnalyticsReporter.trackEvent(
            "应用内push",
            action = "点击跳转",
            contents = listOf(bean.name, "窗口")
        )
        AppPushManager.handleJump(bean)
        dismissAllowingStateLoss()
    }
}
