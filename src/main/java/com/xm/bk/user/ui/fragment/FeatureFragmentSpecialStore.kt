/*
 * Looks up the ViewModelStore on each call by invoking the owner supplier and casting its result;
 * a result that is not a ViewModelStoreOwner throws ClassCastException.
 */
package com.xm.bk.user.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import unnamed.ResultSupplier

class FeatureFragmentSpecialStore(
    private val ownerProducer: ResultSupplier<*>
) : ResultSupplier<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }
}
