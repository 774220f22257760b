package com.dratetec.usecase.life.discovery.ui.fragment;

/**
 * The 热门 tab of IN话题: the hot small videos, as SmallVideoFragment shows them.
 */
public class HotFragment extends SmallVideoFragment {
}
