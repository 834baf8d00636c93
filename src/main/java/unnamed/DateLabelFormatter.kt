/*
 * Turns keys into display labels: a single key is looked up in a fixed table, a multi-key string
 * is split and its translated parts joined, and two keys with a timestamp give weekday or
 * day-of-month text. formatDateText does the multi-key and table work of translateTokens and adds
 * the two date keys, reading the date through Calendar as getDayOfMonth does.
 */
package unnamed

import com.quavafen.template.StringDecoder
import java.util.Calendar
import java.util.Date

object DateLabelFormatter {

    /**
     * Both keys and values come from decode calls when the object loads; getTranslationMap exposes
     * this same read-only map.
     */
    private val translationMap: Map<String, String> = mapOf(
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode("")
    )

    // Strings decoded at load time whose values are not kept
    init {
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
    }

    @JvmField
    val weekKey = StringDecoder.decode("")
    @JvmField
    val dayKey = StringDecoder.decode("")

    init {
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
    }

    /**
     * Reads the epoch-millisecond time in the device's default time zone and locale, so it returns
     * 1 to 31 and near midnight it can differ from the UTC day.
     */
    fun getDayOfMonth(time: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.setTime(Date(time))
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Returns a Calendar constant from SUNDAY (1) to SATURDAY (7).
     */
    fun getDayOfWeek(time: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.setTime(Date(time))
        return calendar.get(Calendar.DAY_OF_WEEK)
    }

    /**
     * With isMultiple, the key is split on a decoded separator and each token is looked up in the
     * table. The result is an opening string, then each token's label followed by a separator,
     * then a closing string. Without isMultiple, it is a single lookup with a decoded fallback for
     * unknown keys.
     */
    fun translateTokens(isMultiple: Boolean, key: String): String {
        if (isMultiple) {
            val tokens = key.split(StringDecoder.decode(""))
            val bj = StringBuilder()
            bj.append(StringDecoder.decode(""))
            for (token in tokens) {
                bj.append(getTranslationMap()[token])
                bj.append(StringDecoder.decode(""))
            }
            // Removes exactly one character, the separator appended after the last token.
            bj.delete(bj.length - 1, bj.length)
            bj.append(StringDecoder.decode(""))
            return bj.toString()
        }
        return translationMap[key] ?: StringDecoder.decode("")
    }

    /**
     * The multi-key branch comes first, so the week and day keys are only treated as dates when
     * isMultiple is false.
     */
    fun formatDateText(isMultiple: Boolean, key: String, time : Long): String {
        if (isMultiple) {
            val tokens = key.split(StringDecoder.decode(""))
            val bj = StringBuilder()
            bj.append(StringDecoder.decode(""))
            for (token in tokens) {
                bj.append(getTranslationMap()[token])
                bj.append(StringDecoder.decode(""))
            }
            bj.delete(bj.length - 1, bj.length)
            bj.append(StringDecoder.decode(""))
            return bj.toString()
        }
        
        // A time of 0 counts as no date, so the key falls through to the plain table lookup.
        if (key == weekKey && time != 0L) {
            val calendar = Calendar.getInstance()
            calendar.setTime(Date(time))
            
            // No branch names SATURDAY, so a day-of-week of 7 takes the else value.
            val dayOfWeek = when (calendar.get(Calendar.DAY_OF_WEEK)) {
                Calendar.SUNDAY -> StringDecoder.decode("")
                Calendar.MONDAY -> StringDecoder.decode("")
                Calendar.TUESDAY -> StringDecoder.decode("")
                Calendar.WEDNESDAY -> StringDecoder.decode("")
                Calendar.THURSDAY -> StringDecoder.decode("")
                Calendar.FRIDAY -> StringDecoder.decode("")
                else -> StringDecoder.decode("")
            }

            return StringDecoder.decode("") + dayOfWeek
        }
        if (key == dayKey && time != 0L) {
            // For the 5th of the month, this returns the decoded prefix followed by "5".
            val cday = getDayOfMonth(time)
            return StringDecoder.decode("") +cday + ""
        }
        return translationMap[key] ?: StringDecoder.decode("")
    }

    fun getTranslationMap(): Map<String, String> = translationMap
}
