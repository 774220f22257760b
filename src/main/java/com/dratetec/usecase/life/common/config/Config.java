/*
 * Three parallel arrays describe the bottom tabs, so index i in tabs, tabImgs and tabClass is the
 * same tab; all three must keep the same length and order, or a tab gets another tab's icon or
 * fragment.
 */
package com.dratetec.usecase.life.common.config;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.ui.fragment.TribeFragment;
import com.dratetec.usecase.life.guide.ui.fragment.CityFragment;
import com.dratetec.usecase.life.my.ui.fragment.MyFragment;
import com.dratetec.usecase.life.newdiscovery.ui.fragment.NewDiscoveryFragmnet;

/** The main screen's bottom tabs, in order: their titles, icons and fragments. */
public class Config {
    public static final String[] tabs = {"指南", "发现", "部落", "我的"};
    public static final int[] tabImgs = {R.drawable.bottom_one, R.drawable.bottom_two,
            R.drawable.bottom_three, R.drawable.bottom_four};
    public static final Class[] tabClass = {CityFragment.class, NewDiscoveryFragmnet.class,
            TribeFragment.class, MyFragment.class};
}
