package unnamed

class CurrentVersion(versionArray: IntArray, private val strict: Boolean) :
    BinaryVersion(*versionArray) {

    constructor(vararg numbers: Int) : this(numbers, false)

    fun isCompatible(): Boolean {
        if (major == 1 && minor == 0) {
            return false
        }
        return if (strict) {
            isCompatibleWith(CURRENT);
        } else {
            (major == CURRENT.major) && (minor <= (CURRENT.minor + 1))
        }
    }

    companion object {
        @JvmField
        val CURRENT = CurrentVersion(1, 5, 1)

        init {
            // an empty version is built while the class loads and is not kept
            CurrentVersion()
        }
    }
}
