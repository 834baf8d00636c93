/*
 * Names the three dialog steps that LaunchCallback reports through onLaunchEvent.
 */
package unnamed

/**
 * 启动流程中的隐私协议事件
 */
enum class LaunchEvent {
    PRIVACY_SHOW,
    PRIVACY_AGREE,
    PRIVACY_REFUSE
}
