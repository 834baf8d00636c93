/*
 * Finds a class through this loader without initializing it, or returns null.
 */
package unnamed

/**
 * 存在则加载，不存在返回 null
 */
public fun ClassLoader.loadClassOrNull(fqName: String): Class<*>? {
    return try {
        Class.forName(fqName, false, this)
    } catch (e: ClassNotFoundException) {
        null
    }
}
