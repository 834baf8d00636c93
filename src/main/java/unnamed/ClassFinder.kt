/*
 * Resolves class requests from Kotlin's internal reflection by loading them through the supplied
 * ClassLoader and wrapping each hit in ReflectJavaClass. findPackage builds a package object for
 * any name without checking that it exists. knownClassNamesInPackage offers no name set.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaPackage
import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage
import kotlin.reflect.jvm.internal.impl.name.FqName

internal class ClassFinder internal constructor(private val classLoader: ClassLoader) : JavaClassFinder {

    override fun findClass(request: JavaClassFinder.Request): JavaClass? {
        val classId = request.classId
        val packageFqName = classId.packageFqName
        val classLoader2 = classLoader
        // Nested names become JVM binary names, so package a.b with Outer.Inner gives
        // "a.b.Outer$Inner", and the root package gives "Outer$Inner".
        val name = classId.relativeClassName.asString().replace('.', '$')
        val fqName = if (packageFqName.isRoot) name else packageFqName.asString() + '.' + name
        // A null load result makes findClass return null instead of throwing.
        val tryLoadClass = classLoader2.loadClassOrNull(fqName)
        return if (tryLoadClass != null) ReflectJavaClass(tryLoadClass) else null
    }

    override fun findPackage(fqName: FqName, mayHaveAnnotations: Boolean): JavaPackage? {
        return ReflectJavaPackage(fqName)
    }

    override fun knownClassNamesInPackage(packageFqName: FqName): Set<String>? {
        return null
    }
}
