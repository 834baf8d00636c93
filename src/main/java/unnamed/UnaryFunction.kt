package unnamed

/**
 * Represents a generic unary function that accepts one argument.
 */
public fun interface UnaryFunction<P1, out R> : kotlin.Function<R> {
    public operator fun invoke(p1: P1): R
}
