package unnamed

/**
 * Provides an optional TreeNode item.
 */
interface ItemProvider {
    /**
     * Returns the item, or null.
     */
    fun getItem(): TreeNode?
}
