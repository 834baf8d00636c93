/*
 * Binds each FeatureItem into a list row: its title fills the text view, its icon resource the
 * image view, and showRedPoint drives the red-point badge's visibility.
 */
package com.xm.bk.user.ui.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xm.bk.user.R

/**
 * 功能列表适配器
 */
class FeatureFragmentInitView1(layoutResId: Int, data: MutableList<FeatureFragment.FeatureItem>) :
    BaseQuickAdapter<FeatureFragment.FeatureItem, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: FeatureFragment.FeatureItem) {
        holder.setText(R.id.tv_feature, item.title)
            .setImageResource(R.id.iv_icon, item.iconRes)

        // 显示/隐藏红点
        holder.setVisible(R.id.item_red_point, item.showRedPoint)
    }
}
