/*
 * Binds each BestInTopic entry to a list row made of a forum header and up to three ranked topic
 * cards. The header shows the forum's image, its two titles and its watch, like, thread and
 * favourite counts, and hides its iv_sub image. Each card shows one topic's author, group, texts
 * and counts, plus a rank badge chosen by slot. Tapping a card opens InfoThreadRichActivity with
 * the topic's "tid" and the forum's "fid". Cards beyond the topic count are hidden and lose their
 * listener, because a recycled row may still hold them from another entry.
 */
package com.dratetec.bein.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.bein.bean.BestInTopic;
import com.dratetec.bein.bean.Forum;
import com.dratetec.bein.bean.Topic;
import com.dratetec.bein.discovery.InfoThreadRichActivity;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.views.RoundedImageView;

import java.util.ArrayList;

public class BestInTopicListViewAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<BestInTopic> datas;
	private ImageLoaderUtils ilu;
	public BestInTopicListViewAdapter(Context context, ArrayList<BestInTopic> datas){
		this.context = context;
		this.datas = datas;
		this.ilu = new ImageLoaderUtils(context);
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
	public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
		final BestInTopic bestInTopic = datas.get(position);
		if(convertView == null){
            // Inflating with no parent means the root layout attributes from the XML are not
            // applied here.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_view_best_in_topic_item, null, false);
            viewHolder = new ViewHolder();
            viewHolder.forum = convertView.findViewById(R.id.include_forum);
            viewHolder.topTopic1 = convertView.findViewById(R.id.include_1);
            viewHolder.topTopic2 = convertView.findViewById(R.id.include_2);
            viewHolder.topTopic3 = convertView.findViewById(R.id.include_3);
            // Only three cards go into the array, and both loops below stay within indices 0 to 2.
            viewHolder.topTopics = new View[]{viewHolder.topTopic1, viewHolder.topTopic2, viewHolder.topTopic3};
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // Final so the card listeners can capture it for the "fid" extra.
        final Forum forum = bestInTopic.getForum();
        ilu.displayImage(forum.getImageUrl(), (ImageView)viewHolder.forum.findViewById(R.id.iv_fun_img));
        ((TextView)viewHolder.forum.findViewById(R.id.tv_fun_big_title)).setText(forum.getTitle());
        ((TextView)viewHolder.forum.findViewById(R.id.tv_fun_sub_title)).setText(forum.getSubTitle());
        ((TextView)viewHolder.forum.findViewById(R.id.tv_scan)).setText(String.format("%s人查看", forum.getWatchCount()));
        ((TextView)viewHolder.forum.findViewById(R.id.tv_shop)).setText(String.format("%s人点赞", forum.getLikeCount()));
        ((TextView)viewHolder.forum.findViewById(R.id.tv_content_count)).setText(String.format("%s篇话题", forum.getThreadCount()));
        ((TextView)viewHolder.forum.findViewById(R.id.tv_collect_count)).setText(String.format("%s人收藏", forum.getFavorCount()));
        ((ImageView) viewHolder.forum.findViewById(R.id.iv_sub)).setVisibility(View.GONE);
        // Takes at most the first three topics, one per card in list order.
        for(int i = 0; i < 3 && i < bestInTopic.getTopics().size(); ++i){
            final Topic topic = bestInTopic.getTopics().get(i);
            View view = viewHolder.topTopics[i];
            view.setVisibility(View.VISIBLE);
            ilu.displayImage(topic.getImageUrl(), (ImageView) view.findViewById(R.id.iv_bg));
            ((TextView) view.findViewById(R.id.tv_nickname)).setText(topic.getNick());
            ((TextView) view.findViewById(R.id.tv_group)).setText(topic.getGroupName());
            // Visibility is set both ways, so a recycled card does not keep a badge from an
            // earlier topic.
            view.findViewById(R.id.iv_cert).setVisibility("1".equals(topic.getInsider()) ? View.VISIBLE : View.GONE);
            ilu.displayImage(topic.getIconUrl(), (RoundedImageView) view.findViewById(R.id.riv_header));
            ((TextView) view.findViewById(R.id.tv_title)).setText(topic.getTitle());
            ((TextView) view.findViewById(R.id.tv_content)).setText(topic.getSubTitle());
            ((TextView) view.findViewById(R.id.tv_scan)).setText(topic.getWatchCount());
            ((TextView) view.findViewById(R.id.tv_like)).setText(topic.getLikeCount());
            ((TextView) view.findViewById(R.id.tv_comment)).setText(topic.getReplyCount());
            // The rank badge goes by slot: index 0 gets hot1 and also shows iv_top, index 1 gets
            // hot2, and index 2 gets hot3.
            if (i == 0) {
                ((ImageView) view.findViewById(R.id.iv_count)).setImageResource(R.drawable.hot1);
                ((ImageView)view.findViewById(R.id.iv_top)).setVisibility(View.VISIBLE);
            }else if (i == 1) {
                ((ImageView) view.findViewById(R.id.iv_count)).setImageResource(R.drawable.hot2);
            } else {
                ((ImageView) view.findViewById(R.id.iv_count)).setImageResource(R.drawable.hot3);
            }
            // Each bind sets a fresh listener that captures this topic and forum, replacing any
            // listener from a previous binding.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle b = new Bundle();
                    b.putString("tid", topic.getTid());
                    b.putString("fid", forum.getFid());
                    Intent intent = new Intent(context, InfoThreadRichActivity.class);
                    intent.putExtras(b);
                    context.startActivity(intent);
                }
            });
        }
        // Starts after the last filled card. With one topic, i runs over 1 and 2, hiding both
        // remaining cards and clearing their listeners; with three or more topics, the loop body
        // never runs.
        for(int i = Math.min(3, bestInTopic.getTopics().size()); i < 3; ++i){
            viewHolder.topTopics[i].setVisibility(View.GONE);
            viewHolder.topTopics[i].setOnClickListener(null);
        }
		return convertView;
	}

    private static class ViewHolder{
        View forum, topTopic1, topTopic2, topTopic3, topTopic4;
        View[] topTopics;
    }
}
