/*
 * Computes monthly periods that begin on a configurable start day instead of the 1st, keeping the
 * start day and an enabled flag in SpUtils preferences. getStartDay returns 1 unless MemberManager
 * reports a stored member, so callers without one get plain calendar months. getPeriodEndMillis is
 * derived from getPeriodStartMillis, and the remaining helpers build on these two. All of them use
 * Calendar.getInstance, so results follow the default time zone.
 */
package unnamed;

import static java.util.Calendar.DATE;
import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.MILLISECOND;
import static java.util.Calendar.MINUTE;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.SECOND;
import static java.util.Calendar.HOUR_OF_DAY;

import com.quavafen.template.StringDecoder;
import com.xm.bk.model.MemberManager;
import com.obraren.tool.utils.LogUtils2;
import com.obraren.tool.utils.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarUtils {
    /**
     * Stores the day as given, with no range check; getStartDay returns it only while a member is
     * stored.
     */
    public static void setStartDay(int day){
        SpUtils.putInt(StringDecoder.decode(""), day);
    }

    /**
     * Returns a calendar at the current period's start when now is before that period's end, and
     * at now otherwise.
     */
    public static Calendar getCurrentPeriodCalendar(){
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();
        Date nowDate = new Date();
        long end = getPeriodEndMillis(nowDate);
        long start = getPeriodStartMillis(nowDate);
        if (now < end){
            calendar.setTimeInMillis(start);
        }else{
            calendar.setTimeInMillis(now);
        }
        return calendar;
    }

    /**
     * Defaults to true when nothing has been saved.
     */
    public static boolean isPeriodEnabled(){
        return SpUtils.getBoolean(StringDecoder.decode(""), true);
    }

    public static void setPeriodEnabled(boolean enable){
        SpUtils.putBoolean(StringDecoder.decode(""), enable);
    }

    /**
     * Start of the monthly period that contains the date; periods begin on the configured start day.
     */
    public static long getPeriodStartMillis(Date date) {
        SimpleDateFormat ft = new SimpleDateFormat(StringDecoder.decode(""));
        LogUtils2.log(StringDecoder.decode("") + ft.format(date));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(DAY_OF_MONTH);
        int startDay = getStartDay();
        // Setting the date to 1 before stepping the month back stops a day such as the 31st from
        // overflowing into a shorter month. The lenient Calendar turns month -1 from January into
        // December of the previous year. Example: with start day 15 and date 10 March, 10 < 15, so
        // the calendar moves to 1 February.
        if (day < startDay){
            calendar.set(DATE, 1);
            calendar.set(MONTH, calendar.get(MONTH) - 1);
        }
        // months shorter than the start day begin on the 1st of the following month
        if (startDay > calendar.getActualMaximum(DAY_OF_MONTH)){
            // Example: with start day 31 and date 5 March, the calendar moves to February, whose
            // 28 days are fewer than 31, so the period starts on 1 March.
            calendar.set(MONTH, calendar.get(MONTH) + 1);
            calendar.set(DAY_OF_MONTH, 1);
        }else{
            calendar.set(DAY_OF_MONTH, startDay);
        }
        // Zeroing the time fields makes the result the first millisecond of the start day.
        calendar.set(HOUR_OF_DAY, 0);
        calendar.set(MINUTE, 0);
        calendar.set(SECOND, 0);
        calendar.set(MILLISECOND, 0);
        LogUtils2.log(StringDecoder.decode("") + ft.format(calendar.getTime()));
        return calendar.getTimeInMillis();
    }

    /**
     * Last millisecond of the monthly period that contains the date.
     */
    public static long getPeriodEndMillis(Date date) {
        int startDay = getStartDay();
        Calendar calendar = Calendar.getInstance();
        long start = getPeriodStartMillis(date);
        calendar.setTimeInMillis(start);
        // With start day 1 the period is a calendar month and ends on that month's last day.
        if (startDay == 1) {
            calendar.set(DAY_OF_MONTH, calendar.getActualMaximum(DAY_OF_MONTH));
        } else {
            // a period moved to the 1st by a short month ends before the start day of that same month
            if (calendar.get(DAY_OF_MONTH) != 1) calendar.add(MONTH, 1);
            // The end falls on the day before the start day in the following month, lowered to
            // that month's length. Example: start day 31 and a period from 31 January; adding one
            // month clamps to 28 February, so 30 is lowered to 28.
            int maxDayOfMon = calendar.getActualMaximum(DAY_OF_MONTH);
            int actStartDay = startDay - 1;
            while (actStartDay > maxDayOfMon) {
                actStartDay--;
            }
            calendar.set(DAY_OF_MONTH, actStartDay);
        }
        // These fields make the end the last millisecond of that day.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(MINUTE, 59);
        calendar.set(SECOND, 59);
        calendar.set(MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    public static Date getPeriodStartDate(Date date){
        Calendar calendar = Calendar.getInstance();
        long start = getPeriodStartMillis(date);
        calendar.setTimeInMillis(start);
        return calendar.getTime();
    }

    public static int getStartDay(){
        if (!MemberManager.INSTANCE.isMemberStored()){
            return 1;
        }else{
            return SpUtils.getInt(StringDecoder.decode(""), 1);
        }
    }
}
