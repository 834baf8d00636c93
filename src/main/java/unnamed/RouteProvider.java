/*
 * ARouter provider contract made of seven string getters describing a route and its labels.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface RouteProvider extends IProvider {
    String getRoutePath();
    String getLabelText();
    String getProviderKey();
    String getServiceHost();
    String getChannelId();
    String getDisplayName();
    String getSceneTag();
}
