package com.dratetec.usecase.life;

/**
 * Base of the com.dratetec.usecase.life fragments. It is the same base as com.dratetec.bein's:
 * the request queue and the initViews/getDatas/setListeners steps that the fragments override.
 */
public class BaseFragment extends com.dratetec.bein.BaseFragment {
}
