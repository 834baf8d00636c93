package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId

fun toJavaName(classId: ClassId): String? {
    return buildJavaName(classId)
}

private fun buildJavaName(classId: ClassId): String? {
    val className = classId.getRelativeClassName().asString().replace('.', '$')

    if (!classId.getPackageFqName().isRoot()) {
        return (classId.getPackageFqName().toString() + "." + className);
    }
    return (className)
}
