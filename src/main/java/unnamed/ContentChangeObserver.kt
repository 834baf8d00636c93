/*
 * Forwards content change notifications, delivered through the given handler, to one optional
 * listener. Only changes that carry a non-null URI are passed on.
 */
package unnamed

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

class ContentChangeObserver(handler: Handler) : ContentObserver(handler) {
    private var listener: ChangeListener? = null
    fun setListener(listener: ChangeListener) {
        this.listener = listener
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)
        // With no listener set, changes are dropped. setListener replaces any earlier listener
        // rather than adding another.
        if (listener != null) {
            uri?.let { listener!!.onChange2(selfChange, it) }
        }
    }

    interface ChangeListener {
        fun onChange2(selfChange: Boolean, uri: Uri?)
    }
}
