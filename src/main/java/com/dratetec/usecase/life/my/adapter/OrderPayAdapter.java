/*
 * Lists unpaid orders, each with shop image, name, time, a content summary and a price. Every row
 * has pay and cancel buttons. Pay starts the payment screen with the order's details. Cancel opens
 * a sheet of four fixed reasons, sends the chosen reason and the order id, and on a "true"
 * response removes the order from the shared list and refreshes it. Rows are recycled via a
 * tag-stored ViewHolder, and click listeners are rebound on every bind so they act on the current
 * position.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.ui.activity.PaymentActivity;
import com.dratetec.usecase.life.my.model.OrderResponse;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderPayAdapter extends BaseAdapter {
    private Context context;
    private List<OrderResponse.DataBean> datas;
    private PopupWindow pop;
    private TextView tv_cancel;
    private TextView tv_ok;
    /**
     * Cancel reasons shown in the action sheet, in display order. The chosen text is sent as the
     * reason.
     */
    private List<String> list;

    public OrderPayAdapter(Context context, List<OrderResponse.DataBean> datas) {
        this.context = context;
        this.datas = datas;
        list = new ArrayList<String>();
        list.add("我不想订了");
        list.add("信息填写错误,重新订");
        list.add("距离太远");
        list.add("其他原因");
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
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_order_pay_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Glide.with(context).load(datas.get(position).getBusiness_image()).into(holder.ivImageUrl);
        holder.tvShopName.setText(datas.get(position).getBname());
        // dateline is parsed with Long.valueOf, so a null or non-numeric value throws here.
        String time = UserUtils.unixToTime(Long.valueOf(datas.get(position).getDateline()), "yyyy-MM-dd HH:mm");
        holder.tvTime.setText(time);
        String content = datas.get(position).getContent();
        // Keeps only the part before the first comma. "A,B,C" gives "A等商品", a single "A" gives
        // "A等商品", and null or empty gives "".
        if (!TextUtils.isEmpty(content)) {
            if (content.contains(",")) {
                holder.tvTitle.setText(content.substring(0, content.indexOf(",")) + "等商品");
            } else {
                holder.tvTitle.setText(content + "等商品");
            }
        } else
            holder.tvTitle.setText("");
        // A minprice of 12.5 shows as "¥12.5".
        holder.tvPrice.setText(String.format("¥%s",datas.get(position).getMinprice()));
        holder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ActionSheetDialog(position);
            }
        });

        holder.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payment screen gets price (not minprice), oid, bname and a type of "1".
                Intent toPay = new Intent(context, PaymentActivity.class);
                toPay.putExtra("price", datas.get(position).getPrice());
                toPay.putExtra("oid", datas.get(position).getOid());
                toPay.putExtra("type", "1");
                toPay.putExtra("name", datas.get(position).getBname());
                // Required because the context may not be an Activity, and starting one from a
                // non-Activity context needs a new task.
                toPay.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(toPay);
            }
        });

        return convertView;
    }


    static class ViewHolder {
        @InjectView(R.id.iv_imageUrl)
        ImageView ivImageUrl;
        @InjectView(R.id.tv_shopName)
        TextView tvShopName;
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.tv_status)
        TextView tvStatus;
        @InjectView(R.id.tv_title)
        TextView tvTitle;
        @InjectView(R.id.tv_price)
        TextView tvPrice;
        @InjectView(R.id.lin_top)
        LinearLayout lin_top;
        @InjectView(R.id.btn_pay)
        Button btnPay;
        @InjectView(R.id.btn_cancel)
        Button btnCancel;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }


    /**
     * Copies the reasons into a four-slot array for the sheet, so the list must hold no more than
     * four entries.
     */
    private void ActionSheetDialog(final int position) {

        // 这里是列表框的选项
        final String[] stringItems = new String[4];
        for (int i = 0; i < list.size(); i++) {
            stringItems[i] = list.get(i);
        }
        // Title and text size are set before show(). The item listener is attached right after.
        final ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.title("请选择取消原因").titleTextSize_SP(14.5f).show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // position is the row index captured when the sheet opened. A response of "true"
                // removes that order and refreshes the list. Any other response is shown as a toast.
                final OrderResponse.DataBean item = datas.get(position);
                // pos is the chosen sheet item, and it picks the reason text with the same index.
                UserUtils.cancelOrder(stringItems[pos], item.getOid(), new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        if (data.equals("true")) {
                            // Removed by object, not by index, so the right order goes even if the
                            // list shifted while the request was pending.
                            datas.remove(item);
                            notifyDataSetChanged();
                            ToastUtils.show(FWApplication.getContext(), "取消成功");
                        } else {
                            ToastUtils.show(FWApplication.getContext(), data);
                        }
                    }
                });

                // Closes the sheet as soon as the request is sent, without waiting for the
                // response.
                dialog.dismiss();
            }
        });
    }

}
