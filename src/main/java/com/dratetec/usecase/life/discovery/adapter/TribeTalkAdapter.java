/*
 * Shows a list of talk posts, each row with a background image, a rounded author avatar, nick,
 * bio, title and type icons, and routes taps to the post's screen. getView reuses rows through a
 * ViewHolder filled with findViewById on first inflation and kept in the row's tag. The post's
 * typeidStr picks the icons while binding and, again inside the row's click listener, picks the
 * target activity. A tap on the avatar always opens the author's page.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.TribeResponse;
import com.dratetec.usecase.life.discovery.ui.activity.DiscussActivity;
import com.dratetec.usecase.life.discovery.ui.activity.InfoThreadRichActivity;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.discovery.ui.activity.VotePublishActivity;
import com.dratetec.usecase.life.discovery.ui.activity.VoteResultsActivity;
import com.dratetec.utils.GlideRoundTransform;

import java.util.List;

public class TribeTalkAdapter extends BaseAdapter {

    private String favorited;
    private Context context;
    private List<TribeResponse.DataBean.TalkListBean> datas;

    /**
     * Keeps the given list, not a copy; getCount, getItem and getView read it directly, so it must
     * not be null.
     */
    public TribeTalkAdapter(Context context,List<TribeResponse.DataBean.TalkListBean> datas){
        this.context=context;
        this.datas=datas;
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
        ViewHolder viewHolder;
        // Views are looked up only once per inflated row; recycled rows get them back from the
        // tag.
        if(convertView==null){
            // Inflated with a null parent, so the XML root's layout_* attributes are not turned
            // into layout params.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.bein_list_view_business_item, null, false);
            viewHolder = new ViewHolder();
            viewHolder.ivBg = (ImageView) convertView.findViewById(R.id.iv_bg);
            viewHolder.rivHeader = (ImageView) convertView.findViewById(R.id.riv_header);
            viewHolder.tvNickname = (TextView) convertView.findViewById(R.id.tv_nickname);
            viewHolder.ivCert = (ImageView) convertView.findViewById(R.id.iv_cert);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tv_talk_title=(TextView)convertView.findViewById(R.id.tv_talk_title);
            viewHolder.btnInto=(ImageView)convertView.findViewById(R.id.btn_goStore);
            viewHolder.ivLevel=(ImageView)convertView.findViewById(R.id.iv_new_comment);
            viewHolder.ivType=(ImageView)convertView.findViewById(R.id.bein_type);
            viewHolder.tvBio=(TextView)convertView.findViewById(R.id.tv_user_sub);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // Bean captured for this bind; the row's click listener reads from it, while the avatar
        // listener re-reads datas at click time.
        final TribeResponse.DataBean.TalkListBean recommend=datas.get(position);
        Glide.with(context).load(datas.get(position).getImageurl()).into(viewHolder.ivBg);
        // The avatar is center-cropped, then passed through GlideRoundTransform; if loading fails,
        // the bein_avatar drawable is shown.
        Glide.with(context).load(datas.get(position).getIconurl()).transform(new CenterCrop(context), new GlideRoundTransform(context,2)).error(R.drawable.bein_avatar).into(viewHolder.rivHeader);
        favorited=datas.get(position).getFavorited();
        viewHolder.tvNickname.setText(recommend.getNick());
        // "1".equals keeps a null insider value from throwing and hides the badge; INVISIBLE still
        // reserves its space, so the row layout does not shift.
        viewHolder.ivCert.setVisibility("1".equals(recommend.getInsider()) ? View.VISIBLE : View.INVISIBLE);
        viewHolder.tvTitle.setText(recommend.getTitle());
        viewHolder.tvBio.setText(recommend.getBio());
        // These visibilities are set on every bind because a recycled row may come in with any
        // state.
        viewHolder.ivLevel.setVisibility(View.GONE);
        viewHolder.ivType.setVisibility(View.VISIBLE);
        viewHolder.tv_talk_title.setVisibility(View.VISIBLE);
        viewHolder.tv_talk_title.setText(datas.get(position).getTitle());
        final String typeidStr=datas.get(position).getTypeidStr();
        // Only types "2", "3" and "4" set these icons. For other types the recycled row keeps the
        // images last set on it.
        if(typeidStr.equals("2")){
            viewHolder.ivType.setImageResource(R.drawable.bein_item_vote);
            viewHolder.btnInto.setImageResource(R.drawable.to_go_vote);
        }else if(typeidStr.equals("3") || typeidStr.equals("4")){
            viewHolder.ivType.setImageResource(R.drawable.bein_item_talk);
            viewHolder.btnInto.setImageResource(R.drawable.to_go_talk);
        }
        // A tap on the avatar opens the author's page with the uid under "uid".
        viewHolder.rivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,PersonPageActivity.class);
                intent.putExtra("uid",datas.get(position).getUid());
                context.startActivity(intent);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every target gets tid, imageUrl, title, nick and iconUrl; the branches below
                // only choose the class and add any extras.
                Intent intent = new Intent();
                intent.putExtra("tid", recommend.getTid());
                intent.putExtra("imageUrl", recommend.getImageurl());
                intent.putExtra("title", recommend.getTitle());
                intent.putExtra("nick", recommend.getNick());
                intent.putExtra("iconUrl", recommend.getIconurl());
                // Routing example: type "2" with voteed "1" opens VoteResultsActivity, and with
                // any other voteed opens VotePublishActivity. Type "3" opens DiscussActivity with
                // like, favorite and message extras. Type "4" and every other type fall through to
                // InfoThreadRichActivity, though "4" is drawn with the talk icons.
                if (typeidStr.equals("2")) {
                    if(recommend.getVoteed().equals("1")){
                        intent.setClass(context, VoteResultsActivity.class);
                    }else{
                        intent.setClass(context, VotePublishActivity.class);
                    }
                }else if(typeidStr.equals("3")){
                    intent.setClass(context,DiscussActivity.class);
                    intent.putExtra("liked",recommend.getLiked());
                    intent.putExtra("favorited",recommend.getFavorited());
                    intent.putExtra("msg",recommend.getMsg());
                }else{
                    intent.setClass(context,InfoThreadRichActivity.class);
                }
                context.startActivity(intent);
            }
        });
        return convertView;
    }




    /**
     * Plain holder for one row's views, filled by findViewById in getView rather than by
     * injection.
     */
    private static class ViewHolder {
        private ImageView ivBg;
        private ImageView rivHeader;
        private TextView tvNickname;
        private ImageView ivCert;
        private TextView tvBio;
        private TextView tvTitle;
        private TextView tv_talk_title;
        private ImageView btnInto;
        private ImageView ivLevel;
        private ImageView ivType;
    }
}
