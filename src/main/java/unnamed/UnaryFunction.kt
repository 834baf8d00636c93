package unnamed

/**
 * Represents a generic unary function that accepts one argument.
 */
public interface UnaryFunction<P1, out R> : kotlin.oo00oo0o<R> {
    public operator fun invoke(p1: P1): R
}
