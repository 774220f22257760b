/*
 * Feeds a ListView one row per card, showing bank, holder name and account number, and reuses rows
 * through a ViewHolder kept in the view's tag. Each card's own show and checked flags set whether
 * its check box is visible and ticked. A tick by the user is written into the card before the
 * optional listener is told. The list is held by reference, so changes to it appear after
 * notifyDataSetChanged.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.my.model.AccountCardListResponse;
import java.util.List;

/**
 * Rows of my bank cards; in edit mode each row shows a check box.
 */
public class BankCardListAdapter extends BaseAdapter {
    private Context context;
    private List<AccountCardListResponse.CardList> datas;
    private OnShowItemClickListener onShowItemClickListener;

    public BankCardListAdapter(Context context, List<AccountCardListResponse.CardList> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, though getItem and getView still index it directly.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_bank_card_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AccountCardListResponse.CardList item = datas.get(position);
        holder.tvBank.setText(item.getBank());
        holder.tvHolderName.setText(item.getHolderName());
        holder.tvCardNumber.setText(item.getAccount());
        holder.cb.setVisibility(item.isShow() ? View.VISIBLE : View.GONE);
        // A recycled row still carries the listener for its previous card, and setChecked would
        // fire it. That would write this card's state into the old card and tell the listener
        // about a change the user never made, so the listener is removed first.
        holder.cb.setOnCheckedChangeListener(null);
        holder.cb.setChecked(item.isChecked());
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The card, not the view, holds the checked state, so a recycled row scrolled back
                // into view shows the right tick.
                item.setChecked(isChecked);
                if (onShowItemClickListener != null) {
                    onShowItemClickListener.onShowItemClick(item);
                }
            }
        });
        return convertView;
    }

    public void setOnShowItemClickListener(OnShowItemClickListener onShowItemClickListener) {
        this.onShowItemClickListener = onShowItemClickListener;
    }

    /** Told whenever a row's check box changes in edit mode. */
    public interface OnShowItemClickListener {
        /**
         * Receives the card whose tick changed; its isChecked already gives the new state.
         */
        void onShowItemClick(AccountCardListResponse.CardList bean);
    }

    /**
     * Holds a row's views, so findViewById runs only when the row is first inflated.
     */
    static class ViewHolder {
        CheckBox cb;
        TextView tvBank;
        TextView tvHolderName;
        TextView tvCardNumber;

        ViewHolder(View view) {
            cb = (CheckBox) view.findViewById(R.id.cb);
            tvBank = (TextView) view.findViewById(R.id.tv_bank);
            tvHolderName = (TextView) view.findViewById(R.id.tv_holderName);
            tvCardNumber = (TextView) view.findViewById(R.id.tv_cardNumber);
        }
    }
}
