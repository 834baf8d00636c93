/*
 * Merges collections in insertion order without duplicates, and gathers member scopes while
 * dropping nulls and MemberScope.Empty.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.SmartList

object ScopeCollections {

    // Adds collection to collection1; a LinkedHashSet collection1 is changed in place.
    @JvmStatic
    fun <T> union(collection1: Collection<T>?, collection: Collection<T>): Collection<T>? {
        // For example, union(x, empty) returns x, even when x is null, and union(null, [a])
        // returns [a] itself. union(listOf(a), [a, b]) copies into a new LinkedHashSet and returns
        // [a, b].
        return if (collection.isEmpty()) collection1
        else if (collection1 == null) collection
        else if (collection1 is LinkedHashSet<*>) {
            (collection1 as LinkedHashSet<T>).addAll(collection)
            collection1
        } else {
            val newCollection = LinkedHashSet(collection1)
            newCollection.addAll(collection)
            newCollection
        }
    }


    @JvmStatic
    fun collectScopes(scopes: Iterable<MemberScope?>): SmartList<MemberScope> {
        val result: SmartList<MemberScope> = SmartList()
        for (scope in scopes) {
            // Kept scopes stay in input order; an input of only nulls and Empty gives an empty
            // SmartList.
            if (scope != null && scope !is MemberScope.Empty) {
                result.add(scope)
            }
        }
        return result
    }
}
