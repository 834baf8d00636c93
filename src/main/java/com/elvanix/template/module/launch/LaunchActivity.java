/*
 * Runs the app's launch screen. Once the launch callback reports a result, it records a
 * first-launch time, refreshes member data and fetches ad configuration. It then may preload a
 * startup ad, may show a permission guide, and asks the StartupView to show its ad or finish. The
 * view's finish callback leads to navigateToMain, which opens the main screen, follows any routing
 * request carried in the launch intent's URI, and closes this activity. The StartupView field is
 * shared by all these steps and is bound in onCreate.
 */
package com.elvanix.template.module.launch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvanix.template.R;
import com.elvanix.template.module.launch.widgets.StartupView;
import com.elvanix.template.module.main.MainActivity;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.LogUtils2;
import com.obraren.tool.utils.SpUtils;
import com.obraren.tool.utils.permission.PermissionGuideActivity;
import com.quavafen.template.StringDecoder;
import com.quavafen.template.module.launch.DeepLinkHandler;
import com.xm.bk.common.ad.model.bean.AdBean;
import com.xm.bk.model.MemberManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdDisplayGate;
import unnamed.AdTimestampUtils;
import unnamed.AnalyticsReporter;
import unnamed.LaunchCallback;
import unnamed.LaunchEvent;
import unnamed.PrivacyConfig;
import unnamed.RouteNavigator;
import unnamed.SdkInitializer;
import unnamed.UsageTimer;

public class LaunchActivity extends AppCompatActivity {
    /**
     * Null until onCreate binds it. Every later step that shows the ad or finishes it goes through
     * this view.
     */
    private StartupView startupView;
    private String launchUrl = StringDecoder.decode("");

    /**
     * Launch hooks handed over through attach in onCreate; a result here starts the ad and
     * preference setup.
     */
    private LaunchCallback launchListener = new LaunchCallback() {
        @Override
        public void onResult(boolean allResult) {
            loadLaunchAds(LaunchActivity.this, allResult);
        }

        @Override
        public void onDenied() {
            // After privacy terms are accepted, a denial does not hold up startup: the launch URL
            // is logged and the launch is ended. Before acceptance, the base class handles the
            // denial.
            if (PrivacyConfig.INSTANCE.isAccepted()) {
                LogUtils2.log(getLaunchUrl(LaunchActivity.this), StringDecoder.decode(""));
                finishLaunch();
            } else {
                super.onDenied();
            }
        }

        @Override
        public void loadAd() {}

        @Override
        public boolean interceptLaunch() {
            return false;
        }

        @Override
        public void onLaunchEvent(LaunchEvent event) {}
    };

    /**
     * These static accessors let the anonymous callbacks reach members of the outer instance
     * through an explicit LaunchActivity argument.
     */
    public static StartupView getStartupView(LaunchActivity launchActivity) {
        return launchActivity.startupView;
    }

    public static void loadLaunchAds(LaunchActivity launchActivity, boolean allResult) {
        launchActivity.initAdsAndPrefs(allResult);
    }

    public static String getLaunchUrl(LaunchActivity launchActivity) {
        return launchActivity.launchUrl;
    }

    /**
     * Runs after the ad configuration request completes, whether it succeeded or not. The startup
     * ad is preloaded only when the first value of the display gate's result allows it. The show
     * step then either goes through the permission guide or runs at once, and SDK init is called
     * last in either case.
     */
    private void checkPermissionAndShow() {
        if (AdDisplayGate.INSTANCE.canShowAd(StringDecoder.decode("")).getFirst()) {
            startupView.showAd(StringDecoder.decode(""));
        }

        // The guide opens only when privacy terms are not yet accepted and the stored timestamp
        // has expired. Otherwise the view is asked straight away to show its ad or finish.
        if (!PrivacyConfig.INSTANCE.isAccepted() && AdTimestampUtils.isExpired(StringDecoder.decode(""))) {
            PermissionGuideActivity.start(this, StringDecoder.decode(""), new PermissionGuideActivity.PermissionCallback() {
                @Override
                public void onResult(boolean allGranted, List<String> granted, List<String> denied) {
                    // A timestamp is saved for each denied permission; an empty denied list saves
                    // nothing.
                    for (String s : denied) {
                        AdTimestampUtils.saveTimestamp(s);
                    }
                    AnalyticsReporter.INSTANCE.trackKeyValue(StringDecoder.decode(""), String.valueOf(allGranted));
                    // Whatever the user chose, the startup view is then asked to show its ad or
                    // finish, which leads on to the main screen.
                    getStartupView(LaunchActivity.this).showIfLoaded();
                }
            }, StringDecoder.decode(""));
        } else {
            startupView.showIfLoaded();
        }

        SdkInitializer.INSTANCE.init(Utils.getApp(), true);
    }

    public static void checkPermissionsFor(LaunchActivity launchActivity) {
        launchActivity.checkPermissionAndShow();
    }

    private void initAdsAndPrefs(boolean allResult) {
        // A stored value of 0, which is also the default when nothing is stored, marks a first
        // launch. The current time is written once, and later launches read a non-zero value and
        // leave it unchanged.
        if(SpUtils.getLong(StringDecoder.decode(""), 0L) == 0L) {
            SpUtils.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        }
        // Member properties, data and AB tests are refreshed before the ad configuration request
        // is sent.
        MemberManager session = MemberManager.INSTANCE;
        session.registerUserProperties();
        session.refreshAll();
        session.fetchAbTests();

        // Continue with the launch flow whether or not the ad config request succeeds
        AdDisplayGate.INSTANCE.fetchAds(new IResponse<List<AdBean>>() {
            @Override
            public void onFailure(String code, String msg) {
                checkPermissionsFor(LaunchActivity.this);
            }

            @Override
            public void onSuccess(List<AdBean> data) {
                checkPermissionsFor(LaunchActivity.this);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the exit transition, so the launch screen
        // disappears without animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        startupView = findViewById(R.id.startupview);
        // Every finish the view reports, whether after an ad, a failure, a timeout or a skip,
        // calls navigateToMain.
        startupView.setFinishCallback(new StartupView.FinishCallback() {
            @Override
            public void onFinish() {
                navigateToMain();
            }
        });
        launchListener.attach(this);
        // Deep-link handling runs here for the launching intent and again in onNewIntent for
        // intents delivered to an existing instance.
        DeepLinkHandler.handleIntent(getIntent());
        UsageTimer.checkDailyReset();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DeepLinkHandler.handleIntent(intent);
    }

    /**
     * Opens MainActivity first and then inspects the original launch intent. A URI with a matching
     * host may carry a query parameter holding URL-encoded JSON, and that JSON names a target URL
     * and a routing mode.
     */
    public void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        Intent activityIntent = getIntent();
        if (null != activityIntent) {
            if (null != activityIntent.getData()) {
                Uri uri = activityIntent.getData();
                LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode("") + uri.toString());
                if (StringDecoder.decode("").equals(uri.getHost()) && uri.getQueryParameterNames() != null) {
                    for (String key : uri.getQueryParameterNames()) {
                        if (StringUtils.equals(StringDecoder.decode(""), key)) {
                            String value = uri.getQueryParameter(key);
                            LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("") + value);
                            if (!TextUtils.isEmpty(value)) {
                                try {
                                    // Uri.getQueryParameter has already decoded the value once,
                                    // and this adds a second pass. For example, if the JSON
                                    // produced here holds the URL field as a%3Db, the decode of
                                    // that field below turns it into a=b.
                                    String decodeValue = URLDecoder.decode(value, StringDecoder.decode(""));
                                    JSONObject extObj = new JSONObject(decodeValue);
                                    // getString throws JSONException when the field is missing;
                                    // the catch below absorbs it and no navigation happens.
                                    String encodedUrl = extObj.getString(StringDecoder.decode(""));
                                    LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode("") + encodedUrl);
                                    if (!TextUtils.isEmpty(encodedUrl)) {
                                        String url = URLDecoder.decode(encodedUrl, StringDecoder.decode(""));
                                        LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode("") + url);
                                        // optInt returns 0 when the key is absent, so a missing
                                        // mode goes to RouteNavigator. A mode of 1 routes through
                                        // ARouter, and any other number navigates nowhere.
                                        if (extObj.optInt(StringDecoder.decode("")) == 1) {
                                            ARouter.getInstance().build(Uri.parse(url)).navigation();
                                        } else if (extObj.optInt(StringDecoder.decode("")) == 0) {
                                            RouteNavigator.INSTANCE.navigate(url, this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whether or not a route was followed or parsing failed, so the launch screen
        // always closes behind MainActivity.
        finish();
    }
}
