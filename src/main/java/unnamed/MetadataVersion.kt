/*
 * Holds a list of version numbers that is compared with LATEST, 1.0.7, through the inherited
 * isAtLeast.
 */
package unnamed

import java.io.DataInputStream
import java.io.InputStream

class MetadataVersion(vararg numbers: Int) : BinaryVersion(*numbers) {

    fun isAtLeastLatest(): Boolean = isAtLeast(LATEST)

    companion object {
        @JvmField
        val LATEST = MetadataVersion(1, 0, 7)

        init {
            // Built once with no version numbers; the instance is not kept.
            MetadataVersion()
        }

        // Reads an int count and then that many big-endian ints; a count of zero or less gives no
        // numbers, and a short stream throws EOFException.
        fun read(stream: InputStream): MetadataVersion {
            val data = DataInputStream(stream)
            val size = data.readInt()
            val version = (1..size).map { data.readInt() }

            return MetadataVersion(*version.toIntArray())
        }
    }
}
