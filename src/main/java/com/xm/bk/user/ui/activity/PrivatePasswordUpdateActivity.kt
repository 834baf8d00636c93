/*
 * Sets a new password by having the user enter it twice on a LockView. The verify callback is a
 * two-step check driven by inputCount and firstPassword. An entry shorter than 4 characters is
 * rejected. The first valid entry is remembered but reported as failing, which prompts a second
 * entry, and the second entry must match it. On success the password is written to SpUtils and
 * posted on EventBus, the foreground flag is set, a toast is shown and the screen finishes.
 */
package com.xm.bk.user.ui.activity

import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.xm.bk.user.R
import com.xm.bk.user.databinding.ActivityPrivatePasswordUpdateBinding
import com.xm.bk.user.ui.widgets.lockview.LockView
import com.xm.bk.user.util.ActivityLifecycleMonitor
import com.obraren.tool.base.ext.onClick
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.SpUtils

@Route(path = "/user/privatePasswordUpdate")
class PrivatePasswordUpdateActivity : BKBaseActivity<ActivityPrivatePasswordUpdateBinding>() {

    override fun inflateBinding(inflater: LayoutInflater) =
        ActivityPrivatePasswordUpdateBinding.inflate(inflater)

    /**
     * 0 until a first valid entry is kept, then 1; it is never reset, so after a mismatch the user
     * retries against the same first password.
     */
    private var inputCount = 0

    private var firstPassword = ""

    override fun initData() {

    }

    override fun initView() {
        binding.ivBack.onClick {
            onBackPressed()
        }
        binding.lockView.setOnUnlockListener(object : LockView.OnUnlockListener {
            // the first entry stores the password, the second one must match it
            override fun verify(password: String): Boolean {
                // For example, "123" is rejected here and leaves inputCount and firstPassword
                // unchanged.
                if (password.length < 4) {
                    applyMessage(StringDecoder.decode(""), R.color.red)
                    binding.lockView.reset()
                    return false
                }
                // For example, entering "1234" first stores it, moves inputCount to 1 and returns
                // false so nothing is saved yet; entering "1234" again reaches return true.
                if (inputCount == 0) {
                    firstPassword = password
                    inputCount = inputCount +1
                    applyMessage(StringDecoder.decode(""),
                        R.color.black)
                    binding.lockView.reset()
                    return false
                }
                // For example, "1235" after "1234" fails here while inputCount stays 1.
                if (inputCount == 1 && firstPassword != password) {
                    applyMessage(StringDecoder.decode(""), R.color.red)
                    binding.lockView.reset()
                    return false
                }
                return true
            }

            override fun onFailure() {
                binding.lockView.reset()
            }

            override fun onSuccess(password: String) {
                binding.lockView.reset()
                // The confirmed password is stored under a decoded key and the same value is sent
                // with the event.
                SpUtils.put(StringDecoder.decode(""), password)
                EventBus.post(StringDecoder.decode(""), password)
                ActivityLifecycleMonitor.setAppInForeground(true)
                ToastUtils.showShort(StringDecoder.decode(""))
                finish()
            }
        })
    }

    /**
     * color is a color resource id, resolved through resources before it is applied to the title.
     */
    private fun applyMessage(message: String, color: Int) {
        binding.tvTitle.text = message
        binding.tvTitle.setTextColor(resources.getColor(color))
    }
}
