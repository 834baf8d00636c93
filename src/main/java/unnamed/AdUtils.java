/*
 * Parses a house-ad creative from JSON into AdData, and offers getters that accept null for the
 * fields that views read.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 自有广告素材的解析与取值
 */
public class AdUtils {

    /**
     * 读出一条素材：image、button、video{url}、app{icon,name,score,comments}、description{content}、anim
     * （第二个参数各调用处都传 false，这里不用）
     */
    public static AdData parse(JSONObject json, boolean unused) {
        // Missing keys never throw: optString gives an empty string, optInt gives 0 and
        // optJSONObject gives null, so an absent section leaves that field null.
        AdData data = new AdData();
        data.imageUrl = json.optString("image");
        data.buttonText = json.optString("button");
        JSONObject video = json.optJSONObject("video");
        if (video != null) {
            data.video = new AdData.Video();
            data.video.url = video.optString("url");
        }
        JSONObject app = json.optJSONObject("app");
        if (app != null) {
            data.appInfo = new AdData.AppInfo();
            data.appInfo.iconUrl = app.optString("icon");
            data.appInfo.name = app.optString("name");
            // score falls back to "0" when the key is missing.
            data.appInfo.score = app.optString("score", "0");
            data.appInfo.commentNum = app.optInt("comments");
        }
        JSONObject description = json.optJSONObject("description");
        if (description != null) {
            data.description = new AdData.Description();
            data.description.content = description.optString("content");
        }
        data.anim = json.optJSONObject("anim");
        return data;
    }

    public static String getImageUrl(AdData data) {
        // null data gives an empty string; otherwise the parsed field is returned as is.
        return data == null ? "" : data.getImageUrl();
    }

    public static String getButtonText(AdData data) {
        return data == null ? "" : data.getButtonText();
    }

    public static int getCommentNum(AdData data) {
        // Missing data or a missing app section gives 0.
        return data == null || data.getAppInfo() == null ? 0 : data.getAppInfo().commentNum;
    }

    /** 素材带互动动画 */
    public static boolean isAnimatable(AdData data) {
        // True only when parse found an "anim" object.
        return data != null && data.getAnim() != null;
    }
}
