/*
 * Integer range helpers: descending progressions, a random pick from a range, half-open ranges,
 * clamping and re-stepping, plus two-argument min and max for Int and Long.
 */
package unnamed

import kotlin.random.Random
import kotlin.random.nextInt

public infix fun Int.downTo(to: Int): IntProgression {
    return IntProgression.fromClosedRange(this, to, -1)
}

@SinceKotlin("1.3")
public fun IntRange.random(random: Random): Int {
    try {
        return random.nextInt(this)
    } catch (e: IllegalArgumentException) {
        // An empty range makes nextInt throw IllegalArgumentException, which is rethrown as
        // NoSuchElementException.
        throw NoSuchElementException(e.message)
    }
}

public inline infix fun Int.until(to: Int): IntRange {
    // When to is Int.MIN_VALUE, to - 1 would wrap to Int.MAX_VALUE, so an empty range is returned
    // instead. For example, 5 until 8 gives 5..7.
    if (to <= Int.MIN_VALUE) return IntRange.EMPTY
    return this .rangeTo(to - 1)
}

public inline fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

infix fun IntProgression.step(step: Int): IntProgression {
    checkStepIsPositive(step > 0, step)
    // Keeps the receiver's direction: (10 downTo 1) step 3 gets step -3 and yields 10, 7, 4, 1.
    return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}

/**
 * 两个数中较小值
 */
fun minLong(a: Long, b: Long): Long {
    // On equal inputs a is returned.
    return if (a > b) b else a
}

/**
 * 两数中较小的值
 */
fun minInt(a: Int, b: Int): Int {
    return if (a > b) b else a
}


/**
 * 两数中较大值
 */
fun maxInt(a: Int, b: Int): Int {
    return if (a < b) b else a
}

/**
 * 两个数中较大值
 */
fun maxLong(a: Long, b: Long): Long {
    return if (a < b) b else a
}
