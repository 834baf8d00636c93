/*
 * Base activity for view-binding screens that locks every subclass to portrait and tints the
 * status bar once on creation. It also passes each touch-down, with the focused view, to
 * SoftKeyboardHelper before normal dispatch.
 */
package com.tools.base.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import androidx.viewbinding.ViewBinding
import com.obraren.tool.base.activity.AbstractActivity
import unnamed.StatusBarUtils
import unnamed.SoftKeyboardHelper

abstract class BKBaseActivity<VB: ViewBinding> :AbstractActivity<VB>() {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is forwarded, so the helper sees one event per gesture, not every move
        // or up.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            SoftKeyboardHelper.handleTouchEvent(currentFocus, ev)
        }
        return super.dispatchTouchEvent(ev)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //强制竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        StatusBarUtils.setStatusBarTint(this, false)
    }
}
