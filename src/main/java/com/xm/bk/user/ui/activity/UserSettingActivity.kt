/*
 * Shows the signed-in user's profile on a settings screen and handles logout. initView first draws
 * the default circular avatar on both image views. initData observes the view model's userInfo and
 * then calls checkLoginState, so each emitted UserInfo fills the avatars, names, sex, id and
 * registration-day text. Logout goes through a confirmation dialog. Only on confirm does the view
 * model log out, after which member state is reset, an event is posted and the screen closes.
 */
package com.xm.bk.user.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.xm.bk.model.MemberManager
import com.xm.bk.model.net.bean.UserInfo
import com.xm.bk.user.R
import com.xm.bk.user.databinding.ActivityUserSettingBinding
import com.xm.bk.user.ui.dialog.LogoutDialog
import com.xm.bk.user.util.dateFormat
import com.xm.bk.user.util.secondaryDateFormat
import com.xm.bk.user.vm.LoginViewModel
import com.obraren.tool.core.bus.EventBus
import java.util.Date

class UserSettingActivity : BKBaseActivity<ActivityUserSettingBinding>() {

    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras.
         */
        public fun start(context: Context) {
            context.startActivity(Intent(context, UserSettingActivity::class.java))
        }
    }

    private val viewModel: LoginViewModel by viewModels();
    override fun inflateBinding(inflater: LayoutInflater): ActivityUserSettingBinding {
        return ActivityUserSettingBinding.inflate(inflater)
    }

    /**
     * An empty url falls back to the bundled default drawable, and both branches apply the same
     * circular crop.
     */
    private fun loadAvatar(url: String, v: ImageView) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(this).load(R.drawable.mine_icon_default_avatar)
                .apply(RequestOptions.bitmapTransform(CircleCrop())).into(v);
        } else {
            Glide.with(this).load(url).apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(v);
        }
    }

    override fun initData() {
        // The observer is registered before checkLoginState, so a value that the check emits
        // reaches bindUserInfo. Passing this ties the updates to the activity lifecycle.
        viewModel.userInfo.observe(this) {
            bindUserInfo(it)
        }
        viewModel.checkLoginState()

        binding.tvLogout.setOnClickListener {
            showLogoutDialog()
        }
    }

    private fun bindUserInfo(info: UserInfo) {
        loadAvatar(info.iconUrl, binding.ivAvatar)
        loadAvatar(info.iconUrl, binding.ivChangeAvatar)
        binding.tvNick.text = info.name
        binding.tvWxNick.text = info.wxNickname
        binding.tvChangeNick.text = info.name

        // Sex values 1 and 2 each pick their own label, and any other value gets a third.
        var sex = ""
        if (info.sex == 1) {
            sex = StringDecoder.decode("")
        } else if (info.sex == 2) {
            sex = StringDecoder.decode("")
        } else {
            sex = StringDecoder.decode("")
        }
        binding.tvSex.text = sex
        binding.tvId.text = info.uid

        try {
            val date: Date? = dateFormat.parse(info.ctime)
            if (date != null) {
                // The division below truncates partial days, so a diff of 36 hours gives 1, and
                // adding 1 makes 2.
                var diff = Date(System.currentTimeMillis()).time - date.time
                // days since registration, counting the first day
                var days = (diff / (1000 * 60 * 60 * 24)).toInt() + 1

                // Joins fixed text pieces, the creation date reformatted with secondaryDateFormat,
                // and the day count.
                var dayText = StringDecoder.decode("") + secondaryDateFormat.format(date) + StringDecoder.decode("") + days + ""
                binding.tvDay.text = dayText

            }
        } catch (e: Exception) {
            // an unparsable creation time leaves the field unchanged
        }
    }

    override fun initView() {
        loadAvatar("", binding.ivAvatar);
        loadAvatar("", binding.ivChangeAvatar)
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun showLogoutDialog() {
        LogoutDialog.show(supportFragmentManager, object : LogoutDialog.ConfirmListener {
            override fun onConfirm() {
                // The member reset, the event and finish all run inside the completion callback,
                // so the screen stays open until logoutWechat calls it back.
                viewModel.logoutWechat(this@UserSettingActivity) {
                    MemberManager.resetMemberState()
                    EventBus.post(StringDecoder.decode(""), "")
                    finish()
                }
            }

            // Cancelling closes the dialog without changing any state.
            override fun onCancel() {
            }
        })
    }
}
