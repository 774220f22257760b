/*
 * Computes a lowercase hex MD5 fingerprint of the app's first signing certificate. It also
 * declares a native checkSignature, implemented in the WFYJni library that the static block loads
 * when the class initializes. getSignature returns null when the package lookup or the hashing
 * fails.
 */
package com.telribex.libs.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class SignatureUtils {
    static {
        System.loadLibrary("WFYJni");
    }
    public static native void checkSignature(String signature);

    public static String getSignature(Context context) {
        PackageInfo packageInfo = null;
        String sign = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signer is hashed.
            Signature signature = packageInfo.signatures[0];
            sign = hexdigest(signature.toByteArray());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return sign;
    }

    private static String hexdigest(byte[] paramArrayOfBytes) {
        final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'a', 'b', 'c', 'd', 'e', 'f'};

        try {
            MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
            localMessageDigest.update(paramArrayOfBytes);

            byte[] arrayOfByte = localMessageDigest.digest();
            // MD5 yields 16 bytes at two hex chars each, so 32 chars fit exactly, and the loop
            // returns once i reaches 16.
            char[] arrayOfChar = new char[32];
            for (int i = 0, j = 0; ; i++, j++) {
                if (i >= 16) {
                    return new String(arrayOfChar);
                }
                int k = arrayOfByte[i];
                // Byte 0xAB is int -85, so (k >>> 4) & 0xF gives 10 ('a') and k & 0xF gives 11
                // ('b'); the mask drops the sign-extension bits.
                arrayOfChar[j] = hexDigits[(0xF & k >>> 4)];
                arrayOfChar[++j] = hexDigits[(k & 0xF)];
            }
        } catch (Exception e) {
            return null;
        }
    }
}
