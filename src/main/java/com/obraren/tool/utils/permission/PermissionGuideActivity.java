/*
 * Lets a caller get a permission answer through a callback instead of its own
 * onRequestPermissionsResult. start parks the callback in a static map under a fresh request id,
 * then launches this activity with the id and the texts as extras. The activity shows the texts
 * and asks the system once. When the result arrives, it takes the callback out by id, calls it and
 * finishes. The static map is the only link between the caller and this activity, and all requests
 * share it.
 */
package com.obraren.tool.utils.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks for one permission: shows why the app needs it, requests it, then hands the caller
 * (all granted, granted permissions, denied permissions) and closes. A permission already granted
 * is answered at once.
 */
public class PermissionGuideActivity extends Activity {

    /**
     * Called once per request, either at once from start or from onRequestPermissionsResult.
     * allGranted is true exactly when the denied list is empty.
     */
    public interface PermissionCallback {
        void onResult(boolean allGranted, List<String> granted, List<String> denied);
    }

    private static final String EXTRA_PERMISSION = "permission";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_DESCRIPTION = "description";
    private static final String EXTRA_REQUEST_ID = "request_id";
    /**
     * Results that carry any other request code are ignored.
     */
    private static final int REQUEST_CODE = 0x7101;

    /**
     * The map and nextRequestId are both guarded by synchronizing on the map.
     */
    private static final Map<Integer, PermissionCallback> CALLBACKS = new HashMap<>();
    /**
     * Pre-incremented, so the first id is 1 and 0 never names a request. 0 is also what onCreate
     * reads when the extra is missing, so a missing id finds no callback.
     */
    private static int nextRequestId;

    private String permission;
    private int requestId;

    public static void start(Activity activity, String permission, String title,
                             PermissionCallback callback, String description) {
        // When the permission is already held, the callback runs at once on the caller's thread
        // and no activity starts.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onResult(true, Collections.singletonList(permission), Collections.<String>emptyList());
            return;
        }
        int id;
        synchronized (CALLBACKS) {
            id = ++nextRequestId;
            CALLBACKS.put(id, callback);
        }
        Intent intent = new Intent(activity, PermissionGuideActivity.class);
        intent.putExtra(EXTRA_PERMISSION, permission);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_DESCRIPTION, description);
        intent.putExtra(EXTRA_REQUEST_ID, id);
        activity.startActivity(intent);
    }

    /**
     * These overloads pass an empty title, so the guide then shows the description alone.
     */
    public static void start(Activity activity, String permission, PermissionCallback callback,
                             String description) {
        start(activity, permission, "", callback, description);
    }

    public static void launch(Activity activity, String permission, String title,
                              PermissionCallback callback, String description) {
        start(activity, permission, title, callback, description);
    }

    public static void requestPermissions(Activity activity, String permission, String title,
                                          PermissionCallback callback, String description) {
        start(activity, permission, title, callback, description);
    }

    public static void requestPermission(Activity activity, String permission, PermissionCallback callback,
                                         String description) {
        start(activity, permission, "", callback, description);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permission = getIntent().getStringExtra(EXTRA_PERMISSION);
        requestId = getIntent().getIntExtra(EXTRA_REQUEST_ID, 0);

        TextView guide = new TextView(this);
        guide.setGravity(Gravity.CENTER);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String description = getIntent().getStringExtra(EXTRA_DESCRIPTION);
        // Title Camera with description To scan shows as Camera above To scan; an empty or null
        // title shows just To scan.
        guide.setText(TextUtils.isEmpty(title) ? description : title + "\n" + description);
        setContentView(guide);

        // Only the first creation asks, so a recreated activity, for example after rotation, does
        // not ask again.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission without a matching result counts as denied.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // The platform gives an empty result when the request is interrupted. This activity's
        // permission is then reported as denied, so the callback gets allGranted false, with that
        // one name in denied.
        if (permissions.length == 0) {
            denied.add(permission);
        }
        PermissionCallback callback;
        synchronized (CALLBACKS) {
            // remove makes the callback run at most once per id.
            callback = CALLBACKS.remove(requestId);
        }
        if (callback != null) {
            callback.onResult(denied.isEmpty(), granted, denied);
        }
        // The activity closes even when no callback was found.
        finish();
    }
}
