package com.dratetec.bein.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/** Bodies that the server sends zlib-compressed and Base64-encoded. */
public class ZlibUtils {

    /** The UTF-8 text of a Base64 zlib body; a body that isn't one is returned as it came. */
    public static String decompress(String data) {
        if (data == null || data.length() == 0) {
            return data;
        }
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(Base64.decode(data, Base64.DEFAULT));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IllegalArgumentException e) {
            return data;
        } catch (DataFormatException e) {
            return data;
        } catch (UnsupportedEncodingException e) {
            return data;
        } finally {
            inflater.end();
        }
    }
}
