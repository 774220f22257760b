package com.dratetec.bein.utils;

/** The older screens' name for the picture pager of com.dratetec.usecase.life.guide.ui.activity ("datas", "pos"). */
public class SimpleImageActivity extends com.dratetec.usecase.life.guide.ui.activity.SimpleImageActivity {
}
