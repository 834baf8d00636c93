/*
 * Shows the books screen reached through its router path; only inflateBinding does work, while
 * initView and initData leave the layout as inflated.
 */
package com.xm.bk.books.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.xm.bk.books.databinding.FragmentBooksBinding
import com.obraren.tool.base.fragment.AbstractFragment

@Route(path = "/books/booksFragment")
class BooksFragment : AbstractFragment<FragmentBooksBinding>() {
    override fun initView() {

    }

    override fun initData() {

    }


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBooksBinding {
        // Inflates without the container, so the root view gets no layout params from a parent.
        return FragmentBooksBinding.inflate(inflater);
    }
}
