/*
 * Edits a title, a subtitle and a cover image and returns them to the caller. Incoming "title",
 * "subTitle" and "imageUrl" extras pre-fill the form, and text watchers cap the two fields at 20
 * and 60 characters while keeping counters current. Tapping the image opens a bottom popup. Its
 * first item passes through PermissionActivity to the camera; the photo is cropped to 320×320,
 * saved and uploaded on a worker thread, and mHandler takes the reply on the main thread and loads
 * the address into the image view. Its second item uses the inherited gallery flow, and OK returns
 * the trimmed texts with imgUrl.
 */
package com.dratetec.usecase.life.publish.ui.activity;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * 标题图片
 *
 */
public class TitlePicturesActivity extends BaseCropActivity implements View.OnClickListener {


    private Button btn_ok;
    private ImageView iv_add;

    private EditText et_title;
    private EditText et_subTitle;
    private TextView tv_subTitleCount;
    private TextView tv_titleCount;
    /**
     * Holds the text reported by the last onTextChanged. afterTextChanged reads it to get the
     * current length.
     */
    private CharSequence wordNum;
    private CharSequence subWordNum;
    /**
     * Cursor bounds are captured before trimming, so the character just before the cursor can be
     * removed.
     */
    private int selectionStart;
    private int selectionEnd;
    private int subSelectionStart;
    private int subSelectionEnd;

    private String title;
    private String subTitle;
    /**
     * Address of the cover image. It is set from the extras, an upload reply or a gallery result,
     * and returned as "imageUrl".
     */
    private String imgUrl;
    private CropPopWindowBottomShow cropPopWindowBottomShow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_title_pictures);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        et_title = (EditText) findViewById(R.id.et_title);
        et_subTitle = (EditText) findViewById(R.id.et_subTitle);
        iv_add = (ImageView) findViewById(R.id.iv_add);
        tv_titleCount = (TextView) findViewById(R.id.tv_titleCount);
        tv_subTitleCount = (TextView) findViewById(R.id.tv_subTitleCount);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
             title = bundle.getString("title");
             subTitle = bundle.getString("subTitle");
             imgUrl = bundle.getString("imageUrl");
        }
        // Counters are written only when at least one value came in. Otherwise they keep the
        // layout's text until the first edit.
        if (!TextUtils.isEmpty(title)||!TextUtils.isEmpty(subTitle)||!TextUtils.isEmpty(imgUrl)) {
            et_title.setText(title);
            et_subTitle.setText(subTitle);
            // Each counter shows the current length against the limit, for example "5/20" for a
            // five-character title.
            tv_titleCount.setText(String.format("%d/20", et_title.length()));
            tv_subTitleCount.setText(String.format("%d/60", et_subTitle.length()));

            Glide.with(this)
                    .load(imgUrl)
                    .into(iv_add);

        }

        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {

                selectionStart = et_title.getSelectionStart();
                selectionEnd = et_title.getSelectionEnd();
                tv_titleCount.setText(String.format("%d/20", wordNum.length()));
                // Worked case: typing a 21st character at the end leaves the cursor at 21, so
                // delete(20, 21) removes that character. The deletion fires this watcher again
                // with a length of 20, which rewrites the counter to 20/20 and deletes nothing
                // more.
                if (wordNum.length() > 20) {
                    ToastUtils.show(TitlePicturesActivity.this, "输入的字数超过20了");
                    s.delete(selectionStart - 1, selectionEnd);
                    et_title.setSelection(selectionEnd);
                }
            }
        });
        et_subTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                subWordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {

                subSelectionStart = et_subTitle.getSelectionStart();
                subSelectionEnd = et_subTitle.getSelectionEnd();
                tv_subTitleCount.setText(String.format("%d/60", subWordNum.length()));
                // Same rule as the title, with a limit of 60 and its own selection fields.
                if (subWordNum.length() > 60) {
                    ToastUtils.show(TitlePicturesActivity.this, "输入的字数超过60了");
                    s.delete(subSelectionStart - 1, subSelectionEnd);
                    et_subTitle.setSelection(subSelectionEnd);
                }
            }
        });


        // The activity's own onClick is registered only here, so it handles just the OK button.
        btn_ok.setOnClickListener(this);

        cropPopWindowBottomShow = new CropPopWindowBottomShow(TitlePicturesActivity.this,new BottomPopWindow());


        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(iv_add.getWindowToken(), 0);
                // Tapping the image toggles the popup.
                if (cropPopWindowBottomShow.isShowing()) {
                    cropPopWindowBottomShow.dismiss();
                } else {
                    cropPopWindowBottomShow.showAtLocation(findViewById(R.id.iv_add), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {

        // Returns the trimmed texts. imgUrl goes back as it stands, which is null if no address
        // came in and none was chosen.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        title = et_title.getText().toString().trim();
        subTitle = et_subTitle.getText().toString().trim();
        bundle.putString("title", title);
        bundle.putString("subTitle", subTitle);
        bundle.putString("imageUrl", imgUrl);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);

        finish();
    }




    /**
     * Path of the file the camera writes to, then of the cropped copy. It is cleared to "" on any
     * cancelled result.
     */
    private String imgPath;

    private void photo() {
        // Without mounted external storage there is nowhere to write the photo, so the user is
        // asked to insert a card instead.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 指定调用相机拍照后照片的储存路径
            Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/Bein/img/");
            if (!dir.exists())
                dir.mkdirs();

            // A timestamped name keeps each capture in its own file under the same folder.
            imgPath = Environment.getExternalStorageDirectory().getPath() + "/Bein/img/" + System.currentTimeMillis() + ".jpg";
            Uri u = Uri.fromFile(new File(imgPath));
            intentCamera.putExtra("orientation", 0);
            // EXTRA_OUTPUT makes the camera write the full image to imgPath. Request 2 then crops
            // from that file.
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, u);

            // Request code 2 is handled in onActivityResult, which starts the crop step.
            startActivityForResult(intentCamera, 2);
        } else {
            Toast.makeText(getContext(), "请插入sd卡", Toast.LENGTH_SHORT).show();
        }
    }

    private void album() {
        // 从相册取照片
        super.pickFromGallery();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Called first so that BaseCropActivity also sees every result.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {
                    // Asks the system crop activity for a square 1:1 crop scaled to 320×320.
                    // Because of return-data, the crop comes back as a bitmap in the "data" extra
                    // under request 3.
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
                    if (extras != null) {
                        Bitmap photo = extras.getParcelable("data");
                        // The cropped bitmap is written to a fresh timestamped file, so the camera
                        // original stays in place.
                        imgPath = Environment.getExternalStorageDirectory().getPath() + "/Bein/img/" + System.currentTimeMillis() + ".jpg";
                        if (photo != null) {
                            UserUtils.saveBitmapToFile(photo, imgPath);
                            CustomProcessDialog.show(this);
                            // The upload runs off the main thread because it is network work. The
                            // reply goes back through mHandler, which also closes the progress
                            // dialog.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    String result = UserUtils.uploadImage(2,imgPath);
                                    Message msg = new Message();
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            }).start();
                        }
                    }
                }
                break;
            // Gallery result: the inherited uploadImage value is shown in the image view and kept
            // as imgUrl.
            case REQUEST_UPLOADED:
                Glide.with(this)
                        .load(uploadImage)
                        .into(iv_add);
                imgUrl = uploadImage;
                break;
            case 2457:
                if (resultCode == RESULT_OK) {
                    // PermissionActivity reports "1" when the camera may be used. Any other value
                    // just closes the popup.
                    if (data.getExtras().getString("permission").equals("1")) {
                        cropPopWindowBottomShow.dismiss();
                        photo();
                    }else{
                        cropPopWindowBottomShow.dismiss();
                    }
                }
                break;
        }

        // Runs after the switch for any request code, so a cancelled camera, crop or permission
        // step drops the pending path.
        if (resultCode == RESULT_CANCELED)
            imgPath = "";

    }

    /**
     * Created on the main thread, so handleMessage runs there and may touch views.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CustomProcessDialog.dismiss();
            // The dialog is dismissed before this check so it never stays open. If the activity is
            // finishing, the image is not loaded.
            if (isFinishing()) return;
            String temp = msg.obj == null ? "" : msg.obj.toString();
            int start = temp.indexOf("http://"), end = temp.lastIndexOf("\"");
            if (start < 0 || end < start) return;
            imgUrl = temp.substring(start, end);
            Glide.with(TitlePicturesActivity.this)
                    .load(imgUrl)
                    .into(iv_add);
        }
    };


    /**
     * Routes the popup's two items: the first to the permission check and then the camera, the
     * second to the gallery.
     */
    class BottomPopWindow implements PopWindowListener {

        @Override
        public void firstItem() {
            Intent intent = new Intent(TitlePicturesActivity.this,
                    PermissionActivity.class);
            startActivityForResult(intent, 2457);
        }

        @Override
        public void secondItem() {
            album();
        }
    }


}
