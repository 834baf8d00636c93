/*
 * Each link gets a context and a tag string and returns its answer as the boolean of doLaunch.
 */
package unnamed;

import android.content.Context;

/** One link of a launch chain: handles the launch parameters it knows and answers whether it did. */
public interface Launcher {
    boolean doLaunch(Context context, String tag);
}
