/*
 * Keeps an amount field in shape while the user types, by rewriting the text inside onTextChanged.
 * Text without a point is cut to 8 characters, and text with a point is held to two decimals and
 * 11 characters. Extra trailing points are cut, a lone point becomes "0.", and a leading zero may
 * be followed only by a point. Each rewrite calls setText, which runs this same watcher again on
 * the new text, and then puts the cursor at the end.
 */
package com.tools.base.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import java.util.regex.Pattern

@SuppressLint("AppCompatCustomView")
class AmountEditText(context: Context, attributeSet: AttributeSet) : EditText(context, attributeSet) {

    // Matches text with more than one decimal point that ends with a point
    private val multiDotPattern: Pattern

    init {

        multiDotPattern = Pattern.compile(".*\\.+.*\\.+")

        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // "123456789" becomes "12345678"; returning stops the later checks from acting
                    // on the old text.
                    if (!s.toString().contains(".") && s.toString().length > 8) {
                        setText(s.toString().subSequence(0, 8))
                        setSelection(text.length)
                        return
                    }

                    if (s.toString().contains(".")) {
                        // matches() needs the whole text to fit, so "1.2." fits and is cut at its
                        // last point to "1.2".
                        if (multiDotPattern.matcher(s.toString()).matches()) {
                            setText(s.toString().subSequence(0, s.toString().lastIndexOf(".")))
                            setSelection(text.length)
                            return
                        }


                        // Counts the characters after the first point: "1.234" gives 5-1-1 = 3, so
                        // it is cut to "1.23"; no return, so the length check below still runs.
                        if (s.length - 1 - s.toString().indexOf(".") > 2) {
                            setText(s.toString().subSequence(0, s.toString().indexOf(".") + 2+1))
                            setSelection(text.length)
                        }


                        // Reads the widget's text rather than s so a cut made just above is seen.
                        val editable = text.toString()

                        if (editable.length > 11) {
                            val newValue = buildString {
                                val firstIndex = editable.indexOf(".")
                                // "123456789.12" (12 chars, point at 9) keeps "12345678" and
                                // ".12", dropping the digit just before the point.
                                append(editable.subSequence(0, firstIndex - 1))
                                append(editable.subSequence(firstIndex, editable.length))
                            }
                            setText(newValue)
                            setSelection(text.length)
                        }


                    }

                    if (s.toString().trim().toString().substring(0) == ".") {
                        setText("0$s")
                        setSelection(2)
                    }

                    // "05" is cut back to "0", while "0.5" is left alone.
                    if (s.toString().startsWith("0")
                            && s.toString().trim().toString().length > 1) {
                        if (s.toString().substring(1, 2) != ".") {
                            setText(s.subSequence(0, 1))
                            setSelection(1)
                        }
                    }

                }

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

    }

}
