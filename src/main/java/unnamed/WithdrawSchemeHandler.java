/*
 * Handles a launch path given as JSON text: when one key holds an expected value, it opens the
 * withdraw screen through the support service and returns true.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.base.services.ISupportService;
import com.telmeno.core.base.services.ModuleService;

import org.json.JSONObject;

import com.quavafen.template.StringDecoder;

public class WithdrawSchemeHandler extends AbstractLauncher {
    @Override
    public boolean canLaunch(Context ctx, String path) {
        try {
            JSONObject json = new JSONObject(path);
            String data = json.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(data) && data.equals(StringDecoder.decode(""))) {
                ModuleService.getService(ISupportService.class).launchWithdrawActivity(ctx);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
