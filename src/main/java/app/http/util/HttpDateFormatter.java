/*
 * Formats the date and time held in a Calendar as an HTTP date of the form "Day, DD Mon YYYY
 * HH:MM:SS GMT". toHttpDate reads each field from the wrapped calendar and pads the two-digit ones
 * with padTwoDigits. It maps the weekday and month numbers to names through dayName and monthName.
 */
package app.http.util;

import java.util.Calendar;

public class HttpDateFormatter {
    private static final String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    private static final String[] days = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    private Calendar calendar;

    public HttpDateFormatter(Calendar cal) {
        this.calendar = cal;
    }

    /**
     * Prefixes a zero only below 10, so 7 gives "07" and 23 stays "23".
     */
    public static final String padTwoDigits(int value) {
        String s = "";
        if (value < 10) {
            s = s + "0";
        }
        return s + Integer.toString(value);
    }

    public Calendar getCalendar() {
        return this.calendar;
    }

    /**
     * Takes Calendar's zero-based month, so 0 gives "Jan" and 11 gives "Dec"; anything outside 0
     * to 11 gives an empty string.
     */
    public static final String monthName(int month) {
        int index = month - 0;
        if (index >= 0 && index < 12) {
            return months[index];
        }
        return "";
    }

    public String toHttpDate() {
        Calendar cal = getCalendar();
        // Field 7 is Calendar.DAY_OF_WEEK; the later fields 5, 2, 1, 11, 12 and 13 are day of
        // month, month, year, hour of day, minute and second.
        int dayOfWeek = cal.get(7);
        String s = "";
        return new StringBuilder().append(s).append(dayName(dayOfWeek)).append(", ").append(padTwoDigits(cal.get(5))).append(" ").append(monthName(cal.get(2))).append(" ").append(Integer.toString(cal.get(1))).append(" ").append(padTwoDigits(cal.get(11))).append(":").append(padTwoDigits(cal.get(12))).append(":").append(padTwoDigits(cal.get(13))).append(" GMT").toString();
    }

    /**
     * Calendar numbers weekdays from 1 for Sunday, hence the shift by one: 1 gives "Sun", 7 gives
     * "Sat", and other values give an empty string.
     */
    public static final String dayName(int day) {
        int index = day - 1;
        if (index >= 0 && index < 7) {
            return days[index];
        }
        return "";
    }
}
