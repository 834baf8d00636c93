/*
 * Holds one house-ad creative. Fields are package-private with no setters, so only code in this
 * package, such as AdUtils.parse, fills them. video, appInfo and description stay null when the
 * JSON lacked that section.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 一条自有广告（meteor）的素材：图片或视频、应用信息、描述、按钮文案、互动动画；
 * 由 {@link AdUtils#parse} 从下发的 JSON 读出
 */
public class AdData {
    String imageUrl;
    String buttonText;
    Video video;
    AppInfo appInfo;
    Description description;
    /**
     * Kept as raw JSON; AnimController reads its step count from here.
     */
    JSONObject anim;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public Video getVideo() {
        return video;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public Description getDescription() {
        return description;
    }

    public JSONObject getAnim() {
        return anim;
    }

    public static class Video {
        String url;

        public String getUrl() {
            return url;
        }
    }

    public static class AppInfo {
        String iconUrl;
        String name;
        String score;
        /**
         * Has no getter; AdUtils.getCommentNum reads it through package access.
         */
        int commentNum;

        public String getIconUrl() {
            return iconUrl;
        }

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }
    }

    public static class Description {
        String content;

        public String getContent() {
            return content;
        }
    }
}
