package unnamed

/**
 * Load-more helper whose only member is a stub that throws [NullPointerException].
 */
open class LoadMoreHelper {

    fun setPreLoadNumber(preLoadNumber: Int) {
        throw NullPointerException()
    }
}
