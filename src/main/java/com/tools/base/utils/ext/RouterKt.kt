/*
 * Opens an ARouter route by path, optionally with extras packed into one Bundle by putPair, so an
 * unsupported value type throws before navigation starts.
 */
@file:JvmName("RouterKt")

package com.tools.base.utils.ext

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

fun navigate(path: String) {
    ARouter.getInstance()
        .build(path)
        .navigation()
}

fun navigateWith(path: String, vararg params: Pair<String, Any?>) {
    val bundle = Bundle()
    params.forEach { bundle.putPair(it) }
    ARouter.getInstance()
        .build(path)
        .with(bundle)
        .navigation()
}
