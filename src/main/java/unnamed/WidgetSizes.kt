package unnamed

import com.quavafen.template.StringDecoder

interface WidgetSizes {

    companion object SizeConstants {
        private const val MIDDLE = 1
        private const val LARGE = 2
        private const val SMALL = 3

        val large: Int
            get() = LARGE

        val small: Int
            get() = SMALL

        val middle: Int
            get() = MIDDLE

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
