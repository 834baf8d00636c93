/*
 * Decides whether to offer a remove-ads purchase dialog and, if so, fetches the product price,
 * shows one of two dialog variants and places the order when the user buys. showNoAdDialog runs
 * its checks in a fixed order: a 5-second debounce, a device-specific gate, membership, a stored
 * marker key, then a per-day show counter kept in SpUtils. Every call resets shownState, so on
 * non-Xiaomi devices setShownState must be called again before each attempt. The chosen dialog is
 * kept in currentDialog so that orderCommodity's callbacks can dismiss it.
 */
package com.xm.bk.user.util

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.TimeUtils
import com.telmeno.core.adcore.core.AdCore
import com.telmeno.core.base.services.function.FunctionInnerBuy
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.tools.base.utils.ext.showToast
import com.xm.bk.model.MemberManager
import com.xm.bk.user.ui.dialog.ForeverMemberGuideDialog
import com.xm.bk.user.ui.dialog.NoAdVipDialog1
import com.xm.bk.user.ui.dialog.NoAdVipDialog2
import com.obraren.tool.utils.LogUtils2
import com.obraren.tool.utils.SpUtils
import unnamed.AnalyticsReporter

object NoAdHelper {
    private val tag = StringDecoder.decode("")
    private var lastShowTime = 0L
    private var shownState = 0
    private const val STATE_NONE = 0
    private const val STATE_SHOW = 1

    private var maxShowCount = 2

    private var currentDialog: BaseFragmentDialog<*>? = null

    /**
     * 弹出免广告弹窗
     * @param [activity]
     * @param [showSuccess] 是否弹出了弹窗
     */
    fun showNoAdDialog(activity: AppCompatActivity, showSuccess: (Boolean) -> Unit) {
        // Debounce: a call within 5000 ms of the previous one returns without invoking
        // showSuccess. For example, calls at t=0 and t=4000 ms make the second one a no-op, while
        // one at t=5001 ms goes on. lastShowTime is updated even when a later check rejects the
        // call.
        if (System.currentTimeMillis() - lastShowTime <= 5000) {
            return
        }
        lastShowTime = System.currentTimeMillis()
        // Read the flag before resetting it, so each call uses up a setShownState.
        val shown = isShown
        shownState = STATE_NONE
        if (RomUtils.isXiaomi()) {
            val xiaomi2ShownTime = SpUtils.getLong(StringDecoder.decode(""))
            if (TimeUtils.isToday(xiaomi2ShownTime)) {
                showSuccess.invoke(false)
                LogUtils2.d(tag, StringDecoder.decode(""))
                return
            }
            // On Xiaomi the daily cap drops from 2 to 1. It stays 1 afterwards, because this is
            // the only assignment.
            maxShowCount = 1
        } else {
            // Other devices go on only if setShownState was called since the previous attempt.
            if (!shown) {
                showSuccess.invoke(false)
                return
            }
        }

        val memberManager = MemberManager
        val memberInfo = memberManager.getMemberInfo()
        // Users with any membership never get the dialog; the log records the member flag and the
        // remove-ad flag.
        if (memberManager.hasAnyMembership()) {
            LogUtils2.d(
                tag,
                StringDecoder.decode("") + memberInfo.isMember + StringDecoder.decode("") + memberInfo.extraData?.isRemoveAd + " "
            )
            showSuccess.invoke(false)
            return
        }
        //存在该记录时不弹出
        if (SpUtils.contains(StringDecoder.decode(""))) {
            showSuccess.invoke(false)
            return
        }
        //同一天限制弹出次数
        val noAdHelp = SpUtils.getString(StringDecoder.decode(""))
        var showCount = 0
        // The record has two parts: the time in milliseconds and a count. If the split does not
        // give exactly 2 parts, showCount stays 0. For example, a record from today with count 2
        // against a cap of 2 returns false. A record from yesterday is rewritten with the current
        // time, and the count restarts at 0.
        if (noAdHelp.isNotEmpty()) {
            val split = noAdHelp.split(StringDecoder.decode(""))
            if (split.size == 2) {
                showCount = split[1].toInt()
                val time = split[0].toLong()
                if (!TimeUtils.isToday(time)) {
                    //不是当天
                    SpUtils.putString(StringDecoder.decode(""), System.currentTimeMillis().toString() + StringDecoder.decode(""))
                    showCount = 0
                } else {
                    if (showCount >= maxShowCount) {
                        showSuccess.invoke(false)
                        return
                    }
                }
            }
        }

        // Everything below runs later, only once a matching commodity and its price are found;
        // showSuccess(true) is sent only after the dialog is shown.
        queryCommodityList { amount, commodityId ->
            val isVipDialog2 = MemberManager.isExperimentMatched()
            // True whenever any counter record existed, even one from an earlier day.
            val hasAutoShown = noAdHelp.isNotEmpty()
            currentDialog =
                if (isVipDialog2) NoAdVipDialog2(hasAutoShown, amount, {
                    orderCommodity(amount, commodityId, 2)
                }) else NoAdVipDialog1(hasAutoShown, amount, {
                    orderCommodity(amount, commodityId, 1)
                })
            // When the guide dialog has been shown, this returns without showing the dialog or
            // updating the counter.
            if (ForeverMemberGuideDialog.isGuideShown()) {
                LogUtils2.e(tag, StringDecoder.decode(""))
                return@queryCommodityList
            }
            currentDialog?.show(activity.supportFragmentManager, "")
            // Stores the current time joined to the incremented count; for example, a count of 1
            // today becomes "<now>#2".
            SpUtils.putString(StringDecoder.decode(""), System.currentTimeMillis().toString() + "#" + (showCount + 1))

            showSuccess.invoke(true)
        }
    }

    /**
     * True only between setShownState and the next showNoAdDialog.
     */
    private val isShown: Boolean
        get() = shownState == STATE_SHOW

    fun setShownState() {
        shownState = STATE_SHOW
    }

    /**
     * 请求商品列表
     * @param [callback] 商品原价和commodityId
     */
    private fun queryCommodityList(callback: (Double, String) -> Unit) {
        val memberManager = MemberManager
        //有commodityId的商品了再展示弹窗
        memberManager.fetchCommodity { commodity ->
            if (commodity == null) return@fetchCommodity
            // Scans the returned JSON array for entries whose id equals the fetched commodity's id
            // and invokes the callback for each match. An empty price, or one equal to the decoded
            // sentinel, becomes 0.0. Errors from the query are ignored.
            AdCore.getInnerBuyService().queryCommodityList({
                val size = it.length()
                if (size > 0) {
                    for (i in 0 until size) {
                        val info = it.getJSONObject(i)
                        val commodityId = info.getString(StringDecoder.decode(""))
                        val commodityName = info.getString(StringDecoder.decode(""))
                        val commodityPrice = info.getString(StringDecoder.decode(""))
                        val commodityAddInfo = info.getString(StringDecoder.decode(""))
                        if (commodity.commodityId.equals(commodityId)) {
                            val d = if (!TextUtils.isEmpty(commodityPrice) && StringDecoder.decode("") != commodityPrice) {
                                commodityPrice.toDouble()
                            } else {
                                0.0
                            }
                            callback.invoke(d, commodityId)
                        }
                    }
                }
            }, {})
        }
    }

    /**
     * Orders one unit. entrancePopupId is 1 for NoAdVipDialog1 and 2 for NoAdVipDialog2, and it
     * selects which analytics events are sent.
     */
    private fun orderCommodity(amount: Double, commodityId: String, entrancePopupId: Int) {
        val orderConfig = FunctionInnerBuy.OrderConfig()
        orderConfig.commodityNum = 1
        orderConfig.commodityID = commodityId
        // On success: dismiss the dialog, show a toast, refresh membership, report the amount and
        // send the events for this entrance.
        AdCore.getInnerBuyService().orderWithCommodity(orderConfig, {
            currentDialog?.dismissAllowingStateLoss()
            showToast(StringDecoder.decode(""))
            MemberManager.refreshAll()
            AdCore.reportError(
                10677, amount.toString()
            )
            when (entrancePopupId) {
                1 -> {
                    AnalyticsReporter.reportEvent(
                        StringDecoder.decode(""), action = StringDecoder.decode(""),
                        stringValues = listOf(StringDecoder.decode(""))
                    )
                    AnalyticsReporter.reportEvent(
                        StringDecoder.decode(""), action = StringDecoder.decode(""),
                        stringValues = listOf("", StringDecoder.decode("")),
                        numberValues = listOf(amount), pageName = StringDecoder.decode("")
                    )
                }
                2 -> {
                    AnalyticsReporter.reportEvent(
                        StringDecoder.decode(""), action = StringDecoder.decode(""),
                        stringValues = listOf(StringDecoder.decode(""))
                    )
                    AnalyticsReporter.reportEvent(
                        StringDecoder.decode(""), action = StringDecoder.decode(""),
                        stringValues = listOf("", StringDecoder.decode("")),
                        numberValues = listOf(amount), pageName = StringDecoder.decode("")
                    )
                }
            }
        }, {
            // On failure: dismiss the dialog, show a toast and report the error message together
            // with the amount.
            currentDialog?.dismissAllowingStateLoss()
            //购买失败
            showToast(StringDecoder.decode(""))
            when (entrancePopupId) {
                1 -> AnalyticsReporter.reportEvent(
                    StringDecoder.decode(""), action = StringDecoder.decode(""),
                    stringValues = listOf(it.message),
                    numberValues = listOf(amount), pageName = StringDecoder.decode("")
                )
                2 -> AnalyticsReporter.reportEvent(
                    StringDecoder.decode(""), action = StringDecoder.decode(""),
                    stringValues = listOf(it.message),
                    numberValues = listOf(amount), pageName = StringDecoder.decode("")
                )
            }
        })
    }
}
