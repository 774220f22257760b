/*
 * Builds the city home screen: a tab indicator over a ViewPager whose pages come from the category
 * list the server returns for the user's current city, plus a location label, a pop-up menu and a
 * panel of launch buttons. onCreateView runs initViews, setListeners and getDatas in that order,
 * because the listeners and the request callback use the views and the adapter that initViews
 * creates. Picking a new city on the request-513 screen saves it, updates UserUtils and calls
 * getDatas again, which refills the shared datas list and refreshes both the adapter and the
 * indicator. The four launch buttons go through start, which first requires a logged-in user.
 */
package com.dratetec.bein.city;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.dratetec.bein.BaseFragment;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.CityViewPagerAdapter;
import com.dratetec.bein.bean.CityCategoryResponse;
import com.dratetec.usecase.life.guide.ui.activity.CitySelect2Activity;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.user.LoginActivity;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.UserUtils;
import com.dratetec.bein.zxing.CaptureActivity;
import com.viewpagerindicator.TabPageIndicator;
import com.telribex.libs.utils.EncryptAndDecrypt;
import com.telribex.libs.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CityFragment extends BaseFragment {
    private View view;
    private TabPageIndicator indicator;
    private ViewPager pager;
    private LinearLayout lin_search, lin_scan;
    private String city, city_name;
    private View viewLoc;
    private View viewPop;
    private View viewStart, viewFun;

    private View viewRecommend;
    private View viewActivity;
    private View viewTopic;
    private View viewMark;

    private static final String RECOMMEND = "recommend";
    private static final String ACTIVITY = "activity";
    private static final String TOPIC = "topic";
    private static final String MARK = "mark";
    /**
     * List handed to CityViewPagerAdapter; getDatas clears and refills this same instance and then
     * notifies the adapter instead of creating a new list.
     */
    private List<CityCategoryResponse.CityCategory> datas = new ArrayList<>();
    private CityViewPagerAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent and attachToRoot false returns the layout root itself,
        // which every findViewById below searches.
        view =inflater.inflate(R.layout.fragment_city,null,false);
        initViews();
        setListeners();
        getDatas();
        return view;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The adapter gets the child fragment manager, which belongs to this fragment rather than
        // to the hosting activity.
        adapter=new CityViewPagerAdapter(getActivity(),getChildFragmentManager(),datas);
        pager= (ViewPager) view.findViewById(R.id.view_pager);
        pager.setAdapter(adapter);
        indicator = (TabPageIndicator) view.findViewById(R.id.tab_page_indicator);
        // The indicator is bound only after the pager has its adapter, so its first tabs come from
        // the still empty datas and are rebuilt when getDatas notifies it.
        indicator.setViewPager(pager);

        viewLoc = view.findViewById(R.id.city_loc);
        ((TextView)viewLoc).setText(UserUtils.getCityName());
        viewStart = view.findViewById(R.id.iv_start);
        viewPop = view.findViewById(R.id.iv_pop);
        viewFun = view.findViewById(R.id.ll_fun);
        viewRecommend = view.findViewById(R.id.ll_recommend);
        viewActivity = view.findViewById(R.id.ll_activity);
        viewTopic = view.findViewById(R.id.ll_topic);
        viewMark = view.findViewById(R.id.ll_mark);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        viewLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), CitySelect2Activity.class);
                // Request code 513 is what onActivityResult checks to recognise the city picker's
                // result.
                startActivityForResult(intent,513);
            }
        });
        viewPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                View outerView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu, null);
                DisplayMetrics dm = new DisplayMetrics();
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for width and height; true makes the
                // popup focusable so it takes touches and the Back key.
                final PopupWindow pop = new PopupWindow(outerView, -2,
                        -2,
                        true);
                // A background drawable is set so that touches outside can dismiss the popup; on
                // older platform versions setOutsideTouchable has no effect without one.
                pop.setBackgroundDrawable(new BitmapDrawable());
                pop.setOutsideTouchable(true);//设置可允许在外点击消失
                // Shown below the tapped icon, shifted 200 px right and 30 px down from its
                // anchor.
                pop.showAsDropDown(v, 200, 30);

                View mSearch = outerView.findViewById(R.id.lin_search);
                View mScan = outerView.findViewById(R.id.lin_scan);

                // Each menu entry starts its screen and then dismisses the popup, which both
                // listeners reach through the final pop reference.
                mSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), GlobalSearchActivity.class));
                        pop.dismiss();
                    }
                });
                mScan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), CaptureActivity.class));
                        pop.dismiss();
                    }
                });
            }
        });
        viewStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between VISIBLE and INVISIBLE, so the panel keeps its layout space while
                // hidden and nothing around it moves.
                if (viewFun.getVisibility() == View.VISIBLE)
                    viewFun.setVisibility(View.INVISIBLE);
                else
                    viewFun.setVisibility(View.VISIBLE);
            }
        });
        viewFun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the panel that no child with its own click listener consumes hides the
                // panel again.
                v.setVisibility(View.INVISIBLE);
            }
        });
        viewRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(RECOMMEND);
            }
        });
        viewActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(ACTIVITY);
            }
        });
        viewTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(TOPIC);
            }
        });
        viewMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(MARK);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker started with 513 is handled; data and its
        // extras are used without a null check, so the picker must return a city extra.
        if(resultCode==Activity.RESULT_OK&&requestCode==513){
            Bundle bundle=data.getExtras();
            city=bundle.getString("city");
            // Falls back to the city value when no city_name extra is present; extras holding only
            // city "x" put "x" on the label and in storage.
            city_name=bundle.getString("city_name", city);
            ((TextView)viewLoc).setText(city_name);
            SharedPreferences userSharedPreferences=getActivity().getSharedPreferences("user",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=userSharedPreferences.edit();
            // Both values are encrypted with EncryptAndDecrypt's key before going into the private
            // "user" preferences; apply writes them asynchronously.
            editor.putString("city", EncryptAndDecrypt.encrypt(EncryptAndDecrypt.getKey(),city));
            editor.putString("city_name",EncryptAndDecrypt.encrypt(EncryptAndDecrypt.getKey(),city_name));
            editor.apply();

            // UserUtils is updated before getDatas because the request's getParams reads the city
            // from UserUtils.getCityloc().
            UserUtils.setCityloc(city);
            getDatas();
        }

    }

    private void start(String type) {
        // Without a login, a dialog offers a button that opens LoginActivity and one that only
        // closes it, and the method returns without launching the chosen screen.
        if (!UserUtils.isLogin()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("请先登录！");
            builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            });
            builder.setNegativeButton("取消", null);
            builder.show();
            return;
        }
        // The string switch matches with equals against the four constants the click listeners
        // pass; any other value launches nothing.
        switch (type) {
            case RECOMMEND:
                startActivity(new Intent(getActivity(), LaunchRecommendActivity.class));
                break;
            case ACTIVITY:
                Intent cateIntent = new Intent(getActivity(), CategoryListActivity.class);
                // categoryType 1 and an empty fid are the only extras CategoryListActivity
                // receives from here.
                cateIntent.putExtra("categoryType", 1);
                cateIntent.putExtra("fid", "");
                startActivity(cateIntent);
                break;
            case TOPIC:
                startActivity(new Intent(getActivity(), LaunchTopicActivity.class));
                break;
            case MARK:
                startActivity(new Intent(getActivity(), LaunchFeedActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void getDatas() {
        super.getDatas();
        // The response body is parsed into CityCategoryResponse; only a success listener is
        // supplied here.
        JsonRequest request=new JsonRequest("http://www.server.example:8080/BzOneLevelCategory", CityCategoryResponse.class, new Response.Listener<CityCategoryResponse>() {
            @Override
            public void onResponse(CityCategoryResponse o) {
                CityCategoryResponse response= o;
                LogUtils.v("CityFragment","city category size = "+response.getResults().size());
                // Clearing before addAll makes a repeated call, such as after a city change,
                // replace the tabs instead of appending to them; the progress dialog is closed
                // once results arrive.
                datas.clear();
                CustomProcessDialog.dismiss();
                datas.addAll(response.getResults());
                // Both the pager adapter and the tab indicator are notified, because the indicator
                // builds its tab views separately and keeps old titles until told to rebuild.
                adapter.notifyDataSetChanged();
                indicator.notifyDataSetChanged();
            }
        }){
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Parameters are built each time the request asks for them, so the city sent is
                // whatever UserUtils holds at that moment.
                Map<String,String>params=new HashMap<>();

                String city=UserUtils.getCityloc();

                params.put("city",city);
                return params;
            }
        };
        // Hands the request to BaseFragment's addRequest; the result comes back later through the
        // listener above.
        addRequest(request);
    }

    private Timer mTimer;

    private void setTimerTask() {
        // Schedules a single run 30 seconds later (30 * 1000 ms); the Timer thread only posts
        // message 101, so the update check itself runs on the handler's thread.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 101;
                doActionHandler.sendMessage(message);
            }
        }, 30 * 1000);
    }

    /**
     * Created without a Looper argument, so it is bound to the thread that constructs the
     * fragment, and messages sent from the Timer thread are handled there.
     */
    private Handler doActionHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            int msgId = msg.what;
            switch (msgId) {
                // 101 is the only message handled; setTimerTask sends it.
                case 101: {
                    UserUtils.checkUpdate(getContext(), false);
                }
                break;

                default:
                    break;
            }
        }
    };
}
