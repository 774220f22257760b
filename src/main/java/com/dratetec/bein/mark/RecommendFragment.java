/*
 * Inflates the recommended-topics layout and binds its list view to a MyTopicAdapter built over
 * the fragment's datas list, once each time the view is created.
 */
package com.dratetec.bein.mark;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dratetec.bein.R;
import com.dratetec.bein.adapter.MyTopicAdapter;
import com.dratetec.bein.bean.TopicMyListResponse;

import java.util.List;

/**
 * 推荐话题
 */
public class RecommendFragment extends Fragment {
    private ListView lv_recommend;
    private List<TopicMyListResponse.TopicMyList> datas;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view_recommend = inflater.inflate(R.layout.fragment_recommend, container, false);
        lv_recommend = (ListView) view_recommend.findViewById(R.id.lv_recommend);
        // The adapter gets the hosting activity as its context and the datas reference as it
        // stands at view creation.
        lv_recommend.setAdapter(new MyTopicAdapter(getActivity(), datas));
        return view_recommend;

    }

}
