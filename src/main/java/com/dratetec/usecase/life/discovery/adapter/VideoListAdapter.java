/*
 * Each row is a JCVideoPlayerStandard that is set up for the video at its position. The player is
 * set up but not started here. A recycled row's player is set up again with the new video, so it
 * does not keep showing the old one. A null list shows no rows.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.SamllVideoResponse;
import com.dratetec.view.video.JCVideoPlayerStandard;

import java.util.List;

/**
 * The full-screen small-video list: one player a row, set up with the video's address and its
 * cover. VideoListFragment starts the player of the row that is on screen.
 */
public class VideoListAdapter extends BaseAdapter {
    private List<SamllVideoResponse.DataBean> datas;
    private Context context;

    public VideoListAdapter(List<SamllVideoResponse.DataBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are never called on it.
        return datas == null ? 0 : datas.size();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_video_list, parent, false);
        }
        JCVideoPlayerStandard player = (JCVideoPlayerStandard) convertView.findViewById(R.id.videoplayer);
        SamllVideoResponse.DataBean bean = datas.get(position);
        // setUp gets the video address and the title that the player shows.
        player.setUp(bean.getVideourl(), bean.getTitle());
        // The cover is loaded into the player's own thumbnail view, so it shows until playback
        // starts.
        Glide.with(context).load(bean.getCoverurl()).into(player.thumbImageView);
        return convertView;
    }
}
