package com.xm.bk.model.net.bean

import com.quavafen.template.StringDecoder

interface AppConfigBean {

    companion object Settings2 {

        val setting1: String = StringDecoder.decode("")

        val setting2: String = StringDecoder.decode("")

        val setting3: String = StringDecoder.decode("")

        val setting4: String = StringDecoder.decode("")

        val setting5: String = StringDecoder.decode("")

        val setting6: String = StringDecoder.decode("")

        val setting7: String = StringDecoder.decode("")

        val setting8: String = StringDecoder.decode("")

        val setting9: String = StringDecoder.decode("")

        val setting10: String = StringDecoder.decode("")

        val setting11: String = StringDecoder.decode("")

        val setting12: String = StringDecoder.decode("")

        val setting13: String = StringDecoder.decode("")
    }
}
