/*
 * Lets the user replace a badge image and returns its URL to the caller. The current URL arrives
 * in the "iconUrl" extra and is shown. A bottom popup offers a camera path (PermissionActivity,
 * then camera, crop, save and background upload whose reply reaches mHandler) and a gallery path
 * through pickFromGallery, which comes back as REQUEST_UPLOADED. Both paths replace imgUrl, and
 * btn_next sends imgUrl back with RESULT_OK. imgPath is shared state between the camera launch,
 * the crop step and the upload thread.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.ucrop.BaseCropActivity;
import com.dratetec.usecase.life.common.ucrop.CropPopWindowBottomShow;
import com.dratetec.usecase.life.common.ucrop.PopWindowListener;
import com.dratetec.utils.PermissionActivity;
import com.dratetec.utils.UserUtils;

import java.io.File;

public class BadgeEditActivity extends BaseCropActivity {
    private CropPopWindowBottomShow cropPopWindowBottomShow;
    private ImageView iv_add;

    /**
     * The badge URL: starts as the caller's value, is replaced after each upload, and is what
     * btn_next returns.
     */
    private String imgUrl;
    /**
     * File path of the current photo; set before the camera starts, reset to the cropped file's
     * path, and cleared to "" on any cancelled result.
     */
    private String imgPath;
    private ImageView iv_badge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_badge_edit);
        iv_add = (ImageView) findViewById(R.id.iv_add_in);
        iv_badge = (ImageView) findViewById(R.id.iv_badge);
        // getExtras() assumes the caller supplied extras; an empty or absent iconUrl only skips
        // the initial image load.
        imgUrl = getIntent().getExtras().getString("iconUrl");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(this).load(imgUrl).into(iv_badge);
        }
        // Returns imgUrl with RESULT_OK even when no new image was uploaded, so the caller always
        // gets a usable value.
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("iconUrl", imgUrl);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        cropPopWindowBottomShow = new CropPopWindowBottomShow(this, new BottomPopWindow());
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add icon toggles the popup: a second tap closes it instead of stacking
                // another one.
                if (cropPopWindowBottomShow.isShowing()) {
                    cropPopWindowBottomShow.dismiss();
                } else {
                    cropPopWindowBottomShow.showAtLocation(findViewById(R.id.iv_add_in),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });
    }

    /**
     * 相机
     */
    private void photo() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //吧图片存入
            File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/Bein/img/");
            if (!dir.exists()) {   //判断是否存在
                dir.mkdirs();//建立文件夹
            }
            // A millisecond timestamp makes each capture a new file; the path is kept so case 2 of
            // onActivityResult can hand the same file to the crop step.
            imgPath = Environment.getExternalStorageDirectory().getPath() + "/Bein/img/" + System.currentTimeMillis() + ".jpg";
            Uri uri = Uri.fromFile(new File(imgPath));
            intentCamera.putExtra("orientation", 0);
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intentCamera, 2);
        } else {
            Toast.makeText(getContext(), "请插入sd卡", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 展示框监听
     */
    class BottomPopWindow implements PopWindowListener {
        @Override
        public void firstItem() {
            Intent intent = new Intent(BadgeEditActivity.this, PermissionActivity.class);
            // The camera only starts after this activity returns RESULT_OK with permission "1"
            // under request code 2457.
            startActivityForResult(intent, 2457);
        }

        @Override
        public void secondItem() {
            album();
        }
    }

    /**
     * 相册
     */
    private void album() {
        super.pickFromGallery();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so BaseCropActivity can handle its own results; the REQUEST_UPLOADED
        // branch reads the inherited uploadImage.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:// 拍照
                if (resultCode == RESULT_OK) {
                    // Asks a crop activity for a 1:1, 320x320 image with return-data, so the
                    // result arrives as a Bitmap under "data" for request code 3.
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.setDataAndType(Uri.fromFile(new File(imgPath)), "image/*");
                    intent.putExtra("crop", "true");
                    intent.putExtra("outputX", 320);
                    intent.putExtra("outputY", 320);
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("scale", true);//黑边
                    intent.putExtra("noFaceDetection", true);//头像识别
                    intent.putExtra("return-data", true);
                    startActivityForResult(intent, 3);
                }
                break;
            case 3:// 裁剪
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        Bitmap photo = extras.getParcelable("data");
                        // A fresh timestamped path keeps the cropped bitmap separate from the
                        // camera original.
                        imgPath = Environment.getExternalStorageDirectory().getPath() + "/Bein/img/" + System.currentTimeMillis() + ".jpg";
                        if (photo != null) {
                            UserUtils.saveBitmapToFile(photo, imgPath);
                            CustomProcessDialog.show(BadgeEditActivity.this);
                            // The upload runs off the UI thread; its reply string is passed as
                            // msg.obj to mHandler, which updates the views.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    String result = UserUtils.uploadImage(2, imgPath);
                                    Message msg = new Message();
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            }).start();
                        }
                    }
                }
                break;
            case 2457:
                if (resultCode == RESULT_OK) {
                    // Either way the popup is closed; only "1" goes on to the camera.
                    if (data.getExtras().getString("permission").equals("1")) {
                        cropPopWindowBottomShow.dismiss();
                        photo();
                    } else {
                        cropPopWindowBottomShow.dismiss();
                    }
                }
                break;
            case REQUEST_UPLOADED:
                Glide.with(this).load(uploadImage).into(iv_badge);
                imgUrl = uploadImage;
                break;
            default:
                break;
        }
        // Runs after the switch for every request code, so a cancelled camera, crop or picker
        // leaves imgPath empty.
        if (resultCode == RESULT_CANCELED) {
            imgPath = "";
        }
    }

    /**
     * Built with the looper of the thread that constructs the activity, so handleMessage runs
     * there and may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CustomProcessDialog.dismiss();
            // The progress dialog is closed before this check so it never stays up after the
            // activity finishes.
            if (isFinishing()) return;
            String temp = msg.obj == null ? "" : msg.obj.toString();
            int start = temp.indexOf("http://"), end = temp.lastIndexOf("\"");
            if (start < 0 || end < start) return;
            imgUrl = temp.substring(start, end);
            Glide.with(BadgeEditActivity.this).load(imgUrl).into(iv_badge);
        }
    };
}
