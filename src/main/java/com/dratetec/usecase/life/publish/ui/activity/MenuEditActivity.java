/*
 * Edits one dish entry (name, main-ingredient text, feeling text and image) received in the launch
 * extras, and returns all of them with RESULT_OK once every one is filled. The two texts are
 * edited in TopicDiscussActivity under request codes 273 and 546. The image comes from one of two
 * paths. The camera path runs permission screen 2457, then capture 2, then system crop 3, then a
 * background upload whose reply reaches mHandler. The gallery path is handled by BaseCropActivity
 * and ends in the REQUEST_UPLOADED case. Both image paths write imgUrl, which the OK button
 * requires, and position is handed back unchanged so the caller can find the edited entry.
 */
package com.dratetec.usecase.life.publish.ui.activity;

import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.trinea.android.common.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.ucrop.BaseCropActivity;
import com.dratetec.usecase.life.common.ucrop.CropPopWindowBottomShow;
import com.dratetec.usecase.life.common.ucrop.PopWindowListener;
import com.dratetec.utils.PermissionActivity;
import com.dratetec.utils.UserUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 菜品编辑页
 *
 */
public class MenuEditActivity extends BaseCropActivity {
    private RelativeLayout rela_feeling;
    private EditText et_name;
    private TextView tv_content;
    private TextView tv_feeling;
    private ImageView iv_add, iv_content, iv_description;
    /**
     * Index of the entry in the caller's list, kept as the string it arrived as and returned
     * untouched.
     */
    private String position;
    private String name = "", content = "", description = "";

    /**
     * First the file the camera writes to, then the file the cropped bitmap is saved to before
     * upload; a cancelled result resets it to "".
     */
    private String imgPath;
    private List<String> datas1 = new ArrayList<>();

    /**
     * Set from the launch extras, from the upload reply in mHandler, or from the base class's
     * uploadImage after a gallery pick.
     */
    private String imgUrl;  // 菜品图片地址

    /**
     * Bottom popup offering camera or album; its two choices call back into BottomPopWindow.
     */
    public CropPopWindowBottomShow cropPopWindowBottomShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_menu_edit);
        rela_feeling = (RelativeLayout) findViewById(R.id.rela_feeling);
        et_name = (EditText) findViewById(R.id.et_name);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_feeling = (TextView) findViewById(R.id.tv_feeling);
        iv_add = (ImageView) findViewById(R.id.iv_add);
        iv_content = (ImageView) findViewById(R.id.iv_content);
        iv_description = (ImageView) findViewById(R.id.iv_feeling);
        // When keys are missing, getString gives null, and TextUtils.isEmpty below treats null
        // like "".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            position = bundle.getString("position");
            name = bundle.getString("name");
            content = bundle.getString("content");
            description = bundle.getString("description");
            imgUrl = bundle.getString("imageUrl");
            et_name.setText(name);
            if (!TextUtils.isEmpty(imgUrl)) {
                Glide.with(this).load(imgUrl).into(iv_add);
            }
            if (!TextUtils.isEmpty(content)) {
                // A filled text is not displayed here; the placeholder label is blanked and an
                // indicator icon is shown instead.
                tv_content.setText("");
                iv_content.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(description)) {
                tv_feeling.setText("");
                iv_description.setVisibility(View.VISIBLE);
            }
        }

        cropPopWindowBottomShow = new CropPopWindowBottomShow(MenuEditActivity.this,new BottomPopWindow());

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard et_name may have opened before the popup is toggled.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(iv_add.getWindowToken(), 0);
                // A second tap on the image closes the popup instead of reopening it.
                if (cropPopWindowBottomShow.isShowing()) {
                    cropPopWindowBottomShow.dismiss();
                } else {
                    cropPopWindowBottomShow.showAtLocation(findViewById(R.id.iv_add),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });

        findViewById(R.id.rela_contain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current text as "detail"; the edited text comes back under request
                // 273 and is stored in onActivityResult.
                Intent intent = new Intent(MenuEditActivity.this, TopicDiscussActivity.class);
                intent.putExtra("detail", content);
                startActivityForResult(intent, 273);
            }
        });
        rela_feeling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuEditActivity.this, TopicDiscussActivity.class);
                intent.putExtra("detail", description);
                // Same editor for the feeling text, told apart by request code 546.
                startActivityForResult(intent, 546);
            }
        });

        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the name is read from a view at submit time; content, description and
                // imgUrl hold the last values stored from results.
                name = et_name.getText().toString().trim();
                // Checks run in order and stop at the first gap, e.g. with name, ingredients and
                // feeling filled but no image, only the image prompt appears.
                if (TextUtils.isEmpty(name))
                    ToastUtils.show(MenuEditActivity.this, "请输入菜名");
                else if (TextUtils.isEmpty(content))
                    ToastUtils.show(MenuEditActivity.this, "请描述主要食材");
                else if (TextUtils.isEmpty(description))
                    ToastUtils.show(MenuEditActivity.this, "请描述此菜品的感受");
                else if (TextUtils.isEmpty(imgUrl))
                    ToastUtils.show(MenuEditActivity.this, "请添加菜品的图片");
                else {
                    // Uses the same keys onCreate reads, so the caller can feed the result
                    // straight back into a later edit.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("position", position);
                    bundle.putString("name", name);
                    bundle.putString("content", content);
                    bundle.putString("description", description);
                    bundle.putString("imageUrl", imgUrl);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    // 上传完成后从返回内容中截取图片地址并显示
    private Handler mHandler = new Handler() {
        // The handler is built with the activity on the main thread, so the upload thread's
        // message is handled where views may be touched.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The progress dialog is closed before the finishing check, so it never stays open
            // after the page is closing.
            CustomProcessDialog.dismiss();
            if (isFinishing()) return;
            String temp = msg.obj == null ? "" : msg.obj.toString();
            int start = temp.indexOf("http://"), end = temp.lastIndexOf("\"");
            if (start < 0 || end < start) return;
            imgUrl = temp.substring(start, end);
            Glide.with(MenuEditActivity.this).load(imgUrl).into(iv_add);
        }
    };


    // 拍照
    private void photo() {
        // The capture target lives on external storage, so without it mounted only a toast is
        // shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intentCamera = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/Bein/img/");
            if (!dir.exists()) dir.mkdirs();
            // The timestamped name gives each capture its own file; the path is reused when the
            // crop intent is built.
            imgPath = Environment.getExternalStorageDirectory().getPath() + "/Bein/img/"
                    + System.currentTimeMillis() + ".jpg";
            Uri uri = Uri.fromFile(new File(imgPath));
            intentCamera.putExtra("orientation", 0);
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Request 2 is answered in onActivityResult, which starts the crop.
            startActivityForResult(intentCamera, 2);
        } else {
            Toast.makeText(getContext(), "请插入sd卡", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    // 相册
    private void album() {
        // The gallery result is handled by the base class, and this page sees it only as
        // REQUEST_UPLOADED.
        super.pickFromGallery();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base class can handle its own gallery and crop request codes.
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bundle;
        switch (requestCode) {
            case 2: // 拍照
                if (resultCode == RESULT_OK) {
                    // Crops the captured file to a 1:1, 320×320 image; with return-data set, the
                    // bitmap comes back in the extras under "data".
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
            case 3: // 剪切图片完毕
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        Bitmap photo = extras.getParcelable("data");// 这里需要设置intent.putExtra("return-data",true)才会有Extras
                        // 保存到本地
                        imgPath = Environment.getExternalStorageDirectory().getPath()
                                + "/Bein/img/" + System.currentTimeMillis() + ".jpg";
                        if (photo != null) {
                            UserUtils.saveBitmapToFile(photo, imgPath);
                            // The dialog shown here is closed by mHandler when the upload reply
                            // arrives.
                            CustomProcessDialog.show(this);
                            // The upload runs off the main thread, and its reply string, which may
                            // be null, is passed to mHandler as msg.obj.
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
            case 2457: //授权相机拍照
                if (resultCode == RESULT_OK) {
                    Bundle bundle_b = data.getExtras();
                    // Only "1" goes on to the camera; any other value just closes the popup.
                    String permission = bundle_b.getString("permission");
                    if (permission.equals("1")){
                        cropPopWindowBottomShow.dismiss();
                        photo(); // 相机拍照
                    }else {
                        cropPopWindowBottomShow.dismiss();
                    }
                }
                break;
            case REQUEST_UPLOADED:
                // Shows and keeps the URL the base class stored in uploadImage after a gallery
                // upload.
                Glide.with(this).load(uploadImage).into(iv_add);
                imgUrl = uploadImage;
                break;
        }
        // A cancel from any request clears imgPath.
        if (resultCode == RESULT_CANCELED) imgPath = "";
        //有返回值时处理主要食材和感受的编辑结果
        if (resultCode == RESULT_OK && data != null) {
            bundle = data.getExtras();
            if (requestCode == 273) {
                // An empty result clears content but leaves the indicator icon as it was.
                content = bundle.getString("detail");
                if (!TextUtils.isEmpty(content)) {
                    iv_content.setVisibility(View.VISIBLE);
                    tv_content.setText("");
                }
            } else if (requestCode == 546) {
                description = bundle.getString("detail");
                if (!TextUtils.isEmpty(description)) {
                    tv_feeling.setText("");
                    iv_description.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Maps the popup's first item to the camera path and its second to the gallery path.
     */
    class BottomPopWindow implements PopWindowListener{

        @Override
        public void firstItem() { // 拍照
            // The camera is not opened directly; PermissionActivity answers under 2457 and the
            // camera starts only after it reports "1".
            Intent intent = new Intent(MenuEditActivity.this, PermissionActivity.class); //带返回值的
            startActivityForResult(intent,2457);

        }

        @Override
        public void secondItem() { // 相册 让用户返回进行裁剪
            album();
        }
    }
}
