/*
 * Joins strings into one byte array with one byte per character.
 */
package unnamed

object ByteStrings {


    @JvmStatic
    fun concatToBytes(strings: Array<String>): ByteArray {
        var length = 0
        for (s in strings) length += s.length
        val result = ByteArray(length)
        var i = 0
        for (s in strings)
            for (element in s)
                // Keeps only the low 8 bits of each char code.
                result[i++] = element.code.toByte()
        return result
    }

}
