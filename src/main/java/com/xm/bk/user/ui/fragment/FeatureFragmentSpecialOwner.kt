/*
 * Supplies a fixed Fragment, returning the same instance given at construction on every invoke.
 */
package com.xm.bk.user.ui.fragment

import androidx.fragment.app.Fragment
import unnamed.ResultSupplier

class FeatureFragmentSpecialOwner(
    private val thisViewModels: Fragment
) : ResultSupplier<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
