/*
 * A bottom strip that switches between a file manager guide, two permission prompts and an ad
 * panel, depending on the value passed to applyState. applyState stores that value, reads
 * permission grants, a feature flag, the saved path and whether the helper app is installed, then
 * shows one tip or clears the tips and calls loadAd. loadAd asks AdShowLimiter, replaces the
 * XYAdHandler and starts a load. Its onAdLoaded callback checks the stored state and the tip
 * visibility again before it reveals the ad panel. Both permission results call applyState again
 * with the stored state, so the strip refreshes after each request.
 */
package com.elvanix.template.module.main.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.elvanix.template.databinding.MainBottomTipsBinding
import com.obraren.tool.utils.permission.PermissionGuideActivity
import com.obraren.tool.base.ext.gone
import com.tools.base.utils.ext.isGone
import com.obraren.tool.base.ext.visible
import com.cyridor.yun.common.base.common.ad.XYAdRequest
import com.cyridor.yun.major.adcore.core.XYAdHandler

import unnamed.AdErrorInfo
import unnamed.AdListener
import unnamed.AdShowLimiter
import unnamed.AdWorkerParams
import unnamed.Analytics
import unnamed.DefaultValues
import unnamed.FeatureGate2
import unnamed.FileManagerGuide
import unnamed.Logger2
import unnamed.PermissionHelper
import unnamed.PermissionRecorder
import com.quavafen.template.StringDecoder
import unnamed.WhatsAppHelper

class BottomTipsView : FrameLayout {
    private lateinit var binding: MainBottomTipsBinding//布局绑定对象
    /**
     * Only one handler is kept; loadAd destroys the previous one before it creates a new one.
     */
    private var adHandler: XYAdHandler? = null//广告操作对象
    /**
     * Last value given to applyState. Values 0 and 3 have their own branches, and any other value
     * clears the tips. The ad listener and the permission results read this field later.
     */
    private var state: Int = 0//显示状态
    /**
     * applyState reassigns this before each loadAd call. onDismissClick uses it as part of its
     * storage key.
     */
    private var adSlotId: String = StringDecoder.decode("")//广告位id

    /**
     * All three constructors inflate the same binding attached to this view before wiring the
     * clicks, because bindClickListeners reads binding.
     */
    constructor(context: Context) : super(context) {
        binding = MainBottomTipsBinding.inflate(
            LayoutInflater.from(getContext()),
            this, true
        )
        bindClickListeners()
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        binding = MainBottomTipsBinding.inflate(
            LayoutInflater.from(getContext()),
            this, true
        )
        bindClickListeners()
    }

    constructor(
        context: Context, attributes: AttributeSet, defStyle: Int
    ) : super(context, attributes, defStyle) {
        binding = MainBottomTipsBinding.inflate(
            LayoutInflater.from(getContext()),
            this, true
        )
        bindClickListeners()
    }

    /**对界面上的点击操作进行监听*/
    private fun bindClickListeners() {
        binding.layoutFileManager.setOnClickListener(::onFileManagerClick)
        binding.layoutSecondPermission.setOnClickListener(::onSecondPermissionClick)
        binding.layoutFirstPermission.setOnClickListener(::onFirstPermissionClick)
        // Tapping the ad panel itself goes to onCloseClick, which shows the loaded ad. The
        // separate close button goes to onDismissClick.
        binding.layoutAd.setOnClickListener(::onCloseClick)
        binding.btnCloseAd.setOnClickListener(::onDismissClick)
    }

    private fun loadAd() {
        // canShow returns a pair whose first element is cast to Boolean. When it is false, the
        // panel is hidden and no handler is created.
        if (AdShowLimiter.canShow(adSlotId).first as Boolean) {
            adHandler?.destroy()
            adHandler = XYAdHandler(context,
                XYAdRequest(adSlotId),
                AdWorkerParams().apply {
                    this.setBannerContainer(findViewById(android.R.id.content))
                }).apply {
                this.setAdListener(object : AdListener {
                    override fun onAdShowed() {
                        Logger2.d(
                            StringDecoder.decode(""),
                            "$adSlotId${StringDecoder.decode("")}"
                        )
                        // Each showing is reported to the limiter under the current slot id.
                        AdShowLimiter.recordShow(adSlotId)
                    }

                    override fun onAdFailed(msg: String?) {
                        Logger2.d(
                            StringDecoder.decode(""),
                            "$adSlotId${StringDecoder.decode("")}$msg"
                        )
                    }

                    override fun onAdLoaded() {
                        Logger2.d(
                            StringDecoder.decode(""),
                            "$adSlotId${StringDecoder.decode("")}"
                        )
                        // 只有其他提示都隐藏时才显示广告
                        if (state == 0 || state == 3) {
                            // state is read when the load finishes, not when it started, so an
                            // applyState call in between decides the outcome. For example, if the
                            // state became 5 meanwhile, the panel is hidden.
                            if (binding.layoutFileManager.isGone() && binding.layoutSecondPermission.isGone() && binding.layoutFirstPermission.isGone()) {
                                binding.layoutAd.visible()
                                return
                            }
                        }
                        binding.layoutAd.gone()
                    }

                    override fun onAdShowFailed(h: AdErrorInfo?) {
                        Logger2.d(
                            StringDecoder.decode(""),
                            "$adSlotId${StringDecoder.decode("")}${h?.errorMessage()},${h?.errorCode()}"
                        )
                    }

                    override fun onAdClosed() {
                        // Closing the ad only hides the panel; the handler is kept until the next
                        // loadAd.
                        binding.layoutAd.gone()
                    }

                })
                this.load()
            }
        } else {
            binding.layoutAd.gone()
        }
    }

    /**
     * Recomputes which panel to show. In every branch, the tips the branch does not use are
     * hidden. In the branches that end in loadAd, the ad panel keeps its current visibility until
     * the limiter check or the load result decides it.
     */
    fun applyState(state: Int) {
        this.state = state
        Logger2.d(StringDecoder.decode(""), StringDecoder.decode("") + "$state")

        val isCameraPermissionGranted = PermissionHelper.isGranted(context, StringDecoder.decode(""))
        val isManageStoragePermissionGranted = PermissionHelper.isGranted(context, StringDecoder.decode(""))
            || !PermissionRecorder.canRequest(StringDecoder.decode(""))
        val isManageStorageEnable = FeatureGate2.getBoolean(StringDecoder.decode(""), false)
        // True when no path is saved, whether the path is null or empty.
        val isFirstManageStorageSet = TextUtils.isEmpty(DefaultValues.getSavedPath())
        val hasWhatsApp = WhatsAppHelper.isInstalled()

        when (state) {
            0 -> {
                if (hasWhatsApp) {
                    // In state 0, the second-permission tip takes priority when the flag is on and
                    // isCameraPermissionGranted is false.
                    if (isManageStorageEnable && !isCameraPermissionGranted) {
                        binding.layoutFileManager.gone()
                        binding.layoutSecondPermission.visible()
                        binding.layoutFirstPermission.gone()
                        binding.layoutAd.gone()
                        return
                    }
                    // With no saved path, the file manager tip is shown. Otherwise, the tips are
                    // cleared and an ad is tried.
                    if (isFirstManageStorageSet) {
                        Logger2.d(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                        binding.layoutFileManager.visible()
                        binding.layoutSecondPermission.gone()
                        binding.layoutFirstPermission.gone()
                        binding.layoutAd.gone()
                    } else {
                        Logger2.d(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                        binding.layoutFileManager.gone()
                        binding.layoutSecondPermission.gone()
                        binding.layoutFirstPermission.gone()
                        // The slot id is assigned before loadAd because both loadAd and its
                        // listener read the field.
                        adSlotId = StringDecoder.decode("")
                        loadAd()
                    }
                } else {
                    // Without the helper app, state 0 skips the permission check and decides only
                    // on the saved path.
                    if (isFirstManageStorageSet) {
                        binding.layoutFileManager.visible()
                        binding.layoutSecondPermission.gone()
                        binding.layoutFirstPermission.gone()
                        binding.layoutAd.gone()
                        Logger2.d(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                    } else {
                        binding.layoutFileManager.gone()
                        binding.layoutSecondPermission.gone()
                        binding.layoutFirstPermission.gone()
                        adSlotId = StringDecoder.decode("")
                        loadAd()
                        Logger2.d(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                    }
                }
            }

            3 -> {
                if (hasWhatsApp) {
                    // Worked example: flag on, no saved path and isCameraPermissionGranted false
                    // makes this test false, so the file manager tip is shown. If
                    // isCameraPermissionGranted is true, the test passes, the inner test fails
                    // because no path is missing, and an ad is tried.
                    if (!isManageStorageEnable || !isFirstManageStorageSet || isCameraPermissionGranted) {
                        // With a saved path and storage access neither granted nor exhausted, the
                        // first-permission tip is shown.
                        if (!isFirstManageStorageSet && !isManageStoragePermissionGranted) {
                            binding.layoutFileManager.gone()
                            binding.layoutSecondPermission.gone()
                            binding.layoutFirstPermission.visible()
                            binding.layoutAd.gone()
                        } else {
                            binding.layoutFileManager.gone()
                            binding.layoutSecondPermission.gone()
                            binding.layoutFirstPermission.gone()
                            adSlotId = StringDecoder.decode("")
                            loadAd()
                        }
                    } else {
                        binding.layoutFileManager.visible()
                        binding.layoutSecondPermission.gone()
                        binding.layoutFirstPermission.gone()
                        binding.layoutAd.gone()
                    }
                } else {
                    // In state 3 without the helper app, the tips are never shown and only an ad
                    // is tried.
                    Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""))
                    binding.layoutFileManager.gone()
                    binding.layoutSecondPermission.gone()
                    binding.layoutFirstPermission.gone()
                    adSlotId = StringDecoder.decode("")
                    loadAd()
                }
            }

            else -> {
                // Any state other than 0 or 3 clears the tips.
                Logger2.d(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                binding.layoutFileManager.gone()
                binding.layoutSecondPermission.gone()
                binding.layoutFirstPermission.gone()
                if (state == 3) {
                    adSlotId = StringDecoder.decode("")
                    loadAd()
                } else {
                    binding.layoutAd.gone()
                }
            }
        }
    }

    /**关闭广告提示条并记录关闭时间*/
    private fun onDismissClick(view: View) {
        binding.layoutAd.gone()
        // The key is a fixed prefix joined with the current adSlotId, so each slot keeps its own
        // dismiss time in milliseconds.
        FeatureGate2.putLong(
            StringDecoder.decode("") + adSlotId,
            System.currentTimeMillis()
        )
    }

    private fun onCloseClick(view: View) {
        // The view's context must be an Activity for this cast. If no handler has been created
        // yet, nothing happens.
        adHandler?.show(context as Activity)
    }

    private fun onFirstPermissionClick(view: View) {
        // The request is recorded before it is made, so later canRequest checks in applyState
        // include this attempt.
        PermissionRecorder.recordRequest(StringDecoder.decode(""))
        // The view's context must be an AppCompatActivity for this cast to succeed.
        PermissionGuideActivity.requestPermission(
            context as AppCompatActivity,
            StringDecoder.decode(""),
            ::onFirstPermissionResult,
            StringDecoder.decode("")
        )
    }

    private fun onFirstPermissionResult(
        x: Boolean,
        y: List<String>?,
        z: List<String>?
    ) {
        // The strip is rebuilt from the stored state whatever the result, so a newly granted
        // permission swaps the tip for the next panel.
        applyState(state)
    }

    private fun onSecondPermissionClick(view: View) {
        PermissionGuideActivity.requestPermission(
            context as AppCompatActivity,
            StringDecoder.decode(""),
            ::onSecondPermissionResult,
            StringDecoder.decode("")
        )
    }

    private fun onSecondPermissionResult(
        x: Boolean,
        y: List<String>?,
        z: List<String>?
    ) {
       // Same refresh as the first-permission result, using the state stored before the request.
       applyState(state)
    }

    private fun onFileManagerClick(view: View) {
        // The tap is tracked first, then the guide opens on the activity's fragment manager, which
        // again requires an AppCompatActivity context.
        Analytics.track(StringDecoder.decode(""))
        FileManagerGuide.show(
            (context as AppCompatActivity).supportFragmentManager,
        )
    }
}
