/*
 * Iterates characters through their integer codes, with hasNext tracking whether the final code
 * has been emitted.
 */
package unnamed

import java.util.NoSuchElementException

// Walks from first towards last by step; stops after last has been returned.
class CharRangeIterator(first: Char, last: Char, private val step: Int) : CharIterator() {
    private val last = last.code
    /**
     * An empty range, such as 'c' to 'a' with step 1, starts with hasNext false.
     */
    private var hasNext: Boolean = if (step > 0) first.compareTo(last) <= 0 else first.compareTo(last) >= 0
    private var next = if (hasNext) first.code else this.last

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        // Example: 'a' to 'e' with step 2 yields 'a', 'c', then 'e'.
        val value = next
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
