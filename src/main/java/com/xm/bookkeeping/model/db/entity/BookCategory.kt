/*
 * Room row in table CategoryHideEntity tying a category, and optionally its parent, to a user and
 * book.
 */
package com.xm.bookkeeping.model.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("CategoryHideEntity")
class BookCategory(
	@ColumnInfo(name = "user_id")
	var userId: Int? = null,
	@ColumnInfo(name = "book_id")
	var booksId: Long? = null,
	@ColumnInfo(name = "category_id")
	var categoryId: Long = -1L,
	@ColumnInfo(name = "category_pid", defaultValue = "")
	var categoryParentId: Long? = null
) {
	
	/**
	 * Left at 0 so Room assigns the key on insert.
	 */
	@PrimaryKey(autoGenerate = true)
	var recordId: Int = 0
}
