/*
 * Abstract read-only collection of any objects; subclasses supply every Collection member.
 */
package unnamed

abstract class ObjectCollection : Collection<Any>
