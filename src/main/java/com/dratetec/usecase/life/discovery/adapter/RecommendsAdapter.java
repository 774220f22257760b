/*
 * Binds PersonRecommendResponse.DataBean items to rows. Each row shows an optional reason line, a
 * cover image, a tag icon chosen by type, and like and collect icons that reflect the item's liked
 * and favorited flags. Each bind installs listeners for the row and its buttons. A row tap routes
 * by type to a detail, vote or discussion screen; the buttons open CommentListActivity, share
 * through UserUtils.beinOutShare, or toggle like and collect through UserUtils. The like and
 * collect callbacks update both the icon and the item's flag in the shared list, so a later rebind
 * of that row shows the new state.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.PersonRecommendResponse;
import com.dratetec.usecase.life.discovery.ui.activity.DiscussActivity;
import com.dratetec.usecase.life.discovery.ui.activity.VotePublishActivity;
import com.dratetec.usecase.life.discovery.ui.activity.VoteResultsActivity;
import com.dratetec.usecase.life.guide.ui.activity.InfoActivity1Activity;
import com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity;
import com.dratetec.usecase.life.guide.ui.activity.InfoRecommendActivity;
import com.dratetec.usecase.life.my.ui.activity.CommentListActivity;
import com.dratetec.usecase.life.newdiscovery.ui.activity.AreaLinesActivity;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.UserUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendsAdapter extends RecyclerView.Adapter<RecommendsAdapter.MyViewHolder>{
    /**
     * Used for Glide, for ToastUtils and to start every target screen.
     */
    private Context context;
    private List<PersonRecommendResponse.DataBean> datas;
    private int fromType; //区别是从哪里来的adapter
    private int index;

    public RecommendsAdapter(int fromType,Context context,List<PersonRecommendResponse.DataBean> list){
        this.context = context;
        this.datas = list;
        this.fromType = fromType;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent's context rather than the stored one, and attachToRoot false
        // leaves attaching to RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bein_person_collection_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        index = position;
        // A non-empty reason is shown after a fixed prefix as "nick reason"; for example, nick "A"
        // and reason "B" give the prefix followed by "A B". Otherwise the text is cleared and
        // hidden, so a recycled row does not keep the previous item's reason.
        if (!TextUtils.isEmpty(datas.get(position).getReason())){
            myViewHolder.tv_reason.setText(String.format("转自:%s %s", datas.get(position).getNick(), datas.get(position).getReason()));
            myViewHolder.tv_reason.setVisibility(View.VISIBLE);
        }else {
            myViewHolder.tv_reason.setText("");
            myViewHolder.tv_reason.setVisibility(View.GONE);
        }
        // mType is final because the listeners below capture it, and it must not be null because
        // equals is called on it throughout the bind.
        final String mType = datas.get(position).getType();
        String imageUrl = datas.get(position).getCoverurl();
        // The cover comes from the URL when there is one. Without it, types 9 and 10 get their own
        // local image and the others the layout's placeholder.
        if (!TextUtils.isEmpty(imageUrl)){
            Glide.with(context).load(imageUrl).into(myViewHolder.iv_imageUrl);
        }else {
            //此时是帖子或活动没有图片 用代替
            Glide.clear(myViewHolder.iv_imageUrl);
            // Glide.clear runs first so that a load still pending for this recycled view cannot
            // finish later and overwrite the local image set here.
            if (mType.equals("9")){
                //红包
                myViewHolder.iv_imageUrl.setImageResource(R.drawable.bein_in_activity_rob_red_bag);
            }else if (mType.equals("10")){
                myViewHolder.iv_imageUrl.setImageResource(R.drawable.bein_in_activity_rob_nectar);

            }else {
                myViewHolder.iv_imageUrl.setImageResource(R.drawable.my_placeholder_image);
            }
        }
        //添加标签
        if (mType.equals("1")){
            // Types 1, 5 and 7 all get this same tag image.
            myViewHolder.iv_type.setImageResource(R.drawable.bein_item_experience);
        }else if (mType.equals("21")){
            myViewHolder.iv_type.setImageResource(R.drawable.bein_item_bwc);
        }else if (mType.equals("22")){
            myViewHolder.iv_type.setImageResource(R.drawable.bein_item_party);
        }else if (mType.equals("3")){
            myViewHolder.iv_type.setImageResource(R.drawable.bein_item_vote);
        }else if (mType.equals("4")){
            myViewHolder.iv_type.setImageResource(R.drawable.bein_item_talk);
        }else if (mType.equals("5")){
            myViewHolder.iv_type.setImageResource(R.drawable.bein_item_experience);
        }else if (mType.equals("6")){
            myViewHolder.iv_type.setImageResource(R.drawable.bein_item_line);
        }else if (mType.equals("7")){
            myViewHolder.iv_type.setImageResource(R.drawable.bein_item_experience);
        }else if (mType.equals("8")){
            myViewHolder.iv_type.setImageResource(R.drawable.bein_item_business);
        }else if (mType.equals("9")){
            myViewHolder.iv_type.setImageResource(R.drawable.bein_item_red_bag);
        }else if (mType.equals("10")){
            myViewHolder.iv_type.setImageResource(R.drawable.bein_item_nectar);
        }else {
            // Any type not listed clears the tag, so a recycled row does not keep the previous
            // item's icon.
            myViewHolder.iv_type.setImageDrawable(null);
        }
        // Only the exact value "1" selects the highlighted icon; any other value, including the
        // "0" written by the toggles below, shows the plain icon. getLiked and getFavorited must
        // not be null.
        if (datas.get(position).getLiked().equals("1")){
            myViewHolder.iv_like.setImageResource(R.drawable.person_like_sel);
        }else {
            myViewHolder.iv_like.setImageResource(R.drawable.person_like_usl);
        }
        if (datas.get(position).getFavorited().equals("1")) {
            myViewHolder.iv_collect.setImageResource(R.drawable.person_collect_sel);
        }else {
            myViewHolder.iv_collect.setImageResource(R.drawable.person_collect_usl);
        }
        myViewHolder.tv_title.setText(datas.get(position).getTitle());

        myViewHolder.lin_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // Routing by type: 21 and 22 open the activity detail with aid, 1 and 7 the
                // recommend detail with tid, 6 the area lines with lineid, 8 the business detail,
                // 3 a vote page and 4 the discussion, with the seven extras it needs. Types 9, 10
                // and any other code do nothing.
                Intent intent = new Intent();
                // The bundle carries the single id needed by the detail screens. For types 3 and 4
                // it stays empty and the data travels as direct extras, so merging the bundle adds
                // nothing in those cases.
                Bundle bundle = new Bundle();
                if (mType.equals("21") || mType.equals("22")) {
                    intent.setClass(context, InfoActivity1Activity.class);
                    bundle.putString("aid", datas.get(position).getAid());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }else if (mType.equals("9") || mType.equals("10")){
                    //TODO 先不处理

                }else if (mType.equals("7") || mType.equals("1")){
                    intent.setClass(context, InfoRecommendActivity.class);
                    bundle.putString("tid", datas.get(position).getTid());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }else if (mType.equals("6")){
                    intent.setClass(context, AreaLinesActivity.class);
                    bundle.putString("lineid", datas.get(position).getLineid());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }else if (mType.equals("8")){
                    intent.setClass(context, InfoBussiness1Activity.class);
                    bundle.putString("bid", datas.get(position).getBid());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }else if (mType.equals("3")){
                    //投票
                    //如已投票跳转到投票结果页面 未投票跳转到投票页面
                    String voted = datas.get(position).getVoted();
                    // Voted "1" opens the results page and any other value opens the voting page.
                    if (voted.equals("1")) {
                        //已投票
                        intent.setClass(context, VoteResultsActivity.class);
                    }else {
                        intent.setClass(context, VotePublishActivity.class);
                    }
                    // Set after the target class is chosen, because both vote pages take the same
                    // extras.
                    putThreadExtras(intent, position);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if(mType.equals("4")) {
                    //话题
                    intent.setClass(context, DiscussActivity.class);
                    putThreadExtras(intent, position);
                    // DiscussActivity also gets liked, favorited and msg, all passed here as empty
                    // strings.
                    intent.putExtra("liked", "");
                    intent.putExtra("favorited", "");
                    intent.putExtra("msg", "");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });


        // Only types 21, 22 and 8 show the comment button. Its listener is still attached to every
        // row, but a GONE view receives no taps.
        if (mType.equals("21") || mType.equals("22") || mType.equals("8")){
            myViewHolder.iv_comment.setVisibility(View.VISIBLE);
        }else {
            myViewHolder.iv_comment.setVisibility(View.GONE);
        }

        //添加点击事件
        myViewHolder.iv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bid is always sent empty, and tid and aid come from the item. Type "1" marks a
                // type 8 row and "2" a type 21 or 22 row, since only those rows show this button.
                Intent intent = new Intent(context,CommentListActivity.class);
                intent.putExtra("bid","");
                intent.putExtra("tid",datas.get(position).getTid());
                intent.putExtra("aid",datas.get(position).getAid());
                if (mType.equals("8")) {
                    intent.putExtra("type", "1");
                }else {
                    intent.putExtra("type","2");
                }
                context.startActivity(intent);
            }
        });


        myViewHolder.iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request sends only tid, and the same call serves both to like and to unlike.
                Map<String, String> params = new HashMap<>();
                params.put("tid", datas.get(position).getTid());
                UserUtils.doLike(context, params, new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        // On success the flag as it stands now decides the toast and the new
                        // state, so "1" flips to "0" and any other value flips to "1". Only
                        // onSuccess is overridden here, so nothing in the row changes otherwise.
                        if (datas.get(position).getLiked().equals("1")) {
                            ToastUtils.show(context, "取消成功");
                            myViewHolder.iv_like.setImageResource(R.drawable.person_like_usl);
                            datas.get(position).setLiked("0");
                        } else {
                            ToastUtils.show(context, "点赞成功");
                            myViewHolder.iv_like.setImageResource(R.drawable.person_like_sel);
                            datas.get(position).setLiked("1");
                        }
                    }
                });

            }
        });

        //分享
        myViewHolder.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares with kind "4", the item's tid, an empty string, nick, title, a fixed
                // reason text and the cover. The cast means context must be an Activity when this
                // button is used.
                UserUtils.beinOutShare("4", (Activity) context, datas.get(position).getTid(), "",
                        datas.get(position).getNick(), datas.get(position).getTitle(),
                        "推荐理由", datas.get(position).getCoverurl(), new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA platform) {
                                Log.d("plat", "platform" + platform);
                                ToastUtils.show(context, "分享成功啦");
                                // Each reported result shows a toast and then calls
                                // UserUtils.isToAddNectar.
                                UserUtils.isToAddNectar();
                            }

                            @Override
                            public void onError(SHARE_MEDIA platform, Throwable t) {
                                ToastUtils.show(context, "分享失败啦");
                                // The throwable can be null, so its message is logged only when
                                // one is present.
                                if (t!=null){
                                    Log.d("throw","throw:"+t.getMessage());
                                }
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA platform) {
                                ToastUtils.show(context, "分享取消了");
                            }
                        });

            }
        });


        myViewHolder.iv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current favorited flag picks between delCollect and doCollect. The icon and
                // flag change only inside onSuccess, so after a request that does not succeed they
                // stay as they were.
                if (datas.get(position).getFavorited().equals("1")){
                    //已经收藏了，执行取消的逻辑
                    UserUtils.delCollect(context, datas.get(position).getTid(), new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            myViewHolder.iv_collect.setImageResource(R.drawable.person_collect_usl);
                            ToastUtils.show(context, "取消收藏");
                            datas.get(position).setFavorited("0");

                        }
                    });

                }else {
                    UserUtils.doCollect(context, datas.get(position).getTid(), "1", new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            myViewHolder.iv_collect.setImageResource(R.drawable.person_collect_sel);
                            ToastUtils.show(context, "收藏成功");
                            datas.get(position).setFavorited("1");
                        }
                    });
                }
            }
        });
    }

    /**
     * The extras that the vote pages and DiscussActivity check for: the cover is the image, and
     * the row holds no icon.
     */
    private void putThreadExtras(Intent intent, int position) {
        intent.putExtra("tid", datas.get(position).getTid());
        intent.putExtra("title", datas.get(position).getTitle());
        intent.putExtra("nick", datas.get(position).getNick());
        intent.putExtra("imageUrl", datas.get(position).getCoverurl());
        intent.putExtra("iconUrl", "");
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never indexes into it.
        return datas==null?0:datas.size();
    }

    /**
     * Looks up the row's views once per holder, with public fields read directly by
     * onBindViewHolder. tv_title is bound to the tv_bio view, and the like, share and collect
     * icons use the person_collection ids.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        public ImageView iv_comment;
        public ImageView iv_like;
        public ImageView iv_share;
        public ImageView iv_collect,iv_imageUrl;
        public TextView tv_title;
        public LinearLayout lin_item;
        public TextView tv_reason; //推荐理由
        public ImageView iv_type; //标签图片显示
        public MyViewHolder(View itemView) {
            super(itemView);
            iv_comment = (ImageView)itemView.findViewById(R.id.iv_comment);
            iv_like = (ImageView) itemView.findViewById(R.id.person_collection_iv_like);
            iv_share = (ImageView)itemView.findViewById(R.id.person_collection_iv_share);
            iv_collect = (ImageView)itemView.findViewById(R.id.person_collection_iv_collect);
            iv_imageUrl = (ImageView) itemView.findViewById(R.id.iv_imageUrl);
            tv_title = (TextView) itemView.findViewById(R.id.tv_bio);
            lin_item = (LinearLayout) itemView.findViewById(R.id.collection_lin_item);
            tv_reason = (TextView)itemView.findViewById(R.id.bein_item_reason);
            iv_type = (ImageView) itemView.findViewById(R.id.bein_person_all_item_type);
        }
    }
}
