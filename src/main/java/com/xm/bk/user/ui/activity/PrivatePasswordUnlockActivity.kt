/*
 * A lock screen registered with ARouter that shows the current account's avatar and name and asks
 * for a password on a LockView. The entry is compared with a string read from SpUtils. A match
 * posts an EventBus event, sets the app's foreground flag back to true and finishes. The forget
 * link hands a callback to the resolved UserDialogProvider. That callback clears the stored value,
 * sets unlocked and finishes, and onDestroy then opens the login dialog on the top activity. Both
 * the back button and the back key send the user to the home screen instead of closing the lock.
 */
package com.xm.bk.user.ui.activity

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.tools.base.utils.ext.showToast
import com.xm.bk.common.services.UserDialogProvider
import com.xm.bk.model.AccountManager
import com.xm.bk.user.databinding.ActivityPrivatePasswordUnlockBinding
import com.xm.bk.user.ui.widgets.lockview.LockView
import com.xm.bk.user.util.ActivityLifecycleMonitor
import com.obraren.tool.base.ext.onClick
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.SpUtils

@Route(path = "/user/privatePasswordUnlock")
class PrivatePasswordUnlockActivity:BKBaseActivity<ActivityPrivatePasswordUnlockBinding>() {

    /**
     * Set only by the forget-password callback; onDestroy reads it after this screen closes to
     * decide whether to open the login dialog.
     */
    private var unlocked = false

    /**
     * Stays null if the ARouter result is not a UserDialogProvider; then the forget link does
     * nothing and onDestroy shows no dialog.
     */
    private var passwordService: UserDialogProvider? = null

    override fun initData() {
        passwordService =
            ARouter.getInstance().build(StringDecoder.decode("")).navigation() as? UserDialogProvider
        // Marked false while the lock is up; only onSuccess sets it back to true.
        ActivityLifecycleMonitor.setAppInForeground(false)
    }

    override fun inflateBinding(inflater: LayoutInflater)= ActivityPrivatePasswordUnlockBinding.inflate(inflater)

    override fun initView() {
        // Without a current account the screen finishes at once and no listeners are attached.
        val userInfo = AccountManager.currentUser ?: run {
            finish()
            return
        }
        Glide.with(this).load(userInfo.iconUrl).into(binding.ivAvatar)
        binding.tvUserName.text = userInfo.name

        binding.ivBack.onClick {
            ActivityUtils.startHomeActivity()
        }

        binding.lockView.setOnUnlockListener(object : LockView.OnUnlockListener {
            override fun verify(password: String): Boolean {
                // Unlocking depends only on exact string equality with the value kept in SpUtils
                // under a decoded key.
                val spPass = SpUtils.getString(StringDecoder.decode(""))
                return spPass == password
            }

            // Clears the entry and shows the error text, leaving the screen open for another try.
            override fun onFailure() {
                binding.lockView.reset()
                binding.tvError.visibility = View.VISIBLE
            }

            override fun onSuccess(password: String) {
                binding.lockView.reset()
                binding.tvError.visibility = View.GONE
                EventBus.post(StringDecoder.decode(""), "")
                ActivityLifecycleMonitor.setAppInForeground(true)
                finish()
            }

        })

        binding.tvForget.onClick {
            // The lambda empties the stored value, posts an event and toasts, and sets unlocked
            // before finishing so that onDestroy follows up.
            passwordService?.showLogoutDialog(this) {
                unlocked = true
                SpUtils.put(StringDecoder.decode(""), "")
                EventBus.post(StringDecoder.decode(""), "")
                showToast(StringDecoder.decode(""))
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (unlocked && null != passwordService) {
            // The login dialog goes to whichever activity is on top once this one is destroyed,
            // and only if that activity is an AppCompatActivity that is not finishing or
            // destroyed, since its fragment manager hosts the dialog.
            ActivityUtils.getTopActivity()?.let {
                if (it is AppCompatActivity){
                    if (!it.isDestroyed && !it.isFinishing){
                        val appCompatActivity: AppCompatActivity = it
                        passwordService?.showLoginDialog(appCompatActivity.supportFragmentManager) {}
                    }
                }
            }
        }
    }

    /**
     * Returns true to consume the back key, so leaving this way never pops the lock off the stack.
     */
    override  fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityUtils.startHomeActivity()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
