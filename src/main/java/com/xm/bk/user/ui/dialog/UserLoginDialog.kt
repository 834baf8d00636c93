/*
 * A bottom login dialog, reachable by a router path, that starts a login through LoginViewModel
 * only once the privacy checkbox is ticked. A userInfo emission finishes the login in one of two
 * ways. If a switch, a stored flag, a missing permission and an expired timestamp all hold, it
 * first opens a permission guide screen and finishes from that screen's callback; otherwise it
 * finishes at once. Finishing reports true, posts the user on the event bus and dismisses; any
 * loginResult emission reports false.
 */
package com.xm.bk.user.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.permissionx.guolindev.PermissionX
import com.telmeno.core.support.functions.WebPageLauncher
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.tools.base.utils.ext.setGone
import com.tools.base.utils.ext.setVisible
import com.tools.base.utils.ext.showToast
import com.xm.bk.model.net.bean.UserInfo
import com.xm.bk.user.databinding.DialogUserLoginBinding
import com.xm.bk.user.util.PlainClickableSpan
import com.xm.bk.user.vm.LoginViewModel
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.SpUtils
import com.obraren.tool.utils.permission.PermissionGuideActivity
import unnamed.AdTimestampUtils
import unnamed.AnalyticsReporter
import com.obraren.tool.utils.SwitchUtils

@Route(path = "/user/loginFragment")
class UserLoginDialog : BaseFragmentDialog<DialogUserLoginBinding>() {

    /**
     * Defaults to a no-op so both observers can invoke it even if setLoginListener was never
     * called; a listener set after a result arrives misses that result.
     */
    private var loginListener: (Boolean) -> Unit = {}
    private val viewModel: LoginViewModel by viewModels()

    companion object {
        fun show(manager: FragmentManager): UserLoginDialog {
            return UserLoginDialog().apply {
                show(manager, StringDecoder.decode(""))
            }
        }
    }

    override fun initData() {
        viewModel.userInfo.observe(this@UserLoginDialog) {
            if (SwitchUtils.isEnabled() && SpUtils.getBoolean(
                    StringDecoder.decode(""),
                    true
                ) && !PermissionX.isGranted(
                    requireContext(),
                    StringDecoder.decode("")
                )
            ) {
                // The timestamp is saved before the guide is launched, so a later expiry check can
                // measure from this launch.
                if (AdTimestampUtils.isExpired(StringDecoder.decode(""))) {
                    AdTimestampUtils.saveTimestamp(StringDecoder.decode(""))
                    PermissionGuideActivity.launch(
                        requireActivity(),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        { _, _, _ ->
                            SpUtils.getBoolean(StringDecoder.decode(""), false)
                            onLoginSuccess(it)
                        },
                        StringDecoder.decode("")
                    )
                    // Returning here leaves the success step to the guide's callback, so
                    // onLoginSuccess runs once for this emission rather than twice.
                    return@observe
                }
            }

            onLoginSuccess(it)

        }

        // Every loginResult emission is treated as a failure; the emitted value itself is never
        // read.
        viewModel.loginResult.observe(this@UserLoginDialog) {
            loginListener.invoke(false)
        }
    }

    private fun onLoginSuccess(userInfo: UserInfo) {
        loginListener.invoke(true)
        showToast(StringDecoder.decode(""))
        // The sticky post carries the UserInfo object for subscribers, while the following post
        // sends only an empty payload as a signal.
        EventBus.postEventSticky(StringDecoder.decode(""), UserInfo::class.java, userInfo)
        EventBus.post(StringDecoder.decode(""), "")
        dismiss()
    }

    fun setLoginListener(listener: (Boolean) -> Unit) {
        this.loginListener = listener
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogUserLoginBinding =
        DialogUserLoginBinding.inflate(inflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {

        binding.ivWechat.setOnClickListener {
            AnalyticsReporter.onPageClick(StringDecoder.decode(""))
            // Without the tick no login request is sent; the bubble hint is shown instead.
            if (binding.checkPrivacyPolicy.isChecked) {
                viewModel.loginWithWechat(requireActivity())
            } else {
                binding.tvBubble.setVisible()
            }

        }

        // Unticking does nothing here, so the bubble stays hidden until the next blocked tap.
        binding.checkPrivacyPolicy.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                AnalyticsReporter.onPageClick(StringDecoder.decode(""))
                binding.tvBubble.setGone()
            }
        }

        setupAgreementText()

        AnalyticsReporter.onPageClick(StringDecoder.decode(""))
    }

    override fun getDialogGravity(): Int = Gravity.BOTTOM

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * 设置协议文本
     */
    private fun setupAgreementText() {
        binding.tvPrivacyPolicy.apply {
            // LinkMovementMethod lets the clickable spans receive taps, and the transparent
            // highlight hides the default tap background.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }

        SpannableString(StringDecoder.decode("")).apply {
            // The first link covers characters 6 to 11 because the end index 12 is exclusive, and
            // the second runs from 13 to the end, so character 12 is in neither link. A text
            // shorter than 13 characters would make the second setSpan throw.
            setSpan(object : PlainClickableSpan() {
                override fun onClick(widget: View) {
                    WebPageLauncher.openAgreementPage(requireContext())
                }
            }, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            setSpan(object : PlainClickableSpan() {
                override fun onClick(widget: View) {
                    WebPageLauncher.openPolicyPage(requireContext())
                }
            }, 13, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }.also {
            binding.tvPrivacyPolicy.text = it
        }
    }
}
