/*
 * Binds a person's feed posts to list rows and launches follow-up screens from them. getView
 * inflates or recycles a row and fills in the like and comment counts, a relative post time and
 * the text. It then picks one of three image layouts by image count: a grid backed by
 * MyGridViewAdapter for two or more, a single Glide-loaded image for exactly one, or nothing.
 * Tapping a grid image goes through startImagePagerActivity to SimpleImageActivity, and tapping
 * the row opens FeedDetailActivity with the whole post. like sends a like request through the
 * application's Volley queue, or asks the user to log in first, and on success posts a message to
 * handler.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.bean.LikeResponse;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.model.bean.FeedListResponse;
import com.dratetec.usecase.life.discovery.model.bean.LikeList;
import com.dratetec.usecase.life.discovery.ui.activity.FeedDetailActivity;
import com.dratetec.usecase.life.guide.model.bean.CommentList;
import com.dratetec.usecase.life.guide.ui.activity.SimpleImageActivity;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.MyGridViewAdapter;
import com.dratetec.utils.SysUtils;
import com.dratetec.utils.UserUtils;
import com.dratetec.view.DrateTecGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonFeedAdapter extends BaseAdapter {

    public static final Object lock1 = new Object();
    private String content = "";
    ArrayList<CommentList> list = new ArrayList<>();
    private List<FeedListResponse.DataBean> datas;
    private Activity activity;
    private Context context;
    private MyGridViewAdapter nearByInfoImgsAdapter;
    /**
     * Width in pixels of one image cell, set by both constructors and used by initInfoImages to
     * size the grid.
     */
    private int wh;
    private String tid, uid;
    private ArrayList<LikeList> datasLikeList = new ArrayList<>();
    /**
     * Views of the host's reply bar, along with move and btn_comment; only the second constructor
     * sets them, so they stay null when the first one is used.
     */
    private RelativeLayout rl_huifu_talk;
    private EditText et_wenti_woshuo;
    private View view;
    private ScrollToPosition move;
    private Button btn_comment;

    private List<CommentList> _datasCommentList = new ArrayList<>();
    private int index = 0;
    private int positionItem = 0;

    public void setList() {

    }

    /**
     * Returns the field itself rather than a copy, so a caller that changes the list changes the
     * adapter's list.
     */
    public List<CommentList> getList() {
        return _datasCommentList;
    }

    /**
     * Built without a Looper argument, so it runs messages on the looper of the thread that
     * creates the adapter; like posts code 273 with the liked tid as obj, and this handler only
     * reads that tid back.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 273) {
                String tid = (String) msg.obj;
            }

        }
    };
    int _pos = 0;

    /**
     * Short form for hosts without a reply bar: the comment views, move and positionItem keep
     * their defaults.
     */
    public PersonFeedAdapter(Context context, List<FeedListResponse.DataBean> datas,
                             Activity activity) {
        super();
        this.context = context;
        this.datas = datas;
        this.activity = activity;
        // Cell width is the screen width minus Dp2Px of 99, split three ways; with a 1080 px
        // screen and Dp2Px giving 297, wh is (1080 - 297) / 3 = 261.
        wh = (SysUtils.getScreenWidth(activity) - SysUtils.Dp2Px(context, 99)) / 3;

    }

    public PersonFeedAdapter(Context context, List<FeedListResponse.DataBean> datas,
                             Activity activity, RelativeLayout rl_huifu_talk, EditText et_wenti_woshuo,
                             ScrollToPosition move, Button btn_comment, int positionItem) {
        super();
        this.context = context;
        this.datas = datas;
        this.activity = activity;
        this.rl_huifu_talk = rl_huifu_talk;
        this.et_wenti_woshuo = et_wenti_woshuo;
        this.move = move;
        this.btn_comment = btn_comment;
        this.positionItem = positionItem;
        wh = (SysUtils.getScreenWidth(activity) - SysUtils.Dp2Px(context, 99)) / 3;

    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_person_feed_item, null);
            holder.tv_likeNum = (TextView) convertView.findViewById(R.id.item_feed_tv_like_num);
            holder.tv_commentNum = (TextView) convertView.findViewById(R.id.item_feed_tv_comment_num);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_dateline = (TextView) convertView.findViewById(R.id.tv_dateline);

            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.gv_images = (DrateTecGridView) convertView.findViewById(R.id.gv_images);
            holder.rela_gv_images = (FrameLayout) convertView.findViewById(R.id.rela_gv_images);

            holder.lin_comment = (LinearLayout) convertView.findViewById(R.id.item_feed_lin_comment);
            holder.lin_like = (LinearLayout) convertView.findViewById(R.id.item_feed_lin_like);
            holder.iv_image_one = (ImageView) convertView.findViewById(R.id.iv_image_one);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_commentNum.setText(datas.get(position).getCommentCount());
        holder.tv_likeNum.setText(datas.get(position).getLikeCount());

        // tid and uid are adapter-wide fields, so after a layout pass they hold the values of
        // whichever row was bound last.
        tid = datas.get(position).getFeedid();
        uid = datas.get(position).getUid();
        String str_time = datas.get(position).getDateline();
        // The dateline must be a numeric string, because Long.valueOf throws NumberFormatException
        // otherwise; getPeriodDate turns the number into the text shown in tv_dateline.
        String period = UserUtils.getPeriodDate(Long.valueOf(str_time));
        holder.tv_dateline.setText(period);
        content = datas.get(position).getContent();
        // Final so the grid click listener can hand this same list to startImagePagerActivity;
        // getImages must not return null, since its size picks the layout below.
        final List<String> imageUrl = datas.get(position).getImages();

        // Two or more images: show the grid and hide the single image; a new MyGridViewAdapter is
        // built on each bind because the row may have been recycled from another post.
        if (imageUrl.size() > 1) {
            holder.iv_image_one.setVisibility(View.GONE);
            holder.rela_gv_images.setVisibility(View.VISIBLE);
            nearByInfoImgsAdapter = new MyGridViewAdapter(activity, context, imageUrl);
            holder.gv_images.setAdapter(nearByInfoImgsAdapter);
            holder.gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int itemPosition,
                                        long id) {

                    startImagePagerActivity(itemPosition, imageUrl);
                }

            });
        } else if (imageUrl.size() == 1) {
            // Exactly one image: Glide loads it into the single image view and the grid is hidden.
            Glide.with(context).load(imageUrl.get(0)).into(holder.iv_image_one);
            holder.rela_gv_images.setVisibility(View.GONE);
            holder.iv_image_one.setVisibility(View.VISIBLE);
        } else {
            // No images: hide both views so a recycled row does not keep a previous post's
            // pictures.
            holder.rela_gv_images.setVisibility(View.GONE);
            holder.iv_image_one.setVisibility(View.GONE);
        }

        holder.tv_content.setText(content);
        uid = datas.get(position).getUid();

        // Set on every bind so a recycled view opens the post at this position; the DataBean
        // travels as the "feed" extra, which putExtra accepts only as a Serializable or Parcelable
        // value.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intentFeed = new Intent(context, FeedDetailActivity.class);
                FeedListResponse.DataBean feed = datas.get(position);
                intentFeed.putExtra("feed", feed);
                context.startActivity(intentFeed);
            }
        });
        return convertView;
    }

    /**
     * Caches a row's child views; one is created per inflated view and kept as that view's tag.
     */
    class ViewHolder {

        public TextView tv_commentNum;

        public TextView tv_time;

        public TextView tv_content;

        public ImageView iv_image_one;
        public DrateTecGridView gv_images;
        public FrameLayout rela_gv_images;
        public LinearLayout lin_comment;
        public LinearLayout lin_like;
        public TextView tv_likeNum;
        public TextView tv_dateline;

    }

    // 按图片数量设置网格列数和宽度
    public void initInfoImages(DrateTecGridView gv_images, final List<String> imgspath) {

        // An empty list does nothing; the paths are copied into a new ArrayList that the grid
        // adapter and the click listener share.
        if (imgspath.size() > 0) {
            final ArrayList<String> list = new ArrayList<String>();
            for (int i = 0; i < imgspath.size(); i++) {
                list.add(imgspath.get(i));
            }
            int w = 0;
            // Width and columns by count, taking wh = 261 and Dp2Px(2) = 6: one image gives 522
            // wide in one column, two or four give 528 in two columns, and three or five to nine
            // give 795 in three columns; ten or more reach default, leaving w at 0 and the column
            // count unchanged.
            switch (imgspath.size()) {
                case 1:
                    w = wh * 2;
                    gv_images.setNumColumns(1);
                    break;
                case 2:
                case 4:
                    w = wh * 2 + SysUtils.Dp2Px(context, 2);
                    gv_images.setNumColumns(2);
                    break;
                case 3:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    w = wh * 3 + SysUtils.Dp2Px(context, 2) * 2;
                    gv_images.setNumColumns(3);
                    break;
                default:
                    break;
            }
            // Fixes the grid at width w and lets its height wrap the rows.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            gv_images.setLayoutParams(lp);
            nearByInfoImgsAdapter = new MyGridViewAdapter(activity, context, list);
            gv_images.setAdapter(nearByInfoImgsAdapter);
            gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int itemPosition,
                                        long id) {
                    startImagePagerActivity(itemPosition, list);
                }
            });
        }
    }

    /**
     * Copies the list into an ArrayList because Bundle.putStringArrayList takes only that type,
     * then opens SimpleImageActivity with the paths under "datas" and the tapped index under
     * "pos".
     */
    protected void startImagePagerActivity(int position, List<String> list) {
        Intent intent = new Intent(context, SimpleImageActivity.class);
        Bundle bundle = new Bundle();
        ArrayList<String> datasPass = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            datasPass.add(list.get(i));
        }
        bundle.putStringArrayList("datas", datasPass);
        bundle.putInt("pos", position);
        // 来源标识
        bundle.putInt("frIndex", 2);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    public int getIndex() {
        return index;
    }

    /**
     * When no user is logged in, shows a dialog whose positive button opens LoginActivity and
     * whose negative button just closes it. Otherwise it sends a like for tid with the given type:
     * a result of "1" shows a success toast and posts code 273 to handler, any other result shows
     * a failure toast, and a Volley error shows a request-failed toast.
     */
    public void like(final Context context, final String type, final String tid) {
        if (UserUtils.isLogin() == false) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("请先登录！");
            builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            });
            builder.setNegativeButton("取消", null);
            builder.show();
        } else {
            JsonRequest request = new JsonRequest("https://www.feed.example/token/app/user/like", LikeResponse.class,
                    new Response.Listener<LikeResponse>() {

                        @Override
                        public void onResponse(LikeResponse response) {
                            String result = response.getResult();
                            if (result.equals("1")) {
                                ToastUtils.show(context, "点赞成功");
                                Message message = new Message();
                                message.what = 273;
                                message.obj = tid;
                                handler.sendMessage(message);
                            } else {
                                ToastUtils.show(context, "点赞失败");
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtils.show(context, "请求数据失败");
                }
            }) {

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // Parameters sent with the request: the stored user name and access token,
                    // plus the type and tid passed to like.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("userName", BeinLocalUserDataModel.userName);
                    params.put("accessToken", BeinLocalUserDataModel.accessToken);
                    params.put("type", type);
                    params.put("tid", tid);
                    return params;
                }

                @Override
                public int compareTo(Object another) {
                    return 0;
                }

            };
            // 5000 ms first timeout, one retry and a multiplier of 1.0, so the retry waits up to
            // 5000 + 5000 × 1.0 = 10000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
            // Queues the request on the application-wide Volley queue; the listeners above run
            // when it completes.
            FWApplication.getHttpQueues().add(request);
        }
    }

    /**
     * Implemented by the host; the second constructor keeps its instance in move.
     */
    public interface ScrollToPosition {

        void moveToPosition(int pos);
    }

}
