// Stand-in for yuyh's DeviceUtils (not served): reads the device id from the TelephonyManager.
package com.yuyh.library.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceUtils {

    /** The IMEI, or "" when the system refuses it (no READ_PHONE_STATE, or a newer Android). */
    public static String getIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }
}
