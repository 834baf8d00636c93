/*
 * Builds and sends POST requests whose JSON bodies carry a few caller values. Each method posts
 * once to an address from getUrl and passes the server reply or error to the caller's Volley
 * listeners. The plain methods put values straight into the body and use the inherited
 * requestBuilder, while the secure ones go through SecurityNetRequest with the held Context. The
 * three encrypted methods gather values into an inner JSON object, add a fresh value from the
 * instance's shared nonce counter, encrypt that object's text with AESUtils and send only the
 * ciphertext. Price or value arguments pass through scaleToThreeDecimals and are sent as strings.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.SecurityNetRequest;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.encode.AESUtils;
import com.quavafen.template.StringDecoder;

import java.math.BigDecimal;
import java.util.UUID;

import org.json.JSONObject;

public class PayNetController extends BaseNetController {

    /**
     * Seeded once per instance from wall-clock milliseconds plus a random UUID's hash, so two
     * controllers made in the same millisecond are unlikely to start equal; every encrypted call
     * on this instance advances it.
     */
    private long nonce =  System.currentTimeMillis() + UUID.randomUUID().hashCode();

    protected PayNetController(Context context) {
        super(context);
    }

    /**
     * Adds the current System.nanoTime reading to the running value and returns the sum, so each
     * call moves it on by a clock reading rather than a fixed step.
     */
    private long nextNonce() {
        nonce += System.nanoTime();
        return nonce;
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    /**
     * 发送单个参数
     */
    public void sendSingleParam(String param, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));

        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), param);

            // Uses the inherited builder rather than SecurityNetRequest; the body holds only the
            // one plain field.
            requestBuilder().Url(url).Json(json).Success(listener).Fail(errorListener).Method(Request.Method.POST).build().request();
        } catch (Exception e) {
            // An exception thrown while building or sending is only printed; neither listener is
            // called for it, so a caller waiting on them hears nothing.
            e.printStackTrace();
        }
    }

    /**
     * 发送单个参数（安全请求）
     */
    public void sendSecureSingleParam(String param, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));

        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), param);

            // Same one-field body as sendSingleParam, but the request is built through
            // SecurityNetRequest with mContext.
            SecurityNetRequest.requestBuilder(mContext).Url(url).Json(json).Success(listener).Fail(errorListener).Method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BigDecimal scaleToThreeDecimals(double result) {
        // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, so 0.0625 becomes 0.063; new
        // BigDecimal(double) keeps the exact binary value, so an input like 0.1 is rounded from
        // its binary expansion, not its decimal text.
        return (new BigDecimal(result)).setScale(3, 4);
    }

    /**
     * 发送单个参数
     */
    public void sendStringParam(String param, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));

        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""),param);

            // Builds the same one-field body as sendSingleParam and sends it through the same
            // inherited builder.
            requestBuilder().Url(url).Json(json).Success(listener).Fail(errorListener).Method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 参数都没有的情况下发送某请求
     */
    public void sendEmptyRequest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));

        try {
            JSONObject json = new JSONObject();
            // An empty object is still passed as the body rather than null.
            requestBuilder().Url(url).Json(json).Success(listener).Fail(errorListener).Method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendStringAndIntRequest(String code, int type, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));

        try {
            JSONObject json = new JSONObject();
            // The int type goes in as a JSON number and the code as a string.
            json.put(StringDecoder.decode(""), type);
            json.put(StringDecoder.decode(""), code);

            requestBuilder().Url(url).Json(json).Success(listener).Fail(errorListener).Method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendEncryptedRequest(String code, int type, Double value, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));

        try {
            JSONObject json = new JSONObject();
            JSONObject jsonParams = new JSONObject();
            jsonParams.put(StringDecoder.decode(""), type);
            // When value is null the amount key is left out of the payload rather than sent as
            // null.
            if (value != null) {
                jsonParams.put(StringDecoder.decode(""), scaleToThreeDecimals(value).toString());
            }
            jsonParams.put(StringDecoder.decode(""), code);
            // The nonce sits inside the plaintext, so it is encrypted with the other fields and
            // the plaintext differs between calls with identical arguments.
            jsonParams.put(StringDecoder.decode(""), nextNonce());
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + jsonParams.toString());
            // Only this ciphertext goes into the outer body, under one key; the inner fields are
            // not sent beside it.
            String encryptedStr = AESUtils.encrypt(jsonParams.toString());
            json.put(StringDecoder.decode(""), encryptedStr);

            SecurityNetRequest.requestBuilder(mContext).Url(url).Json(json).Success(listener).Fail(errorListener).Method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the same payload in the same order as sendEncryptedRequest, but does not log the
     * plaintext before encrypting it.
     */
    public void sendEncryptedPayload(String code, int type, Double value, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));

        try {
            JSONObject json = new JSONObject();
            JSONObject jsonParams = new JSONObject();
            jsonParams.put(StringDecoder.decode(""), type);
            if (value != null) {
                jsonParams.put(StringDecoder.decode(""), scaleToThreeDecimals(value).toString());
            }
            jsonParams.put(StringDecoder.decode(""), code);
            jsonParams.put(StringDecoder.decode(""), nextNonce());
            String encryptedStr = AESUtils.encrypt(jsonParams.toString());
            json.put(StringDecoder.decode(""), encryptedStr);

            SecurityNetRequest.requestBuilder(mContext).Url(url).Json(json).Success(listener).Fail(errorListener).Method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the widest encrypted payload, all fields in one ciphertext. A null price or persion
     * leaves its key out, and with org.json a null String argument also ends up with no key, since
     * put with a null value removes the mapping.
     */
    public void sendEncryptedFullRequest(String code, int type, Double price, String mac, Double persion,String gateWay,String userMachineID,String  commodityId, String uniqueId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));

        try {
            JSONObject json = new JSONObject();
            JSONObject jsonParams = new JSONObject();
            jsonParams.put(StringDecoder.decode(""), type);
            if (price != null) {
                jsonParams.put(StringDecoder.decode(""), scaleToThreeDecimals(price).toString());
            }
            jsonParams.put(StringDecoder.decode(""), mac);
            if (persion != null) {
                // Unlike price, persion is put as a plain double, neither rounded to three places
                // nor turned into a string.
                jsonParams.put(StringDecoder.decode(""), persion.doubleValue());
            }

            jsonParams.put(StringDecoder.decode(""),commodityId);
            jsonParams.put(StringDecoder.decode(""),gateWay);
            jsonParams.put(StringDecoder.decode(""),uniqueId);
            jsonParams.put(StringDecoder.decode(""),userMachineID);


            jsonParams.put(StringDecoder.decode(""), code);
            // Draws from the same counter as the other encrypted methods, so calls on one instance
            // never reuse its previous value unless the clock reading adds zero.
            jsonParams.put(StringDecoder.decode(""), nextNonce());
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + jsonParams.toString());
            String encryptedStr = AESUtils.encrypt(jsonParams.toString());
            json.put(StringDecoder.decode(""), encryptedStr);

            SecurityNetRequest.requestBuilder(mContext).Url(url).Json(json).Success(listener).Fail(errorListener).Method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
