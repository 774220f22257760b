/*
 * Exposes the tab texts, tab images and tab fragment classes from Config. Any empty array is
 * returned as null instead, so every result needs a null check.
 */
package com.dratetec.usecase.life.guide.model;

import com.dratetec.usecase.life.common.config.Config;

public class TabModel {

    public static String[] getTabTexts() {

         return Config.tabs.length > 0 ?  Config.tabs : null;

    }

    public static int[] getTabImgs(){
        return Config.tabImgs.length > 0 ? Config.tabImgs : null;
    }

    public static Class[] getFragments(){
        return Config.tabClass.length > 0 ? Config.tabClass : null;
    }
}
