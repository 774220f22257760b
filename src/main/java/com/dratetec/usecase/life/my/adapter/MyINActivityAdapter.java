/*
 * Fills a list of the user's joined activities. getView binds each DataBean into a recycled row
 * through ViewHolder, choosing the date text, type label, participant text and icon visibility
 * from the bean's status, type and condition codes. Clicking the row's top opens the activity
 * detail screen with its aid, the QR icon opens a dialog with a QR image built from the bean's
 * code, and the delete icon asks for confirmation before getSubscribePoint posts a delete request.
 * The datas list is shared by reference with the caller and changes here only when the server
 * confirms a delete, after which the list is redrawn.
 */
package com.dratetec.usecase.life.my.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.zxing.WriterException;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.supports.zxing.MatrixToImageWriter;
import com.dratetec.usecase.life.common.bean.ResultResponse;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.model.bean.MyINActivityResponse;
import com.dratetec.usecase.life.guide.ui.activity.InfoActivity1Activity;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyINActivityAdapter extends BaseAdapter {
    private Context context;
    private List<MyINActivityResponse.DataBean> datas;
    private int index = 0;

    public MyINActivityAdapter(Context context, List<MyINActivityResponse.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // datas must be non-null; an empty list shows no rows.
        return datas.size();
    }

    public int getIndex() {
        return index;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so ids shift when an item is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is no view to recycle; a recycled view already carries
        // its holder as a tag, so the view lookup is skipped.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_my_in_activity_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        /**设置图片*/
        String imageUrl = datas.get(position).getCoverurl();
        // Glide binds the load to the ImageView, so a recycled row's earlier request for another
        // URL is replaced by this one.
        Glide.with(context).load(imageUrl).into(holder.ivUrl);
        /**设置地址*/
        String address = datas.get(position).getAddress();
        holder.tvAddress.setText(address);
        /**设置标题*/
        String title = datas.get(position).getTitle();
        holder.tvTitle.setText(title);
        /**设置文字与活动状态  4过期*/
        String status = datas.get(position).getStatus();
        String condition = datas.get(position).getCondition();
        String type = datas.get(position).getType();
        // status, condition and type are compared by calling equals on the bean's own value, so a
        // null in any of them throws. Status "4" replaces the time range with the ended notice in
        // red and shows the delete icon; every other status shows the range in grey and hides
        // delete.
        if (status.equals("4")) {
            holder.tvDate.setText("本次活动已结束");
            holder.tvDate.setTextColor(Color.parseColor("#FFFF6969"));
            holder.ivDelete.setVisibility(View.VISIBLE);
        } else {
            String fromtime = datas.get(position).getFromtime();
            String totime = datas.get(position).getTotime();
            // fromtime and totime must be decimal numeric strings, or Long.parseLong throws
            // NumberFormatException. Both ends use the same pattern and are joined by a double
            // dash.
            String time1 = UserUtils.unixToTime(Long.parseLong(fromtime), "yyyy.MM.dd HH:mm");
            String time2 = UserUtils.unixToTime(Long.parseLong(totime), "yyyy.MM.dd HH:mm");
            holder.tvDate.setText(time1 + "——" + time2);
            holder.tvDate.setTextColor(Color.parseColor("#666666"));
            holder.ivDelete.setVisibility(View.GONE);
        }
        // The QR icon is hidden first because rows are recycled. The branches below make it
        // visible only for a non-expired party, or for a non-expired type "2" item with condition
        // "3".
        holder.ivQRCode.setVisibility(View.GONE);
        /**根据不同类型*/
        if (type.equals("2")) {
            holder.tvType.setText("霸王餐");
            // Conditions "1" and "2" recolour the date red after the status branch has set its
            // colour. For example, type "2", condition "1", status "1" shows the time range in red
            // with the waiting text.
            if (condition.equals("1")) {
                holder.tvJoinNum.setText("等待中奖结果");
                holder.tvDate.setTextColor(Color.parseColor("#FFFF6969"));
            } else if (condition.equals("2")) {
                holder.tvJoinNum.setText("感谢您的参与");
                holder.tvDate.setTextColor(Color.parseColor("#FFFF6969"));
            } else if (condition.equals("3")) {
                holder.tvJoinNum.setText(String.format("参加人数%s人", datas.get(position).getCharge()));
                if (!status.equals("4"))//过期状态不显示二维码
                    holder.ivQRCode.setVisibility(View.VISIBLE);
            }
        } else {
            // Any type other than "2" is labelled party and shows the participant count from
            // getCharge.
            holder.tvType.setText("party");
            holder.tvJoinNum.setText(String.format("参加人数%s人", datas.get(position).getCharge()));
            if (!status.equals("4"))//过期状态不显示二维码
                holder.ivQRCode.setVisibility(View.VISIBLE);
        }
        /**跳转*/
        holder.linTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InfoActivity1Activity.class);
                intent.putExtra("aid", datas.get(position).getAid());
                context.startActivity(intent);
            }
        });
        /**弹出二维码*/
        holder.ivQRCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder customizeDialog =
                        new AlertDialog.Builder(context);
                View dialogView = LayoutInflater.from(context).
                        inflate(R.layout.bein_honey_list_dialog, null);
                ImageView img = (ImageView) dialogView.findViewById(R.id.iv_qrcode);
                TextView tvOk = (TextView) dialogView.findViewById(R.id.tv_ok);
                TextView tvCode = (TextView) dialogView.findViewById(R.id.tv_code);
                tvCode.setText("D单码：" + datas.get(position).getCode());
                try {
                    // The payload is hand-built JSON with the code inserted unquoted and type
                    // fixed to the string "1"; a code of 12345 gives {"code":12345,"type":"1"}.
                    String rcode = "{" + "\"code\":" + datas.get(position).getCode() + "," + "\"type\":" + "\"1\"" + "}";
                    // If encoding throws WriterException, the trace is printed and the dialog
                    // still opens with an empty image.
                    img.setImageBitmap(MatrixToImageWriter.Create2DCode(rcode));
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                customizeDialog.setView(dialogView);
                // show() both displays the dialog and returns it; that reference is what lets the
                // OK text close it.
                final AlertDialog show = customizeDialog.show();
                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        show.dismiss();
                    }
                });
            }
        });
        /**删除*/
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BounceTopEnter mBasIn = new BounceTopEnter();
                SlideBottomExit mBasOut = new SlideBottomExit();
                final NormalDialog dialog = new NormalDialog(context);
                // The chain sets the title, content and button text, then shows the dialog with
                // the bounce-in and slide-out animations created above.
                dialog.title("提示")//
                        .titleTextSize(20)
                        .titleTextColor(R.color.bein_text_333333)
                        .content("确认删除本条活动信息")//
                        .isTitleShow(true)
                        .cornerRadius(10)
                        .style(NormalDialog.STYLE_TWO)
                        .contentTextColor(R.color.bein_text_333333)
                        .btnText("确定")//
                        .btnTextColor(R.color.bein_text_f5be1d)//
                        .btnTextSize(18)
                        .contentTextSize(18)
                        .showAnim(mBasIn)//
                        .dismissAnim(mBasOut)
                        .widthScale(0.72f)
                        .heightScale(0.18f)
                        .show();
                // Confirming dismisses the dialog first, then sends the delete request for the
                // position captured when this row was bound. The list is not touched until the
                // server answers.
                dialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                getSubscribePoint(position);//调用接口
                            }
                        }
                );
            }
        });
        return convertView;
    }
    /**
     * Holds the nine row views, filled by ButterKnife.inject in the constructor. It is an inner
     * class, so each holder also keeps a reference to its adapter.
     */
    class ViewHolder {
        @InjectView(R.id.bein_my_in_activity_item_join_num)
        TextView tvJoinNum;
        @InjectView(R.id.bein_my_in_activity_item_address)
        TextView tvAddress;
        @InjectView(R.id.bein_my_in_activity_item_date)
        TextView tvDate;
        @InjectView(R.id.bein_my_in_activity_item_url)
        ImageView ivUrl;
        @InjectView(R.id.bein_my_in_activity_item_type)
        TextView tvType;
        @InjectView(R.id.bein_my_in_activity_item_title)
        TextView tvTitle;
        @InjectView(R.id.bein_my_in_activity_item_top)
        LinearLayout linTop;
        @InjectView(R.id.bein_my_in_activity_item_delete)
        ImageView ivDelete;
        @InjectView(R.id.bein_my_in_activity_item_qr_code)
        ImageView ivQRCode;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
    //删除
    public void getSubscribePoint(final int pos) {
        // The bean is captured before sending, so the success callback removes that object rather
        // than whatever then sits at pos.
        final MyINActivityResponse.DataBean item = datas.get(pos);
        // Responses are parsed into ResultResponse. Only an isResult of true removes the item and
        // redraws; a false result leaves the list unchanged and shows nothing.
        JsonRequest jsonRequest = new JsonRequest("https://www.service.example/token/app/activity/delete",
                ResultResponse.class,
                new Response.Listener<ResultResponse>() {
                    @Override
                    public void onResponse(ResultResponse response) {
                        if (response.isResult()) {
                            datas.remove(item);
                            notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or parse failures only show a toast, and the row stays in place.
                ToastUtils.show(context, "请求失败");
            }
        }) {
            // Reports equal ordering against any request it is compared with.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("aid", datas.get(pos).getAid());
                return params;
            }
        };
        // The tag lets the queue cancel this request, along with any others sharing the tag,
        // through cancelAll.
        jsonRequest.setTag("getLiveStatus");
        // The initial timeout is 5000 ms, with one retry and a backoff multiplier of 1.0, so
        // Volley raises the retry's timeout to 10000 ms.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 1, 1.0f));
        // The request goes on the application-wide Volley queue, which delivers callbacks on the
        // main thread, where the adapter's list is changed.
        FWApplication.queues.add(jsonRequest);//调用volley的接口,添加请求队列中
    }
}
