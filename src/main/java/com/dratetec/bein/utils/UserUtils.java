package com.dratetec.bein.utils;

/** The older screens' name for com.dratetec.utils.UserUtils, whose members it inherits. */
public class UserUtils extends com.dratetec.utils.UserUtils {
}
