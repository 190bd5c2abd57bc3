/*
 * Turns millisecond and second counts into display strings, formats epoch times as dates, and
 * checks the current time against one fixed instant. Every method is static and keeps no state
 * between calls. Each date formatter is created inside its call, so no SimpleDateFormat is shared
 * between threads. The duration formatters split a count into hours, minutes and seconds by
 * integer division and zero-pad each part to at least two digits.
 */
package com.gardetor.voice.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    // 与固定时间比较，参数不参与判断；解析失败时视为已过期
    public static boolean isExpired(String targetTime) {
        boolean result = true;
        // With no time zone set, the formatter uses the device's default zone, and the quoted 'Z'
        // matches only the literal letter, so the fixed instant is read as local time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        try {
            Date current = new Date();
            Date target = sdf.parse("2023-05-15T04:29:26Z");
            // after is strict, so a current time exactly equal to the fixed instant still counts
            // as not expired.
            result = current.after(target);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }
    @SuppressLint("DefaultLocale")
    public static String formatHmsMillis(long mills) {
        // Rounds half up to the nearest 10 ms: 1234 becomes 1230 and 1235 becomes 1240.
        mills = (mills + 5) / 10 * 10;
        // Hours wrap at 24, so an input of 25 hours prints its hour part as 01.
        long hours = mills / 3600000 % 24;
        long minutes = mills / 60000 % 60;
        long seconds = mills / 1000 % 60;
        long milsVal = mills % 1000;
        // mills is now a multiple of 10, so this is a whole number of hundredths; for example,
        // 3723450 ms gives 01:02:03.45.
        double roundMilsVal = milsVal / 10.0;
        return String.format("%02d:%02d:%02d.%02.0f", hours, minutes, seconds, roundMilsVal);
    }

    public static String formatDurationWithSeparator(int totalSeconds, String separator) {
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        StringBuilder result = new StringBuilder();
        // The hour part and its separator appear only when hours are non-zero: 3725 with ':' gives
        // 01:02:05, and 125 gives 02:05. Hours are not wrapped, so 100 hours print as 100.
        if (hours > 0) {
            result.append(String.format(Locale.getDefault(), "%02d", hours));
            result.append(separator);
        }
        result.append(String.format(Locale.getDefault(), "%02d", minutes));
        result.append(separator);
        result.append(String.format(Locale.getDefault(), "%02d", seconds));
        return result.toString();
    }

    public static String formatHmsWithSeparator(int totalSeconds, String separator) {
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        StringBuilder result = new StringBuilder();
        // Unlike formatDurationWithSeparator, hours are always printed, so 125 seconds with ':'
        // gives 00:02:05.
        result.append(String.format(Locale.getDefault(), "%02d", hours));
        result.append(separator);
        result.append(String.format(Locale.getDefault(), "%02d", minutes));
        result.append(separator);
        result.append(String.format(Locale.getDefault(), "%02d", seconds));
        return result.toString();
    }

    public static String formatChineseDuration(int totalSeconds) {
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        StringBuilder result = new StringBuilder();
        // Same split as formatDurationWithSeparator, with 时, 分 and 秒 after each part: 3725 gives
        // 01时02分05秒 and 125 gives 02分05秒.
        if (hours > 0) {
            result.append(String.format(Locale.getDefault(), "%02d", hours));
            result.append("时");
        }
        result.append(String.format(Locale.getDefault(), "%02d", minutes));
        result.append("分");
        result.append(String.format(Locale.getDefault(), "%02d", seconds));
        result.append("秒");
        return result.toString();
    }

    @SuppressLint("DefaultLocale")
    public static String formatMinutesSecondsDecimal(long mills) {
        // Rounds to the nearest 10 ms first. Minutes are not capped at 60, so long inputs simply
        // show more minutes.
        mills = (mills + 5) / 10 * 10;
        double seconds = mills / 1000.0;
        int minutes = (int) (seconds / 60.0);
        double sec = seconds % 60;
        // Seconds keep two decimals in a field five characters wide: 65430 ms gives 65.43 s, which
        // prints as 01:05.43.
        return String.format("%02d:%05.2f", minutes, sec);
    }

    @SuppressLint("DefaultLocale")
    public static String formatMinutesSeconds(long mills) {
        // Nothing is rounded here: both parts are truncated, so 65999 ms gives 01:05.
        double seconds = mills / 1000.0;
        int minutes = (int) (seconds / 60.0);
        int sec = (int) (seconds % 60);
        return String.format("%02d:%02d", minutes, sec);
    }

    @SuppressLint("DefaultLocale")
    public static String formatDateTime(long mills) {
        // Formats epoch milliseconds in the device's default time zone, down to the minute, on a
        // 24-hour clock.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return format.format(new Date(mills));
    }

    @SuppressLint("DefaultLocale")
    public static String formatDate(long mills) {
        // Same as formatDateTime, but keeps only the year, month and day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return format.format(new Date(mills));
    }
}
