/*
 * Implemented by the host to show its dialog over the given Activity.
 */
package com.telmeno.core.privacyAgreement;

import android.app.Activity;

/**
 * 接入方的隐私协议弹窗
 */
public interface PrivacyAgreement {
    void show(Activity activity);
}
