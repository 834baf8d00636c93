/*
 * Declares a lookup contract: a membership check keyed by two names, a function lookup by name,
 * and a nullable classifier lookup by fully qualified name.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.oo0oOO00
import kotlin.reflect.jvm.internal.impl.name.o0ooOOOO
import kotlin.reflect.jvm.internal.impl.name.oOO00Oo0
import kotlin.reflect.jvm.internal.impl.name.oOOo0oO

interface ClassDescriptorProvider {

    fun hasMember(name: oOOo0oO, secondName: oOO00Oo0): Boolean

    fun getFunctions(name: oOOo0oO): Collection<oo0oOO00>

    fun getClassifier(fqName: o0ooOOOO): oo0oOO00?

}
