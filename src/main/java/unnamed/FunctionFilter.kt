/*
 * Decides whether a class's function descriptor is kept. AcceptAll keeps every function.
 * ExcludePlatformDependent drops functions annotated with platformDependentFqName.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

interface FunctionFilter {
    fun accept(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean

    object AcceptAll : FunctionFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean = true
    }

    object ExcludePlatformDependent : FunctionFilter {
        /**
         * The class descriptor is ignored here; only the function's own annotations are checked.
         */
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean =
            !functionDescriptor.annotations.hasAnnotation(platformDependentFqName)
    }
}
