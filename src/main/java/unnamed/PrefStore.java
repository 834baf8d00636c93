/*
 * Wraps one string value in a SharePrefenceUtils store opened on AdCore's application under a
 * fixed file name. Each instance creates its own wrapper around that store.
 */
package unnamed;

import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.utils.sp.SharePrefenceUtils;
import com.quavafen.template.StringDecoder;

public class PrefStore {

    private final SharePrefenceUtils prefs;

    public PrefStore() {
        this.prefs = new SharePrefenceUtils(AdCore.getApplication(), StringDecoder.decode(""));
    }

    public void setStoredValue(String value) {
        prefs.putString(StringDecoder.decode(""), value);
    }

    public String getStoredValue() {
        return prefs.getString(StringDecoder.decode(""));
    }

}
