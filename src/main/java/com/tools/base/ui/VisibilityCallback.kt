/*
 * Callbacks with empty default bodies for becoming visible or invisible, so implementers override
 * only those they need.
 */
package com.tools.base.ui

interface VisibilityCallback {

    /**
     * 可见 包含首次可见[onFirstVisible]和非第一次可见（二次）[onVisibleAgain]
     *
     * 该方法每次可见都会触发
     */
    fun onVisible() {
    }

    /**
     * 不可见
     */
    fun onInvisible() {
    }

    /**
     * 非第一次可见
     */
    fun onVisibleAgain() {
    }


    /**
     * 第一次可见
     */
    fun onFirstVisible() {
    }

}
