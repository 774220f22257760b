package com.dratetec.utils;

/** The newer screens' name for com.telribex.libs.utils.LogUtils, whose members it inherits. */
public class LogUtils extends com.telribex.libs.utils.LogUtils {
}
