/*
 * Reads categoryType, parentId and selectedId from the fragment's arguments Bundle, each
 * defaulting to its current value.
 */
package com.xm.bk.category.ui.fragment

import com.alibaba.android.arouter.facade.template.ISyringe

/** Hands CategoryFragment its route parameters (what ARouter's Autowired processor writes). */
class `CategoryFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any?) {
        val substitute = `object` as CategoryFragment
        // A fragment created without arguments returns here with all three fields untouched.
        val args = substitute.arguments ?: return
        substitute.categoryType = args.getInt("categoryType", substitute.categoryType)
        substitute.parentId = args.getLong("parentId", substitute.parentId)
        substitute.selectedId = args.getLong("selectedId", substitute.selectedId)
    }
}
