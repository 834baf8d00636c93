package com.xm.bk.category

import android.app.Application
import android.content.Intent
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.xm.bk.category.ui.activity.AddCategoryActivity
import com.xm.bk.category.ui.viewmodel.AddCategoryViewModel
import com.xm.bk.chart.addCategory
import com.xm.bk.chart.awaitValue
import com.xm.bk.chart.initRouter
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.BookkeepingDatabase
import com.xm.bk.model.db.openTestDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BillCategoryType

/** Adding a category: colours, the icon pager and its preview, and the duplicate-name check before saving. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddCategoryTest {

    private lateinit var db: BookkeepingDatabase

    @Before
    fun setUp() {
        db = openTestDatabase()
        initRouter()
        AccountSession.saveUser(1, "openid", "uid")
    }

    @After
    fun tearDown() {
        db.close()
    }

    @Test
    fun aNewCategoryTakesItsIconAndColourAndANameThatIsNotTaken() {
        addCategory(1, "Coffee", BillCategoryType.EXPENSE)
        val activity = Robolectric.buildActivity(AddCategoryActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[AddCategoryViewModel::class.java]

        val colors = activity.findViewById<RecyclerView>(R.id.rv_color)
        assertEquals(activity.resources.getStringArray(R.array.category_color_list).size, colors.adapter!!.itemCount)
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(9, pager.adapter!!.count)
        assertEquals("category_icon_traffic_1", vm.categoryName.awaitValue())

        // picking another icon in the pager changes the preview's icon
        val icons = activity.supportFragmentManager.fragments.first().requireView() as RecyclerView
        icons.clickItem(2)
        assertEquals("category_icon_traffic_3", vm.categoryName.awaitValue { it == "category_icon_traffic_3" })

        // a name that an expense category already has is refused before anything is saved
        activity.findViewById<EditText>(R.id.et_name).setText("Coffee")
        activity.findViewById<android.view.View>(R.id.tv_save).performClick()
        repeat(50) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertNull(vm.saveResult.value)

        // a new name goes on to the app's server, which is not reachable: saving fails and nothing is stored
        activity.findViewById<EditText>(R.id.et_name).setText("Tea")
        activity.findViewById<android.view.View>(R.id.tv_save).performClick()
        assertEquals(false, vm.saveResult.awaitValue())
        assertNull(unnamed.CategoryRepository.findCategoryByName("Tea"))
    }
}
