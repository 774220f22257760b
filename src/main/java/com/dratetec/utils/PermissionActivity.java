/*
 * Activity with no layout. It finishes at once in onCreate when the camera and storage permissions
 * are already held; otherwise it requests both and finishes in the permission callback, with
 * answer() setting the result.
 */
package com.dratetec.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Asks for the camera (and storage for the photo) and answers at once: the result's extra
 * "permission" is "1" when the camera may be used, "0" when not.
 */
public class PermissionActivity extends Activity {
    private static final int REQUEST_CAMERA = 1;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (granted()) {
            answer(true);
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults and requestCode are not read; the permissions are checked again, so "1"
        // comes only when both were granted.
        answer(granted());
    }

    /**
     * True only when every entry of PERMISSIONS is granted; a single missing permission makes it
     * false.
     */
    private boolean granted() {
        for (String p : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void answer(boolean granted) {
        Intent data = new Intent();
        data.putExtra("permission", granted ? "1" : "0");
        // The result code is RESULT_OK either way, so callers must read the extra.
        setResult(RESULT_OK, data);
        finish();
    }
}
