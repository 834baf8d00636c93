/*
 * Drives the user profile screen: it shows account details, sign-in and coin counts, membership
 * status and a set of preference switches, and routes taps to dialogs, activities and scene pages.
 * Data arrives from two view models through LiveData observers and from EventBus subscriptions
 * registered in initData. Both sources feed updateLoginState, bindUserInfo and refreshMemberInfo.
 * The loggedIn field is set only by updateLoginState, and it gates the bill-count and sign-in
 * updates and every tap in the click group. Most switches store their state in SpUtils under
 * decoded keys; initView reads these once, and refreshMemberInfo reads the sync switch again.
 */
package com.xm.bk.user.ui.fragment

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.telmeno.core.support.functions.WebPageLauncher
import com.quavafen.template.StringDecoder
import com.tools.base.ui.VisibilityFragment
import com.tools.base.utils.ext.isVisible
import com.tools.base.utils.ext.navigate
import com.tools.base.utils.ext.setGroupClickListener
import com.tools.base.utils.ext.setVisible
import com.tools.base.utils.ext.showToast
import com.xm.bk.common.scenesdk.SceneNavigator
import com.xm.bk.common.services.UserDialogProvider
import com.xm.bk.common.ui.dialog.CalendarDialog
import com.xm.bk.model.AccountManager
import com.xm.bk.model.MemberManager
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.net.bean.AppConfigBean
import com.xm.bk.model.net.bean.SignInBean
import com.xm.bk.model.net.bean.UserInfo
import com.xm.bk.model.sync.SyncHelper
import com.xm.bk.user.R
import com.xm.bk.user.databinding.FragmentUserBinding
import com.xm.bk.user.ui.activity.AboutUsActivity
import com.xm.bk.user.ui.activity.ReviewSettingActivity
import com.xm.bk.user.ui.activity.UserSettingActivity
import com.xm.bk.user.ui.adapter.FunctionAdapter
import com.xm.bk.user.ui.adapter.FunctionAdapter.FunctionType
import com.xm.bk.user.ui.dialog.ContactUsDialog
import com.xm.bk.user.ui.dialog.QuickModeDialog
import com.xm.bk.user.ui.dialog.SignInDialog
import com.xm.bk.user.ui.dialog.UserLoginDialog
import com.xm.bk.user.ui.questionnaire.QuestionnaireDialog
import com.xm.bk.user.ui.widgets.MarqueeTextView
import com.xm.bk.user.util.dateFormat
import com.xm.bk.user.vm.LoginViewModel
import com.xm.bk.user.vm.UserViewModel
import com.obraren.tool.base.ext.gone
import com.obraren.tool.base.ext.hide
import com.obraren.tool.base.ext.setClickAction
import com.obraren.tool.base.ext.show
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.SpUtils
import unnamed.AnalyticsReporter
import unnamed.CalendarUtils
import unnamed.DateRangeHelper
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Registered as an ARouter destination, so other modules can build this fragment by path rather
 * than by class.
 */
@Route(path = "/user/userFragment")
class UserFragment : VisibilityFragment<FragmentUserBinding>() {

    private val loginViewModel by viewModels<LoginViewModel>()
    private val userViewModel by viewModels<UserViewModel>()
    /**
     * Mirrors the last value passed to updateLoginState. It stays false until checkLoginState or a
     * login event reports otherwise.
     */
    private var loggedIn = false
    /**
     * Last review state taken from reviewConfig. It is true only when the config's stat switcher
     * and bind flag are both set. The review switch's click handler puts the switch back to this
     * value, so a tap cannot change it directly.
     */
    private var wxReviewChecked = false

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentUserBinding {
        return FragmentUserBinding.inflate(inflater)
    }

    override fun initData() {
        // A null config or a null statConfig leaves the review switch as it was.
        loginViewModel.reviewConfig.observe(this) { config ->
            if (config != null) {
                val statConfig = config.statConfig
                if (statConfig != null) {
                    wxReviewChecked = statConfig.switcher && config.bind
                    binding.billPreferenceLayout.wechatReviewSwitch.isChecked = wxReviewChecked
                }
            }
        }
        loginViewModel.loggedIn.observe(this) {
            updateLoginState(it)
        }
        loginViewModel.userInfo.observe(this) { bindUserInfo(it) }
        // A UserInfo event marks the user as logged in before binding. This sets loggedIn first,
        // so the bill and sign-in queries that updateLoginState starts pass the loggedIn gate when
        // their results arrive.
        EventBus.subscribeTyped(StringDecoder.decode(""), this, UserInfo::class.java) {
            updateLoginState(true)
            bindUserInfo(it)
        }
        // This event resets the header to the logged-out placeholders.
        EventBus.subscribe(StringDecoder.decode(""), this) {
            updateLoginState(false)
        }
        // On this event, membership display is rebuilt, and then a second decoded event is posted
        // with the value 1.
        EventBus.subscribe(StringDecoder.decode(""), this) {
            refreshMemberInfo()
            EventBus.post(StringDecoder.decode(""), 1)
        }
        userViewModel.billNum.observe(this) { updateDayCount(it) }
        // Sign-in results that arrive while logged out are dropped, leaving the placeholders set
        // by updateLoginState in place.
        userViewModel.signIn.observe(this) {
            if (loggedIn) {
                updateSignIn(it)
            }
        }
        // Called after the observers above are registered, so its answer reaches updateLoginState
        // through the loggedIn LiveData.
        loginViewModel.checkLoginState()
        EventBus.subscribeInt(StringDecoder.decode(""), this) {
            onCoinCountChanged(it)
        }
    }

    override fun initView() {
        // Starts from the logged-out placeholders. The real state replaces them once
        // checkLoginState or a login event reports.
        updateLoginState(false)
        initOtherFunction()
        bindClickListeners()

        // Switches are set once here from stored values. ppSwitch counts as on whenever its stored
        // string is non-empty.
        binding.dataManagementLayout.syncSwitch.isChecked =
            SpUtils.getBoolean(StringDecoder.decode(""), false)
        binding.dataManagementLayout.ppSwitch.isChecked =
            SpUtils.getString(StringDecoder.decode(""), "") != ""
        binding.billPreferenceLayout.hideCategorySwitch.isChecked = CalendarUtils.isPeriodEnabled()
        binding.billPreferenceLayout.quickSwitch.isChecked =
            SpUtils.getBoolean(StringDecoder.decode(""), false)
        // Unlike the other stored flags, this one defaults to true when nothing has been stored
        // yet.
        binding.billPreferenceLayout.vibrateSwitch.isChecked =
            SpUtils.getBoolean(StringDecoder.decode(""), true)

    }

    private fun initOtherFunction() {
        // Each function row maps to one action by its type. Types not listed in the when fall to
        // the empty else branch and do nothing.
        val adapter = FunctionAdapter().apply {
            setOnItemClickListener { item ->
                when (item.type) {
                    FunctionType.FEEDBACK -> {
                        AnalyticsReporter.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                        WebPageLauncher.openHostPage(requireContext())
                    }
                    FunctionType.GRADE -> rateApp()
                    FunctionType.ABOUT_US -> {
                        AnalyticsReporter.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                        val intent = Intent(requireContext(), AboutUsActivity::class.java)
                        requireContext().startActivity(intent)
                    }
                    FunctionType.CONTACT -> {
                        AnalyticsReporter.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                        ContactUsDialog.show(childFragmentManager)
                    }
                    FunctionType.PRIVACY -> {
                        AnalyticsReporter.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                        // Receives the nullable context as it is, unlike the other rows, which use
                        // requireContext.
                        WebPageLauncher.openSettingPage(context, null)
                    }
                    else -> {}
                }
            }
        }

        binding.otherLayout.functionRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
    }

    private fun rateApp() {
        try {
            // The URI is a decoded prefix followed by this app's package name, and the intent uses
            // a decoded action.
            val uriStr: String = StringDecoder.decode("") + requireContext().packageName
            val uri: Uri = Uri.parse(uriStr)
            val intent: Intent = Intent(StringDecoder.decode(""), uri)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast(StringDecoder.decode(""))
        }
    }

    private fun bindClickListeners() {
        binding.billPreferenceLayout.wechatReviewLayout.setOnClickListener {
            AnalyticsReporter.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            ReviewSettingActivity.launch(requireContext(), StringDecoder.decode(""))
        }
        // The platform has already toggled the switch when this runs. Restoring wxReviewChecked
        // undoes the toggle, so the switch only changes when reviewConfig reports a new state.
        binding.billPreferenceLayout.wechatReviewSwitch.setOnClickListener {
            binding.billPreferenceLayout.wechatReviewSwitch.isChecked = wxReviewChecked
            AnalyticsReporter.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            ReviewSettingActivity.launch(requireContext(), StringDecoder.decode(""))
        }
        // Forwards the tap to integralLayout, so both views share the same click handling.
        binding.billIntegralLayout.setOnClickListener {
            binding.integralLayout.performClick()
        }
        // While logged out, a tap on any view in the group opens the login dialog and stops there.
        // The id-based actions below run only for a logged-in user.
        binding.clickGroup.setGroupClickListener {
            if (!loggedIn) {
                AnalyticsReporter.trackEventName(StringDecoder.decode(""))
                UserLoginDialog.show(childFragmentManager)
                return@setGroupClickListener
            }
            when (it.id) {
                R.id.iv_user_avatar, R.id.tv_login -> {
                    AnalyticsReporter.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                    UserSettingActivity.start(requireContext())
                }
                R.id.lottie_sign_in -> {
                    // The provider is looked up by path and cast with as?. If the lookup does not
                    // give a UserDialogProvider, no dialog appears, but the page event is still
                    // tracked.
                    val provider = ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .navigation() as? UserDialogProvider
                    provider?.showForeverMemberBackDialog(childFragmentManager) {
                        userViewModel.refreshSignInfo()
                    }
                    AnalyticsReporter.trackPageEvent(
                        StringDecoder.decode(""), presentedPage =
                        StringDecoder.decode("")
                    )
                }
                R.id.ll_integral -> {
                    // If the coin banner is showing, the sign-in dialog opens with three stored
                    // ints (defaults 10, 500 and 0). Otherwise a web page opens.
                    if (binding.billIntegralLayout.isVisible()) {
                        AnalyticsReporter.trackPageEvent(
                            StringDecoder.decode(""), presentedPage =
                            StringDecoder.decode("")
                        )
                        SignInDialog.show(
                            childFragmentManager, SpUtils.getInt(StringDecoder.decode(""), 10),
                            SpUtils.getInt(StringDecoder.decode(""), 500),
                            SpUtils.getInt(StringDecoder.decode(""), 0), true,
                            StringDecoder.decode("")
                        )
                    } else {
                        SceneNavigator.openWebPage(requireContext())
                        AnalyticsReporter.trackPageEvent(
                            StringDecoder.decode(""),
                            presentedPage = StringDecoder.decode(""),
                        )
                    }
                    // Either branch then hides the coin banner, posts 0 and zeroes a stored long.
                    // The banner stays hidden until onCoinCountChanged receives a positive count
                    // again.
                    binding.billIntegralLayout.gone()
                    EventBus.post(StringDecoder.decode(""), 0)
                    SpUtils.putLong(StringDecoder.decode(""), 0L)
                }
            }
        }
        binding.dataManagementLayout.syncSwitch.setOnClickListener {
            // The decision uses the stored flag, not the switch. Turning sync on needs a non-empty
            // token and membership. Failing either check puts the switch back to off and opens
            // login or the membership scene without storing anything. Passing both starts a full
            // sync.
            val keyEnable = SpUtils.getBoolean(StringDecoder.decode(""), false)
            if (!keyEnable) {
                if (AccountSession.getToken().isEmpty()) {
                    binding.dataManagementLayout.syncSwitch.isChecked = false
                    UserLoginDialog.show(childFragmentManager)
                    return@setOnClickListener
                }
                val member = MemberManager.getMemberInfo()
                if (!member.isMember) {
                    binding.dataManagementLayout.syncSwitch.isChecked = false
                    SceneNavigator.launchSceneSimple(
                        requireContext(), 1,
                        AppConfigBean.autoSyncScene
                    )
                    return@setOnClickListener
                }
                SyncHelper.syncAll()
            }
            // Reached when turning sync off, or when turning it on with a token and membership.
            // The stored flag is flipped from its previous value, not copied from the switch.
            SpUtils.putBoolean(StringDecoder.decode(""), !keyEnable)
            AnalyticsReporter.trackEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(
                    if (binding.dataManagementLayout.syncSwitch.isChecked) {
                        ""
                    } else {
                        ""
                    }
                )
            )
        }

        binding.dataManagementLayout.ppSwitch.setOnClickListener {
            onPrivatePasswordSwitch()
        }

        binding.dataManagementLayout.importBillLayout.setClickAction {
            AnalyticsReporter.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            AnalyticsReporter.setEventPrefix(StringDecoder.decode(""))
            ARouter.getInstance().build(StringDecoder.decode(""))
                .navigation()
        }
        binding.billPreferenceLayout.quickSwitch.setOnClickListener {
            // Quick mode uses the stored flag as its current state, not the switch.
            val mode = SpUtils.getBoolean(StringDecoder.decode(""), false)
            // Unchecked first, so the switch only shows on once the on-path below sets it. When
            // activity is null, nothing else runs and the stored flag keeps its value.
            binding.billPreferenceLayout.quickSwitch.isChecked = false
            activity?.let {
                if (!mode) {
                    val password = SpUtils.getString(StringDecoder.decode(""), "")
                    if (password.isNotEmpty()) {
                        // When the stored password string is non-empty, turning quick mode on
                        // waits for QuickModeDialog's callback. Only then are the switch and the
                        // stored flag set. Dismissing the dialog without the callback leaves quick
                        // mode off.
                        QuickModeDialog(1) {
                            binding.billPreferenceLayout.quickSwitch.isChecked = true
                            SpUtils.putBoolean(StringDecoder.decode(""), true)
                            AnalyticsReporter.trackEvent(
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                        }.show(it.supportFragmentManager, "")
                    } else {
                        binding.billPreferenceLayout.quickSwitch.isChecked = true
                        SpUtils.putBoolean(StringDecoder.decode(""), true)
                        AnalyticsReporter.trackEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                    }
                } else {
                    // Turning off needs no confirmation. The switch was already unchecked above,
                    // so only the stored flag changes.
                    SpUtils.putBoolean(StringDecoder.decode(""), false)
                    AnalyticsReporter.trackEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                }
            }
        }
        binding.billPreferenceLayout.vibrateSwitch.setOnClickListener {
            // The stored flag is flipped from its stored value, while the tracked label is chosen
            // from the switch's new checked state.
            val keyEnable = SpUtils.getBoolean(StringDecoder.decode(""), true)
            SpUtils.putBoolean(StringDecoder.decode(""), !keyEnable)
            AnalyticsReporter.trackEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(
                    if (binding.billPreferenceLayout.vibrateSwitch.isChecked) {
                        ""
                    } else {
                        ""
                    }
                )
            )
        }
        binding.billPreferenceLayout.hideCategorySwitch.setOnClickListener {
            AnalyticsReporter.trackEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(
                    if (binding.billPreferenceLayout.hideCategorySwitch.isChecked) {
                        ""
                    } else {
                        ""
                    }
                )
            )
            // The period setting follows the switch's checked state after the tap, and a decoded
            // event with value 1 is posted afterwards.
            CalendarUtils.setPeriodEnabled(binding.billPreferenceLayout.hideCategorySwitch.isChecked)
            EventBus.post(StringDecoder.decode(""), 1)
        }
        binding.billPreferenceLayout.startDateLayout.setOnClickListener {
            AnalyticsReporter.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            // When canUseFeature returns false for calendarScene, the calendar dialog is shown.
            // Otherwise the membership scene for calendarScene is launched.
            if (!MemberManager.canUseFeature(AppConfigBean.calendarScene, 0)) {
                val calendarDialog = CalendarDialog(
                    requireActivity(),
                    StringDecoder.decode(""),
                    false
                ) { date ->
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    // Only the day of the month is kept. For example, picking the 15th of any
                    // month stores 15, shows "15" and tracks 15 as the event parameter.
                    val day = calendar.get(Calendar.DAY_OF_MONTH)
                    CalendarUtils.setStartDay(day)
                    EventBus.post(StringDecoder.decode(""), 1)
                    binding.billPreferenceLayout.startDateText.text = day.toString()

                    AnalyticsReporter.trackPageEvent(
                        StringDecoder.decode(""),
                        paramList = listOf(day)
                    )
                }
                calendarDialog.show()
                return@setOnClickListener
            }
            SceneNavigator.launchSceneSimple(
                requireContext(), 1,
                AppConfigBean.calendarScene
            )
        }
        // Shows the stored start day as the screen opens. refreshMemberInfo sets this text again
        // each time it runs.
        binding.billPreferenceLayout.startDateText.text = CalendarUtils.getStartDay().toString()
        binding.memberBannerLayout.setOnClickListener {
            AnalyticsReporter.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            SceneNavigator.launchScene(
                requireContext(), 0,
                AppConfigBean.memberBannerScene,
                StringDecoder.decode("")
            )
        }
        binding.floatFeedback.setOnClickListener {
            // The questionnaire and the feedback page share this button. After the questionnaire
            // closes, the icon is chosen again, because shouldShow may now return a different
            // answer.
            if (QuestionnaireDialog.shouldShow()) {
                AnalyticsReporter.trackPageEvent(
                    StringDecoder.decode(""),
                    presentedPage = StringDecoder.decode("")
                )
                QuestionnaireDialog.showIfNeeded(childFragmentManager) {
                    binding.floatFeedback.setImageResource(
                        if (QuestionnaireDialog.shouldShow()) {
                            R.drawable.mine_icon_float_questionnaire
                        } else {
                            R.drawable.mine_icon_float_feedback
                        }
                    )
                }
            } else {
                AnalyticsReporter.trackPageEvent(
                    StringDecoder.decode(""),
                    presentedPage = StringDecoder.decode("")
                )
                WebPageLauncher.openHostPage(requireContext())
            }
        }
    }

    private fun refreshUserStatus() {
        // Without a current user, nothing is requested and the review switch keeps its last state.
        val userInfo = AccountManager.currentUser ?: return
        loginViewModel.wechatReviewStatusGet(userInfo.uid)
    }

    /**
     * The avatar is loaded circle-cropped into topBackground, and the name is shown. The
     * registration day count comes from the account's ctime.
     */
    private fun bindUserInfo(userInfo: UserInfo) {
        Glide.with(this)
            .load(userInfo.iconUrl)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(binding.topBackground)
        binding.loginText.text = userInfo.name
        // If parsing ctime gives null, the method returns after the avatar and name, and
        // regNumText keeps its previous text.
        val date = dateFormat.parse(userInfo.ctime)
        if (date == null) {
            return
        }
        // Whole days since registration, counted from day 1. For example, a ctime 3 days and 10
        // hours ago gives 296400000 ms / 86400000 = 3, plus 1 = 4. A registration earlier today
        // gives 1.
        val regNum = ((Date(System.currentTimeMillis()).time - date.time) / (24 * 3600 * 1000)).toInt() + 1
        binding.regNumText.text = regNum.toString()
    }

    /**
     * Rebuilds the membership area and the start-day text from MemberManager. Members get the
     * stored sync flag and a deadline message. Non-members get the sync switch forced off and a
     * rotating marquee.
     */
    private fun refreshMemberInfo() {
        val memberInfo = MemberManager.getMemberInfo()
        binding.billPreferenceLayout.startDateText.text = CalendarUtils.getStartDay().toString()
        if (memberInfo.isMember) {
            binding.dataManagementLayout.syncSwitch
                .isChecked = SpUtils.getBoolean(StringDecoder.decode(""), false)
            binding.memberNotifyText.stopMarquee()
            // Permanent members get a fixed text, which is set while memberText is hidden.
            if (memberInfo.isPermanentMember()) {
                binding.memberBannerTextLayout.show()
                binding.memberText.hide()
                binding.memberText.text = StringDecoder.decode("")
            } else {
                binding.memberBannerTextLayout.show()
                binding.memberText.hide()
                // The deadline string is parsed with a decoded pattern. It is then compared with
                // midnight today, built below, so the time of day does not affect the day count.
                val expirationDate = SimpleDateFormat(StringDecoder.decode(""))
                    .parse(memberInfo.memberDeadline)
                // Start of today, compared against the deadline
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                val today = calendar.time
                val daySpace = DateRangeHelper.daysBetween(today.time, expirationDate.time)
                // Three cases: a deadline that falls on today gets one message; a deadline still
                // ahead of the current moment shows the deadline plus a suffix; otherwise the
                // message includes daySpace.
                if (daySpace == 0) {
                    binding.memberText.text = StringDecoder.decode("")
                } else if (Date().before(expirationDate)) {
                    binding.memberText.text = memberInfo.memberDeadline +
                        StringDecoder.decode("")
                } else {
                    binding.memberText.text = StringDecoder.decode("") +
                        daySpace.toString() +
                        ""
                }
            }
        } else {
            // Non-members always see the sync switch off, whatever flag is stored.
            binding.dataManagementLayout.syncSwitch.isChecked = false
            binding.memberBannerTextLayout.hide()
            binding.memberText.show()
            val titleList = listOf(StringDecoder.decode(""),
                StringDecoder.decode(""))
            // The index lives in this call's closure. Each refreshMemberInfo call restarts the
            // rotation at the first title and replaces the listener. With two titles, the index
            // runs 0, 1, 0, 1.
            var index = 0
            binding.memberNotifyText.text = titleList[index]
            binding.memberNotifyText.startMarquee()
            // Cycle through the titles each time the marquee finishes scrolling
            binding.memberNotifyText.setOnScrollEndListener(object : MarqueeTextView.OnScrollEndListener {
                override fun onScrollEnd() {
                    index++
                    if (index >= titleList.size) {
                        index = 0
                    }
                    binding.memberNotifyText.text = titleList[index]
                }
            })
        }
    }

    /**
     * Ignored while logged out, so a late bill count cannot overwrite the placeholder.
     */
    private fun updateDayCount(bookDay: Int?) {
        if (!loggedIn) {
            return
        }
        binding.billNumText.text = bookDay.toString()
    }

    /**
     * Fills the sign-in days and coin total. It also switches between the sign-in animation and
     * the signed-in layout using isDaySign.
     */
    private fun updateSignIn(bean: SignInBean) {
        binding.signNumText.text = bean.days.toString()
        if (bean.isDaySign) {
            binding.signInAnimation.gone()
            binding.signedInLayout.setVisible()
        } else {
            binding.signInAnimation.setVisible()
            binding.signedInLayout.gone()
        }
        // Totals of 10000 and above are shown in units of ten thousand. For example, 12345 becomes
        // 1.2345, which is formatted with the decoded pattern and given a decoded suffix. 9999 is
        // shown as "9999".
        val goldNum = if (bean.integral >= 10_000) {
            val format = DecimalFormat(StringDecoder.decode(""))
            format.format(bean.integral / 10000.0) + StringDecoder.decode("")
        } else {
            bean.integral.toString()
        }
        binding.integralNumText.text = goldNum
    }

    /**
     * A positive count shows the coin banner with the count and tracks two page events. A zero or
     * negative count leaves the banner as it is. Sign-in info is refreshed in both cases.
     */
    private fun onCoinCountChanged(coinCount: Int) {
        if (coinCount > 0) {
            binding.billIntegralLayout.setVisible()
            binding.billIntegralText.text = StringDecoder.decode("") + coinCount
            AnalyticsReporter.trackPageEvent(
                StringDecoder.decode(""),
                presentedPage = StringDecoder.decode("")
            )
            AnalyticsReporter.trackPageEvent(
                StringDecoder.decode(""),
                eventParam = listOf(
                    StringDecoder.decode(""), StringDecoder.decode("")
                ),
                presentedPage = StringDecoder.decode("")
            )
        }
        userViewModel.refreshSignInfo()
    }

    private fun onPrivatePasswordSwitch() {
        // A switch toggles itself before its click listener runs, so true here means the user just
        // turned the private password on.
        val keyEnable = binding.dataManagementLayout.ppSwitch.isChecked
        if (keyEnable) {
            // The switch is reset at once. It reflects a password only after the password screen
            // has stored one and initView reads it again.
            binding.dataManagementLayout.ppSwitch.isChecked = false
            // Without a token, the login dialog opens first. Its listener continues to the
            // password screen only after a successful login.
            if (AccountSession.getToken().isEmpty()) {
                UserLoginDialog.show(childFragmentManager)
                    .setLoginListener { success ->
                        if (success) {
                            jumpToPasswordScreen()
                        }
                    }
                return
            }
            jumpToPasswordScreen()
        } else {
            // Turning off clears the stored password string.
            SpUtils.putString(StringDecoder.decode(""), "")
            binding.dataManagementLayout.ppSwitch.isChecked = false
        }
    }

    private fun jumpToPasswordScreen() {
        activity?.let { activity ->
            val modeEnable = SpUtils.getBoolean(StringDecoder.decode(""), false)
            if (modeEnable) {
                QuickModeDialog(2) {
                    navigate(StringDecoder.decode(""))
                }.show(activity.supportFragmentManager, "")
            } else {
                navigate(StringDecoder.decode(""))
            }
        }
    }

    /**
     * Runs every time the fragment becomes visible. It checks login again and rebuilds membership,
     * review status and the floating button icon, so changes made on other screens appear here.
     */
    override fun onVisible() {
        super.onVisible()
        loginViewModel.checkLoginState()
        refreshMemberInfo()
        refreshUserStatus()
        binding.floatFeedback.setImageResource(
            if (QuestionnaireDialog.shouldShow()) {
                R.drawable.mine_icon_float_questionnaire
            } else {
                R.drawable.mine_icon_float_feedback
            }
        )
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
    }

    /**
     * Stops the marquee while hidden. For non-members, the next refreshMemberInfo call restarts
     * it.
     */
    override fun onInvisible() {
        super.onInvisible()
        binding.memberNotifyText.stopMarquee()
    }

    /**
     * Sign-in info is refreshed on every resume as well as on visibility. Results still pass
     * through the loggedIn gate in the signIn observer.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsReporter.trackPageEvent(
            StringDecoder.decode(""),
            presentedPage = StringDecoder.decode("")
        )
        userViewModel.refreshSignInfo()
    }

    /**
     * The flag is set before the queries start, so their results pass the loggedIn checks in
     * updateDayCount and the signIn observer.
     */
    private fun updateLoginState(isLoggedIn: Boolean) {
        loggedIn = isLoggedIn
        if (isLoggedIn) {
            userViewModel.queryUserBillNum()
            userViewModel.refreshSignInfo()
        } else {
            // Logging out resets the avatar to the default image and fills each text with decoded
            // placeholder text. It also shows the sign-in animation and unchecks the review
            // switch.
            Glide.with(this)
                .load(R.drawable.mine_icon_default_avatar)
                .into(binding.topBackground)
            binding.billNumText.text = StringDecoder.decode("")
            binding.regNumText.text = StringDecoder.decode("")
            binding.signNumText.text = StringDecoder.decode("")
            binding.loginText.text = StringDecoder.decode("")
            binding.integralNumText.text = StringDecoder.decode("")
            binding.signInAnimation.setVisible()
            binding.signedInLayout.gone()
            binding.billPreferenceLayout.wechatReviewSwitch.isChecked = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
