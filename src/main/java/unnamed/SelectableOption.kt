/*
 * Holds a titled option with an integer type and a mutable checked flag, with value equality over
 * all three fields.
 */
package unnamed

import com.quavafen.template.StringDecoder

class SelectableOption(
    val title: String,
    val type: Int,
    var check: Boolean = false
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectableOption) return false

        if (title != other.title) return false
        if (type != other.type) return false
        if (check != other.check) return false

        return true
    }

    /**
     * Combines the three fields with factor 31: for example, with title hash 5, type 2 and
     * checked, the result is 31*(31*5+2)+1 = 4868.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + type
        result = 31 * result + if (check) 1 else 0
        return result
    }

    override fun toString(): String =
        StringDecoder.decode("") + title +
            StringDecoder.decode("") + type +
            StringDecoder.decode("") + check + ")"

}
