/*
 * Opens a WeChat mini program through the open SDK, using the app key from AdCore. An empty adId
 * returns without sending anything. An empty path leaves the request path unset, and isFormal
 * chooses between the release and preview program types.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.core.AdCore;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxMiniProgramLauncher {

    public static void launchMiniProgram(Context context, String adId, String path, boolean isFormal) {
        if (TextUtils.isEmpty(adId)) {
            return;
        }
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, AdCore.getAppKey());
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = adId;
        if (!TextUtils.isEmpty(path)) {
            req.path = path;
        }
        req.miniprogramType = isFormal ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        iwxapi.sendReq(req);
    }

}
