/*
 * Shows a bare TextView page that closes when tapped. Whenever the activity is destroyed, by a tap
 * or otherwise, it tells ActivateOperationManager to finish its operation with true.
 */
package com.telmeno.core.adcore.logout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.telmeno.core.deviceActivate.operation.ActivateOperationManager;

/**
 * 账号注销提示页：关闭即确认，继续后续流程
 */
public class LogoutHintActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutHintActivity.class);
        // NEW_TASK lets start() be called with any context, including an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setOnClickListener(v -> finish());
        setContentView(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including a back press, so leaving the page in any way counts as
        // finishing.
        ActivateOperationManager.getInstance().finishOperation(true);
    }
}
