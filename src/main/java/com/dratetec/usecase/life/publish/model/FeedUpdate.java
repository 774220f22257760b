/*
 * Process-wide Observable reached through getInstance; feedChanged marks it changed and notifies
 * every registered observer to reload feed data.
 */
package com.dratetec.usecase.life.publish.model;

import java.util.Observable;

/**
 * 动态有变化时，通知观察者刷新数据。
 * **/
public class FeedUpdate extends Observable{
	private static class SingletonHolder{
		private final static FeedUpdate INSTANCE=new FeedUpdate();
	}
	public static final FeedUpdate getInstance(){
		return SingletonHolder.INSTANCE;
	}
	public FeedUpdate(){};
	
	private String time;
	
	public void feedChanged(){
		setChanged();
		notifyObservers(new Object());
	}
}
