/*
 * Fills one list row per hot-list item with a Glide-loaded image, a base64-decoded title, three
 * count captions, and like and favorite icons chosen from the item's "1" or "0" flags. Rows are
 * recycled through a ViewHolder kept in the row's tag. A like tap on an unliked item calls
 * UserUtils.doLike and flips the bean's liked flag when it succeeds. A favorite tap calls
 * UserUtils.collect and flips favorited at once. The beans in datas are the shared state, since
 * later getView calls read the flags these handlers write.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.HotListResponse;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageTextAdapter extends BaseAdapter {


    private Context context;
    /**
     * The adapter keeps this list reference; row count and order come straight from it, and click
     * handlers write flags back into its beans.
     */
    private List<HotListResponse.DataBean> datas;


    public ImageTextAdapter(Context context, List<HotListResponse.DataBean> datas) {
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
    public long getItemId(int position) {
        return position;
    }
    /**
     * Overwritten with the current row's flags on each getView call before being read, so they
     * carry nothing from one row to the next.
     */
    private String liked;
    private String favorited;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is offered, so a fresh layout is inflated and
        // its holder is stored in the tag. Otherwise the tag returns the earlier holder, and every
        // view below must be set again because it may still show another item.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_image_text_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Glide.with(context).load(datas.get(position).getImageurl()).into(holder.ivImageUrl);
        holder.tvTitle.setText(UserUtils.base64Decode(datas.get(position).getTitle()));
        // Each count fills a fixed suffix, e.g. a watch count of "12" gives "12人浏览".
        holder.tvScan.setText(String.format("%s人浏览", datas.get(position).getWatchcount()));
        holder.tvLike.setText(String.format("%s人点赞", datas.get(position).getLikecount()));
        holder.tvFavorite.setText(String.format("%s人收藏", datas.get(position).getFavorcount()));

        liked = datas.get(position).getLiked();

        final ViewHolder finalHolder = holder;
        // The position is stored on the icon so the async like callback can check whether this
        // view still shows the same row when the reply arrives.
        holder.ivLike.setTag(position);
        // When liked is "1", a tap only shows a toast and sends no request.
        if (liked.equals("1")) {
            holder.ivLike.setImageResource(R.drawable.bein_like_topic_sel);
            holder.ivLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.show(context, "已点赞");
                }
            });
        } else {
            holder.ivLike.setImageResource(R.drawable.bein_like_topic_unsel);

            holder.ivLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("tid", datas.get(position).getTid());
                    UserUtils.doLike(context, params, new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            // sameRow is false once the view has been recycled, e.g. the icon
                            // tagged 3 is now tagged 9. In that case only the bean changes, and
                            // the other row's icon is left as it is.
                            boolean sameRow = Integer.valueOf(position).equals(finalHolder.ivLike.getTag());
                            // The flag is read again at reply time, so the toast and the new value
                            // follow the bean as it is then: "1" becomes "0", and any other value
                            // becomes "1".
                            if(datas.get(position).getLiked().equals("1")){
                                ToastUtils.show(context,"取消成功");
                                if (sameRow) finalHolder.ivLike.setImageResource(R.drawable.bein_like_unsel);
                                datas.get(position).setLiked("0");
                            }else{
                                ToastUtils.show(context,"点赞成功");
                                if (sameRow) finalHolder.ivLike.setImageResource(R.drawable.bein_like_sel);
                                datas.get(position).setLiked("1");
                            }

                        }
                    });
                }
            });
        }

        // The favorite icon follows its flag the same way: "1" gives the selected drawable, and
        // any other value the unselected one.
        favorited = datas.get(position).getFavorited();
        if (favorited.equals("1")) {
            holder.ivFavorite.setImageResource(R.drawable.bein_favorite_thred_sel);
        } else {
            holder.ivFavorite.setImageResource(R.drawable.bein_favorite_thred_unsel);
        }


        final ViewHolder finalHolder1 = holder;
        // The click calls collect with "0" when favorited is "1", otherwise with "1". The icon
        // view goes along with the call. The bean's favorited value flips right after the call.
        holder.linFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datas.get(position).getFavorited().equals("1")) {
                    UserUtils.collect(context, datas.get(position).getTid(), finalHolder1.ivFavorite, "0", "4");
                    datas.get(position).setFavorited("0");
                } else {
                    UserUtils.collect(context, datas.get(position).getTid(), finalHolder1.ivFavorite, "1", "4");
                    datas.get(position).setFavorited("1");
                }

            }
        });
        holder.linShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.iv_imageUrl)
        ImageView ivImageUrl;
        @InjectView(R.id.iv_like)
        ImageView ivLike;
        @InjectView(R.id.iv_favorite)
        ImageView ivFavorite;
        @InjectView(R.id.tv_title)
        TextView tvTitle;
        @InjectView(R.id.tv_scan)
        TextView tvScan;
        @InjectView(R.id.tv_like)
        TextView tvLike;
        @InjectView(R.id.tv_favorite)
        TextView tvFavorite;
        @InjectView(R.id.tv_share)
        TextView tvShare;
        @InjectView(R.id.lin_share)
        LinearLayout linShare;
        @InjectView(R.id.lin_like)
        LinearLayout linLike;
        @InjectView(R.id.lin_favorite)
        LinearLayout linFavorite;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
