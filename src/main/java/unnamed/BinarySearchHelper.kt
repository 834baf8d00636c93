/*
 * Abstract base that leaves comparing the list element at an index to subclasses.
 */
package unnamed

abstract class BinarySearchHelper<T> {

    abstract fun compareAt(list: List<T>, index: Int): Int

    fun lookup(key: Int): Int {
        throw NullPointerException()
    }
}
