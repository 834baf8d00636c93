/*
 * Applies start-margin changes to a ConstraintLayout through a ConstraintSet. begin copies the
 * layout's current constraints into newSet and hands out the single lazily created builder.
 * Builder calls edit newSet, and apply writes it back to the layout. Calling begin first gives
 * each round of edits a fresh copy of the layout's state.
 */
package com.xm.bk.user.util

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class ConstraintUtil constructor(private val layout: ConstraintLayout) {

    private val builderLazy = lazy { ConstraintBuilder() }
    private val builder get() = builderLazy.value

    private val newSet = ConstraintSet()
    /**
     * Snapshot of the constraints taken once at construction; begin does not touch it.
     */
    private val baseSet = ConstraintSet()

    init {
        baseSet.clone(layout)
    }

    fun begin(): ConstraintBuilder {
        newSet.clone(layout)
        return builder
    }

    inner class ConstraintBuilder {

        fun setStartMargin(@IdRes target: Int, margin: Int): ConstraintBuilder {
            newSet.setMargin(target, ConstraintSet.START, margin)
            return this
        }

        /**
         * Changes reach the layout only here; until then they live in newSet.
         */
        fun apply() {
            newSet.applyTo(layout)
        }
    }
}
