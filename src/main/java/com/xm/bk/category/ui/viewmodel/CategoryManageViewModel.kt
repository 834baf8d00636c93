/*
 * Loads categories through repository flows and posts them to live data, deletes a category with
 * or without its bills, and saves a new sort order. Each load runs in viewModelScope on the IO
 * dispatcher and keeps collecting until the scope ends, skipping null emissions. Deletion goes
 * from showDeleteDialog to deleteWithType, then deleteCategory, and for type 1 also deleteBill,
 * with the outcome posted to deleteResult. Sorting and deletion by id run through AsyncRunner
 * instead of the scope.
 */
package com.xm.bk.category.ui.viewmodel

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavafen.template.StringDecoder
import com.xm.bk.category.ui.dialog.CategoryDeleteConfirmDialog
import com.xm.bk.model.db.AccountSession
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bookkeeping.model.db.entity.Bill2
import com.xm.bookkeeping.model.db.entity.BookCategory
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.obraren.tool.core.bus.ProtectedUnPeekLiveData
import com.obraren.tool.utils.AsyncRunner
import com.obraren.tool.utils.LogUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AssetBalanceUpdater
import unnamed.AssetRepository
import unnamed.AssetSync
import unnamed.BillRepository
import unnamed.CategoryRepository
import unnamed.CategoryUploader
import unnamed.LedgerRepository

class CategoryManageViewModel : ViewModel() {

    val categoryList = ProtectedUnPeekLiveData<List<CategoryEntity>>()

    val childCategoryList = ProtectedUnPeekLiveData<List<CategoryEntity>>()

    val deleteResult = ProtectedUnPeekLiveData<Boolean>()

    val hideCategoryList = ProtectedUnPeekLiveData<List<CategoryEntity>>()

    /**
     * Holds the running child-list collection so the next loadChildCategoryList call can cancel
     * it; without it, an earlier parent's flow would keep posting into childCategoryList.
     */
    private var childListJob: Job? = null


    /**
     * A custom category's row is deleted, and a second-level one stops there. A default category
     * is not deleted; a BookCategory holding the user id, sync time, category id and parent id is
     * saved instead. A first-level category of either kind then loses its children: a default
     * first-level one gets the record and its children deleted, while a custom child loses only
     * its own row.
     */
    private suspend fun deleteCategory(entity: CategoryEntity) {
        if (!entity.isDefault) {
            CategoryRepository.deleteCategoryById(entity.categoryId)
            if (!entity.levelFirst) {
                return
            }
        } else {
            val bookCategory = BookCategory(
                AccountSession.getUserId(),
                AccountSession.getSyncTime(),
                entity.categoryId,
                entity.categoryParentId
            )
            LedgerRepository.saveAsset(bookCategory)
        }

        if (entity.levelFirst) {
            CategoryRepository.deleteChildCategories(entity.categoryId)
        }
    }


    /**
     * A child category uses only its own bills; a first-level one uses listBillsByCategoryOrPid.
     * With no bills it returns before any asset is read.
     */
    private suspend fun deleteBill(entity: CategoryEntity) {
        var asset: AssetEntity?
        val bills = ArrayList<Bill2>()
        if (!entity.levelFirst) {
            bills.addAll(BillRepository.listBillsByCategory(entity.categoryId))
        } else {
            bills.addAll(BillRepository.listBillsByCategoryOrPid(entity.categoryId))
        }
        if (bills.isEmpty()) {
            return
        }
        // Walks the bills in order, taking each bill back from its asset; when the asset id changes,
        // and after the last bill, the previous asset is synced and saved
        var assetId = bills.get(0).assetId
        // If no asset is found, the ?.let calls skip that asset's bills and nothing is saved for
        // it.
        asset = AssetRepository.getAssetById(assetId)
        for (b2 in bills) {
            // Only consecutive bills are grouped, so asset ids A, B, A fetch and save asset A
            // twice.
            if (assetId != b2.assetId) {
                asset?.let { uploadAndSaveAsset(it) }
                assetId = b2.assetId
                asset = AssetRepository.getAssetById(assetId)
            }
            asset?.let {
                AssetBalanceUpdater.applyAmountChange(
                    it,
                    b2.amount,
                    b2.categoryType,
                    true
                )
            }
        }
        asset?.let { uploadAndSaveAsset(it) }
        // Bills are removed only after every asset has been handled, and only by this category's
        // id.
        BillRepository.deleteBillsByCategory(entity.categoryId)
    }

    // Syncs the asset and saves it; a failed upload saves nothing
    private suspend fun uploadAndSaveAsset(asset: AssetEntity) {
        try {
            AssetSync.uploadAsset(asset)
            AssetRepository.insertAsset(asset)
        } catch (e: java.lang.Exception) {
            LogUtils2.error(StringDecoder.decode("") + e.message);
        }
    }


    /**
     * Entries whose id is -1 are skipped and keep their sort. The rest are numbered from 1 in list
     * order and changed in place, so ids 5, -1, 9 give 5 the value 1 and 9 the value 2, all
     * written in one update.
     */
    private fun saveCategorySort(entities: List<CategoryEntity>) {
        val list = ArrayList<CategoryEntity>()
        for (entity in entities) {
            if (entity.categoryId != -1L) {
                list.add(entity)
            }
        }
        var sort = 0
        for (entity in list) {
            entity.sort = ++sort
        }
        CategoryRepository.updateCategories(*list.toTypedArray<CategoryEntity>())
    }



    private fun deleteCategoryById(id: Long) {
        LedgerRepository.deleteBefore(id);
    }

    /**
     * Keeps entries whose parent id is not the id of any first-level entry in the same emission.
     * With first-level ids 1 and 2, a child of 1 is dropped and a child of 3 is kept.
     */
    fun loadHideCategoryList(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            CategoryRepository.observeCategoriesByType(type).collect {
                if (it != null) {
                    val pIds = ArrayList<Long>()
                    for (entity in it) {
                        if (entity.levelFirst) {
                            pIds.add(entity.categoryId)
                        }
                    }
                    val hideList = it.filter { entity ->
                        !pIds.contains(entity.categoryParentId)
                    }
                    hideCategoryList.postValue(hideList)
                }

            }

        }
    }

    /**
     * With no matching bills it deletes at once with type 1. Otherwise the dialog opens on the
     * main thread, its first callback choosing type 1 and its second type 2.
     */
    fun showDeleteDialog(fragmentManager: FragmentManager, entity: CategoryEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            val billList = BillRepository.listBillsByCategoryOrPid(entity.categoryId)
            if (billList.isEmpty()) {
                deleteWithType(1, entity)
            } else {
                AsyncRunner.runOnMain {
                    CategoryDeleteConfirmDialog(
                        fragmentManager, entity.categoryType, entity.levelFirst,
                        entity.isDefault, { deleteWithType(1, entity) },
                        { deleteWithType(2, entity) }
                    ).showDialog()
                }
            }
        }
    }

    /**
     * The upload runs first, so if it throws nothing is deleted locally and false is posted. A
     * failure inside a later step also posts false, with the earlier steps already done.
     */
    fun deleteWithType(type: Int, entity: CategoryEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                CategoryUploader.uploadCategoryWithLevel(type, entity)
                if (type == 2) {
                    deleteCategory(entity)
                } else {
                    deleteCategory(entity)
                    deleteBill(entity)
                }
                deleteResult.postValue(true)
            } catch (e: Exception) {
                deleteResult.postValue(false)
            }
        }
    }

    /**
     * For each count row, the first category whose id equals its parent id gets the count minus
     * one, so 4 becomes 3. The entities are changed in place before they are posted.
     */
    fun loadCategoryList(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            CategoryRepository.observeCategoriesByIds(
                listOf(type)
            )
                .collect {
                    if (it != null) {
                        val ddList = CategoryRepository.getChildCounts()
                        for (dd in ddList) {
                            for (cd in it) {
                                if (cd.categoryId == dd.categoryParentId) {
                                    cd.childCount = dd.childCount - 1
                                    break
                                }
                            }
                        }
                        categoryList.postValue(it)
                    }

                }

        }
    }


    /**
     * Cancelling first ensures only the latest parent's children are posted.
     */
    fun loadChildCategoryList(parentId: Long) {
        childListJob?.cancel()
        childListJob = viewModelScope.launch(Dispatchers.IO) {
            CategoryRepository.observeCategories(
                parentId
            )
                .collect {
                    if (it != null) {
                        childCategoryList.postValue(it)
                    }
                }
        }
    }

    /**
     * Runs on an AsyncRunner background thread outside viewModelScope, with no result reported.
     */
    fun deleteCategoryInBackground(id: Long) {
        AsyncRunner.runOnBackground {
            deleteCategoryById(id)
        }
    }

    fun updateSort(list: List<CategoryEntity>) {
        AsyncRunner.runOnBackground {
            saveCategorySort(list)
        }
    }

}
