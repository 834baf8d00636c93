/*
 * Represents a member signature as a name plus a descriptor, in two forms that differ only in how
 * describe joins them. toString is final and always returns describe. Equality and hashing use
 * both fields but are per class, so a NameDescSignature never equals a ColonSignature with the
 * same name and desc.
 */
package unnamed

sealed class Signature {
    abstract fun describe(): String

    abstract val name: String
    abstract val desc: String

    final override fun toString(): String = describe()

    class NameDescSignature(override val name: String, override val desc: String) : Signature() {

        // Joins the parts directly: name "foo" and desc "(I)V" give "foo(I)V".
        override fun describe(): String {
            return "$name$desc"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NameDescSignature) return false

            if (name != other.name) return false
            if (desc != other.desc) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + desc.hashCode()
            return result
        }
    }

    class ColonSignature(override val name: String, override val desc: String) : Signature() {
        override fun describe(): String {
            // Joins with a colon: name "foo" and desc "(I)V" give "foo:(I)V".
            return "$name:$desc"
        }
        
        val descriptor get() = desc
        val memberName get() = name

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ColonSignature) return false

            if (name != other.name) return false
            if (desc != other.desc) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + desc.hashCode()
            return result
        }

    }
}
