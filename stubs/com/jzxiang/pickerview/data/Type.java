// Stand-in for jzxiang's TimePickerDialog Type (not served): which fields the picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    /** Year, month, day, hour and minute. */
    ALL,
    /** Year, month and day only. */
    YEAR_MONTH_DAY
}
