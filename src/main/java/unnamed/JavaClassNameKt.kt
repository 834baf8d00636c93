/*
 * Builds a JVM-style class name from a ClassId. Nested-class dots become '$', with the package
 * prefixed unless it is the root: a.b plus Outer.Inner gives "a.b.Outer$Inner".
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId

fun toJavaName(classId: ClassId): String? {
    return buildJavaName(classId)
}

private fun buildJavaName(classId: ClassId): String? {
    val className = classId.relativeClassName.asString().replace('.', '$')

    if (!classId.packageFqName.isRoot()) {
        return (classId.packageFqName.toString() + "." + className);
    }
    return (className)
}
