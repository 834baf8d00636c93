/*
 * Holds app-wide decoded strings and date formats, plus helpers that copy a value to the
 * clipboard, show a tips dialog that copies a value and opens another app, move a parsed time onto
 * today, and build two-part styled spans. The top-level values are decoded once, on first access
 * to this file's declarations.
 */
package com.xm.bk.user.util

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.Utils
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.CommonTipsDialog
import com.tools.base.utils.ext.showToast
import com.obraren.tool.utils.ClipboardUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

val qqNumber = StringDecoder.decode("")
private val reservedText = StringDecoder.decode("")
private val reservedLabel = StringDecoder.decode("")

/**
 * These single instances are shared by all callers, and SimpleDateFormat keeps mutable parse
 * state, so use them from one thread at a time.
 */
@SuppressLint("SimpleDateFormat")
val dateFormat = SimpleDateFormat(StringDecoder.decode(""))

@SuppressLint("SimpleDateFormat")
val secondaryDateFormat = SimpleDateFormat(StringDecoder.decode(""))

@SuppressLint("SimpleDateFormat")
val parseDateFormat = SimpleDateFormat(StringDecoder.decode(""))

val defaultList = arrayListOf(
    StringDecoder.decode(""), StringDecoder.decode("")
)

fun copyQq() {
    // The app package name serves as the clip label.
    ClipboardUtils.copy(Utils.getApp(), Utils.getApp().packageName, qqNumber)
    showToast(StringDecoder.decode(""))
}

fun parseTime(string: String): Calendar {
    // only the hour and minute of the parsed value are carried over to the current time
    val parsed = Calendar.getInstance().apply {
        time = parseDateFormat.parse(string) ?: Date()
    }
    // Seconds and milliseconds stay those of now: parsing 08:30 at 14:05:17 gives today at
    // 08:30:17.
    return Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY))
        set(Calendar.MINUTE, parsed.get(Calendar.MINUTE))
    }
}

fun showCopyQqDialog(manager: FragmentManager) {
    val dialog =
        CommonTipsDialog(manager, StringDecoder.decode(""), StringDecoder.decode(""), {
            // Runs as the dialog callback. It copies a value, then looks up the launch intent of a
            // package; if the intent or its component is missing, it shows a toast instead of
            // starting anything.
            ClipboardUtils.copy(Utils.getApp(), Utils.getApp().packageName, StringDecoder.decode(""))
            val intent = Utils.getApp().packageManager.getLaunchIntentForPackage(StringDecoder.decode(""))
            if (intent?.component == null) {
                showToast(StringDecoder.decode(""))
            } else {
                Utils.getApp().startActivity(intent)
            }
        }, StringDecoder.decode(""))
    dialog.showDialog()
}

/**
 * Only the suffix is styled, because both spans run from prefix.length to the end. A 4-character
 * prefix with a 3-character suffix gets color and 12 dp size on indices 4 to 7.
 */
fun buildTitleSpan(): SpannableString {
    val prefix = StringDecoder.decode("")
    val suffix = StringDecoder.decode("")
    val spannableString = SpannableString("$prefix$suffix")
    spannableString.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))), prefix.length, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // The true flag makes the size 12 density-independent pixels rather than raw pixels.
    spannableString.setSpan(AbsoluteSizeSpan(12, true), prefix.length, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

/**
 * Same structure as buildTitleSpan, differing only in the decoded strings and color.
 */
fun buildSubtitleSpan(): SpannableString {
    val prefix = StringDecoder.decode("")
    val suffix = StringDecoder.decode("")
    val spannableString = SpannableString("$prefix$suffix")
    spannableString.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))), prefix.length, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableString.setSpan(AbsoluteSizeSpan(12, true), prefix.length, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}
