package unnamed;

import android.app.Application;

/**
 * sdk初始化
 */
public interface SdkInitializer2 {

    /**
     * 初始化
     * @param app
     */
    void init(Application app);
}
