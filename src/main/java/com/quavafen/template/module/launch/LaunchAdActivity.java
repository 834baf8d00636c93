/*
 * Shows a StartupView ad and then closes, registered under an ARouter path. onCreate wires the
 * view's finish callback to finish() before asking it to show the ad, and back presses can't close
 * it early.
 */
package com.quavafen.template.module.launch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ddjz.bookkeeping.R;
import com.quavafen.template.StringDecoder;
import com.elvanix.template.module.launch.widgets.StartupView;
import unnamed.StatusBarUtils;

@Route(path = "/launch/LaunchAdActivity")
public class LaunchAdActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate from the layout; null before that.
     */
    StartupView startupView;

    public LaunchAdActivity() {
    }

    /**
     * The only exit path, since back presses are swallowed.
     */
    private void closeAd() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_ad);
        StatusBarUtils.setStatusBarTint(this, false);
        startupView = findViewById(R.id.startupview);
        // Set before requestShowAd so the callback is already in place whenever the view reports
        // it is done.
        startupView.setFinishCallback(() -> {
            closeAd();
        });
        startupView.requestShowAd(StringDecoder.decode(""));
    }

    // Back presses are ignored while the startup ad is shown
    @Override
    public void onBackPressed() {
    }
}
