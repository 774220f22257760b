/*
 * Shows the voting ranking for one item. onCreate reads the header data from the intent extras,
 * fills the title, nick and two images, then calls getDatas. getDatas posts the tid with the
 * stored user name and access token on the app-wide Volley queue. On success it copies the
 * returned entries into datas and attaches a fresh adapter. The back button only finishes the
 * activity.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.adapter.VoteResultsAdapter;
import com.dratetec.usecase.life.discovery.model.bean.VoteResultRsp;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**   
* @Description 投票 排名 
*/

public class VoteResultsActivity extends BaseActivity {
	private String tid;
	private String imageUrl;
	private String iconUrl;
	private String title;
	private String nick;

	private VoteResultsAdapter adapter;
	/**
	 * Backing list handed to the adapter; each successful response clears and refills it rather
	 * than replacing it.
	 */
	private List<VoteResultRsp.DataBean> datas=new ArrayList<>();

	@InjectView(R.id.back)
	ImageView back;
	@InjectView(R.id.iv_imageUrl)
	ImageView ivImageUrl;
	@InjectView(R.id.iv_iconUrl)
	ImageView ivIconurl;
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	@InjectView(R.id.tv_nick)
	TextView tvNick;
	@InjectView(R.id.rec_voting_results)
	RecyclerView recyclerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bein_activity_voting_results);
		// Must follow setContentView, since injection looks the views up in the content view just
		// set.
		ButterKnife.inject(this);

		Bundle bundle = getIntent().getExtras();
		// All five keys must be present; if any one is missing, none of the fields are read and
		// the header stays empty. tid then stays null, and getDatas still runs below.
		if (bundle != null && bundle.containsKey("tid") && bundle.containsKey("imageUrl") && bundle.containsKey("title")
				&& bundle.containsKey("nick") && bundle.containsKey("iconUrl")) {
			tid = bundle.getString("tid");
			imageUrl = bundle.getString("imageUrl");
			title = bundle.getString("title");
			nick = bundle.getString("nick");
			iconUrl = bundle.getString("iconUrl");
			
			tvNick.setText(nick);
			Glide.with(this).load(imageUrl).into(ivImageUrl);
			Glide.with(this).load(iconUrl).into(ivIconurl);
			tvTitle.setText(title);
		}
		getDatas();
	}
	

	
	@OnClick(R.id.back)
	public void onViewClicked() {
		finish();
	}
	
	
	@Override
	public void getDatas() {
		super.getDatas();
		JsonRequest request = new JsonRequest("https://www.service.example/token/app/vote/voteResult", VoteResultRsp.class, new Response.Listener<VoteResultRsp>() {
			@Override
			public void onResponse(VoteResultRsp response) {
				// A response with result false or null data leaves the list untouched and shows
				// the server's message instead.
				if(response.isResult()&&response.getData()!=null){
					datas.clear();
					datas.addAll(response.getData());
					// The layout manager and adapter are created anew on every successful load.
					// Volley delivers callbacks on the main thread, so touching the RecyclerView
					// here is allowed.
					recyclerView.setLayoutManager(new LinearLayoutManager(VoteResultsActivity.this));
					adapter = new VoteResultsAdapter(VoteResultsActivity.this,datas);
					recyclerView.setAdapter(adapter);
				}else{
					ToastUtils.show(VoteResultsActivity.this, response.getMessage());
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Closes the shared progress dialog, then shows a fixed failure toast.
				CustomProcessDialog.dismiss();
				ToastUtils.show(VoteResultsActivity.this, "请求数据失败");
			}
		}) {

			@Override
			public int compareTo(Object arg0) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("username", BeinLocalUserDataModel.userName);
				map.put("accesstoken", BeinLocalUserDataModel.accessToken);
				map.put("tid", tid);
				return map;
			};
		};
		FWApplication.queues.add(request);
	}
}
