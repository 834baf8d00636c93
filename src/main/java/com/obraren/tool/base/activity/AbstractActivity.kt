/*
 * Gives every screen one start-up order in onCreate. The binding is inflated and set as the
 * content view first, and ARouter then fills the @Autowired fields, so initView and initData can
 * already use views and injected extras.
 */
package com.obraren.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Activity base of the tool library: inflates the subclass's view binding, shows it, fills the
 * ARouter @Autowired fields, then runs [initView] and [initData].
 */
abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    open fun initView() {
    }

    open fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        ARouter.getInstance().inject(this)
        initView()
        initData()
    }
}
