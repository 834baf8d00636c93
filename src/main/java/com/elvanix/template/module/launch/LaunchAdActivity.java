/*
 * Shows a startup ad on its own screen when reached through its route path, and closes when the
 * StartupView reports it is done.
 */
package com.elvanix.template.module.launch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvanix.template.R;
import com.elvanix.template.module.launch.widgets.StartupView;

import com.quavafen.template.StringDecoder;
import unnamed.WindowHelper;

@Route(path = "/launch/LaunchAdActivity")
public class LaunchAdActivity extends AppCompatActivity {
    public StartupView startupView;

    private void closeActivity() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_ad);
        WindowHelper.setFullScreen(this, false);
        startupView = findViewById(R.id.startupview);
        // requestShowAd marks the show as wanted before loading, so a failure, timeout or skip
        // also ends this screen.
        startupView.setFinishCallback(() -> closeActivity());
        startupView.requestShowAd(StringDecoder.decode(""));
    }

    /**
     * Back presses are ignored, leaving the view's finish callback to close the screen.
     */
    @Override
    public void onBackPressed() {

    }
}
