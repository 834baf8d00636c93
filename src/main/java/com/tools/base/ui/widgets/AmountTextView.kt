/*
 * Shows an amount whose part from the first point to the end is drawn at a separate size, the
 * scale_text_size attribute, which defaults to the normal text size. The span is rebuilt after
 * inflation and on each setAmountText call; the plain text setter does not rebuild it.
 */
package com.tools.base.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.widget.TextView
import com.tools.base.R

@SuppressLint("AppCompatCustomView")
class AmountTextView : TextView {

    /**
     * Only the attribute constructors read scale_text_size, so with the one-argument constructor
     * the decimal part keeps the normal size.
     */
    private var scaleTextSize = textSize

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        readAttributes(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        readAttributes(context, attributeSet)
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        applyDecimalSpan()
    }

    private fun applyDecimalSpan() {
        if (text.isEmpty()) {
            return
        }
        val spanText = SpannableStringBuilder(text)
        // "12.50" has its point at 2, so ".50" gets the span; text without a point is set again
        // unchanged.
        val spanIndex = text.indexOf(".")
        if (spanIndex != -1)
            spanText.setSpan(
                    AbsoluteSizeSpan(scaleTextSize.toInt()),
                    spanIndex,
                    text.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

        text = spanText
    }

    fun readAttributes(context: Context, attributeSet: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AmountTextView)
        // getDimension returns pixels, the unit AbsoluteSizeSpan(int) takes.
        scaleTextSize = typedArray.getDimension(R.styleable.AmountTextView_scale_text_size, this.textSize)

        typedArray.recycle()
    }

    fun setAmountText(charSequence: CharSequence) {
        this.text = charSequence
        applyDecimalSpan()
    }
}
