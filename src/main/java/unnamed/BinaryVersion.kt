/*
 * Holds a version as integers and compares versions part by part: major, minor and patch read -1
 * when absent, numbers past the third form a tail used only in equality and hashing, and ordering
 * checks go major, then minor, then patch.
 */
package unnamed

abstract class BinaryVersion(vararg val numbers: Int) {
    val major: Int = numbers.getOrElse(0) { -1 }
    val minor: Int = numbers.getOrElse(1) { -1 }
    private val patch: Int = numbers.getOrElse(2) { -1 }

    private val tail: List<Int> =
        if (numbers.size > 3) numbers.asList().subList(3, numbers.size).toList() else listOf()

    /**
     * Requires the same runtime subclass, so two subclasses built from equal numbers are not
     * equal.
     */
    override fun equals(other: Any?): Boolean =
        other != null && javaClass == other.javaClass && {
            other as BinaryVersion
            major == other.major && minor == other.minor && patch == other.patch && tail == other.tail
        }()

    override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + tail.hashCode()
        return result
    }

    /**
     * With major 0 the minors must match exactly; otherwise majors must match and ourVersion may
     * have a higher minor, so a 1.2 receiver fits 1.5 but not 1.1 or 2.2.
     */
    protected fun isCompatibleWith(ourVersion: BinaryVersion): Boolean =
        if (major == 0) ourVersion.major == 0 && minor == ourVersion.minor
        else major == ourVersion.major && minor <= ourVersion.minor

    fun isOlderThan(majorVersion: Int, minorVersion: Int, patchVersion: Int): Boolean {
        if (major < majorVersion) return true
        if (major > majorVersion) return false

        if (minor < minorVersion) return true
        if (minor > minorVersion) return false

        return patch <= patchVersion
    }

    fun isNewerThan(majorVersion: Int, minorVersion: Int, patchVersion: Int): Boolean {
        if (major > majorVersion) return true
        if (major < majorVersion) return false

        if (minor > minorVersion) return true
        if (minor < minorVersion) return false

        return patch >= patchVersion
    }

    /**
     * Equal versions pass, because isNewerThan returns true on a matching patch.
     */
    fun isAtLeast(version: BinaryVersion): Boolean = isNewerThan(version.major, version.minor, version.patch)

    override fun toString(): String {
        val list = arrayListOf<Int>()
        for (number in numbers) {
            // Stops at the first -1, so numbers (1, 4, -1, 2) print as 1.4.
            if (number == -1) break
            list.add(number)
        }
        return if (list.isEmpty()) "unknown" else list.joinToString(".")
    }
}
