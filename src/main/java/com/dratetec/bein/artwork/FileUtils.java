package com.dratetec.bein.artwork;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Files of the rich-text editor: the folder where camera shots are kept until the screen closes,
 * and the path behind a gallery Uri.
 */
public class FileUtils {

	private Context context;

	public FileUtils(Context context) {
		this.context = context;
	}

	/** The folder for the editor's camera shots, under the app's external files. */
	public String getStorageDirectory() {
		File base = context.getExternalFilesDir(null);
		if (base == null) {
			base = context.getFilesDir();
		}
		return new File(base, "richtext").getAbsolutePath();
	}

	/** The file path of a picked image: the Uri's path for file Uris, else the media store's DATA. */
	public String getFilePathFromUri(Uri uri) {
		if (uri == null) {
			return null;
		}
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
		if (cursor == null) {
			return uri.getPath();
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
		} finally {
			cursor.close();
		}
	}

	/** Deletes the camera shots kept for the editor. */
	public void deleteRichTextImage() {
		File[] files = new File(getStorageDirectory()).listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}
}
