package com.dratetec.utils;

/** The newer screens' name for com.telribex.libs.utils.MD5Encode (encode). */
public class MD5Encode extends com.telribex.libs.utils.MD5Encode {
}
