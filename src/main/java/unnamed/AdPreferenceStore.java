/*
 * Wraps one preferences file, opened on the application context from AdCore, and reads and writes
 * a single boolean flag stored in it.
 */
package unnamed;

import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.utils.sp.SharePrefenceUtils;
import com.quavafen.template.StringDecoder;

public class AdPreferenceStore {
    private final SharePrefenceUtils prefs;

    public AdPreferenceStore() {
        prefs = new SharePrefenceUtils(AdCore.getApplication(), StringDecoder.decode(""));
    }

    public void setFlag(boolean z) {
        prefs.putBoolean(StringDecoder.decode(""), z);
    }

    public boolean getFlag() {
        // An unset flag reads as true, so it stays on until setFlag(false) is called.
        return prefs.getBoolean(StringDecoder.decode(""), true);
    }
}
