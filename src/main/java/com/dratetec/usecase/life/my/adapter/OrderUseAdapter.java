/*
 * Feeds a list of orders into a ListView and runs the refund flow for a row. getView fills a
 * recycled row through its ViewHolder and wires two buttons: the use button opens a QR code dialog
 * for orders with status "8", and the refund button calls cancleDetail. cancleDetail lets the user
 * pick one of four reasons and passes it to setRefund, which posts the refund through the app's
 * shared Volley queue. On a true result the order is removed from the same list the adapter reads,
 * the list redraws, and refundPopupWindow shows a confirmation.
 */
package com.dratetec.usecase.life.my.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.zxing.WriterException;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.supports.zxing.MatrixToImageWriter;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.model.OrderResponse;
import com.dratetec.usecase.life.my.model.RefundResponse;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderUseAdapter extends BaseAdapter {
    private Context context;
    /**
     * The rows shown, in order. The list is held rather than copied, so setRefund's removal also
     * changes the caller's list.
     */
    private List<OrderResponse.DataBean> datas;
    /**
     * The refund reasons, rebuilt on each cancleDetail call.
     */
    private List<String> list;

    public OrderUseAdapter(Context context, List<OrderResponse.DataBean> datas) {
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
        // The id is the position itself, so it shifts when a row above is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated only when there is no view to recycle. The holder travels in the
        // tag, so a recycled view skips the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_order_use_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Glide.with(context).load(datas.get(position).getBusiness_image()).into(holder.ivImageUrl);
        holder.tvShopName.setText(datas.get(position).getBname());
        // dateline must parse as a long or Long.valueOf throws; the value is then formatted with
        // the pattern yyyy-MM-dd HH:mm.
        Long time = Long.valueOf(datas.get(position).getDateline());
        String timeString = UserUtils.unixToTime(time, "yyyy-MM-dd HH:mm");
        holder.tvTime.setText(timeString);
        holder.tvTitle.setText(datas.get(position).getContent());
        // For example, a minprice of "25" shows as ¥25.
        holder.tvPrice.setText(String.format("¥%s", datas.get(position).getMinprice()));
        // Set on every bind so that a recycled row refunds the order at its current position.
        holder.btnRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleDetail(position);
            }
        });

        //显示支付是二维码 还是 使用中
        if (datas.get(position).getStatus().equals("8")) {
            holder.btnUse.setText("待使用");
        } else {
            holder.btnUse.setText("使用中");
        }

        //Status:8：未使用，点击显示二维码
        if (datas.get(position).getStatus().equals("8")) {
            holder.btnUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder customizeDialog = new AlertDialog.Builder(context);
                    final View dialogView = LayoutInflater.from(context).inflate(R.layout.bein_honey_list_dialog, null);
                    final ImageView img = (ImageView) dialogView.findViewById(R.id.iv_qrcode);
                    final TextView tvOk = (TextView) dialogView.findViewById(R.id.tv_ok);
                    final TextView tvCode = (TextView) dialogView.findViewById(R.id.tv_code);
                    tvCode.setText("D单码：" + datas.get(position).getCode());
                    try {
                        // The code is inserted unquoted, so a code of 123 gives
                        // {"code":123,"type":"1"}. A WriterException leaves the image empty, but
                        // the dialog still opens.
                        String rcode = "{\"code\":" + datas.get(position).getCode() + ",\"type\":\"1\"}";
                        img.setImageBitmap(MatrixToImageWriter.Create2DCode(rcode));
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                    customizeDialog.setView(dialogView);
                    // show both builds and displays the dialog, and it returns the dialog so the
                    // OK text can close it.
                    final AlertDialog show = customizeDialog.show();

                    tvOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            show.dismiss();
                        }
                    });
                }
            });
        } else {
            // recycled views must not keep the QR code listener of another item
            holder.btnUse.setOnClickListener(null);
        }

        return convertView;
    }

    /**
     * Sends a refund request for order oid with the chosen reason; on success the row of that order
     * is removed. A network error shows a toast, and a false result changes nothing.
     */
    public void setRefund(final String oid, final String content, final int p) {

        JsonRequest jsonRequest = new JsonRequest("https://www.app.example/app2/rest/order/refund/refund", RefundResponse.class,
                new Response.Listener<RefundResponse>() {
                    @Override
                    public void onResponse(RefundResponse response) {
                        if (response.isResult()) {
                            // Finds the order by oid rather than by position, and removes only the
                            // first match, since the list may have changed while the request was
                            // pending.
                            for (int i = 0; i < datas.size(); i++) {
                                if (oid.equals(datas.get(i).getOid())) {
                                    datas.remove(i);
                                    break;
                                }
                            }
                            // notifyDataSetChanged runs before the popup, so the row is already
                            // gone when the confirmation appears.
                            notifyDataSetChanged();
                            refundPopupWindow();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(context, "退款申请失败");
            }
        }) {

            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sent as form parameters. The user name and token come from the static fields of
                // BeinLocalUserDataModel, read when the request builds its body.
                Map<String, String> map = new HashMap<String, String>();
                map.put("username", BeinLocalUserDataModel.userName);
                map.put("accesstoken", BeinLocalUserDataModel.accessToken);
                map.put("oid", oid);
                map.put("content", content);
                return map;
            }
        };
        // The tag lets the queue cancel these requests as a group.
        jsonRequest.setTag("setRefund");
        // Sets an 8000 ms timeout and one retry. With a backoff multiplier of 1.0, the retry waits
        // 8000 + 8000 × 1.0 = 16000 ms.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        FWApplication.getHttpQueues().add(jsonRequest);

    }

    public void cancleDetail(final int position) {

        list = new ArrayList<>();
        list.add("我不想订了");
        list.add("信息填写错误重新订");
        list.add("距离太远");
        list.add("其他原因");
        // The array size 4 matches the four reasons added above, so adding a reason requires
        // enlarging it.
        final String[] stringItems = new String[4];
        for (int i = 0; i < list.size(); i++) {
            stringItems[i] = list.get(i);
        }
        final ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.title("请您选择取消原因").titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int p, long id) {
                dialog.dismiss();
                // The chosen index p picks the reason text, which becomes the refund's content for
                // the order at the position captured when this row was bound.
                setRefund(datas.get(position).getOid(), stringItems[p], position);
            }
        });
    }

    private void refundPopupWindow() {
        final View contentView = LayoutInflater.from(context).inflate(R.layout.refund_pup, null);
        final TextView close = (TextView) contentView.findViewById(R.id.success_tv);

        final PopupWindow mRedBagPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        // Outside touches are off, so the close text's listener is the only dismissal this method
        // sets up.
        mRedBagPopupWindow.setTouchable(true);
        mRedBagPopupWindow.setOutsideTouchable(false);
        mRedBagPopupWindow.setFocusable(true);
        mRedBagPopupWindow.setBackgroundDrawable(new BitmapDrawable(Resources.getSystem(), (Bitmap) null));
        // The interceptor returns false, so every touch goes on to the popup's own views.
        mRedBagPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRedBagPopupWindow.dismiss();
            }
        });
        // Centred on the activity's decor view; the context must be an Activity for this cast.
        mRedBagPopupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Holds the seven views of one row; ButterKnife.inject fills them through
     * OrderUseAdapter$ViewHolder$$ViewInjector.
     */
    static class ViewHolder {
        @InjectView(R.id.iv_imageUrl)
        ImageView ivImageUrl;
        @InjectView(R.id.tv_shopName)
        TextView tvShopName;
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.tv_title)
        TextView tvTitle;
        @InjectView(R.id.tv_price)
        TextView tvPrice;
        @InjectView(R.id.btn_use)
        Button btnUse;
        @InjectView(R.id.btn_refund)
        Button btnRefund;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
