/*
 * Keeps a bill's detail and the result of deleting it in LiveData that the UI observes.
 * loadBillDetail reads the detail in the background and posts it. deleteBill runs on the IO
 * dispatcher. It notifies the sync client only when a token is present, then passes each linked
 * asset and the bill's amount through AssetBalanceUpdater, saving each asset remotely and then
 * locally. Only after that does it delete the bill and post the outcome.
 */
package com.xm.bk.bill.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.bean.BillDetailBean
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.obraren.tool.utils.AsyncRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AssetBalanceUpdater
import unnamed.AssetRepository
import unnamed.AssetSync
import unnamed.BillCategoryType
import unnamed.BillRepository
import unnamed.BillSyncClient
import java.math.BigDecimal

class BillDetailViewModel : ViewModel() {
	private val deleteSuccess = MutableLiveData<Boolean>()
	private val billDetail = MutableLiveData<BillDetailBean>()

	/**
	 * An upload failure is only logged, so the local insert still happens.
	 */
	private suspend fun saveAssets(entity: AssetEntity) {
		try {
			AssetSync.uploadAsset(entity)
		} catch (e: Exception) {
			e.printStackTrace()
		}
		AssetRepository.insertAsset(entity)
	}

	private suspend fun adjustAsset(assetId: Long, amount: BigDecimal, categoryType: Int) {
		val entity = AssetRepository.getAssetById(assetId)
		// A missing asset and the asset with id 1 are both left unchanged.
		if (entity != null && entity.assetId != 1L) {
			AssetBalanceUpdater.applyAmountChange(entity, amount, categoryType, true)
			saveAssets(entity)
		}
	}

	/**
	 * 加载明细
	 */
	fun loadBillDetail(billId: String) {
		AsyncRunner.runAsync { billDetail.postValue(BillRepository.findDetail(billId)) }
	}

	/**
	 * 删除账单是否成功
	 */
	fun getDeleteSuccess(): LiveData<Boolean> {
		return deleteSuccess
	}

	/**
	 * 账单详细
	 *
	 */
	fun getBillDetail(): LiveData<BillDetailBean> {
		return billDetail
	}

	/**
	 * 删除账单
	 *
	 * @param billId       账单id
	 * @param curAssetId   影响的资产id
	 * @param billType     账单类型
	 * @param money        账单金额
	 * @param intoAssetId  转入账户id
	 * @param outAssetId   转出账户id
	 * @param payChargesm  手续费
	 */
	fun deleteBill(
			billId: String,
			curAssetId: Long?,
			billType: Int,
			money: BigDecimal,
			intoAssetId: Long?,
			outAssetId: Long?,
			payChargesm: BigDecimal?,
	) {
		// 需要更新余额的资产
		viewModelScope.launch(Dispatchers.IO) {
			try {
				// Sync errors are swallowed so that a failed notification does not stop local
				// deletion.
				val isLogin = AccountSession.getToken().isNotEmpty()
				if (isLogin) {
					try {
						BillSyncClient.postBillId(billId)
					} catch (e: Exception) {
					}
				}
				if (curAssetId != null) {
					// 普通收入和支出：影响单个账户
					adjustAsset(curAssetId, money, billType)
				}
				// 账户转出
				if (outAssetId != null) {
					adjustAsset(outAssetId, money, BillCategoryType.transferOutType())
				}
				if (intoAssetId != null) {
					// The inbound asset uses the amount minus the fee: money 100 with fee 2
					// adjusts by 98, and a null fee counts as zero.
					adjustAsset(intoAssetId, money.subtract(payChargesm ?: BigDecimal.ZERO), BillCategoryType.transferInType())
				}

				// 删除账单
				BillRepository.deleteByKey(billId)
				// postValue is used because this runs off the main thread.
				deleteSuccess.postValue(true)
			} catch (e: Exception) {
				e.printStackTrace()
				deleteSuccess.postValue(false)
			}
		}
	}
}
