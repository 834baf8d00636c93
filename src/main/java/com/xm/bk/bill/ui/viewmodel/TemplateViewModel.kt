/*
 * Backs a template screen: loads templates and the current book, and saves, deletes and reorders
 * templates, reporting each outcome through its own LiveData. Work runs either in viewModelScope
 * on the IO dispatcher or through AsyncRunner, so every update uses postValue. Deletion signals
 * completion via sorted, while save signals via saved.
 */
package com.xm.bk.bill.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.xm.bk.model.db.DBManager
import com.xm.bk.model.db.bean.TemplateDetailBean
import com.xm.bookkeeping.model.db.entity.Bill
import com.xm.bookkeeping.model.db.entity.BookEntity
import com.obraren.tool.utils.AsyncRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BookRepository
import unnamed.TemplateRepository

class TemplateViewModel : ViewModel() {
    private var detailList = MutableLiveData<List<TemplateDetailBean>>()
    val details: LiveData<List<TemplateDetailBean>>
        get() = detailList

    /**
     * 当前账本
     */
    private val template = MutableLiveData<BookEntity>()

    private var saved = MutableLiveData<Boolean>()
    private var sorted = MutableLiveData<Boolean>()

    fun getSaved(): LiveData<Boolean> {
        return saved
    }

    fun getSorted(): LiveData<Boolean> {
        return sorted
    }

    fun getTemplate(): LiveData<BookEntity> {
        return template
    }

    fun queryList() {
        viewModelScope.launch(Dispatchers.IO) {
            val pagedData = TemplateRepository.observeTemplates()

            // 收集模板数据并通知 UI
            pagedData.collect { data ->
                detailList.postValue(data)
            }
        }
    }

    fun save(templateEntity: Bill) {
        viewModelScope.launch(context = Dispatchers.IO) {
            TemplateRepository.saveTemplate(templateEntity)
            // 保存完成后通知 UI
            saved.postValue(true)
        }
    }

    fun queryCurrentBook(bookId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val bookEntity = BookRepository.getById(bookId)
            template.postValue(bookEntity)
        }
    }

    fun deleteTemplate(id: Int) {
        AsyncRunner.execute {
            deleteAndNotify(id)
        }
    }

    private fun deleteAndNotify(id: Int) {
        TemplateRepository.deleteTemplateById(id)
        // Deletion reports through sorted, not a separate flag, so observers of sorted also react
        // to deletes.
        sorted.postValue(true)
    }

    fun sortTemplates(templates: List<TemplateDetailBean>) {
        AsyncRunner.execute {
            sortAndPersist(templates)
        }
    }

    private fun sortAndPersist(templates: List<TemplateDetailBean>) {
        // 先过滤，只保留分类ID不是-1的模板
        val filteredTemplates = templates.filter { it.categoryId != -1L }

        // Wrapping the loop in runInTransaction groups every sort update into a single
        // transaction.
        DBManager.getDatabase(Utils.getApp()).runInTransaction {
            reassignSort(filteredTemplates)
        }
    }

    private fun reassignSort(filteredTemplates: List<TemplateDetailBean>) {
        // Sorts are renumbered from 1 in list order, for example three kept templates get 1, 2 and
        // 3; templates filtered out keep their stored sort, and each kept item is also changed in
        // memory.
        filteredTemplates.forEachIndexed { index, item ->
            item.sort = index + 1
            // 更新数据库中的排序
            TemplateRepository.updateTemplateSort(item.id, item.sort)
        }
    }
}
