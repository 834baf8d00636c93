/*
 * Turns a URL string into a Uri and hands it to ARouter for navigation. The callback ignores
 * arrival and leaves lost routes to NavCallback's default handling.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter

object RouteNavigator {

    fun navigate(url: String?, context: Context?) {
        // A null or empty URL returns quietly, so callers need no guard of their own.
        if (url == null || url.isEmpty()) {
            return
        }
        // Any exception from parsing, building or navigating is printed and swallowed, never
        // rethrown.
        try {
            ARouter.getInstance().build(Uri.parse(url))
                .navigation(context, RouteNavCallback())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    class RouteNavCallback : NavCallback() {
        override fun onArrival(postcard: Postcard) {}
        override fun onLost(postcard: Postcard) {
            super.onLost(postcard)
        }

    }

}
