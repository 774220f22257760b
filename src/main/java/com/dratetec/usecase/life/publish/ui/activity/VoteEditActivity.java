/*
 * Edits one vote option, made of a text of at most 20 characters and one image, and returns both
 * to the caller only when both are present. It prefills from the "content" and "imageUrl" extras.
 * The camera path runs capture (request 2), then crop (request 3), then a background upload whose
 * result reaches mHandler on the main thread and sets imgUrl. The gallery path goes through
 * BaseCropActivity and sets imgUrl on REQUEST_UPLOADED. btn_ok reads imgUrl and the text box.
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
import com.dratetec.utils.UserUtils;

import java.io.File;

public class VoteEditActivity extends BaseCropActivity implements View.OnClickListener {

    private CropPopWindowBottomShow cropPopWindowBottomShow;
    private TextView tv_count1, tv_count2;
    private ImageView iv_add;
    private EditText et_vote;
    private Button btn_ok;
    private String content;
    /**
     * Latest full text seen by onTextChanged. afterTextChanged reads its length, so it depends on
     * onTextChanged having run first for the same edit.
     */
    private CharSequence wordNum;
    /**
     * Local file path of the camera capture and later of the cropped bitmap; any cancelled result
     * clears it.
     */
    private String imgPath;
    /**
     * Image address that btn_ok sends back; if it is empty or null, no result is returned.
     */
    private String imgUrl;
    /**
     * Cursor positions recorded after each edit, so an over-limit character can be removed.
     */
    private int selectionEnd;
    private int selectionStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_vote_edit);
        tv_count1 = (TextView) findViewById(R.id.tv_count);
        tv_count2 = (TextView) findViewById(R.id.tv_count2);
        iv_add = (ImageView) findViewById(R.id.iv_addImageUrl);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        et_vote = (EditText) findViewById(R.id.edt_detail);

        cropPopWindowBottomShow = new CropPopWindowBottomShow(this, new BottomPopWindow());

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            content = bundle.getString("content");
            imgUrl = bundle.getString("imageUrl");
            // The screen is filled only when both extras are non-empty. With only one of them
            // present the screen stays blank, but content and imgUrl still keep the values passed
            // in.
            if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(imgUrl)) {
                et_vote.setText(content);
                // Counter shows length over the limit, e.g. "5/20" for a five-character text.
                tv_count1.setText(String.format("%d/20", content.length()));
                Glide.with(this).load(imgUrl).into(iv_add);
                // "1/1" marks the single image slot as filled.
                tv_count2.setText("1/1");
            }
        }
        iv_add.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        et_vote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = et_vote.getSelectionStart();
                selectionEnd = et_vote.getSelectionEnd();
                tv_count1.setText(String.format("%d/20", wordNum.length()));
                // Past 20 characters, the character just before the cursor is removed. Typing a
                // 21st character at the end leaves the cursor at 21, so the range 20 to 21 is
                // deleted. The delete fires this watcher again, which then sees length 20 and
                // updates the counter.
                if (wordNum.length() > 20) {
                    ToastUtils.show(VoteEditActivity.this, "输入的字数超过20了");
                    s.delete(selectionStart - 1, selectionEnd);
                    et_vote.setSelection(selectionEnd);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                content = et_vote.getText().toString();
                // Text is checked before the image, so with both missing only the text prompt
                // shows.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(this, "请输入投票选项内容");
                } else if (TextUtils.isEmpty(imgUrl)) {
                    ToastUtils.show(this, "请添加图片");
                } else {
                    bundle.putString("content", content);
                    bundle.putString("imageUrl", imgUrl);
                    intent.putExtras(bundle);
                    // Uses the same keys that VoteActivity reads in onActivityResult.
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.iv_addImageUrl:
                // Hides the keyboard before toggling the picker; a second tap on the image while
                // the picker is open closes it.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(iv_add.getWindowToken(), 0);
                if (cropPopWindowBottomShow.isShowing()) {
                    cropPopWindowBottomShow.dismiss();
                } else {
                    cropPopWindowBottomShow.showAtLocation(findViewById(R.id.iv_addImageUrl),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Picker callbacks: the first item starts the camera path, the second the gallery path.
     */
    class BottomPopWindow implements PopWindowListener {

        @Override
        public void firstItem() {
            Toast.makeText(VoteEditActivity.this, "打开相机", Toast.LENGTH_SHORT).show();
            photo();
        }

        @Override
        public void secondItem() {
            album();
        }
    }

    private void photo() {
        // Capture needs mounted external storage, because the photo file is written there;
        // otherwise only a toast is shown.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            final Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/Bein/img/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // A timestamped name keeps captures apart. imgPath must still hold this path when
            // request 2 returns, because the crop intent reads the file from it.
            imgPath = Environment.getExternalStorageDirectory().getPath() + "/Bein/img/"
                    + System.currentTimeMillis() + ".jpg";
            Uri u = Uri.fromFile(new File(imgPath));
            intentCamera.putExtra("orientation", 0);
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, u);
            startActivityForResult(intentCamera, 2);
        } else {
            Toast.makeText(getContext(), "请插入sd卡", Toast.LENGTH_SHORT).show();
        }
    }

    private void album() {
        super.pickFromGallery();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CustomProcessDialog.dismiss();
            if (isFinishing()) return;
            String temp = msg.obj == null ? "" : msg.obj.toString();
            int start = temp.indexOf("http://"), end = temp.lastIndexOf("\"");
            if (start < 0 || end < start) return;
            imgUrl = temp.substring(start, end);
            Glide.with(VoteEditActivity.this).load(imgUrl).into(iv_add);
            tv_count2.setText("1/1");
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {
                    // After a successful capture, asks the system crop action for a 320x320 square
                    // of the saved file, returned as a bitmap in the result extras under request
                    // 3.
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
                    final Bundle extras = data.getExtras();
                    if (extras != null) {
                        // The cropped bitmap is read from the "data" extra, and a new timestamped
                        // path is chosen for saving it.
                        final Bitmap photo = (Bitmap) extras.getParcelable("data");
                        imgPath = Environment.getExternalStorageDirectory().getPath() + "/Bein/img/"
                                + System.currentTimeMillis() + ".jpg";
                        if (photo != null) {
                            UserUtils.saveBitmapToFile(photo, imgPath);
                            //此时执行上传图片的逻辑
                            CustomProcessDialog.show(this);
                            // The upload runs off the main thread, and its returned string is
                            // handed to mHandler as the message object.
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
            // Gallery path: REQUEST_UPLOADED and uploadImage are inherited from BaseCropActivity.
            // The counter changes only when that value is non-empty.
            case REQUEST_UPLOADED:
                Glide.with(this).load(uploadImage).into(iv_add);
                imgUrl = uploadImage;
                if (!TextUtils.isEmpty(imgUrl)) {
                    tv_count2.setText("1/1");
                }
                break;
            default:
                break;
        }
        // A cancelled result for any request forgets the pending local path; imgUrl is left as it
        // was.
        if (resultCode == RESULT_CANCELED) {
            imgPath = "";
        }
    }
}
