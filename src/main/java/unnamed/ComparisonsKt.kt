/*
 * Top-level comparison helpers that pass their arguments straight to ComparisonsCommon and
 * ComparisonsMinMax.
 */
package unnamed

fun <T> naturalOrder(): Comparator<T> where T : Comparable<T> {
    return ComparisonsCommon.naturalOrder()
}

@SinceKotlin("1.1")
fun <T : Comparable<T>> maxOf(a: T, b: T): T {
    return ComparisonsMinMax.maxOf(a, b)
}

fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int {
    return ComparisonsCommon.compareValues(a, b)
}
