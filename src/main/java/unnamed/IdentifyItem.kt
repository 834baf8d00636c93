package unnamed

/**
 * One row of the import review list: a date header (type 1) or a parsed bill (type 2) that the
 * user can select for import; [hasGrayLine] draws the divider above every bill but a day's first.
 */
class IdentifyItem(
    val type: Int,
    val timeMillis: Long,
    val billItem: BillItem2? = null,
    var selected: Boolean = false,
    val hasGrayLine: Boolean = false
)
