/*
 * Checks whether the app may post notifications and opens a system screen where the user can
 * change that. isNotificationEnabled chooses its method by API level. Below KitKat it returns
 * true. From KitKat up to N it calls an AppOpsManager method through reflection, using names held
 * in two static strings. From N on it asks NotificationManagerCompat. openNotificationSettings
 * builds one intent, whose action and extras depend first on a device-model match and then on the
 * API level.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.quavafen.template.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationSettingsUtils {

    /**
     * Both names are decoded once, when the class loads, and are read only by the pre-N reflection
     * path.
     */
    private static final String appOpsMethodName = StringDecoder.decode("");
    private static final String appOpsFieldName = StringDecoder.decode("");

    public static boolean isTargetDeviceModel() {
        String targetModel = StringDecoder.decode("");
        return targetModel.equals(Build.MODEL);
    }

    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                // Queries the app op for this package through reflection
                Class mAppOpsMgrClz = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMtd = mAppOpsMgrClz.getMethod(appOpsMethodName, int.class, int.class, String.class);
                Field opPostNotificationFld = mAppOpsMgrClz
                        .getDeclaredField(appOpsFieldName);
                // The field is static, so the argument to get is ignored; passing Integer.class
                // acts the same as passing null.
                Integer value = (Integer) opPostNotificationFld
                        .get(Integer.class);
                // Only MODE_ALLOWED counts as enabled. Any other mode returns false, and so does
                // any reflection failure caught below.
                boolean allowed = ((Integer) checkOpNoThrowMtd.invoke(mAppOps,
                        value, uid, pkg)) == AppOpsManager.MODE_ALLOWED;
                return allowed;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        } else {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            return manager.areNotificationsEnabled();
        }
    }

    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // Needed because the given context may not be an Activity, and starting an activity from
        // such a context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A matching device model takes priority over every API-level branch.
        if (isTargetDeviceModel()) {
            intent.setAction(StringDecoder.decode(""));
            intent.setData(Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), context.getPackageName());
                intent.putExtra(StringDecoder.decode(""), context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP){
                intent.setAction(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), context.getPackageName());
                intent.putExtra(StringDecoder.decode(""), context.getApplicationInfo().uid);
            } else {
                intent.setAction(StringDecoder.decode(""));
                intent.setData(Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null));
            }
        }

        // Nothing catches the ActivityNotFoundException thrown if no installed activity handles
        // the chosen action.
        context.startActivity(intent);
    }
}
