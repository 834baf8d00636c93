/*
 * Sends a server-to-server bidding request and passes the parsed reply to a listener. requestS2S
 * builds one lot string from the user id, seed and sign joined with fixed separators. It POSTs
 * that lot and the SDK token as JSON to a URL built on NetSeverUtils.getHost3, and a parsed
 * response goes to onSuccess. A reply that parses to null and any network error both go to onFail.
 * The controller is a single lazily created instance bound to the application context.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.ICommonRequestListener;
import com.telmeno.core.base.net.NetSeverUtils;
import com.telmeno.core.base.net.SecurityNetRequest;
import com.telmeno.core.csjcore.bidding.entry.S2SRequest;
import com.telmeno.core.csjcore.bidding.entry.S2SResultResponse;
import com.quavafen.template.StringDecoder;

import java.util.ArrayList;

import org.json.JSONObject;

public final class S2SNetController extends BaseNetController{

    private S2SNetController(){
        super(AdCore.getApplication());
    }

    private static class SingletonHolder {
        private static final S2SNetController INSTANCE = new S2SNetController();
    }

    public static S2SNetController getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    protected String getFunName() {
        return null;
    }

    public final void requestS2S(String sdkToken, String seed, String sign,
                                 final ICommonRequestListener<S2SResultResponse> listener){
        S2SRequest request = new S2SRequest();
        request.sdkToken = sdkToken;
        request.adsLots = new ArrayList<>();
        // Only one lot is added, so adsLots always holds exactly one entry.
        String lot = StringDecoder.decode("") + AdCore.getUserIdRaw()+ StringDecoder.decode("") +seed + StringDecoder.decode("") + sign;
        request.adsLots.add(lot);

        String host = NetSeverUtils.getHost3();
        String url = NetSeverUtils.getUrl(host, StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            // The fastjson output is parsed again into an org.json JSONObject, which is the type
            // the request builder's Json method takes.
            JSONObject params = new JSONObject(JSON.toJSONString(request));
            SecurityNetRequest httpRequest = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                    .Url(url).Json(params).Method(Request.Method.POST)
                    .Success(
                            jsonObject -> {
                                S2SResultResponse resultResponse = JSON.parseObject(jsonObject.toString(), S2SResultResponse.class);
                                if (resultResponse == null) {
                                    listener.onFail(StringDecoder.decode(""));
                                } else {
                                    listener.onSuccess(resultResponse);
                                }
                            }
                    ).Fail(
                    volleyError -> listener.onFail(volleyError.getMessage())
            ).build();
            httpRequest.request();
        } catch (Exception e) {
            // request setup failures are ignored
        }
    }

}
