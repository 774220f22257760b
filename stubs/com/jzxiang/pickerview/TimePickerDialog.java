// Stand-in for jzxiang's TimePickerDialog (not served): a date and time picker that hands back the picked time in milliseconds.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private Builder config = new Builder();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Builder c = config;
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        final Calendar current = Calendar.getInstance();
        final long upper = c.max > 0 ? c.max : Long.MAX_VALUE;
        current.setTimeInMillis(Math.max(c.min, Math.min(upper, c.current)));
        final DatePicker date = new DatePicker(getActivity());
        if (c.max > 0) {
            date.setMaxDate(c.max);
        }
        if (c.min > 0) {
            date.setMinDate(c.min);
        }
        date.updateDate(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));
        final TimePicker time = new TimePicker(getActivity());
        time.setIs24HourView(true);
        time.setHour(current.get(Calendar.HOUR_OF_DAY));
        time.setMinute(current.get(Calendar.MINUTE));
        layout.addView(date);
        // Only YEAR_MONTH_DAY leaves out the time picker; every other type shows both the full
        // date and the time, whereas jzxiang's picker shows just the fields the type names, such
        // as hours and minutes alone for HOURS_MINS.
        if (c.type != Type.YEAR_MONTH_DAY) {
            layout.addView(time);
        }
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(layout);
        return new AlertDialog.Builder(getActivity())
                .setTitle(c.title)
                .setView(scroll)
                .setNegativeButton(c.cancel, null)
                .setPositiveButton(c.sure, (dialog, which) -> {
                    Calendar picked = Calendar.getInstance();
                    picked.clear();
                    if (c.type == Type.YEAR_MONTH_DAY) {
                        picked.set(date.getYear(), date.getMonth(), date.getDayOfMonth());
                    } else {
                        picked.set(date.getYear(), date.getMonth(), date.getDayOfMonth(), time.getHour(), time.getMinute());
                    }
                    long millis = Math.max(c.min, Math.min(upper, picked.getTimeInMillis()));
                    if (c.callBack != null) {
                        c.callBack.onDateSet(TimePickerDialog.this, millis);
                    }
                })
                .create();
    }

    /** Labels and wheel looks are taken but not used: the platform pickers draw their own. */
    public static class Builder {
        private OnDateSetListener callBack;
        private Type type = Type.ALL;
        private String title = "", cancel = "取消", sure = "确定";
        /** 0 leaves a bound unset. */
        private long min, max, current = System.currentTimeMillis();

        public Builder setCallBack(OnDateSetListener callBack) { this.callBack = callBack; return this; }
        public Builder setType(Type type) { this.type = type; return this; }
        /**
         * Cyclic wheels are ignored, as the platform pickers used here have no such setting.
         */
        public Builder setCyclic(boolean cyclic) { return this; }
        public Builder setCancelStringId(String cancel) { this.cancel = cancel; return this; }
        public Builder setSureStringId(String sure) { this.sure = sure; return this; }
        public Builder setTitleStringId(String title) { this.title = title; return this; }
        public Builder setYearText(String text) { return this; }
        public Builder setMonthText(String text) { return this; }
        public Builder setDayText(String text) { return this; }
        public Builder setHourText(String text) { return this; }
        public Builder setMinuteText(String text) { return this; }
        public Builder setMinMillseconds(long min) { this.min = min; return this; }
        public Builder setMaxMillseconds(long max) { this.max = max; return this; }
        public Builder setCurrentMillseconds(long current) { this.current = current; return this; }
        public Builder setThemeColor(int color) { return this; }
        public Builder setWheelItemTextNormalColor(int color) { return this; }
        public Builder setWheelItemTextSelectorColor(int color) { return this; }
        public Builder setWheelItemTextSize(int size) { return this; }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = this;
            return dialog;
        }
    }
}
