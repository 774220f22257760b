/*
 * Static helpers that convert between text and Base64 through the bundled Base64 class, with flag
 * 0 and UTF-8 text.
 */
package com.dratetec.usecase.life.common.shopcart;

import android.text.TextUtils;

import com.yuyh.library.utils.data.safe.Base64;

import java.io.UnsupportedEncodingException;

public class UserUtils {

	public static String base64Decode(String content) {
		// Null or empty input returns "" without calling the decoder.
		if (TextUtils.isEmpty(content)) {
			return "";
		} else {
			byte[] decode = Base64.decode(content, 0);
			String text = null;
			try {
				// Java always supports UTF-8, so in practice the catch is not reached and the
				// decoded text is returned.
				text = new String(decode, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			return text;
		}

	}

	public static String base64encode(String content) {

		// Encodes the bytes of content in the platform default charset; null content throws
		// NullPointerException.
		byte[] data = Base64.encode(content.getBytes(), 0);
		String result = "";
		try {
			result = new String(data, "utf-8");

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;

	}

}
