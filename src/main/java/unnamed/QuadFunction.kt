package unnamed

/**
 * A function that takes four arguments.
 *
 * @param P1 type of the first argument
 * @param P2 type of the second argument
 * @param P3 type of the third argument
 * @param P4 type of the fourth argument
 * @param R type of the result
 */
public interface QuadFunction<in P1, in P2, in P3, in P4, out R> : Function<R> {
    /** Invokes the function with the specified arguments. */
    public operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
