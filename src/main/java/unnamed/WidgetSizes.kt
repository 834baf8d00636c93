/*
 * A companion object exposes three widget size codes (middle 1, large 2, small 3) through named
 * getters and purpose-named accessors, and maps a code to a label via StringDecoder.
 */
package unnamed

import com.quavafen.template.StringDecoder

interface WidgetSizes {

    companion object SizeConstants {
        private const val MIDDLE = 1
        private const val LARGE = 2
        private const val SMALL = 3

        val instance: SizeConstants
            get() = this

        val large: Int
            get() = LARGE

        val small: Int
            get() = SMALL

        val middle: Int
            get() = MIDDLE

        /**
         * Fund and default map to middle, credit and transfer map to large, and finance and
         * balance check map to small.
         */
        fun fundType() = MIDDLE

        fun creditType() = LARGE

        fun financeType() = SMALL

        val defaultType: Int
            get() = MIDDLE

        fun getBalanceCheckedType() = SMALL

        fun transferAssetType() = LARGE

        fun getLabel(i: Int) = nameOf(i)

        /**
         * WidgetPinHelper uses the same codes: 2 is large, 3 is small, and 1 falls through to its
         * middle default. Any other int reaches the last branch, so every code yields a string.
         */
        fun nameOf(i: Int): String {
            return if (i == MIDDLE) {
                StringDecoder.decode("")
            } else if (i == LARGE) {
                StringDecoder.decode("")
            } else if (i == SMALL) {
                StringDecoder.decode("")
            } else {
                StringDecoder.decode("")
            }
        }
    }

}
