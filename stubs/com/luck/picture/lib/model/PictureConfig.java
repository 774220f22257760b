// Stand-in for PictureSelector 1.x's PictureConfig (not served): opens the system picker and hands back copies of the picked files.
package com.luck.picture.lib.model;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureConfig {
    private static PictureConfig pictureConfig = new PictureConfig(new FunctionConfig());
    private final FunctionConfig config;

    public interface OnSelectResultCallback {
        void onSelectSuccess(List<LocalMedia> resultList);
    }

    private PictureConfig(FunctionConfig config) {
        this.config = config;
    }

    public static void init(FunctionConfig config) {
        pictureConfig = new PictureConfig(config);
    }

    public static PictureConfig getPictureConfig() {
        return pictureConfig;
    }

    /** The context must be, or wrap, a FragmentActivity; picking nothing calls nothing back. */
    public void openPhoto(Context context, OnSelectResultCallback callback) {
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        PickFragment fragment = new PickFragment();
        fragment.config = config;
        fragment.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, "picture_pick").commitAllowingStateLoss();
    }

    public static class PickFragment extends Fragment {
        FunctionConfig config;
        OnSelectResultCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated by the system: the caller's callback is gone.
                finish();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(config.type == FunctionConfig.TYPE_VIDEO ? "video/*" : "image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.maxSelectNum > 1);
            // The system content picker opens here, not PictureSelector's own grid screen, which
            // is why most FunctionConfig settings have no effect.
            startActivityForResult(intent, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            final Context context = getActivity().getApplicationContext();
            finish();
            if (resultCode != Activity.RESULT_OK || data == null) {
                return;
            }
            final List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            final int max = config.maxSelectNum;
            final OnSelectResultCallback cb = callback;
            final String suffix = config.type == FunctionConfig.TYPE_VIDEO ? ".mp4" : ".jpg";
            new Thread(() -> {
                final List<LocalMedia> result = new ArrayList<>();
                File dir = new File(context.getCacheDir(), "picked");
                dir.mkdirs();
                // The system picker takes no limit, so picks beyond the maximum are dropped here.
                // Each kept pick is copied into the app cache under a name ending in .jpg or .mp4
                // by type, whatever its real format. So unlike PictureSelector, the returned paths
                // point at these copies, not at the original media.
                for (int i = 0; i < uris.size() && i < max; i++) {
                    File file = new File(dir, System.currentTimeMillis() + "_" + i + suffix);
                    try (InputStream in = context.getContentResolver().openInputStream(uris.get(i));
                         OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                        LocalMedia media = new LocalMedia();
                        media.setPath(file.getAbsolutePath());
                        result.add(media);
                    } catch (IOException e) {
                        file.delete();
                    }
                }
                if (!result.isEmpty()) {
                    new Handler(Looper.getMainLooper()).post(() -> cb.onSelectSuccess(result));
                }
            }).start();
        }

        private void finish() {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
