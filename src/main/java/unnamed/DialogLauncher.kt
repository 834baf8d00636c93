/*
 * Looks up a fragment by route through ARouter and shows it with a fixed tag. It does this only if
 * the result is a BaseFragmentDialog; otherwise nothing is shown.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog

object DialogLauncher {

    fun showDialog(manager: FragmentManager){
        val fragment = ARouter.getInstance().build(
            StringDecoder.decode("")
        ).navigation()
        if(fragment is BaseFragmentDialog<*>) {
            fragment.show(manager, StringDecoder.decode(""))
        }
    }
}
