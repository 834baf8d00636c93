/*
 * Loads, saves, reorders and deletes labels for a screen and reports results through LiveData.
 * loadLabelList keeps collecting the label stream from LabelManager, splits each emission by label
 * type and posts the two lists, padding empty ones for non-members. addOrUpdate and delete call
 * LabelSyncApi before touching local storage through LabelManager, and post their outcome to
 * saveResult or deleteResult. Reordering writes 1-based sort values and then saves all the
 * entities at once.
 */
package com.xm.bk.category.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.showToast
import com.xm.bk.model.MemberManager
import com.xm.bookkeeping.model.db.entity.LabelEntity
import com.obraren.tool.utils.AsyncRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import unnamed.BillCategoryType
import unnamed.LabelManager
import unnamed.LabelSyncApi

class LabelViewModel : ViewModel() {

    /**
     * Holds only the type-one labels, including placeholders; the type-two ones go to
     * typeTwoLabelList.
     */
    val labelList = MutableLiveData<List<LabelEntity>>()
    val typeTwoLabelList = MutableLiveData<List<LabelEntity>>()

    /**
     * Set to true after a label is uploaded and stored, and false when any step throws; a rejected
     * duplicate name posts nothing here.
     */
    val saveResult = MutableLiveData<Boolean>()
    val deleteResult = MutableLiveData<Boolean>()

    fun loadLabelList() {
        // collect keeps this coroutine running until viewModelScope is cancelled, so every change
        // to the stored labels posts fresh lists. postValue is used because this runs on the IO
        // dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            LabelManager.getAllLabels().collect {
                val typeOneList = it.filter { entity ->
                    entity.labelType == BillCategoryType.labelTypeOne()
                }
                val typeTwoList = it.filter { entity ->
                    entity.labelType == BillCategoryType.labelTypeTwo()
                }

                var newTypeOneList = typeOneList
                var newTypeTwoList = typeTwoList
                // Non-members get placeholder labels for any type that has none
                if (!MemberManager.getMemberInfo().isMember) {
                    if (typeOneList.isEmpty()) {
                        // These three entities are built only in memory and are never saved here,
                        // so they appear in the LiveData but not in LabelManager.
                        newTypeOneList = mutableListOf<LabelEntity>().apply {
                            this.add(
                                LabelEntity(
                                    labelType = BillCategoryType.labelTypeOne(),
                                    name = StringDecoder.decode(""),
                                    fontColor = StringDecoder.decode(""),
                                    labelBg = StringDecoder.decode(""),
                                )
                            )
                            this.add(
                                LabelEntity(
                                    labelType = BillCategoryType.labelTypeOne(),
                                    name = StringDecoder.decode(""),
                                    fontColor = StringDecoder.decode(""),
                                    labelBg = StringDecoder.decode(""),
                                )
                            )
                            this.add(
                                LabelEntity(
                                    labelType = BillCategoryType.labelTypeOne(),
                                    name = StringDecoder.decode(""),
                                    fontColor = StringDecoder.decode(""),
                                    labelBg = StringDecoder.decode(""),
                                )
                            )
                        }
                    }

                    if (typeTwoList.isEmpty()) {
                        newTypeTwoList = mutableListOf<LabelEntity>().apply {
                            this.add(
                                LabelEntity(
                                    labelType = BillCategoryType.labelTypeTwo(),
                                    name = StringDecoder.decode(""),
                                    fontColor = StringDecoder.decode(""),
                                    labelBg = StringDecoder.decode(""),
                                )
                            )
                            this.add(
                                LabelEntity(
                                    labelType = BillCategoryType.labelTypeTwo(),
                                    name = StringDecoder.decode(""),
                                    fontColor = StringDecoder.decode(""),
                                    labelBg = StringDecoder.decode(""),
                                )
                            )
                            this.add(
                                LabelEntity(
                                    labelType = BillCategoryType.labelTypeTwo(),
                                    name = StringDecoder.decode(""),
                                    fontColor = StringDecoder.decode(""),
                                    labelBg = StringDecoder.decode(""),
                                )
                            )
                        }
                    }
                }

                // Both lists are posted on every emission, even when only one type changed.
                labelList.postValue(newTypeOneList)
                typeTwoLabelList.postValue(newTypeTwoList)
            }
        }
    }

    fun addOrUpdate(labelEntity: LabelEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val existing =
                    LabelManager.getLabelByName(labelEntity.name)

                // A name clash counts only when the types match and the ids differ. Saving a label
                // under its own name passes, and so does the same name under the other type. A
                // clash shows a toast and returns before any upload.
                existing?.let {
                    if (it.labelType == labelEntity.labelType && it.id != labelEntity.id) {
                        showToast(StringDecoder.decode(""))
                        return@launch
                    }
                }

                val response = LabelSyncApi.uploadLabel(labelEntity)

                // When the upload returns null, labelId keeps whatever value it already had, and
                // the label is still saved locally.
                response?.let {
                    labelEntity.labelId = it.getLong(StringDecoder.decode(""))
                }

                LabelManager.saveLabel(labelEntity)

                saveResult.postValue(true)
            } catch (e: Exception) {
                saveResult.postValue(false)
            }
        }
    }

    fun saveLabelOrder(list: List<LabelEntity>) {
        // Runs through AsyncRunner instead of viewModelScope, and it posts no result LiveData.
        AsyncRunner.execute {
            updateSortOrder(list)
        }
    }

    private fun updateSortOrder(list: List<LabelEntity>) {
        // The sort values come from the list order and are written onto the passed entities. For
        // example, [A, B, C] gives A=1, B=2, C=3.
        list.forEachIndexed { index, category ->
            category.sort = index + 1
        }
        LabelManager.updateAll(*list.toTypedArray())
    }

    fun delete(labelEntity: LabelEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null labelId throws here and is caught, so deleteResult becomes false and
                // nothing is deleted. The remote delete runs first, so if it throws, the local row
                // stays.
                LabelSyncApi.deleteLabel(labelEntity.labelId!!)
                LabelManager.deleteById(labelEntity.labelId!!)
                deleteResult.postValue(true)
            } catch (e: Exception) {
                deleteResult.postValue(false)
            }
        }
    }

}
