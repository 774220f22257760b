/*
 * Gathers helpers used by several screens plus one piece of shared state: lastClickTime, which
 * isFastClick reads and writes for every caller in the process. The keyboard helpers look up
 * InputMethodManager each time and do nothing when it is missing. createLoadingDialog and
 * closeDialog work as a pair, and the second accepts null or an already closed dialog. CopyAssets
 * writes a file at most once and removes a half-written one after an error.
 */
package com.dratetec.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Small helpers of the newer screens: keyboard, loading dialog, clipboard, sizes, picture picking. */
public class BeinUtils {
    private static final int MIN_CLICK_DELAY = 1000;
    /**
     * Static, so one tap anywhere debounces taps on every screen.
     */
    private static long lastClickTime;

    /** True when a second or more has passed since the last call: the tap goes ahead; false for a double tap. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // The time is stored even when a tap is refused, so steady tapping stays blocked: calls at
        // t, t+500 and t+1200 give true, false and false, because the third comes only 700 ms
        // after the second.
        boolean goAhead = now - lastClickTime >= MIN_CLICK_DELAY;
        lastClickTime = now;
        return goAhead;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 20 dp at
        // density 2.625 is 52.5, plus 0.5 gives 53.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The whole screen's size in pixels, system bars included. */
    public static Point getRealScreenSize(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(point);
        return point;
    }

    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Without a focused view, the decor view's token is used, which belongs to the same
            // window.
            imm.hideSoftInputFromWindow(focus != null ? focus.getWindowToken()
                    : activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Focuses the view and opens the keyboard on it. */
    public static void showSoftKeyboard(Activity activity, View view) {
        // Making the view focusable in touch mode first lets requestFocus succeed on views that
        // are not focusable by default, and showSoftInput then targets the focused view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** As showSoftKeyboard, forcing the keyboard open (for views in lists and popups). */
    public static void showSoftKeyboardQ(Activity activity, View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput flips the keyboard's state rather than only opening it, so a call
            // while the keyboard is already up can close it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // The label "text" only describes the clip; the toast appears only when the clipboard
            // service exists.
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
            Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
        }
    }

    /** A modal loading dialog with the message, already shown; the back key closes it. */
    public static Dialog createLoadingDialog(Context context, String msg) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int pad = dp2px(context, 20);
        content.setPadding(pad, pad, pad, pad);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        content.addView(text);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        // Only outside taps are blocked, and setCancelable is left at its default.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public static void closeDialog(Dialog dialog) {
        // Accepts null and already dismissed dialogs, so it can run in every finish or error path.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Splits a comma-separated list ("wifi,停车,包间") into its items. */
    public static String[] convertStrToArray(String str) {
        // Checked first because "".split would return one empty item instead of none.
        if (str == null || str.length() == 0) {
            return new String[0];
        }
        // Splits on both the ASCII comma and the full-width comma. Empty items between commas
        // stay, but trailing ones are dropped, so "a,,b," gives a, an empty string and b.
        return str.split("[,，]");
    }

    /** Copies an asset file to the destination path, once. */
    public static void CopyAssets(Context context, String assetName, String destPath) {
        File dest = new File(destPath);
        // An existing file is never overwritten, even one left over from an older asset.
        if (dest.exists()) {
            return;
        }
        // mkdirs' result is not checked, so a failure to create folders shows up as an IOException
        // when the output stream opens.
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open(assetName);
            out = new FileOutputStream(dest);
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at the end of the asset, which ends the loop.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A partly written file is removed so that the exists() check above does not skip the
            // next attempt.
            dest.delete();
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Opens the picture picker for one cropped picture; the callback gets the choice. */
    public static void beinPictureSelection(Activity activity, PictureConfig.OnSelectResultCallback callback) {
        FunctionConfig config = new FunctionConfig();
        config.setType(FunctionConfig.TYPE_IMAGE);
        config.setMaxSelectNum(1);
        config.setSelectMode(2);
        // Besides cropping, the camera entry, preview and compression are turned on.
        config.setShowCamera(true);
        config.setEnablePreview(true);
        config.setEnableCrop(true);
        config.setCompress(true);
        PictureConfig.init(config);
        PictureConfig.getPictureConfig().openPhoto(activity, callback);
    }
}
