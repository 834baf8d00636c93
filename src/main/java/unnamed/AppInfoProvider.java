/*
 * Declares the device, app and session values that an implementation must supply. Extending
 * ARouter's IProvider lets an implementation be registered and looked up as an ARouter service.
 * The int getters return numeric codes whose meaning the implementations define.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AppInfoProvider extends IProvider {

    String getChannelCode();


    String getAppKey();


    String getOaid();

    boolean isDisableAndroidId();

    String getSecretKey();


    String getPrdId();

    int getNetMode();

    String getAppName();

    String getDeviceId();

    String getRegion();

    String getDeviceModel();

    String getMacAddress();

    String getAppVersionName();

    int getAppType();

    String getUserAgent();

    String getImei();

    String getBrand();

    String getSessionId();

    int getScreenWidth();

    String getSdkVersion();

    String getPackageName();

    String getUserId();

    int getScreenHeight();

    int getAdSwitch();

}
