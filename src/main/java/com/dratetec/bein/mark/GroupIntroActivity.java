/*
 * Edits a group's bio (at most 100 characters) and its image, then returns both to the caller. A
 * starting bio and image URL are taken from the intent only when both extras are present. For the
 * image, the camera path runs capture, then the system crop, then a save to file, then an upload
 * on a worker thread, and mHandler pulls the URL out of the server reply. The gallery path goes
 * through the inherited pickFromGallery and ends as REQUEST_UPLOADED in onActivityResult. imgUrl
 * is the shared state that the extras, the handler and the gallery result all write. The confirm
 * button returns it with the current text.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dratetec.bein.R;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.ucrop.BaseCropActivity;
import com.dratetec.bein.ucrop.CropPopWindowBottomShow;
import com.dratetec.bein.ucrop.PopWindowListener;
import com.dratetec.bein.utils.UserUtils;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.utils.ToastUtils;

import java.io.File;

/**
 * Description : 用于编辑群简介
 */
public class GroupIntroActivity extends BaseCropActivity {
    private EditText edt_result;
    private TextView tv_count;
    private ImageView iv_add;
    /**
     * The cursor range captured after each edit, used to remove the character that pushed the text
     * over the limit.
     */
    private int selectionStart, selectionEnd;
    /**
     * The latest text, stored by onTextChanged and read by afterTextChanged to update the counter.
     */
    private CharSequence wordNum;
    private String bio = null;
    /**
     * The image URL returned to the caller. It stays null until the extras, an upload or a gallery
     * pick sets it.
     */
    private String imgUrl = null;
    /**
     * The local file path of the camera capture, later replaced by the path of the cropped file. A
     * cancelled result clears it.
     */
    private String imgPath;
    private CropPopWindowBottomShow cropPopWindowBottomShow;
    private ImageLoaderUtils ilu;

    /**
     * The Handler is created in a field initializer, so it is bound to the thread that builds the
     * activity and runs its callbacks there. That lets the upload thread hand its reply back to
     * the UI.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is dismissed before the checks, so it closes even when the reply is null
            // or has no URL.
            CustomProcessDialog.dismiss();
            if (msg.obj == null) {
                return;
            }
            String temp = msg.obj.toString();
            int start = temp.indexOf("http://");
            int end = temp.lastIndexOf("\"");
            if (start < 0 || end <= start) {
                return;
            }
            imgUrl = temp.substring(start, end);
            ilu.displayImage(imgUrl, iv_add);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_intro);
        edt_result = (EditText) findViewById(R.id.edt_result);
        tv_count = (TextView) findViewById(R.id.tv_count);
        iv_add = (ImageView) findViewById(R.id.iv_add);
        cropPopWindowBottomShow = new CropPopWindowBottomShow(GroupIntroActivity.this, new BottomPopWindow());
        ilu = new ImageLoaderUtils(GroupIntroActivity.this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Both keys must be present. If either one is missing, neither the bio nor the image
            // is applied.
            if (bundle.containsKey("bio") && bundle.containsKey("imageUrl")) {
                bio = bundle.getString("bio");
                if (!TextUtils.isEmpty(bio)){
                    edt_result.setText(bio);
                }
                imgUrl = bundle.getString("imageUrl");
                if (!TextUtils.isEmpty(imgUrl)){
                    ilu.displayImage(imgUrl, iv_add);
                }
            }
        }

        //返回
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //监听输入框
        edt_result.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                //获取输入框当前光标位置
                selectionStart = edt_result.getSelectionStart();
                selectionEnd = edt_result.getSelectionEnd();
                // While over the limit, the counter briefly shows something like 101/100. The
                // deletion below triggers this watcher again, and that pass rewrites the counter.
                tv_count.setText(String.format("%d/100", wordNum.length()));
                if (wordNum.length() > 100) {
                    ToastUtils.show(GroupIntroActivity.this, "输入的字数超过100了");
                    //删除光标前超出的那个字
                    s.delete(selectionStart - 1, selectionEnd);
                    edt_result.setSelection(selectionStart - 1);
                }

            }
        });
        // Sets the counter once for any bio already filled in from the extras, since the watcher
        // only counts later edits.
        tv_count.setText(String.format("%d/100", edt_result.length()));

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //强制隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Hides the keyboard before the bottom popup is toggled open or closed.
                imm.hideSoftInputFromWindow(iv_add.getWindowToken(), 0);
                if (cropPopWindowBottomShow.isShowing()) {
                    cropPopWindowBottomShow.dismiss();
                } else {
                    cropPopWindowBottomShow.showAtLocation(iv_add,
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });
        //确认返回,回传简介和图片地址
        findViewById(R.id.btn_result).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Returns the current text and imgUrl. imgUrl can still be null if no image was
                // ever set.
                edt_result = (EditText) findViewById(R.id.edt_result);
                bundle.putString("bio", edt_result.getText().toString());
                bundle.putString("imageUrl", imgUrl);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    //拍照
    private void photo() {
        // The camera is only started when external storage is mounted. Otherwise a toast is shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/Bein/img/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // A timestamped file name under Bein/img. The path is kept in the field because
            // onActivityResult needs it after the camera returns.
            imgPath = Environment.getExternalStorageDirectory().getPath()
                    + "/Bein/img/" + System.currentTimeMillis() + ".jpg";
            Uri u = Uri.fromFile(new File(imgPath));
            intentCamera.putExtra("orientation", 0);
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                    u);
            startActivityForResult(intentCamera, 2);
        } else {
            Toast.makeText(getContext(), "请插入sd卡", Toast.LENGTH_SHORT).show();
        }
    }

    //相册
    private void album() {
        super.pickFromGallery();
    }

    //回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 拍照
            case 2:
                if (resultCode == RESULT_OK) {
                    // 调用系统裁剪,获取到压缩后的图片
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.setDataAndType(Uri.fromFile(new File(imgPath)),
                            "image/*");
                    intent.putExtra("crop", "true");
                    // aspectX aspectY 是宽高的比例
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
            // 调用系统截图的处理结果
            case 3:
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    Bitmap photo = null;
                    if (extras != null) {
                        photo = extras.getParcelable("data");
                        // The crop gets a new timestamped path, so its output is saved as a
                        // separate file from the original capture.
                        imgPath = Environment.getExternalStorageDirectory().getPath()
                                + "/Bein/img/" + System.currentTimeMillis() + ".jpg";
                        if (photo != null) {
                            UserUtils.saveBitmapToFile(photo, imgPath);
                            //开启线程 上传图片
                            CustomProcessDialog.show(GroupIntroActivity.this);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The upload runs off the main thread. Its reply string is
                                    // passed back through mHandler, which updates the views.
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
            // 相册选图后的结果
            case REQUEST_UPLOADED:
                // For a gallery pick, the URL is taken from the inherited uploadImage field; no
                // local path or handler is involved.
                ilu.displayImage(uploadImage, iv_add);
                imgUrl = uploadImage;
                break;

        }
        // A cancel clears imgPath, whatever the request code was.
        if (resultCode == RESULT_CANCELED) {
            imgPath = "";
        }
    }


    /**
     * 底部自定义弹窗
     */
    class BottomPopWindow implements PopWindowListener {
        /**
         * firstItem opens the camera path and secondItem opens the gallery path.
         */
        @Override
        public void firstItem() {
            Toast.makeText(GroupIntroActivity.this, "打开相机", Toast.LENGTH_SHORT).show();
            photo();
        }

        @Override
        public void secondItem() {
            album();
            Toast.makeText(GroupIntroActivity.this, "打开相册", Toast.LENGTH_SHORT).show();
        }
    }
}
