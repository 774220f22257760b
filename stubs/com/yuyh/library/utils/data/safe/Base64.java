// Stand-in for yuyh's Base64 (not served): the same codec and flags as android.util.Base64.
package com.yuyh.library.utils.data.safe;

public class Base64 {

    public static byte[] decode(String str, int flags) {
        return android.util.Base64.decode(str, flags);
    }

    public static byte[] encode(byte[] input, int flags) {
        return android.util.Base64.encode(input, flags);
    }
}
