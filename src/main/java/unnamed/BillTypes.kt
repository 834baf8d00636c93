/*
 * Defines three sequential integer bill type constants, 0 through 2.
 */
package unnamed

/**
 * 账单类型常量
 */
interface BillTypes {
    /**
     * Read through the interface name, for example BillTypes.SECOND.
     */
    companion object {
        val FIRST = 0
        val SECOND = 1
        val THIRD = 2
    }
}
