/*
 * Maps string keys to decoded strings through StringDecoder: eight keys are decoded once when the
 * companion initializes, and lookup returns a freshly decoded value for the first key equal to its
 * argument, or a fallback decode otherwise.
 */
package unnamed

import com.quavafen.template.StringDecoder

interface StringConstants {
    companion object StringLookup {
        val keyA = StringDecoder.decode("")
        val keyB = StringDecoder.decode("")
        val keyC = StringDecoder.decode("")
        val keyD = StringDecoder.decode("")
        val keyE = StringDecoder.decode("")
        val keyF = StringDecoder.decode("")
        val keyG = StringDecoder.decode("")
        val keyH = StringDecoder.decode("")
        
        /**
         * The when compares top to bottom, so if two keys decode alike, the earlier branch wins.
         */
        fun lookup(key: String): String {
            return when (key) {
                keyA -> StringDecoder.decode("")
                keyB -> StringDecoder.decode("")
                keyC -> StringDecoder.decode("")
                keyD -> StringDecoder.decode("")
                keyE -> StringDecoder.decode("")
                keyF -> StringDecoder.decode("")
                keyG -> StringDecoder.decode("")
                keyH -> StringDecoder.decode("")
                else -> StringDecoder.decode("")
            }
        }
    }
}
