/*
 * Shows one user's profile page: it reads the user id from the fragment arguments, builds the
 * header views and then posts a profile request to the shared Volley queue. When the response
 * arrives, it fills the avatar, background, nickname, counts, bio, badge and live button. It also
 * keeps the follow state and username, which the follow button's click handler reads and flips
 * after a successful follow or unfollow call. The full response is then posted on the default
 * EventBus for other subscribers.
 */
package com.dratetec.usecase.life.discovery.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.model.bean.PersonPagerDetailResponse;
import com.dratetec.usecase.life.discovery.ui.activity.JoinedGroupActivity;
import com.dratetec.usecase.life.my.ui.activity.MyDataActivity;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.GlideRoundTransform;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人的首页 Fragment
 */
public class HomePageFragment extends Fragment {
    /**
     * Profile owner's id, read from the "uid" argument in onCreate. It is sent as the request's
     * uid parameter and compared with the logged-in user's uid.
     */
    private String uid;

    private ImageView headPhoto;
    private TextView headNick;
    private ImageView headV;
    private TextView headConcern;
    private TextView headFans;
    private TextView headBio;
    private ImageView headBGD;
    private Button buttonLiving;

    private TextView tvConcern;


    /**
     * Follow state as the server sent it; the click handler treats "1" as followed and any other
     * value as not followed. It stays null until a successful profile response, so clicks before
     * then do nothing.
     */
    private String followed;
    /**
     * Username of the profile owner, taken from the response and passed to the follow and unfollow
     * calls.
     */
    private String fusername;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is created without a bundle, in which case uid
        // stays null.
        if (getArguments() != null) {
            uid = getArguments().getString("uid");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_home_page, container, false);

        /*头部控件*/
        headPhoto = (ImageView) inflate.findViewById(R.id.bein_person_header_photo);
        headNick = (TextView) inflate.findViewById(R.id.bein_person_header_nick);
        headV = (ImageView) inflate.findViewById(R.id.bein_person_header_v);
        headConcern = (TextView) inflate.findViewById(R.id.bein_person_header_concern);
        headFans = (TextView) inflate.findViewById(R.id.bein_person_header_fans);
        headBio = (TextView) inflate.findViewById(R.id.bein_person_header_bio);
        headBGD = (ImageView) inflate.findViewById(R.id.bein_person_header_bgd);
        buttonLiving = (Button) inflate.findViewById(R.id.person_page_living_button);

        tvConcern = (TextView) inflate.findViewById(R.id.bein_person_header_concern_ac);

        inflate.findViewById(R.id.joined_group_fragment_join_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //已加入圈子
                Intent intentJoin = new Intent(getActivity(), JoinedGroupActivity.class);
                startActivity(intentJoin);
            }
        });

        //这里做一下点击事件
        buttonLiving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //正在直播


            }
        });

        headPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the logged-in user's own profile opens the edit screen; tapping anyone
                // else's avatar does nothing.
                if (uid.equals(BeinLocalUserDataModel.uid)) {
                    startActivity(new Intent(getActivity(), MyDataActivity.class));
                }
            }
        });

        tvConcern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until the profile has loaded and the follow state is known.
                if (followed == null) {
                    return;
                }
                // Toggles the follow state. The label and followed are changed only inside the
                // success callback, so a failed call leaves both as they were.
                if (followed.equals("1")) {
                    UserUtils.cancelFollow(getActivity(), fusername, new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.show(getActivity(), "取消成功");
                            tvConcern.setText("+关注");
                            followed = "0";
                        }
                    });
                } else {
                    UserUtils.doFollow(getActivity(), fusername, new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.show(getActivity(), "关注成功");
                            tvConcern.setText("已关注");
                            followed = "1";
                        }
                    });
                }
            }
        });

        // Each view creation sends a fresh profile request.
        getDatas();
        return inflate;
    }

    /*
    * 获取数据
    * */
    public void getDatas() {

        /*个人首页的数据*/
        JsonRequest personHomePageRequest = new JsonRequest("https://www.app-host.example/api2/rest/app/users/userProfile_new", PersonPagerDetailResponse.class, new Response.Listener<PersonPagerDetailResponse>() {
            @Override
            public void onResponse(PersonPagerDetailResponse response) {
                // The response can arrive after the fragment has detached; Glide and the toasts
                // need an activity, so the update is skipped then.
                if (getActivity() == null) {
                    return;
                }
                // Only a response whose result flag is true updates the views, and no error
                // listener is given, so failures leave the header as inflated.
                if (response.isResult()) {
                    // Avatar is center-cropped, passed through GlideRoundTransform, and falls back
                    // to the launcher icon if loading fails.
                    Glide
                            .with(getActivity())
                            .load(response.getData().getIconUrl())
                            .dontAnimate()
                            .error(R.drawable.ic_launcher)
                            .centerCrop()
                            .transform(new GlideRoundTransform(getActivity(), 4))
                            .into(headPhoto);

                    Glide
                            .with(getActivity())
                            .load(response.getData().getImageUrl())
                            .centerCrop()
                            .into(headBGD);
                    //昵称
                    headNick.setText(response.getData().getNick());
                    //关注
                    headConcern.setText(String.format("关注：%s", response.getData().getCredit()));
                    //粉丝
                    headFans.setText(String.format("粉丝：%s", response.getData().getFans()));
                    //头像介绍
                    headBio.setText(response.getData().getBio());

                    // Only the exact string "1" shows the badge; any other value hides it.
                    if (response.getData().getInsider().equals("1")) {
                        headV.setVisibility(View.VISIBLE);
                    } else {
                        headV.setVisibility(View.GONE);
                    }

                    // Only "1" shows the live button, so it is hidden for every other value.
                    if (response.getData().getLived().equals("1")) {
                        buttonLiving.setVisibility(View.VISIBLE);
                    } else {
                        buttonLiving.setVisibility(View.GONE);
                    }
                    // The label is chosen from "0" versus anything else, while the click handler
                    // tests for "1".
                    followed = response.getData().getFollow();
                    fusername = response.getData().getUsername();
                    if (followed.equals("0")) {
                        tvConcern.setText("+关注");
                    } else {
                        tvConcern.setText("已关注");
                    }
                    // Subscribers elsewhere receive the same response object once the header is
                    // filled.
                    EventBus.getDefault().post(response);
                }
            }
        }) {
            // Makes every such request compare as equal to any other.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // uid is always sent, and the username and access token are added only when the
                // user is logged in.
                params.put("uid", uid);
                //有登录的情况下
                if (!TextUtils.isEmpty(BeinLocalUserDataModel.userName) && !TextUtils.isEmpty(BeinLocalUserDataModel.accessToken)) {
                    params.put("username", BeinLocalUserDataModel.userName);
                    params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                }
                return params;
            }
        };
        // Allows 6000 ms for the first attempt, with Volley's default retry count and backoff
        // multiplier.
        personHomePageRequest.setRetryPolicy(new DefaultRetryPolicy(6000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Uses the application-wide request queue, so the request is not tied to this fragment's
        // lifecycle.
        FWApplication.queues.add(personHomePageRequest);
    }
}
