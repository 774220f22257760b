/*
 * Extends JCBuriedPoint with two integer event codes, 101 and 102.
 */
package com.dratetec.view.video;

/**
 * 用于自己打点等操作，内部不做实现
 */
public interface JCBuriedPointStandard extends JCBuriedPoint{
    int ON_CLICK_START_THUMB = 101;
    int ON_CLICK_BLANK = 102;
}
