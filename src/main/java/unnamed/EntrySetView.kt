/*
 * Presents a BackingMap's entries as a mutable set. Iteration, size, emptiness, clearing,
 * membership and removal all go to the backing map, and adding is refused. Bulk removal first
 * invalidates the backing map's cache and then uses the inherited set logic.
 */
package unnamed

internal class EntrySetView<K, V>(private val backing: BackingMap<K, V>) : AbstractEntrySet<K, V>() {
    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
        return backing.entryIterator()
    }

    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean {
        return addEntry(element)
    }

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        throw UnsupportedOperationException()
    }

    /**
     * Both single and bulk adds end in UnsupportedOperationException, so the view only reads and
     * removes.
     */
    fun addEntry(element: MutableMap.MutableEntry<K, V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        backing.clear()
    }

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        return backing.containsAll(elements)
    }

    override val size: Int
        get() = backing.size

    /**
     * The cache is cleared before the inherited bulk removal changes the backing map.
     */
    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.invalidateCache()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.invalidateCache()
        return super.retainAll(elements)
    }

    /**
     * Set membership is decided by the backing map's own entry check.
     */
    override fun matchesEntry(entry: MutableMap.MutableEntry<K, V>): Boolean {
        return backing.containsEntry(entry)
    }

    override fun removeEntry(entry: MutableMap.MutableEntry<K, V>): Boolean {
        return backing.removeEntry(entry)
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }
}
