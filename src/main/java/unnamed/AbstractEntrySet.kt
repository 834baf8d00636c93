package unnamed

/**
 * Base class for an entry set of a [Map] that routes [contains] and [remove] to entry-specific checks.
 */
internal abstract class AbstractEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {

    final override operator fun contains(element: E): Boolean = containsEntry(element)

    fun containsEntry(element: E): Boolean = matchesEntry(element)

    final override fun remove(element: E): Boolean = removeEntry(element)

    /**
     * Checks whether the set contains this [element].
     */
    abstract fun matchesEntry(element: Map.Entry<K, V>): Boolean

    /**
     * Removes this [element] from the set of entries.
     */
    abstract fun removeEntry(element: Map.Entry<*, *>): Boolean
}
