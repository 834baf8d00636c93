/*
 * Declares lookups that, given a class descriptor, return its supertypes, its nested classes
 * (typed as constructor descriptors), its function names and the functions contributed under one
 * name. The nested Empty object implements each of the four queries by returning an empty list. It
 * can therefore stand in wherever a scope is required but no members apply.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface ClassMemberScope {
    fun getSupertypes(
        classDescriptor: ClassDescriptor
    ): Collection<KotlinType>

    fun getNestedClasses(
        classDescriptor: ClassDescriptor
    ): Collection<ClassConstructorDescriptor>

    fun getFunctionNames(
        classDescriptor: ClassDescriptor
    ): Collection<Name>

    /**
     * Unlike the other queries, this one also takes a name. Empty returns an empty list whatever
     * the name is.
     */
    fun getContributedFunctions(
        name: Name,
        classDescriptor: ClassDescriptor
    ): Collection<SimpleFunctionDescriptor>

    /*
     * Returns empty collections for every query.
     */
    object Empty : ClassMemberScope {

        override fun getSupertypes(classDescriptor: ClassDescriptor
        ): Collection<KotlinType> =
            emptyList()


        override fun getNestedClasses(classDescriptor: ClassDescriptor
        ): Collection<ClassConstructorDescriptor> =
            emptyList()


        override fun getFunctionNames(classDescriptor: ClassDescriptor
        ): Collection<Name> =
            emptyList()


        override fun getContributedFunctions(name: Name, classDescriptor: ClassDescriptor
        ): Collection<SimpleFunctionDescriptor> =
            emptyList()

    }
}
