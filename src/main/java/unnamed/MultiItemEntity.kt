/*
 * Gives each implementing item an integer type value.
 */
package unnamed

/**
 * MultiItemEntity.
 */
interface MultiItemEntity {
    val itemType: Int
}
