package unnamed

import android.app.Application
import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.obraren.tool.network.response.IResponse

abstract class SdkBridge : SdkService {
    override fun requestWithContext(context: Context?) {
        UserRequestHelper.requestWithContext(context)
    }

    override fun initUmeng(application: Application?, mIsTestDevice: Boolean) {
        SdkInitHelper.initUmeng(application, mIsTestDevice)
    }

    override fun requestBooleanWithContext(context: Context?, response: IResponse<Boolean>?) {
        UserRequestHelper.requestBooleanWithContext(context, response)
    }

    override fun initAdSdk(application: Application?, mIsTestDevice: Boolean) {
        val config = createAdConfig(application)
        AdSdkInitializer.initAdSdk(application, mIsTestDevice, config)
    }

    override fun initCrash(application: Application?) {
        SdkInitHelper.initCrash(application)
    }

    override fun requestJson(response: IResponse<JSONObject>?) {
        UserRequestHelper.requestJson(response)
    }

    override fun requestWithUser(context: Context?, mIsTestDevice: Boolean, userId: String?, test: Boolean, response: IResponse<Any>?) {
        UserRequestHelper.requestWithUser(context, mIsTestDevice, userId, test, response)
    }

    override fun requestBooleanResult(response: IResponse<Boolean>?) {
        UserRequestHelper.requestBooleanResult(response)
    }

    override fun loadGroupInfo(application: Application?) {
        GroupInfoLoader.loadGroupInfo(application)
    }
}
