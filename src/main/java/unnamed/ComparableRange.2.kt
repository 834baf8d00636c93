package unnamed

open class ComparableRange<T : Comparable<T>> (override val start: T, override val endInclusive: T) :
    ClosedRange<T> {

    override fun contains(value: T): Boolean {
        return super.contains(value);
    }

    override fun isEmpty(): Boolean {
        return super.isEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (other is ComparableRange<*>) {
            return isEmpty() && (other as ComparableRange<*>).isEmpty() || start == other.start && endInclusive == other.endInclusive
        }

        return false;
    }

    override fun hashCode(): Int {
        if (isEmpty()) {
            return -1
        }
        return 31 * start.hashCode() + endInclusive.hashCode()
    }

    override fun toString(): String {
        return "$start..$endInclusive"
    }
}
