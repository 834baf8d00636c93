/*
 * Keeps one JSONObject as text under a single key in a preference store opened on the AdCore
 * application. save overwrites the stored text, and load parses it back.
 */
package unnamed;

import android.text.TextUtils;

import com.telmeno.core.base.utils.sp.SharePrefenceUtils;
import com.telmeno.core.adcore.core.AdCore;
import com.quavafen.template.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPrefStore {
    private final SharePrefenceUtils prefs;
    public JsonPrefStore() {
        prefs = new SharePrefenceUtils(AdCore.getApplication(), StringDecoder.decode(""));
    }
    public void save(JSONObject object) {
        prefs.putString(StringDecoder.decode(""), object.toString());
    }
    public JSONObject load() {
        JSONObject json;
        String cache = prefs.getString(StringDecoder.decode(""));
        // Missing or empty text yields a fresh empty object, while unparsable text yields null, so
        // callers must handle both cases.
        if (TextUtils.isEmpty(cache)) {
            return new JSONObject();
        }
        try {
            json = new JSONObject(cache);
        } catch (JSONException e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }
}
