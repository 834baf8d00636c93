/*
 * Marker popup for an MPAndroidChart chart that shows the highlighted entry's label and formatted
 * amount. refreshContent fills the two text views before the base class sizes the view.
 * getOffsetForDrawingAtPoint then places it: centred horizontally on the point, at a fixed height
 * near the chart top, and kept inside the chart's width.
 */
package com.xm.bk.chart.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.xm.bk.chart.R
import com.xm.bk.chart.util.DefaultFormatterHolder
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils

@SuppressLint("ViewConstructor")
class CustomMarkerView(context: Context?, layoutResource: Int) :
    MarkerView(context, layoutResource) {

    private val tvDate: TextView = findViewById(R.id.tv_date)
    private val tvAmount: TextView = findViewById(R.id.tv_amount)

    /**
     * The base offset centres the marker over the point horizontally and puts it above the point;
     * getOffsetForDrawingAtPoint reuses only the x part.
     */
    override fun getOffset(): MPPointF {
        // 设置 MarkerView 向左上方偏移
        return MPPointF(-(width / 2f), -height.toFloat())
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        e?.let {
            // An entry whose data is a String shows that label; otherwise the x value is truncated
            // to an Int, so 3.7 shows as "3".
            tvDate.text = (e.data as? String) ?: e.x.toInt().toString()
            tvAmount.text = DefaultFormatterHolder.defaultFormatter.getFormattedValue(it.y)
        }
        // The texts are set before the super call because the base refreshContent measures and
        // lays out the view, so width and height match the new text.
        super.refreshContent(e, highlight)
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val offset = offset
        val point = MPPointF()
        point.x = offset.x

        // pin the marker so its bottom edge sits 64dp below the top of the chart
        point.y = -posY + Utils.convertDpToPixel(64f) - height

        val parent: ViewGroup? = chartView

        val markerWidth: Int = width

        // keep the marker horizontally inside the chart
        if (posX + point.x < 0) {
            // With width 100, posX = 10 gives 10 - 50 < 0, so x becomes -10 and the left edge sits
            // at 0.
            point.x = -posX
        } else if (parent != null && posX + markerWidth + point.x > parent.width) {
            // With a parent width of 500 and posX = 480, 480 + 100 - 50 = 530 > 500, so x becomes
            // -80 and the right edge sits at 500.
            point.x = parent.width - posX - markerWidth
        }

        return point
    }
}
