/*
 * Adds a mutable enabled flag, true by default, to TreeNode subclasses.
 */
package unnamed

abstract class FlaggedBase : TreeNode() {
    var enabled = true
}
