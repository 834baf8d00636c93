/*
 * Exposes a user's bill count, sign-in info and task outcome to the UI as LiveData, each fed by
 * coroutines in viewModelScope so they stop when the ViewModel is cleared. queryUserBillNum keeps
 * a single collector on the repository's count. refreshSignInfo posts the sign-in response,
 * refreshes member data when the integral changes, registers analytics super properties and may
 * show a sign-in dialog. doTask reports the integral a task returned and posts whether it
 * succeeded.
 */
package com.xm.bk.user.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.template.StringDecoder
import com.xm.bk.common.services.UserDialogProvider
import com.xm.bk.model.MemberManager
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.net.bean.SignInBean
import com.obraren.tool.utils.DateUtils
import com.obraren.tool.utils.LogUtils2
import com.obraren.tool.utils.SpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AnalyticsReporter
import unnamed.BillRepository
import unnamed.NetworkApi

class UserViewModel : ViewModel() {

    /**
     * Current bill-count collector; only queryUserBillNum assigns it.
     */
    private var job: Job? = null

    private val billNumData = MutableLiveData(0)
    val billNum: LiveData<Int>
        get() = billNumData

    fun queryUserBillNum() {
        // Cancelling first means repeated calls never leave two collectors posting into
        // billNumData.
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            BillRepository.observeCount().collect {
                // postValue is needed because collection runs on Dispatchers.IO, off the main
                // thread.
                billNumData.postValue(it)
            }
        }
    }

    private val signInData = MutableLiveData<SignInBean>()

    val signIn: LiveData<SignInBean>
        get() = signInData

    fun refreshSignInfo() {
        // Without a token no request is made and signIn keeps its last value.
        if (AccountSession.getToken().isEmpty()) {
            return
        }
        viewModelScope.launch {
            try {
                // A null response skips this block entirely, but the dialog check below still
                // runs.
                NetworkApi.requestSignIn()?.apply {
                    // Only refresh when a previous value exists and the integral changed
                    if (signInData.value != null) {
                        if (signInData.value?.integral != this.integral) {
                            // The first response never triggers this, since there is no previous
                            // value; previous integral 10 and new 15 would.
                            MemberManager.refreshAll()
                        }
                    }
                    signInData.postValue(this)
                    val sensorsProperty =
                        JSONObject()
                    sensorsProperty.put(StringDecoder.decode(""), this.integralAdd)
                    sensorsProperty.put(StringDecoder.decode(""), this.integralRedeem)
                    sensorsProperty.put(StringDecoder.decode(""), this.integral)
                    SensorsDataAPI.sharedInstance().registerSuperProperties(sensorsProperty)
                }
                // The dialog is shown only when the stored timestamp falls on today; the as? cast
                // yields null if the route isn't a UserDialogProvider, so nothing is shown.
                if (DateUtils.isSameDay(System.currentTimeMillis(), SpUtils.getLong(StringDecoder.decode("")))) {
                    val showDialogService = ARouter.getInstance().build(StringDecoder.decode("")).navigation() as? UserDialogProvider
                    showDialogService?.showSignInDialog(null, true)
                }
            } catch (e: Exception) {
                // Failures are only logged; signIn is left unchanged.
                LogUtils2.e(StringDecoder.decode(""), StringDecoder.decode(""))
            }
        }
    }

     private val taskResultData = MutableLiveData<Boolean>()

    val taskResultLiveData: LiveData<Boolean>
        get() = taskResultData

    fun doTask(taskType: Int){
        viewModelScope.launch {
            try {
                // A null response or missing key gives 0, so the event is still reported.
                val integral = NetworkApi.fetchJsonData(taskType)?.getIntValue(StringDecoder.decode(""))?:0
                AnalyticsReporter.reportEvent(
                    StringDecoder.decode(""),
                    taskDesc = StringDecoder.decode(""),
                    keys = listOf(StringDecoder.decode("")),
                    values = listOf(integral)
                )
                taskResultData.postValue(true)
            }catch (e: Exception){
                // Any failure, in the fetch or the report, posts false.
                taskResultData.postValue(false)
            }
        }
    }

}
