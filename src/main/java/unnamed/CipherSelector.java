/*
 * Uses CipherHelper.transform for app version codes of 40100 or more and transformLegacy for lower
 * ones, passing source and key unchanged.
 */
package unnamed;

import android.content.Context;

public class CipherSelector {
    public static String cipherByVersion(Context context, String source, String key) {
        int versionCode = AppUtils2.getVersionCode(context);
        if (versionCode >= 40100) {
            return CipherHelper.transform(source, key);
        } else {
            return CipherHelper.transformLegacy(source, key);
        }
    }
}
