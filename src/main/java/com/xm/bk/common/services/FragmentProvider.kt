/*
 * Declares an ARouter service that creates a business Fragment and binds the provider to a hosting
 * AppCompatActivity.
 */
package com.xm.bk.common.services

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

interface FragmentProvider : IProvider {
    /**
     * 实际的业务Fragment
     */
    fun createFragment(): Fragment

    /**
     * 绑定不同的Activity
     */
    fun bindActivity(activity: AppCompatActivity)
}
