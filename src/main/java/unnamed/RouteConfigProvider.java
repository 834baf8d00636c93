/*
 * Each getter reads the BucketConfig singleton anew on every call, so the values follow whatever
 * config is attached at that moment. getLabelText and getDisplayName both return the app name.
 * getSceneTag converts the net mode with String.valueOf.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.bucket.BucketConfig;

/**
 * The app's {@link RouteProvider}: the keys SdkInitializer hands to the crash and statistics SDKs,
 * read from the {@link BucketConfig} the Application attaches (as {@link ToolConfigProvider} does
 * for {@link AppInfoProvider}).
 */
@Route(path = "/toolconfig/route")
public class RouteConfigProvider implements RouteProvider {

    /**
     * Left empty because nothing is cached: every getter reads BucketConfig directly.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public String getRoutePath() {
        return BucketConfig.getInstance().getAppKey();
    }

    @Override
    public String getLabelText() {
        return BucketConfig.getInstance().getAppName();
    }

    @Override
    public String getProviderKey() {
        return BucketConfig.getInstance().getPrdId();
    }

    @Override
    public String getServiceHost() {
        return BucketConfig.getInstance().getServerHost();
    }

    @Override
    public String getChannelId() {
        return BucketConfig.getInstance().getChannelCode();
    }

    @Override
    public String getDisplayName() {
        return BucketConfig.getInstance().getAppName();
    }

    @Override
    public String getSceneTag() {
        return String.valueOf(BucketConfig.getInstance().getNetMode());
    }
}
