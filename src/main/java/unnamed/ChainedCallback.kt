/*
 * Wraps an optional Callback2: run records a timed analytics event, sets SdkInfo debug, channel
 * and logging flags, then runs the delegate.
 */
package unnamed

import com.quavafen.template.StringDecoder

class ChainedCallback(private val delegate: Callback2?) :
    Callback2 {
    override fun run() {
        AnalyticsTracker.trackTimedEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        SdkInfo.setDebugMode(false)
        SdkInfo.setChannel("")
        SdkInfo.setLogEnabled(false)
        delegate?.run()
    }
}
