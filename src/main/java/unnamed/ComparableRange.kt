/*
 * A closed range from start to endInclusive over any Comparable type. The interface supplies
 * default membership and emptiness checks. The implementation delegates to those defaults and adds
 * value equality in which all empty ranges are equal.
 */
package unnamed

public interface ComparableRange<T : Comparable<T>> {
    public val start: T

    public val endInclusive: T

    /**
     * Both ends are inclusive, so 1..3 contains 1 and 3.
     */
    public operator fun contains(value: T): Boolean = value >= start && value <= endInclusive

    /**
     * Checks whether the range is empty.
     */
    public fun isEmpty(): Boolean = start > endInclusive
}

open class ComparableRangeImpl<T : Comparable<T>> (override val start: T, override val endInclusive: T) :
    ComparableRange<T> {

    override fun contains(value: T): Boolean {
        return super.contains(value);
    }

    override fun isEmpty(): Boolean {
        return super.isEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (other is ComparableRange<*>) {
            // Empty ranges are equal whatever their bounds, so 5..1 equals 9..2. Other ranges are
            // equal only when both bounds are equal.
            return isEmpty() && (other as ComparableRange<*>).isEmpty() || start == other.start && endInclusive == other.endInclusive
        }

        return false;
    }

    override fun hashCode(): Int {
        if (isEmpty()) {
            // All empty ranges hash to -1, which keeps hashCode consistent with equals.
            return -1
        }
        return 31 * start.hashCode() + endInclusive.hashCode()
    }

    override fun toString(): String {
        return "$start..$endInclusive"
    }
}
