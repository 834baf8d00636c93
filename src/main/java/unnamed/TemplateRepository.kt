/*
 * Routes template reads and writes for the current account to the template DAO, looking up the
 * database from the application context on every call. Queries use AccountSession's user id; the
 * delete and sort update act by template id only.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.DBManager
import com.xm.bk.model.db.bean.TemplateDetailBean
import com.xm.bookkeeping.model.db.entity.Bill
import kotlinx.coroutines.flow.Flow

object TemplateRepository {

    suspend fun observeTemplates(): Flow<List<TemplateDetailBean>> {
        return DBManager.getDatabase(Utils.getApp()).templateDao().queryTemplateDetails(AccountSession.getUserId())
    }

    fun deleteTemplateById(id: Int) {
        DBManager.getDatabase(Utils.getApp()).templateDao().deleteTemplate(id)
    }

    /**
     * The DAO takes the sort first and the id second, the reverse of this method's parameters.
     */
    fun updateTemplateSort(templateId: Int, sort: Int) {
        DBManager.getDatabase(Utils.getApp()).templateDao().updateSort(sort, templateId)
    }

    suspend fun saveTemplate(bill:Bill) {
        // A positive billId marks a saved template to update; zero or negative inserts a new one.
        if (bill.billId > 0) {
            DBManager.getDatabase(Utils.getApp()).templateDao().updateTemplate(bill)
        } else {
            DBManager.getDatabase(Utils.getApp()).templateDao().insertTemplate(bill)
        }
    }

    fun countTemplates(): Int {
        return DBManager.getDatabase(Utils.getApp()).templateDao().countTemplates(AccountSession.getUserId())
    }
}
