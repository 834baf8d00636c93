/*
 * Draws the values, entry labels and icons of a pie chart by overriding MPAndroidChart's
 * drawValues. For each entry it derives a mid-slice angle from the chart rotation, the cumulative
 * absolute angles and the animation phases. It then places text either centred on an inner label
 * circle or at the end of a two-segment leader line outside the slice. The value paint, render
 * paint and entry-label paint are shared and restyled per data set and per slice, so alignment and
 * colour carry over until changed. Leader lines, and outside labels drawn without a value, appear
 * only for slices of at least 36 degrees.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.quavafen.template.StringDecoder;

import java.util.List;

public class PieChartRenderer extends com.github.mikephil.charting.renderer.PieChartRenderer {

    public PieChartRenderer(PieChart chart, ChartAnimator animator,
                            ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawValues(Canvas c) {

        // The center point comes from a pool and is recycled once drawing ends. The two angle
        // arrays are indexed by the running entryIndex, not by the position inside a data set.
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        float rotationAngle = mChart.getRotationAngle();
        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();

        // Half the ring width. With radius 100 and hole radius 50 percent, this is (100 - 50) / 2
        // = 25.
        final float circleRadius = (radius - mChart.getHoleRadius() * radius / 100.0f) / 2.0f;

        float holeRadiusPercent = mChart.getHoleRadius() / 100.f;
        // Without a hole, labels sit 36 percent of the radius in from the edge: radius 100 gives
        // offset 36 and labelRadius 64.
        float labelRadiusOffset = radius / 10f * 3.6f;

        if (mChart.isDrawHoleEnabled()) {
            labelRadiusOffset = (radius - (radius * holeRadiusPercent)) / 2f;
            // This converts circleRadius, taken as an arc length on the outer circle, into
            // degrees. For example, 25 px on radius 100 adds 25 * 360 / (2π * 100) ≈ 14.3 degrees.
            if (!mChart.isDrawSlicesUnderHoleEnabled() && mChart.isDrawRoundedSlicesEnabled()) {
                // Add curved vertices to the radius to align with rounded edges of the chart.
                rotationAngle += circleRadius * 360f / (Math.PI * 2.0 * radius);
            }
        }

        final float labelRadius = radius - labelRadiusOffset;

        PieData data = mChart.getData();
        List<IPieDataSet> dataSets = data.getDataSets();

        float yValueSum = data.getYValueSum();

        boolean drawEntryLabels = mChart.isDrawEntryLabelsEnabled();

        // The canvas is saved once here and restored only after both loops, so all paint and text
        // drawing in between shares one save level.
        c.save();

        // A 5 dp gap between the end of a leader line and the start of its text.
        float offset = Utils.convertDpToPixel(5f);

        int entryIndex = 0;

        for (int i = 0; i < dataSets.size(); i++) {

            IPieDataSet dataSet = dataSets.get(i);

            final boolean drawValues = dataSet.isDrawValuesEnabled();

            if (!drawValues && !drawEntryLabels)
                continue;

            PieDataSet.ValuePosition xPosition = dataSet.getXValuePosition();
            PieDataSet.ValuePosition yPosition = dataSet.getYValuePosition();

            // This must run before lineHeight is measured, because it sets the value paint's text
            // style for this data set.
            applyValueTextStyle(dataSet);

            // Stacked value and label rows are spaced by this measured text height plus 4 dp
            // padding.
            float lineHeight = Utils.calcTextHeight(mValuePaint, StringDecoder.decode("")) + Utils.convertDpToPixel(4f);

            ValueFormatter formatter = dataSet.getValueFormatter();

            int entryCount = dataSet.getEntryCount();

            // The set's main colour becomes the leader line colour. It is replaced per slice only
            // when slice colours are used for value lines.
            mRenderPaint.setColor(dataSet.getColor());
            mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getValueLineWidth()));

            final float sliceSpace = getSliceSpace(dataSet);

            // The offset is copied into a pooled point and converted from dp to pixels. It is
            // recycled once this set's entries are done.
            MPPointF iconsOffset = MPPointF.getInstance(dataSet.getIconsOffset());
            iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
            iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);

            for (int j = 0; j < entryCount; j++) {

                PieEntry e = dataSet.getEntryForIndex(j);

                float accountAngle;
                // accountAngle is where the previous slice ends, scaled by the X animation phase,
                // so the first drawn entry starts at zero.
                if (entryIndex == 0) {
                    accountAngle = 0.f;
                } else {
                    accountAngle = absoluteAngles[entryIndex - 1] * phaseX;
                }

                final float sliceAngle = drawAngles[entryIndex];

                // Slice spacing in pixels is turned into degrees at labelRadius, halved, and taken
                // off the slice before finding its midpoint. For example, with spacing 2,
                // labelRadius 75 and a 90-degree first slice at full phase: 2 / (75 * 0.01745) ≈
                // 1.53, halved ≈ 0.76, so angle = rotation + (90 - 0.76) / 2 ≈ rotation + 44.6.
                float angle = rotationAngle + (accountAngle
                        + (sliceAngle - sliceSpace / (labelRadius * 0.017453292f) / 2.f) / 2.f) * phaseY;

                // In percent mode a value of 25 out of a sum of 200 becomes 12.5 before
                // formatting.
                float value = mChart.isUsePercentValuesEnabled()
                        ? e.getValue() / yValueSum * 100.f
                        : e.getValue();
                String formattedValue = formatter.getPieLabel(value, e);

                String entryLabel = e.getLabel();

                // 0.017453292 is π / 180. The cosine and sine give the unit direction of the slice
                // midpoint, which every later point scales.
                double angleRad = angle * 0.017453292f;
                float sliceXBase = (float) Math.cos(angleRad);
                float sliceYBase = (float) Math.sin(angleRad);

                // Entry labels follow the X position setting and values follow the Y setting. Each
                // is placed outside or inside independently, and only if enabled.
                final boolean drawXOutside = drawEntryLabels &&
                        xPosition == PieDataSet.ValuePosition.OUTSIDE_SLICE;
                final boolean drawYOutside = drawValues &&
                        yPosition == PieDataSet.ValuePosition.OUTSIDE_SLICE;
                final boolean drawXInside = drawEntryLabels &&
                        xPosition == PieDataSet.ValuePosition.INSIDE_SLICE;
                final boolean drawYInside = drawValues &&
                        yPosition == PieDataSet.ValuePosition.INSIDE_SLICE;

                if (drawXOutside || drawYOutside) {

                    float valueLineLength1 = dataSet.getValueLinePart1Length();
                    float valueLineLength2 = dataSet.getValueLinePart2Length();
                    float valueLinePart1OffsetPercentage = dataSet.getValueLinePart1OffsetPercentage() / 100.f;

                    float pt2x, pt2y;
                    float labelPtx, labelPty;

                    float line1Radius;

                    // The leader line starts at a set fraction of the ring. With radius 100, hole
                    // 50 percent and an offset of 75 percent, this gives 50 * 0.75 + 50 = 87.5;
                    // without a hole it gives 75.
                    if (mChart.isDrawHoleEnabled())
                        line1Radius = (radius - (radius * holeRadiusPercent))
                                * valueLinePart1OffsetPercentage + (radius * holeRadiusPercent);
                    else
                        line1Radius = radius * valueLinePart1OffsetPercentage;

                    // In variable-length mode the horizontal segment shrinks with |sin| of the
                    // angle. A slice pointing straight right or left gets no second segment.
                    float polyline2Length = dataSet.isValueLineVariableLength()
                            ? labelRadius * valueLineLength2 * (float) Math.abs(Math.sin(angleRad))
                            : labelRadius * valueLineLength2;

                    float pt0x = line1Radius * sliceXBase + center.x;
                    float pt0y = line1Radius * sliceYBase + center.y;

                    // The elbow point lies beyond labelRadius by the part-1 length fraction, along
                    // the same direction as the slice midpoint.
                    float pt1x = labelRadius * (1 + valueLineLength1) * sliceXBase + center.x;
                    float pt1y = labelRadius * (1 + valueLineLength1) * sliceYBase + center.y;

                    // Angles between 90 and 270 point into the left half of the circle. There the
                    // second segment runs left and the text is right-aligned so it ends at the
                    // line.
                    if (angle % 360.0 >= 90.0 && angle % 360.0 <= 270.0) {
                        pt2x = pt1x - polyline2Length;
                        pt2y = pt1y;

                        mValuePaint.setTextAlign(Paint.Align.RIGHT);

                        if (drawXOutside)
                            getEntryLabelPaint().setTextAlign(Paint.Align.RIGHT);

                        labelPtx = pt2x - offset;
                        labelPty = pt2y;
                    } else {
                        pt2x = pt1x + polyline2Length;
                        pt2y = pt1y;
                        mValuePaint.setTextAlign(Paint.Align.LEFT);

                        if (drawXOutside)
                            getEntryLabelPaint().setTextAlign(Paint.Align.LEFT);

                        labelPtx = pt2x + offset;
                        labelPty = pt2y;
                    }

                    // No leader lines are drawn at all when the data set's colour equals this
                    // fixed value.
                    if (dataSet.getColor() != 1122867) {
                        if (dataSet.isUsingSliceColorAsValueLineColor())
                            mRenderPaint.setColor(dataSet.getColor(j));

                        // value lines are only drawn for slices of at least 36 degrees
                        if (sliceAngle >= 36f) {
                            c.drawLine(pt0x, pt0y, pt1x, pt1y, mRenderPaint);
                            c.drawLine(pt1x, pt1y, pt2x, pt2y, mRenderPaint);
                        }
                    }

                    // With both shown, the value sits at the line end and the label one lineHeight
                    // below it. A single item is pushed down half a line instead.
                    if (drawXOutside && drawYOutside) {

                        drawValue(c, formattedValue, labelPtx, labelPty, dataSet.getValueTextColor(j));

                        if (j < data.getEntryCount() && entryLabel != null) {
                            drawEntryLabel(c, entryLabel, labelPtx, labelPty + lineHeight);
                        }

                    } else if (drawXOutside) {
                        // Unlike the paired case, a label shown without its value is also hidden
                        // for slices under 36 degrees.
                        if (j < data.getEntryCount() && entryLabel != null && sliceAngle >= 36f) {
                            drawEntryLabel(c, entryLabel, labelPtx, labelPty + lineHeight / 2f);
                        }

                    } else if (drawYOutside) {

                        drawValue(c, formattedValue, labelPtx, labelPty + lineHeight / 2f, dataSet.getValueTextColor(j));
                    }
                }

                if (drawXInside || drawYInside) {
                    // Inside text is centred on the label circle, at the same midpoint angle used
                    // for the leader lines.
                    float x = labelRadius * sliceXBase + center.x;
                    float y = labelRadius * sliceYBase + center.y;

                    mValuePaint.setTextAlign(Paint.Align.CENTER);

                    if (drawXInside && drawYInside) {

                        drawValue(c, formattedValue, x, y, dataSet.getValueTextColor(j));

                        if (j < data.getEntryCount() && entryLabel != null) {
                            drawEntryLabel(c, entryLabel, x, y + lineHeight);
                        }

                    } else if (drawXInside) {

                        if (j < data.getEntryCount() && entryLabel != null)
                            drawEntryLabel(c, entryLabel, x, y + lineHeight / 2f);

                    } else if (drawYInside) {
                        drawValue(c, formattedValue, x, y + lineHeight / 2f, dataSet.getValueTextColor(j));
                    }
                }

                if (e.getIcon() != null && dataSet.isDrawIconsEnabled()) {

                    Drawable icon = e.getIcon();

                    // The icon sits on the label circle, pushed outward by the offset's y
                    // component and then shifted down by its x component.
                    float x = (labelRadius + iconsOffset.y) * sliceXBase + center.x;
                    float y = (labelRadius + iconsOffset.y) * sliceYBase + center.y;
                    y += iconsOffset.x;

                    Utils.drawImage(
                            c,
                            icon,
                            (int) x,
                            (int) y,
                            icon.getIntrinsicWidth(),
                            icon.getIntrinsicHeight());
                }

                // The index advances once per drawn entry, keeping it aligned with drawAngles and
                // absoluteAngles across data sets.
                entryIndex++;
            }

            MPPointF.recycle(iconsOffset);
        }

        MPPointF.recycle(center);

        c.restore();
    }
}
