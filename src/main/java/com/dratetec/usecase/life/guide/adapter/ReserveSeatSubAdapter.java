/*
 * Lists the seats or boxes of a venue in a RecyclerView, showing each item's name and a status
 * image, and turns a tap into one of three actions. When the adapter's type is "3", a tap opens
 * ReserveSeatDetailActivity for that item. Otherwise a free seat (status "1") opens a confirmation
 * dialog and a booked seat (status "3") shows a toast. A confirmed reservation is posted as an
 * EventNotify on the default EventBus for a subscriber to act on. An OnItemClickLitener, once set,
 * takes over row taps entirely.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.ToastUtils;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.ReserveSeatResponse;
import com.dratetec.usecase.life.guide.model.bean.EventNotify;
import com.dratetec.usecase.life.guide.model.bean.SeatListResponse;
import com.dratetec.usecase.life.guide.ui.activity.ReserveSeatDetailActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @说明 预定座位
 */
public class ReserveSeatSubAdapter extends RecyclerView.Adapter<ReserveSeatSubAdapter.ViewHolder> {

    /**
     * Backing list, held as passed in; positions index straight into it.
     */
    private List<SeatListResponse.DataBean> datas;
    private Context context;
    /**
     * Mode string compared with "3" on each tap and copied into the detail intent and the
     * reservation event.
     */
    private String type;
    /**
     * Passed through unchanged as the "bid" extra of the detail screen.
     */
    private String bid;

    public ReserveSeatSubAdapter(Context context, List<SeatListResponse.DataBean> datas,
                                 String type,String bid) {
        this.context = context;
        this.datas = datas;
        this.type = type;
        this.bid = bid;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.bein_reserve_seat_list_item, parent,false));
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Status "1" gets the reserving image and status "3" the reserved image; any other status
        // sets no image here.
        final SeatListResponse.DataBean bean = datas.get(position);
        holder.tvName.setText(bean.getName());
        if (bean.getStatus().equals("1")) {
            holder.ivImage.setImageResource(R.drawable.bein_reserving);
        } else if (bean.getStatus().equals("3")) {
            holder.ivImage.setImageResource(R.drawable.bein_reserved);
        }
        // The detail branch is checked first, so in type "3" mode a tap never reaches the status
        // checks, even for a booked seat.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (type.equals("3")) {
                        Intent toDetail =new Intent(context, ReserveSeatDetailActivity.class);
                        toDetail.putExtra("boxid",bean.getBoxid());
                        toDetail.putExtra("bid",bid);
                        toDetail.putExtra("type",type);
                        toDetail.putExtra("code",bean.getName());
                        context.startActivity(toDetail);
                    } else if (bean.getStatus().equals("1")) {
                        reserve(position,bean,holder);
                    }else if (bean.getStatus().equals("3")) {
                        ToastUtils.show(context,"该桌位已被预订,请选择其它桌位");
                    }

                }
        });
        // Registering a listener replaces the handler set just above, since a view keeps only one
        // click listener. The external listener then gets the holder's current layout position
        // rather than the position captured at bind time.
        if (mOnItemClickLitener !=null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.iv_image)
        ImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }


    /**
     * Builds and shows a dialog with the seat name, the minimum spend and the seat count, each
     * formatted into its label. OK closes the dialog and posts an EventNotify carrying the name as
     * content, the adapter's type, and the box id as data; Cancel only closes it.
     */
    private void reserve(final int position, final SeatListResponse.DataBean bean, ViewHolder holder) {

        AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(context);
        final View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.bein_reserve_dialog,null);
        TextView tvSeatNumber = (TextView) dialogView.findViewById(R.id.tv_seatNumber);
        TextView tvConsume = (TextView) dialogView.findViewById(R.id.tv_consume);
        TextView tvNumber = (TextView) dialogView.findViewById(R.id.tv_number);
        TextView tvCalcel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tvOk = (TextView) dialogView.findViewById(R.id.tv_ok);
        tvSeatNumber.setText(bean.getName());
        tvConsume.setText(String.format("最低消费：%s元",bean.getMinPrice()));
        tvNumber.setText(String.format("可坐人数：%s人",bean.getSize()));
        customizeDialog.setView(dialogView);

        // Both button handlers below capture this AlertDialog returned by show(), so each can
        // dismiss it.
        final AlertDialog show = customizeDialog.show();

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
                EventNotify eventNotify = new EventNotify();
                eventNotify.setContent(bean.getName());
                eventNotify.setType(type);
                eventNotify.setData(bean.getBoxid());
                EventBus.getDefault().post(eventNotify);

            }
        });

        tvCalcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });

    }

    /**
     * Shows a cancel dialog filled only with the bean's number. OK refreshes the whole list and
     * closes the dialog; Cancel just closes it.
     */
    private void cancelReserve(final int position, final ReserveSeatResponse.ReserveSeat bean, ViewHolder holder) {

        AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(context);
        final View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.bein_cancel_reserve_dialog,null);
        TextView tvSeatNumber = (TextView) dialogView.findViewById(R.id.tv_seatNumber);
        TextView tvConsume = (TextView) dialogView.findViewById(R.id.tv_consume);
        TextView tvNumber = (TextView) dialogView.findViewById(R.id.tv_number);
        TextView tvCalcel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tvOk = (TextView) dialogView.findViewById(R.id.tv_ok);
        tvSeatNumber.setText(bean.getNumber());
        customizeDialog.setView(dialogView);

        final AlertDialog show = customizeDialog.show();

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDataSetChanged();
                show.dismiss();

            }
        });

        tvCalcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });

    }

    /**
     * Optional tap callback; while it is null, the built-in tap handling stays in place.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

    }

}
