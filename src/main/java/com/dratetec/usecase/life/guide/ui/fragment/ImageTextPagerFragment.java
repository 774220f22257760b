/*
 * Shows a swipeable pager of items, each page with an image, name, content, description, a
 * position counter and a quantity field with plus and minus buttons. onCreateView reads the item
 * list and the starting position from its arguments and hands the list to ImageAdapter, which
 * builds each page in instantiateItem. Plus and minus each post a request through
 * FWApplication.queues. Only when the response reports success does the page read the current
 * quantity, step it by one, and write it back to both the text field and the item. Tapping the
 * page or the cancel icon finishes the host activity.
 */
package com.dratetec.usecase.life.guide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.model.bean.AddResonse;
import com.dratetec.usecase.life.guide.model.bean.RecommendItem;
import com.dratetec.usecase.life.guide.model.bean.RecommendRsp;
import com.dratetec.usecase.life.guide.model.bean.RemoveResonse;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.MD5Encode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageTextPagerFragment extends Fragment {
    public static final int INDEX = 3;
    private List<RecommendRsp.DataBean.CartRspListBean> datas = new ArrayList<>();
    public List<RecommendItem> datasItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bein_fr_image_pager, container, false);
        ViewPager pager = (ViewPager) rootView.findViewById(R.id.pager);
        // The arguments must be set and hold the list under "recommendItem"; getCount calls size
        // on it.
        datas = (List<RecommendRsp.DataBean.CartRspListBean>) getArguments().getSerializable("recommendItem");
        pager.setAdapter(new ImageAdapter(getActivity(), datas));
        // "pos" picks the first page shown, defaulting to 0; ViewPager clamps it to the range of
        // the list.
        pager.setCurrentItem(getArguments().getInt("pos", 0));
        return rootView;
    }

    /**
     * Static, so it keeps no reference to the fragment; the activity it holds serves Glide loads
     * and the finish calls.
     */
    private static class ImageAdapter extends PagerAdapter {
        private LayoutInflater inflater;
        public Activity activity;
        List<RecommendRsp.DataBean.CartRspListBean> datas;

        ImageAdapter(Activity activity, List<RecommendRsp.DataBean.CartRspListBean> recommendItem) {
            inflater = LayoutInflater.from(activity);
            this.activity = activity;
            datas = recommendItem;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        /**
         * Returns the quantity from the first source that parses as an integer after trimming,
         * checking the text field first and then the stored value. Null and unparsable sources are
         * skipped, and null is returned when neither works. For example, text "abc" with stored
         * "3" gives 3, and text " 5 " gives 5.
         */
        private static Integer parseCount(String text, String stored) {
            for (String s : new String[]{text, stored}) {
                if (s == null) {
                    continue;
                }
                try {
                    return Integer.valueOf(s.trim());
                } catch (NumberFormatException e) {
                    // Tries the next source.
                }
            }
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup view, final int position) {
            View imageLayout = inflater.inflate(R.layout.bein_item_text_pager_image2, view, false);
            assert imageLayout != null;
            ImageView imageView = (ImageView) imageLayout.findViewById(com.cjj.R.id.image);
            ImageView iv_cancel = (ImageView) imageLayout.findViewById(R.id.iv_cancel);
            TextView tv_name = (TextView) imageLayout.findViewById(R.id.tv_name);
            TextView tv_content = (TextView) imageLayout.findViewById(R.id.tv_content);
            TextView tv_description = (TextView) imageLayout.findViewById(R.id.tv_description);
            TextView tv_count = (TextView) imageLayout.findViewById(R.id.tv_count);
            final ImageView iv_minus = (ImageView) imageLayout.findViewById(R.id.iv_minus);
            final ImageView iv_add = (ImageView) imageLayout.findViewById(R.id.iv_add);
            final EditText et_input = (EditText) imageLayout.findViewById(R.id.et_input);
            final ProgressBar bar = (ProgressBar) imageLayout.findViewById(R.id.loading);
            tv_name.setText(datas.get(position).getGname());
            tv_content.setText(datas.get(position).getContent());
            tv_description.setText(datas.get(position).getDescription());
            // The position is joined into the format string, so position 2 of 7 items reads "3/7".
            tv_count.setText(String.format((position + 1) + "/%s", datas.size()));
            // Starts from the stored quantity; the plus and minus handlers keep the field and the
            // item equal after each successful request.
            et_input.setText(datas.get(position).getNum());
            iv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
            Glide.with(activity)
                    .load(datas.get(position).getGoods_image())
                    .into(imageView);
            view.addView(imageLayout, 0);
            imageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
            // Sends one unit of this item's gid; the shown quantity changes only in onResponse
            // after the server reports success, not when the button is pressed.
            iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Class c = AddResonse.class;
                    long unixTime = System.currentTimeMillis();
                    // The token is the MD5 of the click time in milliseconds, computed once per
                    // click, so getParams sends the same value however often it is called.
                    final String token = MD5Encode.encode(String.valueOf(unixTime));
                    JsonRequest request = new JsonRequest("https://www.shop.example/app2/rest/shop/neworder/addToCart", c, new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            AddResonse addResonse = (AddResonse) response;
                            if (addResonse.isResult()) {
                                // The visible field is read first, so a value typed into it wins
                                // over the stored one; if neither parses, nothing changes.
                                Integer count = parseCount(et_input.getText().toString(), datas.get(position).getNum());
                                if (count == null) {
                                    return;
                                }
                                // For example, a field showing 2 becomes 3, and the item's num is
                                // set to "3".
                                int i = count + 1;
                                et_input.setText(String.valueOf(i));
                                datas.get(position).setNum(String.valueOf(i));
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A failed request only shows a toast; the quantity stays as it was.
                            ToastUtils.show(FWApplication.getContext(), "请求数据失败");
                        }
                    }) {
                        @Override
                        public int compareTo(Object another) {
                            return 0;
                        }

                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> params = new HashMap<>();
                            params.put("username", BeinLocalUserDataModel.userName);
                            params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                            params.put("num", "1");
                            params.put("gid", datas.get(position).getGid());
                            params.put("token", token);
                            params.put("typeid", "1");
                            params.put("tagid", "225");
                            return params;
                        }
                    };
                    // The request runs asynchronously; its listeners later update the field and
                    // item that this page captured.
                    FWApplication.queues.add(request);
                }
            });
            // Works like the plus handler, with the same parameters but the remove endpoint, and
            // lowers the quantity instead.
            iv_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Class c = RemoveResonse.class;
                    long unixTime = System.currentTimeMillis();
                    final String token = MD5Encode.encode(String.valueOf(unixTime));
                    JsonRequest request = new JsonRequest("https://www.shop.example/v2/app2/rest/shop/cart/single/remove", c, new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            RemoveResonse removeResonse = (RemoveResonse) response;
                            if (removeResonse.isResult()) {
                                Integer count = parseCount(et_input.getText().toString(), datas.get(position).getNum());
                                if (count == null) {
                                    return;
                                }
                                int i = count - 1;
                                // The count never goes below zero: from 0 the result -1 is
                                // dropped, so field and item stay at 0, while 1 becomes 0.
                                if (i >= 0) {
                                    et_input.setText(String.valueOf(i));
                                    datas.get(position).setNum(String.valueOf(i));
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtils.show(FWApplication.getContext(), "请求数据失败");
                        }
                    }) {
                        @Override
                        public int compareTo(Object another) {
                            return 0;
                        }

                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> params = new HashMap<>();
                            params.put("username", BeinLocalUserDataModel.userName);
                            params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                            params.put("num", "1");
                            params.put("gid", datas.get(position).getGid());
                            params.put("token", token);
                            params.put("typeid", "1");
                            params.put("tagid", "225");
                            return params;
                        }
                    };
                    FWApplication.queues.add(request);
                }
            });
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page matches its key only when it is that same view object, since instantiateItem
            // returns the page view as the key.
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }
}
