import kotlin.reflect.jvm.internal.impl.descriptors.oo000oO0
import kotlin.reflect.jvm.internal.impl.descriptors.o0O0O00o

object ProtectedAndPackageVisibility : o0O0O00o("protected_and_package", true) {
    override fun oOOo0oO(): String = "protected/*protected and package*/"
    override fun oo0oOO00(): o0O0O00o = oo000oO0.oO0oo00o

    override fun o0ooOOOO(visibility: o0O0O00o): Int? =
        if (this == visibility) 0
        else if (oo000oO0.oOOo0oO === visibility) null
        else if (oo000oO0.oOOo0oO(visibility)) 1
        else -1
}
