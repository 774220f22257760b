/*
 * Runs one GET or POST request in the background and reports back through an IAsyncTask callback.
 * The caller sets url, params, headers, requestCode and the callback, then calls requestService.
 * The background step adds signing parameters, calls HttpUtils.request and lets dataReturn turn
 * the response into an int. On the main thread that int is passed to taskCompleted after a dialog
 * tagged "process" is dismissed. A cancelled task does not call taskCompleted.
 */
package com.telribex.libs.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.telribex.libs.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * <p>一个简单封装后的AsyncTask 用于执行get post请求</p>
 * 
 *
 */
@SuppressWarnings("unused")
public class AsyncTaskUtils {

	private static final String TAG = AsyncTaskUtils.class.getSimpleName();
	
	public static final int CANCEL = -100;
	/**
	 *先拉到头部请求刷新(下拉) 
	 */
	public static final int PULLDOWNTOREFRESH = 1;
	/**
	 * 先拉到顶部请求刷新(上拉) 
	 */
	public static final int PULLUPTOREFRESH = 2;
	/**
	 * 没有特殊要求的get post请求
	 */
	public static final int NONE = 0;
	/**
	 * get请求
	 */
	public static final int GETREQUEST = 1;
	/**
	 * post请求
	 */
	public static final int POSTREQUEST = 2;
	
	private AsyncTask<String, Integer, Integer> atTask;
	
	private Map<String, String> headers;
	/**
	 * 用于http请求的工具类
	 */
	private HttpUtils hu;
	/**
	 * 请求链接
	 */
	private String url;
	/**
	 * 代表此次请求的identifier 由用户自行输入 在请求之前判断防止请求混乱
	 */
	private int requestCode;
	/**
	 * 请求的参数(GET / POST)
	 */
	private Map<String, String> params;
	
	public AsyncTaskUtils(){
		
	}
	
	private Context mContext;
	
	public AsyncTaskUtils(Context context){
		this();
		mContext = context;
	}
	
	/**
	 * 实现此接口的activity在其中具有以下两个方法 
	 * taskCompleted 请求完毕的回调  dataReturn已经从服务器获取数据 可以在此进行一些处理
	 */
	private IAsyncTask iat;
	
	public interface IAsyncTask{
		public void taskCompleted(int result,int requestCode);
		public int dataReturn(HttpRequestResult result,int requestCode);
	}
	/**
	 * 开始进行请求 请注意 该方法不接受参数 需要自行设标准的请求为依据
	 * @param flag 表示是GET请求还是POST请求  GETREQUEST / POSTREQUEST 依据你设置的标志为准
	 */
	@SuppressLint("NewApi")
	public void requestService(final int flag){
		atTask = new AsyncTask<String, Integer, Integer>(){
			
			private int responseCode;
			private String exception;
			// Copied when the task is built, so calling setRequestCode later does not change the
			// code this run reports.
			private int iRequestCode = requestCode;
			
			@Override
			protected Integer doInBackground(String... params) {
				Integer result = null;
				if(atTask.isCancelled()){
					result = CANCEL;
				}else{
					hu = new HttpUtils();
					// The returned map is stored back in the field, so after a request getParams
					// also holds flag, timestamp and cert; a caller's own map is filled in place.
					AsyncTaskUtils.this.params = addDefaultParams(AsyncTaskUtils.this.params);
					switch (flag) {
					case GETREQUEST:
						// Without a callback no request is sent and the result stays null, so
						// onPostExecute only dismisses the dialog.
						if(iat != null){
							HttpRequestResult hrr = hu.request(url, AsyncTaskUtils.this.params, headers, HttpUtils.GET);
							result = resultHandler(hrr);
						}
						break;
						
					case POSTREQUEST:
						if(iat != null){
							HttpRequestResult hrr = hu.request(url, AsyncTaskUtils.this.params, headers, HttpUtils.POST);
							result = resultHandler(hrr);
						}
						break;
					default:
						break;
					}
				}
				return result;
			}
			
			private Integer resultHandler(HttpRequestResult hrr){
				Integer mResult = null;
				responseCode = hrr.getResponseCode();
				exception = hrr.getException();
				if(atTask.isCancelled()){
					mResult = CANCEL;
				}else if(hrr != null && !TextUtils.isEmpty(hrr.getResult())){
					mResult = iat.dataReturn(hrr,iRequestCode);
				}else{
					Log.v(TAG, "http code = " + (hrr == null ? "unknow" : hrr.getResponseCode()));
					mResult = -1;
				}
				return mResult;
			}
			
			@Override
			protected void onPostExecute(Integer result) {
				super.onPostExecute(result);
				processDismiss();
				// A null result means no request was made. -1 also shows a toast with the status
				// code and exception text, then reaches taskCompleted like any other value.
				if(result != null && result != CANCEL){
					if(result == -1){
						if(mContext != null){
							ToastUtils.show(mContext, mContext.getString(R.string.wfy_network_exception) + " response code "+ responseCode+" exception = " +exception);							
						}
					}
					if(iat != null){
						iat.taskCompleted(result,iRequestCode);
					}
				}
			}
			
		};
		// From API 11 each call runs on its own new cached thread pool, so requests do not wait
		// for each other.
		if(Build.VERSION.SDK_INT >= 11){
			atTask.executeOnExecutor(Executors.newCachedThreadPool());			
		}else{
			atTask.execute();
		}
	}
	
	/**
	 * Adds three signing parameters, replacing any with the same keys: flag is the MD5 of a random
	 * number, timestamp the current time in milliseconds, and cert the MD5 of flag, a fixed string
	 * and timestamp joined in that order.
	 */
	public static Map<String, String> addDefaultParams(Map<String, String> params){
		if(params == null){
			params = new HashMap<String, String>();
		}
		String flag = MD5Encode.encode(String.valueOf(Math.random() * 100000000));
		params.put("flag", flag);
		String timestamp = String.valueOf(System.currentTimeMillis());
		params.put("timestamp", timestamp);
		String cert = MD5Encode.encode(flag + "YOUR_CERT_SALT" + timestamp);
		params.put("cert", cert);
		return params;
	}
	
	/**
	 * Does nothing unless the context is a FragmentActivity holding a showing DialogFragment under
	 * the tag "process".
	 */
	private void processDismiss(){
		if(mContext instanceof FragmentActivity){
			Fragment tProcess = ((FragmentActivity)mContext).getSupportFragmentManager().findFragmentByTag("process");
			if(tProcess != null && tProcess instanceof DialogFragment){
				if(((DialogFragment)tProcess).getDialog() != null
						&& ((DialogFragment)tProcess).getDialog().isShowing()){
					((DialogFragment)tProcess).dismiss();
				}
			}
		}
	}
	
	
	
	public int getRequestCode() {
		return requestCode;
	}

	public void setRequestCode(int requestCode) {
		this.requestCode = requestCode;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
	public void setResultCallBack(IAsyncTask iat){
		this.iat = iat;
	}
	public void setParams(Map<String, String> params){
		this.params = params;
	}
	public Map<String, String> getParams(){
		return this.params;
	}
	
	/**
	 * Does nothing before the first requestService; afterwards it cancels only the most recently
	 * started task.
	 */
	public void cancel(){
		if(atTask != null){
			atTask.cancel(true);
		}
	}


	public Map<String, String> getHeaders() {
		return headers;
	}


	public void setHeaders(Map<String, String> headers) {
		this.headers = headers;
	}
}
