/*
 * Lists unused coupons. Each row shows artwork chosen by couponid and the price, its button opens
 * a dialog with a QR code for the coupon's code, and tapping the row opens
 * MyCouponDetailsActivity. getView reuses the ViewHolder kept as a recycled row's tag or inflates
 * a new row. It then rebinds every view and both listeners for the current position.
 */
package com.dratetec.usecase.life.my.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.zxing.WriterException;
import com.dratetec.bein.R;
import com.dratetec.supports.zxing.MatrixToImageWriter;
import com.dratetec.usecase.life.guide.model.bean.CouponRsp;
import com.dratetec.usecase.life.my.ui.activity.MyCouponDetailsActivity;

import java.util.List;

public class MyUnuseCouponAdapter extends BaseAdapter {
    /**
     * Kept as an Activity because the button builds an AlertDialog, which needs a window-backed
     * context. The same Activity also starts the details screen.
     */
    private Activity context;
    private List<CouponRsp.DataBean> datas;

    public MyUnuseCouponAdapter(Activity context, List<CouponRsp.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // Read directly from the list passed in, so changes to that list show only after
        // notifyDataSetChanged.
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
        ViewHolder viewHolder;
        if (convertView == null) {
             // A new row is inflated only when there is nothing to recycle. Its ViewHolder is
             // stored as the tag for later reuse.
             convertView = LayoutInflater.from(context).inflate(R.layout.bein_mycoupon_unuse_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
           viewHolder= (ViewHolder) convertView.getTag();
        }
        // couponid "1" to "4" picks the 50, 100, 200 or 500 artwork. Any other value clears the
        // image here.
        String cType=datas.get(position).getCouponid();
        // couponid must be non-null, because equals is called on it.
        if (cType.equals("1")){
            viewHolder.ivImageUrl.setImageResource(R.drawable.bein_unuse_50);
        }else  if (cType.equals("2")){
            viewHolder.ivImageUrl.setImageResource(R.drawable.bein_unuse_100);
        }else if (cType.equals("3")){
            viewHolder.ivImageUrl.setImageResource(R.drawable.bein_unuse_200);
        }else  if (cType.equals("4")){
            viewHolder.ivImageUrl.setImageResource(R.drawable.bein_unuse_500);
        }else {
            viewHolder.ivImageUrl.setImageDrawable(null);
        }
        viewHolder.tvPrice.setText(datas.get(position).getPrice() + "元代金券");
        // Both listeners are set on every bind, so a recycled row acts on its current position.
        viewHolder.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder customizeDialog = new AlertDialog.Builder(context);
                final View dialogView = LayoutInflater.from(context).inflate(R.layout.bein_honey_list_dialog, null);
                ImageView img=(ImageView)dialogView.findViewById(R.id.iv_qrcode);
                TextView tvOk=(TextView)dialogView.findViewById(R.id.tv_ok);
                TextView tvCode=(TextView)dialogView.findViewById(R.id.tv_code);
                tvCode.setText("D单码："+datas.get(position).getCode());
                try {
                    // The code is inserted without quotes, so a code of 12345 yields
                    // {"code":12345,"type":"3"}. That JSON text is what the QR bitmap encodes.
                    String rcode = "{\"code\":" + datas.get(position).getCode() + ",\"type\":\"3\"}";
                    img.setImageBitmap(MatrixToImageWriter.Create2DCode(rcode));
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                customizeDialog.setView(dialogView);
                // show() returns the dialog that the OK text dismisses, so that listener can only
                // be attached after this call.
                final AlertDialog show = customizeDialog.show();
                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        show.dismiss();
                    }
                });

            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyCouponDetailsActivity.class);
                // This list sends type 0 and is the only coupon adapter that also passes the
                // coupon code.
                intent.putExtra("type",0);
                intent.putExtra("data",datas.get(position).getMinprice());
                intent.putExtra("oid",datas.get(position).getOrderid());
                intent.putExtra("fromTime",datas.get(position).getFromtime());
                intent.putExtra("toTime",datas.get(position).getTotime());
                intent.putExtra("dateline",datas.get(position).getDateline());
                intent.putExtra("clid", datas.get(position).getClid());
                intent.putExtra("code",datas.get(position).getCode());
                intent.putExtra("couponid",datas.get(position).getCouponid());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
    static class ViewHolder {
        @InjectView(R.id.iv_imageUrl)
        ImageView ivImageUrl;
        @InjectView(R.id.tv_price)
        TextView tvPrice;
        @InjectView(R.id.btn_ok)
        Button btnOk;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
