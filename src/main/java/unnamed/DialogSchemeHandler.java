/*
 * Treats a scheme string as JSON, and when one decoded field matches a decoded constant, opens a
 * general dialog through ISupportService. The dialog is built from the nested object's dialog type
 * and content, plus a SceneAdPath made from its scene path and name.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.base.common.ad.SceneAdPath;
import com.telmeno.core.base.services.ISupportService;
import com.telmeno.core.base.services.ModuleService;
import com.quavafen.template.StringDecoder;

import org.json.JSONObject;

public class DialogSchemeHandler extends AbstractLauncher {
    @Override
    public boolean canLaunch(Context context, String scheme) {
        // A true result means the dialog has already been launched. False covers a non-matching
        // field, a missing nested object, or any exception, such as malformed JSON or a null
        // service.
        boolean result = false;
        try {
            JSONObject json = new JSONObject(scheme);
            String pkg = json.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(pkg) && pkg.equals(StringDecoder.decode(""))) {
                json = json.optJSONObject(StringDecoder.decode(""));
                if (json != null) {
                    int dialogType = json.optInt(StringDecoder.decode(""));
                    String content = json.optString(StringDecoder.decode(""));
                    String scenePath = json.optString(StringDecoder.decode(""));
                    String sceneName = json.optString(StringDecoder.decode(""));

                    SceneAdPath ad = new SceneAdPath(scenePath, sceneName);
                    ISupportService service = ModuleService.getService(ISupportService.class);
                    service.LaunchGeneralDialog(context, dialogType, content, ad);
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
