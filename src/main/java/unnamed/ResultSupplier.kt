package unnamed

interface ResultSupplier<R> : kotlin.oo00oo0o<R> {
    fun invoke(): R
}
