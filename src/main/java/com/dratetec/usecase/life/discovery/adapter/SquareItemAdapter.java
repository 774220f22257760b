/*
 * Backs a ListView in which each SquareItemResponse.DataBean becomes one row holding two nested
 * lists of users. getView inflates or reuses a row, then copies the entry's OrderByFansCount users
 * into SquareHomeResponse beans for a vertical SquareVerListAdapter. It copies the entry's
 * OrderByRegTime users the same way for a horizontal SquareHorListAdapter. Both child adapters are
 * created anew on every getView call, so they start from the values copied out of datas each time.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.SquareHomeResponse;
import com.dratetec.usecase.life.discovery.model.bean.SquareItemResponse;
import com.dratetec.utils.BeinSpaceItemDecoration;
import com.dratetec.utils.BeinUtils;
import com.dratetec.view.DrateTecListView;

import java.util.ArrayList;
import java.util.List;

public class SquareItemAdapter extends BaseAdapter {

    private Context context;
    private List<SquareItemResponse.DataBean> datas;

    public SquareItemAdapter(Context context, List<SquareItemResponse.DataBean> datas) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row gets its holder plus a horizontal layout manager and a spacing decoration
        // once. A recycled row reuses the holder stored in its tag.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_square_item,null,false);
            holder = new ViewHolder(convertView);
            LinearLayoutManager llm = new LinearLayoutManager(context);
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.horList.setLayoutManager(llm);
            // Added only at inflation: RecyclerView keeps every decoration added, so adding one on
            // each bind would stack spacing on reused rows.
            holder.horList.addItemDecoration(new BeinSpaceItemDecoration
                    (BeinUtils.dp2px(context,12),100));
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null entry skips binding, so a recycled row keeps the child adapters of whatever row
        // it showed before.
        if(datas.get(position) != null){
            // The copies are new objects, so follow toggles made in the child adapters change
            // these beans, not the ones in datas. Rebinding the row rebuilds them from datas.
            List<SquareHomeResponse.DataBean.OrderByFansCountBean> data = new ArrayList<>();
            // getOrderByFansCount must return a non-null list, since its size is read. Fancount is
            // not copied here, and the vertical list shows bio instead.
            for(int i=0;i<datas.get(position).getOrderByFansCount().size();i++){
                SquareHomeResponse.DataBean.OrderByFansCountBean sds = new SquareHomeResponse.DataBean.OrderByFansCountBean();
                sds.setIconurl(datas.get(position).getOrderByFansCount().get(i).getIconurl());
                sds.setNick(datas.get(position).getOrderByFansCount().get(i).getNick());
                sds.setBio(datas.get(position).getOrderByFansCount().get(i).getBio());
                sds.setFollowed(datas.get(position).getOrderByFansCount().get(i).getFollowed());
                sds.setUsername(datas.get(position).getOrderByFansCount().get(i).getUsername());
                sds.setUid(datas.get(position).getOrderByFansCount().get(i).getUid());
                data.add(sds);
            }
            holder.verList.setAdapter(new SquareVerListAdapter(context,data));

            List<SquareHomeResponse.DataBean.OrderByRegTimeBean> dataH = new ArrayList<>();
            // getOrderByRegTime must also be non-null.
            for (int i=0;i<datas.get(position).getOrderByRegTime().size();i++){
                SquareHomeResponse.DataBean.OrderByRegTimeBean sdn = new SquareHomeResponse.DataBean.OrderByRegTimeBean();
                sdn.setIconurl(datas.get(position).getOrderByRegTime().get(i).getIconurl());
                sdn.setNick(datas.get(position).getOrderByRegTime().get(i).getNick());
                sdn.setBio(datas.get(position).getOrderByRegTime().get(i).getBio());
                sdn.setFollowed(datas.get(position).getOrderByRegTime().get(i).getFollowed());
                // Fancount is copied for this list because SquareHorListAdapter prints it as the
                // follower count.
                sdn.setFancount(datas.get(position).getOrderByRegTime().get(i).getFancount());
                sdn.setUsername(datas.get(position).getOrderByRegTime().get(i).getUsername());
                sdn.setUid(datas.get(position).getOrderByRegTime().get(i).getUid());
                dataH.add(sdn);
            }
            holder.horList.setAdapter(new SquareHorListAdapter(context,dataH));
        }

        return convertView;
    }

    static class ViewHolder{
        @InjectView(R.id.bein_square_home_hor_list)
        RecyclerView horList;

        @InjectView(R.id.bein_square_home_ver_list)
        DrateTecListView verList;

        /**
         * Fills horList and verList from the row view through the matching injector.
         */
        ViewHolder(View view){
            ButterKnife.inject(this,view);
        }
    }

}
