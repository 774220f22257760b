/*
 * Lists reply entries under a comment, one row per child entry. Each row shows the nickname
 * followed by a full-width colon, then the comment text. Views are reused through a holder stored
 * in each row's tag.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.bean.TCommentListResponse;

import java.util.List;

public class CommentAdapter extends BaseAdapter {
    private Context context;
    private List<TCommentListResponse.DataBean.ChildrenBean> childrenBeen;

    public CommentAdapter(List<TCommentListResponse.DataBean.ChildrenBean> childrenBeen, Context context) {
        this.childrenBeen = childrenBeen;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list must be non-null; it is the constructor's argument kept as given.
        return childrenBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return childrenBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderC viewHolderC = null;
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.bein_item_comment,null,false);
            viewHolderC=new ViewHolderC();
            viewHolderC.tv_nick= (TextView) convertView.findViewById(R.id.comment_item_item_nick);
            viewHolderC.tv_content= (TextView) convertView.findViewById(R.id.comment_item_item_content);
            convertView.setTag(viewHolderC);
        }else{
            viewHolderC= (ViewHolderC) convertView.getTag();
        }

        // An empty nickname leaves the label blank instead of showing a lone colon; otherwise
        // nickname abc becomes "abc：". The text is set in both branches so a recycled row never
        // keeps an earlier name.
        if(!childrenBeen.get(position).getNick().equals("")){
            viewHolderC.tv_nick.setText(childrenBeen.get(position).getNick() + "：");
        } else {
            viewHolderC.tv_nick.setText("");
        }
        viewHolderC.tv_content.setText(childrenBeen.get(position).getComment());
        return convertView;
    }
    private static class ViewHolderC {
        public TextView tv_nick;
        public TextView tv_content;
    }
}
