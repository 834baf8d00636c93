/*
 * Base for tree nodes whose child list is mutable and may be null.
 */
package unnamed

abstract class TreeNode {
    abstract fun getChildNodes(): MutableList<TreeNode>?
}
