package unnamed

public interface ComparableRange<T : Comparable<T>> {
    public val start: T

    public val endInclusive: T

    public operator fun contains(value: T): Boolean = value >= start && value <= endInclusive

    /**
     * Checks whether the range is empty.
     */
    public fun isEmpty(): Boolean = start > endInclusive
}
