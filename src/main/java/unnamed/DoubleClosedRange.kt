/*
 * Closed range of doubles with both bounds inclusive, in which every empty range is equal to every
 * other empty range.
 */
package unnamed

private class DoubleClosedRange(
    override val start: Double,
    override val endInclusive: Double
) : ClosedRange<Double> {

    override operator fun contains(value: Double): Boolean = value >= start && value <= endInclusive

    /**
     * Written as a negation so that a NaN bound makes the range empty.
     */
    override fun isEmpty(): Boolean = !(start <= endInclusive)

    override fun equals(other: Any?): Boolean {
        return other is DoubleClosedRange && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int {
        // All empty ranges share the hash -1, which keeps hashCode consistent with equals.
        return if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()
    }

    override fun toString(): String = "$start..$endInclusive"
}
