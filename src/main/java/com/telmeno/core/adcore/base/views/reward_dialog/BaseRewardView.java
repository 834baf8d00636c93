/*
 * Abstract base for reward dialog views. The constructor keeps the callback and inflates the
 * subclass's layout into a root view that is not attached to the parent. Subclasses then fill that
 * view in bindData and look up children through findView.
 */
package com.telmeno.core.adcore.base.views.reward_dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.telmeno.core.base.beans.AdModuleExcitationBean;

public abstract class BaseRewardView {

    RewardDialogCallback callback;
    private final View rootView;

    public BaseRewardView(Context context, ViewGroup parent, RewardDialogCallback callback){
        this.callback = callback;
        // getLayoutId is called from the base constructor, before any subclass field is assigned,
        // so an override must not depend on its own fields.
        this.rootView =  LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
    }

    @LayoutRes
    abstract int getLayoutId();

    public <T extends View> T findView(@IdRes int id){
        return rootView == null? null : rootView.findViewById(id);
    }


    /**
     * 获得布局内容
     */
    public <T extends ViewGroup> T getRootView(){
        return (T) rootView;
    }

    /**
     * 设置数据
     * @param excitationBean
     */
    public abstract void bindData(AdModuleExcitationBean excitationBean);

}
