/*
 * Shows and edits the signed-in user's profile: it loads the profile from the server, fills in the
 * cover image, nickname, bio, gender, birthday and a photo-wall grid, and sends the edited fields
 * back on submit. The grid's list ends with a placeholder entry that opens a camera-or-gallery
 * popup, and currentType records whether the next uploaded image goes to the photo wall or the
 * cover. Camera shots go through a system crop, are saved to external storage and uploaded on a
 * background thread whose result returns through mHandler. Gallery picks go through the base crop
 * activity and come back as REQUEST_UPLOADED. userProfileResponse, datas and adapter are only set
 * once the profile response arrives, and the handler, the result cases and submit all read them.
 */
package com.dratetec.bein.mark;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.UserProfileGridViewAdapter;
import com.dratetec.bein.bean.RegisterResponse;
import com.dratetec.bein.bean.UserProfileResponse;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.ucrop.BaseCropActivity;
import com.dratetec.bein.ucrop.CropPopWindowBottomShow;
import com.dratetec.bein.ucrop.PopWindowListener;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.UserUtils;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.utils.LogUtils;
import com.telribex.libs.utils.ToastUtils;
import com.telribex.libs.views.ScrollGridView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.dratetec.usecase.life.my.ui.activity.QRCodeActivity;

public class MyDataActivity extends BaseCropActivity implements View.OnClickListener {
    private RelativeLayout rela_QR;
    private LinearLayout rela_bir,rela_personintro;
    private CropPopWindowBottomShow cropPopWindowBottomShow;

    private TextView tvBirthday,tvBio;
    private ImageLoaderUtils ilu;
    private ScrollGridView scrollGridView;
    private ImageView ivIn;
    private EditText  etNickname;
    private RadioButton rbMale, rbFemale;

    /**
     * Photo URLs followed by one trailing placeholder entry whose text starts with "resource". It
     * is also the adapter's backing list, so any change here needs notifyDataSetChanged.
     */
    private List<String> datas;

    /**
     * Selects where the next uploaded image is placed. COVER also serves as the request code for
     * the camera intent in photo().
     */
    private final int PHOTOWALL = 1;
    private final int COVER = 2;
    private int currentType = PHOTOWALL;
    private UserProfileResponse userProfileResponse;
    private UserProfileGridViewAdapter adapter;
    private String imgPath;
    /**
     * Decoded plain-text bio. It is passed to the intro editor and replaced by that editor's
     * result.
     */
    private String text = null;
    private String bio;
    /**
     * Created on the main thread, so handleMessage runs there and can touch views. It receives the
     * raw upload response from the thread started in onActivityResult.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CustomProcessDialog.dismiss();
            String temp = msg.obj == null ? "" : msg.obj.toString();
            int start = temp.indexOf("http://");
            int end = temp.lastIndexOf("\"");
            // If there is no URL, or no quote after it, nothing is added. The progress dialog has
            // already been dismissed above.
            if (start < 0 || end <= start) {
                return;
            }
            String imgUrl = temp.substring(start, end);
            switch (currentType) {
                case PHOTOWALL:
                    if (userProfileResponse.getUserPhotos() == null) {
                        userProfileResponse.setUserPhotos(new ArrayList<String>());
                    }
                    userProfileResponse.getUserPhotos().add(imgUrl);
                    // Inserting at size()-1 keeps the placeholder last: [a, placeholder] becomes
                    // [a, url, placeholder].
                    datas.add(datas.size() - 1, imgUrl);
                    adapter.notifyDataSetChanged();
                    break;
                case COVER:
                    userProfileResponse.setImageUrl(imgUrl);
                    ilu.displayImage(imgUrl, ivIn);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_data);
        initViews();
        setListeners();
        getDatas();
        // Built after the views exist. Its two items call photo() and album() through
        // BottomPopWindow.
        cropPopWindowBottomShow = new CropPopWindowBottomShow(this, new BottomPopWindow());
    }

    public  void initViews(){
        // The intro row is looked up by the rela_activityTime id, and onClick matches it by that
        // same id.
        rela_personintro = (LinearLayout) findViewById(R.id.rela_activityTime);
        rela_bir = (LinearLayout) findViewById(R.id.lin_birth);
        rela_QR = (RelativeLayout) findViewById(R.id.rela_property);
        rela_personintro.setOnClickListener(this);
        rela_bir.setOnClickListener(this);
        rela_QR.setOnClickListener(this);

        scrollGridView = (ScrollGridView) findViewById(R.id.sgv_user_profile);
        ivIn = (ImageView) findViewById(R.id.iv_in);
        etNickname = (EditText) findViewById(R.id.et_nickname);
        tvBio = (TextView) findViewById(R.id.tv_bio);
        rbMale = (RadioButton) findViewById(R.id.rb_male);
        rbFemale = (RadioButton) findViewById(R.id.rb_female);
        tvBirthday = (TextView) findViewById(R.id.tv_birthday);
        ilu = new ImageLoaderUtils(this);
    }

    public void setListeners() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //GridView 中项目的点击监听
        scrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the placeholder entry reacts, so tapping an existing photo does nothing. A
                // second tap while the popup is open closes it.
                String item = scrollGridView.getAdapter().getItem(position).toString();
                if (item.startsWith("resource")){
                    currentType = PHOTOWALL;
                    if (cropPopWindowBottomShow.isShowing()){
                        cropPopWindowBottomShow.dismiss();
                    }else {
                        cropPopWindowBottomShow.showAtLocation(findViewById(R.id.iv_in),
                                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }

                }
            }
        });
    }

    /**
     * 获取数据
     */
    public void getDatas() {
        // Fetches the profile for BeinApplication.uid, which is supplied through getParams below.
        JsonRequest request = new JsonRequest("http://www.appserver.example:8080/UserProfile"
                , UserProfileResponse.class, new Response.Listener<UserProfileResponse>() {
            @Override
            public void onResponse(UserProfileResponse response) {
                userProfileResponse = response;
                LogUtils.v(MyDataActivity.class, "result = " + response);
                // The list is rebuilt from scratch on each response, with the placeholder appended
                // after the server's photos.
                datas = new ArrayList<>();
                if (response.getUserPhotos() != null) {
                    datas.addAll(response.getUserPhotos());
                }
                //添加数据的虚拟数据，用来显示添加图标
                datas.add("resource://R.drawable.camera1");
                adapter = new UserProfileGridViewAdapter(MyDataActivity.this, datas);
                scrollGridView.setAdapter(adapter);

                ilu.displayImage(response.getImageUrl(), ivIn);
                etNickname.setText(response.getNick());
                // The nickname is display-only here. submit sends the nickname from the loaded
                // profile, not the text in this field.
                etNickname.setEnabled(false);

                String bio = response.getBio();

                // The bio arrives as Base64 of UTF-8 bytes. A null bio decodes to no bytes and so
                // shows as empty text; case 1005 re-encodes edits the same way.
                byte[] data = Base64.decode(bio == null ? "" : bio,Base64.DEFAULT);
                try {
                    text = new String(data,"UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                tvBio.setText(text);

                // "1" means male. Any other value, including null, checks the female button.
                if ("1".equals(response.getGender())) {
                    rbMale.setChecked(true);
                } else {
                    rbFemale.setChecked(true);
                }
                // Shown as month-day, for example "3-5". A missing part prints as "null" through
                // string concatenation.
                tvBirthday.setText(response.getBirthMon() + "-" + response.getBirthDay());
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("uid", BeinApplication.uid);
                return params;
            }
        };
        addRequest(request);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rela_property:
                Intent intentQr = new Intent(MyDataActivity.this, QRCodeActivity.class);
                startActivity(intentQr);
                break;
            case R.id.rela_activityTime:
                Intent intentPerson = new Intent(MyDataActivity.this, EditIntroActivity.class);
                // Hands over the current decoded bio. The edited text comes back in
                // onActivityResult under request code 1005.
                intentPerson.putExtra("bio", text);
                startActivityForResult(intentPerson, 1005);
                break;
            case R.id.iv_add_in:
                currentType = COVER;
                if (cropPopWindowBottomShow.isShowing()){
                    cropPopWindowBottomShow.dismiss();
                }else {
                    cropPopWindowBottomShow.showAtLocation(findViewById(R.id.iv_add_in),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.lin_birth:
                // The dialog opens on today's date. Only the month and day are kept; the year is
                // dropped.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based. Picking 5 March gives 2, which is shown as
                        // "3-5" and stored as "3" and "5".
                        tvBirthday.setText((monthOfYear + 1) + "-" + dayOfMonth);

                        if (userProfileResponse != null) {
                            userProfileResponse.setBirthMon("" + (monthOfYear + 1));
                            userProfileResponse.setBirthDay("" + dayOfMonth);
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }


    private void submit() {
        // On result "1" it shows a toast, notifies the login observable and closes the screen. Any
        // other result leaves the screen open with no message.
        JsonRequest request = new JsonRequest("http://www.appserver.example:8080/UpdateUserProfile", RegisterResponse.class, new Response.Listener<RegisterResponse>() {
            @Override
            public void onResponse(RegisterResponse response) {
                if ("1".equals(response.getResult())) {
                    ToastUtils.show(MyDataActivity.this, "提交成功");
                    BeinApplication.userLoginObservable.userLogined();
                    finish();
                }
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
                params.put("nick", userProfileResponse.getNick());
                // Gender is read from the radio buttons when the parameters are built, and written
                // back into the profile before it is sent.
                if (rbMale.isChecked()) {
                    userProfileResponse.setGender("1");
                } else {
                    userProfileResponse.setGender("0");
                }
                params.put("gender", userProfileResponse.getGender());
                params.put("birthMon", userProfileResponse.getBirthMon());
                params.put("birthDay", userProfileResponse.getBirthDay());
                // The bio is sent in its Base64 form, either as received or as re-encoded in case
                // 1005.
                params.put("bio", userProfileResponse.getBio());
                params.put("iconUrl", userProfileResponse.getIconUrl());
                params.put("imageUrl", userProfileResponse.getImageUrl());

                // A copy is taken so the placeholder can be dropped without changing the grid's
                // list. [a, b, placeholder] is sent as ["a","b"].
                List<String> _datas = new ArrayList<>();
                _datas.addAll(datas);
                //移除数据列最后添加的虚拟数据
                if (_datas.size() > 0) {
                    _datas.remove(_datas.size() - 1);
                }
                String userPhotos = JSONArray.toJSONString(_datas);
                LogUtils.v(MyDataActivity.class, "userPhotos = " + userPhotos);
                params.put("userPhotos", userPhotos);
                return params;
            }
        };
        addRequest(request);
    }

    /**
     * 拍照
     */
    private void photo() {
        // Needs mounted external storage; otherwise a toast asks the user to insert an SD card.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/Bein/img/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The timestamped name gives each shot its own file. imgPath is read again when the
            // camera returns.
            imgPath = Environment.getExternalStorageDirectory().getPath() + "/Bein/img/" + System.currentTimeMillis() + ".jpg";
            Uri u = Uri.fromFile(new File(imgPath));
            intentCamera.putExtra(MediaStore.Images.Media.ORIENTATION, 0);
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, u);
            // The result comes back under request code COVER whatever currentType holds.
            startActivityForResult(intentCamera, COVER);
        } else {
            Toast.makeText(getContext(), "请插入sd卡", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 调用相册
     */
    private void album() {
        // The base crop activity handles the pick and upload, and returns the result as
        // REQUEST_UPLOADED.
        super.pickFromGallery();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls super first so the base crop activity also receives the result.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case COVER:
                if (resultCode == Activity.RESULT_OK) {
                    // Sends the camera file to the system crop action for a square 320x320 crop.
                    // The result comes back as a bitmap in the extras under "data" with request
                    // code 3.
                    Intent intent = new Intent("com.android.camera.action.CROP"); //剪切
                    intent.setDataAndType(Uri.fromFile(new File(imgPath)), "image/*");//设置数据源
                    intent.putExtra("crop", "true");
                    intent.putExtra("outputX", 320);//输出图片大小
                    intent.putExtra("outputY", 320);
                    //X,Y 的比例
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("scale", true);
                    intent.putExtra("noFaceDetection", true);//不进行脸部识别
                    intent.putExtra("return-data", true);
                    startActivityForResult(intent, 3); //设置请求码为3
                }
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        Bitmap photo = extras.getParcelable("data");
                        // The cropped bitmap is saved under a new timestamped path rather than
                        // over the camera file.
                        imgPath = Environment.getExternalStorageDirectory().getPath() + "/Bein/img/" + System.currentTimeMillis() + ".jpg";
                        if (photo != null) {
                            UserUtils.saveBitmapToFile(photo, imgPath);
                            CustomProcessDialog.show(MyDataActivity.this);
                            final String fileName = imgPath;
                            // The upload runs off the main thread. Its response string goes to
                            // mHandler, which parses the URL and dismisses the dialog shown just
                            // above.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    String result = UserUtils.uploadImage(2, fileName);
                                    Message msg = new Message();
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            }).start();
                        }
                    }
                }
                break;
            case REQUEST_UPLOADED:
                // uploadImage and REQUEST_UPLOADED are inherited from the base activity. The image
                // is placed the same way mHandler places it.
                String imgUrl = uploadImage;
                switch (currentType) {
                    case PHOTOWALL:
                        if (userProfileResponse.getUserPhotos() == null) {
                            userProfileResponse.setUserPhotos(new ArrayList<String>());
                        }
                        userProfileResponse.getUserPhotos().add(imgUrl);
                        datas.add(datas.size() - 1, imgUrl);
                        adapter.notifyDataSetChanged();
                        break;
                    case COVER:
                        userProfileResponse.setImageUrl(imgUrl);
                        ilu.displayImage(imgUrl, ivIn);
                        break;
                }
                break;
            case 1005:
                //返回的数据不为空时
                if (data!=null){
                    text = data.getStringExtra("bio");
                    tvBio.setText(text);
                    try {
                        // Re-encodes the bio as Base64 of its UTF-8 bytes without line breaks, the
                        // reverse of the decode in getDatas. The value is also copied to
                        // BeinApplication.bio.
                        userProfileResponse.setBio(Base64.encodeToString(tvBio.getText().toString().getBytes("UTF-8"), Base64.NO_WRAP));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    BeinApplication.bio=userProfileResponse.getBio();
                }
                break;
            default:
                break;
        }
        // Runs after every case, so any cancelled result clears imgPath.
        if (resultCode == Activity.RESULT_CANCELED) {
            //用户点击取消操作
            imgPath = "";
        }
    }

    /**
     * Maps the popup's first item to the camera and its second item to the gallery.
     */
    class BottomPopWindow implements PopWindowListener{

        @Override
        public void firstItem() {
            Toast.makeText(MyDataActivity.this, "打开相机", Toast.LENGTH_SHORT).show();
            photo();
        }

        @Override
        public void secondItem() {
            album();
            Toast.makeText(MyDataActivity.this, "打开相册", Toast.LENGTH_SHORT).show();
        }
    }
}
