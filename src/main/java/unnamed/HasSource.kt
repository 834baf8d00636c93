/*
 * Extends oO0ooooo with a read-only source property of type oo0O0O0.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.oO0ooooo
import kotlin.reflect.jvm.internal.impl.load.java.structure.oo0O0O0

internal interface HasSource: oO0ooooo {
    val source: oo0O0O0
}
