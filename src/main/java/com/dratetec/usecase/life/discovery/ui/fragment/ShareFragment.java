package com.dratetec.usecase.life.discovery.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * The 分享 tab of IN话题. The tab shows nothing yet (DiscoveryThreadFragment adds no page for it).
 */
public class ShareFragment extends Fragment {
}
