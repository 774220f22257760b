/*
 * Shows a user's profile page: a swipeable photo banner, an avatar, a nickname, two count fields,
 * a bio, and a tabbed pager of fragments, all keyed by a uid read from the launching intent.
 * onCreate reads the uid first, binds the views in getView, and then queues two independent Volley
 * requests that both send that uid. Their responses arrive later and fill the banner and the
 * header views. The header response is also posted on the default EventBus so any subscriber for
 * that type can use it. Both requests read the uid and the view fields when they complete, so
 * those must be set before the requests are queued.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.adapter.NewPersonPageAdapter;
import com.dratetec.usecase.life.discovery.adapter.PersonViewPagerAdapter;
import com.dratetec.usecase.life.discovery.model.bean.PersonPagerDetailResponse;
import com.dratetec.usecase.life.discovery.model.bean.PersonPhotoWallsResponse;
import com.dratetec.usecase.life.newdiscovery.adapter.ViewPagerIndicator;
import com.dratetec.utils.GlideRoundTransform;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NewPersonPageActivity extends BaseActivity {
    private ImageView backLeft;
    private LinearLayout viewGroup;
    private TextView storeName, focusNum, likedNum, personCenter;
    private NewPersonPageAdapter bannerAdapter;
    private ViewPager imgViewPager;
    private ViewPager fragmentViewPager;
    private TabLayout tabLayout;
    private ImageView iconUrl, focusImg, likedImg;
    /**
     * Starts empty so the field is never null; it is replaced by the server's list only when the
     * photo wall request succeeds with at least one photo.
     */
    private ArrayList<PersonPhotoWallsResponse.DataBean> photoWallsResponses = new ArrayList<>();
    /**
     * Stays null when the intent has no extras, and then the fragment adapter and both requests
     * receive null.
     */
    private String uid;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newpreson_page);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Read here, before getView and the requests, because the pager adapter and both
            // getParams overrides use it.
            uid = (String) bundle.get("uid");
        }
        getView();
        getPhotoWall();
        getData();

    }

    void getView() {
        imgViewPager = (ViewPager) findViewById(R.id.newperson_viewpager);
        fragmentViewPager = (ViewPager) findViewById(R.id.newperson_fragment_pager);
        tabLayout = (TabLayout) findViewById(R.id.newperson_tablayout);
        viewGroup = (LinearLayout) findViewById(R.id.newperson_pager_group);
        // Links the tabs to the fragment pager, so the tab strip follows the pages from the
        // adapter that is set next.
        tabLayout.setupWithViewPager(fragmentViewPager);
        // The fragment adapter is given the same uid that the two requests send.
        PersonViewPagerAdapter personViewPagerAdapter = new PersonViewPagerAdapter(getSupportFragmentManager(), uid);
        fragmentViewPager.setAdapter(personViewPagerAdapter);
        iconUrl = (ImageView) findViewById(R.id.newperson_icon_img);
        backLeft = (ImageView) findViewById(R.id.newperson_backLeft_img);
        backLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        focusImg = (ImageView) findViewById(R.id.newperson_focus);
        likedImg = (ImageView) findViewById(R.id.newperson_focus_two);
        storeName = (TextView) findViewById(R.id.newperson_storeName_tv);
        focusNum = (TextView) findViewById(R.id.newperson_guanzhu_num_tv);
        likedNum = (TextView) findViewById(R.id.newperson_liked_num_tv);
        personCenter = (TextView) findViewById(R.id.newperson_center);
    }


    public void getPhotoWall() {
        JsonRequest jsonRequest = new JsonRequest("http://www.app.example/rest/app/user/userPhotoWalls",
                PersonPhotoWallsResponse.class,
                new Response.Listener<PersonPhotoWallsResponse>() {
                    @Override
                    public void onResponse(PersonPhotoWallsResponse personPhotoWallsResponse) {
                        if (personPhotoWallsResponse.isResult()) {
                            // A successful result with an empty list shows a toast instead of
                            // building the banner, so the banner pager keeps no adapter.
                            if (personPhotoWallsResponse.getData().size() != 0) {
                                // The cast requires the deserialized list to be an ArrayList at
                                // run time.
                                photoWallsResponses = (ArrayList<PersonPhotoWallsResponse.DataBean>) personPhotoWallsResponse.getData();
                                bannerAdapter = new NewPersonPageAdapter(getContext(), photoWallsResponses);
                                imgViewPager.setAdapter(bannerAdapter);
                                // The indicator receives the banner pager, the group view and the
                                // photo count, and it is notified each time the banner page
                                // changes.
                                imgViewPager.setOnPageChangeListener(new ViewPagerIndicator(getContext(), imgViewPager, viewGroup, photoWallsResponses.size()));
                            } else {
                                Toast.makeText(getContext(), "我没有传照片", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(getContext(), "加载失败！请点击重新加载", Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures and timeouts end here with a toast once the single
                        // retry below has also failed.
                        ToastUtils.show(getContext(), "请求数据失败");
                    }
                }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                // Only the uid is sent here; the profile request below also adds login fields when
                // they are available.
                map.put("uid", uid);
                return map;
            }
        };
        // The tag lets the queue's cancelAll remove this request by that same tag.
        jsonRequest.setTag("getphotowall");
        // The first attempt times out at 8000 ms, with one retry and a multiplier of 1. Volley
        // adds the timeout multiplied by the multiplier, so the retry waits 16000 ms.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1f));
        FWApplication.getHttpQueues().add(jsonRequest);

    }

    public void getData() {
        JsonRequest jsonRequest = new JsonRequest("http://www.app.example/v2/rest/app/users/userProfile_new",
                PersonPagerDetailResponse.class,
                new Response.Listener<PersonPagerDetailResponse>() {
                    @Override
                    public void onResponse(PersonPagerDetailResponse personPagerDetailResponse) {
                        // When the result flag is false, nothing on screen changes and no message
                        // is shown.
                        if (personPagerDetailResponse.isResult()){
                            // Loads the avatar and falls back to the launcher icon on error. The
                            // image is cropped before the rounding transform, so the rounding
                            // applies to the cropped image.
                            Glide.with(getContext()).load(personPagerDetailResponse.getData().getIconUrl())
                                    .dontAnimate()
                                    .error(R.drawable.ic_launcher)
                                    .centerCrop()
                                    .transform(new GlideRoundTransform(getContext(), 4))
                                    .into(iconUrl);
                            storeName.setText(personPagerDetailResponse.getData().getNick());
                            focusNum.setText(personPagerDetailResponse.getData().getCredit());
                            likedNum.setText(personPagerDetailResponse.getData().getFans());
                            personCenter.setText(personPagerDetailResponse.getData().getBio());
                            // Posted only after the header views are filled, and it hands the
                            // whole response to subscribers of this type on the default bus.
                            EventBus.getDefault().post(personPagerDetailResponse);
                        }

                    }
                }

        ) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("uid", uid);
                // The username and access token are sent only when both are non-empty; otherwise
                // the request carries the uid alone.
                if (!TextUtils.isEmpty(BeinLocalUserDataModel.userName) &&
                        !TextUtils.isEmpty(BeinLocalUserDataModel.accessToken)) {
                    map.put("username", BeinLocalUserDataModel.userName);
                    map.put("accesstoken", BeinLocalUserDataModel.accessToken);
                }
                return map;
            }
        };
        // The first attempt times out at 6000 ms, with one retry. Because the multiplier is 1, the
        // retry's timeout grows to 12000 ms.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1f));
        FWApplication.queues.add(jsonRequest);

    }

}
