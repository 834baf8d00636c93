/*
 * An empty Kotlin object: a single instance carrying no members or state.
 */
package unnamed

object SingletonHolder
