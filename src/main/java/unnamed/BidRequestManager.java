/*
 * Sends one server-to-server bid request and returns the parsed answer. The ad network's bid token
 * and the ad position id go out as a JSON body, and the reply comes back as a BidResponse2. A
 * single lazily created instance, built on the application from AdCore, serves every caller.
 * KuaishouAdLoader calls requestBid and reacts to whether the listener reports success or failure.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.ICommonRequestListener;
import com.telmeno.core.base.net.SecurityNetRequest;
import com.quavafen.template.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * S2S 竞价请求：把广告网络的竞价 token 与广告位 id 交给 SDK 服务端取价（服务端地址不在本工程中）
 */
public class BidRequestManager extends BaseNetController {
    /**
     * volatile, so a thread that skips the lock in getInstance still sees a fully built instance.
     */
    private static volatile BidRequestManager instance;

    private BidRequestManager() {
        super(AdCore.getApplication());
    }

    public static BidRequestManager getInstance() {
        if (instance == null) {
            synchronized (BidRequestManager.class) {
                if (instance == null) {
                    instance = new BidRequestManager();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    public void requestBid(String token, String positionId, ICommonRequestListener<BidResponse2> listener) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(""), token);
            body.put(StringDecoder.decode(""), positionId);
        } catch (JSONException ignored) {
        }
        SecurityNetRequest.requestBuilder(mContext)
                .Url(getUrl(StringDecoder.decode("")))
                .Json(body)
                .Success(response -> {
                    // fastjson maps the response body onto BidResponse2 by field name. A null
                    // result is reported as a failure instead of being passed on.
                    BidResponse2 bid = JSON.parseObject(response.toString(), BidResponse2.class);
                    if (bid == null) {
                        listener.onFail("empty bid response");
                    } else {
                        listener.onSuccess(bid);
                    }
                })
                .Fail(error -> listener.onFail(error != null ? error.getMessage() : null))
                .build()
                .request();
    }
}
