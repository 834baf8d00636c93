/*
 * Reads and writes bill rows in a Room database: it returns plain bill entities, enriched detail
 * rows, counts and sums, and it inserts, updates and deletes bills. Most detail queries share one
 * join. Each bill is joined to its book, its category and parent category, its own asset, its
 * transfer-in and transfer-out assets, and its label, so one BillDetailBean row carries all the
 * names and icons a list shows. Methods returning Flow re-run their query whenever a table they
 * read changes. Methods returning plain values run once and block the calling thread.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.xm.bk.model.db.bean.BillDetailBean
import com.xm.bk.model.db.bean.CategoryAmountSum
import com.xm.bookkeeping.model.db.entity.Bill2

import java.math.BigDecimal

import kotlinx.coroutines.flow.Flow

/**
 * Room generates the implementation of this interface. Every query below filters only on the
 * columns its WHERE clause names; several have no user_id or book_id condition.
 */
@Dao
interface BillDao {


    /**
     * Every join is a LEFT JOIN, so a bill is still returned when its category, asset, label or
     * book row is missing; those columns then come back null. Asset and book joins also match on
     * user_id, but category and label joins do not. The aliases a2 and a3 are the same asset table
     * joined again for transfer_in and transfer_out. Rows are sorted newest bill_date first, and
     * ctime breaks ties.
     */
    @Query("SELECT b.poundage,b.transfer_in,b.transfer_out , a2.name as transfer_in_asset_name ,a2.asset_type as transfer_in_asset_type ,a2.amount as transfer_in_asset_amount, a2.card_limit as transfer_in_card_limit, a2.icon as transfer_in_asset_icon,a3.name as transfer_out_asset_name ,a3.asset_type as transfer_out_asset_type ,a3.amount as transfer_out_asset_amount, a3.card_limit as transfer_out_card_limit, a3.icon as transfer_out_asset_icon,b.label_id, l.name as label_name, l.font_color as label_font_color , l.label_bg as label_bg_color, b.id, b.user_id,b.book_id,b.client_bill_id,b.server_bill_id,b.ctime as ctime , b.period_id,b.import_id,b.category_id,b.category_type,b.asset_id,b.bill_date,b.amount,b.`desc`,b.category_pid,c.level_first,c.is_default,c.name AS category_name,c.icon_bg as category_icon_bg,c.icon AS category_icon,c.sort AS category_sort,cc.name AS category_pname,cc.icon AS category_picon,cc.icon_bg as category_picon_bg,a.name AS asset_name,a.asset_type,a.amount AS asset_amount,a.card_limit,a.icon AS asset_icon,a.sort AS asset_sort,d.name as book_name FROM BillEntity AS b LEFT JOIN BooksEntity as d ON  b.book_id = d.book_id and b.user_id = d.user_id    LEFT JOIN CategoryEntity AS c ON b.category_id = c.category_id  LEFT JOIN CategoryEntity AS cc ON b.category_pid = cc.category_id     LEFT JOIN AssetEntity AS a ON  b.asset_id = a.asset_id  and b.user_id = a.user_id LEFT JOIN AssetEntity AS a2 ON b.transfer_in = a2.asset_id and b.user_id = a2.user_id LEFT JOIN AssetEntity AS a3 ON b.transfer_out = a3.asset_id and b.user_id = a3.user_id LEFT JOIN LabelEntity AS l ON l.label_id = b.label_id " +
            "WHERE b.user_id = :localUserId AND b.book_id = :bookId AND bill_date BETWEEN :startTime AND :endTime AND b.category_type IN (:categoryTypeList) order by b.bill_date desc,b.ctime desc")
    /**
     * BETWEEN includes both ends, so a bill dated exactly startTime or endTime is returned. The IN
     * list keeps only the given category types; with an empty list SQLite's IN () matches nothing,
     * so the result is empty.
     */
    fun listBillDetails(localUserId: Int, bookId: Long, startTime: Long, endTime: Long, categoryTypeList: List<Int>): List<BillDetailBean>

    /**
     * The SQL text is the same as listBillDetails; only the return type differs.
     */
    @Query("SELECT b.poundage,b.transfer_in,b.transfer_out , a2.name as transfer_in_asset_name ,a2.asset_type as transfer_in_asset_type ,a2.amount as transfer_in_asset_amount, a2.card_limit as transfer_in_card_limit, a2.icon as transfer_in_asset_icon,a3.name as transfer_out_asset_name ,a3.asset_type as transfer_out_asset_type ,a3.amount as transfer_out_asset_amount, a3.card_limit as transfer_out_card_limit, a3.icon as transfer_out_asset_icon,b.label_id, l.name as label_name, l.font_color as label_font_color , l.label_bg as label_bg_color, b.id, b.user_id,b.book_id,b.client_bill_id,b.server_bill_id,b.ctime as ctime , b.period_id,b.import_id,b.category_id,b.category_type,b.asset_id,b.bill_date,b.amount,b.`desc`,b.category_pid,c.level_first,c.is_default,c.name AS category_name,c.icon_bg as category_icon_bg,c.icon AS category_icon,c.sort AS category_sort,cc.name AS category_pname,cc.icon AS category_picon,cc.icon_bg as category_picon_bg,a.name AS asset_name,a.asset_type,a.amount AS asset_amount,a.card_limit,a.icon AS asset_icon,a.sort AS asset_sort,d.name as book_name FROM BillEntity AS b LEFT JOIN BooksEntity as d ON  b.book_id = d.book_id and b.user_id = d.user_id    LEFT JOIN CategoryEntity AS c ON b.category_id = c.category_id  LEFT JOIN CategoryEntity AS cc ON b.category_pid = cc.category_id     LEFT JOIN AssetEntity AS a ON  b.asset_id = a.asset_id  and b.user_id = a.user_id LEFT JOIN AssetEntity AS a2 ON b.transfer_in = a2.asset_id and b.user_id = a2.user_id LEFT JOIN AssetEntity AS a3 ON b.transfer_out = a3.asset_id and b.user_id = a3.user_id LEFT JOIN LabelEntity AS l ON l.label_id = b.label_id " +
            "WHERE b.user_id = :localUserId AND b.book_id = :bookId AND bill_date BETWEEN :startTime AND :endTime AND b.category_type IN (:categoryTypeList) order by b.bill_date desc,b.ctime desc")
    /**
     * Because the result is a Flow, it emits again after any write to a joined table, not only to
     * BillEntity. An edit to a category name or an asset icon therefore also refreshes this list.
     */
    fun observeBillDetails(localUserId: Int, bookId: Long, startTime: Long, endTime: Long, categoryTypeList: List<Int>): Flow<List<BillDetailBean>>

    /**
     * A bill matches if its amount equals amount exactly, or if keyword matches its description,
     * its category name or its parent category name under SQL LIKE. The ImportEntity join adds no
     * selected columns. The subquery keeps only bills whose book_id still exists in BooksEntity.
     */
    @Query("SELECT b.poundage,b.transfer_in,b.transfer_out , a2.name as transfer_in_asset_name ,a2.asset_type as transfer_in_asset_type ,a2.amount as transfer_in_asset_amount, a2.card_limit as transfer_in_card_limit, a2.icon as transfer_in_asset_icon,a3.name as transfer_out_asset_name ,a3.asset_type as transfer_out_asset_type ,a3.amount as transfer_out_asset_amount, a3.card_limit as transfer_out_card_limit, a3.icon as transfer_out_asset_icon,b.label_id, l.name as label_name, l.font_color as label_font_color , l.label_bg as label_bg_color, b.id, b.user_id,b.book_id,b.client_bill_id,b.server_bill_id, b.ctime as ctime , b.period_id,b.import_id,b.category_id,b.category_type,b.asset_id,b.bill_date,b.amount,b.`desc`,b.category_pid,c.level_first,c.is_default,c.name AS category_name,c.icon_bg as category_icon_bg,c.icon AS category_icon,c.sort AS category_sort,cc.name AS category_pname,cc.icon AS category_picon,cc.icon_bg as category_picon_bg,a.name AS asset_name,a.asset_type,a.amount AS asset_amount,a.card_limit,a.icon AS asset_icon,a.sort AS asset_sort,d.name as book_name FROM BillEntity AS b LEFT JOIN BooksEntity as d ON  b.book_id = d.book_id and b.user_id = d.user_id    LEFT JOIN CategoryEntity AS c ON b.category_id = c.category_id  LEFT JOIN CategoryEntity AS cc ON b.category_pid = cc.category_id     LEFT JOIN AssetEntity AS a ON  b.asset_id = a.asset_id  and b.user_id = a.user_id LEFT JOIN AssetEntity AS a2 ON b.transfer_in = a2.asset_id and b.user_id = a2.user_id LEFT JOIN AssetEntity AS a3 ON b.transfer_out = a3.asset_id and b.user_id = a3.user_id LEFT JOIN LabelEntity AS l ON l.label_id = b.label_id " +
            "LEFT JOIN ImportEntity AS im ON im.id = b.import_id WHERE b.book_id = :bookId and b.book_id in (select book_id from BooksEntity) and (b.amount = :amount or b.`desc` like :keyword or c.name like :keyword or cc.name like :keyword) order by b.bill_date desc,b.ctime desc")
    /**
     * keyword goes to LIKE as given, so the caller must add wildcards for a substring search. For
     * example, "%taxi%" matches the description "airport taxi", while "taxi" alone matches only a
     * whole value equal to it, ignoring ASCII case. The search is not limited by user.
     */
    fun searchBillDetails(amount: BigDecimal, keyword: String, bookId: Long): Flow<List<BillDetailBean>>

    /**
     * This query has the same projection and joins but looks a bill up only by client_bill_id,
     * with no user or book condition.
     */
    @Query("SELECT b.poundage,b.transfer_in,b.transfer_out , a2.name as transfer_in_asset_name ,a2.asset_type as transfer_in_asset_type ,a2.amount as transfer_in_asset_amount, a2.card_limit as transfer_in_card_limit, a2.icon as transfer_in_asset_icon,a3.name as transfer_out_asset_name ,a3.asset_type as transfer_out_asset_type ,a3.amount as transfer_out_asset_amount, a3.card_limit as transfer_out_card_limit, a3.icon as transfer_out_asset_icon,b.label_id, l.name as label_name, l.font_color as label_font_color , l.label_bg as label_bg_color, b.id, b.user_id,b.book_id,b.client_bill_id,b.server_bill_id, b.ctime as ctime , b.period_id,b.import_id,b.category_id,b.category_type,b.asset_id,b.bill_date,b.amount,b.`desc`,b.category_pid,c.level_first,c.is_default,c.name AS category_name,c.icon_bg as category_icon_bg,c.icon AS category_icon,c.sort AS category_sort,cc.name AS category_pname,cc.icon AS category_picon,cc.icon_bg as category_picon_bg,a.name AS asset_name,a.asset_type,a.amount AS asset_amount,a.card_limit,a.icon AS asset_icon,a.sort AS asset_sort,d.name as book_name FROM BillEntity AS b LEFT JOIN BooksEntity as d ON  b.book_id = d.book_id and b.user_id = d.user_id    LEFT JOIN CategoryEntity AS c ON b.category_id = c.category_id  LEFT JOIN CategoryEntity AS cc ON b.category_pid = cc.category_id     LEFT JOIN AssetEntity AS a ON  b.asset_id = a.asset_id  and b.user_id = a.user_id LEFT JOIN AssetEntity AS a2 ON b.transfer_in = a2.asset_id and b.user_id = a2.user_id LEFT JOIN AssetEntity AS a3 ON b.transfer_out = a3.asset_id and b.user_id = a3.user_id LEFT JOIN LabelEntity AS l ON l.label_id = b.label_id WHERE b.client_bill_id = :clientBillId")
    /**
     * The return type is non-null, so callers expect a bill with this client id to exist.
     */
    fun findBillDetailByClientId(clientBillId: String): BillDetailBean

    /**
     * Selects the bills with the given period_id across all users and books, newest first.
     */
    @Query("SELECT b.poundage,b.transfer_in,b.transfer_out , a2.name as transfer_in_asset_name ,a2.asset_type as transfer_in_asset_type ,a2.amount as transfer_in_asset_amount, a2.card_limit as transfer_in_card_limit, a2.icon as transfer_in_asset_icon,a3.name as transfer_out_asset_name ,a3.asset_type as transfer_out_asset_type ,a3.amount as transfer_out_asset_amount, a3.card_limit as transfer_out_card_limit, a3.icon as transfer_out_asset_icon,b.label_id, l.name as label_name, l.font_color as label_font_color , l.label_bg as label_bg_color, b.id, b.user_id,b.book_id,b.client_bill_id,b.server_bill_id,b.ctime as ctime , b.period_id,b.import_id,b.category_id,b.category_type,b.asset_id,b.bill_date,b.amount,b.`desc`,b.category_pid,c.level_first,c.is_default,c.name AS category_name,c.icon_bg as category_icon_bg,c.icon AS category_icon,c.sort AS category_sort,cc.name AS category_pname,cc.icon AS category_picon,cc.icon_bg as category_picon_bg,a.name AS asset_name,a.asset_type,a.amount AS asset_amount,a.card_limit,a.icon AS asset_icon,a.sort AS asset_sort,d.name as book_name FROM BillEntity AS b LEFT JOIN BooksEntity as d ON  b.book_id = d.book_id and b.user_id = d.user_id    LEFT JOIN CategoryEntity AS c ON b.category_id = c.category_id  LEFT JOIN CategoryEntity AS cc ON b.category_pid = cc.category_id     LEFT JOIN AssetEntity AS a ON  b.asset_id = a.asset_id  and b.user_id = a.user_id LEFT JOIN AssetEntity AS a2 ON b.transfer_in = a2.asset_id and b.user_id = a2.user_id LEFT JOIN AssetEntity AS a3 ON b.transfer_out = a3.asset_id and b.user_id = a3.user_id LEFT JOIN LabelEntity AS l ON l.label_id = b.label_id WHERE b.period_id = :periodId  order by b.bill_date desc,b.ctime desc")
    /**
     * The Flow re-emits when bills of the period are added, edited or removed, or when a joined
     * table changes.
     */
    fun observeBillDetailsByPeriod(periodId: Long): Flow<List<BillDetailBean>>

    /**
     * A bill matches if the asset is its own asset, its transfer target or its transfer source.
     * The OR sits in one WHERE clause, so each bill appears at most once, even when the asset
     * fills more than one of these roles.
     */
    @Query("SELECT b.poundage,b.transfer_in,b.transfer_out , a2.name as transfer_in_asset_name ,a2.asset_type as transfer_in_asset_type ,a2.amount as transfer_in_asset_amount, a2.card_limit as transfer_in_card_limit, a2.icon as transfer_in_asset_icon,a3.name as transfer_out_asset_name ,a3.asset_type as transfer_out_asset_type ,a3.amount as transfer_out_asset_amount, a3.card_limit as transfer_out_card_limit, a3.icon as transfer_out_asset_icon,b.label_id, l.name as label_name, l.font_color as label_font_color , l.label_bg as label_bg_color, b.id, b.user_id,b.book_id,b.client_bill_id,b.server_bill_id,b.ctime as ctime , b.period_id,b.import_id,b.category_id,b.category_type,b.asset_id,b.bill_date,b.amount,b.`desc`,b.category_pid,c.level_first,c.is_default,c.name AS category_name,c.icon_bg as category_icon_bg,c.icon AS category_icon,c.sort AS category_sort,cc.name AS category_pname,cc.icon AS category_picon,cc.icon_bg as category_picon_bg,a.name AS asset_name,a.asset_type,a.amount AS asset_amount,a.card_limit,a.icon AS asset_icon,a.sort AS asset_sort,d.name as book_name FROM BillEntity AS b LEFT JOIN BooksEntity as d ON  b.book_id = d.book_id and b.user_id = d.user_id    LEFT JOIN CategoryEntity AS c ON b.category_id = c.category_id  LEFT JOIN CategoryEntity AS cc ON b.category_pid = cc.category_id     LEFT JOIN AssetEntity AS a ON  b.asset_id = a.asset_id  and b.user_id = a.user_id LEFT JOIN AssetEntity AS a2 ON b.transfer_in = a2.asset_id and b.user_id = a2.user_id LEFT JOIN AssetEntity AS a3 ON b.transfer_out = a3.asset_id and b.user_id = a3.user_id LEFT JOIN LabelEntity AS l ON l.label_id = b.label_id WHERE (b.asset_id = :assetId or (b.transfer_in = :assetId) or (b.transfer_out = :assetId))  AND b.category_type IN (:categoryTypeList) order by b.bill_date desc,b.ctime desc")
    /**
     * The result is not limited by user or book; only assetId and the category-type list narrow
     * it.
     */
    fun observeBillDetailsByAsset(assetId: Long, categoryTypeList: List<Int>): Flow<List<BillDetailBean>>


    /**
     * Counts bills in one period across all users and books; the result is 0 when none match.
     */
    @Query("select count(*) from BillEntity where period_id = :periodId")
    fun countBillsByPeriod(periodId: Long): Int


    /**
     * Counts the user's bills across all books, and emits a new count after each change to
     * BillEntity.
     */
    @Query("select count(*) from BillEntity where user_id = :localUserId")
    fun observeBillCount(localUserId: Int): Flow<Int>


    /**
     * Matches bills filed directly under the category and bills whose parent is that category.
     * Ordering by asset_id groups bills of the same asset together. Rows past the first 1000 are
     * not returned.
     */
    @Query(
        "select * from BillEntity where user_id = :localUserId and book_id = :bookId and (category_pid = :categoryId " +
        " or category_id = :categoryId ) " +
        " order by asset_id limit 1000 "
    )
    /**
     * Returns raw Bill2 entities with no joined names, for callers that rewrite or move bills.
     */
    fun listBillsByCategoryOrPid(localUserId: Int, bookId: Long, categoryId: Long): List<Bill2>



    /**
     * Scoped to one user and one book, so bills with the same category ids in other books are
     * kept.
     */
    @Query(
        "delete from BillEntity" +
        " where (category_id = :categoryId or category_pid = :categoryId) and user_id = :localUserId and book_id = :bookId"
    )
    /**
     * The delete removes both the category's own bills and the bills whose parent is that
     * category.
     */
    fun deleteBillsByCategory(categoryId: Long, localUserId: Int, bookId: Long)


    /**
     * REPLACE deletes any existing row that clashes on the primary key or a unique index, then
     * inserts the new one. Re-inserting a bill therefore overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBills(vararg bills: Bill2)


    /**
     * Rows are matched by primary key. A bill whose key is not in the table changes nothing and is
     * not inserted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateBills(vararg bills: Bill2)

    /**
     * Removes every row with this client_bill_id, whatever its user or book.
     */
    @Query("delete from BillEntity where client_bill_id = :clientBillId")
    fun deleteByClientBillId(clientBillId: String)



    /**
     * A row with a non-null poundage adds its poundage instead of its amount. For example, amount
     * 100 with poundage 2 adds 2, and amount 50 with null poundage adds 50, so the sum is 52. With
     * no matching rows the sum is zero.
     */
    @Query(
        "select coalesce(sum( (case when poundage is null then amount  else poundage end ) ), 0) from BillEntity" +
        " where user_id = :localUserId and book_id = :bookId and bill_date between :startTime and :endTime" +
        " and category_type in (:categoryTypeList)"
    )
    /**
     * coalesce makes the value non-null, so the Flow emits zero rather than null for an empty
     * range. It re-emits after each change to BillEntity.
     */
    fun observeCostSum(
        localUserId: Int,
        bookId: Long,
        startTime: Long,
        endTime: Long,
        categoryTypeList: List<Int>
    ): Flow<BigDecimal>

    /**
     * This is the same sum as observeCostSum, poundage replacing amount where present, but without
     * coalesce.
     */
    @Query(
        "select sum( (case when poundage is null then amount  else poundage end ) ) from BillEntity" +
        " where user_id = :localUserId and book_id = :bookId and bill_date between :startTime and :endTime" +
        " and category_type in (:categoryTypeList)"
    )
    /**
     * The return type is nullable because SQL SUM over no rows gives null, not 0. For example, an
     * empty category-type list returns null.
     */
    fun sumCostByCategoryTypes(
        localUserId: Int,
        bookId: Long,
        startTime: Long,
        endTime: Long,
        categoryTypeList: List<Int>
    ): BigDecimal?


    @Query(
        "select * from BillEntity" +
        " where user_id = :localUserId " +
        " and import_id = :importId " +
        "  limit 1000"
    )
    /**
     * Lists one user's bills from one import across all books, with at most 1000 rows and no
     * ordering.
     */
    fun listBillsByImport(
        localUserId: Int, importId: Long
    ): List<Bill2>


    /**
     * Selects the detail rows of one import, keeping only bills whose book still exists in
     * BooksEntity. There is no user condition. Sorted newest first.
     */
    @Query(
        "SELECT b.poundage,b.transfer_in,b.transfer_out , a2.name as transfer_in_asset_name ,a2.asset_type as transfer_in_asset_type ,a2.amount as transfer_in_asset_amount, a2.card_limit as transfer_in_card_limit, a2.icon as transfer_in_asset_icon,a3.name as transfer_out_asset_name ,a3.asset_type as transfer_out_asset_type ,a3.amount as transfer_out_asset_amount, a3.card_limit as transfer_out_card_limit, a3.icon as transfer_out_asset_icon,b.label_id, l.name as label_name, l.font_color as label_font_color , l.label_bg as label_bg_color, b.id, b.user_id,b.book_id,b.client_bill_id,b.server_bill_id, b.ctime as ctime , b.period_id,b.import_id,b.category_id,b.category_type,b.asset_id,b.bill_date,b.amount,b.`desc`,b.category_pid,c.level_first,c.is_default,c.name AS category_name,c.icon_bg as category_icon_bg,c.icon AS category_icon,c.sort AS category_sort,cc.name AS category_pname,cc.icon AS category_picon,cc.icon_bg as category_picon_bg,a.name AS asset_name,a.asset_type,a.amount AS asset_amount,a.card_limit,a.icon AS asset_icon,a.sort AS asset_sort,d.name as book_name FROM BillEntity AS b LEFT JOIN BooksEntity as d ON  b.book_id = d.book_id and b.user_id = d.user_id    LEFT JOIN CategoryEntity AS c ON b.category_id = c.category_id  LEFT JOIN CategoryEntity AS cc ON b.category_pid = cc.category_id     LEFT JOIN AssetEntity AS a ON  b.asset_id = a.asset_id  and b.user_id = a.user_id LEFT JOIN AssetEntity AS a2 ON b.transfer_in = a2.asset_id and b.user_id = a2.user_id LEFT JOIN AssetEntity AS a3 ON b.transfer_out = a3.asset_id and b.user_id = a3.user_id LEFT JOIN LabelEntity AS l ON l.label_id = b.label_id LEFT JOIN ImportEntity AS im ON im.id = b.import_id WHERE b.import_id = :importId and b.book_id in (select book_id from BooksEntity) order by b.bill_date desc,b.ctime desc"
    )
    /**
     * Emits again when the import's bills or any joined table change.
     */
    fun observeBillDetailsByImport(importId: Long): Flow<List<BillDetailBean>>


    /**
     * Includes all category types. Sorted oldest bill_date first, unlike the detail queries, so a
     * consumer can walk the range in time order.
     */
    @Query(
        "select * from BillEntity" +
        " where user_id = :localUserId and book_id = :bookId" +
        " and  bill_date between :startTime and :endTime order by bill_date asc"
    )
    /**
     * BETWEEN includes both ends of the range.
     */
    fun observeBillsInRange(
        localUserId: Int, bookId: Long, startTime: Long, endTime: Long
    ): Flow<List<Bill2>>

    /**
     * Returns null when no bill has this client id. The lookup ignores user and book.
     */
    @Query("select * from BillEntity where client_bill_id = :clientBillId")
    fun query(clientBillId: String): Bill2?


    @Query(
        "select * from BillEntity where user_id = :userId order by bill_date desc limit 1"
    )
    /**
     * Sorting by bill_date descending and taking one row gives the user's newest bill across all
     * books, or null if the user has none.
     */
    fun findLatestBill(userId: Int): Bill2?

    @Query(
        "select * from BillEntity where user_id = :userId order by bill_date asc limit 1"
    )
    /**
     * Same as findLatestBill but ascending, so it gives the oldest bill; null when the user has no
     * bills.
     */
    fun findEarliestBill(userId: Int): Bill2?

    @Query(
        "select category_id, category_pid,sum(amount) as amount_sum from BillEntity where user_id = :localUserId" +
        " and book_id = :bookId and bill_date between :startTime and :endTime " +
        "and (category_id in (:categoryIds) or category_pid in (:categoryIds)) group by " +
        " category_id"
    )
    /**
     * Sums raw amount, ignoring poundage, unlike the cost sums. Groups only by category_id, so
     * category_pid in each row is taken from one bill of that group. For example, child 11 (parent
     * 10) with amounts 30 and 20, plus a bill filed directly under 10 with amount 5, gives rows
     * (11, 10, 50) and (10, its pid, 5). A caller that wants parent totals must merge rows by pid.
     */
    fun sumAmountByCategory(
        localUserId: Int, bookId: Long, startTime: Long, endTime: Long,
        categoryIds: List<Long>
    ): List<CategoryAmountSum>

    @Query(
        "select count(*) from BillEntity where user_id = :localUserId" +
        " and book_id = :bookId and  bill_date between :startTime and :endTime"
    )
    /**
     * Counts all bill types in the inclusive date range for one user and book.
     */
    fun countBillsInRange(localUserId: Int, bookId: Long, startTime: Long, endTime: Long): Int

    /**
     * Returns bills with sync = 0, newest ctime first, at most 100 per call. A backlog larger than
     * 100 needs several calls, each run after earlier rows stop having sync = 0.
     */
    @Query("select * from BillEntity where user_id = :localUserId and book_id = :bookId and sync = 0 order by ctime desc limit 100")
    fun listUnsyncedBills(localUserId: Int, bookId: Long): List<Bill2>


    @Query(
        "select * from BillEntity where user_id = :localUserId and book_id = :bookId and category_id = :categoryId " +
        " order by asset_id limit 1000"
    )
    /**
     * Matches only bills whose own category_id equals the id, so bills under child categories are
     * left out, unlike listBillsByCategoryOrPid. At most 1000 rows, ordered by asset_id.
     */
    fun listBillsByCategory(localUserId: Int, bookId: Long, categoryId: Long): List<Bill2>

}
