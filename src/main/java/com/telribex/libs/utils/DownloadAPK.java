/*
 * Downloads a file to a given path with the xUtils HTTP client and shows progress in a status-bar
 * notification. The download method checks that external storage is mounted, deletes any file
 * already at the path, then starts the download. The callback builds the notification in onStart
 * and updates its text and bar in onLoading. On success it points the notification at the file and
 * starts the package installer. Every update posts under the id UPDATENOTICENUMBER, so each one
 * replaces the one before.
 */
package com.telribex.libs.utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.telribex.libs.R;

import java.io.File;

public class DownloadAPK {

	private static final String TAG = DownloadAPK.class.getSimpleName();
	
	private static Context mContext;
	
	@SuppressWarnings("unused")
	private static int UPDATENOTICENUMBER = 1999;

	public static void download(final Context context, final String url,
			final String path) {
		// The callbacks read the context from this static field, so a later download call changes
		// the context used by an earlier one still running.
		mContext = context;
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			File file = new File(path);
			if (file.exists()) {
				// Any file already at the path is removed before the download writes there.
				file.delete();
			}
			com.lidroid.xutils.HttpUtils http = new com.lidroid.xutils.HttpUtils();
			http.download(url, path, true, false, new RequestCallBack<File>() {
				int index;
				PendingIntent pIntent;
				NotificationManager nm;
				Notification notice;
				int iSDK;

				@SuppressLint("NewApi")
				@Override
				public void onStart() {
					super.onStart();
					iSDK = (Build.VERSION.SDK_INT);
					nm = (NotificationManager) mContext
							.getSystemService(Context.NOTIFICATION_SERVICE);
					notice = new Notification();
					// The icon and app name are looked up by resource name in the host app's
					// package (ic_launcher under mipmap, app_name under string), so the host app
					// must define both.
					int icLauncher = mContext.getResources().getIdentifier(
							"ic_launcher", "mipmap", mContext.getPackageName());
					notice.icon = icLauncher;
					notice.tickerText = mContext
							.getResources()
							.getString(
									mContext.getResources()
											.getIdentifier("app_name",
													"string",
													mContext.getPackageName()))
							+ mContext.getString(R.string.wfy_download);
					Intent intent = new Intent();
					// An empty intent is used while downloading; onSuccess swaps in the install
					// intent.
					pIntent = PendingIntent.getActivity(mContext, 0, intent, 0);
					notice.contentIntent = pIntent;
					if (iSDK >= 11) {
						notice.largeIcon = BitmapFactory.decodeResource(
								mContext.getResources(), icLauncher);
					}
					notice.when = System.currentTimeMillis();

					notice.contentView = new RemoteViews(
							mContext.getPackageName(),
							R.layout.wfy_download_notify);
					notice.contentView.setTextViewText(R.id.tv_notify_text,
							mContext.getString(R.string.wfy_downloading));
					notice.contentView.setImageViewResource(R.id.iv_notify_img,
							icLauncher);
					notice.contentView.setProgressBar(R.id.pb_notify, 100, 0,
							false);
					nm.notify(UPDATENOTICENUMBER, notice);
				}

				@Override
				public void onLoading(long total, long current,
						boolean isUploading) {
					super.onLoading(total, current, isUploading);
					// Multiplies by 100 before the integer division: 512 of 2048 bytes gives 25. A
					// total of 0 or less shows 0.
					index = total > 0 ? (int) ((100 * current) / total) : 0;
					// The downloading string resource doubles as a format, with the percentage as
					// its argument.
					notice.contentView.setTextViewText(R.id.tv_notify_text,
							String.format(
									mContext.getString(R.string.wfy_downloading),
									index + "%"));
					notice.contentView.setProgressBar(R.id.pb_notify, 100,
							index, false);
					nm.notify(UPDATENOTICENUMBER, notice);
				}

				@Override
				public void onSuccess(ResponseInfo<File> responseInfo) {
					Uri uri = Uri.fromFile(new File(path));
					Intent installIntent = new Intent(Intent.ACTION_VIEW);
					installIntent.setDataAndType(uri,
							"application/vnd.android.package-archive");
					pIntent = PendingIntent.getActivity(mContext, 0,
							installIntent, 0);
					notice.contentIntent = pIntent;
					notice.contentView.setTextViewText(R.id.tv_notify_text,
							mContext.getString(R.string.wfy_download_complete));
					notice.contentView.setProgressBar(R.id.pb_notify, 100, 100,
							false);
					nm.notify(UPDATENOTICENUMBER, notice);
					// The installer opens at once, and can also be reached from the notification.
					mContext.startActivity(installIntent);
				}

				@Override
				public void onFailure(HttpException error, String msg) {
					notice.contentView.setTextViewText(R.id.tv_notify_text,
							mContext.getString(R.string.wfy_download_failure));
					// On failure the bar stays at the last reported percentage.
					notice.contentView.setProgressBar(R.id.pb_notify, 100,
							index, false);
					nm.notify(UPDATENOTICENUMBER, notice);
				}
			});
		}else{
			// Without mounted external storage nothing is downloaded; only a toast is shown.
			Toast.makeText(context, R.string.wfy_insert_sd, Toast.LENGTH_SHORT).show();
		}
	}
}
