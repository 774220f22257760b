/*
 * Drives a ListView over a thread's entries and picks one of three row layouts from each entry's
 * tag. Tag "0" is a user comment, "1" is an empty spacer, and "2" is a header that links to the
 * full comment list. Comment rows show the avatar, nick, time, text, like count and reply count.
 * Tapping the comment icon records that row's tid and opens a bottom popup with an input box. The
 * popup's send button checks for text and for login, then posts through UserUtils.commentPublish
 * using the tid captured when the popup opened.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.utils.FriendCircleReplyActivity;
import com.dratetec.usecase.life.guide.model.bean.InfoThreadResponse;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ThreadAdapter extends BaseAdapter {
    private Context context;
    /**
     * Entries in display order; the list must be non-null for getCount.
     */
    private ArrayList<InfoThreadResponse> datas ;
    /**
     * Used only to read the display width, so the comment popup spans the screen.
     */
    private Activity activity;
    /**
     * Type of the row being built; set again at the start of every getView call.
     */
    private int currentType;
    private String tid;
    /**
     * The popup's input box and the text last submitted from it. Both are replaced when a new
     * popup opens or the send button is pressed.
     */
    private EditText et_comment;
    private String comment;

    /**
     * Each field holds the holder of the row of that type built most recently, reassigned in each
     * getView call. Only the holder stored in each row's tag stays with that row.
     */
    private ViewHolder1 viewHolder1 = null;
    private ViewHolder2 viewHolder2 = null;
    private ViewHolder3 viewHolder3 = null;

    /**
     * Must match the number of tag types getItemViewType maps, because ListView keeps one recycle
     * pool per type.
     */
    private static final int TYPE_COUNT = 3;
    // one:list用户评论
    private static final int ONE_TYPE = 0;
    // two:空布局
    private static final int TWO_TYPE = 1;
    // three:推荐帖子或评论
    private static final int THREE_TYPE = 2;

    public ThreadAdapter(Activity activity, Context context, ArrayList<InfoThreadResponse> datas) {
        this.activity = activity;
        this.context = context;
        this.datas = datas;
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
    public int getItemViewType(int position) {
        // A tag outside "0" to "2", for example "5", leaves -1. ListView treats -1 as the ignored
        // type for recycling.
        int itemViewType = -1;
        if ("0".equals(datas.get(position).getTag())){
            itemViewType = ONE_TYPE;
        }else if("1".equals(datas.get(position).getTag())){
            itemViewType = TWO_TYPE;
        } else if ("2".equals(datas.get(position).getTag())){
            itemViewType = THREE_TYPE;
        }
        return itemViewType;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // ListView only passes back a convertView of the same type, so each branch's cast of the
        // tag matches the holder class that branch created.
        currentType = getItemViewType(position);
        if(currentType == ONE_TYPE){
            if (convertView == null){
                viewHolder1 = new ViewHolder1();
                convertView = layoutInflater.inflate(R.layout.bein_list_view_item_comment_list,
                    null, false);
                viewHolder1 = new ViewHolder1();
                // The views are looked up once per inflated row and kept in the holder, so later
                // binds skip findViewById.
                viewHolder1.rivHeader = (ImageView) convertView.findViewById(R.id.riv_header);
                viewHolder1.tvNick = (TextView) convertView.findViewById(R.id.tv_nick);
                viewHolder1.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
                viewHolder1.tvContent = (TextView) convertView.findViewById(R.id.tv_comment);
                viewHolder1.tvZan = (TextView) convertView.findViewById(R.id.tv_zan);
                viewHolder1.tvCommentCount = (TextView) convertView.findViewById(R.id.tv_comment_count);
                viewHolder1.iv_like = (ImageView) convertView.findViewById(R.id.iv_like);
                viewHolder1.iv_comment = (ImageView) convertView.findViewById(R.id.iv_comment);
                convertView.setTag(viewHolder1);
            }else {
                viewHolder1= (ViewHolder1) convertView.getTag();
            }
            //设置头像
            Glide.with(context).load(datas.get(position).getIconUrl()).into(viewHolder1.rivHeader);
            // This field is overwritten on every comment row bind. The comment icon stores its own
            // row's tid here, and comment() posts with the value held when it opened.
            tid = datas.get(position).getTid();
            viewHolder1.tvNick.setText(datas.get(position).getNick());
            viewHolder1.tvTime.setText(datas.get(position).getDateline());
            viewHolder1.tvContent.setText(datas.get(position).getComment());
            viewHolder1.tvZan.setText(datas.get(position).getLikeCount());
            viewHolder1.tvCommentCount.setText(datas.get(position).getReplyCount());
            //点击点赞按钮
            viewHolder1.iv_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // Sets tid from this row before opening the popup, because binding other rows may have
            // changed the field since this row was bound.
            viewHolder1.iv_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tid = datas.get(position).getTid();
                    comment(v);
                }
            });
        }else if (currentType == TWO_TYPE){
            if (convertView == null){
                viewHolder2 = new ViewHolder2();
                convertView = layoutInflater.inflate(R.layout.bein_listview_item_empty,
                    null, false);
                convertView.setTag(viewHolder2);
            }else {
                viewHolder2= (ViewHolder2) convertView.getTag();
            }
        }else if(currentType == THREE_TYPE){
            if (convertView == null){
                viewHolder3= new ViewHolder3();
                convertView = layoutInflater.inflate(R.layout.bein_listview_item_other_recommend,
                    null, false);
                viewHolder3.rela_arrow = (RelativeLayout) convertView.findViewById(R.id.rela_arrow);
                viewHolder3.tv_title= (TextView) convertView.findViewById(R.id.tv_title);
                convertView.setTag(viewHolder3);
            }else {
                viewHolder3= (ViewHolder3) convertView.getTag();
            }
                // The header title is fixed text, whatever the entry holds.
                viewHolder3.tv_title.setText("全部评论");
                viewHolder3.rela_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the full reply list for the header entry's own tid.
                    Intent intent = new Intent(context, FriendCircleReplyActivity.class);
                    intent.putExtra("tid",datas.get(position).getTid());
                    context.startActivity(intent);
                }
            });
        }
        return convertView;
    }
    /**
     * Builds a full-width popup and shows it at the bottom of the window that contains v. v only
     * supplies that window.
     */
    public void comment(View v) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.bein_popwindow_comment_menu, null);
        // The send handler reads this local copy, not the field, so binds that run while the popup
        // is open do not change which thread receives the comment.
        final String commentTid = tid;
        // The final true makes the popup focusable, which lets its EditText receive keyboard
        // input.
        final PopupWindow pop = new PopupWindow(inflate, activity.getWindowManager().getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // A background drawable is set so that touching outside the popup can dismiss it.
        BitmapDrawable bitmapDrawable = new BitmapDrawable();
        pop.setBackgroundDrawable(bitmapDrawable);
        pop.setOutsideTouchable(true);
        pop.showAtLocation(v, Gravity.BOTTOM, 0,0);

        et_comment = (EditText) inflate.findViewById(R.id.et_comment);
        View btn_comment = inflate.findViewById(R.id.btn_comment);
        btn_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                comment = et_comment.getText().toString();
                // Only an exact empty string is rejected. Text that is only spaces is sent as
                // typed.
                if (comment.equals("")) {
                    ToastUtils.show(context, "请输入评论内容");
                } else {
                    //判断用户是否登录
                    if (!UserUtils.isLogin()) {
                        // When the user is not logged in, the popup stays open with the typed text
                        // while a dialog offers to open LoginActivity.
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("请先登录！");
                        builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //跳转到登录界面
                                context.startActivity(new Intent(context, LoginActivity.class));
                            }
                        });
                        builder.setNegativeButton("取消", null);
                        builder.show();
                    } else {
                        Map<String, String> params = new HashMap<>();
                        params.put("tid", commentTid);
                        // pid is always "0" for comments posted from this popup.
                        params.put("pid", "0");
                        params.put("content", comment);
                        UserUtils.commentPublish(context, params);
                        // The popup closes and the keyboard is hidden only after a post is sent.
                        // toggleSoftInput flips the keyboard's current state instead of forcing it
                        // closed.
                        pop.dismiss();
                        InputMethodManager imm = (InputMethodManager) context
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
    }
    //list
    private static class ViewHolder1 {
        private ImageView rivHeader;
        private TextView tvNick;
        private TextView tvTime;
        private TextView tvContent;
        private TextView tvZan;
        private TextView tvCommentCount;
        private ImageView iv_like;
        private ImageView iv_comment;
    }
    /**
     * Spacer rows have nothing to bind, so this holder only marks the recycled view as a spacer
     * row.
     */
    private static class  ViewHolder2{
    }
    /**
     * Holds the header's clickable arrow area and its title text.
     */
    private static class  ViewHolder3{
        public RelativeLayout rela_arrow;
        public TextView tv_title;
    }
}
