package com.xm.bk.model.net.bean

import com.quavafen.template.StringDecoder

interface AppConfigBean {

    companion object Settings2 {

        val assetType: String = StringDecoder.decode("")

        val bookType: String = StringDecoder.decode("")

        val firstCategoryType: String = StringDecoder.decode("")

        val childCategoryType: String = StringDecoder.decode("")

        val budgetType: String = StringDecoder.decode("")

        val cycleType: String = StringDecoder.decode("")

        val templateType: String = StringDecoder.decode("")

        val memberOnlyType: String = StringDecoder.decode("")

        val labelType: String = StringDecoder.decode("")

        val billType: String = StringDecoder.decode("")

        val setting11: String = StringDecoder.decode("")

        val setting12: String = StringDecoder.decode("")

        val setting13: String = StringDecoder.decode("")
    }
}
