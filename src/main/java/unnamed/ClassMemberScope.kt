package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.oOOoo00
import kotlin.reflect.jvm.internal.impl.descriptors.oo00oo0o
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.oOOoOoO

interface ClassMemberScope {
    fun getSupertypes(
        classDescriptor: ClassDescriptor
    ): Collection<oOOoOoO>

    fun getNestedClasses(
        classDescriptor: ClassDescriptor
    ): Collection<oo00oo0o>

    fun getFunctionNames(
        classDescriptor: ClassDescriptor
    ): Collection<Name>

    fun getContributedFunctions(
        name: Name,
        classDescriptor: ClassDescriptor
    ): Collection<oOOoo00>

    /*
     * Returns empty collections for every query.
     */
    object Empty : ClassMemberScope {

        override fun getSupertypes(classDescriptor: ClassDescriptor
        ): Collection<oOOoOoO> =
            emptyList()


        override fun getNestedClasses(classDescriptor: ClassDescriptor
        ): Collection<oo00oo0o> =
            emptyList()


        override fun getFunctionNames(classDescriptor: ClassDescriptor
        ): Collection<Name> =
            emptyList()


        override fun getContributedFunctions(name: Name, classDescriptor: ClassDescriptor
        ): Collection<oOOoo00> =
            emptyList()

    }
}
