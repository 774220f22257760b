/*
 * Hosts two tabbed MyIncomingSubFragment children inside R.id.lin_incomingcate. When the "type"
 * argument is "2", it also shows a start/end date row backed by a year-month-day picker. Tab
 * clicks reset both tab styles and call setSelect, which creates each child once with itemType and
 * a date range in its arguments, hides the other child and shows the chosen one. Both children are
 * registered with timeSelector, and onDateSet passes each picked date to it as a yyyyMMdd number.
 */
package com.dratetec.usecase.life.my.ui.fragment;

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

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.my.model.TimeSelector;
import com.dratetec.utils.UserUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyIncomingFragment extends Fragment implements View.OnClickListener,OnDateSetListener{

    @InjectView(R.id.activity)
    TextView activity;
    /**
     * Created on first selection or recovered by tag from the child FragmentManager, then kept so
     * later switches only show or hide it.
     */
    private MyIncomingSubFragment recommendFragment;
    private MyIncomingSubFragment activityFragment;
    @InjectView(R.id.recommend)
    TextView recommend;
    @InjectView(R.id.linear_month)
    LinearLayout linearMonth;
    @InjectView(R.id.tv_timeStart)
    TextView tv_timeStart;
    @InjectView(R.id.tv_timeEnd)
    TextView tv_timeEnd;
    @InjectView(R.id.lin_time)
    LinearLayout lin_time;

    private TimePickerDialog mDialogYearMonthDay;
    /**
     * Formats the picked milliseconds as yyyy-MM-dd; onDateSet strips the dashes to get a number.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Must be present in the arguments. "1" and "2" give the children different start/end ranges,
     * and "2" also shows the date row.
     */
    private String type;
    private String startTime;
    private String endTime;
    /**
     * Both values go through Long.valueOf, so UserUtils must return digits only or construction
     * fails with NumberFormatException. This runs at field initialisation, before onCreateView.
     */
    private TimeSelector timeSelector = new TimeSelector(Long.valueOf(UserUtils.getFirstofLastMonth())
        ,Long.valueOf(UserUtils.getlastofLastMonth()));
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflateAll = inflater.inflate(R.layout.bein_fragment_myincoming, container, false);
        ButterKnife.inject(this, inflateAll);
        type = getArguments().getString("type");
        // The picker dialog is built only here, so the date fields can open it only when type is
        // "2".
        if (type.equals("2")) {
            lin_time.setVisibility(View.VISIBLE);
            showTime();
        }
        // Shows the first tab on every view creation.
        setSelect(0);
        return inflateAll;
    }

    @OnClick({R.id.recommend, R.id.activity,R.id.tv_timeStart,R.id.tv_timeEnd})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_timeStart:
                // The tag on tv_timeStart records which end of the range the open picker is for;
                // "1" means the start.
                tv_timeStart.setTag("1");
                mDialogYearMonthDay.show(getFragmentManager(), "year_month_day");
                break;
            case R.id.tv_timeEnd:
                // The end choice is also recorded on tv_timeStart's tag, because onDateSet reads
                // only that view's tag.
                tv_timeStart.setTag("2");
                mDialogYearMonthDay.show(getFragmentManager(), "year_month_day");
                break;
            case R.id.recommend:
                // Both tabs go back to the plain style first, so setSelect highlights only the
                // chosen one.
                resetColor();
                setSelect(0);
                break;
            case R.id.activity:
                resetColor();
                setSelect(1);
                break;
        }
    }


    private void setSelect(int index) {
        FragmentManager fm = getChildFragmentManager();
        // After recreation, the child FragmentManager restores the children under their tags while
        // these fields are null. Looking them up avoids adding a second copy and registers them
        // with timeSelector again.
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
        // Every existing child is hidden before one is added or shown, so only one is visible
        // after the commit.
        hideFragment(transaction);
        Bundle bundle = new Bundle();
        switch (index) {
            case 0:
                // A new child gets itemType "1" here, or "2" on the other tab. For type "1" or "2"
                // it also gets a startTime/endTime pair, which is stored in this fragment's fields
                // too; any other type leaves the range out.
                if (recommendFragment == null) {
                    recommendFragment = new MyIncomingSubFragment();
                    timeSelector.addObserver(recommendFragment);
                    bundle.putString("itemType", "1");
                    if (type.equals("1")) {
                        startTime = UserUtils.getFirstOfMonth();
                        endTime = UserUtils.getLastOfMonth();
                        bundle.putString("startTime", startTime);
                        bundle.putString("endTime", endTime);
                    }
                    if (type.equals("2")) {
                        startTime = UserUtils.getFirstofLastMonth();//上个月起始日期
                        endTime = UserUtils.getlastofLastMonth();//上个月最后一天
                        bundle.putString("startTime", startTime);
                        bundle.putString("endTime", endTime);
                    }
                    recommendFragment.setArguments(bundle);
                    transaction.add(R.id.lin_incomingcate, recommendFragment, "recommendFragment");
                } else {
                    // An existing child is simply shown again and keeps its original arguments.
                    transaction.show(recommendFragment);
                }
                recommend.setBackgroundDrawable(getResources().getDrawable(R.drawable.bein_fragment_myincoming_yellow));
                recommend.setTextColor(getResources().getColor(R.color.indicator));
                break;
            case 1:
                if (activityFragment == null) {
                    activityFragment = new MyIncomingSubFragment();
                    timeSelector.addObserver(activityFragment);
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
                activity.setBackgroundDrawable(getResources().getDrawable(R.drawable.bein_fragment_myincoming2_yellow));
                activity.setTextColor(getResources().getColor(R.color.indicator));
                break;

        }
        // commitAllowingStateLoss does not throw if the state was already saved, but this change
        // may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private void resetColor() {
        recommend.setBackgroundDrawable(getResources().getDrawable(R.drawable.bein_fragment_myincoming));
        activity.setBackgroundDrawable(getResources().getDrawable(R.drawable.bein_fragment_myincoming2));
        recommend.setTextColor(getResources().getColor(R.color.subTitle));
        activity.setTextColor(getResources().getColor(R.color.subTitle));
    }

    /**
     * Hides only children that exist; a null field means that tab has not been created or
     * recovered yet.
     */
    private void hideFragment(FragmentTransaction transaction) {

        if (recommendFragment != null) {
            transaction.hide(recommendFragment);
        }
        if (activityFragment != null) {
            transaction.hide(activityFragment);
        }
    }


    private void showTime() {
        // 365*24*60*60 still fits in an int (31,536,000). The final 1000l makes the product a
        // long, 31,536,000,000, which would overflow an int.
        long oneYears =365*24*60*60*1000l;

        // The picker covers the last 365 days up to now and opens at now. This fragment is the
        // callback, so a confirmed date arrives in onDateSet.
        mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis()-oneYears)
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
        // A picked day is formatted as yyyy-MM-dd, and removing the dashes leaves an eight-digit
        // yyyyMMdd string that Long.valueOf turns into the number given to timeSelector.
        String text =getDateToString(millseconds);
        // The dialog is shown only from onClick, which sets this tag first, so the tag is non-null
        // here.
        if (tv_timeStart.getTag().equals("1")) {
            startTime = text.replace("-", "");
            tv_timeStart.setText(text);
            timeSelector.setTimeFrom(Long.valueOf(startTime));
        }
        if (tv_timeStart.getTag().equals("2")) {
            endTime = text.replace("-","");
            tv_timeEnd.setText(text);
            // The end date is written to tv_timeEnd's text, but this branch is chosen by
            // tv_timeStart's tag.
            timeSelector.setTimeTo(Long.valueOf(endTime));
        }

    }

    /**
     * Uses the shared sf, so the result is in the device's default time zone.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views: fields such as tv_timeStart are null afterwards, while the child
        // fragment and timeSelector fields stay set.
        ButterKnife.reset(this);
    }

}
