/*
 * Marks a type as a multi-item list entity without adding members.
 */
package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity

interface ExtendedListener : MultiItemEntity
