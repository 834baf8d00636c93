/*
 * Opens web pages through Launcher by building a URL string from the host given by
 * NetSeverUtils.getHost2() and fixed decoded segments. The start, home and main page methods
 * follow identical steps, appending the product id and current channel read from the
 * IModuleSceneAdService that ModuleService provides. The agreement and policy methods first take a
 * page URL configured on that service and build the host, product and channel address only when it
 * is null or empty. The setting page uses the host alone. No state is kept between calls.
 */
package com.telmeno.core.support.functions;

import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.core.launch.Launcher;
import com.telmeno.core.base.net.NetSeverUtils;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ModuleService;
import com.telmeno.core.support.functions.setting.SettingBean;
import com.quavafen.template.StringDecoder;

public class WebPageLauncher {

    public static void openStartPage(final Context activity) {
        // The service is fetched fresh on each call and dereferenced at once; product id and
        // channel are read from it a single time.
        IModuleSceneAdService moduleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        final String prdId = moduleSceneAdService.getPrdId();
        final String channel = moduleSceneAdService.getCurChannel();
        // The address is the host, a decoded separator, the product id, a second separator and the
        // channel, joined in that order.
        final String baseUrl = NetSeverUtils.getHost2() + StringDecoder.decode("") + prdId + StringDecoder.decode("") + channel;
        // The base address is wrapped in a decoded prefix and suffix before launch, as every
        // method here does.
        String finalURL = StringDecoder.decode("") + baseUrl +StringDecoder.decode("");
        Launcher.launch(activity, finalURL);
        return;
    }

    public static void openHostPage(Context context) {
        Launcher.launch(context, StringDecoder.decode("") + NetSeverUtils.getHost2() +StringDecoder.decode(""));
    }

    public static void openHomePage(final Context activity) {
        IModuleSceneAdService moduleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        final String prdId = moduleSceneAdService.getPrdId();
        final String channel = moduleSceneAdService.getCurChannel();
        // Built exactly as in openStartPage, so the two pages differ only if the decoded segments
        // differ.
        final String baseUrl = NetSeverUtils.getHost2() + StringDecoder.decode("") + prdId + StringDecoder.decode("") + channel;
        String finalURL = StringDecoder.decode("") + baseUrl +StringDecoder.decode("");
        Launcher.launch(activity, finalURL);
        return;
    }

    public static void openMainPage(final Context activity) {
        IModuleSceneAdService moduleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        final String prdId = moduleSceneAdService.getPrdId();
        final String channel = moduleSceneAdService.getCurChannel();
        // Same construction as the start and home pages; a change to one of these three should be
        // checked against the others.
        final String baseUrl = NetSeverUtils.getHost2() + StringDecoder.decode("") + prdId + StringDecoder.decode("") + channel;
        String finalURL = StringDecoder.decode("") + baseUrl +StringDecoder.decode("");
        Launcher.launch(activity, finalURL);
        return;
    }


    /**
     * 启动用户协议页面
     */
    public static void openAgreementPage(final Context activity) {
        IModuleSceneAdService moduleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        final String prdId = moduleSceneAdService.getPrdId();
        final String channel = moduleSceneAdService.getCurChannel();
        //获取用户协议的URL
        String url = moduleSceneAdService.getAgreementPageUrl();
        // 未配置时使用默认地址
        final String defaultUrl = NetSeverUtils.getHost2() +StringDecoder.decode("") + prdId + StringDecoder.decode("") + channel;
        // TextUtils.isEmpty treats null and an empty string alike, so either one selects the
        // host-based default.
        url = TextUtils.isEmpty(url) ? defaultUrl : url;
        // A configured URL is wrapped in the decoded prefix and suffix just like the default, not
        // launched unchanged.
        String finalURL = StringDecoder.decode("") + url +StringDecoder.decode("");
        Launcher.launch(activity, finalURL);
        return;
        
    }


    /**
     * 启动隐私协议页面
     */
    public static void openPolicyPage(final Context activity) {
        IModuleSceneAdService moduleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        final String prdId = moduleSceneAdService.getPrdId();
        final String channel = moduleSceneAdService.getCurChannel();
        //获取隐私协议的URL
        String url = moduleSceneAdService.getPolicyPageUrl();
        // 未配置时使用默认地址
        final String defaultUrl = NetSeverUtils.getHost2() + StringDecoder.decode("")+prdId+ StringDecoder.decode("") + channel;
        // Same fallback rule as the agreement page: only a null or empty configured URL is
        // replaced.
        url = TextUtils.isEmpty(url) ? defaultUrl : url ;
        String finalURL = StringDecoder.decode("") + url +StringDecoder.decode("");
        Launcher.launch(activity, finalURL);
        return;
    }
    /**
     * 启动设置页面
     */
    public static void openSettingPage(Context activity, SettingBean setting) {
        // The URL depends only on the host, with no product id or channel appended.
        final String url = NetSeverUtils.getHost2() + StringDecoder.decode("");
        String finalURL = StringDecoder.decode("") + url +StringDecoder.decode("");
        Launcher.launch(activity, finalURL);
        return;

    }
}
