/*
 * A hook that maps a type computed for a ClassId to a possibly adjusted oOooO0. NoOpTypeEnhancer
 * returns its input unchanged.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.types.oOooO0

interface TypeEnhancer {

    fun enhanceType(classId: ClassId, computedType: oOooO0): oOooO0

    object NoOpTypeEnhancer : TypeEnhancer {

        override fun enhanceType(classId: ClassId, computedType: oOooO0): oOooO0 = computedType
    }
}
