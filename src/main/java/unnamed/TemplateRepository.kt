package unnamed

import com.blankj.utilcode.util.Utils
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.DBManager
import com.xm.bk.model.db.bean.TemplateDetailBean
import com.xm.bookkeeping.model.db.entity.Bill
import kotlinx.coroutines.flow.Flow

object TemplateRepository {

    suspend fun observeTemplates(): Flow<List<TemplateDetailBean>> {
        val context = Utils.getApp()
        return DBManager.getDatabase(context).templateDao().queryTemplateDetails(AccountSession.getUserId())
    }

    fun deleteTemplateById(id: Int) {
        val context = Utils.getApp()
        DBManager.getDatabase(context).templateDao().deleteTemplate(id)
    }

    fun updateTemplateSort(templateId: Int, sort: Int) {
        val context = Utils.getApp()
        DBManager.getDatabase(context).templateDao().updateSort(sort, templateId)
    }

    suspend fun saveTemplate(bill:Bill) {
        if (bill.billId > 0) {
            val context = Utils.getApp()
            DBManager.getDatabase(context).templateDao().updateTemplate(bill)
        } else {
            val context = Utils.getApp()
            DBManager.getDatabase(context).templateDao().insertTemplate(bill)
        }
    }

    fun countTemplates(): Int {
        val context = Utils.getApp()
        return DBManager.getDatabase(context).templateDao().countTemplates(AccountSession.getUserId())
    }
}
