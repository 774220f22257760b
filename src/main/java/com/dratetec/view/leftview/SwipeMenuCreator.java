/*
 * Callback interface whose one method receives a SwipeMenu from its caller.
 */
package com.dratetec.view.leftview;

/**
 * 菜单的创建器
 */
public interface SwipeMenuCreator {

	void create(SwipeMenu menu);

}
