/*
 * Holds the version code as a compile-time constant, so callers get it inlined.
 */
package unnamed

/**
 * 应用的构建信息（与 AndroidManifest 的 versionCode 一致）
 */
object BuildInfo {
    const val VERSION_CODE = 1
}
