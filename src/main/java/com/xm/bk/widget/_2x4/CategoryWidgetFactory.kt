/*
 * Supplies the rows of a collection widget as RemoteViews, one row per category chosen for that
 * widget instance. The widget id comes from the launching intent. onDataSetChanged reloads the
 * widget's stored record, fetches its categories by id within the record's book, and syncs the
 * shared widget bean with the list. Outside Huawei ROMs the list ends with a placeholder add
 * entry, and a bean's extra category that is not already listed is put before it and selected.
 * getViewAt draws each row with a rounded color chip, a scaled icon, a name and a fill-in intent
 * carrying the position and widget id.
 */
package com.xm.bk.widget._2x4

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import androidx.core.graphics.drawable.toBitmap

import com.blankj.utilcode.util.RomUtils
import com.quavafen.template.StringDecoder
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.xm.bookkeeping.model.db.entity.WidgetEntity
import com.xm.bk.widget.R
import com.xm.bk.widget.model.WidgetModel
import com.obraren.tool.utils.LogUtils2

import unnamed.CategoryRepository
import unnamed.DensityUtils3
import unnamed.IconResolver
import unnamed.WidgetRepository

/**
 * 记一笔 小组件 布局
 */
class CategoryWidgetFactory(
    context: Context,
    intent: Intent
) : RemoteViewsService.RemoteViewsFactory {

    private val context = context
    private val intent = intent
    private var widgetId: Int = 0
    private val scaleMatrix = Matrix()
    private val categories = mutableListOf<CategoryEntity>()
    /**
     * Placeholder row with id -1; getViewAt never gives it the selected color, because that branch
     * requires an id other than -1.
     */
    private val addCategory = CategoryEntity(
        categoryId = -1,
        name = StringDecoder.decode(""),
        iconBg = StringDecoder.decode(""),
        categoryType = -1,
        isDefault = true,
        levelFirst = false,
        icon = StringDecoder.decode("")
    )
    private var widgetEntity: WidgetEntity? = null

    init {
        // Read once here; every later lookup in the widget repository and model uses this id,
        // which is 0 when the extra is absent.
        widgetId = intent.getIntExtra(StringDecoder.decode(""), 0)
    }


    override fun onCreate() {
        LogUtils2.log(StringDecoder.decode(""),
            StringDecoder.decode(""))
        if (!RomUtils.isHuawei()) {
            categories.add(addCategory)
        }
    }

    override fun onDataSetChanged() {
        LogUtils2.log(StringDecoder.decode(""),
            StringDecoder.decode("") + widgetId)
        LogUtils2.log(StringDecoder.decode(""),
            StringDecoder.decode(""))
        // Clearing drops the placeholder added in onCreate; it is added again at the end, so it
        // stays last.
        categories.clear()
        widgetEntity = WidgetRepository.getWidget(widgetId)
        // Empty id strings are skipped before toLong. The !! calls require bookId to be set
        // whenever the record has an id list.
        widgetEntity?.categoryIdList?.filter { it.isNotEmpty() }?.map { it.toLong() }?.let {
            getCategories().addAll(CategoryRepository.findCategoriesByIds(widgetEntity!!.bookId!!, it))
        }

        val bean = WidgetModel.getWidgetBean(widgetId)
        bean.categoryList = categories
        // The id is copied only when the stored index is in range; for example, index 3 with a
        // two-item list leaves categoryId unchanged.
        if (bean.categoryIndex < categories.size) {
            bean.categoryId = categories[bean.categoryIndex].categoryId
        }
        if (!RomUtils.isHuawei()) {
            // If the extra category is not in the list, it is appended and becomes the selected
            // index. For example, with two stored categories it gets index 2, and the placeholder
            // follows at 3.
            bean.extraCategoryEntity?.let { extraCategoryEntity ->
                var isInList = false
                categories.forEach {
                    if (it.categoryId == extraCategoryEntity.categoryId) {
                        isInList = true
                        return@forEach
                    }
                }
                if (!isInList) {
                    categories.add(extraCategoryEntity)
                    bean.categoryIndex = categories.size - 1
                    return@let
                }
            }
            categories.add(addCategory)
        }
    }

    override fun onDestroy() {
        LogUtils2.log(StringDecoder.decode(""),
            StringDecoder.decode(""))
    }

    override fun getCount(): Int {
        return categories.size
    }

    override fun getViewAt(position: Int): RemoteViews {
        LogUtils2.log(StringDecoder.decode(""),
            StringDecoder.decode("") + position)
        var categoryEntity = categories[position]
        val bean = WidgetModel.getWidgetBean(widgetId)
        // Only the selected row with a real id uses its own background color; every other row gets
        // the default color.
        var color = when {
            position == bean.categoryIndex && categoryEntity
                .categoryId != -1L -> categoryEntity
                .iconBg
            else -> StringDecoder.decode("")
        }
        widgetEntity?.let {
            // When the widget has a background set, unselected rows switch to another fixed color,
            // while the selected row keeps its own.
            color = if (it.background != StringDecoder.decode("") && position != bean.categoryIndex) {
                StringDecoder.decode("")
            } else {
                color
            }
        }
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_item_category)
        // A zero id means the icon name resolved to no drawable, so the generic expense icon is
        // used.
        var id = IconResolver.getDrawableId(categories[position].icon)
        if (id == 0) {
            id = com.xm.bk.common.R.drawable.category_icon_other_expense
        }
        remoteViews.setImageViewBitmap(R.id.background, createColorBitmap(color))

        remoteViews.setImageViewBitmap(R.id.iv_icon, loadScaledBitmap(id))
        // 设置item文字
        remoteViews.setTextViewText(R.id.tv_name, categoryEntity.name)
        val fillInIntent = Intent()

        fillInIntent.putExtra(StringDecoder.decode(""), position)
        fillInIntent.putExtra(StringDecoder.decode(""), widgetId)
        // The data URI varies with widgetId, so the fill-in intents of different widgets carry
        // different data.
        fillInIntent.data = Uri.parse(StringDecoder.decode("") + widgetId)
        remoteViews.setOnClickFillInIntent(R.id.itemLayout, fillInIntent)
        return remoteViews
    }

    private fun createColorBitmap(color: String): Bitmap {
        var drawable = GradientDrawable()
        // The chip is a 26 dp square with a 26 dp corner radius and a 1 px stroke;
        // Color.parseColor throws on an unparsable color string.
        drawable.cornerRadius = DensityUtils3.dpToPx(26f).toFloat()
        drawable.setStroke(1, Color.parseColor(StringDecoder.decode("")))
        drawable.setColor(Color.parseColor(color))
        return drawable.toBitmap(DensityUtils3.dpToPx(26f), DensityUtils3.dpToPx(26f))
    }

    private fun loadScaledBitmap(id: Int): Bitmap {
        val bitmap = BitmapFactory.decodeResource(context.resources, id)
        val width = bitmap.width
        val height = bitmap.height
        // The scale factor is 26 dp divided by 50 dp, about 0.52, so a 100 px source icon comes
        // out about 52 px. setScale overwrites the shared matrix on each call.
        val scale = DensityUtils3.dpToPx(26f) * 1.0f / DensityUtils3.dpToPx(50f)
        scaleMatrix.setScale(scale, scale)
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, scaleMatrix, true)
    }

    override fun getItemId(position: Int): Long {
        LogUtils2.log(StringDecoder.decode(""),
            StringDecoder.decode("") + position)
        // Ids equal positions, so an item's id changes if the rebuilt list moves it.
        return position.toLong()
    }

    override fun getLoadingView(): RemoteViews {
        LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode(""))
        // The loading row shows only the add icon, with no chip or text.
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_item_category)
        remoteViews.setImageViewBitmap(
            R.id.iv_icon, loadScaledBitmap(R.drawable.category_icon_add))
        return remoteViews
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * Returns the live list, not a copy, so changes made by callers alter what getCount and
     * getViewAt see.
     */
    fun getCategories(): MutableList<CategoryEntity> = categories
}
