package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.oOOoo00

interface FunctionFilter {
    fun accept(classDescriptor: ClassDescriptor, functionDescriptor: oOOoo00): Boolean

    object AcceptAll : FunctionFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: oOOoo00): Boolean = true
    }

    object ExcludePlatformDependent : FunctionFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: oOOoo00): Boolean =
            !functionDescriptor.annotations.oOooo0o0(platformDependentFqName)
    }
}
