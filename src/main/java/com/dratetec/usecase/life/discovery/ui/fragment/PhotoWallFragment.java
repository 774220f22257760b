/*
 * Fetches one user's photos, lays up to six of them out in fixed image slots, and opens an image
 * viewer at whichever photo is tapped. onCreate takes the uid from the fragment arguments, and
 * onCreateView binds the slots and starts getDatas. The Volley response fills the slots and
 * appends every returned item to list. onClick later maps the tapped slot back to an index into
 * list, and startImagePagerActivity passes all of list's image URLs plus that index to
 * SimpleImageActivity. The slot each photo lands in depends on how many photos arrived, so
 * getDatas and onClick must keep the same mapping.
 */
package com.dratetec.usecase.life.discovery.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.model.bean.PersonPhotoWallsResponse;
import com.dratetec.usecase.life.guide.ui.activity.SimpleImageActivity;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 描述：照片墙
 * <p>
 */
public class PhotoWallFragment extends Fragment implements View.OnClickListener {
    /**
     * The user whose photos are requested. It stays null when the fragment has no arguments.
     */
    private String uid;

    private ImageView one;
    private ImageView two;
    private ImageView three;
    private ImageView four;
    private ImageView five;
    private ImageView six;
    private ImageView more;

    private LinearLayout llAll;
    private LinearLayout llBottom;
    private LinearLayout llRightTop;
    private LinearLayout llLeftBottom;
    /**
     * Holds all items received, in server order. The viewer pages through these, and onClick picks
     * a position in this list. Photos past the sixth are kept here even though no slot shows them.
     */
    private List<PersonPhotoWallsResponse.DataBean> list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            uid = getArguments().getString("uid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_wall, container, false);
        one = (ImageView) view.findViewById(R.id.bein_photo_wall_one);
        two = (ImageView) view.findViewById(R.id.bein_photo_wall_two);
        three = (ImageView) view.findViewById(R.id.bein_photo_wall_three);
        four = (ImageView) view.findViewById(R.id.bein_photo_wall_four);
        five = (ImageView) view.findViewById(R.id.bein_photo_wall_five);
        six = (ImageView) view.findViewById(R.id.bein_photo_wall_six);
        more = (ImageView) view.findViewById(R.id.bein_photo_wall_more);
        llAll = (LinearLayout) view.findViewById(R.id.bein_photo_wall_ll);
        llBottom = (LinearLayout) view.findViewById(R.id.bein_photo_wall_ll_bottom);
        llRightTop = (LinearLayout) view.findViewById(R.id.bein_photo_wall_ll_right_top);
        llLeftBottom = (LinearLayout) view.findViewById(R.id.bein_photo_wall_ll_left_bottom);

        // The request is asynchronous, so the listeners below are set before any image arrives.
        // Only the six photo slots get this listener; more does not.
        getDatas();
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        five.setOnClickListener(this);
        six.setOnClickListener(this);
        return view;
    }


    public void getDatas() {
        JsonRequest request = new JsonRequest("https://www.host.example/rest/api/user/userPhotoWalls", PersonPhotoWallsResponse.class, new Response.Listener<PersonPhotoWallsResponse>() {
            @Override
            public void onResponse(PersonPhotoWallsResponse response) {

                // When the call is unsuccessful or returns no items, nothing is changed and the
                // slots stay as inflated.
                if (response.isResult() && response.getData().size() != 0) {
                    list.addAll(response.getData());
                    //根据data内的图片张数来确定显示规则
                    if (response.getData().size() == 5) {
                        // With exactly five photos, items 0 to 4 go to one, six, five, two and
                        // four in that order, skipping three. The row containers and four are then
                        // made visible.
                        Glide.with(getActivity()).load(response.getData().get(0).getImageUrl()).into(one);
                        Glide.with(getActivity()).load(response.getData().get(1).getImageUrl()).into(six);
                        Glide.with(getActivity()).load(response.getData().get(2).getImageUrl()).into(five);
                        Glide.with(getActivity()).load(response.getData().get(3).getImageUrl()).into(two);
                        Glide.with(getActivity()).load(response.getData().get(4).getImageUrl()).into(four);
                        llAll.setVisibility(View.VISIBLE);
                        llRightTop.setVisibility(View.VISIBLE);
                        llBottom.setVisibility(View.VISIBLE);
                        four.setVisibility(View.VISIBLE);
                    } else if (response.getData().size() >= 6) {
                        // With six or more photos, items 0 to 5 go to one, six, five, two, three
                        // and four. more is shown as well. For example, ten photos fill six slots,
                        // and items 6 to 9 can only be reached in the viewer.
                        Glide.with(getActivity()).load(response.getData().get(0).getImageUrl()).into(one);
                        Glide.with(getActivity()).load(response.getData().get(1).getImageUrl()).into(six);
                        Glide.with(getActivity()).load(response.getData().get(2).getImageUrl()).into(five);
                        Glide.with(getActivity()).load(response.getData().get(3).getImageUrl()).into(two);
                        Glide.with(getActivity()).load(response.getData().get(4).getImageUrl()).into(three);
                        Glide.with(getActivity()).load(response.getData().get(5).getImageUrl()).into(four);
                        llAll.setVisibility(View.VISIBLE);
                        llRightTop.setVisibility(View.VISIBLE);
                        llBottom.setVisibility(View.VISIBLE);
                        three.setVisibility(View.VISIBLE);
                        four.setVisibility(View.VISIBLE);
                        more.setVisibility(View.VISIBLE);
                    } else {
                        // One to four photos fill the slots in plain order one, two, three, four,
                        // with item i going to the i-th slot, and llRightTop is left as inflated.
                        // For example, three photos fill one, two and three, and show llAll,
                        // llBottom and three.
                        for (int i = 0; i < response.getData().size(); i++) {
                            if (i == 0) {
                                Glide.with(getActivity()).load(response.getData().get(0).getImageUrl()).into(one);
                                llAll.setVisibility(View.VISIBLE);
                            }
                            if (i == 1) {
                                Glide.with(getActivity()).load(response.getData().get(1).getImageUrl()).into(two);
                                llBottom.setVisibility(View.VISIBLE);
                            }
                            if (i == 2) {
                                Glide.with(getActivity()).load(response.getData().get(2).getImageUrl()).into(three);
                                three.setVisibility(View.VISIBLE);
                            }
                            if (i == 3) {
                                Glide.with(getActivity()).load(response.getData().get(3).getImageUrl()).into(four);
                                four.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("uid", uid);
                // username and accesstoken are sent only when both are non-empty, so a request
                // made without them carries just the uid.
                if (!TextUtils.isEmpty(BeinLocalUserDataModel.userName) && !TextUtils.isEmpty(BeinLocalUserDataModel.accessToken)) {
                    params.put("username", BeinLocalUserDataModel.userName);
                    params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                }
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        // Uses a 6000 ms timeout with one retry. The 1.0 multiplier makes Volley give the retry
        // 12000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1.0f));
        FWApplication.queues.add(request);
    }

    @Override
    public void onClick(View v) {
        // Each slot opens at the photo that getDatas put into it for this many photos.
        switch (v.getId()) {
            case R.id.bein_photo_wall_one:
                startImagePagerActivity(0, list);
                break;
            case R.id.bein_photo_wall_six:
                startImagePagerActivity(1, list);
                break;
            case R.id.bein_photo_wall_five:
                startImagePagerActivity(2, list);
                break;
            case R.id.bein_photo_wall_two:
                startImagePagerActivity(list.size() >= 5 ? 3 : 1, list);
                break;
            case R.id.bein_photo_wall_three:
                // With three photos, three shows item 2. With six or more, it shows item 4.
                startImagePagerActivity(list.size() >= 6 ? 4 : 2, list);
                break;
            case R.id.bein_photo_wall_four:
                // For example, four photos put item 3 here, five put item 4 here, and seven put
                // item 5 here.
                startImagePagerActivity(list.size() >= 6 ? 5 : list.size() == 5 ? 4 : 3, list);
                break;
            default:
                break;
        }
    }

    /**
     * Copies each item's image URL, in order, into a new list, so a position in the viewer matches
     * the same index in list. position is sent as pos together with a fixed frIndex of 2, and it
     * must be an index into that list.
     */
    protected void startImagePagerActivity(int position, List<PersonPhotoWallsResponse.DataBean> list) {
        Intent intent = new Intent(getActivity(), SimpleImageActivity.class);
        Bundle bundle = new Bundle();
        ArrayList<String> datasPass = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            datasPass.add(list.get(i).getImageUrl());
        }
        bundle.putStringArrayList("datas", datasPass);
        bundle.putInt("pos", position);
        bundle.putInt("frIndex", 2);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
