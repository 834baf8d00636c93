/*
 * Copies manageType and sourceId from the arguments Bundle into CategoryManageFragment, each
 * defaulting to its current value. Without arguments, nothing changes.
 */
package com.xm.bk.category.ui.fragment

import com.alibaba.android.arouter.facade.template.ISyringe

/** Hands CategoryManageFragment its route parameters (what ARouter's Autowired processor writes). */
class `CategoryManageFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any?) {
        val substitute = `object` as CategoryManageFragment
        val args = substitute.arguments ?: return
        substitute.manageType = args.getInt("manageType", substitute.manageType)
        substitute.sourceId = args.getLong("sourceId", substitute.sourceId)
    }
}
