/*
 * Collects an 18-character ID number, a contact address and an uploaded image, then submits them
 * for "isd" certification. The image comes from a bottom popup. Choosing the camera writes a photo
 * to external storage, crops it to 320×320, saves the bitmap, and uploads it on a worker thread.
 * mHandler then extracts the returned URL into imgUrl and shows the image. Choosing the gallery
 * goes through BaseCropActivity, whose REQUEST_UPLOADED result supplies uploadImage directly. The
 * save button checks each field in a fixed order and calls isdCreate only when all of them pass.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.IsdResponse;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.ucrop.BaseCropActivity;
import com.dratetec.bein.ucrop.CropPopWindowBottomShow;
import com.dratetec.bein.ucrop.PopWindowListener;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.UserUtils;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Extends BaseCropActivity to reuse its gallery picking and its uploadImage field.
 */
public class IsdAuthenticateActivity extends BaseCropActivity {

    private EditText et_number;
    private EditText et_adress;
    private String number;
    private String address;
    private ImageView iv_display, iv_add;
    private ImageLoaderUtils ilu;
    /**
     * Holds first the camera's output file, then the saved cropped file that gets uploaded. It is
     * set to "" whenever any result is cancelled.
     */
    private String imgPath;
    private CropPopWindowBottomShow cropPopWindowBottomShow;
    /**
     * Remote address of the uploaded image. Save is refused while this is empty, so a successful
     * upload through either path is required.
     */
    private String imgUrl;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isd_authenticate);
        et_number = (EditText) findViewById(R.id.textView1);
        et_adress = (EditText) findViewById(R.id.et_address);
        number = et_number.getText().toString();
        address = et_adress.getText().toString();
        iv_display = (ImageView) findViewById(R.id.iv_diaplay);
        iv_add = (ImageView) findViewById(R.id.iv_add);
        ilu = new ImageLoaderUtils(this);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The popup routes its two entries to BottomPopWindow, which starts the camera or the
        // gallery.
        cropPopWindowBottomShow = new CropPopWindowBottomShow(this,new BottomPopWindow());

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before the popup is toggled.
                InputMethodManager imm= (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(iv_add.getWindowToken(),0);
                // The same button both opens and closes the popup.
                if (cropPopWindowBottomShow.isShowing()) {
                    cropPopWindowBottomShow.dismiss();
                } else {
                    cropPopWindowBottomShow.showAtLocation(findViewById(R.id.iv_add),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-read on each click so the values reflect what is currently typed.
                number = et_number.getText().toString();
                address = et_adress.getText().toString();
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.show(IsdAuthenticateActivity.this, "请输入证件号码");
                } else if (number.length() != 18) {
                    ToastUtils.show(IsdAuthenticateActivity.this, "请输入正确的证件号码");
                } else if (TextUtils.isEmpty(address)) {
                    ToastUtils.show(IsdAuthenticateActivity.this, "请输入通讯地址");
                } else if (TextUtils.isEmpty(imgUrl)) {
                    ToastUtils.show(IsdAuthenticateActivity.this, "请添加图片");
                } else {
                    isdCreate(number, imgUrl, address);
                }
            }
        });
    }

    /**
     * Sends the ID number, image URL and address together with the stored credentials. A result of
     * "1" means the submission was accepted, so the screen shows a toast and closes. Any other
     * result shows the failure toast and keeps the form open.
     */
    public void isdCreate(String idCard, String imageUrl, String contactAddress) {
        JsonRequest request = new JsonRequest("http://api.example:8080/Insider", IsdResponse.class
                , new Response.Listener<IsdResponse>() {
            @Override
            public void onResponse(IsdResponse response) {
                // Both the response and the error path dismiss the shared progress dialog before
                // showing any toast.
                CustomProcessDialog.dismiss();
                if (response.getResult().equals("1")) {
                    ToastUtils.show(IsdAuthenticateActivity.this, "isd认证已提交,等待审核");
                    finish();
                } else {
                    ToastUtils.show(IsdAuthenticateActivity.this, "isd认证提交失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(IsdAuthenticateActivity.this, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userName", BeinApplication.userName);
                params.put("accessToken", BeinApplication.accessToken);
                params.put("idCard", idCard);
                params.put("imageUrl", imageUrl);
                params.put("contactAddress", contactAddress);
                return params;
            }
        };
        addRequest(request);
    }

    /**
     * Created on the activity's main thread, so handleMessage runs there and can update the views.
     * It receives the upload result string from the worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismisses the dialog shown before the upload started, even when the result turns out
            // unusable.
            CustomProcessDialog.dismiss();
            if (msg.obj == null) {
                return;
            }
            String temp = msg.obj.toString();
            // upload response is JSON whose "url" value is the quoted image address
            int start = temp.indexOf("http://");
            int end = temp.lastIndexOf("\"");
            // With no URL, or no quote after it, imgUrl keeps its previous value and nothing is
            // displayed.
            if (start < 0 || end <= start) {
                return;
            }
            imgUrl = temp.substring(start, end);
            ilu.displayImage(imgUrl, iv_display);
        }
    };

    /**
     * Needs mounted external storage. It creates the image directory if missing, names the file by
     * the current time in milliseconds, and starts the camera with request code 2.
     */
    private void photo() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Intent intentCamera = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            File dir = new File(
                    Environment.getExternalStorageDirectory().getPath()
                            + "/Bein/img/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            imgPath = Environment.getExternalStorageDirectory().getPath()
                    + "/Bein/img/" + System.currentTimeMillis() + ".jpg";
            Uri u = Uri.fromFile(new File(imgPath));
            intentCamera.putExtra(MediaStore.Images.Media.ORIENTATION, 0);
            // The camera writes the full-size photo to imgPath, and case 2 below reads that file
            // back for cropping.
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
        // The base class sees every result first.
        super.onActivityResult(requestCode,resultCode,data);
        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {
                    // Crops the camera photo to a 320×320 square. Because of return-data, the
                    // bitmap comes back in the extras under "data" and is handled in case 3.
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.setDataAndType(Uri.fromFile(new File(imgPath)), "image/*");
                    intent.putExtra("crop", "true");
                    intent.putExtra("outputX", 320);
                    intent.putExtra("outputY", 320);// 输出图片大小
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);// 裁剪框比例
                    intent.putExtra("scale", true);// 支持缩放
                    intent.putExtra("noFaceDetection", true);// 关闭人脸检测
                    intent.putExtra("return-data", true);
                    startActivityForResult(intent, 3);
                }
                break;
            case 3://剪切照片结束
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        Bitmap photo = extras.getParcelable("data");
                        // A new timestamped path for the cropped bitmap, separate from the camera
                        // file. imgPath now points at the file that gets uploaded.
                        imgPath = Environment
                                .getExternalStorageDirectory().getPath()
                                + "/Bein/img/"
                                + System.currentTimeMillis() + ".jpg";
                        if (photo != null) {
                            UserUtils.saveBitmapToFile(photo, imgPath);
                            // The progress dialog shown here is dismissed by mHandler once the
                            // upload returns.
                            CustomProcessDialog.show(this);
                            // The upload runs off the main thread, and its result goes through a
                            // Message to mHandler, because views may only be touched on the main
                            // thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    String result = UserUtils.uploadImage(2,
                                            imgPath);
                                    Message msg = new Message();
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            }).start();
                        }
                    }
                }
                break;
            // A result from the base class's gallery flow. uploadImage already holds the remote
            // address, so no local upload is needed.
            case REQUEST_UPLOADED:
                ilu.displayImage(uploadImage, iv_display);
                imgUrl = uploadImage;
                break;
            default:
                break;
        }
        // Runs after the switch for every request code, so a cancelled camera, crop or gallery
        // result clears imgPath.
        if (resultCode == RESULT_CANCELED)// 取消
            imgPath = "";
    }

    /**
     * The first popup entry opens the camera and the second opens the gallery.
     */
    class BottomPopWindow implements PopWindowListener {
        @Override
        public void firstItem() {//相机
            Toast.makeText(IsdAuthenticateActivity.this,"打开相机",Toast.LENGTH_SHORT).show();
            photo();
        }
        @Override
        public void secondItem() {//相册
            album();
            Toast.makeText(IsdAuthenticateActivity.this,"打开相册",Toast.LENGTH_SHORT).show();
        }
    }

}
