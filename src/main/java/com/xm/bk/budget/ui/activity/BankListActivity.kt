/*
 * Lets the user pick a bank from a fixed list and hands the choice back to the caller as an
 * activity result. initData fills m_items with thirteen name and icon pairs and then notifies
 * m_adapter, so initView must have run first to create that lateinit adapter. Tapping a row puts
 * both parts of its pair into an Intent under two extras and finishes with RESULT_OK. The confirm
 * button also finishes with RESULT_OK but sends no data.
 */
package com.xm.bk.budget.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.xm.bk.budget.R
import com.xm.bk.budget.databinding.ActivityAssetsBankListBinding

import unnamed.IconResolver

@Route(path = "/assets/bank/list")
class BankListActivity : BKBaseActivity<ActivityAssetsBankListBinding>() {

    /**
     * Each pair holds the display name as first and the icon key as second; the adapter is given
     * this same list, so rows appear by adding here and then notifying.
     */
    private val m_items = ArrayList<Pair<String, String> >()

    private lateinit var m_adapter : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>

    override fun initView() {
        binding.titleBinding.run {
            back.setOnClickListener { finish() }
            title.setText(StringDecoder.decode(""))
        }

        // Sets no Intent, so a caller reading extras after this button finds no selected bank.
        binding.btnConfirm.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }

        m_adapter = object : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_assets_bank, m_items) {
            override fun convert(helper: BaseViewHolder, item: Pair<String, String>) {
                // The row's icon comes from whatever drawable id IconResolver returns for the
                // pair's second value.
                helper
                    .setText(R.id.tv_name, item.first)
                    .setImageResource(R.id.iv_icon, IconResolver.getDrawableId(item.second))
            }
        }
        // position indexes m_items directly, which holds only while the list and the adapter stay
        // in step.
        m_adapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent()
            intent.putExtra(StringDecoder.decode(""), m_items[position].first)
            intent.putExtra(StringDecoder.decode(""), m_items[position].second)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = m_adapter
        }
    }

    override fun initData() {
        // The entries show on screen in the order they are added here.
        m_items.add(Pair(StringDecoder.decode(""), StringDecoder.decode("")))
        m_items.add(Pair(StringDecoder.decode(""), StringDecoder.decode("")))
        m_items.add(Pair(StringDecoder.decode(""), StringDecoder.decode("")))
        m_items.add(Pair(StringDecoder.decode(""), StringDecoder.decode("")))
        m_items.add(Pair(StringDecoder.decode(""), StringDecoder.decode("")))
        m_items.add(Pair(StringDecoder.decode(""), StringDecoder.decode("")))
        m_items.add(Pair(StringDecoder.decode(""), StringDecoder.decode("")))
        m_items.add(Pair(StringDecoder.decode(""), StringDecoder.decode("")))
        m_items.add(Pair(StringDecoder.decode(""), StringDecoder.decode("")))
        m_items.add(Pair(StringDecoder.decode(""), StringDecoder.decode("")))
        m_items.add(Pair(StringDecoder.decode(""), StringDecoder.decode("")))
        m_items.add(Pair(StringDecoder.decode(""), StringDecoder.decode("")))
        m_items.add(Pair(StringDecoder.decode(""), StringDecoder.decode("")))
        // The items were added after the adapter was built, so without this call the list would
        // stay blank.
        m_adapter.notifyDataSetChanged()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityAssetsBankListBinding {
        return ActivityAssetsBankListBinding.inflate(inflater)
    }

}
