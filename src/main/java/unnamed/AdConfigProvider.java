/*
 * Declares an ARouter service that exposes an ad configuration object, enable and debug flags, and
 * identifier strings.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AdConfigProvider extends IProvider {
    AdConfig2 getConfig();

    boolean isEnabled();

    boolean isDebug();

    String getAppId();

    String getPosId();

    String getSourceName();

    String getAdType();

}
