/*
 * Singleton o0O0O00o built from "protected_static" and true; oo0oOO00 returns
 * oo000oO0.oO0oo00o.oo00oo0o, and oOOo0oO returns a fixed protected-static string.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.o0O0O00o
import kotlin.reflect.jvm.internal.impl.descriptors.oo000oO0

object ProtectedStaticVisibility : o0O0O00o("protected_static", true) {

    override fun oo0oOO00(): o0O0O00o = oo000oO0.oO0oo00o.oo00oo0o

    override fun oOOo0oO(): String = "protected/*protected static*/"
}
