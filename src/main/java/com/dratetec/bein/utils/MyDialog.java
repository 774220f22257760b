package com.dratetec.bein.utils;

/** The older screens' name for com.dratetec.utils.MyDialog. */
public class MyDialog extends com.dratetec.utils.MyDialog {
}
