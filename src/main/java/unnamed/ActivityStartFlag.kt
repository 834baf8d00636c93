/*
 * Process-wide flag that reads false until code sets it; @JvmStatic lets Java read and write it as
 * a static property.
 */
package unnamed

/**
 * 是否已有 Activity 启动过（AppLifecycleManager 在 Activity 启动时置位）
 */
object ActivityStartFlag {
    @JvmStatic
    var started = false
}
