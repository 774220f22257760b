package com.dratetec.usecase.life.discovery.ui.fragment;

import android.os.Bundle;

/**
 * One tab of the group list: the groups of a category (fid). The list itself is the older
 * com.dratetec.bein.discovery.GroupListFragment; this name is the one GroupListActivity uses.
 */
public class GroupListFragment extends com.dratetec.bein.discovery.GroupListFragment {

    public static GroupListFragment newInstance(String fid) {
        GroupListFragment customFragment = new GroupListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fid", fid);
        customFragment.setArguments(bundle);
        return customFragment;
    }
}
