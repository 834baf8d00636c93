/*
 * Route-registered provider whose first init does nothing and whose second init sets up
 * WebViewHelper with the given context.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.web.WebViewHelper;

@Route(path = "/toolwebview/provider/webviewService")
public class WebViewServiceProvider implements AdInitProvider {

    @Override
    public void init(Context context) {
        // nothing to do
    }

    @Override
    public void init2(Context context) {
        WebViewHelper.init(context);
    }
}
