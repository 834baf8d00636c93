/*
 * Groups three integer mode codes, 1 to 3, in a named companion object that exposes them through
 * getters and maps each mode to a decoded label.
 */
package unnamed

import com.quavafen.template.StringDecoder

interface Constants {

    companion object ModeTypes {
        private const val ONE = 1
        private const val TWO = 2
        private const val THREE = 3

        val one: Int get() = ONE
        val two: Int get() = TWO
        val three: Int get() = THREE
        val instance: ModeTypes get() = this

        /**
         * Any value other than 1 or 2, including 3 and out-of-range codes, takes the else branch.
         */
        fun describe(mode: Int): String = when (mode) {
            ONE -> StringDecoder.decode("")
            TWO -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
    }
}
