/*
 * Runs WeChat sign-in through UMShareAPI, then saves and publishes the resulting user. On startup,
 * checkLoginState rebuilds the user from the local database using the token stored in
 * AccountSession. A fresh login goes from the authorization map to
 * WeChatReviewRequest.requestUserInfo and then to dispatchUserInfo, which saves the user row and
 * session. When the local user id changes, it also seeds a default book and asset. After that it
 * posts userInfo, syncs data and refreshes membership. AccountSession, AccountManager.currentUser
 * and the LiveData fields are the state these methods share.
 */
package com.xm.bk.user.vm

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.showToast
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.xm.bk.model.AccountManager
import com.xm.bk.model.MemberManager
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.DBManager
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bookkeeping.model.db.entity.BookEntity
import com.xm.bookkeeping.model.db.entity.UserEntity
import com.xm.bk.model.net.bean.UserInfo
import com.xm.bk.model.net.bean.WeChatReviewConfigBean
import com.xm.bk.model.sync.SyncHelper
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.core.bus.ProtectedUnPeekLiveData
import com.obraren.tool.utils.AsyncRunner
import com.obraren.tool.utils.LogUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AnalyticsReporter
import unnamed.BookRepository
import unnamed.WeChatReviewRequest
import java.math.BigDecimal

/**
 * 登录注册功能viewModel
 */
class LoginViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * 用户信息
     */
    private val _userInfoLiveData = MutableLiveData<UserInfo>()
    /**
     * Set either by checkLoginState when a stored session is restored, or by dispatchUserInfo
     * after a fresh login; both post from worker threads.
     */
    val userInfo: LiveData<UserInfo> = _userInfoLiveData

    /**
     *是否登录
     */
    private val _loggedInLiveData = MutableLiveData<Boolean>()
    /**
     * Becomes true for any non-empty stored token, even when no matching user row is found.
     */
    val loggedIn: LiveData<Boolean> = _loggedInLiveData

    /**
     * 登录结果提示
     */
    private val _loginResultLiveData = ProtectedUnPeekLiveData<Boolean>()
    /**
     * Exposed as the mutable object itself, and only ever posted false, by onLoginFailed; a
     * successful login shows up through userInfo instead.
     */
    val loginResult: ProtectedUnPeekLiveData<Boolean> = _loginResultLiveData

    /**
     * 微信审核配置
     */
    private val _reviewConfigLiveData = MutableLiveData<WeChatReviewConfigBean>()
    /**
     * Filled by wechatReviewStatusGet when the fetch succeeds; nothing is posted on failure.
     */
    val reviewConfig: LiveData<WeChatReviewConfigBean> = _reviewConfigLiveData

    /**
     * 微信审核配置设置是否成功
     */
    private val _reviewSettingLiveData = MutableLiveData<Boolean>()
    /**
     * Carries true or false from the report callbacks in wechatReviewConfigSetting.
     */
    val reviewSetting: LiveData<Boolean> = _reviewSettingLiveData

    /**
     * 检查登录状态
     */
    fun checkLoginState() {
        //去子线程查询数据库，记住登录状态
        AsyncRunner.execute {
            //从数据库恢复登录状态
            val database = DBManager.getDatabase(getApplication())
            // The stored token is used as the WeChat openId key for the user table lookup.
            val userDAO = database.userDao()
            val openId = com.xm.bk.model.db.AccountSession.getToken()

            // An empty token is the only case treated as logged out.
            if (openId.isNotEmpty()) {
                val users = userDAO.findByWechatId(openId)
                // With no matching row, userInfo and currentUser stay unchanged, but loggedIn is
                // still posted true below.
                if (users != null) {
                    val userInfo = UserInfo()
                    userInfo.openId = openId
                    userInfo.uid = users.serverUserId
                    userInfo.iconUrl = users.iconUrl
                    userInfo.name = users.name
                    userInfo.sex = users.sex
                    userInfo.wxNickname = users.wxName
                    userInfo.ctime = users.ctime

                    _userInfoLiveData.postValue(userInfo)
                    AccountManager.currentUser = userInfo
                }
                //本地保存了openId，表示已登录
                _loggedInLiveData.postValue(true)
                // Membership is refreshed only on the logged-in branch.
                MemberManager.refreshAll()
            } else {
                _loggedInLiveData.postValue(false)
            }
        }

    }

    /**
     * 保存微信审核配置
     * @param config 配置bean
     */
    fun wechatReviewConfigSetting(bind: Boolean, config: WeChatReviewConfigBean.StatConfigBean) {
        // Runs the request on the IO dispatcher; the callbacks use postValue, which accepts calls
        // from any thread.
        viewModelScope.launch(Dispatchers.IO) {
            WeChatReviewRequest.reportStatConfig(bind, config, {
                _reviewSettingLiveData.postValue(true)
                showToast(StringDecoder.decode(""))
            }, {
                _reviewSettingLiveData.postValue(false)
                showToast(StringDecoder.decode(""))
            })
        }
    }

    /**
     * 微信登录，授权登录
     */
    fun loginWithWechat(activity: Activity) {
        val umShareAPIInstance = UMShareAPI.get(activity);
        // If WeChat is not installed, this reports a failure and shows a toast, but it does not
        // post to loginResult.
        if (umShareAPIInstance.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            //执行微信登录，授权登录
            umShareAPIInstance.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
                override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: Map<String, String>?) {
                    // A completed authorization with a null map is handled like an error or a
                    // cancel.
                    if (data != null) {
                        parseUserInfo(data)
                    } else {
                        //统计账号是否登录
                        AnalyticsReporter.report(results = listOf(false), params = listOf(StringDecoder.decode("")))
                        onLoginFailed()
                    }
                }

                override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
                    //统计账号是否登录
                    AnalyticsReporter.report(results = listOf(false), params = listOf(StringDecoder.decode("")))
                    onLoginFailed()
                }

                override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                    //统计账号是否登录
                    AnalyticsReporter.report(results = listOf(false), params = listOf(StringDecoder.decode("")))
                    onLoginFailed()
                }

                // Nothing is done when authorization starts.
                override fun onStart(platform: SHARE_MEDIA?) {
                }

            })
        } else {
            AnalyticsReporter.report(results = listOf(false), params = listOf(StringDecoder.decode("")))
            showToast(StringDecoder.decode(""))
        }
    }

    /**
     * 微信注销
     */
    fun logoutWechat(activity: Activity, callback: () -> Unit) {
        // The session is cleared only when deauthorization completes, and the callback runs only
        // then.
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, DeleteOauthListener(callback))
    }

    /**
     * 解析授权返回值
     */
    private fun parseUserInfo(data: Map<String, String>) {
        // Only the key names are logged, not the values.
        LogUtils2.d(StringDecoder.decode(""), data.keys.toString())
        val openId = data[StringDecoder.decode("")]
        val nickname = data[StringDecoder.decode("")] ?: ""
        val iconUrl = data[StringDecoder.decode("")] ?: ""
        val accessToken = data[StringDecoder.decode("")]
        val gender = data[StringDecoder.decode("")] ?: ""
        val uid = data[StringDecoder.decode("")] ?: ""

        // openId and accessToken are required; the other fields fall back to empty strings when
        // they are absent.
        if (accessToken == null || openId == null) {
            //统计账号是否登录
            AnalyticsReporter.report(results = listOf(false), params = listOf(StringDecoder.decode("")))
            onLoginFailed()
            return
        }

        // dispatchUserInfo hands its work to AsyncRunner, so currentUser may be assigned before
        // the database and session writes finish.
        WeChatReviewRequest.requestUserInfo(openId, accessToken, nickname, iconUrl, gender, uid, {
            dispatchUserInfo(it)
            AccountManager.currentUser = it
        }, {
            //统计是否登录
            AnalyticsReporter.report(results = listOf(false), params = listOf(StringDecoder.decode("")))
            onLoginFailed()
        })
    }

    /**
     * Saves the user and records it in AccountSession. When this login moves to a different local
     * user id, it seeds default data and posts an event. Then it publishes the user, syncs and
     * refreshes membership.
     */
    private fun dispatchUserInfo(info: UserInfo) {
        //去子线程执行各种耗时操作
        AsyncRunner.execute {
            //保存到数据库
            val database = DBManager.getDatabase(getApplication())
            val userDAO = database.userDao()

            // Compares the user's localId with the user id AccountSession held before this login.
            val change: Boolean //是否和当前登录的用户不同
            val users = userDAO.findByWechatId(info.openId)

            // For a new openId, the row is inserted and then read back to get the localId the
            // database assigned.
            if (users == null) {
                userDAO.insert(UserEntity(info.openId, info.uid, info.iconUrl, info.name, info.wxNickname, info.sex, info.ctime))
                val newUser = userDAO.findByWechatId(info.openId)
                if (newUser != null) {
                    // Example: the session held user id 3 and the new row got localId 7, so change
                    // is true and assets get initialized.
                    change = newUser.localId != com.xm.bk.model.db.AccountSession.getUserId()
                    com.xm.bk.model.db.AccountSession.saveUser(
                        newUser.localId,
                        info.openId,
                        info.uid
                    )
                } else {
                    // If the read-back finds nothing, the session is not updated and no seeding
                    // happens.
                    change = false
                }
            } else {
                // An existing row counts as a change only when it belongs to a different local
                // user than the session.
                change = users.localId != com.xm.bk.model.db.AccountSession.getUserId()
                com.xm.bk.model.db.AccountSession.saveUser(
                    users.localId,
                    info.openId,
                    info.uid
                )
            }

            //本地id不同了，进行一次资产初始化以及通知刷新UI
            if (change) {
                //资产初始化：登录账户，资产数据改变了，需要初始化公共资源
                initUserAssets()
                //发送事件通知刷新
                EventBus.post(StringDecoder.decode(""), StringDecoder.decode(""))
            }

            // Posted only after the session is saved and any seeding is done.
            _userInfoLiveData.postValue(info)

            //同步数据
            SyncHelper.syncAll()

            //检测VIP状态
            MemberManager.refreshAll()

            //统计是否登录
            AnalyticsReporter.report(results = listOf(true), params = listOf("", info.uid))
        }

    }

    /**
     * Reads AccountSession.getUserId, so it has to run after saveUser has stored the new local id.
     */
    private fun initUserAssets() {
        //账本初始化
        if (!BookRepository.exists(com.xm.bk.model.db.AccountSession.getUserId())) {
            // A default book is inserted only when the current user has none, so logging in again
            // does not add another.
            BookRepository.insert(
                BookEntity(
                    com.xm.bk.model.db.AccountSession.getUserId(), 1, StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), isDefault = true
                )
            )
        }
        // Sets the sync time in AccountSession to 1 each time assets are initialized;
        // dispatchUserInfo runs SyncHelper.syncAll after this.
        com.xm.bk.model.db.AccountSession.setSyncTime(1)

        //资产类型初始化
        val dao = DBManager.getDatabase(Utils.getApp()).assetDao()
        // Queries with the current user id and 1.
        val entity = dao.findByAssetIdAndUserId(com.xm.bk.model.db.AccountSession.getUserId(), 1)
        // The default asset is inserted only when that query finds nothing, so repeated
        // initialization adds no duplicates.
        if (entity == null) {
            DBManager.getDatabase(Utils.getApp()).assetDao().insert(
                AssetEntity(
                    com.xm.bk.model.db.AccountSession.getUserId(), 1, 0, StringDecoder.decode(""), BigDecimal(0),
                    icon = StringDecoder.decode(""), isDefault = true
                )
            )
        }

    }

    /**
     * 第三方登录失败时回调
     */
    private fun onLoginFailed() {
        // Every login failure path ends here, except the check for a missing WeChat app.
        _loginResultLiveData.postValue(false)
        showToast(StringDecoder.decode(""))
    }

    /**
     * 获取审核配置信息
     */
    fun wechatReviewStatusGet(uid: String) {
        // Fetches on the IO dispatcher; on failure only a toast is shown and reviewConfig keeps
        // its previous value.
        viewModelScope.launch(Dispatchers.IO) {
            WeChatReviewRequest.fetchReviewConfig(uid, {
                _reviewConfigLiveData.postValue(it)
            }, {
                showToast(StringDecoder.decode(""))
            })
        }
    }

    /**
     * Listens for WeChat deauthorization. On completion it clears AccountSession and currentUser,
     * then invokes the callback from logoutWechat.
     */
    private class DeleteOauthListener(private val mCallback: () -> Unit) : UMAuthListener {
        override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
            // The session is cleared before currentUser is reset and before the callback runs.
            AccountSession.clearUser()
            AccountManager.currentUser = null
            mCallback.invoke()
        }

        /**
         * A cancel leaves the session in place and does not invoke the callback.
         */
        override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
        }

        /**
         * An error also leaves the session in place and does not invoke the callback.
         */
        override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
        }

        override fun onStart(platform: SHARE_MEDIA?) {
        }

    }
}
