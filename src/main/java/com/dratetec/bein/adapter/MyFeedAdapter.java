/*
 * Binds feed entries to rows of a list, reusing each row's views through a ViewHolder kept in the
 * row's tag. Each row shows the poster's icon and nick, three counts, and text that arrives
 * Base64-encoded and is decoded as UTF-8. When an entry has image paths, initInfoImages sizes a
 * grid from the cell width wh, which the constructor computes once, and gives the grid its own
 * adapter. Tapping a grid cell passes the tapped position and the full path list to
 * startImagePagerActivity, which opens SimpleImageActivity.
 */
package com.dratetec.bein.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.bein.bean.FeedListResponse;
import com.dratetec.bein.utils.MyGridView;
import com.dratetec.bein.utils.MyGridViewAdapter;
import com.dratetec.bein.utils.SimpleImageActivity;
import com.dratetec.bein.utils.SysUtils;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.views.RoundedImageView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class MyFeedAdapter extends BaseAdapter {
	private List<FeedListResponse.FeedList> datas;
	private Context context;
	private String content = "";
	private String uid;
	private ImageLoaderUtils ilu;
	/**
	 * Pixel width of one image cell, which initInfoImages uses to size the grid for one, two or
	 * three columns.
	 */
	private int wh;
	private Activity activity;
	private MyGridViewAdapter nearByInfoImgsAdapter;

	public MyFeedAdapter(Context context, List<FeedListResponse.FeedList> datas, Activity activity) {
		super();
		this.context = context;
		this.datas = datas;
		this.activity = activity;
		// A third of the screen width left after a 99 dp margin: if the screen is 1080 px wide and
		// Dp2Px(context, 99) returns 297, wh is (1080 - 297) / 3 = 261.
		wh = (SysUtils.getScreenWidth(activity) - SysUtils
				.Dp2Px(context, 99)) / 3;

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
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_my_feed_item, null);
			holder.iv_iconUrl = (RoundedImageView) convertView
					.findViewById(R.id.iv_photo);
			holder.tv_nick = (TextView) convertView.findViewById(R.id.tv_nick);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_content = (TextView) convertView
					.findViewById(R.id.tv_title);

			holder.tv_share = (TextView) convertView.findViewById(R.id.tv_share);
			holder.tv_likeCount = (TextView) convertView
					.findViewById(R.id.tv_like);
			holder.tv_replyCount = (TextView) convertView
					.findViewById(R.id.tv_reply);
			holder.gv_images = (MyGridView) convertView
					.findViewById(R.id.gv_images);
			holder.rela_gv_images = (RelativeLayout) convertView
					.findViewById(R.id.rela_gv_images);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ilu = new ImageLoaderUtils(context);
		ilu.displayImage(datas.get(position).getIconUrl(), holder.iv_iconUrl);
		holder.tv_nick.setText(datas.get(position).getNick());
		holder.tv_time.setText("");
		String likeCount = datas.get(position).getFavorCount();
		String praiseCount = datas.get(position).getLikeCount();
		String commentCount = datas.get(position).getReplyCount();
		// Each count string goes into the format unchanged, so a null count shows as "null" after
		// the label.
		holder.tv_share.setText(String.format("分享 %s", likeCount));
		holder.tv_likeCount.setText(String.format("赞 %s", praiseCount));
		holder.tv_replyCount.setText(String.format("评论 %s", commentCount));

		content = datas.get(position).getContent();// content is Base64 encoded
		// Base64.decode throws IllegalArgumentException on malformed input, and only the charset
		// exception is caught below; if that one occurs, text stays null and the content view is
		// given null.
		byte[] dataByte = Base64.decode(content, Base64.DEFAULT);
		String text = null;
		try {
			text = new String(dataByte, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		ilu = new ImageLoaderUtils(context);
		String[] imgs = datas.get(position).getImageUrl();

		// Both branches set the container's visibility, so a recycled row that showed images hides
		// them when the new entry has none.
		if (imgs.length > 0) {

			holder.rela_gv_images.setVisibility(View.VISIBLE);
			initInfoImages(holder.gv_images, imgs);
		} else {
			holder.rela_gv_images.setVisibility(View.GONE);
		}

		final String iconUrl = datas.get(position).getIconUrl();
		ilu.displayImage(iconUrl, holder.iv_iconUrl);
		holder.tv_content.setText(text);

		uid = datas.get(position).getUid();

		return convertView;
	}

	class ViewHolder {
		public MyGridView gv_images;
		public RelativeLayout rela_gv_images;
		public RoundedImageView iv_iconUrl;
		public TextView tv_title;
		public TextView tv_content;
		public TextView tv_share;
		public TextView tv_likeCount;
		public TextView tv_replyCount;
		public TextView tv_nick;
		public TextView tv_time;
	}

	public void initInfoImages(final MyGridView gv_images, String[] imgspath) {
		if (imgspath.length > 0) {
			// The listener below holds on to this copy, so a tap opens the paths this grid was
			// built with.
			final ArrayList<String> list = new ArrayList<String>();
			for (int i = 0; i < imgspath.length; i++) {
				list.add(imgspath[i]);
			}

			// One image uses one column of width wh, two and four images use two columns, and
			// three and five to nine use three, with a Dp2Px(context, 2) gap between cells; with
			// wh 261 and a 6 px gap, two images give 261 * 2 + 6 = 528.
			int w = 0;
			switch (imgspath.length) {
			case 1:
				w = wh;
				gv_images.setNumColumns(1);
				break;
			case 2:
				w = wh * 2 + SysUtils.Dp2Px(context, 2);
				gv_images.setNumColumns(2);
				break;
			case 3:
				w = wh * 3 + SysUtils.Dp2Px(context, 2) * 2;
				gv_images.setNumColumns(3);
				break;
			case 4:
				w = wh * 2 + SysUtils.Dp2Px(context, 2);
				gv_images.setNumColumns(2);
				break;
			case 5:
				w = wh * 3 + SysUtils.Dp2Px(context, 2) * 2;
				gv_images.setNumColumns(3);
				break;
			case 6:
				w = wh * 3 + SysUtils.Dp2Px(context, 2) * 2;
				gv_images.setNumColumns(3);
				break;
			case 7:
				w = wh * 3 + SysUtils.Dp2Px(context, 2) * 2;
				gv_images.setNumColumns(3);
				break;
			case 8:
				w = wh * 3 + SysUtils.Dp2Px(context, 2) * 2;
				gv_images.setNumColumns(3);
				break;
			case 9:
				w = wh * 3 + SysUtils.Dp2Px(context, 2) * 2;
				gv_images.setNumColumns(3);
				break;
			// Any other count leaves w at 0 and keeps the grid's previous column count.
			default:
				break;
			}

			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					w, RelativeLayout.LayoutParams.WRAP_CONTENT);
			gv_images.setLayoutParams(lp);

			// Every call makes a new grid adapter and stores it in nearByInfoImgsAdapter,
			// replacing the one from the previous bind.
			nearByInfoImgsAdapter = new MyGridViewAdapter(activity, context, list);
			gv_images.setAdapter(nearByInfoImgsAdapter);

			gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
						long arg3) {
					startImagePagerActivity(arg2, list);
				}
			});
		}
	}

	/**
	 * Copies the paths into a new ArrayList because Bundle.putStringArrayList takes an ArrayList,
	 * then sends the list under "datas" and the tapped index under "pos" as the intent's extras.
	 */
	protected void startImagePagerActivity(int pos, List<String> imgspath) {
		Intent it = new Intent(context, SimpleImageActivity.class);
		Bundle bundle = new Bundle();
		ArrayList<String> datas = new ArrayList<String>();

		for (int i = 0; i < imgspath.size(); i++) {
			datas.add(imgspath.get(i));
		}
		bundle.putStringArrayList("datas", datas);
		bundle.putInt("pos", pos);
		it.putExtras(bundle);
		context.startActivity(it);
	}
}
