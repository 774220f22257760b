package com.dratetec.usecase.life.common.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/** Rich-text bodies come from the server zlib-compressed and Base64-encoded; this unpacks them. */
public class ZlibUtils {

    public static String decompress(String data) {
        if (data == null || data.length() == 0) {
            return "";
        }
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(Base64.decode(data, Base64.DEFAULT));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IllegalArgumentException | DataFormatException | UnsupportedEncodingException e) {
            return "";
        } finally {
            inflater.end();
        }
    }
}
