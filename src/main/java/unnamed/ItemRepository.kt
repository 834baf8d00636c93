/*
 * Returns BillItem2 entries for a given search term.
 */
package unnamed

interface ItemRepository {
    fun getItems(searchTerm: String): List<BillItem2>
}
