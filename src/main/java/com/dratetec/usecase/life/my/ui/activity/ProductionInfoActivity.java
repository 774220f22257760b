/*
 * Shows one web page of instructions for a category passed in the intent. onCreate reads the
 * "category" extra and sets the title for the five known values. It then requests a list of page
 * URLs with the category as a query parameter and loads the first "pageUrl" from the JSON
 * "results" array into the WebView. The WebView is configured after the request is queued. Volley
 * delivers the response on the main thread after onCreate returns, so the settings are in place
 * before the page loads. mDataList keeps every parsed URL, but only the first one is shown.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *	生产说明书
 */
public class ProductionInfoActivity extends BaseActivity {
	
	@OnClick(R.id.back)
	public void onClick() {
		finish();
	}
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	@InjectView(R.id.webview)
	WebView webview;
	@InjectView(R.id.back)
	ImageView back;
	
	private String category;
	JsonObjectRequest jsonObjRequest = null;
	/**
	 * Cleared at the start of each successful parse, so it only holds the URLs from the latest
	 * response.
	 */
	private List<DataModel> mDataList;
	
	/**
	 * 单元数据模型对象
	 */
	private class DataModel {
		private String mImageUrl;
		
		public String getImageUrl() {
			return mImageUrl;
		}
		
		public void setImageUrl(String imageUrl) {
			mImageUrl = imageUrl;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bein_activity_production_info);
		ButterKnife.inject(this);
		mDataList = new ArrayList<DataModel>();
		Bundle bundle = getIntent().getExtras();
		// Without extras or a "category" key, the title is not set and no request is made, so the
		// web view stays blank. An unrecognised category keeps the layout's title but is still
		// sent to the server.
		if (bundle != null && bundle.containsKey("category")) {
			category = bundle.getString("category");
			if(category.equals("usage1")) {
				tvTitle.setText(String.format("%s使用说明书", "指南"));
			}else if(category.equals("usage2")) {
				tvTitle.setText(String.format("%s使用说明书", "发现"));
			}else if(category.equals("usage3")) {
				tvTitle.setText(String.format("%s使用说明书", "发起"));
			}else if(category.equals("usage4")) {
				tvTitle.setText(String.format("%s使用说明书", "我的"));
			}else if(category.equals("usage5")) {
				tvTitle.setText("评分标准使用说明");
			}
			makePageUrlHttpRequest(category);
		}
		webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The link is loaded in this same WebView, and returning true stops the system
                // from handing it to a browser, so navigation stays inside the screen.
                view.loadUrl(url);
                return true;
            }
        });
		WebSettings settings = webview.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setAllowFileAccess(false);
        settings.setLoadsImagesAutomatically(true);//加载完成后开启图片显示功能，开启图片从服务器获取现实
	}
	
	/**
	 * 获取页面Url
	 */
	private void makePageUrlHttpRequest(String category) {
		String baseUrl = "http://www.content-host.example:8080/h5pageurl";
		// 拼接url
        Uri uri = Uri.parse(baseUrl);
        Uri.Builder builder = uri.buildUpon();        
        // For example, category "usage3" produces the base URL with "?category=usage3" appended,
        // and Uri.Builder encodes the value.
        builder.appendQueryParameter("category", category);
		
		jsonObjRequest = new JsonObjectRequest(Request.Method.GET, builder.toString(), null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						try {
							// If the response has no "results" key, nothing loads and no toast is
							// shown.
							if (response.has("results")) {
								JSONArray imageArray = response.getJSONArray("results");
								mDataList.clear();
								for (int i = 0; i < imageArray.length(); i++) {
									JSONObject jsonObject = imageArray.getJSONObject(i);
									// An entry without "pageUrl" makes getString throw. The catch
									// below then shows the failure toast, and no page is loaded
									// because the load only happens after the loop.
									String mImageUrl = jsonObject.getString("pageUrl");
									
									DataModel model = new DataModel();
									model.setImageUrl(mImageUrl);
									mDataList.add(model);
								}
								
								// An empty results array leaves the page blank without a message.
								if (mDataList.size() > 0) {
									String mImageUrl = mDataList.get(0).getImageUrl();
									webview.loadUrl(mImageUrl);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(ProductionInfoActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
						}						
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Every kind of error shows the same toast. The type checks that follow do
						// not change what happens.
						Toast.makeText(ProductionInfoActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
						if (error instanceof NetworkError) {
						} else if (error instanceof ServerError) {
						} else if (error instanceof AuthFailureError) {
						} else if (error instanceof ParseError) {
						} else if (error instanceof NoConnectionError) {
						} else if (error instanceof TimeoutError) {
						}										
					}
				});
		
		// Gives a 5000 ms timeout with 0 retries and a backoff multiplier of 1.0, so the request
		// is tried only once.
		jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(
				5000,
				0, 
				1.0f));
		addRequest(jsonObjRequest);
	}
}
