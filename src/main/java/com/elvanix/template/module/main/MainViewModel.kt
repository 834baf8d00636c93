package com.elvanix.template.module.main

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.elvanix.template.module.fuli.FuLiFragment
import com.elvanix.template.module.fuli.SceneSdkWebFragment
import com.elvanix.template.module.main.bean.MainTabBean
import com.obraren.tool.base.fragment.AbstractFragment
import java.util.Collections
import unnamed.Logger2
import com.quavafen.template.StringDecoder
import unnamed.TabLoader
import unnamed.UserSession

/**
 * 首页 ViewModel
 */
class MainViewModel : ViewModel() {

    private var loader = TabLoader()
    val tabsLiveData = MutableLiveData<List<MainTabBean>>()


    /** 构造创建所有的 Fragment */
    fun createFragments(tabs: List<MainTabBean>): List<AbstractFragment<*>> {
        val fragments = ArrayList<AbstractFragment<*>>()

        //对 tab 排序
        Collections.sort(tabs) { before, after ->
            return@sort  if( before.index > after.index ){ 1 }else{ -1 }
        }
        for (i in 0 .. tabs.size -1){
            Logger2.log(StringDecoder.decode(""),StringDecoder.decode("")+i)
            var fragment:AbstractFragment<*>?=null
            val bundle = Bundle()
            val bean = tabs[i]
            when(bean.type){
                1->{ //内部 fragment
                    when(bean.id){
                        0 -> {}
                        31 -> fragment = FuLiFragment()
                    }
                }
                2->{ //webview
                    fragment = SceneSdkWebFragment()
                }
                4-> fragment = SceneSdkWebFragment()
            }
            if( fragment != null ){

                //统一传递构造信息
                bundle.putInt(StringDecoder.decode(""),bean.id)
                bundle.putString(StringDecoder.decode(""),bean.url)
                bundle.putString(StringDecoder.decode(""),bean.title)
                fragment.arguments = bundle

                //加入构造结果列表
                fragments.add(fragment)
            }

        }

        return fragments
    }


    /** 通过路由获取页面 tab 页面 */
    fun createRouterFragments(): List<AbstractFragment<*>>{
        val fragments = ArrayList<AbstractFragment<*>>()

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
        UserSession.requestConfig {}
    }


    /** 加载 tab 列表 */
    fun loadTab(){
        loader.loadTabs({ tabs ->
            if( tabs != null ){ //成功
                tabsLiveData.postValue(tabs)
            }
        },{ code ->
            //通知异常
            tabsLiveData.postValue(ArrayList())
        })
    }

}
