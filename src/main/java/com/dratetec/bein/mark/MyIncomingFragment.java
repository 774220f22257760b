/*
 * Shows one category of income records split into two sub-tabs, each a MyIncomingSubFragment added
 * to a child container, plus a start/end date picker for type "2". The type argument decides the
 * initial range passed to each sub fragment: "1" gives the current month, "2" gives last month.
 * Each sub fragment is registered with timeSelector through addObserver, and onDateSet hands each
 * chosen date to timeSelector, which is how a new range reaches both lists. showTime builds the
 * dialog in onCreateView before the date fields can be clicked.
 */
package com.dratetec.bein.mark;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.bein.bean.TimeSelector;
import com.dratetec.bein.utils.UserUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyIncomingFragment extends Fragment implements View.OnClickListener, OnDateSetListener {
    private TextView tv_recommend;
    private TextView tv_activity;
    private TextView tv_recommendline;
    private TextView tv_activityline;
    private MyIncomingSubFragment recommendFragment;
    private MyIncomingSubFragment activityFragment;
    private TextView tv_timeStart;
    private TextView tv_timeEnd;
    private TimePickerDialog mDialogYearMonthDay;
    private String type;
    /**
     * Formats picker milliseconds as yyyy-MM-dd, using the device's default locale and time zone.
     */
    SimpleDateFormat sf=new SimpleDateFormat("yyyy-MM-dd");
    private String startTime;
    private String endTime;
    private LinearLayout lin_time;

    /**
     * 初始化可供选择的日期范围，时间选择器
     */
    private TimeSelector timeSelector = new TimeSelector(Long.valueOf(UserUtils.getFirstofLastMonth()), Long.valueOf(UserUtils.getlastofLastMonth()));


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflateAll = inflater.inflate(R.layout.fragment_myincoming, container, false);
        tv_recommend = (TextView) inflateAll.findViewById(R.id.tv_recommend);
        tv_activity = (TextView) inflateAll.findViewById(R.id.tv_activity);
        tv_recommendline = (TextView) inflateAll.findViewById(R.id.tv_recommendline);
        tv_activityline = (TextView) inflateAll.findViewById(R.id.tv_activityline);
        tv_timeStart = (TextView) inflateAll.findViewById(R.id.tv_timeStart);
        tv_timeEnd = (TextView) inflateAll.findViewById(R.id.tv_timeEnd);
        lin_time=(LinearLayout)inflateAll.findViewById(R.id.lin_time);
        // Arguments must be non-null and carry "type"; both places that create this fragment
        // supply "1" or "2".
        type = getArguments().getString("type");
        tv_recommend.setOnClickListener(this);
        tv_activity.setOnClickListener(this);
        tv_timeStart.setOnClickListener(this);
        tv_timeEnd.setOnClickListener(this);
        // The date row is made visible only for type "2"; other types keep the visibility the
        // layout gives it.
        if (type.equals("2")) {
            lin_time.setVisibility(View.VISIBLE);
        }
        showTime();
        setSelect(0);
        return inflateAll;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_recommend:
                resetColor();
                setSelect(0);
                break;
            case R.id.tv_activity:
                resetColor();
                setSelect(1);
                break;
            case R.id.tv_timeStart:
                // The tag on tv_timeStart records which end the shared dialog is editing, "1" for
                // start and "2" for end; onDateSet reads it back, so both cases set it on
                // tv_timeStart.
                tv_timeStart.setTag("1");
                mDialogYearMonthDay.show(getFragmentManager(), "year_month_day");
                break;
            case R.id.tv_timeEnd:
                tv_timeStart.setTag("2");
                mDialogYearMonthDay.show(getFragmentManager(), "year_month_day");
                break;
        }
    }

    /**
     * Uses the same hide-then-add-or-show pattern as the activity, but through the child fragment
     * manager, so the sub lists belong to this fragment. Index 0 means itemType "1" and index 1
     * means itemType "2".
     */
    private void setSelect(int i) {
        //开启事务
        FragmentManager fm = getChildFragmentManager();
        // After recreation the field is null while the child manager may still hold the old sub
        // fragment; it is recovered by tag and registered again with timeSelector so it still
        // receives date changes.
        if (recommendFragment == null) {
            recommendFragment = (MyIncomingSubFragment) fm.findFragmentByTag("recommendFragment");
            if (recommendFragment != null) {
                timeSelector.addObserver(recommendFragment);
            }
        }
        if (activityFragment == null) {
            activityFragment = (MyIncomingSubFragment) fm.findFragmentByTag("activityFragment");
            if (activityFragment != null) {
                timeSelector.addObserver(activityFragment);
            }
        }
        FragmentTransaction transaction = fm.beginTransaction();
        //隐藏所有Fragment
        hideFragment(transaction);
        // A fresh bundle is built on each call, but it is only used when a new sub fragment is
        // created.
        Bundle bundle = new Bundle();
        switch (i) {
            case 0:
                if (recommendFragment == null) {
                    recommendFragment = new MyIncomingSubFragment();
                    timeSelector.addObserver(recommendFragment);//添加观察者
                    bundle.putString("itemType", "1");
                    // Type "1" passes the current month's bounds and type "2" last month's; the
                    // same values are also stored in this fragment's startTime and endTime fields.
                    if (type.equals("1")) {
                        startTime = UserUtils.getFirstOfMonth();
                        endTime = UserUtils.getLastOfMonth();
                        bundle.putString("startTime", startTime);
                        bundle.putString("endTime", endTime);
                    }
                    if (type.equals("2")) {
                        startTime = UserUtils.getFirstofLastMonth();
                        endTime = UserUtils.getlastofLastMonth();
                        bundle.putString("startTime", startTime);
                        bundle.putString("endTime", endTime);
                    }
                    recommendFragment.setArguments(bundle);
                    transaction.add(R.id.lin_incomingcate, recommendFragment, "recommendFragment");
                } else {
                    transaction.show(recommendFragment);
                }
                tv_recommendline.setBackgroundColor(getResources().getColor(R.color.indicator));
                break;
            case 1:
                if (activityFragment == null) {
                    activityFragment = new MyIncomingSubFragment();
                    timeSelector.addObserver(activityFragment);//添加观察者
                    bundle.putString("itemType", "2");
                    if (type.equals("1")) {
                        startTime = UserUtils.getFirstOfMonth();
                        endTime = UserUtils.getLastOfMonth();
                        bundle.putString("startTime", startTime);
                        bundle.putString("endTime", endTime);
                    }
                    if (type.equals("2")) {
                        startTime = UserUtils.getFirstofLastMonth();
                        endTime = UserUtils.getlastofLastMonth();
                        bundle.putString("startTime", startTime);
                        bundle.putString("endTime", endTime);
                    }
                    activityFragment.setArguments(bundle);
                    transaction.add(R.id.lin_incomingcate, activityFragment, "activityFragment");
                } else {
                    transaction.show(activityFragment);
                }
                tv_activityline.setBackgroundColor(getResources().getColor(R.color.indicator));
                break;
        }
        transaction.commit();
    }

    private void resetColor() {
        tv_recommendline.setBackgroundColor(getResources().getColor(R.color.white));
        tv_activityline.setBackgroundColor(getResources().getColor(R.color.white));
    }

    //隐藏所有页面
    private void hideFragment(FragmentTransaction transaction) {
        if (recommendFragment != null) {
            transaction.hide(recommendFragment);
        }
        if (activityFragment != null) {
            transaction.hide(activityFragment);
        }
    }

    private void showTime() {
        // This is one 365-day year in milliseconds: 365 × 24 × 60 × 60 × 1000 = 31,536,000,000.
        // The leading 365L keeps the product in long, because the value is too large for int.
        long oneYears = 365L * 24 * 60 * 60 * 1000;
        // The picker allows any day from 365 days ago up to now and opens at now. This fragment is
        // the callback, so a confirmed choice arrives in onDateSet.
        mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - oneYears)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
        // The chosen day is shown as yyyy-MM-dd, then stripped of dashes into an eight-digit
        // yyyyMMdd number before it is passed to timeSelector.
        String text = getDateToString(millseconds);
        // The dialog opens only from the two date-field clicks, and both set this tag before
        // showing it.
        if (tv_timeStart.getTag().equals("1")) {
            startTime = text.replace("-", "");
            tv_timeStart.setText(text);
            timeSelector.setTimeFrom(Long.valueOf(startTime));
        }
        if (tv_timeStart.getTag().equals("2")) {
            endTime = text.replace("-", "");
            tv_timeEnd.setText(text);
            timeSelector.setTimeTo(Long.valueOf(endTime));
        }
    }

    /**
     * Formats a millisecond timestamp with the shared sf pattern.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }
}
