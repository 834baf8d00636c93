/*
 * Runs a settings screen for a WeChat review reminder. It checks login through LoginViewModel,
 * then fetches the service-account bind status and the stored stat config, and lets the user
 * switch the reminder, bind or unbind, and pick a time range or a book. LiveData observers copy
 * server state into the fields bound, authorized and statConfig and into the views. Click handlers
 * read those fields and call postSetting, which merges the switch state, user id, book id and
 * stored push time into the config and sends it through the view model. initData registers the
 * observers before it calls checkLoginState, and onResume refreshes the time range, book name and
 * bind status each time the screen comes back.
 */
package com.xm.bk.user.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.tools.base.utils.ext.showToast
import com.xm.bk.common.services.ItemPickerProvider
import com.xm.bk.model.AccountManager
import com.xm.bk.model.MemberManager
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.net.bean.WeChatReviewConfigBean
import com.xm.bk.user.R
import com.xm.bk.user.databinding.ActivityReviewSettingBinding
import com.xm.bk.user.ui.dialog.OpenWechatReviewDialog
import com.xm.bk.user.ui.dialog.UnBindWechatServiceDialog
import com.xm.bk.user.ui.dialog.WechatReviewTimeRangeDialog
import com.xm.bk.user.vm.LoginViewModel
import com.obraren.tool.base.ext.hideView
import com.obraren.tool.base.ext.showView
import com.obraren.tool.utils.LogUtils2
import com.obraren.tool.utils.SpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AnalyticsReporter
import unnamed.BookRepository

@Route(path = "/user/wechatReviewActivity")
class ReviewSettingActivity : BKBaseActivity<ActivityReviewSettingBinding>() {

    /**
     * Injected by ARouter from the navigation extras. It is used only as a parameter of the
     * page-view analytics event in initView.
     */
    @Autowired
    @JvmField
    var bookName: String = StringDecoder.decode("")

    private val viewModel: LoginViewModel by viewModels()
    /**
     * Mirrors the server's bind flag from reviewConfig. Unbinding sets it to false locally before
     * postSetting, so that request is sent with the unbound state.
     */
    private var bound = false
    /**
     * Assigned only in onAuthChanged and only when the login result is true. The switch's click
     * handler checks it first.
     */
    private var authorized = false
    /**
     * The last config received from the server. When it is non-null, postSetting edits and sends
     * this same object, so its fields keep the latest uid, switch, book and push time.
     */
    private var statConfig: WeChatReviewConfigBean.StatConfigBean? = null

    //服务号需要绑定后才能开启日更提醒
    private var pendingBind = false

    companion object {
        @JvmStatic
        fun launch(context: Context, bookName: String) {
            ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), bookName)
                .navigation(context)
        }
    }

    private val loginViewModel: LoginViewModel get() = viewModel

    override fun initData() {
        observeViewModel()
        loginViewModel.checkLoginState()
    }

    private fun observeViewModel() {
        // A true reviewSetting value triggers a new bind-status fetch, which re-emits reviewConfig
        // and redraws the switch and labels.
        loginViewModel.reviewSetting.observe(this) {
            if (it) fetchBindStatus()
        }
        loginViewModel.loggedIn.observe(this) {
            onAuthChanged(it)
        }
        loginViewModel.reviewConfig.observe(this) {
            if (it != null) {
                bound = it.bind
                if (bound) {
                    MemberManager.updateSuperProperty(StringDecoder.decode(""))
                    // pendingBind is set just before the user leaves to bind. The first fetch that
                    // then reports bound turns the switch on and saves the setting once, and the
                    // flag is cleared so later fetches do not repeat this.
                    if (pendingBind) {
                        pendingBind = false
                        binding.switchPp.isChecked = true
                        postSetting()
                    }
                    binding.tvBind.text = getString(R.string.user_text_wechat_service_result_has_bind)
                } else {
                    MemberManager.updateSuperProperty(StringDecoder.decode(""))
                    binding.tvBind.text = getString(R.string.user_text_wechat_service_result_no_bind)
                }
                // The switch shows as on only when both the server switcher and bound are true.
                // For example, switcher=true with bind=false leaves it off and hides clBottom.
                // This runs after the pendingBind block, so a stored switcher of false turns the
                // switch off again.
                it.statConfig?.let { config ->
                    binding.switchPp.isChecked = config.switcher && bound
                    if (binding.switchPp.isChecked) {
                        MemberManager.updateSuperProperty(StringDecoder.decode(""))
                        binding.clBottom.showView()
                    } else {
                        MemberManager.updateSuperProperty(StringDecoder.decode(""))
                        binding.clBottom.hideView()
                    }
                }
                // Replaced even when the new value is null. postSetting then falls back to a new
                // default config.
                statConfig = it.statConfig
            }
        }
    }

    private fun fetchBindStatus() {
        // With no logged-in user this returns silently and sends no request.
        val uid = AccountManager.currentUser?.uid ?: return
        loginViewModel.wechatReviewStatusGet(uid)
    }

    private fun onAuthChanged(loginResult: Boolean) {
        if (loginResult) {
            MemberManager.updateSuperProperty(StringDecoder.decode(""))
            //已授权
            AnalyticsReporter.instance.reportEvent(StringDecoder.decode(""), page = StringDecoder.decode(""))
            // Set before fetchBindStatus so that the switch handler treats the user as authorized
            // once the fetch returns.
            authorized = loginResult
            binding.clWechatReview.showView()
            binding.tvAuth.text = getString(R.string.user_text_wechat_result_has_auth)
            fetchBindStatus()
        } else {
            MemberManager.updateSuperProperty(StringDecoder.decode(""))
            //未授权
            binding.clWechatReview.hideView()
            // When the user is not logged in, the review section is hidden and the auth dialog
            // opens. Declining that dialog closes the activity.
            showAuthDialog()
        }
    }

    @SuppressLint("")
    override fun initView() {
        AnalyticsReporter.instance.reportEvent(StringDecoder.decode(""), bookName, StringDecoder.decode(""))
        binding.clTop.showView()
        binding.ivBack.setOnClickListener {
            finish()
        }

        // Checks run in this order. An unauthorized user gets the auth dialog. An authorized but
        // unbound user gets a toast, and the toggle the click already made is undone. Otherwise
        // the bottom section follows the new switch state and the setting is saved.
        binding.switchPp.setOnClickListener {
            if (!authorized) {
                showAuthDialog()
            } else {
                if (!bound) {
                    showToast(StringDecoder.decode(""))
                    binding.switchPp.isChecked = false
                } else {
                    if (binding.switchPp.isChecked) {
                        binding.clWechatReview.showView()
                        binding.clBottom.showView()
                        postSetting()
                    } else {
                        binding.clBottom.hideView()
                        postSetting()
                    }
                }
            }
        }
        binding.rlBind.setOnClickListener {
            if (bound) {
                // The callback acts only on confirmation. It then marks the service as unbound
                // locally and saves with bound=false.
                UnBindWechatServiceDialog.show(supportFragmentManager) {
                    if (it) {
                        bound = !it
                        binding.clBottom.hideView()
                        binding.tvBind.text = getString(R.string.user_text_wechat_service_result_no_bind)
                        postSetting()
                    }
                }
            } else {
                pendingBind = true
                BindServiceWechatActivity.start(this)
            }
        }

        binding.rlTimeRange.setOnClickListener {
            WechatReviewTimeRangeDialog.show(supportFragmentManager) {
                // Reads the value the dialog stored. The push time is the part before the first
                // separator, trimmed, and that same value is reported to analytics and rebuilt by
                // postSetting.
                val time = SpUtils.getString(StringDecoder.decode(""))
                binding.tvTimeRange.text = time.toString()
                var pushTime = time.split(StringDecoder.decode(""))[0]
                pushTime = pushTime.trim()
                AnalyticsReporter.instance.reportEvent(
                    StringDecoder.decode(""),
                    page = StringDecoder.decode(""),
                    params = arrayListOf(pushTime)
                )
                postSetting()
            }
        }
        binding.rlChartType.setOnClickListener {
            // The picker is looked up through ARouter. If the route does not yield an
            // ItemPickerProvider, the cast gives null and the click does nothing.
            val provider = ARouter.getInstance().build(StringDecoder.decode(""))
                .navigation() as? ItemPickerProvider
            provider?.showTransferPicker(supportFragmentManager) {
                // A null or empty name is ignored, so nothing is saved.
                if (it?.name?.isNotEmpty() == true) {
                    binding.tvChartType.text = it.name
                    //保存
                    postSetting()
                }
            }
        }
    }

    private fun postSetting() {
        // The default's switcher=true is overwritten at once from the switch below.
        val wechatConfig = statConfig ?: WeChatReviewConfigBean.StatConfigBean().apply {
            switcher = true
        }

        // Returns before any field of the config is changed, so statConfig stays untouched when no
        // user is logged in.
        val userId = AccountManager.currentUser?.uid ?: return

        wechatConfig.uid = userId.toLong()
        wechatConfig.switcher = binding.switchPp.isChecked

        lifecycleScope.launch(Dispatchers.Main) {
            // The book is looked up on the IO dispatcher with AccountSession.getSyncTime() as the
            // key, and the result comes back on the main thread for the view-model call.
            val booksEntity = withContext(Dispatchers.IO) {
                BookRepository.getById(AccountSession.getSyncTime())
            }
            // With no matching book, nothing is sent.
            val bookId = booksEntity?.bookId ?: return@launch

            wechatConfig.bookId = bookId

            val time = SpUtils.getString(StringDecoder.decode(""), StringDecoder.decode(""))
            var pushTime = time.split(StringDecoder.decode(""))[0]
            pushTime = pushTime.trim()

            LogUtils2.put(StringDecoder.decode(""), StringDecoder.decode("") + pushTime)
            LogUtils2.put(StringDecoder.decode(""), StringDecoder.decode("") + bookId)

            wechatConfig.pushTime = pushTime

            // The current bound flag goes along with the config, so an unbind request and a normal
            // save use the same call.
            loginViewModel.wechatReviewConfigSetting(bound, wechatConfig)
        }
    }

    private fun showAuthDialog() {
        AnalyticsReporter.instance.reportEvent(StringDecoder.decode(""), page = StringDecoder.decode(""))
        OpenWechatReviewDialog.show(supportFragmentManager) {
            if (it) {
                AnalyticsReporter.instance.reportEvent(StringDecoder.decode(""), page = StringDecoder.decode(""))
                // Accepting re-runs checkLoginState, which feeds loggedIn and onAuthChanged again.
                loginViewModel.checkLoginState()
            } else {
                finish()
            }
        }
    }

    private fun loadBookName() {
        lifecycleScope.launch(Dispatchers.Main) {
            val booksEntity = withContext(Dispatchers.IO) {
                BookRepository.getById(AccountSession.getSyncTime())
            }
            // A null entity clears the label.
            binding.tvChartType.text = booksEntity?.name
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with request code 10001 and RESULT_OK triggers another bind-status fetch, on
        // top of the one onResume runs.
        if (10001 == requestCode && resultCode == Activity.RESULT_OK) {
            fetchBindStatus()
        }
    }

    override fun onResume() {
        super.onResume()
        // Restores the stored time range on every return to the screen, including after the
        // time-range dialog or the bind screen.
        val time = SpUtils.getString(StringDecoder.decode(""), StringDecoder.decode(""))
        binding.tvTimeRange.text = time.toString()
        loadBookName()
        fetchBindStatus()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityReviewSettingBinding {
        return ActivityReviewSettingBinding.inflate(inflater)
    }
}
