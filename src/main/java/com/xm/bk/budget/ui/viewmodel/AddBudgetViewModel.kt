/*
 * Saves a monthly budget or a per-category budget under the month named by mainBudgetName,
 * uploading each entity through BudgetSyncApi before storing it with BudgetRepository. Set
 * mainBudgetName, and selectCategoryEntity for a category budget, before calling saveBudget. Work
 * runs on Dispatchers.IO, so outcomes are posted to saveSuccess.
 */
package com.xm.bk.budget.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.showToast
import com.xm.bk.budget.data.Budget
import com.xm.bk.model.db.AccountSession
import com.xm.bookkeeping.model.db.entity.BudgetEntity
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.obraren.tool.core.bus.ProtectedUnPeekLiveData
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AnalyticsReporter
import unnamed.BudgetRepository
import unnamed.BudgetSyncApi
import unnamed.CategoryRepository

/**
 *添加预算
 */
class AddBudgetViewModel : ViewModel() {

  /**
   * Null makes saveBudget write the month budget; otherwise the budget for this category.
   */
  var selectCategoryEntity: CategoryEntity? = null
  val budgetCategoryList = MutableLiveData<ArrayList<CategoryEntity>>()
  var mainBudgetName = ""
  /**
   * The setter is private, so only this class emits save results.
   */
  var saveSuccess = ProtectedUnPeekLiveData<Boolean>()
    private set

  /**
   * amount is parsed with BigDecimal(amount), so it must be a plain decimal string such as
   * "1200.50".
   */
  fun saveBudget(amount: String) {
    if (selectCategoryEntity == null) {
      addOrUpdateMonthBudget(amount)
    } else {
      addOrUpdateCategoryBudget(amount)
    }
  }

  private fun addOrUpdateCategoryBudget(amount: String) {
    viewModelScope.launch(Dispatchers.IO) {

      // A category budget is linked to the month budget's budgetId, so without the month budget
      // false is posted.
      val mainBudget = BudgetRepository.findBudget(mainBudgetName)
      if (mainBudget == null || selectCategoryEntity == null) {
        saveSuccess.postValue(false)
        return@launch
      }
      // An existing budget for this month and category is reused, so a repeat save updates it.
      var budgetEntity: BudgetEntity? = BudgetRepository.findBudget(mainBudgetName, selectCategoryEntity!!.categoryId)

      if (null == budgetEntity) {
        // The fifth argument is false here and true for the month budget below.
        budgetEntity = BudgetEntity(
          AccountSession.getUserId(),
          AccountSession.getSyncTime(),
          mainBudget.budgetId,
          null,
          false,
          selectCategoryEntity?.categoryId,
          selectCategoryEntity?.categoryParentId,
          mainBudgetName
        )
      }

      budgetEntity.amount = BigDecimal(amount)

      try {
        // The server reply supplies the id; a null reply leaves budgetId null.
        val json = BudgetSyncApi.uploadSyncItem(budgetEntity) as JSONObject?
        budgetEntity.budgetId = json?.getLong(StringDecoder.decode(""))

        BudgetRepository.saveBudget(budgetEntity)

        val sumBudgetAmount = BudgetRepository.getBudgetAmount(mainBudget.budgetId!!)

        if (sumBudgetAmount != null) {
          // Example: month 1000, categories summing 1200, diff -200, so the month is raised to
          // 1200 and re-uploaded; a failure there is only logged and true is still posted.
          val diff = mainBudget.amount.subtract(sumBudgetAmount)
          // 分类预算合计超出月预算时，把月预算调高到合计值
          if (diff < BigDecimal(0)) {
            mainBudget.amount = sumBudgetAmount
            try {
              BudgetSyncApi.uploadSyncItem(mainBudget)
              BudgetRepository.saveBudget(mainBudget)
            } catch (e: Exception) {
              e.printStackTrace()
            }
          }
        }

        saveSuccess.postValue(true)

      } catch (e: Exception) {
        e.printStackTrace()
        saveSuccess.postValue(false)
      }

      // Reported after the try, so the event is sent whether or not the save succeeded.
      val category = selectCategoryEntity?.name ?: ""
      AnalyticsReporter.reportBudgetEvent(categoryNames = listOf(category), amount = BigDecimal(amount).toFloat())

    }

  }

  private fun addOrUpdateMonthBudget(amount: String) {
    // The login check runs before any coroutine starts, so the toast and false result come at
    // once.
    if (AccountSession.getToken().length == 0) {//未登录
      showToast(StringDecoder.decode(""))
      saveSuccess.postValue(false)
      return
    }

    viewModelScope.launch(Dispatchers.IO) {
      var budget = BudgetRepository.findBudget(mainBudgetName)
      if (budget == null) {
        // A new month budget has no budgetId, so the check below is skipped and the id comes from
        // the upload.
        budget = BudgetEntity(
          AccountSession.getUserId(),
          AccountSession.getSyncTime(),
          null,
          null,
          true,
          null,
          null,
          mainBudgetName
        )
      }

      budget.amount = BigDecimal(amount)
      // 月预算不能低于已有分类预算的合计
      if (budget.budgetId != null) {
        val sumBudgetAmount = BudgetRepository.getBudgetAmount(budget.budgetId!!)
        if (sumBudgetAmount != null) {
          val diff = budget.amount.subtract(sumBudgetAmount)
          if (diff < BigDecimal(0)) {
            showToast(StringDecoder.decode(""))
            return@launch
          }
        }
      }

      try {
        val json = BudgetSyncApi.uploadSyncItem(budget) as JSONObject?
        budget.budgetId = json?.getLong(StringDecoder.decode(""))

        Budget(budget.budgetDate, budget.amount.toString())
        BudgetRepository.saveBudget(budget)
        saveSuccess.postValue(true)

      } catch (e: Exception) {
        saveSuccess.postValue(false)
        e.printStackTrace()
      }
    }

  }

  fun getCategoryList(type: Int) {
    viewModelScope.launch(Dispatchers.IO) {
      // collect runs for the life of viewModelScope; null or empty emissions leave the previous
      // list in place.
      CategoryRepository.observeCategoriesByIds(listOf(type))
        .collect {
          if (!it.isNullOrEmpty()) {
            budgetCategoryList.postValue(it as ArrayList<CategoryEntity>?)
          }
        }
    }

  }

  fun clearSelectedBudget(budgetId: Long?) {
    if (AccountSession.getToken().length == 0) {//未登录
      showToast(StringDecoder.decode(""))
      saveSuccess.postValue(false)
      return
    }
    viewModelScope.launch(Dispatchers.IO) {

      budgetId ?: return@launch

      try {
        // The remote call comes first, so if it throws the local row is kept.
        BudgetSyncApi.uploadBookId(budgetId)
        BudgetRepository.deleteBudgetLocal(budgetId)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  fun clearBudget() {
    if (AccountSession.getToken().length == 0) {//未登录
      showToast(StringDecoder.decode(""))
      saveSuccess.postValue(false)
      return
    }
    viewModelScope.launch(Dispatchers.IO) {

      val budget = BudgetRepository.findBudget(mainBudgetName) ?: return@launch

      try {
        // If the upload throws, the coroutine returns before any local change.
        BudgetSyncApi.uploadBookId(budget.budgetId!!)
      } catch (e: Exception) {
        return@launch
      }

      try {
        // The month budget is kept with amount zero, while its child budgets are deleted locally
        // by its id.
        budget.amount = BigDecimal(0.0)

        BudgetRepository.saveBudget(budget)
        BudgetRepository.deleteChildBudgetsLocal(budget.budgetId!!)

      } catch (e: Exception) {
      }
    }
  }

}
