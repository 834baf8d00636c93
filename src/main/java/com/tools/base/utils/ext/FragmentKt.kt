/*
 * Replaces a fragment's arguments with a Bundle built from the pairs and returns the same
 * fragment.
 */
package com.tools.base.utils.ext

import android.os.Bundle
import androidx.fragment.app.Fragment

fun <T: Fragment> T.withArguments(vararg params: Pair<String, Any?>) : T {
    arguments = Bundle().apply {
        params.forEach { putPair(it) }
    }
    return this
}
