/*
 * Feeds a ListView with comments, one row each for the commenter's icon, nickname, text and date.
 * Rows are reused through a ViewHolder kept in the row's tag. The backing list can be swapped with
 * the setter, but the setter does not notify the list view, so the caller has to.
 */
package com.dratetec.usecase.life.newdiscovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.newdiscovery.model.bean.AreaLinesBean;
import com.dratetec.utils.UserUtils;

import java.util.List;

public class AreaLlinesAdapter extends BaseAdapter {

    private Context context;
    private List<AreaLinesBean.DataBean.CommentListBean> commentListBeenList;


    public AreaLlinesAdapter(Context context, List<AreaLinesBean.DataBean.CommentListBean> commentListBeanList){
        this.context=context;
        this.commentListBeenList=commentListBeanList;
    }

    public List<AreaLinesBean.DataBean.CommentListBean> getCommentListBeenList() {
        return commentListBeenList;
    }

    public void setCommentListBeenList(List<AreaLinesBean.DataBean.CommentListBean> commentListBeenList){

        this.commentListBeenList=commentListBeenList;
    }

    @Override
    public int getCount() {
        // Unlike the RecyclerView adapters, there is no null check, so the list must be set before
        // the ListView asks for a count.
        return commentListBeenList.size();
    }

    @Override
    public Object getItem(int position) {
        return commentListBeenList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated only when the ListView has no recycled view to give. Its looked-up
        // views are saved in the tag so reuse skips findViewById.
        if (convertView == null){
            convertView=LayoutInflater.from(context).inflate(R.layout.listview_item,null,false);
            viewHolder=new ViewHolder();
            viewHolder.tv_time=(TextView) convertView.findViewById(R.id.bein_comment_time);
            viewHolder.iv_icon=(ImageView) convertView.findViewById(R.id.bein_comment_icon);
            viewHolder.tv_nick=(TextView) convertView.findViewById(R.id.bein_comment_nick);
            viewHolder.tv_content=(TextView) convertView.findViewById(R.id.bein_comment_content);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();

        }

        Glide.with(context).load(commentListBeenList.get(position).getIconUrl()).into(viewHolder.iv_icon);
        viewHolder.tv_content.setText(commentListBeenList.get(position).getComment());
        // The dateline is turned into text and parsed as a long. A value that is not a decimal
        // integer throws NumberFormatException here. The parsed number is then formatted as year,
        // month and day.
        String time =UserUtils.unixToTime(Long.valueOf(commentListBeenList.get(position).getDateline().toString()),"yyyy年MM月dd日");
        viewHolder.tv_time.setText(time);
        viewHolder.tv_nick.setText(commentListBeenList.get(position).getNick());

        return  convertView;
    }
    private static class ViewHolder{
        public ImageView iv_like;
        public ImageView iv_icon;
        public TextView tv_nick;
        public TextView tv_content;
        public TextView tv_time;
    }


}
