/*
 * Holds a set of string constants on the companion of an interface, so callers read them as
 * AppConfigBean.assetType and the like without any instance. Each value is produced by
 * StringDecoder.decode.
 */
package com.xm.bk.model.net.bean

import com.quavafen.template.StringDecoder

interface AppConfigBean {

    /**
     * As the companion of an interface, all of these vals are initialised together the first time
     * any one of them is read.
     */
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

        val autoSyncScene: String = StringDecoder.decode("")

        val calendarScene: String = StringDecoder.decode("")

        val memberBannerScene: String = StringDecoder.decode("")
    }
}
