/*
 * Loads categories from CategoryRepository on IO coroutines and publishes them, with a selected
 * category and a child list, through read-only LiveData views. loadCategoryList first resolves an
 * optional default selection, then collects a category flow, fills in child counts and picks the
 * first item when nothing was chosen. loadChildCategoryList follows one parent at a time.
 * firstLoad is shared between both selection paths so that only one automatic selection is made.
 */
package com.xm.bk.category.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.xm.bk.model.db.AccountSession
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.CategoryRepository

class CategoryViewModel : ViewModel() {

    private val categoryListLiveData = MutableLiveData<List<CategoryEntity>>()
    private val childCategoryListLiveData = MutableLiveData<List<CategoryEntity>>()
    private val selectedCategoryLiveData = MutableLiveData<CategoryEntity>()
    /**
     * Cleared once any selection is posted, so later emissions never replace it.
     */
    protected var firstLoad = true;
    private var childListJob: Job? = null

    //选择的分类
    val selectedCategory: LiveData<CategoryEntity> get() = selectedCategoryLiveData

    //二级分类
    val childCategoryList: LiveData<List<CategoryEntity>> get() = childCategoryListLiveData

    //分类列表
    val categoryList: LiveData<List<CategoryEntity>> get() = categoryListLiveData


    fun loadChildCategoryList(
        parentId: Long,
        bookId: Long = AccountSession.getSyncTime()
    ) {
        // Cancelling the previous collector stops an older parentId's flow from overwriting the
        // current child list.
        childListJob?.cancel()
        childListJob = viewModelScope.launch(Dispatchers.IO) {
            CategoryRepository.observeCategories(parentId, bookId).collect {
                it?.let { childCategoryListLiveData.postValue(it) }
            }
        }
    }

    fun loadCategoryList(
        categoryTypes: List<Int>,
        defaultId: Long,
        bookId: Long
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            var defaultSelectedCategoryModel: CategoryEntity? = null
            // A defaultId of -1 skips the lookup entirely.
            if (defaultId != -1L) {
                defaultSelectedCategoryModel = CategoryRepository.getCategoryById(defaultId)
                defaultSelectedCategoryModel?.run {
                    // Default categories are always selectable; others only when their booksId
                    // equals the requested bookId.
                    if (this.isDefault) {
                        selectedCategoryLiveData.postValue(this)
                        firstLoad = false
                    } else if (this.booksId != null && bookId == this.booksId) {
                        selectedCategoryLiveData.postValue(this)
                        firstLoad = false
                    }
                }
            }
            CategoryRepository.observeCategoriesByIds(categoryTypes, bookId)
                .collect {
                    it?.let {
                        // Only the first category matching each summary gets its child count
                        CategoryRepository.getChildCounts().forEach { sumModel ->
                            for (categoryModel in it) {
                                if (categoryModel.categoryId == sumModel.categoryParentId) {
                                    // Stores one less than the summary count, e.g. 4 becomes 3.
                                    categoryModel.childCount = sumModel.childCount - 1
                                    break
                                }
                            }
                        }

                        // A default that was found but rejected by the book check still blocks
                        // this fallback, leaving nothing selected.
                        if (defaultSelectedCategoryModel == null && it.isNotEmpty() && firstLoad) {
                            selectedCategoryLiveData.postValue(it[0])
                            firstLoad = false
                        }
                        // Posted after the child counts are written, so observers see the updated
                        // values.
                        categoryListLiveData.postValue(it)
                    }

                }
        }
    }

}
