package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.o0O0O00o
import kotlin.reflect.jvm.internal.impl.descriptors.oo000oO0

internal object PackageVisibility : o0O0O00o(
    "package", false
) {
    override fun oo0oOO00(): o0O0O00o {
        return oo000oO0.oO0oo00o
    }

    override fun oOOo0oO(): String {
        return "public/*package*/"
    }

    /**
     * 与另一可见性比较：相同返回 0，通过 oo000oO0 的判定返回 1，否则返回 -1
     */
    override fun o0ooOOOO(visibility: o0O0O00o): Int? {
        // Identity is checked first, so comparing with itself gives 0 before oo000oO0.oOOo0oO is
        // consulted.
        if (this === visibility) {
            return 0
        }
        return if (oo000oO0.oOOo0oO(visibility)) {
            1
        } else -1
    }
}
