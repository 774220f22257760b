/*
 * Shows a two-level comment thread: top-level comments are the ListView rows, and each row lists
 * its direct replies beneath it. Comments with rpid "0" go to the top-level list and all others to
 * the reply list, both in the constructor and in setList. The count and items cover top-level
 * comments only. Each bind gathers the replies whose rpid equals the row's id and renders them
 * through FriendItemInItemAdapter into the row's container, and a tap on the reply control is
 * handed to the ScrollToPosition callback.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.bean.CommentList;

import java.util.ArrayList;
import java.util.List;

public class FriendItemAdapter extends BaseAdapter {
    private Context context;
    /**
     * The full list as last passed in, returned unchanged by getList. The two lists below are the
     * top-level part and the reply part split from it.
     */
    private ArrayList<CommentList> _datasCommentList;
    private ArrayList<CommentList> datasCommentList1 = new ArrayList<>();
    private ArrayList<CommentList> datasCommentList2 = new ArrayList<>();
    private RelativeLayout showTalkView;
    private EditText et_wenti_woshuo;
    private ScrollToPosition move;

    /**
     * Leaves the context and callback null and both split lists empty, so getCount returns 0.
     */
    public FriendItemAdapter() {
    }

    public FriendItemAdapter(Context context,
                             ArrayList<CommentList> datasCommentList, RelativeLayout showTalkView,
                             EditText et_wenti_woshuo, ScrollToPosition move) {
        this.context = context;
        this._datasCommentList = datasCommentList;
        for (int i = 0; i < _datasCommentList.size(); i++) {
            // Every comment must have a non-null rpid, since equals is called on it.
            if (_datasCommentList.get(i).getRpid().equals("0")) {
                datasCommentList1.add(_datasCommentList.get(i));
            } else {
                datasCommentList2.add(_datasCommentList.get(i));
            }
        }
        this.showTalkView = showTalkView;
        this.et_wenti_woshuo = et_wenti_woshuo;
        this.move = move;
    }

    public void setList(ArrayList<CommentList> datasCommentList) {
        this._datasCommentList = datasCommentList;
        // Both split lists are emptied first, so calling setList again does not keep comments from
        // the previous list.
        datasCommentList1.clear();
        datasCommentList2.clear();
        for (int i = 0; i < _datasCommentList.size(); i++) {
            if (_datasCommentList.get(i).getRpid().equals("0")) {
                datasCommentList1.add(_datasCommentList.get(i));
            } else {
                datasCommentList2.add(_datasCommentList.get(i));
            }
        }
        notifyDataSetChanged();
    }

    public List getList() {
        return _datasCommentList;
    }

    @Override
    public int getCount() {


        return datasCommentList1.size();
    }

    @Override
    public Object getItem(int position) {
        return datasCommentList1.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView,
                        final ViewGroup parent) {
        final int myposition = position;
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.bein_friend_item_adapter, null);
            holder.ll_pinglun_content = (LinearLayout) convertView.findViewById(R.id.ll_pinglun_content);
            holder.tv_huifu = (TextView) convertView.findViewById(R.id.tv_huifu);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_dichan_description);
            holder.tv_dichan_manager_name = (TextView) convertView
                    .findViewById(R.id.tv_dichan_manager_name);
            holder.iv_photo = (ImageView) convertView.findViewById(R.id.iv_photo);
            convertView.setTag(holder);
        }
        holder.tv_content.setText(datasCommentList1.get(position).getComment());
        Glide.with(context).load(datasCommentList1.get(position).getIconUrl()).into(holder.iv_photo);
        holder.tv_dichan_manager_name.setText(datasCommentList1.get(position).getNick());
        // Replies belonging to this top-level comment
        ArrayList<CommentList> list = new ArrayList<CommentList>();
        String id = datasCommentList1.get(position).getId();
        // Only replies whose rpid is this comment's id are shown, so a reply to another reply
        // appears under no row.
        for (int i = 0; i < datasCommentList2.size(); i++) {
            if (datasCommentList2.get(i).getRpid().equals(id)) {
                list.add(datasCommentList2.get(i));
            }
        }
        FriendItemInItemAdapter adapter = new FriendItemInItemAdapter(context, list,
                showTalkView);
        // Old reply views must be removed first, because a recycled row still holds the replies of
        // the comment it last showed.
        holder.ll_pinglun_content.removeAllViews();

        for (int i = 0; i < list.size(); i++) {
            // Each reply view is built fresh, with no recycled view or parent, and added straight
            // into the LinearLayout rather than through a nested list.
            View v = adapter.getView(i, null, null);
            holder.ll_pinglun_content.addView(v);
        }

        holder.tv_huifu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Passes this row's top-level position to the host's callback.
                move.moveToPosition(myposition);
            }

        });

        return convertView;
    }

    public class ViewHolder {
        private LinearLayout ll_pinglun_content;
        private TextView tv_huifu;
        private TextView tv_content;
        private TextView tv_dichan_manager_name;
        private ImageView iv_photo;

    }

    /**
     * Implemented by the host to receive the row position when a row's reply control is tapped.
     */
    public interface ScrollToPosition {
        void moveToPosition(int myposition);
    }
}
