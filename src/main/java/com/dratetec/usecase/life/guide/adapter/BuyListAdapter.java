/*
 * Shows shopping-cart rows and changes an item's quantity through the server one unit at a time.
 * getView binds the name, image, prices and count, then gives the plus and minus buttons listeners
 * that each queue a JsonRequest on FWApplication.queues. The row's bean changes only when the
 * response reports success. Then the count moves by one, the shared WebGoodsResonse gets a
 * GoodsMsgRes for the goods id, the adapter refreshes, the OnNumChangeListener receives the whole
 * list and a Num event goes out on the default EventBus. A minus that brings the count to 0
 * removes the item from the list.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.dratetec.usecase.life.guide.model.bean.BuyBean;
import com.dratetec.usecase.life.guide.model.bean.Num;
import com.dratetec.usecase.life.guide.model.bean.ShoppingCartResponse;
import com.dratetec.utils.CommonBean;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.MD5Encode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 购买清单
 */
public class BuyListAdapter extends BaseAdapter
{
    private Context context;
    /**
     * The caller's list, also handed to the listener. Success handlers change counts in its
     * entries and may remove entries from it.
     */
    private List<ShoppingCartResponse.DataBean.CartRspBean> datas;

    public BuyListAdapter(Context context , List<ShoppingCartResponse.DataBean.CartRspBean> datas)
    {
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
    @Override
    public View getView( final int position , View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // Reuses the holder stored as the tag when a row is recycled; otherwise inflates the row
        // and stores a new holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_buy_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ShoppingCartResponse.DataBean.CartRspBean bean = datas.get(position);
        // The bean is captured for the click handlers, so each response updates this same object
        // whatever the list holds at reply time.
        final ShoppingCartResponse.DataBean.CartRspBean cartItem = bean;

        String name = bean.getGname();
        // Names longer than 8 characters are cut. A 10-character name keeps its first 8 characters
        // and gains "...", giving 11 characters.
        if (name.length() > 8)
        {
            name = name.substring(0,8)+"...";
        }

        holder.tvName.setText(name);


        // Glide loads the goods image into imgUrl on every bind.
        Glide.with(context).load(datas.get(position).getGoods_image()).into(holder.imgUrl);




        // Both prices are shown as the strings received, each after the yuan sign; the second also
        // carries a label in front.
        holder.tvMinPrice.setText(String.format("¥%s", bean.getMinprice()));
        holder.tvPrice.setText(String.format("门市价：¥%s", bean.getPrice()));
        // Strike-through is added to the paint's existing flags.
        holder.tvPrice.setPaintFlags(holder.tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        holder.etInput.setText(bean.getNum());

        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 添加购物车
                Class c = AddResonse.class;
                long unixTime = System.currentTimeMillis();
                // The request token is the MD5 encoding of the current time in milliseconds, taken
                // once per click and captured for getParams.
                final String token = MD5Encode.encode(String.valueOf(unixTime));
                JsonRequest request = new JsonRequest("https://www.shop.example/app2/rest/shop/neworder/addToCart", c, new Response.Listener<AddResonse>() {
                    @Override
                    public void onResponse(AddResonse response) {



                        if (response.isResult()) {

                            WebGoodsResonse webGoodsResonse = WebGoodsResonse.getInstance();
                            // Records the goods id in the shared WebGoodsResonse instance. The
                            // third argument is 1 here and 2 in the removal handler.
                            webGoodsResonse.setGoodsMsgRes(new GoodsMsgRes(Integer.valueOf(cartItem.getGid()),-2,1));

                            String num = cartItem.getNum();
                            // The new count comes from the row's bean, not from the field's text;
                            // a non-numeric count throws.
                            int i = Integer.valueOf(num);
                            i = i + 1;

                            holder.etInput.setText(String.valueOf(i));

                            // 更新列表中的值
                            cartItem.setNum(String.valueOf(i));

                            BuyBean bean = new BuyBean();
                            bean.setType("add");
                            bean.setNum(String.valueOf(i));


                            // The adapter refreshes before the listener runs.
                            // onNumChangeClickListener has no null check, so it must be set before
                            // any add or remove succeeds.
                            notifyDataSetChanged();
                            onNumChangeClickListener.onItemClick(datas);


                            // A Num of type "1", with no id, is posted after every successful add.
                            Num num1 = new Num();
                            num1.setType("1");
                            EventBus.getDefault().post(num1);

                        }


                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtils.show(FWApplication.getContext(),"请求数据失败");
                    }
                }) {
                    // Reports equality with any other request, so this override gives the request
                    // no rank in the queue's ordering.
                    @Override
                    public int compareTo(Object another) {
                        return 0;
                    }

                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        // Parameters are read when the request is sent, so the goods and tag ids
                        // come from whatever entry sits at this position then. num is fixed at 1,
                        // matching the one-unit change applied on success.
                        HashMap<String, String> params = new HashMap<>();

                        params.put("username", BeinLocalUserDataModel.userName);
                        params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                        params.put("num", "1");
                        params.put("gid", datas.get(position).getGid());
                        params.put("token", token);
                        params.put("typeid", "1");
                        params.put("tagid", datas.get(position).getTagid());
                        return params;
                    }
                };


                // Queueing is the last step. Everything in onResponse happens only when the server
                // replies, and it writes to the holder captured at bind time.
                FWApplication.queues.add(request);
            }
        });



        holder.ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 删除购物车
                Class c = CommonBean.class;
                long unixTime = System.currentTimeMillis();
                final String token = MD5Encode.encode(String.valueOf(unixTime));

                JsonRequest request = new JsonRequest("https://www.shop.example/v2/app2/rest/shop/cart/single/remove", c, new Response.Listener<CommonBean>() {
                    @Override
                    public void onResponse(CommonBean response) {



                        if (response.isResult()) {

                            WebGoodsResonse webGoodsResonse = WebGoodsResonse.getInstance();
                            webGoodsResonse.setGoodsMsgRes(new GoodsMsgRes(Integer.valueOf(cartItem.getGid()),-2,2));

                            String num = cartItem.getNum();
                            int i = Integer.valueOf(num);
                            i = i - 1;
                            // A count that is already 0 would become -1, so the handler returns
                            // without changing anything or posting any event.
                            if (i<0)
                            {
                                return;
                            }
                                cartItem.setNum(String.valueOf(i));

                                BuyBean bean = new BuyBean();
                                bean.setType("minus");
                                bean.setNum(String.valueOf(i));


                                notifyDataSetChanged();

                                onNumChangeClickListener.onItemClick(datas);

                                // Reaching 0, for example from a count of 1, posts a Num of type
                                // "0" carrying the goods id instead of updating the field.
                                if (i == 0)
                                {
                                    Num num1 = new Num();
                                    num1.setType("0");
                                    num1.setId(cartItem.getGid());
                                    EventBus.getDefault().post(num1);

                                    // Removes the row's item; the listener is then called a second
                                    // time with the shortened list.
                                    datas.remove(cartItem);

                                    onNumChangeClickListener.onItemClick(datas);

                                }else{
                                    // Above 0, the field shows the new count and a Num of type "1"
                                    // is posted, as after an add.
                                    holder.etInput.setText(String.valueOf(i));

                                    Num num1 = new Num();
                                    num1.setType("1");
                                    EventBus.getDefault().post(num1);
                                }




                        }else
                        {
                            // On a failed result the server message is shown, and the exact
                            // message "未登录" also opens LoginActivity.
                            ToastUtils.show(FWApplication.getContext(),response.getMessage());
                            if (response.getMessage().equals("未登录"))
                            {
                                Intent intent = new Intent(FWApplication.getContext(), LoginActivity.class);
                                // The activity is started from the application context rather than
                                // from an activity, which Android allows only with
                                // FLAG_ACTIVITY_NEW_TASK.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                FWApplication.getContext().startActivity(intent);
                            }
                        }


                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Transport errors only show a toast; the count and the list stay
                        // unchanged.
                        ToastUtils.show(FWApplication.getContext(),"请求数据失败");
                    }
                }) {
                    @Override
                    public int compareTo(Object another) {
                        return 0;
                    }

                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        HashMap<String, String> params = new HashMap<>();

                        params.put("username", BeinLocalUserDataModel.userName);
                        params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                        params.put("num", "1");
                        params.put("gid", datas.get(position).getGid());
                        params.put("token", token);
                        params.put("typeid", "1");
                        params.put("tagid", datas.get(position).getTagid());
                        return params;
                    }
                };


                FWApplication.queues.add(request);
            }
        });




        return convertView;
    }

    // 点击事件
    private OnNumChangeListener onNumChangeClickListener = null;

    /**
     * Receives the full list after each successful change, and a second time after an item is
     * removed at count 0.
     */
    public interface OnNumChangeListener {
        void onItemClick(List<ShoppingCartResponse.DataBean.CartRspBean> datas);
    }

    /**
     * Replaces any earlier listener. The field starts null, and the success handlers call it
     * without checking.
     */
    public void setOnNumChangeClickListener(OnNumChangeListener onNumChangeClickListener) {
        this.onNumChangeClickListener = onNumChangeClickListener;
    }


    /**
     * Holds the row widgets, which ButterKnife.inject fills through the BuyListAdapter
     * ViewInjector.
     */
    static class ViewHolder {
        @InjectView(R.id.iv_imgurl)
        ImageView imgUrl;
        @InjectView(R.id.user_url)
        ImageView img_user_Url;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tvPriceNew)
        TextView tvMinPrice;
        @InjectView(R.id.tvPriceOld)
        TextView tvPrice;
        @InjectView(R.id.ivReduce)
        ImageView ivMinus;
        @InjectView(R.id.tvNum2)
        EditText etInput;
        @InjectView(R.id.ivAdd)
        ImageView ivAdd;


        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
