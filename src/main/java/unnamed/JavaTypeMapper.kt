/*
 * Contract that maps an oo0O0O0 value to a HasSource result.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.oo0O0O0

interface JavaTypeMapper {
    fun resolveType(javaType: oo0O0O0): HasSource
}
