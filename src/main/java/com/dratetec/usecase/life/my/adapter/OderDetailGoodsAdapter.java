/*
 * Shows each goods line of an order detail as a list row: cover image, name and a status label.
 * Rows are recycled through a tag-stored ViewHolder, so every bind must overwrite any state left
 * by an earlier row. Only status "2" makes the label clickable. A click opens a dialog with the
 * item's code as text and as a QR image. The QR content is built per row from the code with a
 * fixed type of "2".
 */
package com.dratetec.usecase.life.my.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;
import com.dratetec.bein.R;
import com.dratetec.supports.zxing.MatrixToImageWriter;
import com.dratetec.usecase.life.my.model.OrderDatailGoodsListResponse;

import java.util.List;

public class OderDetailGoodsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied, so outside changes show after notifyDataSetChanged.
     */
    private List<OrderDatailGoodsListResponse.DataBean> datas;

    public OderDetailGoodsAdapter(Context context, List<OrderDatailGoodsListResponse.DataBean> datas) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated only when there is nothing to recycle. The holder goes into the
        // view's tag so later binds can skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_goods_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderDatailGoodsListResponse.DataBean bean = datas.get(position);
        // For a code of 123 this yields {"code":123,"type":"2"}. The code is inserted unquoted,
        // exactly as getCode returns it.
        final String rcode = "{" + "\"code\"" + ":" + bean.getCode() + "," + "\"type\":\"2\"}";
        Glide.with(context).load(bean.getCoverurl()).into(holder.ivUrl);
        holder.tvName.setText(bean.getGname());
        // Cleared first because a recycled row may still carry the click listener from a
        // status-"2" item.
        holder.tvCount.setOnClickListener(null);
        // Status is compared as text and must not be null. Values "4", "3" and "1" get a plain
        // grey label; "2" gets a dark label with a click action.
        if (bean.getStatus().equals("4")) {
            holder.tvCount.setText("已退款");
            holder.tvCount.setBackgroundResource(R.color.white);
            holder.tvCount.setTextColor(context.getResources().getColor(R.color.text_6B6B6B));
        } else if (bean.getStatus().equals("3")) {
            holder.tvCount.setText("已使用");
            holder.tvCount.setBackgroundResource(R.color.white);
            holder.tvCount.setTextColor(context.getResources().getColor(R.color.text_6B6B6B));
        } else if (bean.getStatus().equals("2")) {
            holder.tvCount.setText("点击使用");
            holder.tvCount.setTextColor(context.getResources().getColor(R.color.text_FF2B2B2B));
            holder.tvCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final AlertDialog.Builder customizeDialog = new AlertDialog.Builder(context);
                    final View dialogView = LayoutInflater.from(context).inflate(R.layout.bein_honey_list_dialog, null);
                    final ImageView img = (ImageView) dialogView.findViewById(R.id.iv_qrcode);
                    final TextView tvOk = (TextView) dialogView.findViewById(R.id.tv_ok);
                    TextView tvCode = (TextView) dialogView.findViewById(R.id.tv_code);
                    // Reads the item again from datas at click time, by the position captured when
                    // the row was bound.
                    tvCode.setText("C单码：" + datas.get(position).getCode());
                    try {
                        // If the QR encoder throws WriterException, the trace is printed and the
                        // dialog still opens, without an image.
                        img.setImageBitmap(MatrixToImageWriter.Create2DCode(rcode));
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                    customizeDialog.setView(dialogView);
                    // show() returns the created dialog, which the OK button needs in order to
                    // dismiss it.
                    final AlertDialog show = customizeDialog.show();
                    tvOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            show.dismiss();
                        }
                    });
                }
            });
        } else if (bean.getStatus().equals("1")) {
            holder.tvCount.setText("未支付");
            holder.tvCount.setTextColor(context.getResources().getColor(R.color.text_6B6B6B));
            holder.tvCount.setBackgroundResource(R.color.white);
        }

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_count)
        TextView tvCount;
        @InjectView(R.id.iv_item_goods_url)
        ImageView ivUrl;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
