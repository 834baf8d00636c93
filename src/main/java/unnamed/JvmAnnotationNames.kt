/*
 * Holds a fixed set built from six o00O0OoO values, each converted with o0ooOOOO.oOOooOo0; the
 * LinkedHashSet keeps list order and drops duplicates.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.o00O0OoO
import kotlin.reflect.jvm.internal.impl.name.o0ooOOOO

object JvmAnnotationNames {

    val fqNames: Set<o0ooOOOO> = listOf(
            o00O0OoO.o0ooOOOO,
            o00O0OoO.o000O00O,
            o00O0OoO.o00o0o00,
            o00O0OoO.oo00oo0o,
            o00O0OoO.oo0oOO00,
            o00O0OoO.oO0oOO0o
    ).mapTo(LinkedHashSet<o0ooOOOO>()) { o0ooOOOO.oOOooOo0(it) }

}
