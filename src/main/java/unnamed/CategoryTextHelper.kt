/*
 * Picks and combines category texts for display, changing behaviour on
 * CalendarUtils.isPeriodEnabled(). The two select methods each choose one of two strings,
 * joinLabels builds a title, and bindCategory puts their results into a TextView and a
 * CategoryView. Null results are replaced by the decoded default from StringDecoder.
 */
package unnamed

import android.text.TextUtils
import android.widget.TextView
import com.quavafen.template.StringDecoder
import com.xm.bk.common.ui.widgets.CategoryView

object CategoryTextHelper {

    fun selectText(primary: String?, fallback: String?): String {
        var out = StringDecoder.decode("")
        // When periods are off, a non-null fallback wins even if it is empty; otherwise primary is
        // used, or the decoded default if both are null.
        if (!CalendarUtils.isPeriodEnabled()) {
            return if (fallback == null) {
                primary ?: StringDecoder.decode("")
            } else {
                fallback
            }
        }
        // When periods are on, the first non-empty value of primary then fallback is used, else
        // the decoded default.
        if (!TextUtils.isEmpty(primary)) {
            out = nullToEmpty(primary)
        } else if (!TextUtils.isEmpty(fallback)) {
            out = nullToEmpty(fallback)
        }
        return out
    }

    fun selectFallback(primary: String?, fallback: String?): String {
        var out = StringDecoder.decode("")
        if (!CalendarUtils.isPeriodEnabled()) {
            return if (fallback == null) {
                primary ?: StringDecoder.decode("")
            } else {
                fallback
            }
        }
        if (!TextUtils.isEmpty(primary)) {
            out = orEmpty(primary)
        } else if (!TextUtils.isEmpty(fallback)) {
            out = orEmpty(fallback)
        }
        return out
    }

    fun joinLabels(primary: String?, secondary: String?): String {
        return if (!CalendarUtils.isPeriodEnabled()) {
            if (secondary == null) {
                emptyIfNull(primary)
            } else {
                secondary
            }
        } else if (TextUtils.isEmpty(primary)) {
            orEmpty(secondary)
        } else if (TextUtils.isEmpty(secondary)) {
            orEmpty(primary)
        } else {
            "$secondary-$primary"
        }
    }

    fun bindCategory(
        title: String?,
        subtitle: String?,
        firstMode: String?,
        firstDef: String?,
        secondMode: String?,
        secondDef: String?,
        categoryView: CategoryView,
        titleView: TextView
    ) {
        val label = joinLabels(title, subtitle)
        titleView.text = label
        // With periods on, the letter is the title's first character, not the joined label's,
        // which would begin with the subtitle.
        val letter = if (CalendarUtils.isPeriodEnabled() && title != null) title.take(1) else label.take(1)
        categoryView.setCategory(
            selectText(firstMode, firstDef),
            selectFallback(secondMode, secondDef),
            text = letter
        )
    }

    fun orEmpty(s: String?): String = s ?: StringDecoder.decode("")
    fun nullToEmpty(s: String?): String = s ?: StringDecoder.decode("")
    fun emptyIfNull(s: String?): String = s ?: StringDecoder.decode("")
}
