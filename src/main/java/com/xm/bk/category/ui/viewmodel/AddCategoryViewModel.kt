/*
 * Holds the category name chosen on screen and saves category entities. saveCategory runs on the
 * IO dispatcher. It first rejects a name already used by a different category of the same type. If
 * the name is free, it uploads the entity, copies the returned id, then inserts or updates the
 * local record and posts true or false. setCategoryName also posts, so observers get values later
 * on the main thread.
 */
package com.xm.bk.category.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.showToast
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.CategoryRepository
import unnamed.CategoryUploader

class AddCategoryViewModel : ViewModel() {

    /**
     * 选择的分类名字
     */
    private val mutableCategoryName = MutableLiveData<String>()
    val categoryName: LiveData<String> = mutableCategoryName

    /**
     * 保存是否成功
     */
    private val mutableSaveResult = MutableLiveData<Boolean>()
    val saveResult: LiveData<Boolean> = mutableSaveResult

    /**
     * 保存分类
     */
    fun saveCategory(categoryEntity: CategoryEntity) {
        viewModelScope.launch(Dispatchers.IO) {

            val entity = CategoryRepository.findCategoryByName(categoryEntity.name)
            // A same-name match with the same categoryId is the entity being edited, so it may be
            // saved. Names may also repeat across types. For example, an existing match with
            // categoryId 5 and the same type blocks a new entity with categoryId 0: it shows a
            // toast, and saveResult is not posted.
            if (entity != null) {
                if (entity.categoryId != categoryEntity.categoryId && entity.categoryType == categoryEntity.categoryType) {
                    showToast(StringDecoder.decode(""))
                    return@launch
                }
            }

            try {
                val uploadCategory = CategoryUploader.uploadCategory(categoryEntity)
                // When the upload returns null, the entity keeps its current categoryId.
                if (uploadCategory != null) {
                    categoryEntity.categoryId =
                        uploadCategory.getLong(StringDecoder.decode(""))
                }
                // An id of 0 marks a row not yet stored locally.
                if (categoryEntity.id == 0) {
                    CategoryRepository.insertCategory(categoryEntity)
                } else {
                    CategoryRepository.updateCategory(categoryEntity)
                }
                mutableSaveResult.postValue(true)
            } catch (e: Exception) {
                // Any exception from the upload or the database ends here and is reported only as
                // false.
                mutableSaveResult.postValue(false)
            }

        }
    }


    fun setCategoryName(categoryName: String) {
        mutableCategoryName.postValue(categoryName)
    }
}
