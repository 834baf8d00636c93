/*
 * ARouter-registered AgreementProvider whose showAgreement hands the context and the caller's
 * result supplier to NetApi's uploadDeviceInfo.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import kotlin.Unit

@Route(path = "/toollaunch/provider/ToolLaunchService")
class ToolLaunchServiceProvider : AgreementProvider{
    override fun init(context: Context?) {
    }

    override fun showAgreement(context: Context, resultSupplier: ResultSupplier<Unit>) {
        NetApi.getInstance().uploadDeviceInfo(context, resultSupplier)
    }
}
