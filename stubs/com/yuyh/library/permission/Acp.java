// Stand-in for yuyh's Acp (not served): asks the host activity for permissions and reports the outcome.
package com.yuyh.library.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Acp {
    private final Context context;

    private Acp(Context context) {
        this.context = context;
    }

    public static Acp getInstance(Context context) {
        return new Acp(context);
    }

    /** Reports at once when nothing is missing; otherwise asks through a headless fragment of the host. */
    public void request(AcpOptions options, AcpListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : options.permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        Context c = context;
        while (!(c instanceof FragmentActivity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        // yuyh's Acp asks through an activity of its own and so works from any context. Here, a
        // context with no FragmentActivity behind it gets every missing permission denied at once.
        if (!(c instanceof FragmentActivity)) {
            // No activity to ask through: the missing permissions stay denied.
            listener.onDenied(missing);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[missing.size()]);
        fragment.rationalMessage = options.rationalMessage;
        fragment.listener = listener;
        ((FragmentActivity) c).getSupportFragmentManager().beginTransaction()
                .add(fragment, "acp_request").commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        String rationalMessage;
        AcpListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                // Recreated by the system: the caller's listener is gone.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            boolean explain = false;
            for (String permission : permissions) {
                explain |= shouldShowRequestPermissionRationale(permission);
            }
            if (explain && rationalMessage != null) {
                new AlertDialog.Builder(getActivity()).setMessage(rationalMessage).setCancelable(false)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestPermissions(permissions, 1);
                            }
                        }).show();
            } else {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(names[i]);
                }
            }
            // An interrupted request returns no names: everything asked for counts as denied.
            if (names.length == 0) {
                for (String permission : permissions) {
                    denied.add(permission);
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                listener.onGranted();
            } else {
                // No follow-up dialog pointing to the app settings is shown on denial here, unlike
                // yuyh's Acp, which offers one.
                listener.onDenied(denied);
            }
        }
    }
}
