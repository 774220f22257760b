package com.dratetec.bein.utils;

/** The older screens' name for com.dratetec.utils.SysUtils. */
public class SysUtils extends com.dratetec.utils.SysUtils {
}
