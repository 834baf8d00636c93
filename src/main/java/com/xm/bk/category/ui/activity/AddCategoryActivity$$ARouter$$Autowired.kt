/*
 * Each field is read from the launching Intent under its own name. The value already in the field
 * is kept whenever the extra is absent: the Elvis operator does this for the object and String
 * extras, and the default argument does it for the long and int ones.
 */
package com.xm.bk.category.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.xm.bookkeeping.model.db.entity.CategoryEntity

/** Hands AddCategoryActivity its route parameters (what ARouter's Autowired processor writes). */
class `AddCategoryActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any?) {
        val substitute = `object` as AddCategoryActivity
        val intent = substitute.intent
        substitute.category = intent.getSerializableExtra("category") as CategoryEntity? ?: substitute.category
        substitute.parentCategoryId = intent.getLongExtra("parentCategoryId", substitute.parentCategoryId)
        substitute.parentCategoryName = intent.getStringExtra("parentCategoryName") ?: substitute.parentCategoryName
        substitute.billType = intent.getIntExtra("billType", substitute.billType)
        substitute.parentCategoryNameRaw = intent.getStringExtra("parentCategoryNameRaw") ?: substitute.parentCategoryNameRaw
    }
}
