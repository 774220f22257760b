/*
 * Renders the cart items of one group as list rows and changes an item's quantity through the
 * server. getView binds the name, two copies of the product image, the current and struck-through
 * prices and the count, then attaches plus and minus click handlers. Each handler posts a form
 * request to the cart-change endpoint. Only after a successful response does it adjust the item's
 * count in the shared list, post EventBus messages and call the registered OnNumChangeListener
 * with the whole list. The minus handler removes an item from the list when its count reaches
 * zero.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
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
import com.dratetec.usecase.life.common.bean.LoginResponse;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.autobahn.GoodsMsgRes;
import com.dratetec.usecase.life.guide.model.bean.BuyBean;
import com.dratetec.usecase.life.guide.model.bean.Num;
import com.dratetec.usecase.life.guide.model.bean.OtherShopingResponse;
import com.dratetec.utils.CircleTransform;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.MD5Encode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OtherBuyAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, so removing an item in the minus handler also shortens the list the
     * caller passed in.
     */
    private List<OtherShopingResponse.DataBean.CartRspBean> datas;
    /**
     * Called with no null check after every successful change, so it must be set before a plus or
     * minus response arrives.
     */
    private OnNumChangeListener onNumChangeClickListener = null;

    public OtherBuyAdapter(Context context, List<OtherShopingResponse.DataBean.CartRspBean> list) {
        this.context = context;
        this.datas = list;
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
        // The row position doubles as the id, so ids shift when an item is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled row already carries its holder as the tag; only a fresh row is inflated and
        // injected.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_buy_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OtherShopingResponse.DataBean.CartRspBean gwcListBean = datas.get(position);
        //截取字符串
        String name = gwcListBean.getGname();
        // Names longer than eight characters are cut to the first eight plus "...", e.g. ten
        // characters become eight plus the ellipsis; shorter names are shown whole.
        if (name.length() > 8) {
            name = name.substring(0, 8) + "...";
            holder.tvName.setText(name);
        } else {
            holder.tvName.setText(name);
        }
        Glide.with(context).load(datas.get(position).getGoods_image()).into(holder.imgUrl);
        holder.img_user_Url.setVisibility(View.VISIBLE);
        // The same goods image is loaded a second time into img_user_Url, cropped to a circle by
        // CircleTransform.
        Glide.with(context).load(datas.get(position).getGoods_image()).bitmapTransform(new CircleTransform(context)).into(holder.img_user_Url);

        holder.tvMinPrice.setText(String.format("¥%s", gwcListBean.getMinprice()));
        holder.tvPrice.setText(String.format("门市价：¥%s", gwcListBean.getPrice()));
        // Adds the strike-through flag to the existing paint flags so the list price appears
        // crossed out next to the min price.
        holder.tvPrice.setPaintFlags(holder.tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The count is stored as a String, so it is shown as text directly.
        holder.etInput.setText(gwcListBean.getNum());
        final ViewHolder finalHolder = holder;
        //添加商品数量
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Class c = LoginResponse.class;
                long l = System.currentTimeMillis();
                // The token is the MD5 of the click time in milliseconds, so each click sends a
                // different value.
                final String token = MD5Encode.encode(String.valueOf(l));
                JsonRequest request = new JsonRequest("http://www.shop.example/v2/store2/rest/store/cart/more/change", c, new Response.Listener<LoginResponse>() {
                    @Override
                    public void onResponse(LoginResponse response) {
                        // The local count only changes once the server reports success; a failed
                        // result leaves the row untouched.
                        if (response.isResult()) {
                            String num = gwcListBean.getNum();
                            // Parses the stored count, e.g. "3" becomes 4 after the increment; a
                            // non-numeric count throws here.
                            int myInt = Integer.valueOf(num);
                            myInt = myInt + 1;
                            finalHolder.etInput.setText(String.valueOf(myInt));
                            gwcListBean.setNum(String.valueOf(myInt));
                            BuyBean buyBean = new BuyBean();
                            buyBean.setType("add");
                            buyBean.setNum(String.valueOf(myInt));
                            // The listener receives the whole list, not just the changed item.
                            onNumChangeClickListener.onItemClick(datas);
                            //eventbus
                            Num num1 = new Num();
                            num1.setType("1");
                            EventBus.getDefault().post(num1);

                            // Third argument 1 marks an addition; the minus handler sends 2 for
                            // the same gid and cartid.
                            EventBus.getDefault().post(new GoodsMsgRes(Integer.valueOf(gwcListBean.getGid()), Integer.valueOf(gwcListBean.getCartid()), 1));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtils.show(FWApplication.getContext(), "请求数据失败");
                    }
                }) {
                    @Override
                    public int compareTo(Object another) {
                        return 0;
                    }

                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("username", BeinLocalUserDataModel.userName);
                        params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                        params.put("num", "1");
                        params.put("token", token);
                        params.put("cartid", datas.get(position).getCartid());
                        params.put("calctype", "1");
                        return params;
                    }
                };
                // Queues the request; the result arrives later through the listeners above.
                FWApplication.queues.add(request);
            }
        });
        //减少商品数量
        holder.ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Class c = LoginResponse.class;
                long l = System.currentTimeMillis();
                final String token = MD5Encode.encode(String.valueOf(l));
                JsonRequest request = new JsonRequest("http://www.shop.example/v2/store2/rest/store/cart/more/change", c, new Response.Listener<LoginResponse>() {
                    @Override
                    public void onResponse(LoginResponse response) {
                        if (response.isResult()) {
                            // Posted on every successful response, before the count is checked.
                            EventBus.getDefault().post(new GoodsMsgRes(Integer.valueOf(gwcListBean.getGid()), Integer.valueOf(gwcListBean.getCartid()), 2));
                            String num = gwcListBean.getNum();
                            int myInt = Integer.valueOf(num);
                            myInt = myInt - 1;
                            // A count of "1" becomes 0 and removes the item; a count of "0" would
                            // become -1, so nothing is updated and no listener is called.
                            if (myInt >= 0) {
                                gwcListBean.setNum(String.valueOf(myInt));
                                BuyBean buyBean = new BuyBean();
                                buyBean.setType("minus");
                                buyBean.setNum(String.valueOf(myInt));
                                // Called here with the item still in the list, and called again
                                // below once a zero-count item has been removed.
                                onNumChangeClickListener.onItemClick(datas);

                                // At zero the item leaves the list, a type "0" Num carrying the
                                // gid is posted, and the listener sees the shortened list.
                                if (myInt == 0) {
                                    //eventbus
                                    Num num1 = new Num();
                                    num1.setType("0");
                                    num1.setId(gwcListBean.getGid());
                                    EventBus.getDefault().post(num1);
                                    datas.remove(gwcListBean);
                                    onNumChangeClickListener.onItemClick(datas);
                                } else {
                                    // Above zero only the shown count is updated and a type "1"
                                    // Num is posted, as in the plus handler.
                                    finalHolder.etInput.setText(String.valueOf(myInt));
                                    //eventbus
                                    Num num1 = new Num();
                                    num1.setType("1");
                                    EventBus.getDefault().post(num1);

                                }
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
                    public int compareTo(Object another) {
                        return 0;
                    }

                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("username", BeinLocalUserDataModel.userName);
                        params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                        params.put("num", "1");
                        params.put("token", token);
                        params.put("cartid", datas.get(position).getCartid());
                        // calctype 2 asks the server for a decrease of num 1.
                        params.put("calctype", "2");

                        return params;
                    }
                };
                FWApplication.queues.add(request);
            }
        });
        return convertView;
    }

    public interface OnNumChangeListener {
        /**
         * Receives the adapter's own item list after each successful change, including after a
         * removal.
         */
        void onItemClick(List<OtherShopingResponse.DataBean.CartRspBean> datas);
    }

    public void setOnNumChangeClickListener(OnNumChangeListener onNumChangeClickListener) {
        this.onNumChangeClickListener = onNumChangeClickListener;
    }

    /**
     * Holds one row's views; the fields are filled by ButterKnife.inject from their resource ids.
     */
    static class ViewHolder {
        @InjectView(R.id.iv_imgurl)
        ImageView imgUrl;
        @InjectView(R.id.ivReduce)
        ImageView ivMinus;
        @InjectView(R.id.tvPriceNew)
        TextView tvMinPrice;
        @InjectView(R.id.tvPriceOld)
        TextView tvPrice;
        @InjectView(R.id.tvNum2)
        EditText etInput;
        @InjectView(R.id.ivAdd)
        ImageView ivAdd;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.user_url)
        ImageView img_user_Url;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
