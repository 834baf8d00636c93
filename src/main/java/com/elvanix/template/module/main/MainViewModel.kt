/*
 * Builds the four tab fragments of the home screen by looking each one up through ARouter and
 * starts the shared config fetch. Route paths come from StringDecoder.decode, and the list order
 * is the order the pages are navigated here.
 */
package com.elvanix.template.module.main

import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.tool.base.fragment.AbstractFragment
import com.quavafen.template.StringDecoder
import com.xm.bk.model.MemberManager

/**
 * 首页 ViewModel
 */
class MainViewModel : ViewModel() {


    /** 通过路由获取页面 tab 页面 */
    fun createRouterFragments(): List<AbstractFragment<*>>{
        val fragments = ArrayList<AbstractFragment<*>>()

        // navigation() returns a plain object, so each result is cast to AbstractFragment before
        // it is added, and the cast throws if the route yields anything else.
        val firstFragment = ARouter.getInstance().build(StringDecoder.decode("")).navigation()
        fragments.add(firstFragment as AbstractFragment<*>)
        val secondFragment = ARouter.getInstance().build(StringDecoder.decode("")).navigation()
        fragments.add(secondFragment as AbstractFragment<*>)
        val thirdFragment = ARouter.getInstance().build(StringDecoder.decode("")).navigation()
        fragments.add(thirdFragment as AbstractFragment<*>)
        val fourthFragment = ARouter.getInstance().build(StringDecoder.decode("")).navigation()
        fragments.add(fourthFragment as AbstractFragment<*>)
        return fragments
    }


    /** 预加载通用配置 */
    fun loadCommonConfig(){
        // The empty callback means the fetched config is not used here; the call only starts the
        // load.
        MemberManager.fetchConfig {}
    }

}
