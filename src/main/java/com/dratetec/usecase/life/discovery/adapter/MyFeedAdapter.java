/*
 * Binds a list of feed posts to row views and keeps each row's comments and liker names in step
 * with the server through Volley requests. getView fills a row from datas, asks for that feed's
 * comments and likes the first time its id is bound, and wires the delete, like, comment and image
 * taps. Comment responses replace a feed's entries in _datasCommentList. Like responses land in
 * datasLikeList, and prepareDatas folds them into one summary entry per feed and into likeNicks
 * before redrawing. A successful like or comment posts message 273 to the handler, which refetches
 * both lists for that feed. One reply panel, edit box and send button are shared by all rows, and
 * the panel's tag carries the row being answered.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.bean.CommentPublishResponse;
import com.dratetec.usecase.life.common.bean.LikeResponse;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.model.bean.FeedListResponse;
import com.dratetec.usecase.life.discovery.model.bean.LaunchFeedResponse;
import com.dratetec.usecase.life.discovery.model.bean.LikeList;
import com.dratetec.usecase.life.discovery.model.bean.LikeListResponse;
import com.dratetec.usecase.life.guide.model.bean.CommentList;
import com.dratetec.usecase.life.guide.model.bean.CommentListResponse;
import com.dratetec.usecase.life.guide.ui.activity.SimpleImageActivity;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.MyGridView;
import com.dratetec.utils.MyGridViewAdapter;
import com.dratetec.utils.SysUtils;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter over the caller's datas list. Item ids are positions, so the ids of later rows shift
 * down by one when feedDelete removes an entry.
 */
public class MyFeedAdapter extends BaseAdapter {

    /**
     * Holds the views of one inflated row, so a recycled row is filled without calling
     * findViewById again.
     */
    class ViewHolder {

        public ImageView iv_iconUrl;
        public TextView tv_nick;
        public TextView tv_dateline;
        public TextView tv_content;

        public TextView btn_delete;
        public TextView tv_title;

        public LinearLayout ll_pinglun_content;
        public LinearLayout ll_go_like, ll_go_comment;
        public MyGridView gv_images;
        public RelativeLayout rela_gv_images;// gridview

        public LinearLayout ll_like_show;
        public TextView tv_like_users;

    }

    /**
     * Replaced on every initInfoImages call, so it refers only to the grid adapter built most
     * recently.
     */
    private MyGridViewAdapter nearByInfoImgsAdapter;
    /**
     * Shared by two paths: getView stores a row's post text here while binding, and the send
     * listener stores the typed comment here before publishing it.
     */
    private String content = "";
    /**
     * Rebuilt by prepareDatas from the pending like list, for example "A,B" for likers A and B.
     */
    private String nicks = "";
    /**
     * Maps a feed id to its comma-joined liker names. getView reads it to show or hide the like
     * line, and prepareDatas overwrites the entry for that feed.
     */
    private Map<String, String> likeNicks = new HashMap<String, String>();
    /**
     * Feed ids whose comments and likes have already been requested. Set.add returns false for an
     * id already present, which stops repeat fetches when a row is rebound.
     */
    private Set<String> fetchedFeedIds = new HashSet<String>();
    /**
     * Scratch list reused by every getView call: it is cleared and refilled with the comments of
     * the row being bound.
     */
    ArrayList<CommentList> list = new ArrayList<CommentList>();
    /**
     * Holds the results of the latest like-list response until prepareDatas turns them into a
     * summary entry and clears the list.
     */
    private ArrayList<LikeList> datasLikeList = new ArrayList<LikeList>();

    private Context context;
    private Button btn_comment;
    private Activity activity;
    private RelativeLayout rl_huifu_talk;
    private EditText et_wenti_woshuo;
    /**
     * Called with the row position when that row's comment control is tapped.
     */
    private ScrollToPosition move;
    private List<FeedListResponse.DataBean> datas;
    /**
     * Comments of every loaded feed kept in one list. An entry whose tag equals its tid is a like
     * summary made by prepareDatas; other entries come from comment responses.
     */
    private List<CommentList> _datasCommentList = new ArrayList<CommentList>();
    private int index = 0;

    /**
     * Returns the live list rather than a copy, so changes a caller makes show up on the next
     * bind.
     */
    public List<CommentList> getList() {
        return _datasCommentList;
    }

    public int getIndex() {
        return index;
    }

    private int positionItem = 0;

    /**
     * Created without a Looper argument, so it handles messages on the looper of the thread that
     * builds the adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 273 is the code like() and commentPublish() send on success, with the feed id as
            // obj. The handler then refetches both comments and likes for that feed, which updates
            // the summary entry and the comment rows.
            if (msg.what == 273) {
                String obj = (String) msg.obj;
                getCommentDatas(obj);
                getLikeDatas(obj);
            }

        }
    };

    public MyFeedAdapter(Context context, List<FeedListResponse.DataBean> datas, Activity activity) {
        this.context = context;
        this.datas = datas;
        this.activity = activity;
        // Width of one image cell: the screen width minus the value Dp2Px gives for 99, split
        // three ways. If the screen is 1080 and Dp2Px returns 297, wh = (1080 - 297) / 3 = 261.
        wh = (SysUtils.getScreenWidth(activity) - SysUtils.Dp2Px(context, 99)) / 3;

    }

    /**
     * @param context
     * @param datas
     * @param activity
     * @param showTalkView  共用一个评论框
     * @param et_wenti_woshuo 评论内容
     * @param move 回调iterface
     * @param btn_comment
     */
    public MyFeedAdapter(Context context, List<FeedListResponse.DataBean> datas, Activity activity, RelativeLayout showTalkView, EditText et_wenti_woshuo, ScrollToPosition move, Button btn_comment, int positionItem) {
        this.context = context;
        this.datas = datas;
        this.activity = activity;
        // One reply panel shared by all rows. The comment tap stores the row position in its tag,
        // and the send button reads it back from there.
        this.rl_huifu_talk = showTalkView;
        this.et_wenti_woshuo = et_wenti_woshuo;
        this.move = move;
        this.btn_comment = btn_comment;
        this.positionItem = positionItem;
        wh = (SysUtils.getScreenWidth(activity) - SysUtils.Dp2Px(context, 99)) / 3;

    }

    public void setList() {

    }

    @Override
    public int getCount() {
        // datas is the caller's own list reference, so removals made by feedDelete change this
        // count directly.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }


    @Override
    public long getItemId(int position) {
        // Item id is the position itself, so it is not stable across deletions.
        return position;
    }


    private View view;
    /**
     * tid and uid are overwritten on every bind and hold the values of the row bound most
     * recently. Click listeners read the feed id from datas at click time instead.
     */
    private String tid;
    private String uid;
    private int wh;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            // Inflated without a parent, so the row's root layout params from the XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_activity_my_feed_item, null);

            holder.iv_iconUrl = (ImageView) convertView.findViewById(R.id.bein_feed_item_photo);
            holder.tv_nick = (TextView) convertView.findViewById(R.id.bein_feed_item_username);
            holder.tv_dateline = (TextView) convertView.findViewById(R.id.bein_feed_item_time);
            holder.tv_content = (TextView) convertView.findViewById(R.id.bein_feed_item_content);
            holder.btn_delete = (TextView) convertView.findViewById(R.id.bein_feed_item_delete);
            holder.gv_images = (MyGridView) convertView.findViewById(R.id.gv_images);
            holder.rela_gv_images = (RelativeLayout) convertView.findViewById(R.id.bein_feed_item_images);
            holder.ll_pinglun_content = (LinearLayout) convertView.findViewById(R.id.bein_feed_item_comment_content);
            holder.ll_go_like = (LinearLayout) convertView.findViewById(R.id.item_feed_lin_like);
            holder.ll_go_comment = (LinearLayout) convertView.findViewById(R.id.item_feed_lin_comment);
            holder.ll_like_show = (LinearLayout) convertView.findViewById(R.id.bein_item_like_show);
            holder.tv_like_users = (TextView) convertView.findViewById(R.id.bein_feed_item_like_users);

            // Stores the holder on the view so the else branch can reuse it when ListView hands
            // the view back.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Comments and likes are fetched the first time a feed is bound, whether the row view is
        // new or recycled.
        if (fetchedFeedIds.add(datas.get(position).getFeedid())) {
            getCommentDatas(datas.get(position).getFeedid());
            getLikeDatas(datas.get(position).getFeedid());
        }
        // The delete control shows only on posts whose uid matches the logged-in uid. Both
        // branches set the visibility because a recycled row keeps whatever state its previous
        // feed left.
        if (datas.get(position).getUid().equals(BeinLocalUserDataModel.uid)) {
            holder.btn_delete.setVisibility(View.VISIBLE);
        } else {
            holder.btn_delete.setVisibility(View.GONE);
        }
        tid = datas.get(position).getFeedid();
        uid = datas.get(position).getUid();

        // dateline must be a decimal string of digits, or Long.valueOf throws
        // NumberFormatException while binding.
        long timestamp = Long.valueOf(datas.get(position).getDateline());
        String periodDate = UserUtils.getPeriodDate(timestamp);

        holder.tv_dateline.setText(periodDate);

        Glide.with(context).load(datas.get(position).getIconurl()).into(holder.iv_iconUrl);

        holder.tv_nick.setText(UserUtils.base64Decode(datas.get(position).getNick()));

        content = datas.get(position).getContent();

        List<String> imageUrl = datas.get(position).getImages();
        // getImages must return a non-null list. With no images the grid container is hidden, so a
        // recycled row does not show another feed's pictures.
        if (imageUrl.size() > 0) {
            holder.rela_gv_images.setVisibility(View.VISIBLE);
            initInfoImages(holder.gv_images, imageUrl);
        } else {
            holder.rela_gv_images.setVisibility(View.GONE);
        }

        String iconUrl = datas.get(position).getIconurl();

        Glide.with(context).load(iconUrl).into(holder.iv_iconUrl);
        holder.tv_content.setText(UserUtils.base64Decode(content));

        uid = datas.get(position).getUid();

        // The dialog's delete button passes the position captured at bind time. feedDelete then
        // removes by feed id, so the position is used only to look up that id.
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("是否确定删除");
                builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        feedDelete(datas.get(position).getFeedid(), position);
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
            }
        });

        //判断是否有评论
        boolean pull_comment = false;
        // A feed has comments to show if any entry carries its id, either as tid or as the like
        // summary's tag.
        for (int i = 0; i < _datasCommentList.size(); i++) {
            if (_datasCommentList.get(i).getTid().equals(tid)||(!TextUtils.isEmpty(_datasCommentList.get(i).getTag()) && _datasCommentList.get(i).getTag().equals(tid))) {
                pull_comment = true;
                break;
            }
        }

        // Opens the shared reply panel for this row and records the row position on it for the
        // send button to read.
        holder.ll_go_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_huifu_talk.setVisibility(View.VISIBLE);
                rl_huifu_talk.setTag(position);
                move.moveToPosition(position);

            }
        });

        //点赞
        holder.ll_go_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The feed id is read from datas when the tap happens. Type "1" is sent as the
                // like type.
                final String tid = datas.get(position).getFeedid();
                like(context, "1", tid);
            }
        });

        /**
         * 评论
         */

        list.clear();
        // Collects this feed's entries in list order. A like summary for the feed was inserted at
        // index 0, so it comes out ahead of the comments.
        if (pull_comment) {
            for (int i = 0; i < _datasCommentList.size(); i++) {
                if (_datasCommentList.get(i).getTid().equals(tid)) {
                    list.add(_datasCommentList.get(i));
                }
            }
        }
        // Used only to build child views. Each comment is inflated fresh with no recycled view,
        // and the rows are added to a plain LinearLayout rather than a nested list.
        ImpressItemAdapter adapter = new ImpressItemAdapter(context, tid, list, rl_huifu_talk, btn_comment, et_wenti_woshuo, position);
        // Cleared first because a recycled row may still hold another feed's comment views.
        holder.ll_pinglun_content.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View childView = adapter.getView(i, null, null);
            holder.ll_pinglun_content.addView(childView);
        }

        ListView view = (ListView) parent;
            _pos = position;

        /**
         * 评论
         */

        btn_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String jsonString = (String) v.getTag();
                JSONObject demoJson = null;
                String rpid = "";
                String pnick = "";
                RelativeLayout rl = (RelativeLayout) v.getParent();
                // Needs an Integer tag on the button's parent layout. The comment tap sets one on
                // rl_huifu_talk.
                int pos = (int) rl.getTag();
                // A JSON tag on the button marks a reply to an existing comment, and its rpid and
                // nick become the reply target. With no tag, rpid and pnick stay empty and the
                // comment goes directly on the post.
                if (!TextUtils.isEmpty(jsonString)) {
                    try {
                        demoJson = new JSONObject(jsonString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        demoJson.getString("tid");
                        rpid = demoJson.getString("rpid");
                        pnick = demoJson.getString("nick");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Empty or whitespace-only input is refused with a toast, and no request is sent.
                content = et_wenti_woshuo.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(context, "请输入评论内容");
                } else {
                    // When the user is not logged in, a dialog offers the login screen and nothing
                    // is published.
                    if (!UserUtils.isLogin()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("请先登录！");
                        builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.startActivity(new Intent(context, LoginActivity.class));
                            }
                        });
                        builder.setNegativeButton("取消", null);
                        builder.show();
                    } else {
                        // Uses the position stored on the panel, not this listener's bind
                        // position, so the comment goes to the row whose comment control was
                        // tapped.
                        String tid = datas.get(pos).getFeedid();
                        commentPublish(context, tid, rpid, pnick, content);
                        // The panel is hidden as soon as the request is queued, before the server
                        // answers. The edit box text is left as it is.
                        rl_huifu_talk.setVisibility(View.GONE);
                    }
                }
            }
        });

        /**
         * 点赞
         */

        String rowNicks = likeNicks.get(datas.get(position).getFeedid());
        // A null entry means no like response has built a summary for this feed yet. An empty
        // string is treated the same way, and both hide the like line.
        if (rowNicks != null && !rowNicks.equals("")) {
            holder.ll_like_show.setVisibility(View.VISIBLE);
            holder.tv_like_users.setText(rowNicks);
        } else {
            holder.ll_like_show.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Asks the server to remove the post. The local entry is dropped only when the result equals
     * "1". The feed id stays in fetchedFeedIds and likeNicks.
     */
    private void feedDelete(final String tid, final int position) {
        JsonRequest request = new JsonRequest("https://www.app.example/token/app/feed/feedPublish", LaunchFeedResponse.class, new Response.Listener<LaunchFeedResponse>() {
            @Override
            public void onResponse(LaunchFeedResponse response) {
                // getResult must not be null here, since equals is called on it directly.
                if (response.getResult().equals("1")) {
                    ToastUtils.show(context, "删除印记成功");
                    // Removes the entry with this feed id, then redraws so the other rows shift up.
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).getFeedid().equals(tid)) {
                            datas.remove(i);
                            break;
                        }
                    }
                    // Redraws so every row after the removed one is bound again at its new
                    // position.
                    notifyDataSetChanged();
                } else {
                    ToastUtils.show(context, "删除印记失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the error path dismisses CustomProcessDialog. The success path does not
                // touch it.
                CustomProcessDialog.dismiss();
                ToastUtils.show(context, "请求数据失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userName", BeinLocalUserDataModel.userName);
                params.put("accessToken", BeinLocalUserDataModel.accessToken);
                params.put("tid", tid);
                // The same tid is sent with type "0" and the user's credentials.
                params.put("type", "0");
                return params;
            }

            @Override
            public int compareTo(Object another) {
                // Reports every pair of requests as equal whenever they are compared.
                return 0;
            }
        };
        // Volley's DefaultRetryPolicy with 5000 ms, 1 retry and multiplier 1.0: the first attempt
        // waits 5000 ms, and the single retry waits 5000 + 5000 × 1.0 = 10000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        FWApplication.queues.add(request);

    }

    /**
     * 设置图片
     *
     * @param gv_images
     * @param imgspath
     */
    public void initInfoImages(MyGridView gv_images, List<String> imgspath) {

        // The click listener keeps this copy, so taps open the images of the feed the grid was
        // last bound to.
        final List<String> list;
        if (imgspath.size() > 0) {
            list = new ArrayList<String>();
            for (int i = 0; i < imgspath.size(); i++) {
                list.add(imgspath.get(i));
            }


            int w = 0;
            // The number of images picks the column count and the grid width. One image gets 1
            // column at 2 × wh. Two or four images get 2 columns at 2 × wh plus one Dp2Px(2) gap.
            // Three or five to nine images get 3 columns at 3 × wh plus two gaps. With wh = 261
            // and a gap of 6, three images give 789.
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
                // With more than nine images, w stays 0 and the grid keeps whatever column count
                // it already had.
                default:
                    break;
            }

            // RelativeLayout params are used, which matches the grid sitting inside
            // rela_gv_images. Only the width is fixed; the height wraps its content.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, LinearLayout.LayoutParams.WRAP_CONTENT);
            gv_images.setLayoutParams(lp);
            nearByInfoImgsAdapter = new MyGridViewAdapter(activity, context, list);
            gv_images.setAdapter(nearByInfoImgsAdapter);
            gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                        long arg3) {
                    // arg2 is the position of the tapped image in the grid, and it becomes the
                    // viewer's starting page.
                    startImagePagerActivity(arg2, list);
                }
            });
        }

    }

    protected void startImagePagerActivity(int position,
                                           List<String> list) {
        Intent intent = new Intent(context, SimpleImageActivity.class);
        Bundle bundle = new Bundle();
        // Copied into an ArrayList because Bundle.putStringArrayList accepts only that type.
        ArrayList<String> datas = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            String path = list.get(i);
            datas.add(path);
        }
        bundle.putStringArrayList("datas", datas);
        bundle.putInt("pos", position);
        // frIndex is always 2 from this adapter.
        bundle.putInt("frIndex", 2);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Public and static, so every MyFeedAdapter instance and any outside code share this one lock
     * around _datasCommentList.
     */
    public static final Object lock1 = new Object();

    /**
     * Turns the pending like list into one summary entry at the front of _datasCommentList. Liker
     * nicks are base64-decoded and joined with commas, so likes A and B give "A,B". nicks is
     * reset before each build.
     */
    public void prepareDatas() {
        // Guards the rebuild of the summary entry against the comment-response update, which takes
        // the same lock.
        synchronized (lock1) {
            String tid = "";
            // When no likes are pending, as after a comment-only response, the method only clears
            // the buffer and redraws.
            if (datasLikeList.size() > 0) {
                nicks = "";
                for (int i = 0; i < datasLikeList.size(); i++) {
                    // The last name gets no trailing comma, so three likers give "A,B,C".
                    if (i + 1 == datasLikeList.size()) {
                        nicks += UserUtils.base64Decode(datasLikeList.get(i).getNick());
                    } else {
                        nicks += UserUtils.base64Decode(datasLikeList.get(i).getNick()) + ",";
                    }
                    // The feed id is taken from every entry in turn, and the last entry's tid
                    // becomes the key for the summary.
                    tid = datasLikeList.get(i).getTid();
                }
                // Removes the first existing summary for this feed, so each feed keeps one summary
                // after the new one is inserted.
                for (int i = 0; i < _datasCommentList.size(); i++) {
                    if (!TextUtils.isEmpty(_datasCommentList.get(i).getTag()) && _datasCommentList.get(i).getTag().equals(tid)) {
                        _datasCommentList.remove(i);
                        break;

                    }
                }
                // likeNicks drives the like line under the row, and the same string becomes the
                // summary's comment text.
                likeNicks.put(tid, nicks);
                CommentList info = new CommentList();
                info.setNick("");
                info.setPnick("");
                info.setTid(tid);
                info.setTag(tid);
                info.setComment(nicks);
                // A summary has empty nick and pnick, its feed id in both tid and tag, and the
                // joined names as its comment. It is inserted at index 0, so it leads the feed's
                // entries when getView collects them.
                _datasCommentList.add(0, info);

            }
            // The buffer is cleared after each build, so the next like response starts from empty.
            datasLikeList.clear();
            notifyDataSetChanged();
        }

    }

    /**
     * Implemented by the host to react when a row's comment control is tapped.
     */
    public interface ScrollToPosition {
        void moveToPosition(int position);
    }

    /**
     * Overwritten with the position of each row as it is bound.
     */
    int _pos = 0;


    /**
     * 获取评论数据
     *
     * @param tid
     */
    public void getCommentDatas(final String tid) {
        // Only tid is sent here, with no user credentials, unlike the like-list request.
        JsonRequest request = new JsonRequest("http://www.app.example/rest/app/comment/ListForThread", CommentListResponse.class, new Response.Listener<CommentListResponse>() {
            @Override
            public void onResponse(CommentListResponse response) {
                // An empty or missing result list leaves the feed's existing comments and summary
                // as they are.
                if (response != null && response.getResults() != null && response.getResults().size() != 0) {
                    if (response != null && response.getResults() != null && response.getResults().size() != 0) {
                        // Holds lock1 while editing _datasCommentList, the same lock prepareDatas
                        // takes.
                        synchronized (lock1) {
                            // Walks backwards so that removing an entry does not skip the one
                            // after it. This drops every entry for the feed except its like
                            // summary, before adding the server's list.
                            for (int i = _datasCommentList.size() - 1; i >= 0; i--) {
                                if (_datasCommentList.get(i).getTid().equals(tid) && (TextUtils.isEmpty(_datasCommentList.get(i).getTag()) || !_datasCommentList.get(i).getTag().equals(tid))) {
                                    _datasCommentList.remove(i);
                                }
                            }
                            // New comments are appended after all other feeds' entries, and
                            // getView filters by tid, so list order across feeds does not matter.
                            _datasCommentList.addAll(response.getResults());
                        }
                        // Called after releasing the lock. It folds in any pending likes and
                        // redraws the list.
                        prepareDatas();
                    }

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only a toast is shown on failure. Since the feed id is already in
                // fetchedFeedIds, the fetch is not repeated on the next bind.
                ToastUtils.show(context, "请求评论数据失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("tid", tid);
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        FWApplication.queues.add(request);

    }

    /**
     * 获取点赞数据
     *
     * @param tid
     */
    public void getLikeDatas(final String tid) {
        // Sends tid with the user's credentials. The response replaces the pending like buffer.
        JsonRequest request = new JsonRequest("https://www.app.example/token/app/feed/likeList", LikeListResponse.class, new Response.Listener<LikeListResponse>() {
            @Override
            public void onResponse(LikeListResponse response) {
                // With an empty result, prepareDatas is not called, so an older summary for the
                // feed stays shown.
                if (response != null && response.getResults() != null && response.getResults().size() != 0) {
                    if (response != null && response.getResults() != null && response.getResults().size() != 0) {
                        // Cleared first, so likes from an earlier feed's response cannot be mixed
                        // into this feed's names.
                        datasLikeList.clear();
                        datasLikeList.addAll(response.getResults());
                    }
                    // Builds the summary for this feed from the buffer just filled.
                    prepareDatas();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(context, "请求赞数据失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("tid", tid);
                params.put("userName", BeinLocalUserDataModel.userName);
                params.put("accessToken", BeinLocalUserDataModel.accessToken);
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        FWApplication.queues.add(request);
    }

    /**
     * 点赞
     */
    public void like(final Context context, final String type, final String tid) {
        // When the user is not logged in, a dialog offers the login screen and no request is sent.
        if (!UserUtils.isLogin()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("请先登录！");
            builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            });
            builder.setNegativeButton("取消", null);
            builder.show();
        } else {
            JsonRequest request = new JsonRequest("https://www.app.example/token/app/user/like", LikeResponse.class, new Response.Listener<LikeResponse>() {
                @Override
                public void onResponse(LikeResponse response) {
                    // getResult must be non-null, since equals is called on it. A result of "1"
                    // counts as success.
                    if (response.getResult().equals("1")) {
                        ToastUtils.show(context, "点赞成功");
                        // The refetch runs through the handler, reusing the same code path as a
                        // successful comment.
                        Message message = new Message();
                        message.obj = tid;
                        message.what = 273;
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
            // Same timing as the other requests: 5000 ms for the first try, then one retry allowed
            // 10000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
            FWApplication.queues.add(request);
        }
    }


    /**
     * 发表评论
     */
    public void commentPublish(final Context context, final String tid, final String rpid, final String pnick, final String content) {
        JsonRequest request = new JsonRequest("https://www.app.example/token/app/comment/commentPublish", CommentPublishResponse.class, new Response.Listener<CommentPublishResponse>() {
            @Override
            public void onResponse(CommentPublishResponse response) {
                // This response reports success as a boolean, unlike the "1" string checked by
                // like and delete.
                if (response.isResult()) {
                    ToastUtils.show(context, "评论成功");
                    Message message = new Message();
                    message.obj = tid;
                    message.what = 273;
                    // Refetching comments and likes after publishing brings the new comment into
                    // _datasCommentList, so it shows on the next redraw.
                    handler.sendMessage(message);
                } else {
                    ToastUtils.show(context, "评论失败");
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("userName", BeinLocalUserDataModel.userName);
                params.put("accessToken", BeinLocalUserDataModel.accessToken);
                params.put("tid", tid);
                // rpid and pnick are empty strings for a comment placed directly on the post, and
                // carry the reply target's values when the button's tag held JSON.
                params.put("rpid", rpid);
                params.put("pnick", pnick);
                params.put("content", content);
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        FWApplication.queues.add(request);

    }

}
