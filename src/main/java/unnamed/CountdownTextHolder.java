/*
 * Base for countdown callbacks that hold their TextView weakly, so the view can still be
 * collected; getTextView returns null when no view was given or the view was cleared.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class CountdownTextHolder  implements CountdownCallback {
    private WeakReference<TextView> mCountdownTvRef;

    public CountdownTextHolder(TextView countdownTextView) {
        if(countdownTextView != null) {
            this.mCountdownTvRef = new WeakReference<>(countdownTextView);
        }
    }

    protected TextView getTextView(){
        return mCountdownTvRef == null ? null : mCountdownTvRef.get();
    }
}
