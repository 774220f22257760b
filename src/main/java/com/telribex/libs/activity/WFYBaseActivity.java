/*
 * Base activity that adds a swipe-right-to-go-back gesture and hands out task helpers, cancelling
 * them when the activity stops. getAsyncTaskUtils appends each new helper to one list that is kept
 * for the activity's whole life. onStop walks that list, so cancel is called on every helper ever
 * handed out, on each stop.
 */
package com.telribex.libs.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.telribex.libs.utils.AsyncTaskUtils;
import com.telribex.libs.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装了异步任务缓存，并支持向右滑动返回
 *
 */
public class WFYBaseActivity extends FragmentActivity {
	// 上下文
	private Context mContext;
	// 异步任务缓存
	private List<AsyncTaskUtils> mAsyncTaskUtilses;
	/**
	 * Number of helpers created so far, which always equals the list size because each add is
	 * paired with one increment.
	 */
	private int mTaskCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		artificialView();
	}
	
	// 在DecorView上向右滑动超过50像素时触发返回
	private void artificialView() {
		ViewGroup mView = (ViewGroup) getWindow().getDecorView();
		// Returning false leaves each event unconsumed, so the gesture only watches touches and
		// never takes them over.
		mView.setOnTouchListener(new View.OnTouchListener() {
			private float preX;
			private boolean backFired;

			public boolean onTouch(View v, MotionEvent event) {
				LogUtils.v("test", "decor onTouch");
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					preX = event.getX();
					backFired = false;
					break;
				case MotionEvent.ACTION_MOVE:
					// backFired limits the back action to once per gesture. For example, a drag
					// from x=100 to x=151 fires it, and later moves are ignored until the next
					// ACTION_DOWN resets the flag.
					if(!backFired && event.getX() - preX > 50) {
						backFired = true;
						onBackPressed();
					}
					break;
				}
				return false;
			}

		});
	}

	/**
	 * 获取上下文
	 */
	public Context getContext() {
		return mContext;
	}

	/**
	 * 返回AsyncTaskUtils实例
	 */
	public AsyncTaskUtils getAsyncTaskUtils() {
		if(mAsyncTaskUtilses == null) {
			mAsyncTaskUtilses = new ArrayList<AsyncTaskUtils>();
		}
		mAsyncTaskUtilses.add(new AsyncTaskUtils(this));
		// mTaskCount counts the calls, so get(mTaskCount++) returns the instance just added. This
		// holds only because the list is never removed from.
		return mAsyncTaskUtilses.get(mTaskCount++);
	}

	/**
	 * 当activity不可视时，结束正在执行的异步任务
	 */
	protected void onStop() {
		super.onStop();
		// The list is created lazily, so it is still null if no helper was ever requested.
		if(mAsyncTaskUtilses != null) {
			for(AsyncTaskUtils asyncTaskUtils : mAsyncTaskUtilses){
				asyncTaskUtils.cancel();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
