/*
 * Runs widget-related database work off the main thread and publishes the results through
 * LiveData. queryCurrentBook loads a book into the LiveData read by getUserLiveData, and
 * insertWidget stores a widget and publishes its new id through getWidgetIdLiveData. syncUserInfo
 * rebuilds AccountManager.currentUser from the local user table on a background runner.
 */
package com.xm.bk.widget.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.Utils
import com.quavafen.template.StringDecoder
import com.xm.bk.model.AccountManager
import com.xm.bk.model.MemberManager
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.DBManager
import com.xm.bookkeeping.model.db.entity.BookEntity
import com.xm.bookkeeping.model.db.entity.WidgetEntity
import com.xm.bk.model.net.bean.UserInfo
import com.obraren.tool.utils.AsyncRunner
import com.obraren.tool.utils.LogUtils2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.BookRepository
import unnamed.WidgetRepository

class WidgetViewModel: ViewModel() {

    /**
     * Holds the BookEntity most recently loaded by queryCurrentBook, and is exposed only as
     * read-only LiveData.
     */
    private val userLiveData = MutableLiveData<BookEntity>()
    private val widgetIdLiveData = MutableLiveData<Long>()

    fun queryCurrentBook(bookId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val book = BookRepository.getById(bookId)
            // postValue is required because this runs on an IO thread; if several values are
            // posted before the main thread runs, observers may see only the last one.
            userLiveData.postValue(book)
        }
    }

    fun getWidgetIdLiveData() : LiveData<Long> {
        return widgetIdLiveData
    }

    fun insertWidget(widgetEntity: WidgetEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            val widgetId = WidgetRepository.insertWidget(widgetEntity)
            LogUtils2.log(StringDecoder.decode(""))
            // Observers receive the id that the repository returned for the inserted row; rapid
            // repeated inserts may collapse into a single delivery of the last id.
            widgetIdLiveData.postValue(widgetId)
        }
    }

    fun getUserLiveData(): LiveData<BookEntity> = userLiveData

    fun syncUserInfo() {
        // This runs on AsyncRunner rather than viewModelScope, so the work is not cancelled when
        // the ViewModel is cleared.
        AsyncRunner.execute {
            saveUserInfoToCache()
        }
    }

    // Restores the signed-in account's profile from the local database and refreshes membership state.
    private fun saveUserInfoToCache() {
        val context = Utils.getApp()
        val database = DBManager.getDatabase(context)
        val usersDao = database.userDao()
        val wechatId = AccountSession.getToken()
        // An empty token returns early, so neither the user lookup nor MemberManager.refreshAll
        // runs.
        if (wechatId.isNotEmpty()) {
            val uidUserInfo = usersDao.findByWechatId(wechatId)
            // If no local row matches, currentUser keeps its previous value, but membership is
            // still refreshed below.
            if (uidUserInfo != null) {
                val userInfo = UserInfo().apply {
                    openId = wechatId
                    uid = uidUserInfo.serverUserId
                    iconUrl = uidUserInfo.iconUrl
                    name = uidUserInfo.name
                    sex = uidUserInfo.sex
                    wxNickname = uidUserInfo.wxName
                    ctime = uidUserInfo.ctime
                }
                AccountManager.currentUser = userInfo
            }
            MemberManager.refreshAll()
        }
    }
}
