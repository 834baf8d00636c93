/*
 * A visibility for members that are both protected and package-visible; it is reported as
 * protected when normalized.
 */
import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

object ProtectedAndPackageVisibility : Visibility("protected_and_package", true) {
    override fun getInternalDisplayName(): String = "protected/*protected and package*/"
    override fun normalize(): Visibility = Visibilities.Protected.INSTANCE

    /**
     * Equal only to itself, incomparable (null) with internal, above any private visibility and
     * below every other one.
     */
    override fun compareTo(visibility: Visibility): Int? =
        if (this == visibility) 0
        else if (Visibilities.Internal.INSTANCE === visibility) null
        else if (Visibilities.INSTANCE.isPrivate(visibility)) 1
        else -1
}
