/*
 * Holds one ad click, with its package name, click time in milliseconds and app name, mapped from
 * JSON by Gson, and reports when the click is at least three days old.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.quavafen.template.StringDecoder;

public class ClickRecord {
    @SerializedName("adAppPackageName")
    private String packageName;
    @SerializedName("clickTime")
    private long clickTime;
    private String appName;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * 3 * 24 * 60 * 60 * 1000 is 259,200,000 ms, which still fits in an int, and a click exactly
     * three days old already counts as expired.
     */
    public boolean isExpired() {
        return System.currentTimeMillis() - clickTime >= 3 * 24 * 60 * 60 * 1000;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + packageName + '\'' +
                StringDecoder.decode("") + clickTime +
                '}';
    }
}
