/*
 * Shows a reminder dialog that prompts the user to fill in bills, and its companion object decides
 * when to show it. throttleShowRemind allows one check per five minutes, then showRemind works on
 * a background thread: it resolves the user from AccountManager or from the local database by
 * session token, finds the earliest bill and fetches remote config. If the days since the earliest
 * bill reach the configured interval, a style-1 dialog titled with that day count can appear;
 * otherwise, or without config, a style-2 dialog with the latest bill date can appear once the
 * account is three days old. Stored preference flags can stop both paths, and the dialogs are
 * posted to the main thread only against a live activity. The push provider badge is shown while
 * the dialog is up and hidden on dismiss.
 */
package com.xm.bk.bill.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.tools.base.utils.ext.navigate
import com.xm.bk.bill.databinding.DialogRemindBinding
import com.xm.bk.common.services.AppPushProvider
import com.xm.bk.model.AccountManager
import com.xm.bk.model.MemberManager
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.DBManager
import com.xm.bookkeeping.model.db.entity.Bill2
import com.xm.bookkeeping.model.db.entity.UserEntity
import com.xm.bk.model.net.bean.UserInfo
import com.obraren.tool.base.ext.onClick
import com.obraren.tool.utils.AsyncRunner
import com.obraren.tool.utils.LogUtils2
import com.obraren.tool.utils.SpUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.AnalyticsReporter
import unnamed.BillRepository

/**
 * Style 1 is built by showDaysDialog with the day count in the title, and style 2 by
 * showDateDialog with the latest bill date; the style picks the analytics labels and preference
 * keys.
 */
class RemindDialog(val style: Int,private val title: String ) : BaseFragmentDialog<DialogRemindBinding>() {
    /**
     * Set in initView; it stays null if the route gives no AppPushProvider, and then both badge
     * calls are skipped.
     */
    private var remindService: AppPushProvider? = null
    override fun initData() {
        // Confirm reports the tap, sets an analytics prefix by style, navigates to a route and
        // closes the dialog.
        binding.tvConfirm.onClick{
            AnalyticsReporter.reportNamedEvent(StringDecoder.decode("") ,
                listOf(StringDecoder.decode(if (style == 1) "" else "")))
            AnalyticsReporter.setEventPrefix(StringDecoder.decode(if (style == 1) "" else ""))
            navigate(StringDecoder.decode(""))
            dismissAllowingStateLoss()
        }
        // Cancel closes the dialog and then writes a true flag chosen by style, so the show checks
        // can suppress later reminders.
        binding.tvCancel.onClick{
            AnalyticsReporter.reportNamedEvent(StringDecoder.decode("") , listOf(StringDecoder.decode(if (style == 1) "" else "")))
            dismissAllowingStateLoss()
            if (style == 1){
                if (SpUtils.contains(StringDecoder.decode(""))){
                    SpUtils.putBoolean(StringDecoder.decode(""), true)
                }else{
                    SpUtils.putBoolean(StringDecoder.decode(""), true)
                }
            }else{
                if (SpUtils.contains(StringDecoder.decode(""))){
                    SpUtils.putBoolean(StringDecoder.decode(""), true)
                }else{
                    SpUtils.putBoolean(StringDecoder.decode(""), true)
                }
            }
        }
        // The dialog is cancelable, so Back closes it, but a tap outside does not.
        dialog?.let {
            it.setCancelable(true)
            it.setCanceledOnTouchOutside(false)
            // onDialogKey returns false for every key, so no key is consumed and the default Back
            // handling still applies.
            it.setOnKeyListener(::onDialogKey)
        }

    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRemindBinding = DialogRemindBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
        // Looks up the push provider through ARouter; the safe cast leaves it null instead of
        // throwing on a type mismatch.
        remindService = ARouter.getInstance().build( StringDecoder.decode("")).navigation() as? AppPushProvider
        remindService?.setBadgeVisible(true)
        binding.tvTitle.text = title
        binding.tvRemark.text = Html.fromHtml( StringDecoder.decode(""))
        AnalyticsReporter.reportNamedEvent(StringDecoder.decode(""), listOf(StringDecoder.decode(if (style == 1) "" else "")))
        // When a preference key for this style already exists, the cancel button gets a different
        // label.
        if (style == 1){
            if (SpUtils.contains(registerRemindKey)){
                binding.tvCancel.text= StringDecoder.decode("")
            }
        }else{
            if (SpUtils.contains(dailyRemindKey)){
                binding.tvCancel.text=StringDecoder.decode("")
            }
        }
    }

    /**
     * Undoes the badge that initView turned on, whichever way the dialog closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        remindService?.setBadgeVisible(false)
    }

    companion object{
        /**
         * Call from any thread with a possibly null activity. A second call 200,000 ms after the
         * first is dropped, because that is under 300,000 ms.
         */
        fun throttleShowRemind(activity: AppCompatActivity?) {
            if (System.currentTimeMillis() - lastShowTime <= 5 * 60 * 1000) {
                return
            }
            // The stamp is taken before the background work runs, so a check that ends up showing
            // nothing still blocks checks for the next five minutes.
            lastShowTime = System.currentTimeMillis()
            AsyncRunner.runInBackground {
                showRemind(activity)
            }
        }
        private val dailyRemindKey=StringDecoder.decode("")
        private val registerRemindKey=StringDecoder.decode("")
        /**
         * Process-wide and held in memory only, so the throttle resets when the process restarts.
         */
        private var lastShowTime: Long = 0
        private fun showRemind(activity: AppCompatActivity?) {
            // Falls back to the local user row found by the session token. With an empty token,
            // userInfo stays null and the check below returns.
            var userInfo: UserInfo? = AccountManager.currentUser
            if (userInfo==null) {
                var openId: String = AccountSession.getToken()
                if (openId.isNotEmpty()) {
                    val db = DBManager.getDatabase(Utils.getApp())
                    val dbUser: UserEntity = db.userDao().findByWechatId(openId) ?: return
                    userInfo = UserInfo()
                    userInfo.openId = openId
                    userInfo.uid = dbUser.serverUserId
                    userInfo.iconUrl = dbUser.iconUrl
                    userInfo.name = dbUser.name
                    userInfo.sex = dbUser.sex
                    userInfo.wxNickname = dbUser.wxName
                    userInfo.ctime = dbUser.ctime
                }
            }
            // The registration time in ctime is needed later for the three-day rule, so a user
            // without it is skipped entirely.
            if (userInfo == null || TextUtils.isEmpty(userInfo.ctime)) {
                return
            }
            //最早账单日期
            var billDay: Calendar? = null
            // The earliest bill is moved to midnight of its day; with no bills there is nothing to
            // remind about, so the method returns.
            val firstBill: Bill2? = BillRepository.findFirstBill()
            firstBill?.let {
                billDay = Calendar.getInstance().apply {
                    timeInMillis = it.billDate
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
            }
            if (billDay == null) {
                return
            }
            // End of today, so whole-day differences count today as elapsed.
            val cal: Calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
                set(Calendar.MILLISECOND, 999)
            }
            // Copied into vals because the lambda cannot smart-cast the captured var billDay.
            val finalUserInfo = userInfo
            val finalBillDay = billDay!!
            // The config callback may arrive on any thread, so the rule work is moved back to the
            // background.
            MemberManager.fetchConfig { appBusiness ->
                AsyncRunner.runInBackground round@{
                    //补充账单提示的间隔
                    //1.获取后台配置
                    val appPopUpRuleBean = appBusiness?.popupInterval
                    // A null config, or a missing interval in it, falls back to the
                    // registration-based reminder.
                    if (appPopUpRuleBean == null ) {
                        //无配置或配置获取失败
                        showRegisterRemindIfDue(finalUserInfo, cal, activity)
                        return@round
                    }

                    //2.判断当前日期距离最早补充账单日期
                    val days: Long = (cal.timeInMillis - finalBillDay.timeInMillis) / (1000 * 60 * 60 * 24)
                    LogUtils2.d(StringDecoder.decode(""), StringDecoder.decode("")+days+StringDecoder.decode("")+appPopUpRuleBean
                    )
                    // At or past the configured interval the day-count reminder is used; below it
                    // the registration reminder is used.
                    if (days >= appPopUpRuleBean) {
                        showDaysRemindIfNeeded(activity, days)
                    } else {
                        showRegisterRemindIfDue(finalUserInfo, cal, activity)
                    }
                }
            }
        }
        private fun showDaysDialog(activity: AppCompatActivity?, remindDays: Long) {
            // Runs on the main thread; a gone or finishing activity cannot host the fragment, so
            // nothing is shown.
            if (activity == null || activity.isDestroyed || activity.isFinishing) {
                return
            }
            val dialog = RemindDialog(1,StringDecoder.decode("")+ remindDays +StringDecoder.decode(""))
            dialog.showAllowingStateLoss(activity.supportFragmentManager, "")
            // Records when this dialog was shown; a timestamp like this is what
            // showDaysRemindIfNeeded tests with isToday.
            SpUtils.putLong(StringDecoder.decode(""), System.currentTimeMillis())
        }
        private fun showRegisterRemindIfDue(userInfo: UserInfo, cal: Calendar, activity: AppCompatActivity?) {
            // Two preference checks come before any date math; either one ends the check silently.
            if (SpUtils.contains(StringDecoder.decode(""))){
                LogUtils2.d(StringDecoder.decode(""), StringDecoder.decode(""))
                //客户点击了取消补充账单，不再显示补充账单弹框
                return
            }
            if (SpUtils.getBoolean(StringDecoder.decode(""), false)) {
                LogUtils2.d(StringDecoder.decode(""), StringDecoder.decode(""))
                //用户已经录过一笔账单了，不需要显示后台补充账单了
                return
            }
            // TimeUtils.string2Millis parses ctime with the library's default pattern, and the
            // result is moved to midnight.
            val registerDay: Calendar = Calendar.getInstance().apply {
                timeInMillis= TimeUtils.string2Millis(userInfo.ctime)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            LogUtils2.d(StringDecoder.decode(""), StringDecoder.decode("")+registerDay)
            val offset: Long = cal.timeInMillis - registerDay.timeInMillis
            // Example: registered three days ago at 09:00, normalised to 00:00, against
            // 23:59:59.999 today gives 3 full days plus a fraction, so 3, which meets the
            // threshold.
            val days: Long = offset / (1000 * 60 * 60 * 24)
            LogUtils2.d(StringDecoder.decode(""), StringDecoder.decode("")+days)
            // 注册满三天才显示
            if (days >= 3) {
                //4.判断是否有过账
                val latestBill: Bill2? = BillRepository.findLatestBill()
                // With no bill at all there is no date for the title, so nothing is shown;
                // otherwise the dialog is posted to the main thread.
                if (latestBill == null) {
                    return
                }

                //5.展示弹框
                AsyncRunner.runOnMain { showDateDialog(activity, latestBill) }
            }
        }
        private fun showDateDialog(activity: AppCompatActivity?, latestBill: Bill2) {
            if (activity == null || activity.isDestroyed || activity.isFinishing) {
                return
            }
            // The title embeds the latest bill date formatted in the default locale.
            val dialog = RemindDialog(2,StringDecoder.decode("")+  SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault()).format(latestBill.billDate) + StringDecoder.decode(""))
            dialog.showAllowingStateLoss(activity.supportFragmentManager, "")
            // The true flag is written right after the dialog is handed to the fragment manager,
            // even though it becomes visible later.
            SpUtils.putBoolean(StringDecoder.decode(""), true)
        }
        private fun showDaysRemindIfNeeded(activity: AppCompatActivity?, days: Long) {
            // Returns when a stored key exists or when the stored show time falls today, so this
            // path shows at most one dialog per calendar day.
            if (SpUtils.contains(StringDecoder.decode(""))){
                LogUtils2.d(StringDecoder.decode(""), StringDecoder.decode(""))
                //客户点击了取消补充账单，不再显示补充账单弹框
                return
            }
            //4.判断今日是否有弹框展示

            if (TimeUtils.isToday(SpUtils.getLong(StringDecoder.decode(""), 0))) {
                //当天已有弹框展示
                LogUtils2.d(StringDecoder.decode(""), StringDecoder.decode(""))
                return
            }
            LogUtils2.d(StringDecoder.decode(""), StringDecoder.decode(""))
            //5.展示弹框
            AsyncRunner.runOnMain { showDaysDialog(activity, days) }
        }
        /**
         * Returning false leaves every key event to the dialog's default handling.
         */
        private fun onDialogKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
            return false
        }
    }
}
