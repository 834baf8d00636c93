/*
 * Fragment that only inflates FragmentMineBinding; its view, data and lazy-load hooks are empty,
 * and it returns false from onBackPressed.
 */
package com.quavafen.template.module.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quavafen.template.databinding.FragmentMineBinding
import com.obraren.tool.base.fragment.AbstractFragment

class MineFragment : AbstractFragment<FragmentMineBinding>() {

    companion object {

        @JvmStatic
        fun newInstance(): MineFragment {
            return MineFragment()
        }

    }

    /**
     * Inflates without the parent ViewGroup, so the root is not attached here and the root's
     * layout params from the XML are not applied.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentMineBinding =
        FragmentMineBinding.inflate(inflater)

    override fun initView() {
    }

    override fun onBackPressed() = false

    override fun initData() {
    }

    fun lazyLoad() {
    }
}
