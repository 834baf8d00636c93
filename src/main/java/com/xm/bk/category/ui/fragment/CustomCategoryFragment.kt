/*
 * Shows a grid of icons named in the fragment arguments and marks the one matching the category
 * name held by the activity-wide AddCategoryViewModel. newInstance writes the icon list into the
 * arguments, and onCreate copies it into iconNames, which the adapter then uses as its backing
 * list. A tap does not change the mark directly: it sends the name to the view model, and the
 * observer in initData stores it and redraws the grid. That observer touches iconAdapter, which
 * only setupRecyclerView assigns.
 */
package com.xm.bk.category.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.ui.widgets.GridSpaceDecoration
import com.xm.bk.category.R
import com.xm.bk.category.databinding.FragmentCustomCategoryBinding
import com.xm.bk.category.ui.viewmodel.AddCategoryViewModel
import com.obraren.tool.base.fragment.AbstractFragment
import unnamed.DensityUtils3
import unnamed.IconResolver

class CustomCategoryFragment : AbstractFragment<FragmentCustomCategoryBinding>() {
    /**
     * Taken from the activity's ViewModelProvider, so all fragments of that activity share one
     * instance and one selected name.
     */
    private lateinit var viewModel: AddCategoryViewModel
    private lateinit var iconAdapter: BaseQuickAdapter<String, BaseViewHolder>

    /**
     * Filled once in onCreate and passed by reference to the adapter, so its items must be in
     * place before the grid is drawn.
     */
    private val iconNames = mutableListOf<String>()
    /**
     * Starts empty, so no cell is marked until a name arrives, unless an icon name is itself
     * empty.
     */
    private var selectedIcon = ""


    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentCustomCategoryBinding {
        return FragmentCustomCategoryBinding.inflate(inflater, parent, false)
    }

    override fun initData() {
        viewModel = ViewModelProvider(requireActivity())[AddCategoryViewModel::class.java]
        viewModel.categoryName
            .observe(this) { name ->
                selectedIcon = name
                // Full refresh because both the previously marked and the newly marked cells must
                // redraw.
                iconAdapter.notifyDataSetChanged()
            }
    }

    override fun initView() {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        iconAdapter = object :
            BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_custom_category_icon, iconNames) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setImageResource(R.id.icon, IconResolver.getDrawableId(item))
                holder.setVisible(R.id.iv_select, item == selectedIcon)
            }
        }
        // Four columns, with the same count passed to the decoration so its spacing lines up with
        // the grid.
        val category = 4
        binding.list.layoutManager = GridLayoutManager(requireContext(), category)
        binding.list.adapter = iconAdapter
        binding.list.addItemDecoration(
            GridSpaceDecoration(
                category,
                DensityUtils3.dpToPx(16f + 20f + 1f),
                DensityUtils3.dpToPx(16f),
                DensityUtils3.dpToPx(24f)
            )
        )

        // The position indexes iconNames, the same list the adapter shows, so it maps to the
        // tapped icon.
        iconAdapter.setOnItemClickListener { _, _, position ->
            viewModel.setCategoryName(iconNames[position])
        }
        iconAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, iconNames stays empty and the grid has no cells.
        arguments?.let {
            it.getString(StringDecoder.decode(""))
            val imageArrayList =
                it.getStringArrayList(StringDecoder.decode(""))
            imageArrayList?.let { iconNames.addAll(it) }
        }
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(
            categoryType: String,
            icons: ArrayList<String>
        ) = CustomCategoryFragment().apply {
            arguments = Bundle().apply {
                // These keys must match the ones onCreate reads, or the fragment gets no icons.
                putString(StringDecoder.decode(""), categoryType)
                putStringArrayList(StringDecoder.decode(""), icons)
            }
        }
    }
}
