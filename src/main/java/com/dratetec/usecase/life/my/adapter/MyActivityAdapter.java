/*
 * Binds the user's activity entries to list rows, inflating one item layout per entry and
 * recycling rows through a ViewHolder stored in each row's tag. getView reads the entry at the
 * requested position and loads the cover and avatar images with Glide. It fills the text fields,
 * decoding nickname, title and address with UserUtils.base64Decode. It also attaches a click
 * listener that opens InfoActivityActivity with the entry's tid in a Bundle under the key "tid".
 * The adapter reads the caller's list directly, so changes to that list show up after
 * notifyDataSetChanged.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.ActivityMyListResponse;
import com.dratetec.usecase.life.guide.ui.activity.InfoActivityActivity;
import com.dratetec.utils.UserUtils;

import java.util.List;

public class MyActivityAdapter extends BaseAdapter {

    private Context context;
    private List<ActivityMyListResponse.ActivityMyList> datas;
    /**
     * Position of the row most recently bound by getView. It starts at 0 and is overwritten on
     * every bind, so it follows the list's drawing order, not any user selection.
     */
    private int index = 0;

    public MyActivityAdapter(Context context, List<ActivityMyListResponse.ActivityMyList> datas) {
        this.context = context;
        this.datas = datas;

    }

    @Override
    public int getCount() {
        // The list passed to the constructor must be non-null, since its size is read with no
        // check.
        return datas.size();
    }

    public int getIndex() {
        return index;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means no recycled row is available, so a row is inflated and its
        // children are looked up once. A recycled row reuses the holder kept in its tag, which
        // avoids repeated findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the root view's layout_* attributes from the XML
            // are not applied against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_myactivity_item, null);
            holder.iv_imageUrl = (ImageView) convertView.findViewById(R.id.iv_imageUrl);
            holder.iv_photo = (ImageView) convertView.findViewById(R.id.iv_photo);
            holder.tv_nick = (TextView) convertView.findViewById(R.id.tv_nick);
            // The holder names do not match the layout ids here: tv_title holds R.id.tv_bio and,
            // below, tv_content holds R.id.tv_title.
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_bio);
            holder.tv_adress = (TextView) convertView.findViewById(R.id.tv_locate);
            holder.tv_spical = (TextView) convertView.findViewById(R.id.tv_spical);
            holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_scan = (TextView) convertView.findViewById(R.id.tv_scan);
            holder.tv_like = (TextView) convertView.findViewById(R.id.tv_like);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        index = position;

        String imageUrl = datas.get(position).getImageUrl();
        // Because rows are recycled, both branches set an image. An empty URL falls back to the
        // bundled placeholder, so a reused row does not keep the previous entry's cover.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(imageUrl).into(holder.iv_imageUrl);
        } else {
            holder.iv_imageUrl.setImageResource(R.drawable.bein_myactiv_itemicon);
        }
        String iconUrl = datas.get(position).getIconUrl();
        Glide.with(context).load(iconUrl).into(holder.iv_photo);
        // The nickname is decoded before the emptiness check, so a blank text is set whenever the
        // decoded result is empty.
        String nick = UserUtils.base64Decode(datas.get(position).getNick());
        if (!TextUtils.isEmpty(nick)) {
            holder.tv_nick.setText(nick);
        } else {
            holder.tv_nick.setText("");
        }
        String title = UserUtils.base64Decode(datas.get(position).getTitle());
        if (!TextUtils.isEmpty(title)) {
            holder.tv_title.setText(title);
        } else {
            holder.tv_title.setText("");
        }
        String address = datas.get(position).getAddress();
        if (!TextUtils.isEmpty(address)) {
            holder.tv_adress.setText(UserUtils.base64Decode(address));
        } else {
            holder.tv_adress.setText("");
        }
        String watchCount = datas.get(position).getWatchCount();
        if (!TextUtils.isEmpty(watchCount)) {
            // For example, a watchCount of "5" renders as 剩余5个名额 ("5 places remaining").
            holder.tv_count.setText(String.format("剩余%s个名额", datas.get(position).getWatchCount()));
        } else {
            holder.tv_count.setText("");
        }
        String time = datas.get(position).getTime();
        if (!TextUtils.isEmpty(time)) {
            holder.tv_time.setText(time);
        } else {
            holder.tv_time.setText("");
        }
        // tv_content repeats the decoded title. tv_scan and tv_like take the raw counts without an
        // emptiness check.
        holder.tv_content.setText(UserUtils.base64Decode(datas.get(position).getTitle()));
        holder.tv_scan.setText(datas.get(position).getWatchCount());
        holder.tv_like.setText(datas.get(position).getLikeCount());

        // A fresh listener is set on every bind so the captured position matches the entry now
        // shown in a recycled row. The tid is read from the list at click time.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, InfoActivityActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("tid", datas.get(position).getTid());
                intent.putExtras(bundle);
                // The constructor's Context starts the detail screen with no new-task flag, so it
                // is expected to be an Activity.
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Caches one row's child views. It is created once per inflated row and reused whenever that
     * row is recycled.
     */
    class ViewHolder {
        public ImageView iv_imageUrl;
        public ImageView iv_photo;
        public TextView tv_nick;
        public TextView tv_title;
        public TextView tv_adress;
        public TextView tv_spical;
        public TextView tv_count;
        public TextView tv_time;
        public TextView tv_content;
        public TextView tv_scan;
        public TextView tv_like;
    }
}
