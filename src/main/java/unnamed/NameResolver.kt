/*
 * Resolves an index in a qualified-name table into package and class parts by following parent
 * links and reading each short name from the string table. getLocalizedString joins those parts
 * into a slash-and-dot path. hasString reports whether any link on the chain is local. getString
 * reads the string table directly.
 */
package unnamed

import java.util.LinkedList
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.QualifiedNameTable.QualifiedName.Kind

class NameResolver(private val strings: ProtoBuf.StringTable, private val qualifiedNames: ProtoBuf.QualifiedNameTable) : StringProvider {

    /**
     * Both lists come back outermost first because each step prepends. For example, D (parent C) →
     * C (parent b) → b (parent a) → a (parent -1) yields packages [a, b] and classes [C, D].
     */
    private fun parseQualifiedName(index: Int): Triple<List<String>, List<String>, Boolean> {
        val packageNames = LinkedList<String>()
        val classNames = LinkedList<String>()
        var localClass = false

        // Walk up the parent chain until the root (-1)
        var idx = index
        while (idx != -1) {
            val record = qualifiedNames.getQualifiedName(idx)
            val shortName = strings.getString(record.shortName)

            // The !! throws if a record has no kind. LOCAL entries are kept as class names and
            // also set the flag.
            when (record.kind!!) {
                Kind.CLASS -> {
                    classNames.addFirst(shortName)
                }
                Kind.PACKAGE -> {
                    packageNames.addFirst(shortName)
                }
                Kind.LOCAL -> {
                    classNames.addFirst(shortName)
                    localClass = true
                }
            }
            idx = record.parentQualifiedName
        }

        return Triple(packageNames, classNames, localClass)
    }

    override fun getString(index: Int): String {
        return strings.getString(index)
    }

    override fun hasString(index: Int): Boolean {
        // This is true when any record on the chain is LOCAL, not only the starting one.
        val (_, _, local) = parseQualifiedName(index)
        return local
    }

    override fun getLocalizedString(index: Int): String {
        val (packageNames, classNames, _) = parseQualifiedName(index)
        val className = classNames.joinToString(".")
        return when {
            // With the example chain the result is a/b/C.D. With no package records it is just
            // C.D, with no leading slash.
            packageNames.isNotEmpty() -> packageNames.joinToString("/") + "/" + className
            else -> className
        }
    }
}
