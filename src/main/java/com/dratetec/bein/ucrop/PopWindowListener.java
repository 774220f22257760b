/*
 * Declares the two selection callbacks of a gallery-or-camera chooser, on top of an inherited
 * listener.
 */
package com.dratetec.bein.ucrop;

/**
 *	 选择图库 相机的监听接口
 */

public interface PopWindowListener extends com.dratetec.usecase.life.common.ucrop.PopWindowListener {
    public void firstItem(); //图库

    public void secondItem(); //拍照
}
