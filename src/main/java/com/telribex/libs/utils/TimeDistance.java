/*
 * Turns times into elapsed-time labels. getDistance(String) parses a yyyy-MM-dd HH:mm:ss string
 * and returns a whole-days-ago or whole-hours-ago label, or null if parsing fails.
 * getDistance(long) splits a millisecond span into day, hour, minute and second strings.
 */
package com.telribex.libs.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeDistance {
    private static int day = 1000 * 60 * 60 * 24;
    private static int hour = 1000 * 60 * 60;
    private static int minute = 1000 * 60;

    public static String getDistance(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String format = null;
        try {
            // Formatting and then reparsing the current time drops its milliseconds, matching the
            // second precision of the input.
            Date mdate = simpleDateFormat
                    .parse(simpleDateFormat.format(new Date()));

            Date mtime = simpleDateFormat.parse(time);
            long diff = mdate.getTime() - mtime.getTime(); // 这样得到的差值是毫秒级别
            long days = diff / day;
            // A gap of 12,600,000 ms is 0 days, so hours is 3 and the hour label is used, while
            // 90,000,000 ms gives 1 day.
            if (days == 0) {
                long hours = (diff - days * day) / (hour);
                format = hours + "小时前";
            } else {
                format = days + "天前";
            }
        } catch (Exception e) {
        }
        return format;

    }

    public  static String[] getDistance(long endTime){
        String[] distance = new String[4];
        long restDay = endTime / day;
        long restHour = (endTime - day*restDay)/hour;
        long restMinute = (endTime - day*restDay-hour*restHour)/minute;
        // 90,061,000 ms becomes 1 day, 1 hour, 1 minute and 1 second, returned as
        // {"1","1","1","1"}.
        long restSecond = (endTime - day*restDay-hour*restHour-minute*restMinute)/1000;
        distance[0] = restDay + "";
        distance[1] = restHour + "";
        distance[2] = restMinute + "";
        distance[3] = restSecond + "";
        return distance;
    }
}
