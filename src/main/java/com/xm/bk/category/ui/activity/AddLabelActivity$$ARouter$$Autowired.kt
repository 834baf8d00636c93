/*
 * Sets editingLabel and labelType from Intent extras of the same names. A missing editingLabel
 * falls back through the Elvis operator and a missing labelType through getIntExtra's default,
 * both to the field's current value.
 */
package com.xm.bk.category.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.xm.bookkeeping.model.db.entity.LabelEntity

/** Hands AddLabelActivity its route parameters (what ARouter's Autowired processor writes). */
class `AddLabelActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any?) {
        val substitute = `object` as AddLabelActivity
        val intent = substitute.intent
        substitute.editingLabel = intent.getSerializableExtra("editingLabel") as LabelEntity? ?: substitute.editingLabel
        substitute.labelType = intent.getIntExtra("labelType", substitute.labelType)
    }
}
