/*
 * Callback interface that hands a single string to its implementer.
 */
package com.dratetec.usecase.life.live.fragment;

public interface DataCallBack {
    void getData(String str);
}
