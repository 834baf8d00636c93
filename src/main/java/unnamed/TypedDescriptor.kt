/*
 * Extends BaseDescriptor with a read-only type property.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.oOOoOoO

public interface TypedDescriptor : BaseDescriptor {
    val type: oOOoOoO
}
