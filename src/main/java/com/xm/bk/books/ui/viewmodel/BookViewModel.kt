/*
 * Keeps account books in step between a server and the local BookRepository, and reports results
 * to the UI through LiveData. Each operation runs in viewModelScope on Dispatchers.IO.
 * addOrUpdateBook and deleteBook send a signed request, change the repository, then post a Boolean
 * on their own result channel. queryBooks streams the repository into the list that getBooks
 * exposes. AccountSession supplies the user id and holds the book id that saveCurrentBook sets and
 * deleteBook resets.
 */
package com.xm.bk.books.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.telmeno.core.adcore.core.AdCore
import com.quavafen.template.StringDecoder
import com.xm.bk.model.db.AccountSession
import com.xm.bookkeeping.model.db.entity.BookEntity
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.core.bus.ProtectedUnPeekLiveData
import com.obraren.tool.network.HttpClients
import com.obraren.tool.network.HttpUrls
import com.obraren.tool.network.response.IResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BookRepository
import java.net.URLEncoder
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class BookViewModel : ViewModel() {

    private val books = MutableLiveData<List<BookEntity>>()
    private val addOrUpdateResult = ProtectedUnPeekLiveData<Boolean>()
    private val deleteResult = ProtectedUnPeekLiveData<Boolean>()

    /**
     * Sends cover, name, desc and user id, and adds the book id as a string only when it is
     * non-null. The map becomes JSON, is URL-encoded, signed by AdCore.signRequestBody and sent as
     * one parameter. Returns the raw success data, or throws with the server message.
     */
    private suspend fun postBookToServer(book: BookEntity): Any? {
        val params = mutableMapOf<String, Any?>(
            StringDecoder.decode("") to book.cover,
            StringDecoder.decode("") to book.name,
            StringDecoder.decode("") to book.desc,
            StringDecoder.decode("") to AccountSession.getUserId()
        )

        if (book.bookId != null) {
            params[StringDecoder.decode("")] = book.bookId.toString()
        }

        val requestBody = AdCore.signRequestBody(
            URLEncoder.encode(
                JSON.toJSONString(params),
                StringDecoder.decode("")
            )
        )
        val request = HttpClients.newRequest(HttpUrls.getUrl(StringDecoder.decode("")))
        request.addParam(StringDecoder.decode(""), requestBody)

        // Resuming twice throws IllegalStateException, and no callback leaves the coroutine
        // suspended, so the request must call exactly one callback, once.
        return suspendCoroutine {
            request.request(object : IResponse<Any> {
                override fun onFailure(code: String?, msg: String?) {
                    it.resumeWithException(Exception(msg))
                }

                override fun onSuccess(data: Any?) {
                    it.resume(data)
                }

            })
        }
    }

    /**
     * Uses the same signing and callback path as postBookToServer, carrying only the book id and
     * user id.
     */
    private suspend fun requestDeleteBook(book: BookEntity): Any? {
        val params = mutableMapOf<String, Any?>(
            StringDecoder.decode("") to book.bookId,
            StringDecoder.decode("") to AccountSession.getUserId()
        )

        val requestBody = AdCore.signRequestBody(
            URLEncoder.encode(
                JSON.toJSONString(params),
                StringDecoder.decode("")
            )
        )
        val request = HttpClients.newRequest(HttpUrls.getUrl(StringDecoder.decode("")))
        request.addParam(StringDecoder.decode(""), requestBody)

        return suspendCoroutine {
            request.request(object : IResponse<Any> {
                override fun onFailure(code: String?, msg: String?) {
                    it.resumeWithException(Exception(msg))
                }

                override fun onSuccess(data: Any?) {
                    it.resume(data)
                }

            })
        }
    }

    fun getAddOrUpdateResult() : ProtectedUnPeekLiveData<Boolean> {
        return addOrUpdateResult
    }

    fun getDeleteResult() : ProtectedUnPeekLiveData<Boolean> {
        return deleteResult
    }

    fun saveCurrentBook(book: BookEntity) {
        // Throws NullPointerException when the book has no id.
        AccountSession.setSyncTime(book.bookId!!)
    }

    fun addOrUpdateBook(book: BookEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // the default book (id 1) is kept local only
                if (book.bookId != 1L) {
                    // The server reply supplies the id. A null reply leaves it null, and a reply
                    // that is not a JSONObject throws and posts false. Book 1 skips the request
                    // and keeps id 1.
                    book.bookId = (postBookToServer(book) as JSONObject?)
                        ?.getLongValue(StringDecoder.decode(""))
                }

                // A localId of 0 means the book was never stored, so it is inserted; any other
                // value updates the row. A failed request jumps to the catch first, so nothing is
                // written locally.
                if (book.localId != 0) {
                    BookRepository.update(book)
                } else {
                    BookRepository.insert(book)
                }

                addOrUpdateResult.postValue(true)
            } catch (e: Exception) {
                addOrUpdateResult.postValue(false)
            }
        }
    }

    fun deleteBook(book: BookEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A server failure is ignored, so the local delete and the true result happen
                // either way.
                requestDeleteBook(book)
            } catch (e: Exception) {

            }

            // 删除本地存储
            BookRepository.delete(book)
            // 账本为当前账簿，则将当前账本设置为默认账本
            val currentBookId = AccountSession.getSyncTime()
            // Example: deleting book 7 while the stored id is 7 resets it to 1 and posts 1 on the
            // bus. A book without an id never matches.
            if (book.bookId != null && currentBookId == book.bookId) {
                AccountSession.setSyncTime(1)
                EventBus.post(StringDecoder.decode(""), 1)
            }

            deleteResult.postValue(true)
        }
    }

    fun queryBooks() {
        viewModelScope.launch(Dispatchers.IO) {
            // collect returns only when the flow ends, so this runs until the ViewModel is
            // cleared. Each call to queryBooks adds another collector.
            BookRepository.getAll().collect{
                books.postValue(it)
            }
        }
    }

    fun getBooks(): LiveData<List<BookEntity>> {
        return books
    }
}
