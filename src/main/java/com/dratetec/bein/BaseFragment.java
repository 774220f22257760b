package com.dratetec.bein;

import android.support.v4.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class BaseFragment extends Fragment {
    private RequestQueue queue;

    /**
     * The queue is built from the host activity on first use, so the fragment must be attached
     * when the first request is added. onDestroy stops it; a request that the fragment adds once
     * detached (a listener it left registered, a late answer) is dropped.
     */
    public void addRequest(Request request) {
        if (queue == null) {
            if (getActivity() == null) {
                return;
            }
            queue = Volley.newRequestQueue(getActivity());
        }
        queue.add(request);
    }

    @Override
    public void onDestroy() {
        if (queue != null) {
            queue.stop();
            queue = null;
        }
        super.onDestroy();
    }

    public void initViews() {
    }

    public void getBannerDatas() {
    }

    public void getDatas() {
    }

    public void setListeners() {
    }
}
