/*
 * Backs a ListView of the user's groups. Each row shows an optional checkbox, a cover image, the
 * decoded group name, a leader line and a member count. A row view is inflated once and reused
 * through a ViewHolder stored as the view's tag. When the checkbox changes, its state is written
 * into the GroupMy item and then passed to the listener given to setOnShowItemClickListener. That
 * listener has to be set before any checkbox changes, because it is called directly.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.publish.model.GroupMyResponse;
import com.dratetec.utils.UserUtils;

import java.util.List;

public class SelectGroupAdapter extends BaseAdapter{
    private Context context;
    /**
     * The list must be non-null, because getCount calls size() on it without a check.
     */
    private List<GroupMyResponse.GroupMy> datas;
    public SelectGroupAdapter(Context context, List<GroupMyResponse.GroupMy> datas) {

        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return this.datas.size();
    }

    @Override
    public Object getItem(int position) {
        return this.datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items are inserted or
        // removed before it.
        return position;
    }

    static class ViewHolder {
        @InjectView(R.id.cb)
        CheckBox cb;
        @InjectView(R.id.iv_imageUrl)
        ImageView ivImageUrl;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_head_man)
        TextView tvHeadMan;
        @InjectView(R.id.tv_number)
        TextView tvNumber;
        @InjectView(R.id.lin_group)
        LinearLayout linGroup;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // Inflated with a null parent, so the layout params from the item's root tag are not
            // resolved against the ListView.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.bein_select_group_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final GroupMyResponse.GroupMy groupMy = datas.get(position);

        // isShow decides per item whether the checkbox appears. Both branches run because a
        // recycled row may still hold the previous item's visibility.
        if (groupMy.isShow()){
            holder.cb.setVisibility(View.VISIBLE);
        }else {
            holder.cb.setVisibility(View.GONE);
        }

        //设置图片
        String imageUrl = groupMy.getImageUrl();
        // No placeholder or error image is set, so a recycled row can show the previous image
        // until the new one loads.
        Glide.with(context)
                .load(imageUrl)
                .into(holder.ivImageUrl);

        //设置名称
        holder.tvName.setText(UserUtils.base64Decode(groupMy.getGroupName()));

        //设置群主
        String groupName = UserUtils.base64Decode(groupMy.getGroupName());
        // The group name arrives Base64-encoded and is decoded through UserUtils before it is
        // formatted into the leader line.
        holder.tvHeadMan.setText(String.format("组长：%s",groupName));

        //设置组员数
        String count = groupMy.getFanCount();
        // fanCount is inserted as text. For example, "12" gives 组员：12人.
        holder.tvNumber.setText(String.format("组员：%s人",count));

        // A new listener is attached on every bind, so a recycled checkbox updates the item now in
        // the row, not the one it showed before.
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    groupMy.setChecked(true);
                }else {
                    groupMy.setChecked(false);
                }
                onShowItemClickListener.onShowItemClick(groupMy);
            }
        });

        // Runs after the listener is attached. If this call changes the box, onCheckedChanged
        // fires and the listener is notified during the bind.
        holder.cb.setChecked(groupMy.isChecked());

        return convertView;
    }

    private OnShowItemClickListener onShowItemClickListener;

    public void setOnShowItemClickListener(OnShowItemClickListener listener){
        this.onShowItemClickListener = listener;
    }

    /**
     * Receives the item whose checkbox changed, with isChecked already updated to the new state.
     */
    public interface OnShowItemClickListener{
        void onShowItemClick(GroupMyResponse.GroupMy groupMy);
    }
}
