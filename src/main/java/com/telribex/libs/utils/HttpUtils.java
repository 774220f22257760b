/*
 * Sends one blocking GET or POST with Apache HttpClient and packs the outcome into an
 * HttpRequestResult. Parameters go into the query string for GET and into a UTF-8 form body
 * otherwise. Caller headers and, when set, the shared JSESSIONID cookie are added to both. The
 * result carries the status code, response headers, cookie store and body. Any exception instead
 * sets state -1 and the exception text. A new client is built per call, and its connection manager
 * is shut down in finally.
 */
package com.telribex.libs.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpUtils {
	
	private static final String TAG = HttpUtils.class.getSimpleName();
	
	public static final String GET = "GET";
	public static final String POST = "POST";
	
	/**
	 * sessionid 非空时以Cookie形式附加到每次请求中
	 */
	public static String JSESSIONID;
	
	public HttpRequestResult request(String URL,Map<String,String> params,Map<String,String> headers,String method){
		
		HttpRequestResult result = new HttpRequestResult();
		result.setUrl(URL);
		
		StringBuilder sbCompleteUrl = new StringBuilder(URL);
		BufferedReader reader = null;
		HttpClient client = null;
		
		try {
			HttpParams httpParams = new BasicHttpParams();
			// Timeouts in milliseconds: 1 second to get a managed connection, 10 seconds to
			// connect and 10 seconds between reads.
			ConnManagerParams.setTimeout(httpParams, 1000);
			HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
			HttpConnectionParams.setSoTimeout(httpParams, 10000);
			client = new DefaultHttpClient(httpParams);
			
			HttpResponse hr;
			// Any method string other than "GET" is sent as POST.
			if(method.equals(GET)){
				// GET 参数拼接到url中
				if(params != null){
					//重组URL
					sbCompleteUrl.append("?");
					Set<Entry<String, String>> entrySet = params.entrySet();
					for(Entry<String, String> en : entrySet){
						// Keys and values are URL-encoded and each pair is followed by &, in the
						// map's iteration order: {a=1, b=x y} builds ?a=1&b=x+y& before the trim
						// below.
						sbCompleteUrl.append(URLEncoder.encode(String.valueOf(en.getKey()), "UTF-8")).append("=").append(URLEncoder.encode(String.valueOf(en.getValue()), "UTF-8"));
						sbCompleteUrl.append("&");
					}
					// Drops the trailing &; with an empty map it drops the ? itself, leaving the
					// URL unchanged.
					sbCompleteUrl.deleteCharAt(sbCompleteUrl.length()-1);
				}
				HttpGet request = new HttpGet(sbCompleteUrl.toString());
				
				//设置 get 请求头
				if(headers != null){
					Set<Entry<String,String>> entrySet = headers.entrySet();
					for(Entry<String, String> en : entrySet){
						request.addHeader(en.getKey(), en.getValue());
					}
				}
				if(!TextUtils.isEmpty(JSESSIONID)){
					request.addHeader("Cookie","JSESSIONID=" + JSESSIONID);
				}
				hr = client.execute(request);
			}else{
				HttpPost request = new HttpPost(URL);
				
				if(params != null){
					//组装表单参数
					List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
					Set<Entry<String, String>> entrySet = params.entrySet();
					for(Entry<String, String> en : entrySet){
						postParameters.add(new BasicNameValuePair(en.getKey(), en.getValue()));
					}
					request.setEntity(new UrlEncodedFormEntity(postParameters,"UTF-8"));
				}
				//设置 post 请求头
				if(headers != null){
					Set<Entry<String,String>> entrySet = headers.entrySet();
					for(Entry<String, String> en : entrySet){
						request.addHeader(en.getKey(), en.getValue());
					}
				}
			
				if(!TextUtils.isEmpty(JSESSIONID)){
					request.addHeader("Cookie","JSESSIONID=" + JSESSIONID);
				}
				
				hr = client.execute(request);
			}
			result.setResponseCode(hr.getStatusLine().getStatusCode());
			// 设置 返回头
			result.setHeaders(hr.getAllHeaders());
			// 设置cookieStore
			result.setCookieStore(((DefaultHttpClient)client).getCookieStore());
			
			HttpEntity he = hr.getEntity();
			// With no entity or content stream the result keeps status, headers and cookies but no
			// body is set.
			if(he == null){
				return result;
			}
			InputStream inputStream=he.getContent();
			if(inputStream == null){
				return result;
			}
			reader = new BufferedReader(new InputStreamReader(inputStream));
			final StringBuilder sb = new StringBuilder("");
			final String NL = System.getProperty("line.separator");
			String line;
			while ((line = reader.readLine()) != null)
				sb.append(line + NL);
			result.setResult(sb.toString());
			reader.close();
			return result;
		} catch (Exception e) {
			// Errors are not thrown: the result returns with state -1 and the exception text,
			// keeping any status already set.
			result.setState(-1);
			result.setException(e.toString());
			return result;
		}finally{
			if(reader != null){
				try {
					reader.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if(client != null){
				// Releases this per-call client's connections; the cookie store was handed to the
				// result before this point.
				client.getConnectionManager().shutdown();
			}
		}
	}
}
