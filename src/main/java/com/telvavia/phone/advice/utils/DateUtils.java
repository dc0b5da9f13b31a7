package com.telvavia.phone.advice.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date helpers of the chat list and the day pickers. Picker dates travel as "MM-dd-yyyy" and are shown as
 * "dd MMM yyyy (EEE)"; chat times are shown as "hh:mm a".
 */
public final class DateUtils {
    private static final String PICKER_FORMAT = "MM-dd-yyyy";
    private static final String SHOWN_FORMAT = "dd MMM yyyy (EEE)";

    private DateUtils() {
    }

    /** The time of day of a millisecond timestamp, e.g. "04:05 PM". */
    public static String formatTime(long timeInMillis) {
        return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(timeInMillis));
    }

    /** Whether two millisecond timestamps fall on the same calendar day. */
    public static boolean hasSameDate(long millisFirst, long millisSecond) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(millisFirst);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(millisSecond);
        return isSameDay(first, second);
    }

    public static boolean isSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.ERA) == second.get(Calendar.ERA)
                && first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /** Whole calendar days from from's day to to's day (negative when to is earlier). */
    public static int getDayOffset(Calendar from, Calendar to) {
        long fromDay = startOfDay(from).getTimeInMillis();
        long toDay = startOfDay(to).getTimeInMillis();
        return (int) Math.round((toDay - fromDay) / (double) TimeUnit.DAYS.toMillis(1));
    }

    /** A picker date ("MM-dd-yyyy") as shown, e.g. "05 Mar 2026 (Thu)"; the input itself if it can't be read. */
    public static String getFormattedDate(String date) {
        try {
            return new SimpleDateFormat(SHOWN_FORMAT, Locale.ENGLISH).format(parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /** The day before a picker date: {date, shown date}. */
    public static String[] getPreviousDay(String date) {
        return shiftDays(date, -1);
    }

    /** The day after a picker date: {date, shown date}. */
    public static String[] getNextDay(String date) {
        return shiftDays(date, 1);
    }

    private static String[] shiftDays(String date, int days) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(parse(date));
        } catch (ParseException e) {
            return new String[]{date, date};
        }
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new String[]{
                new SimpleDateFormat(PICKER_FORMAT, Locale.ENGLISH).format(calendar.getTime()),
                new SimpleDateFormat(SHOWN_FORMAT, Locale.ENGLISH).format(calendar.getTime())};
    }

    /** A day of the month with its ordinal suffix, e.g. "1st", "22nd", "11th"; a day that isn't a number gets "th". */
    public static String dayWithSuffix(String day) {
        int n;
        try {
            n = Integer.parseInt(day);
        } catch (NumberFormatException e) {
            return day + "th";
        }
        if (n % 100 >= 11 && n % 100 <= 13) {
            return n + "th";
        }
        switch (n % 10) {
            case 1:
                return n + "st";
            case 2:
                return n + "nd";
            case 3:
                return n + "rd";
            default:
                return n + "th";
        }
    }

    private static Date parse(String date) throws ParseException {
        return new SimpleDateFormat(PICKER_FORMAT, Locale.ENGLISH).parse(date);
    }

    private static Calendar startOfDay(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }
}
