/*
 * Runs the privacy gate of a start screen. attach stores the activity and lets the subclass take
 * over through interceptLaunch. Otherwise it proceeds at once when privacy is already accepted, or
 * it shows the dialog. Proceeding always means loadAd followed by onResult(true).
 */
package unnamed

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.elvanix.template.R

/**
 * 启动流程回调：挂到启动页后先确认隐私协议，同意后回调 [onResult]，拒绝时回调 [onDenied]
 */
abstract class LaunchCallback {

    private var activity: Activity? = null

    fun attach(activity: Activity) {
        this.activity = activity
        // When interceptLaunch returns true, no other callback runs from this call.
        if (interceptLaunch()) {
            return
        }
        // Already accepted, so no dialog is shown and no PRIVACY_SHOW event is reported.
        if (PrivacyConfig.isAccepted()) {
            loadAd()
            onResult(true)
            return
        }
        onLaunchEvent(LaunchEvent.PRIVACY_SHOW)
        // setCancelable(false) blocks back and outside dismissal, so exactly one of the agree or
        // refuse paths runs.
        AlertDialog.Builder(activity)
            .setTitle(R.string.privacy_title)
            .setMessage(R.string.privacy_message)
            .setCancelable(false)
            .setPositiveButton(R.string.privacy_agree) { _, _ ->
                PrivacyConfig.accept()
                onLaunchEvent(LaunchEvent.PRIVACY_AGREE)
                loadAd()
                onResult(true)
            }
            .setNegativeButton(R.string.privacy_refuse) { _, _ ->
                onLaunchEvent(LaunchEvent.PRIVACY_REFUSE)
                onDenied()
            }
            .show()
    }

    abstract fun onResult(allResult: Boolean)

    /** 拒绝隐私协议：默认结束启动页 */
    open fun onDenied() {
        finishLaunch()
    }

    abstract fun loadAd()

    abstract fun interceptLaunch(): Boolean

    abstract fun onLaunchEvent(event: LaunchEvent)

    /**
     * Does nothing before attach, because activity is still null then.
     */
    protected fun finishLaunch() {
        activity?.finish()
    }
}
