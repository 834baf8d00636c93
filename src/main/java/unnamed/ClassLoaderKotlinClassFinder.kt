/*
 * Answers the Kotlin reflection internals' class and built-ins lookups from a single ClassLoader.
 * Both class lookups turn their argument into a Java class name and go through findClassByName.
 * That yields null when the class cannot be loaded or when ReflectKotlinClass.create returns null.
 * Built-ins data is read through builtInsLoader, and only for packages that pass the check in
 * findBuiltInsData.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.oO0oo00o
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInSerializerProtocol
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.oo00oo0o
import java.io.InputStream

/**
 * KotlinClassFinder that loads Kotlin class and built-ins resources from a given [ClassLoader].
 */
class ClassLoaderKotlinClassFinder(private val classLoader: ClassLoader) : KotlinClassFinder {
    /**
     * One oo00oo0o instance is kept and reused for every built-ins resource read.
     */
    private val builtInsLoader = oo00oo0o()

    /**
     * Returns null when loadClassOrNull finds no class, or when ReflectKotlinClass.create gives no
     * binary class for it.
     */
    private fun findClassByName(className: String): KotlinClassFinder.Result? {
        val klass = classLoader.loadClassOrNull(className) ?: return null
        val binaryClass = ReflectKotlinClass.create(klass) ?: return null
        return KotlinClassFinder.Result.KotlinClass(binaryClass)
    }

    override fun o0ooOOOO(javaClass: JavaClass): KotlinClassFinder.Result? {
        // A JavaClass without an fqName yields null without touching the class loader.
        return findClassByName((javaClass.fqName ?: return null).asString())
    }

    /**
     * toJavaName gives the Java form of the class id, which is what the class loader is asked for.
     */
    override fun oo00oo0o(classId: ClassId): KotlinClassFinder.Result? =
        findClassByName(classId.toJavaName())

    override fun findBuiltInsData(packageFqName: FqName): InputStream? {
        // Packages for which o00o0o00(oO0oo00o.o0Oo0OoO) is false yield null. Otherwise the
        // resource path comes from getBuiltInsFilePath.
        if (!packageFqName.o00o0o00(oO0oo00o.o0Oo0OoO)) return null
        return builtInsLoader.o0ooOOOO(BuiltInSerializerProtocol.getBuiltInsFilePath(packageFqName))
    }
}
