/*
 * Replaces the line chart's circle drawing with cached bitmaps. For each visible data set that has
 * circles enabled and at least one entry, it keeps a CircleBitmapCache in a map keyed by the data
 * set. The cache is rebuilt when its color count changes. Each entry in the visible x range whose
 * y is not above zero is converted to pixels and stamped with the bitmap for its color. The hole
 * style is decided per data set before the cache is filled.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class ScatterChartRenderer(
    chart: LineDataProvider?, animator: ChartAnimator?,
    viewPortHandler: ViewPortHandler?
) : LineChartRenderer(chart, animator, viewPortHandler) {
    private val imageCaches = HashMap<ILineDataSet, CircleBitmapCache>()
    /**
     * A reused x/y pair for pixel conversion, so no array is allocated per point.
     */
    private val circlesBuffer = FloatArray(2)

    override fun drawCircles(c: Canvas) {
        mRenderPaint.style = Paint.Style.FILL
        // The animation phase scales y values while the chart animates in.
        val phaseY = mAnimator.phaseY
        circlesBuffer[0] = 0f
        circlesBuffer[1] = 0f
        val dataSets = mChart.lineData.dataSets
        for (i in dataSets.indices) {
            val dataSet = dataSets[i]
            if (!dataSet.isVisible || !dataSet.isDrawCirclesEnabled || dataSet.entryCount == 0) continue
            mCircleHolePaint.color = dataSet.circleHoleColor
            val trans = mChart.getTransformer(dataSet.axisDependency)
            mXBounds.set(mChart, dataSet)
            val circleRadius = dataSet.circleRadius
            val circleHoleRadius = dataSet.circleHoleRadius
            // A hole is drawn only when enabled and its radius lies strictly between 0 and the
            // circle radius.
            val drawCircleHole =
                dataSet.isDrawCircleHoleEnabled && circleHoleRadius < circleRadius && circleHoleRadius > 0f
            // this hole color marks a hole that is cut out instead of filled
            val drawTransparentCircleHole = drawCircleHole && dataSet.circleHoleColor == 1122867
            val imageCache: CircleBitmapCache?
            if (imageCaches.containsKey(dataSet)) {
                imageCache = imageCaches[dataSet]
            } else {
                imageCache = CircleBitmapCache()
                imageCaches[dataSet] = imageCache
            }
            // Bitmaps are redrawn only when init reports a fresh array, which happens on first use
            // or when the color count changes.
            if (imageCache!!.init(dataSet)) {
                imageCache.fill(dataSet, drawCircleHole, drawTransparentCircleHole)
            }
            // This is the last visible index, inclusive. For example, min 5 and range 10 loop over
            // indices 5 through 15.
            val boundsRangeCount = mXBounds.range + mXBounds.min
            for (j in mXBounds.min..boundsRangeCount) {
                // A missing entry ends this data set's loop.
                val entry: Entry = dataSet.getEntryForIndex(j) ?: break
                // circles are only drawn for values that are not above zero
                if (!(entry.y > 0f)) {
                    circlesBuffer[0] = entry.x
                    circlesBuffer[1] = entry.y * phaseY
                    trans.pointValuesToPixel(circlesBuffer)
                    // The first point past the right edge stops drawing for the rest of this data
                    // set.
                    if (!mViewPortHandler.isInBoundsRight(circlesBuffer[0])) break
                    if (mViewPortHandler.isInBoundsLeft(circlesBuffer[0]) && mViewPortHandler.isInBoundsY(circlesBuffer[1])) {
                        // The index cycles through the circle colors, as getBitmap reduces it
                        // modulo the color count.
                        val circleBitmap = imageCache.getBitmap(j)
                        if (circleBitmap != null) {
                            // Offsetting by the radius puts the circle's center on the point,
                            // since circles are drawn centered at (radius, radius).
                            c.drawBitmap(
                                circleBitmap,
                                circlesBuffer[0] - circleRadius,
                                circlesBuffer[1] - circleRadius,
                                null
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds one prepared bitmap per circle color of a data set. As an inner class, it draws with
     * the renderer's render and hole paints.
     */
    private inner class CircleBitmapCache {
        private var circleBitmaps: Array<Bitmap?>? = null
        private val circlePathBuffer = Path()

        fun fill(set: ILineDataSet, drawCircleHole: Boolean, drawTransparentCircleHole: Boolean) {
            val colorCount = set.circleColorCount
            val circleRadius = set.circleRadius
            val circleHoleRadius = set.circleHoleRadius
            for (i in 0 until colorCount) {
                val conf = Bitmap.Config.ARGB_4444
                // The side is truncated to whole pixels; for example, radius 4 gives 8.4, so 8.
                val bitmapSize = (circleRadius * 2.1).toInt()
                val circleBitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, conf)
                val canvas = Canvas(circleBitmap)
                circleBitmaps!![i] = circleBitmap
                mRenderPaint.color = set.getCircleColor(i)
                if (drawTransparentCircleHole) {
                    circlePathBuffer.reset()
                    // The outer circle is clockwise and the inner one counter-clockwise, so under
                    // the path's default winding fill the inner area stays unfilled and only a
                    // ring is painted.
                    circlePathBuffer.addCircle(circleRadius, circleRadius, circleRadius, Path.Direction.CW)
                    circlePathBuffer.addCircle(circleRadius, circleRadius, circleHoleRadius, Path.Direction.CCW)
                    canvas.drawPath(circlePathBuffer, mRenderPaint)
                } else {
                    // Otherwise a filled disc is drawn, with the hole painted on top in the hole
                    // color when enabled.
                    canvas.drawCircle(circleRadius, circleRadius, circleRadius, mRenderPaint)
                    if (drawCircleHole) {
                        canvas.drawCircle(circleRadius, circleRadius, circleHoleRadius, mCircleHolePaint)
                    }
                }
            }
        }

        fun getBitmap(index: Int): Bitmap? {
            return circleBitmaps!![index % circleBitmaps!!.size]
        }

        // returns true when the bitmaps have to be drawn again
        fun init(set: ILineDataSet): Boolean {
            // Returns false only when an array already exists with the same length as the data
            // set's color count.
            val size = set.circleColorCount
            var changeRequired = true
            if (circleBitmaps == null) {
                circleBitmaps = arrayOfNulls(size)
            } else if (circleBitmaps!!.size != size) {
                circleBitmaps = arrayOfNulls(size)
            } else {
                changeRequired = false
            }
            return changeRequired
        }
    }
}
