package com.dratetec.bein.utils;

/** The older screens' name for com.dratetec.usecase.life.common.utils.SwipeBackActivity (swipe right to close). */
public class SwipeBackActivity extends com.dratetec.usecase.life.common.utils.SwipeBackActivity {
}
