/*
 * Builds analytics events for ad shows, clicks and other ad actions and passes them to a
 * third-party statistics provider, with a separate status upload path through StatsUploader. The
 * three report methods all go through buildEventJson. It builds one JSONObject from the scene id,
 * the request fields, the caller maps, the current user's city and the stored show and click
 * counters. uploadEvent then picks an event name from the numeric type and uploads the object. The
 * singleton keeps the application context used for config lookups and uploads, so getInstance must
 * run before any report method.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ModuleService;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.statistics.third_party.ThirdPartyStatisticsProvider;
import com.quavafen.template.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//广告状态上报工具类
public class AdStatsReporter {
    /**
     * One shared instance, marked volatile for the double-checked lock in getInstance.
     */
    private static volatile AdStatsReporter instance;
    private Context appContext;
    private StatsUploader uploader;

    private AdStatsReporter(Context context) {// 构造函数
        // Keeping the application context instead of the caller's stops a static singleton from
        // holding on to an Activity.
        appContext = context.getApplicationContext();
        uploader = new StatsUploader(context.getApplicationContext());
    }

    private void logAdEvent(String str, String str2, String str3, int i, int i2, SceneAdRequest sceneAdRequest, Map<String, Object> map) {
        // Passes null as the extra map, so buildEventJson creates a fresh map for the city entry.
        buildEventJson(str, str2, str3, i, i2, sceneAdRequest, map, null);
    }

    //构建事件JSON对象
    private void buildEventJson(String str, String str2, String str3, int i, int i2, SceneAdRequest sceneAdRequest, Map<String, Object> map, Map<String, Object> map2) {
        JSONObject jSONObject = new JSONObject();
        int sceneId = -1; //初始化场景id，解析失败时为-1
        try { //尝试将传入的字符串sceneId解析为整数
            // For example, "1024" gives 1024, while null or "abc" throws and leaves -1.
            sceneId = Integer.parseInt(str);
        } catch (Exception e) {}
        try {
            jSONObject.put(StringDecoder.decode(""), sceneId); //将场景ID存入json
            jSONObject.put(StringDecoder.decode(""), str2);
            // The numeric event type is stored in the payload, and uploadEvent uses the same value
            // to pick the event name.
            jSONObject.put(StringDecoder.decode(""), i2);
            jSONObject.put(StringDecoder.decode(""), str3);
            jSONObject.put(StringDecoder.decode(""), i > 0 ? String.valueOf(i) : "");//i大于0则转换为字符串，否则为空
            // The value written depends only on whether str2 matches a fixed string, and it is one
            // of two constants.
            jSONObject.put(StringDecoder.decode(""), TextUtils.equals(str2, StringDecoder.decode("")) ? StringDecoder.decode("") : StringDecoder.decode(""));

            if (sceneAdRequest != null) {
                jSONObject.put(StringDecoder.decode(""), sceneAdRequest.getActivityEntrance());
                jSONObject.put(StringDecoder.decode(""), sceneAdRequest.getActivitySource());
            }

            if (map != null) {
                // Caller entries are added after the fixed fields, so a key equal to one already
                // set replaces it.
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    jSONObject.put(entry.getKey(), entry.getValue());
                }
            }
            Map<String, Object> map3;
            if (map2 == null) {
                map3 = new HashMap<>();
            } else {
                // A caller-supplied map is used as it is, so the city entry below is also written
                // into the caller's own map.
                map3 = map2;
            }
            WxUserLoginResult wxUserInfo = ModuleService.getService(IUserService.class).getWxUserInfo();
            String currentCity = wxUserInfo != null ? wxUserInfo.getCurrentCity() : null;
            // The city is null when getWxUserInfo returns null.
            map3.put(StringDecoder.decode(""), currentCity);
            // The extra map ends up as one nested object under a single key, not as top-level
            // fields.
            JSONObject jSONObject2 = new JSONObject(map3);
            jSONObject.put(StringDecoder.decode(""), jSONObject2);
            ISdkConfigService iSdkConfigService = ModuleService.getService(ISdkConfigService.class);
            int adShowTimes = iSdkConfigService.getAdShowTimes(this.appContext);
            // Counters are written only when positive, so a zero count leaves its key out.
            if (adShowTimes > 0) {
                jSONObject.put(StringDecoder.decode(""), adShowTimes);
            }
            int adClickTimes = iSdkConfigService.getAdClickTimes(this.appContext);
            if (adClickTimes > 0) {
                jSONObject.put(StringDecoder.decode(""), adClickTimes);
            }
        } catch (JSONException e2) {
            // A JSON error stops the adding of fields, but the partly filled object is still
            // uploaded below.
            e2.printStackTrace();
        }
        uploadEvent(jSONObject, i2);
    }

    //获取单例
    public static AdStatsReporter getInstance(Context context) {
        // The first call's context fixes the application context, and later arguments are ignored
        // once the instance exists.
        if (instance == null) {
            synchronized (AdStatsReporter.class) {
                if (instance == null) {
                    instance = new AdStatsReporter(context);
                }
            }
        }
        return instance;
    }

    /**
     * 上传JSON事件对象到统计平台
     * @param object JSON对象，包含事件数据
     * @param i 事件类型，决定上报的事件名，未知类型不上报
     */
    private void uploadEvent(@NonNull JSONObject object, int i) {
        String str;
        // Types 0, 1, 3, 4 and 5 get event names. Any other value, such as 2, leaves the name
        // empty, and the event is dropped.
        switch (i) {
            case 0:
                str = StringDecoder.decode("");
                break;
            case 1:
                str = StringDecoder.decode("");
                break;
            case 3:
                str = StringDecoder.decode("");
                break;
            case 4:
                str = StringDecoder.decode("");
                break;
            case 5:
                str = StringDecoder.decode("");
                break;
            default:
                str = "";
                break;
        }

        if (TextUtils.isEmpty(str)) {
            return;
        }

        // If a nested object sits under this key, it is removed and its entries are copied to the
        // top level, replacing same-named keys, so the uploaded event is flat.
        JSONObject optJSONObject = object.optJSONObject(StringDecoder.decode(""));
        if (optJSONObject != null) {
            object.remove(StringDecoder.decode(""));
            try {
                for (Iterator<String> it = optJSONObject.keys(); it.hasNext(); ) {
                    String next = it.next();
                    object.put(next, optJSONObject.opt(next));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ThirdPartyStatisticsProvider.getInstance().execUpload(this.appContext, str, object);
    }

    // 上报广告点击事件
    public void reportAdClick(SceneAdRequest sceneAdRequest, String str, String str2,
                               int i, Map<String, Object> map, Map<String, Object> map2) {
        // Type 1 marks a click.
        buildEventJson(sceneAdRequest.getSceneAdIdInt(), str, str2, i, 1, sceneAdRequest, map, map2);
    }


    //发送状态信息
    public void sendStat(int i, String str, String str2, String str3, String str4) {
        //调用uploader的uploadStat方法，传入状态类型和相关信息，以及两个回调：一个处理成功响应，一个处理错误响应。
        this.uploader.uploadStat(i, str, str2, str3, str4, response -> {
            // Both callbacks only log, and a failed upload is not retried here.
            LogUtils.logd(null, StringDecoder.decode(""));
        }, error -> {
            LogUtils.loge(null, StringDecoder.decode("") + error.getMessage());
        });
    }

    // 上报广告展示事件
    public void reportAdShow(SceneAdRequest sceneAdRequest, String str, String str2,
                              int i, Map<String, Object> map, Map<String, Object> map2) {

        // Type 0 marks a show.
        buildEventJson(sceneAdRequest.getSceneAdIdInt(), str, str2, i, 0, sceneAdRequest, map, map2);
    }



    // 上报其他广告事件
    public void reportAdEvent(String str, String str2, String str3, int i, Map<String, Object> map) {
        // Type 3 with no scene request, so the entrance and source fields are left out.
        logAdEvent(str, str2, str3, i, 3, null, map);
    }
}
