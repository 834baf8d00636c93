/*
 * Declares a two-argument function type that lambdas can implement through fun interface
 * conversion.
 */
package unnamed

fun interface BinaryFunction<P1, P2, R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
