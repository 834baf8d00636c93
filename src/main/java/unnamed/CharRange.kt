package unnamed

internal class CharRange(start: Char, endInclusive: Char) : SteppedCharRange(start, endInclusive, 1), ComparableRange<Char> {

    override val start: Char
        get() = first

    override val endInclusive: Char
        get() = last

    override fun contains(value: Char): Boolean = first <= value && value <= last

    fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean {
        return other is CharRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        // Example: 'a'..'b' hashes to 31 * 97 + 98 = 3105.
        return if (isEmpty()) -1 else (31 * first.code + last.code)
    }

    override fun toString(): String = "$first..$last"

    companion object {
        internal val EMPTY = CharRange('\u0001', '\u0000')
    }
}
