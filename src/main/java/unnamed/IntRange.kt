/*
 * Represents a closed Int range with step 1, whose start and endInclusive read the progression's
 * first and last.
 */
package unnamed

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), ClosedRange<Int> {

    override operator fun contains(value: Int): Boolean = containsInt(value)

    /**
     * Checks if the specified [value] belongs to this range.
     */
    fun containsInt(value: Int): Boolean = first <= value && value <= last

    override fun isEmpty(): Boolean = first > last

    /**
     * Any two empty ranges are equal whatever their bounds, so 5..1 equals EMPTY.
     */
    override fun equals(other: Any?): Boolean =
        other is IntRange && (this.isEmpty() && other.isEmpty() ||
                this.start == other.start && this.endInclusive == other.endInclusive)

    /**
     * Empty ranges share -1 to agree with equals; 1..3 hashes to 31*1+3 = 34.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * start + endInclusive

    override fun toString(): String = "$start..$endInclusive"

    companion object {
        /** An empty range of values of type Int. */
        val EMPTY = IntRange(1, 0)
    }

    override val start: Int
        get() = first

    override val endInclusive: Int
        get() = last
}
