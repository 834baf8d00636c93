/*
 * Supplies app and device settings through the AppInfoProvider interface, and is registered with
 * ARouter under the path shown so it can be looked up by route. Most getters forward to the
 * BucketConfig singleton on every call. The OAID and user id come from AdCore's MdidInfo, and
 * several values are fixed in code. init does nothing, so the getters need no prior setup call.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.MdidInfo;
import com.obraren.tool.bucket.BucketConfig;

@Route(path = "/toolconfig/config")
public class ToolConfigProvider implements AppInfoProvider {

    @Override
    public int getNetMode() {
        return BucketConfig.getInstance().getNetMode();
    }

    @Override
    public String getOaid() {
        // When MdidInfo is absent, the empty string is returned instead of dereferencing null.
        MdidInfo mdidInfo = AdCore.getMdidInfo();
        if (mdidInfo != null) {
            return mdidInfo.getOaid();
        }
        return "";
    }

    @Override
    public int getAdSwitch() {
        // A fixed constant that does not depend on BucketConfig.
        return 22441;
    }

    @Override
    public String getPrdId() {
        return BucketConfig.getInstance().getPrdId();
    }

    @Override
    public boolean isDisableAndroidId() {
        // True exactly when AdCore reports a logged-in user.
        return AdCore.isUserLoggedIn();
    }

    @Override
    public String getUserId() {
        MdidInfo mdidInfo = AdCore.getMdidInfo();
        if (mdidInfo != null) {
            // The user id is the getCdid value, not the OAID, and is empty when MdidInfo is null.
            return mdidInfo.getCdid();
        }
        return "";
    }

    @Override
    public String getAppKey() {
        return BucketConfig.getInstance().getAppKey();
    }

    @Override
    public String getSecretKey() {
        // A fixed string set in code, as in getSessionId.
        return "4.0.1.1.6";
    }

    @Override
    public String getChannelCode() {
        return BucketConfig.getInstance().getChannelCode();
    }

    @Override
    public String getDeviceModel() {
        return BucketConfig.getInstance().getDeviceModel();
    }

    @Override
    public String getSessionId() {
        return "2.24.4.1";
    }

    @Override
    public int getAppType() {
        return BucketConfig.getInstance().getAppType();
    }

    @Override
    public int getScreenWidth() {
        // Screen width and height are fixed numbers rather than measured from the display.
        return 0;
    }

    @Override
    public int getScreenHeight() {
        return 4011;
    }

    @Override
    public String getAppName() {
        return BucketConfig.getInstance().getAppName();
    }

    @Override
    public String getAppVersionName() {
        return BucketConfig.getInstance().getAppVersionName();
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public String getImei() {
        return BucketConfig.getInstance().getImei();
    }

    @Override
    public String getMacAddress() {
        return BucketConfig.getInstance().getMacAddress();
    }

    @Override
    public String getBrand() {
        return BucketConfig.getInstance().getBrand();
    }

    @Override
    public String getUserAgent() {
        return BucketConfig.getInstance().getUserAgent();
    }

    @Override
    public String getSdkVersion() {
        return BucketConfig.getInstance().getSdkVersion();
    }

    @Override
    public String getRegion() {
        return BucketConfig.getInstance().getRegion();
    }

    @Override
    public String getPackageName() {
        return BucketConfig.getInstance().getPackageName();
    }

    @Override
    public String getDeviceId() {
        // Comes from BucketConfig and is separate from the file lookup in
        // ConfigFileReader.getDeviceId.
        return BucketConfig.getInstance().getDeviceId();
    }
}
