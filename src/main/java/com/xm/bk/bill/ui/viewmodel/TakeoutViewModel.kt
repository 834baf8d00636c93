/*
 * Requests takeout data through TakeoutApi's callback and republishes each non-null success result
 * as LiveData; failures post nothing, so observers keep the last value.
 */
package com.xm.bk.bill.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.xm.bk.model.net.bean.TakeoutBean
import com.obraren.tool.network.response.IResponse
import unnamed.TakeoutApi

class TakeoutViewModel : ViewModel() {
    private var takeoutLiveData = MutableLiveData<TakeoutBean>()
    val takeout: LiveData<TakeoutBean>
        get() = takeoutLiveData

    fun loadTakeout() {
        TakeoutApi.request(object : IResponse<TakeoutBean> {
            override fun onSuccess(data: TakeoutBean?) {
                if (null != data) {
                    // postValue works whatever thread delivers the callback.
                    takeoutLiveData.postValue(data)
                }
            }

            override fun onFailure(code: String?, msg: String?) {
            }
        })
    }
}
