/*
 * Shows an about screen with the app name, the version, contact entries and policy links, plus a
 * hidden text holding the device id, channel, and SDK version and name. initView fills every text,
 * sets up the tap handlers and then calls initListener for navigation and contact actions. Taps on
 * the name and on the version both lower one shared counter in countTap. When that counter reaches
 * zero, the hidden text becomes visible, and tapping it copies its contents to the clipboard.
 */
package com.xm.bk.user.ui.activity

import android.view.LayoutInflater
import com.blankj.utilcode.util.AppUtils
import com.telmeno.core.support.functions.WebPageLauncher
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.tools.base.utils.ext.setVisible
import com.tools.base.utils.ext.showToast
import com.xm.bk.user.databinding.ActivityAboutUsBinding
import com.xm.bk.user.util.buildSubtitleSpan
import com.xm.bk.user.util.buildTitleSpan
import com.xm.bk.user.util.copyQq
import com.xm.bk.user.util.showCopyQqDialog
import com.obraren.tool.utils.ClipboardUtils
import com.telmeno.core.channel.library.ChannelUtils
import com.obraren.tool.utils.DeviceUtils
import unnamed.SdkInfo

class AboutUsActivity : BKBaseActivity<ActivityAboutUsBinding>() {

    // 剩余可点击的次数
    private var remainingClicks = 8

    override fun inflateBinding(inflater: LayoutInflater): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(inflater)
    }

    override fun initView() {
        // 应用名称
        val appName = AppUtils.getAppName()
        binding.tvTitle.text = "${StringDecoder.decode("")}$appName"
        binding.tvName.text = appName
        binding.tvVersion.text = "${StringDecoder.decode("")}${AppUtils.getAppVersionName()}"

        // 设置联系我们区域的文案
        binding.layoutContactUs.qqText.text = buildTitleSpan()
        binding.layoutContactUs.emailText.text = buildSubtitleSpan()

        // 隐藏文字内容
        val deviceId = DeviceUtils.getDeviceId(this)
        val channelId = ChannelUtils.getChannel(this)
        val sdkVersion = SdkInfo.getSdkVersion()
        val sdkName = SdkInfo.getSdkName()
        // Built once during initView, so the clipboard later receives these values as they were
        // when the screen was created.
        val hideInfo = StringDecoder.decode("") + deviceId +
                StringDecoder.decode("") + channelId +
                StringDecoder.decode("") + sdkVersion +
                StringDecoder.decode("") + sdkName
        binding.tvHide.text = hideInfo

        binding.tvHide.setOnClickListener {
            showToast(StringDecoder.decode(""))
            // 复制隐藏信息到剪切板
            ClipboardUtils.copyToClipboard(this, packageName, binding.tvHide.text.toString())
        }

        // 触发点击
        binding.tvVersion.setOnClickListener { countTap() }
        binding.tvName.setOnClickListener { countTap() }

        initListener()
    }

    override fun initData() {}

    private fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.llPrivacyPolicy.setOnClickListener { WebPageLauncher.openPolicyPage(this) }
        binding.llUserPolicy.setOnClickListener { WebPageLauncher.openAgreementPage(this) }
        binding.layoutContactUs.qqText.setOnClickListener { copyQq() }
        binding.layoutContactUs.copyQqText.setOnClickListener { copyQq() }
        // Both email entries call the same dialog helper as each other, passing
        // supportFragmentManager so the dialog is attached to this activity.
        binding.layoutContactUs.copyEmailText.setOnClickListener { showCopyQqDialog(supportFragmentManager) }
        binding.layoutContactUs.emailText.setOnClickListener { showCopyQqDialog(supportFragmentManager) }
    }

    private fun countTap() {
        // The counter is lowered before the comparison: from 8, taps leave 7, 6, and so on, and
        // the eighth leaves 0 and shows tvHide; every later tap calls setVisible again.
        if (--remainingClicks <= 0) {
            // 显示隐藏信息
            binding.tvHide.setVisible()
        }
        // From the fifth tap, with the counter at 3, each tap shows a toast with the count, and
        // this goes on after the reveal with 0, -1 and so on.
        if (remainingClicks <= 3) {
            showToast(StringDecoder.decode("") + remainingClicks + StringDecoder.decode(""))
        }
    }
}
