/*
 * Single-method functional interface, so a no-argument lambda returning R can implement it.
 */
package unnamed

fun interface ResultSupplier<R> : kotlin.Function<R> {
    operator fun invoke(): R
}
