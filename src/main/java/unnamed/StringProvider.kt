/*
 * Looks up strings by integer id, with an existence check and a localized variant.
 */
package unnamed

interface StringProvider {
    fun getString(id: Int): String
    fun hasString(id: Int): Boolean
    fun getLocalizedString(id: Int): String
}
