/*
 * Shows a short toast built from a custom inflated layout whose text view gets the message,
 * positioned with top gravity and a vertical offset.
 */
@file:JvmName("ToastKt")

package com.tools.base.utils.ext

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.tools.base.R

fun showToast(msg: CharSequence) {
    val inflater = Utils.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val toastView = inflater.inflate(R.layout.base_toast_layout, null)
    val tvToast = toastView.requireViewById<TextView>(R.id.tv_toast)
    tvToast.text = msg
    // The offset from the top is screen height minus 230dp, e.g. a 2400px screen at density 3
    // gives 1710px.
    ToastUtils.make()
        .setGravity(Gravity.TOP, 0, ScreenUtils.getScreenHeight() - dpToPxInt(230))
        .setDurationIsLong(false)
        .show(toastView)
}
