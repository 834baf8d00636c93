/*
 * Runs an in-app purchase. wechatPay first checks that the app tested by isWechatInstalled is
 * installed, but only when a top activity exists. It then fetches the commodity from MemberManager
 * and queries the inner-buy service's commodity list. For each list entry whose id matches, it
 * places a one-unit order at the entry's price. Results arrive only through asynchronous
 * callbacks. On success, a toast is shown, membership data is refreshed, the price is reported,
 * and onOK is called. On failure, a toast is shown and onFail gets a decoded message.
 */
package com.xm.bk.common.scenesdk

import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.telmeno.core.adcore.core.AdCore
import com.telmeno.core.base.services.function.FunctionInnerBuy
import com.telmeno.core.base.services.function.common.CommonResp
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.showToast
import com.xm.bk.common.ui.dialog.NoInstallWXDialog
import com.xm.bk.model.MemberManager

import unnamed.ResultSupplier
import unnamed.UnaryFunction

import org.json.JSONArray

object InnerBuyUtils {

    private fun onOrderSuccess(
        originPrice: Double,
        pOnOk: ResultSupplier<Unit>,
        orderResult: FunctionInnerBuy.OrderResult
    ) {
        showToast(StringDecoder.decode(""))
        // Refreshes member data before the caller's callback runs.
        MemberManager.refreshAll()
        // 上报金额提示
        AdCore.reportError(
            10677,
            originPrice.toString()
        )
        pOnOk.invoke()
    }

    private fun onOrderFail(pOnFail: UnaryFunction<in String, Unit?>, commonResp: CommonResp) {
        showToast(StringDecoder.decode(""))
        pOnFail.invoke(StringDecoder.decode(""))
    }

    private fun placeOrder(
        originPrice: Double,
        commodityId: String,
        pOnOk: ResultSupplier<Unit>,
        pOnFail: UnaryFunction<in String, Unit?>
    ) {
        // Each order is for exactly one unit of the given commodity. The service answers through
        // onOrderSuccess or onOrderFail.
        val orderConfig = FunctionInnerBuy.OrderConfig()
        orderConfig.commodityNum = 1
        orderConfig.commodityID = commodityId
        AdCore.getInnerBuyService().orderWithCommodity(orderConfig,
            { orderResult -> onOrderSuccess(originPrice, pOnOk, orderResult) },
            { commonResp -> onOrderFail(pOnFail, commonResp) })
    }

    /**
     * 微信是否已安装
     */
    private fun isWechatInstalled(): Boolean {
        return com.obraren.tool.utils.PackageUtils.isAppInstalled(
            Utils.getApp(),
            StringDecoder.decode("")
        )
    }

    fun wechatPay(onOK: ResultSupplier<Unit>, onFail: UnaryFunction<in String, Unit?>) {
        // 微信未安装
        val activity = ActivityUtils.getTopActivity()
        // Without a top activity, the install check is skipped and the flow goes straight to
        // fetching the commodity.
        if (activity != null) {
            if (!isWechatInstalled()) {
                if (activity is AppCompatActivity) {
                    NoInstallWXDialog().show(activity.supportFragmentManager, StringDecoder.decode(""))
                    onFail.invoke(StringDecoder.decode(""))
                }
                return
            }
        }
        // A null commodity ends the flow here, and neither callback is invoked.
        MemberManager.fetchCommodity(StringDecoder.decode("")) { commodityVo ->
            commodityVo ?: return@fetchCommodity

            AdCore.getInnerBuyService().queryCommodityList({ ret: JSONArray ->
                val length = ret.length()
                if (length > 0) {
                    for (i in 0 until length) {
                        val item = ret.getJSONObject(i)
                        val commodityId = item.getString(StringDecoder.decode(""))
                        item.getString(StringDecoder.decode(""))
                        val commodityPrice = item.getString(StringDecoder.decode(""))
                        item.getString(StringDecoder.decode(""))
                        if (commodityVo.commodityId.equals(commodityId)) {
                            val originPrice =
                                if (!TextUtils.isEmpty(commodityPrice) && StringDecoder.decode("") != commodityPrice) {
                                    commodityPrice.toDouble()
                                } else {
                                    0.0
                                }
                            // Runs for every entry whose id matches, using that entry's id and
                            // parsed price.
                            placeOrder(originPrice, commodityId, onOK, onFail)
                        }
                    }
                }
            }, { })
        }
    }
}
