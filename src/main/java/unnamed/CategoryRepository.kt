package unnamed

import com.blankj.utilcode.util.Utils
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.DBManager
import com.xm.bk.model.db.bean.CategoryChildCount
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import kotlinx.coroutines.flow.Flow

object CategoryRepository {

    /**
     * 根据id获取分类数据
     * @param categoryTypes List<Int> 分类类型
     * @param bookId Long 账本id
     * @return Flow<List<CategoryEntity>> 分类数据
     */
    fun observeCategoriesByIds(categoryTypes : List<Int>,bookId : Long = AccountSession.getSyncTime()): Flow<List<CategoryEntity>> =
        DBManager.getDatabase(Utils.getApp()).categoryDao().observeVisibleCategories(
            categoryTypeList = categoryTypes,
            localUserId = AccountSession.getUserId(),
            booksId = bookId)

    /**
     * 获取子分类，并监听数据发生更改
     * @param categoryParentId Long 父级分类
     * @param bookId Long 账本id
     * @return Flow<List<CategoryEntity />> 子分类
     */
    fun observeCategories(categoryParentId: Long, bookId: Long = AccountSession.getSyncTime()): Flow<List<CategoryEntity>> =
        DBManager.getDatabase(Utils.getApp()).categoryDao().observeChildren(
            localUserId = AccountSession.getUserId(),
            parentId = categoryParentId,
            booksId = bookId)

    /**
     * 保存分类，如果id存在则修改，如果id不存在则新添加
     * @param category CategoryEntity 分类
     */
    fun saveCategory(category: CategoryEntity) {
        if (category.id > 0) {
            DBManager.getDatabase(Utils.getApp()).categoryDao().updateCategories(category)
        } else {
            DBManager.getDatabase(Utils.getApp()).categoryDao().insert(category)
        }
    }

    /**
     * 插入分类，存在id相同是替换原数据
     * @param category CategoryEntity 分类
     */
    fun insertCategory(category: CategoryEntity) {
        DBManager.getDatabase(Utils.getApp()).categoryDao().insert(category)
    }

    /**
     * 根据分类类型，获取对应分类列表
     * @param type Int 类型
     * @return Flow<List<CategoryEntity>> 分类
     */
    fun observeCategoriesByType(type: Int): Flow<List<CategoryEntity>> =
        DBManager.getDatabase(Utils.getApp()).categoryDao().observeDefaultCategories(
            type = type,
            localUserId = AccountSession.getUserId(),
            booksId = AccountSession.getSyncTime()
        )

    /**
     * 获取分类总数
     * @return Int 总数
     */
    fun countCategories(): Int =
        DBManager.getDatabase(Utils.getApp()).categoryDao().countNonDefault(
            localUserId = AccountSession.getUserId(),
            booksId = AccountSession.getSyncTime()
        )


    /**
     * 在指定父级分类下按名称查找分类
     * @param bookId Long 账本id
     * @param parentId Long 父级分类
     * @param name String 分类名称
     * @return CategoryEntity? 分类
     */
    fun findChildCategoryByName(bookId: Long, parentId: Long, name: String): CategoryEntity? =
        DBManager.getDatabase(Utils.getApp()).categoryDao().findByName(
            localUserId = AccountSession.getUserId(),
            booksId = bookId,
            parentId = parentId,
            name = name)

    /**
     * 根据id获取对应的分类
     * @param id Long 分类id
     * @return CategoryEntity? 分类
     */
    fun getCategoryById(id: Long): CategoryEntity? =
        DBManager.getDatabase(Utils.getApp()).categoryDao().findById(categoryId = id)

    /**
     * 根据分类名称获取分类对象
     * @param name String 分类名称
     * @return CategoryEntity? 分类
     */
    fun findCategoryByName(name: String): CategoryEntity? =
        DBManager.getDatabase(Utils.getApp()).categoryDao().findDefaultOrUserByName(
            localUserId = AccountSession.getUserId(),
            booksId = AccountSession.getSyncTime(),
            name = name
        )

    /**
     * 根据分类id删除对应的分类
     * @param id Long 分类id
     */
    suspend fun deleteCategoryById(id: Long) {
        DBManager.getDatabase(Utils.getApp()).categoryDao().deleteById(categoryId = id)
    }

    /**
     * 修改分类
     * @param vararg entitys Array<out CategoryEntity> 分类
     */
    fun updateCategories(vararg entitys: CategoryEntity) {
        DBManager.getDatabase(Utils.getApp()).categoryDao().updateCategories(*entitys)
    }


    /**
     * 获取各分类的子分类数量
     * @return List<CategoryChildCount /> 子分类数量
     */
    fun getChildCounts(): List<CategoryChildCount> {
        return DBManager.getDatabase(Utils.getApp()).categoryDao()
            .getChildCounts(AccountSession.getUserId(), booksId = AccountSession.getSyncTime())
    }

    /** 修改单个分类 */
    suspend fun updateCategory(category: CategoryEntity) {
        DBManager.getDatabase(Utils.getApp()).categoryDao().updateCategories(category)
    }

    /** 删除指定分类下的子分类 */
    suspend fun deleteChildCategories(parentId: Long) {
        DBManager.getDatabase(Utils.getApp()).categoryDao().deleteChildren(AccountSession.getUserId(), parentId = parentId, booksId = AccountSession.getSyncTime())
    }

    /**
     * 根据类型id获取，该类型下相同名称分类集合
     * @param bookId Long 账本id
     * @param ids List<Long> 分类id
     * @return List<CategoryEntity> 同名分类集合
     */
    fun findCategoriesByIds(bookId: Long, ids : List<Long>) : List<CategoryEntity> =
        DBManager.getDatabase(Utils.getApp()).categoryDao()
            .findByIds(AccountSession.getUserId(),bookId,ids)

    /**
     * 检查指定类型下的分类名称，是否存在相同名称的分类
     * @param bookId Long 账本id
     * @param name String 分类名称
     * @param isLevelFirst Boolean 分类级别
     * @return CategoryEntity? 检查结果
     */
    fun findCategoryByNameFlagged(bookId : Long, name: String, isLevelFirst: Boolean):CategoryEntity? =
        DBManager.getDatabase(Utils.getApp()).categoryDao().findByNameAndLevel(AccountSession.getUserId(),bookId,name,isLevelFirst)

}
