/*
 * Lets the user replace a badge image and hands the resulting URL back to the caller. The incoming
 * iconUrl is shown first. Tapping the add image toggles a bottom menu whose first item starts the
 * camera and whose second picks from the gallery through the base crop activity. A camera shot
 * (request 2) goes to the system crop action (request 3). The cropped bitmap is then saved to a
 * new file under /Bein/img on external storage and uploaded on a worker thread, and mHandler pulls
 * the image URL out of the upload reply. The gallery path returns as REQUEST_UPLOADED and reads
 * uploadImage from the base class.
 */
package com.dratetec.bein.mark;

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

import com.dratetec.bein.R;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.ucrop.BaseCropActivity;
import com.dratetec.bein.ucrop.CropPopWindowBottomShow;
import com.dratetec.bein.ucrop.PopWindowListener;
import com.dratetec.bein.utils.UserUtils;
import com.telribex.libs.utils.ImageLoaderUtils;

import java.io.File;

public class BadgeEditActivity extends BaseCropActivity {

    private ImageView iv_add;
    private ImageView iv_badge;

    /**
     * Local file path, first for the camera shot and then for the saved crop; any cancelled result
     * resets it to empty.
     */
    private String imgPath;
    /**
     * URL currently shown in the badge view, starting from the caller's iconUrl and replaced by
     * each upload result; this is what the next button returns.
     */
    private String imgUrl;

    private ImageLoaderUtils ilu;

    private CropPopWindowBottomShow cropPopWindowBottomShow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.badge_edit);

        iv_add= (ImageView) findViewById(R.id.iv_add_in);
        iv_badge= (ImageView) findViewById(R.id.iv_badge);
        ilu=new ImageLoaderUtils(this);
        // getExtras() is used directly, so this screen must be started with an extras bundle.
        imgUrl=getIntent().getExtras().getString("iconUrl");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // An empty or missing URL leaves the badge view with its layout image.
        if (!TextUtils.isEmpty(imgUrl)){
            ilu.displayImage(imgUrl,iv_badge);
        }

        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                bundle.putString("iconUrl",imgUrl);
                intent.putExtras(bundle);
                // The caller always gets a URL back, so leaving without a new image returns the
                // original iconUrl, or null if none was passed.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        cropPopWindowBottomShow = new CropPopWindowBottomShow(this, new BottomPopWindow());
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add image toggles the menu, so a second tap closes it instead of opening it
                // again.
                if (cropPopWindowBottomShow.isShowing())
                    cropPopWindowBottomShow.dismiss();
                else
                    cropPopWindowBottomShow.showAtLocation(findViewById(R.id.iv_add_in),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

    }


    private void photo() {
        // The camera path needs mounted external storage because the photo is written to a file
        // there; otherwise only a prompt is shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file1 = new File(Environment.getExternalStorageDirectory().getPath() + "/Bein/img/");
            if (!file1.exists()) {
                file1.mkdirs();
            }
            // The millisecond timestamp gives each shot its own file name, so earlier photos are
            // not overwritten.
            imgPath = Environment.getExternalStorageDirectory().getPath() + "/Bein/img/"
                    + System.currentTimeMillis() + ".jpg";
            Uri u = Uri.fromFile(new File(imgPath));
            intentCamera.putExtra(MediaStore.Images.Media.ORIENTATION, 0);
            // EXTRA_OUTPUT makes the camera write the full image to imgPath, which the crop step
            // below reads back.
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, u);
            startActivityForResult(intentCamera, 2);
        } else {
            Toast.makeText(getContext(), "请插入sd卡", Toast.LENGTH_SHORT).show();
        }
    }

    private void album() {
        super.pickFromGallery();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result before the cases handled here.
        super.onActivityResult(requestCode,resultCode,data);
        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {
                    // Requests a square crop (aspect 1:1) scaled to 320 by 320; return-data makes
                    // the cropped bitmap come back in the extras under "data".
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.setDataAndType(Uri.fromFile(new File(imgPath)), "image/*");
                    intent.putExtra("crop", "true");
                    intent.putExtra("outputX", 320);
                    intent.putExtra("outputY", 320);
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("scale", true);
                    intent.putExtra("noFaceDetection", true);
                    intent.putExtra("return-data", true);
                    startActivityForResult(intent, 3);
                }

                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    if (null != extras) {
                        Bitmap photo = extras.getParcelable("data");//获取裁剪后的图片
                        // A fresh timestamped path is used for the crop, so the camera original
                        // stays untouched.
                        imgPath = Environment.getExternalStorageDirectory().getPath() + "/Bein/img/"
                                + System.currentTimeMillis() + ".jpg";
                        if (photo != null) {
                            UserUtils.saveBitmapToFile(photo, imgPath);
                            CustomProcessDialog.show(this);
                            // The upload runs off the main thread, and its reply travels to
                            // mHandler as the message object, where the views are updated.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    String  result= UserUtils.uploadImage(2,imgPath);
                                    Message message=new Message();
                                    message.obj=result;
                                    mHandler.sendMessage(message);
                                }
                            }).start();
                        }
                    }
                }
                break;
            // This case does not check resultCode; it shows whatever uploadImage currently holds
            // and adopts it as imgUrl.
            case REQUEST_UPLOADED:
                ilu.displayImage(uploadImage,iv_badge);
                imgUrl=uploadImage;
                break;
        }
        // This runs after the switch, so a cancel from the camera, the crop or any other request
        // clears imgPath.
        if (resultCode == RESULT_CANCELED) {
            imgPath = "";
        }
    }

    /**
     * Created during field initialisation on the main thread, so handleMessage runs there and may
     * touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CustomProcessDialog.dismiss();
            String temp= msg.obj == null ? "" : msg.obj.toString();
            int start=temp.indexOf("http://"), end=temp.lastIndexOf("\"");
            if (start < 0 || end < start) return;
            imgUrl=temp.substring(start,end);
            ilu.displayImage(imgUrl, iv_badge);
        }
    };

    /**
     * Maps the two menu rows: the first opens the camera, the second the gallery.
     */
    class BottomPopWindow implements PopWindowListener {

        @Override
        public void firstItem() {
            Toast.makeText(BadgeEditActivity.this, "打开相机", Toast.LENGTH_SHORT)
                    .show();
            photo();
        }

        @Override
        public void secondItem() {
            album();
            Toast.makeText(BadgeEditActivity.this, "打开相册", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
