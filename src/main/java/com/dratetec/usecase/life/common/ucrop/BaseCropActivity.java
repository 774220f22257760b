package com.dratetec.usecase.life.common.ucrop;

import android.content.Intent;
import android.net.Uri;

import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.UserUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Base of the screens that take one image from the album: pickFromGallery() lets the user choose
 * it, the image is uploaded, and the screen hears REQUEST_UPLOADED with the address in uploadImage.
 */
public class BaseCropActivity extends BaseActivity {
    private static final int REQUEST_SELECT_PICTURE = 0x1001;
    /** Request code a subclass hears when uploadImage holds the new image's address. */
    protected static final int REQUEST_UPLOADED = 9;

    protected String uploadImage;

    protected void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_SELECT_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_PICTURE && resultCode == RESULT_OK && data != null
                && data.getData() != null) {
            File file = copyToCache(data.getData());
            if (file != null) {
                UserUtils.getAliYunPath(this, file.getPath(), new BeinCallBackListener() {
                    @Override
                    public void onSuccess(final String result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                uploadImage = result;
                                onActivityResult(REQUEST_UPLOADED, RESULT_OK, null);
                            }
                        });
                    }
                });
            }
        }
    }

    /** The picked image as a file of this app, so that it can be uploaded. */
    private File copyToCache(Uri uri) {
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }
}
