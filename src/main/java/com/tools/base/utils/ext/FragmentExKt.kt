/*
 * Fragment argument helpers: lazy reads of a Bundle value by key, and building the Bundle from
 * key/value pairs.
 */
package com.tools.base.utils.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.LazyThreadSafetyMode

inline fun <reified T> Fragment.lazyParamWithDefault(
    key: String,
    crossinline defaultValue: () -> T
): Lazy<T> {
    // Unsynchronized, so read from one thread; arguments must be set before first access.
    return lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(key)
        // Null arguments, a missing key or a value of another type all yield the default.
        if (value !is T) defaultValue() else value
    }
}

inline fun <reified T> Fragment.lazyParam(key: String): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(key) as T
    }
}

fun Fragment.withArgumentsLazy(pairsProvider: () -> Array<out Pair<String, Any?>>): Fragment = apply {
    val bundle = Bundle()
    pairsProvider.invoke().forEach { bundle.putPair(it) }
    // Replaces any existing arguments wholesale.
    arguments = bundle
}
