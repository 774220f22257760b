package com.dratetec.usecase.life.common.photo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.UploadPortrainImage;
import com.dratetec.utils.UserUtils;

import java.util.List;

/**
 * Uploads the pictures a screen picked (group icon, cover, badge) and hands each one's address,
 * on the main thread, to the screen through its UploadPortrainImage.
 */
public class FileUploadManager {

    public static void portraitImage(Context context, final UploadPortrainImage uploadImgs, List<String> paths) {
        final Handler main = new Handler(Looper.getMainLooper());
        for (String path : paths) {
            UserUtils.getAliYunPath(context, path, new BeinCallBackListener() {
                @Override
                public void onSuccess(final String url) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            uploadImgs.uploaded(url);
                        }
                    });
                }
            });
        }
    }
}
