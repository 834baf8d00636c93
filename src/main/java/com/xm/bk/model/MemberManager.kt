/*
 * Keeps the app's in-memory membership state: the member bean, its limit bean, the A/B test list
 * and the config bean. HTTP requests fill this state, and the nested IResponse handlers write each
 * result back into the private fields. refreshAll is the main entry point: it issues the
 * member-info, member-limit and user-tag requests, and each handler updates only its own part,
 * persisting flags to SpUtils or registering Sensors super properties. Until a handler succeeds,
 * readers such as canUseFeature see the default MemberBean and MemberLimitBean. Other methods read
 * cached preferences, report analytics or pass fetched beans to caller callbacks.
 */
package com.xm.bk.model

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.telmeno.core.adcore.core.AdCore
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.template.StringDecoder
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.net.bean.ABTestBean
import com.xm.bk.model.net.bean.AppConfigBean
import com.xm.bk.model.net.bean.CommodityBean
import com.xm.bk.model.net.bean.ConfigBean
import com.xm.bk.model.net.bean.InviteBean
import com.xm.bk.model.net.bean.MemberBean
import com.xm.bk.model.net.bean.MemberLimitBean
import com.xm.bk.model.net.bean.UserInfo
import com.xm.bk.model.sync.SyncHelper
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.network.HttpClients
import com.obraren.tool.network.HttpUrls
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.statistics.EventTracker
import com.obraren.tool.utils.AsyncRunner
import com.obraren.tool.utils.DateUtils
import com.obraren.tool.utils.LogUtils2
import com.obraren.tool.utils.SpUtils
import org.json.JSONObject
import unnamed.ApiRequestBuilder
import unnamed.UnaryFunction

/**
 * 会员信息、会员权益、配置及A/B Test数据的管理
 */
object MemberManager {

    /**
     * A/B Test列表数据
     */
    private val abTests: MutableList<ABTestBean> = ArrayList()

    /**
     * 用户配置信息
     */
    private var config: ConfigBean? = null

    /**
     * 会员限制权益信息
     */
    private var memberLimit: MemberLimitBean = MemberLimitBean()

    /**
     * 会员信息，对于可以登录游客会存在默认值信息
     */
    private var member: MemberBean = MemberBean()

    /**
     * Returns the live cached bean. MemberInfoResponse and resetMemberState replace the bean as a
     * whole, so a caller holding an old reference will not see later updates.
     */
    fun getMemberInfo(): MemberBean {
        return member
    }

    /**
     * Reads a persisted SpUtils boolean, which defaults to false when it was never written, so it
     * answers even before any network response.
     */
    fun isPermanentMemberStored(): Boolean {
        return SpUtils.getBoolean(StringDecoder.decode(""), false)
    }

    /**
     * @return 会员权益信息
     */
    fun getMemberLimit(): MemberLimitBean = memberLimit

    /**
     * Reads a persisted SpUtils boolean that is false when absent; hasAnyMembership ORs it with
     * isPermanentMemberStored.
     */
    fun isMemberStored(): Boolean {
        return SpUtils.getBoolean(StringDecoder.decode(""), false)
    }

    fun registerUserProperties() {
        // 将本地保存的用户标签注册为神策公共属性
        val userChannel = SpUtils.getString(StringDecoder.decode(""))
        // Registers only when the stored channel string is non-empty; the registered value comes
        // from a second SpUtils lookup rather than from userChannel.
        if (userChannel.isNotEmpty()) {
            val props = JSONObject()
            props.put(
                StringDecoder.decode(""),
                SpUtils.getString(StringDecoder.decode(""))
            )
            SensorsDataAPI.sharedInstance().registerSuperProperties(props)
        }
    }

    /**
     * 是否符合当前A/B Test对应的测试
     * <p>
     * 返回值结果如下:
     * <p>
     * 1. 当返回true时：表明已经对应当前的测试
     * 2. 当返回false时：表明属于当期测试的对照组
     *
     * @return true:属于当前测试组，false：对照组
     */
    fun isExperimentMatched(): Boolean {
        // Starts as true, so the user counts as matched whenever no condition is found, the config
        // lacks the key, or parsing fails.
        var result = true

        // A/B Test条件解析
        val conditionList: MutableList<ABTestBean> = ArrayList()
        // 找到包含的条件数据
        for (`object` in abTests) {
            // Only entries with code 358 are treated as conditions for this experiment, and only
            // the first such entry is parsed below.
            if (`object`.code == 358) {
                conditionList.add(`object`)
            }
        }

        // 表达式解析
        try {
            // With no code-358 entry, indexing the empty list throws; the catch below logs it and
            // the method returns true. Invalid configData JSON ends the same way.
            val configData = JSONObject(conditionList[0].configData)
            // When the key is present, the result becomes whether its string value equals the
            // decoded expected value: a mismatch gives false, while a missing key leaves true.
            if (configData.has(StringDecoder.decode(""))) {
                result = StringDecoder.decode("") ==
                        configData.optString(StringDecoder.decode(""))
            }
        } catch (e: Exception) {
            LogUtils2.log(StringDecoder.decode("") + e.message)
        }

        return result
    }

    /**
     * 获取配置信息
     *
     */
    fun fetchConfig(callback: UnaryFunction<in ConfigBean?, Unit>) {
        // The config request carries no parameters; ConfigResponse caches the result in config
        // before handing it, or null on failure, to callback.
        val builder: ApiRequestBuilder = HttpClients.post(HttpUrls.buildUrl(StringDecoder.decode("")))
        builder.request(ConfigResponse(callback))
    }

    fun getConfig(): ConfigBean? {
        return config
    }

    /**
     * 重置会员状态
     */
    fun resetMemberState() {
        // Replaces the member with a default bean, clears two persisted flags and posts a bus
        // event so listeners refresh; memberLimit is left unchanged.
        member = MemberBean()
        SpUtils.putBoolean(StringDecoder.decode(""), false)
        SpUtils.putBoolean(StringDecoder.decode(""), false)
        EventBus.post(StringDecoder.decode(""), "")
    }

    /**
     * 初始化A/B Test数据
     */
    fun fetchAbTests() {
        // The cached abTests list is replaced only on a non-null success, and isExperimentMatched
        // reads that list.
        HttpClients.get(HttpUrls.buildUrl(StringDecoder.decode("")))
            .request(ABTestResponse())
    }

    /**
     * 刷新神策统计用户标签
     *
     * @param tag
     */
    fun updateSuperProperty(tag: String) {
        // Returns early when the stored tag already equals tag, so the preference write and the
        // Sensors registration happen only when the tag changes.
        if (StringUtils.equals(SpUtils.getString(StringDecoder.decode("")), tag)) {
            return
        }
        SpUtils.putString(StringDecoder.decode(""), tag)
        val props = JSONObject()
        // The property value is read back from SpUtils after the new tag has been saved.
        props.put(StringDecoder.decode(""), SpUtils.getString(StringDecoder.decode("")))
        SensorsDataAPI.sharedInstance().registerSuperProperties(props)
    }

    /**
     * The user ID set on AdCore's inner buy service and sent to the server comes from
     * AccountSession.getNickname and may be null; city has a decoded default. CommodityResponse
     * passes the bean, or null, to callback.
     */
    fun fetchCommodity(city: String = StringDecoder.decode(""), callback: UnaryFunction<in CommodityBean?, Unit>) {
        val uid: String? = AccountSession.getNickname()
        val innerBuyService = AdCore.getInnerBuyService()
        innerBuyService.setUserId(uid)
        val builder: ApiRequestBuilder = HttpClients.post(HttpUrls.buildUrl(StringDecoder.decode("")))
        builder.addParam(StringDecoder.decode(""), uid)
        builder.addParam(StringDecoder.decode(""), city)
        builder.request(CommodityResponse(callback))
    }

    /**
     * 异步上报contestPackage中各应用的安装状态
     *
     */
    fun reportContestPackagesAsync() {
        // Runs the contest-package report through AsyncRunner instead of on the caller's thread;
        // MemberLimitResponse calls this after every successful limit fetch.
        AsyncRunner.runAsync(Runnable { reportContestPackages() })
    }

    /**
     * 添加标签或者添加项目二级分类时，对不同版本显示的一些波动性数据，进行判断，以此判断是否需要提示升级
     *
     * @param type
     * @param currentSize
     * @return true:需要提示升级，false：不需要提示升级
     */
    fun canUseFeature(type: String, currentSize: Int = 0): Boolean {
        // Returns true when the user has reached the limit for type, meaning limit <= currentSize.
        // For members, a limit of -1 means unlimited and always yields false; non-member limits
        // have no such case. Example: a member with a book limit of 5 gets true at currentSize 5
        // and false at 4.
        return if (type == AppConfigBean.assetType) {
            if (member.isMember) {
                if (memberLimit.asset == -1) {
                    false
                } else memberLimit.asset <= currentSize
            } else {
                // Example: a non-member asset limit of 3 with 3 existing assets returns true, so
                // the upgrade prompt is needed.
                memberLimit.nonAsset <= currentSize
            }
        } else if (type == AppConfigBean.bookType) {
            if (member.isMember) {
                if (memberLimit.book == -1) {
                    return false
                }
                return memberLimit.book <= currentSize
            } else {
                return memberLimit.nonBook <= currentSize
            }
        } else if (type == AppConfigBean.firstCategoryType) {
            if (member.isMember) {
                if (memberLimit.firstCategory == -1) {
                    return false
                }
                return memberLimit.firstCategory <= currentSize
            } else {
                return memberLimit.nonFirstCategory <= currentSize
            }
        } else if (type == AppConfigBean.childCategoryType) {
            if (member.isMember) {
                if (memberLimit.childCategory == -1) {
                    return false
                }
                return memberLimit.childCategory <= currentSize
            } else {
                return memberLimit.nonChildCategory <= currentSize
            }
        } else if (type == AppConfigBean.budgetType) {
            if (member.isMember) {
                if (memberLimit.budget == -1) {
                    return false
                }
                return memberLimit.budget <= currentSize
            } else {
                return memberLimit.nonBudget <= currentSize
            }
        } else if (type == AppConfigBean.cycleType) {
            if (member.isMember) {
                if (memberLimit.cycle == -1) {
                    return false
                }
                return memberLimit.cycle <= currentSize
            } else {
                return memberLimit.nonCycle <= currentSize
            }
        } else if (type == AppConfigBean.templateType) {
            if (member.isMember) {
                if (memberLimit.template == -1) {
                    return false
                }
                return memberLimit.template <= currentSize
            } else {
                return memberLimit.nonTemplate <= currentSize
            }
        } else if (type == AppConfigBean.memberOnlyType) {
            // 该类型只判断是否为会员，不判断数量
            return !member.isMember
        } else if (type == AppConfigBean.labelType) {
            if (member.isMember) {
                if (memberLimit.label == -1) {
                    return false
                }
                return memberLimit.label <= currentSize
            } else {
                return memberLimit.nonLabel <= currentSize
            }
        } else if (type == AppConfigBean.billType) {
            if (member.isMember) {
                if (memberLimit.bill == -1) {
                    return false
                }
                return memberLimit.bill <= currentSize
            } else {
                return memberLimit.nonBill <= currentSize
            }
        } else {
            // Any type not matched above never asks for an upgrade.
            return false
        }
    }

    /**
     * @return 永久会员或者会员，都会返回true
     */
    fun hasAnyMembership() = isMemberStored() || isPermanentMemberStored()

    fun fetchInviteInfo() {
        // Skips the request once a positive time is stored. ServerTimeResponse writes a server
        // time only when the response contains its key.
        val cacheTime = SpUtils.getLong(StringDecoder.decode(""), 0L)
        if (cacheTime > 0) {
            return
        }
        HttpClients.get(HttpUrls.buildUrl(StringDecoder.decode("")))
            .request(ServerTimeResponse())
    }

    /**
     * @return 当前固定返回true
     */
    fun isSupported(): Boolean {
        return true
    }

    /**
     * 刷新用户信息
     */
    fun refreshAll() {
        // The three requests are independent: each handler writes its own state, so none relies on
        // another finishing first.
        syncUserInfo()
        fetchMemberLimit()
        uploadUserTag()
    }

    /**
     * 上报contestPackage中各应用的安装状态，同一天内不重复上报
     *
     */
    private fun reportContestPackages() {
        // Nothing is reported until MemberLimitResponse has stored a limit bean with a non-null
        // contestPackage.
        if (memberLimit.contestPackage == null) {
            return
        }

        val lastUpdate = SpUtils.getLong(StringDecoder.decode(""), 0L)
        val current = System.currentTimeMillis()
        // Stops when the stored timestamp falls on the same day as now, as judged by
        // DateUtils.isSameDay.
        if (DateUtils.isSameDay(lastUpdate, current)) {
            return
        }

        // Each package name produces one tracked event carrying the name and whether AppUtils
        // reports that package installed.
        for (pkg in memberLimit.contestPackage) {
            val props = JSONObject()
            props.put(StringDecoder.decode(""), StringDecoder.decode(""))
            props.put(StringDecoder.decode(""), pkg)
            props.put(StringDecoder.decode(""), AppUtils.isAppInstalled(pkg))
            EventTracker.track(StringDecoder.decode(""), props)
        }
    }

    /**
     * 上传用户标签
     */
    private fun uploadUserTag() {
        val tag: String? = SpUtils.getString(StringDecoder.decode(""))
        // Returns without a request when the stored tag is empty, so InviteResponse runs only
        // after a tag has been saved.
        if (tag!!.isEmpty()) {
            return
        }
        val builder: ApiRequestBuilder = HttpClients.post(HttpUrls.buildUrl(StringDecoder.decode("")))
        builder.addParam(StringDecoder.decode(""), tag)
        builder.request(InviteResponse())
    }

    /**
     * 同步用户信息
     */
    private fun syncUserInfo() {
        // Uses the current user's openId, which is null when nobody is logged in; it is set on the
        // inner buy service and also sent as the request parameter.
        val userInfo = AccountManager.currentUser
        val uid = userInfo?.openId
        val innerBuyService = AdCore.getInnerBuyService()
        innerBuyService.setUserId(uid)
        val builder: ApiRequestBuilder = HttpClients.post(HttpUrls.buildUrl(StringDecoder.decode("")))
        builder.addParam(StringDecoder.decode(""), uid)
        builder.request(MemberInfoResponse())
    }

    /**
     * 获取会员权益信息
     */
    private fun fetchMemberLimit() {
        val builder = HttpClients.post(HttpUrls.buildUrl(StringDecoder.decode("")))
        builder.request(MemberLimitResponse())
    }

    internal class ABTestResponse : IResponse<List<ABTestBean>?> {

        override fun onSuccess(data: List<ABTestBean>?) {
            if (data != null) {
                // Clears and then refills so the list mirrors the latest server response; a null
                // success leaves the previous list in place.
                abTests.clear()
                abTests.addAll(data)
            }
        }

        override fun onFailure(code: String, message: String) {
            LogUtils2.log(StringDecoder.decode("") + message)
        }
    }

    internal class CommodityResponse(private val callback: UnaryFunction<in CommodityBean?, Unit>) : IResponse<CommodityBean?> {

        override fun onSuccess(data: CommodityBean?) {
            callback.invoke(data)
        }

        /**
         * Failure is reported to callback as null, so callers cannot tell it apart from a null
         * success body.
         */
        override fun onFailure(code: String?, message: String?) {
            callback.invoke(null)
        }
    }


    internal class InviteResponse : IResponse<InviteBean?> {

        override fun onSuccess(data: InviteBean?) {
            if (null == data) {
                return
            }

            // Exits without effect when the data is null or no user is logged in; otherwise the
            // invite data is attached to the current user object.
            val user: UserInfo? = AccountManager.currentUser
            if (null == user) {
                return
            }

            user.inviteBean = data

            // Missing invite codes or inviter fields are registered as empty strings rather than
            // left out, so every super property key is always set.
            val props = JSONObject()
            props.put(StringDecoder.decode(""), user.uid)
            props.put(StringDecoder.decode(""), data.inviteCode ?: "")
            props.put(StringDecoder.decode(""), data.inviteBy?.inviteCode ?: "")
            props.put(StringDecoder.decode(""), data.inviteBy?.uid ?: "")

            SensorsDataAPI.sharedInstance().registerSuperProperties(props)
        }

        override fun onFailure(code: String?, message: String?) {
        }
    }

    /**
     * 获取用户权益信息
     */
    internal class MemberLimitResponse : IResponse<MemberLimitBean?> {

        override fun onSuccess(data: MemberLimitBean?) {
            // A null body falls back to a default bean rather than keeping the previous limits;
            // the contest report is then scheduled using the new limits.
            memberLimit = data ?: MemberLimitBean()
            reportContestPackagesAsync()
        }

        /**
         * On failure, memberLimit keeps its previous value.
         */
        override fun onFailure(code: String?, message: String?) {
        }
    }

    /**
     * 保存用户权益信息
     */
    internal class MemberInfoResponse : IResponse<MemberBean?> {

        override fun onSuccess(data: MemberBean?) {
            // A null body resets the member to a default bean. The three persisted flags then
            // mirror this member, and the remove-ad flag is false when extraData is absent.
            member = data ?: MemberBean()

            SpUtils.putBoolean(StringDecoder.decode(""), member.isMember)
            SpUtils.putBoolean(StringDecoder.decode(""), member.extraData?.isRemoveAd ?: false)
            SpUtils.putBoolean(StringDecoder.decode(""), member.isPermanentMember)

            // Label sync starts only for members, after the flags are saved; the bus event is
            // posted in both cases.
            if (member.isMember) {
                // 同步数据
                SyncHelper.syncLabels()
            }

            // 广播发送,通知更新会员状态
            EventBus.post(StringDecoder.decode(""), "")
        }

        /**
         * On failure, the previous member and the persisted flags stay as they were.
         */
        override fun onFailure(code: String?, message: String?) {
        }
    }

    internal class ConfigResponse(private val callback: UnaryFunction<in ConfigBean?, Unit>) : IResponse<ConfigBean?> {

        override fun onSuccess(data: ConfigBean?) {
            // Every success overwrites the cached config, even with null; a failure leaves it
            // unchanged but still passes null to callback.
            config = data
            callback.invoke(data)
        }

        override fun onFailure(code: String?, message: String?) {
            callback.invoke(null)
        }
    }

    internal class ServerTimeResponse : IResponse<com.alibaba.fastjson.JSONObject> {

        override fun onSuccess(data: com.alibaba.fastjson.JSONObject?) {
            // Stores the server time only when its key is present; getLongValue reads it as a
            // primitive long.
            if (data != null && data.containsKey(StringDecoder.decode(""))) {
                val serverTime = data.getLongValue(StringDecoder.decode(""))
                SpUtils.putLong(StringDecoder.decode(""), serverTime)
            }
        }

        override fun onFailure(code: String, message: String) {
        }
    }

}
