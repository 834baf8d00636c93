/*
 * Base for fragments that build their view from a view binding. onCreateView inflates the binding
 * and returns its root, and onViewCreated then runs initView and initData once that view exists.
 */
package com.obraren.tool.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment base of the tool library: inflates the subclass's view binding as its view, then runs
 * [initView] and [initData]. The hosting activity asks [onBackPressed] whether the fragment
 * handled the back key.
 */
abstract class AbstractFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    open fun initView() {
    }

    open fun initData() {
    }

    /** @return true when the fragment consumed the back key */
    open fun onBackPressed(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reassigned every time the fragment's view is created, for example on return from the
        // back stack, so initView and initData run again against the new binding.
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }
}
