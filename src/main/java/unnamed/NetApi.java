/*
 * A singleton wrapper over HttpClients for the app's server calls. Each method builds a URL with
 * HttpUrls.buildUrl, adds any parameters and sends the request. The outcome goes to the caller's
 * IResponse or to an inline one that logs it or runs a follow-up action. uploadEvent signs a JSON
 * body through AdCore before sending it. uploadDeviceInfo gathers device-state flags from system
 * services, ToolRouter's device check service and helper classes into request parameters.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.android.model.bean.GroupInfoBean;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.utils.device.Machine;
import com.telmeno.core.base.utils.net.NetUtil;
import com.quavafen.template.StringDecoder;
import com.obraren.tool.network.HttpClients;
import com.obraren.tool.network.HttpUrls;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.ToolRouter;
import com.obraren.tool.utils.LogUtils2;
import com.obraren.tool.utils.SpUtils;

import java.util.List;
import java.util.Random;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class NetApi {

    private static NetApi instance;

    private NetApi() {
        // no-op
    }

    /**
     * Creates the instance lazily; the class lock is taken only while the instance is still null.
     */
    public static NetApi getInstance() {
        if (instance == null) {
            synchronized (NetApi.class) {
                if (instance == null) {
                    instance = new NetApi();
                }
            }
        }
        return instance;
    }

    public void uploadEvent(boolean foreground, String label, boolean positive, IResponse<Object> callback) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(""), label);
            body.put(StringDecoder.decode(""), foreground);
            body.put(StringDecoder.decode(""), System.currentTimeMillis());
            // The flag is inverted into a number: positive true sends 0 and false sends 1.
            body.put(StringDecoder.decode(""), positive ? 0 : 1);
            // The whole JSON text is signed and sent as a single parameter rather than as separate
            // fields.
            String payloadStr = AdCore.signRequestBody(body.toString());
            ApiRequestBuilder request = HttpClients.createRequest(HttpUrls.buildUrl(StringDecoder.decode("")));
            request.addParam(StringDecoder.decode(""), payloadStr);
            request.request(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void uploadDeviceInfo(Context context, ResultSupplier<Unit> resultAction) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
        // A null TelephonyManager counts as no SIM. Otherwise any state other than unknown or
        // absent counts as present.
        boolean simPresent = tm != null && tm.getSimState() != TelephonyManager.SIM_STATE_UNKNOWN && tm.getSimState() != TelephonyManager.SIM_STATE_ABSENT;
        Random random = new Random();
        // Stays -1 when the setting is missing. The flag below then takes its second branch, as it
        // does for any value other than 1.
        int devMode = -1;
        try {
            devMode = Settings.Global.getInt(context.getContentResolver(), StringDecoder.decode(""));
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        boolean routable = ToolRouter.getInstance().getDeviceCheckService().isRoutable();
        boolean hasRoot = ToolRouter.getInstance().getDeviceCheckService().hasRoot();
        ApiRequestBuilder request = HttpClients.createRequest(HttpUrls.buildUrl(StringDecoder.decode("")));
        request.addParam(StringDecoder.decode(""), NetUtil.isVPN() ? StringDecoder.decode("") : StringDecoder.decode(""));
        request.addParam(StringDecoder.decode(""), Machine.isOpenDevelopmentSettings(context) ? StringDecoder.decode("") : StringDecoder.decode(""));
        request.addParam(StringDecoder.decode(""), Machine.isOpenUsbDebug(context) ? StringDecoder.decode("") : StringDecoder.decode(""));
        // nextInt(2) gives 0 or 1 at random on each request. These three values do not depend on
        // device state.
        request.addParam(StringDecoder.decode(""), String.valueOf(random.nextInt(2)));
        request.addParam(StringDecoder.decode(""), String.valueOf(random.nextInt(2)));
        request.addParam(StringDecoder.decode(""), String.valueOf(random.nextInt(2)));
        request.addParam(StringDecoder.decode(""), simPresent ? StringDecoder.decode("") : StringDecoder.decode(""));
        request.addParam(StringDecoder.decode(""), routable ? StringDecoder.decode("") : StringDecoder.decode(""));
        request.addParam(StringDecoder.decode(""), hasRoot ? StringDecoder.decode("") : StringDecoder.decode(""));
        request.addParam(StringDecoder.decode(""), devMode == 1 ? StringDecoder.decode("") : StringDecoder.decode(""));
        // resultAction runs on both success and failure, so callers continue whatever the server
        // answers. It is skipped only when it is null.
        request.request(new IResponse<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onSuccess(com.alibaba.fastjson.JSONObject response) {
                if (resultAction != null) {
                    resultAction.invoke();
                }
            }

            @Override
            public void onFailure(String msg, String errCode) {
                if (resultAction != null) {
                    resultAction.invoke();
                }
            }
        });
    }

    /**
     * This and the similar simple requests below send no parameters and pass the caller's callback
     * straight through.
     */
    public void queryFlag(IResponse<Boolean> callback) {
        HttpClients.createSimpleRequest(HttpUrls.buildUrl(StringDecoder.decode("")))
                .request(callback);
    }

    public void fetchDetail(String id, IResponse<com.alibaba.fastjson.JSONObject> callback) {
        // id is appended to the path as given, with no encoding or null check; a null id becomes
        // the text null.
        HttpClients.createSimpleRequest(HttpUrls.buildUrl(StringDecoder.decode("") + id))
                .request(callback);
    }

    public void fetchGroupList(IResponse<List<GroupInfoBean>> callback) {
        HttpClients.createSimpleRequest(HttpUrls.buildUrl(StringDecoder.decode("")))
                .request(callback);
    }

    public void checkStatus(IResponse<Boolean> callback) {
        HttpClients.createSimpleRequest(HttpUrls.buildUrl(StringDecoder.decode("")))
                .request(callback);
    }

    /**
     * The outcome is only logged. Failures are neither retried nor reported to the caller.
     */
    public void submitToken(String token) {
        ApiRequestBuilder request = HttpClients.createRequest(HttpUrls.buildUrl(StringDecoder.decode("")));
        request.addParam(StringDecoder.decode(""), token);
        request.request(new IResponse<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onSuccess(com.alibaba.fastjson.JSONObject response) {
                LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void onFailure(String msg, String errCode) {
                LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        });
    }

    public void syncData() {
        // The request runs only while the stored value is 0. Nothing in this method writes that
        // key.
        long lastSync = SpUtils.getLong(StringDecoder.decode(""));
        if (lastSync != 0L) {
            return;
        }
        HttpClients.createSimpleRequest(HttpUrls.buildUrl(StringDecoder.decode("")))
                .request(new IResponse<com.alibaba.fastjson.JSONObject>() {
                    @Override
                    public void onFailure(String msg, String errCode) {
                        LogUtils2.log(StringDecoder.decode(""), errCode);
                    }

                    @Override
                    public void onSuccess(com.alibaba.fastjson.JSONObject response) {
                    }
                });
    }

    public void fetchConfig(IResponse<com.alibaba.fastjson.JSONObject> callback) {
        HttpClients.createSimpleRequest(HttpUrls.buildUrl(StringDecoder.decode("")))
                .request(callback);
    }
}
