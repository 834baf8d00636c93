/*
 * Turns the separate fragment signals of resume and pause, hide and show, and the user-visible
 * hint into a single visible or invisible event for subclasses. The visibleDispatched flag makes
 * each transition fire once even when several signals arrive together, and firstVisible separates
 * the first showing from later ones. Visibility spreads downward: a parent dispatches to its child
 * VisibilityFragments after running its own callbacks, and a child waits while its
 * VisibilityFragment parent has not yet been dispatched visible.
 */
package com.tools.base.ui

import androidx.viewbinding.ViewBinding
import com.obraren.tool.base.fragment.AbstractFragment

/**
 * 支持懒加载的{@link AbstractFragment}
 */

abstract class VisibilityFragment<VB : ViewBinding> : AbstractFragment<VB>(), VisibilityCallback {

    //是否已经实现了onFirstVisible、onVisibleAgain
    private var visibleDispatched = false

    //是否是首次可见
    private var firstVisible = true

    private fun dispatchVisible() {
        //外面还有一层fragment，获取到的可见状态是无效的
        val fragment = parentFragment
        // A child that resumes before its parent is visible stays silent; the parent's
        // dispatchChildrenVisible reaches it later.
        if (fragment != null && fragment is VisibilityFragment<*>) {
            if (!fragment.isVisibleDispatched()) {
                return
            }
        }
        // All three conditions must hold. For example, a resumed, unhidden fragment whose hint is
        // false fires nothing until setUserVisibleHint(true).
        if (isResumed && !isHidden && userVisibleHint && !visibleDispatched) {
            visibleDispatched = true
            //先调用onVisible
            onVisible()
            if (firstVisible) {
                firstVisible = false
                onFirstVisible()
            } else {
                onVisibleAgain()
            }
            //遍历子fragment，只调用子VisibilityFragment
            dispatchChildrenVisible()
        }
    }

    private fun dispatchChildrenVisible() {
        val childFragmentManager = childFragmentManager
        val childFragments = childFragmentManager.fragments
        for (child in childFragments) {
            if (child is VisibilityFragment<*>) {
                child.dispatchVisible()
            }
        }
    }

    private fun dispatchInvisible() {
        // The flag guard means that a pause followed by a hide reports invisible only once.
        if (visibleDispatched) {
            visibleDispatched = false
            onInvisible()
            //遍历子fragment，只调用子VisibilityFragment
            dispatchChildrenInvisible()
        }
    }

    private fun dispatchChildrenInvisible() {
        val childFragmentManager = childFragmentManager
        val childFragments = childFragmentManager.fragments
        for (child in childFragments) {
            if (child is VisibilityFragment<*>) {
                child.dispatchInvisible()
            }
        }
    }

    open fun isVisibleDispatched() = visibleDispatched

    /**
     * 可见
     */
    override open fun onVisible() {
        super.onVisible()
    }

    /**
     * 第一次可见
     */
    override open fun onFirstVisible() {
        super.onFirstVisible()
    }

    /*停止可见*/
    override open fun onInvisible() {
        super.onInvisible()
    }

    /**
     * 非第一次可见
     */
    override open fun onVisibleAgain() {
        super.onVisibleAgain()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            dispatchInvisible()
        } else {
            dispatchVisible()
        }
    }

    override fun onPause() {
        super.onPause()
        dispatchInvisible()
    }

    override fun onResume() {
        super.onResume()
        dispatchVisible()

    }

    /**
     * The hint may be set before the fragment is resumed; dispatchVisible then does nothing, and
     * onResume dispatches later.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            dispatchVisible()
        } else {
            dispatchInvisible()
        }
    }
}
