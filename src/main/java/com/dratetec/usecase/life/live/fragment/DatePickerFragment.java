/*
 * Shows a date dialog opened at today. Once a date is set, it opens a 24-hour time dialog at the
 * current time. Setting the time formats both into one string for the host activity's
 * DataCallBack. Cancelling either dialog sends nothing.
 */
package com.dratetec.usecase.life.live.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Asks for a date and then a time, and hands the choice as "yyyy-MM-dd HH:mm" to the activity,
 * which implements DataCallBack.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        return new DatePickerDialog(getActivity(), this, now.get(Calendar.YEAR),
                now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, final int year, final int month, final int day) {
        // The host activity must implement DataCallBack, or this cast throws ClassCastException
        // when the date is set.
        final DataCallBack callBack = (DataCallBack) getActivity();
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                // Calendar months start at 0, so month + 1 is printed. Month 2, day 5, hour 9 and
                // minute 7 end in "-03-05 09:07", with each part padded to two digits.
                callBack.getData(String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d",
                        year, month + 1, day, hour, minute));
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
    }
}
