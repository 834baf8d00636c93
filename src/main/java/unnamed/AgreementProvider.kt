/*
 * Contract for a provider that shows an agreement and reports back through a callback.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface AgreementProvider : IProvider {

    fun showAgreement(context: Context, callback: ResultSupplier<Unit>)

}
