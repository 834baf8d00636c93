/*
 * Provides static entry points that open in-app pages. sendEvent packs an enabled flag, a title
 * and a url into a nested JSON event and hands its text to AdCore.openLaunchPage. The other
 * methods build a URL from an encoded route plus the class name of CustomWebInterface and pass it
 * to Launcher.start. launchScene and launchSceneSimple both go through launchSceneInternal, which,
 * like showPromptDialog, first checks the AccountSession token. With no token, these methods ask a
 * routed UserDialogProvider to show a login dialog and call themselves again only if the dialog
 * reports success; every key and route fragment comes from StringDecoder.
 */
package com.xm.bk.common.scenesdk;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.launch.Launcher;
import com.quavafen.template.StringDecoder;
import com.xm.bk.common.services.UserDialogProvider;
import com.xm.bk.model.db.AccountSession;
import com.obraren.tool.network.HttpUrls;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;


public class SceneNavigator {

    /**
     * These are the keys of the outer event object (type and payload) and of the inner payload
     * object (enabled, title, url and flag), and sendEvent fills them in.
     */
    private static final String eventTypeKey = StringDecoder.decode("");
    private static final String payloadKey = StringDecoder.decode("");
    private static final String enabledKey = StringDecoder.decode("");
    private static final String titleKey = StringDecoder.decode("");
    private static final String urlKey = StringDecoder.decode("");
    private static final String flagKey = StringDecoder.decode("");

    private static final String eventName = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    /**
     * Builds the payload with enabled, title, url and flag set to false, nests it under the
     * payload key next to the event type, and opens the launch page with the serialized object. A
     * JSONException is printed and swallowed, so no page opens in that case.
     */
    public static void sendEvent(Context activity, String url, boolean enabled, String title) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(enabledKey, enabled);
            payload.put(titleKey, title);
            payload.put(urlKey, url);
            payload.put(flagKey, false);

            JSONObject event = new JSONObject();
            event.put(eventTypeKey, eventName);
            event.put(payloadKey, payload);
            AdCore.openLaunchPage(activity, event.toString());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public static void openWebPage(Context context) {

        // The route is encoded with HttpUrls.encode before concatenation, and the web interface
        // class name is inserted after it; the other launch methods below build their URLs the
        // same way.
        String uri = HttpUrls.encode(StringDecoder.decode(""));

        String webClassName = CustomWebInterface.class.getName();
        String url = StringDecoder.decode("") + uri + StringDecoder.decode("") + webClassName
                + StringDecoder.decode("");
        Launcher.start(context, url);
    }

    /**
     * Sets mode to 0, so launchScene(ctx, 3, "t1", "home") reaches launchSceneInternal(ctx, 3,
     * "t1", "home", 0).
     */
    public static void launchScene(Context context, int sceneId, String taskId, String from) {
        launchSceneInternal(context, sceneId, taskId, from, 0);
    }

    public static void launchSceneInternal(Context context, int sceneId, String taskId, String from, int mode) {
        // 登录判断
        if (AccountSession.INSTANCE.getToken().isEmpty()) {
            // When there is no token, the dialog provider is fetched through ARouter. If the
            // result is not a UserDialogProvider, or the top activity is not an AppCompatActivity
            // (the dialog needs its support FragmentManager), the call ends without showing
            // anything or launching.
            Object navigation = ARouter.getInstance().build(StringDecoder.decode("")).navigation();
            if (navigation instanceof UserDialogProvider) {
                UserDialogProvider userDialogProvider = (UserDialogProvider) navigation;
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity instanceof AppCompatActivity) {
                    userDialogProvider.showLoginDialog(((AppCompatActivity) topActivity).getSupportFragmentManager(), new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean loggedIn) {
                            if (loggedIn) {
                                // After a successful login the same arguments are replayed, and
                                // this time they pass the token check.
                                launchSceneInternal(context, sceneId, taskId, from, mode);
                            }
                            return null;
                        }
                    });
                }
            }
            // Every no-token path returns here, so the scene opens only from the retry in the
            // callback.
            return;
        }

        // The route joins sceneId, taskId and mode with decoded separators before encoding. from
        // is appended after encoding and only when it is non-empty, so launchSceneSimple, which
        // passes "", produces a URL without that part.
        String uri = HttpUrls.encode(StringDecoder.decode("") + sceneId + StringDecoder.decode("") + taskId + StringDecoder.decode("") + mode);
        if (!from.isEmpty()) {
            uri += StringDecoder.decode("") + from;
        }

        String webClassName = CustomWebInterface.class.getName();
        String url = StringDecoder.decode("") + uri + StringDecoder.decode("") + webClassName
                + StringDecoder.decode("");
        Launcher.start(context, url);
    }

    public static void launchSceneSimple(Context context, int sceneId, String taskId) {
        launchSceneInternal(context, sceneId, taskId, "", 0);
    }

    public static void openWebPageSecondary(Context context) {
        String uri = HttpUrls.encode(StringDecoder.decode(""));
        String webClassName = CustomWebInterface.class.getName();
        String url = StringDecoder.decode("") + uri + StringDecoder.decode("") + webClassName
                + StringDecoder.decode("");
        Launcher.start(context, url);
    }

    public static void openWebPageTertiary(Context context) {
        String uri = HttpUrls.encode(StringDecoder.decode(""));
        String webClassName = CustomWebInterface.class.getName();
        String url = StringDecoder.decode("") + uri + StringDecoder.decode("") + webClassName
                + StringDecoder.decode("");
        Launcher.start(context, url);
    }

    /**
     * Uses the same login gate as launchSceneInternal and then opens its own fixed route; after a
     * successful login it calls itself again.
     */
    public static void showPromptDialog(Context context) {
        // 登录判断
        if (AccountSession.INSTANCE.getToken().isEmpty()) {
            Object navigation = ARouter.getInstance().build(StringDecoder.decode("")).navigation();
            if (navigation instanceof UserDialogProvider) {
                UserDialogProvider userDialogProvider = (UserDialogProvider) navigation;
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity instanceof AppCompatActivity) {
                    userDialogProvider.showLoginDialog(((AppCompatActivity) topActivity).getSupportFragmentManager(), new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean loggedIn) {
                            if (loggedIn) {
                                showPromptDialog(context);
                            }
                            return null;
                        }
                    });
                }
            }
            return;
        }

        String uri = HttpUrls.encode(StringDecoder.decode(""));
        String webClassName = CustomWebInterface.class.getName();
        String url = StringDecoder.decode("") + uri + StringDecoder.decode("") + webClassName
                + StringDecoder.decode("");
        Launcher.start(context, url);
    }
}
