/*
 * Shows at most one of the unlogin, sdcard and imei tip rows at the bottom of the screen, or an ad
 * row in their place. The choice depends on a state code, two PermissionX checks, a stored flag,
 * the session token and a remote switch. updateState is the entry point: it records the state and
 * sets the rows. Some branches set sceneId and call loadAd, which rebuilds the AdWorker and
 * reveals the ad row only when the load finishes. The permission-guide callbacks call updateState
 * again with the stored state, so the rows are recomputed after the guide returns.
 */
package com.quavafen.template.module.main.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.permissionx.guolindev.PermissionX
import com.telmeno.core.adcore.core.AdWorker
import com.telmeno.core.adcore.core.AdWorkerParams
import com.telmeno.core.adcore.core.bean.ErrorInfo
import com.telmeno.core.base.common.ad.SceneAdRequest
import com.quavafen.template.StringDecoder
import com.quavafen.template.databinding.MainBottomTipsBinding
import com.tools.base.utils.ext.isGone
import com.tools.base.utils.ext.setGone
import com.tools.base.utils.ext.setVisible
import com.xm.bk.model.db.AccountSession
import com.obraren.tool.utils.LogUtils2
import com.obraren.tool.utils.SpUtils
import com.obraren.tool.utils.SwitchUtils
import com.obraren.tool.utils.permission.PermissionGuideActivity
import unnamed.AdDisplayGate
import unnamed.AdTimestampUtils
import unnamed.AnalyticsReporter
import unnamed.DialogLauncher
import unnamed.EmptyAdListener

/**
 * 底部提示条管理器。
 *
 * 集中管理 unlogin / sdcard / imei / ad 四种底部提示条的显隐。
 */
class BottomTipsView : FrameLayout {

    private var binding: MainBottomTipsBinding
    /**
     * Kept between loads so that loadAd can destroy the previous worker first. Tapping the ad row
     * shows whichever worker is current and does nothing while this is null.
     */
    private var adWorker: AdWorker? = null
    /**
     * Assigned just before each loadAd call and used as the key for AdDisplayGate, the ad request,
     * log lines and the close timestamp.
     */
    private var sceneId: String = StringDecoder.decode("")
    /**
     * Last state given to updateState. The ad-loaded callback reads it, and the permission-guide
     * callbacks pass it back to updateState.
     */
    private var tipsState: Int = 0

    /**
     * Each constructor inflates the layout attached to this FrameLayout before binding listeners,
     * because bindClickListeners reads binding.
     */
    constructor(context: Context) : super(context) {
        binding = MainBottomTipsBinding.inflate(LayoutInflater.from(getContext()), this, true)
        bindClickListeners()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        binding = MainBottomTipsBinding.inflate(LayoutInflater.from(getContext()), this, true)
        bindClickListeners()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        binding = MainBottomTipsBinding.inflate(LayoutInflater.from(getContext()), this, true)
        bindClickListeners()
    }

    /**
     * The handlers cast context with `as` to AppCompatActivity or Activity, so this view must be
     * created with an activity context, otherwise a click throws ClassCastException.
     */
    private fun bindClickListeners() {
        binding.llUnloginTip.setOnClickListener {
            AnalyticsReporter.instance.setReferrer(StringDecoder.decode(""))
            DialogLauncher.showDialog((context as AppCompatActivity).supportFragmentManager)
        }
        binding.llSdcardTip.setOnClickListener {
            // The callback ignores its three arguments and only re-runs updateState, so the sdcard
            // row hides once the permission check passes.
            PermissionGuideActivity.start(
                context as AppCompatActivity,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                { _, _, _ ->
                    updateState(tipsState)
                },
                StringDecoder.decode("")
            )
        }
        binding.llImeiTip.setOnClickListener {
            // Saves a timestamp before opening the guide. updateState counts imeiOk as true while
            // AdTimestampUtils.isExpired returns false for its key, even when the permission is
            // not granted.
            AdTimestampUtils.saveTimestamp(StringDecoder.decode(""))
            PermissionGuideActivity.start(
                context as AppCompatActivity,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                { _, _, _ ->
                    updateState(tipsState)
                },
                StringDecoder.decode("")
            )
        }
        binding.llAdTip.setOnClickListener {
            adWorker?.show(context as Activity)
        }
        // Hides the ad row and stores the close time under a key that ends in sceneId, so each
        // scene keeps its own entry.
        binding.ivClose.setOnClickListener {
            binding.llAdTip.setGone()
            SpUtils.putLong(StringDecoder.decode("") + sceneId, System.currentTimeMillis())
        }
    }

    /**
     * When AdDisplayGate refuses, the row is hidden and the existing worker is left as it is.
     * Otherwise the old worker is destroyed, so only one worker at a time is loading or showing.
     */
    private fun loadAd() {
        // Destructuring takes only the first component of the gate's result.
        val (canShow) = AdDisplayGate.canShowAd(sceneId)
        if (!canShow) {
            binding.llAdTip.setGone()
            return
        }
        adWorker?.destroy()
        adWorker = AdWorker(
            context,
            SceneAdRequest(sceneId),
            AdWorkerParams().apply { bannerContainer = findViewById<ViewGroup>(android.R.id.content) }
        )
        adWorker?.setAdListener(object : EmptyAdListener() {
            override fun onAdLoaded() {
                LogUtils2.d(StringDecoder.decode(""), sceneId + StringDecoder.decode(""))
                // Loading is asynchronous, so this check runs again against the latest state. For
                // example, if loadAd started in state 3 and updateState(1) then hid every row,
                // tipsState is now 1 and the ad row stays gone.
                if ((tipsState == 0 || tipsState == 3)
                    && binding.llUnloginTip.isGone()
                    && binding.llSdcardTip.isGone()
                    && binding.llImeiTip.isGone()
                ) {
                    binding.llAdTip.setVisible()
                } else {
                    binding.llAdTip.setGone()
                }
            }

            override fun onAdFailed(msg: String?) {
                LogUtils2.d(StringDecoder.decode(""), sceneId + StringDecoder.decode("") + msg)
            }

            override fun onAdClosed() {
                binding.llAdTip.setGone()
            }

            override fun onAdShowed() {
                LogUtils2.d(StringDecoder.decode(""), sceneId + StringDecoder.decode(""))
                // Reports each shown ad to AdDisplayGate, the same object loadAd asks before
                // loading.
                AdDisplayGate.recordAdShown(sceneId)
            }

            override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                LogUtils2.d(
                    StringDecoder.decode(""),
                    "$sceneId${StringDecoder.decode("")}${errorInfo?.message},${errorInfo?.code}"
                )
            }
        })
        adWorker?.load()
    }

    /**
     * 根据权限/登录/token 状态更新底部提示条可见性。
     */
    fun updateState(state: Int) {
        tipsState = state
        LogUtils2.d(StringDecoder.decode(""), StringDecoder.decode("") + state)
        val sdcardGranted = PermissionX.isGranted(context, StringDecoder.decode(""))
        // True when the permission is granted, or when the saved timestamp has not yet expired.
        val imeiOk =
            PermissionX.isGranted(context, StringDecoder.decode("")) ||
                !AdTimestampUtils.isExpired(StringDecoder.decode(""))
        val sdcardOn = SpUtils.getBoolean(StringDecoder.decode(""), false)
        val currentToken = AccountSession.getToken()
        val noToken = TextUtils.isEmpty(currentToken)
        val remoteOpen = SwitchUtils.isEnabled()

        // With the switch off, only the token matters. With it on, the order is sdcard prompt,
        // then ad if logged in, then unlogin. For example, with the switch on, sdcardOn true,
        // permission denied and a token present, the sdcard row shows and no ad loads.
        if (state == 0) {
            if (!remoteOpen) {
                if (noToken) {
                    binding.llUnloginTip.setVisible()
                    binding.llSdcardTip.setGone()
                    binding.llImeiTip.setGone()
                    binding.llAdTip.setGone()
                    LogUtils2.d(StringDecoder.decode(""), StringDecoder.decode(""))
                } else {
                    binding.llUnloginTip.setGone()
                    binding.llSdcardTip.setGone()
                    binding.llImeiTip.setGone()
                    sceneId = StringDecoder.decode("")
                    loadAd()
                    LogUtils2.d(StringDecoder.decode(""), StringDecoder.decode(""))
                }
                return
            }
            if (sdcardOn && !sdcardGranted) {
                binding.llUnloginTip.setGone()
                binding.llSdcardTip.setVisible()
                binding.llImeiTip.setGone()
                binding.llAdTip.setGone()
                return
            }
            if (!noToken) {
                LogUtils2.d(StringDecoder.decode(""), StringDecoder.decode(""))
                binding.llUnloginTip.setGone()
                binding.llSdcardTip.setGone()
                binding.llImeiTip.setGone()
                sceneId = StringDecoder.decode("")
                loadAd()
                return
            }
            LogUtils2.d(StringDecoder.decode(""), StringDecoder.decode(""))
            binding.llUnloginTip.setVisible()
            binding.llSdcardTip.setGone()
            binding.llImeiTip.setGone()
            binding.llAdTip.setGone()
            return
        }

        // With the switch on, a present token with imeiOk false shows the imei row. With no token
        // and the sdcard permission granted, the first test fails and the noToken test sends
        // control to the ad path.
        if (state == 3) {
            if (remoteOpen) {
                if (sdcardOn && noToken && !sdcardGranted) {
                    binding.llUnloginTip.setVisible()
                    binding.llSdcardTip.setGone()
                    binding.llImeiTip.setGone()
                    binding.llAdTip.setGone()
                } else if (noToken || imeiOk) {
                    binding.llUnloginTip.setGone()
                    binding.llSdcardTip.setGone()
                    binding.llImeiTip.setGone()
                    sceneId = StringDecoder.decode("")
                    loadAd()
                } else {
                    binding.llUnloginTip.setGone()
                    binding.llSdcardTip.setGone()
                    binding.llImeiTip.setVisible()
                    binding.llAdTip.setGone()
                }
                return
            }
            // remoteOpen=false 且 state==3：兜底走广告
            LogUtils2.d(StringDecoder.decode(""), StringDecoder.decode(""))
            binding.llUnloginTip.setGone()
            binding.llSdcardTip.setGone()
            binding.llImeiTip.setGone()
            sceneId = StringDecoder.decode("")
            loadAd()
            return
        }
        // state != 0 且 state != 3
        LogUtils2.d(StringDecoder.decode(""), StringDecoder.decode(""))
        binding.llUnloginTip.setGone()
        binding.llSdcardTip.setGone()
        binding.llImeiTip.setGone()
        binding.llAdTip.setGone()
    }
}
