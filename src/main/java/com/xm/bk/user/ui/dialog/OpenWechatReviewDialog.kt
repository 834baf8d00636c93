/*
 * Runs a login dialog whose result goes to the caller through onResult: false on cancel, true
 * after a successful login. The login tap only starts loginWithWechat; the outcome arrives later
 * through the userInfo LiveData observed in initData. When that fires, onUserInfoChanged may first
 * detour through PermissionGuideActivity and then always reaches onLoginSuccess. onLoginSuccess
 * broadcasts the user on EventBus and closes the dialog.
 */
package com.xm.bk.user.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.permissionx.guolindev.PermissionX
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.tools.base.utils.ext.showToast
import com.xm.bk.model.net.bean.UserInfo
import com.xm.bk.user.databinding.DialogOpenWechatReviewBinding
import com.xm.bk.user.vm.LoginViewModel
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.SpUtils
import com.obraren.tool.utils.permission.PermissionGuideActivity
import unnamed.AdTimestampUtils
import com.obraren.tool.utils.SwitchUtils
import unnamed.UnaryFunction

class OpenWechatReviewDialog(
    val onResult: UnaryFunction<@ParameterName(name = "value") Boolean, Unit>
) : BaseFragmentDialog<DialogOpenWechatReviewBinding>() {
    companion object {
        /**
         * Builds the dialog and shows it in one call, so the caller never holds the instance.
         */
        fun show(
            fragmentManager: FragmentManager,
            onResult: UnaryFunction<@ParameterName("value") Boolean, Unit>
        ) {
            OpenWechatReviewDialog(onResult)
                .show(fragmentManager, StringDecoder.decode(""))
        }
    }

    /**
     * Scoped to this dialog fragment, so the login state lives and dies with the dialog.
     */
    private val viewModel: LoginViewModel by viewModels()
    private fun onCancelClick(view: View) {
        onResult(false)
        dismissAllowingStateLoss()
    }

    /**
     * Nothing is returned here; success is picked up by the userInfo observer.
     */
    private fun onLoginClick(view: View) {
        viewModel.loginWithWechat(requireActivity())
    }

    /**
     * All four conditions are needed, checked left to right with short-circuiting; the stored flag
     * defaults to true when absent. Saving the timestamp first keeps the guide from showing again
     * until AdTimestampUtils reports it expired.
     */
    private fun onUserInfoChanged(userInfo: UserInfo) {
        if (SwitchUtils.isEnabled()
            && SpUtils.getBoolean(StringDecoder.decode(""), true)
            && !PermissionX.isGranted(
                requireContext(),
                StringDecoder.decode("")
            )
            && AdTimestampUtils.isExpired(StringDecoder.decode(""))
        ) {
            AdTimestampUtils.saveTimestamp(StringDecoder.decode(""))
            PermissionGuideActivity.start(
                requireActivity(),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                { allGranted, grantedList, deniedList ->
                    SpUtils.getBoolean(StringDecoder.decode(""), false)
                    // Login finishes whatever allGranted, grantedList or deniedList hold, so a
                    // refusal never blocks success.
                    onLoginSuccess(userInfo)
                },
                StringDecoder.decode("")
            )
        } else {
            onLoginSuccess(userInfo)
        }
    }

    private fun onLoginSuccess(userInfo: UserInfo) {
        showToast(StringDecoder.decode(""))
        // Other screens learn of the new user through these posts and not from this dialog.
        EventBus.post(StringDecoder.decode(""), UserInfo::class.java, userInfo)
        EventBus.postMessage(
            StringDecoder.decode(""),
            ""
        )
        onResult(true)
        dismissAllowingStateLoss()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogOpenWechatReviewBinding.inflate(inflater, container, false)

    override fun initData() {
        // Observing with the fragment as owner means updates stop once the dialog is destroyed.
        viewModel.userInfo.observe(this, ::onUserInfoChanged)
        viewModel.loginResult.observe(this, ::onLoadingChanged)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.cancelText.setOnClickListener(::onCancelClick)
        binding.confirmText.setOnClickListener(::onLoginClick)
    }

    private fun onLoadingChanged(value: Boolean) {

    }

}
