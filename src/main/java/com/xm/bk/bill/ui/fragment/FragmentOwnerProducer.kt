/*
 * Returns the wrapped fragment, the same instance on every call.
 */
package com.xm.bk.bill.ui.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment   = fragment
}
