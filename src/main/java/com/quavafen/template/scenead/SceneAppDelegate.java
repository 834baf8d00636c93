/*
 * Adapts the app to SdkBridge by filling in its hooks. The two lifecycle callbacks do nothing, and
 * SDK start-up is left to the parent. buildConfig builds an AdConfig from several sources: switch
 * state, the channel, app metadata, app resources and fixed values. initRouter starts a
 * router-provided service when a preference allows it. buildConfig reads SwitchUtils, ChannelUtils
 * and AppMetaUtils when it is called, so those must be able to answer at that time.
 */
package com.quavafen.template.scenead;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telmeno.core.adcore.core.AdConfig;
import com.telmeno.core.channel.library.ChannelUtils;
import com.qq.e.R;
import com.quavafen.template.CacheLimits;
import com.quavafen.template.StringDecoder;
import com.obraren.tool.network.HttpUrls;
import com.obraren.tool.utils.SpUtils;
import com.obraren.tool.utils.SwitchUtils;

import java.util.Arrays;

import unnamed.SdkBridge;
import unnamed.SdkInfo;
import unnamed.AppMetaUtils;

public class SceneAppDelegate extends SdkBridge{
    @Override
    public void onAppCreate(Application application) {

    }

    @Override
    public void onProcessStart(String processName) {

    }

    @Override
    public void initSdk(Application application,boolean isDebug) {
        // Adds nothing of its own; all SDK initialization comes from SdkBridge.
        super.initSdk(application,isDebug);
    }

    @Override
    public AdConfig buildConfig(Application application) {
        AdConfig.AdConfigBuilder builder = AdConfig.builder();
        builder.tagName(SwitchUtils.getSwitchValue());
        // Inverts the switch: loginHint is 1 when the switch is off and 0 when it is on.
        builder.loginHint(!SwitchUtils.isSwitchOn() ? 1 : 0);
        builder.retryCount(StringDecoder.decode(""));
        builder.buttonText(StringDecoder.decode(""));
        builder.descriptionText(StringDecoder.decode(""));
        builder.buttonColor("");
        builder.appSecretCache(StringDecoder.decode(""));
        builder.pageTitle(StringDecoder.decode(""));
        builder.pageSubtitle(StringDecoder.decode(""));
        builder.pageSubtitle(StringDecoder.decode(""));
        builder.pageDescription(StringDecoder.decode(""));
        builder.footerLabel(ChannelUtils.getChannel(application));
        builder.appIdCache(StringDecoder.decode(""));
        builder.appKeyCache(137);
        builder.appName(application.getResources().getString(R.string.app_name));
        builder.appId(SdkInfo.getAppId());
        builder.channelId("");
        builder.productId(StringDecoder.decode(""));
        builder.videoUrl("");
        builder.sourceSecret(StringDecoder.decode(""));
        builder.sourceKey(StringDecoder.decode(""));
        // Passes a supplier rather than a URL, so HttpUrls.getWebUrl runs each time the consumer
        // asks, using the captured application.
        builder.urlSupplier(()-> HttpUrls.getWebUrl(application));
        builder.pageLabel(false);
        // Hands over the class itself, not an instance of it.
        builder.logoutHintClass(BeforeLogoutHint.class);
        builder.iconUrl(true);
        builder.appIconUrl(true);
        builder.logoUrl(true);
        builder.packageName(true);
        builder.packageList(Arrays.asList(StringDecoder.decode("")));
        builder.headerLabel(SwitchUtils.getSwitchValue());
        builder.sourceType(StringDecoder.decode(""));
        // The flag is 1 only when the metadata value stored under the key
        // CacheLimits.DEFAULT_SIZE.toString() equals the decoded string, and 0 otherwise.
        builder.channelMatchFlag(AppMetaUtils.getMetaValue(application, CacheLimits.DEFAULT_SIZE.toString()).equals(StringDecoder.decode("")) ? 1 : 0);
        return builder.build();
    }

    @Override
    public void initRouter(Application application) {
        // The preference defaults to true, so the provider is initialized unless false was stored.
        // The navigation result is cast to IProvider and given the application.
        if (SpUtils.getBoolean(StringDecoder.decode(""), true)) {
            ((IProvider)ARouter.getInstance().build(StringDecoder.decode("")).navigation()).init(application);
        }
    }
}
