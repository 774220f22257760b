/*
 * Supplies list rows for a goods menu, each showing a name, price, image and cart count with plus
 * and minus buttons. getView binds a reused row through ViewHolder and attaches click listeners.
 * When the user is logged in, those listeners pass the goods id, a time-based token and the count
 * text to addSub or minusSub. Those methods queue a Volley form request on the application's
 * shared queue. On success the listener recomputes the count from the text captured at click time,
 * writes it to the row and the backing item, and posts a Num event plus a GoodsMsgRes to
 * WebGoodsResonse.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.autobahn.GoodsMsgRes;
import com.dratetec.usecase.life.guide.autobahn.WebGoodsResonse;
import com.dratetec.usecase.life.guide.model.bean.AddResonse;
import com.dratetec.usecase.life.guide.model.bean.MenuListRsp;
import com.dratetec.usecase.life.guide.model.bean.Num;
import com.dratetec.utils.CommonBean;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.MD5Encode;
import com.dratetec.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MenuOtherListAdapter extends BaseAdapter {
	
	private Context context;
	private List<MenuListRsp.DataBean.GoodListBean> datas;
	/**
	 * boxid is sent with both add and remove requests, and groupid only with add requests.
	 */
	private String boxid;
	private String groupid;
	/**
	 * Scratch value for the count last computed by a response listener; all rows share it and each
	 * successful response overwrites it.
	 */
	private int num;
	
	/**
	 * The list is kept by reference, so the count and cart id changes made by the listeners land
	 * in the caller's list.
	 */
	public MenuOtherListAdapter(Context context, List<MenuListRsp.DataBean.GoodListBean> datas, String boxid, String groupid) {
		this.context = context;
		this.datas = datas;
		this.boxid = boxid;
		this.groupid = groupid;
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
		// Row ids are plain positions, so they do not follow an item if the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A row is inflated only when the ListView has none to recycle; a recycled row carries its
		// ViewHolder in the tag set just below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.bein_menu_list_item, null, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tvName.setText(datas.get(position).getName());
		// Any minprice value is shown with a yuan sign prefix, e.g. "12.5" shows as ¥12.5.
		holder.tvPrice.setText(String.format("¥%s", datas.get(position).getMinprice()));
		
		String smallpic = datas.get(position).getSmallpic();
		if (!TextUtils.isEmpty(smallpic)) {
			Glide.with(context).load(smallpic).into(holder.ivImageUrl);
		} else {
			// Rows without a small picture load a bundled drawable, which also replaces an image
			// Glide had put into a recycled row.
			Glide.with(context).load(R.drawable.bein_menu).into(holder.ivImageUrl);
		}
		
		// The field shows the item's count, or 0 when the item carries none.
		String numStr = datas.get(position).getNum();
		if (!TextUtils.isEmpty(numStr)) {
			holder.etInput.setText(numStr);
		} else {
			holder.etInput.setText("0");
		}
		
		// Listeners are reattached on every bind because the row may be recycled for another
		// position; holder1 is the final copy the anonymous classes capture.
		final ViewHolder holder1 = holder;
		holder.ivAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!UserUtils.isLogin()) {
					// When logged out, a dialog's positive button opens LoginActivity and the
					// negative button only dismisses it; no request is sent.
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setMessage("请先登录！");
					builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							context.startActivity(new Intent(context, LoginActivity.class));
						}
					});
					builder.setNegativeButton("取消", null);
					builder.show();
				} else {
					
					//获取时间
					long unixTime = System.currentTimeMillis();
					// The token is the MD5 of the current time in milliseconds as decimal text, so
					// it differs between clicks.
					String token = MD5Encode.encode(String.valueOf(unixTime));
					
					// The count is read at click time, and the response listener adds to this
					// captured text rather than to whatever the field holds later.
					String etNum = holder1.etInput.getText().toString().trim();
					addSub(datas.get(position).getGoodslistrspmodel_id(), token, holder1, position, etNum, datas.get(position).getTagId());
				}
			}
		});
		
		holder.ivMinus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!UserUtils.isLogin()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setMessage("请先登录！");
					builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							context.startActivity(new Intent(context, LoginActivity.class));
						}
					});
					builder.setNegativeButton("取消", null);
					builder.show();
				} else {
					
					// Removal needs the goods id; without one a toast is shown and nothing is
					// sent.
					if (!TextUtils.isEmpty(datas.get(position).getGoodslistrspmodel_id())) {						
						String etNum = holder1.etInput.getText().toString().trim();

						//获取时间
						long unixTime = System.currentTimeMillis();
						String token = MD5Encode.encode(String.valueOf(unixTime));
						minusSub(datas.get(position).getGoodslistrspmodel_id(), token, holder1, position, etNum, datas.get(position).getTagId());
					} else {
						ToastUtils.show(context, "请先加入购物车");
					}
				}
			}
		});
		return convertView;
	}
	
	//加入购物车
	public void addSub(final String gid, final String token, final ViewHolder holder, final int position, final String etNum, final String tagid){
		JsonRequest request = new JsonRequest("https://api.shop.example/app/rest/shop/neworder/addToCart", AddResonse.class, new Response.Listener<AddResonse>() {
			@Override
			public void onResponse(AddResonse response) {

				// On success the cart id from the response is stored on the item, then the count
				// becomes the captured count plus one, e.g. "3" gives 4 and an empty field gives
				// 1; Integer.valueOf throws if the text is not an integer.
				if (response.isResult()) {
					datas.get(position).setCateid(response.getData().getCartinfoversion2_4_id());
					num = (TextUtils.isEmpty(etNum) ? 0 : Integer.valueOf(etNum)) + 1;

					holder.etInput.setText(String.valueOf(num));
					datas.get(position).setNum(String.valueOf(num));
					// Rebinding visible rows makes them read the updated num from the item.
					notifyDataSetChanged();
					
					//发送订阅消息
					Num num1 = new Num();
					num1.setNum(num);
					num1.setType("2");	
					// The event carries this item's new count with type "2", the same value sent
					// as typeid.
					EventBus.getDefault().post(num1);
					
					// The goods id must be numeric text for Integer.valueOf; the last argument is
					// 1 here and 2 in minusSub.
					WebGoodsResonse.getInstance().setGoodsMsgRes(new GoodsMsgRes(Integer.valueOf(datas.get(position).getGoodslistrspmodel_id()), 1, 1));
				} else {
					ToastUtils.show(FWApplication.getContext(), response.getMessage());
					// On that specific message, LoginActivity is started from the application
					// context, which needs FLAG_ACTIVITY_NEW_TASK because it is not an Activity.
					if (response.getMessage().equals("未登录")) {
						Intent intent1 = new Intent(FWApplication.getContext(), LoginActivity.class);
						intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						FWApplication.getContext().startActivity(intent1);
					}
					
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Network or parse failures only show a toast, and the count is left unchanged.
				ToastUtils.show(FWApplication.getContext(), "请求数据失败");
			}
		}) {
			
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Form parameters are the stored user name and access token, a quantity of 1 per
				// click, the goods, box, group and tag ids, and the click-time token.
				Map<String, String> map = new HashMap<>();
				map.put("username", BeinLocalUserDataModel.userName);
				map.put("accesstoken", BeinLocalUserDataModel.accessToken);
				map.put("num", "1");
				map.put("gid", gid);
				map.put("token", token);
				map.put("boxid", boxid);
				map.put("typeid", "2");
				map.put("groupid", groupid);
				map.put("tagid", tagid);
				return map;
			}

			@Override
			public int compareTo(Object another) {
				// Reports every request as equal whenever requests are compared for ordering.
				return 0;
			}
		};
		// The listeners run later, when the queued request's response or error arrives.
		FWApplication.queues.add(request);
	}
	
	//从购物车减少
	public void minusSub(final String gid, final String token, final ViewHolder holder, final int position, final String etNum, final String tagid){
		// Same flow as addSub but with a CommonBean response; it leaves the cart id alone and
		// sends no group or tag id.
		JsonRequest request = new JsonRequest("https://api.shop.example/v2/app/rest/shop/cart/single/remove", CommonBean.class, new Response.Listener<CommonBean>() {
			@Override
			public void onResponse(CommonBean response) {

				if (response.isResult()) {
					// The count is the captured count minus one, e.g. "1" gives 0; from "0" or an
					// empty field the result is -1, so the field and item stay unchanged and a
					// toast is shown instead.
					num = (TextUtils.isEmpty(etNum) ? 0 : Integer.valueOf(etNum)) - 1;
					if (num > -1) {
						holder.etInput.setText(String.valueOf(num));
						datas.get(position).setNum(String.valueOf(num));
						datas.get(position).setNum(String.valueOf(num));

						//发送订阅消息
						Num num1 = new Num();
						num1.setNum(num);
						num1.setType("2");	
						EventBus.getDefault().post(num1);
						
						WebGoodsResonse.getInstance().setGoodsMsgRes(new GoodsMsgRes(Integer.valueOf(datas.get(position).getGoodslistrspmodel_id()), 1, 2));
					} else {
						ToastUtils.show(context, "不能再减了");
					}
				} else {
					ToastUtils.show(FWApplication.getContext(), response.getMessage());
					if (response.getMessage().equals("未登录")) {
						Intent intent1 = new Intent(FWApplication.getContext(), LoginActivity.class);
						intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						FWApplication.getContext().startActivity(intent1);
					}
					
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				ToastUtils.show(FWApplication.getContext(), "请求数据失败");
			}
		}) {
			
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<>();
				map.put("username", BeinLocalUserDataModel.userName);
				map.put("accesstoken", BeinLocalUserDataModel.accessToken);
				map.put("num", "1");
				map.put("gid", gid);
				map.put("token", token);
				map.put("boxid", boxid);
				map.put("typeid", "2");
				return map;
			}

			@Override
			public int compareTo(Object another) {
				return 0;
			}
		};
		FWApplication.queues.add(request);
	}
	

	
	/**
	 * The constructor fills the views through the generated injector, so every annotated id must
	 * exist in the bein_menu_list_item layout.
	 */
	static class ViewHolder {
		@InjectView(R.id.iv_imageUrl) ImageView ivImageUrl;
		@InjectView(R.id.tv_name) TextView tvName;
		@InjectView(R.id.tv_price) TextView tvPrice;
		@InjectView(R.id.iv_minus) ImageView ivMinus;
		@InjectView(R.id.et_input) EditText etInput;
		@InjectView(R.id.iv_add) ImageView ivAdd;
		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}	
}
