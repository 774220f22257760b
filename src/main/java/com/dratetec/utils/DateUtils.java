package com.dratetec.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Day lists for the booking pages. */
public class DateUtils {

    /** Today and the following days, days of them after today, as yyyy-MM-dd. */
    public static List<String> get7date(int days) {
        List<String> dates = new ArrayList<String>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar c = Calendar.getInstance();
        for (int i = 0; i <= days; i++) {
            dates.add(format.format(c.getTime()));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }
}
