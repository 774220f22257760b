/*
 * Composes a feed post from text and photos and publishes it. Photos come from the camera
 * (capture, system crop, then a background upload whose reply mHandler parses) or from the gallery
 * through BaseCropActivity. Each new URL is inserted into datas ahead of a camera placeholder
 * entry that the grid keeps last. insertDatas autosaves the text and datas, serialized as JSON in
 * userPhotos, to a SQLite feed table under dateline 0 on pause and after each photo. readDatas
 * restores them on resume, or from a draft picked in DraftActivity. A successful publish blanks
 * the dateline 0 row and sets submited, so later pauses write nothing.
 */
package com.dratetec.usecase.life.publish.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.trinea.android.common.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.R;
import com.dratetec.supports.zxing.ToastUtil;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.ucrop.BaseCropActivity;
import com.dratetec.usecase.life.common.ucrop.CropPopWindowBottomShow;
import com.dratetec.usecase.life.common.ucrop.PopWindowListener;
import com.dratetec.usecase.life.common.ucrop.ScrollGridView;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.publish.adapter.LaunchFeedsGridViewAdapter;
import com.dratetec.usecase.life.publish.model.FeedUpdate;
import com.dratetec.usecase.life.publish.model.LaunchFeedResponse;
import com.dratetec.usecase.life.publish.model.LaunchFeedsResponse;
import com.dratetec.utils.DatabaseHelper;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.PermissionActivity;
import com.dratetec.utils.UserUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class LaunchFeedActivity extends BaseCropActivity {
    /**
     * Request code for the runtime camera permission prompt; onRequestPermissionsResult matches on
     * it.
     */
    private final static int TAKE_PHOTO_REQUEST_CODE = 1;
    /**
     * Path of the camera's output file, then of the cropped bitmap saved for upload; cleared to ""
     * whenever any activity result is RESULT_CANCELED.
     */
    private String imgPath;
    /**
     * Collects every uploaded image URL; entries are only appended here.
     */
    private LaunchFeedsResponse launchFeedsResponse = new LaunchFeedsResponse();
    private List<String> datas;
    private LaunchFeedsGridViewAdapter adapter;
    private ScrollGridView scrollGridView;
    private TextView tv_count;
    private EditText et_content;
    private TextView tv_image;
    public CropPopWindowBottomShow cropPopWindowBottomShow;
    /**
     * JSON array text of datas, placeholder included; refreshed by insertDatas and the upload
     * paths, and read back from the feed table.
     */
    private String userPhotos;
    /**
     * Plain editor text as stored in the feed table; feedPublish receives a Base64 form instead.
     */
    private String content;
    private SQLiteDatabase dbWrite;
    /**
     * Set after a successful publish so insertDatas stops writing and onPause cannot save the
     * cleared draft again.
     */
    private boolean submited = false;
    private int selectionEnd;
    private int selectionStart;
    /**
     * Text captured in onTextChanged and measured in afterTextChanged.
     */
    private CharSequence wordNum;
    /**
     * Static, so the armed double-back state is shared by every instance of this activity.
     */
    private static Boolean isExit = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_launch_feed);
        tv_count = (TextView) findViewById(R.id.tv_count);
        tv_image = (TextView) findViewById(R.id.tv_image);
        et_content = (EditText) findViewById(R.id.et_content);
        scrollGridView = (ScrollGridView) findViewById(R.id.sgv_user_profile);
        content = et_content.getText().toString();

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaunchFeedActivity.this.finish();
            }
        });

        findViewById(R.id.iv_draft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LaunchFeedActivity.this, DraftActivity.class);
                // The draft list is opened with type "5"; the chosen draft's dateline comes back
                // under request code 8193 in onActivityResult.
                intent.putExtra("type", "5");
                startActivityForResult(intent, 8193);
            }
        });

        findViewById(R.id.btn_cache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves a copy with the current Unix time as its dateline, then rewrites the
                // working row at dateline 0.
                long dateline = UserUtils.getCurrentUnixTime();
                insertDatas(dateline);
                insertDatas(0);
                ToastUtil.showShort(getContext(), "保存成功");
            }
        });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = et_content.getSelectionStart();
                selectionEnd = et_content.getSelectionEnd();

                // Shows the current length, e.g. "42/300".
                tv_count.setText(String.format("%d/300", wordNum.length()));

                // Over the limit, the character before the cursor is deleted: typing a 301st
                // character at the end leaves selectionStart at 301, so delete(300, 301) removes
                // it.
                if (wordNum.length() > 300) {
                    ToastUtils.show(LaunchFeedActivity.this, "输入的字数超过300了");
                    s.delete(selectionStart - 1, selectionEnd);
                    et_content.setSelection(selectionEnd);
                }

            }
        });

        findViewById(R.id.btn_feed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content = et_content.getText().toString();
                // Encoded with the platform default charset (UTF-8 on Android) and no line breaks;
                // empty text encodes to an empty string, so the check below still rejects it.
                content = Base64.encodeToString(content.getBytes(), Base64.NO_WRAP);
                if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(userPhotos)) {
                    feedPublish(userPhotos, content);
                } else {
                    //不可以为空
                    ToastUtils.show(LaunchFeedActivity.this, "请输入发布内容");
                }
            }
        });
        setListeners();
        // Starts with only the placeholder; onResume then replaces the contents from the saved
        // draft.
        datas = new ArrayList<>();
        if (datas.size() == 0) {
            datas.add("resource://R.drawable.camera1");
        }
        adapter = new LaunchFeedsGridViewAdapter(this, datas, tv_image);
        scrollGridView.setAdapter(adapter);

        if (datas.size() > 0) {
            // Counts photos without the placeholder, so a single entry shows "0/9".
            tv_image.setText(String.format("%d/9", datas.size() - 1));
        }

        // Popup whose first item goes through PermissionActivity to the camera and whose second
        // item opens the gallery.
        cropPopWindowBottomShow = new CropPopWindowBottomShow(this, new BottomPopWindow());
    }

    public void setListeners() {

    }

    /**
     * Asks for the camera permission if it is missing; a grant then reaches takePhoto through
     * onRequestPermissionsResult, and a denial does nothing further.
     */
    private void photo() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) getContext(),
                    new String[]{Manifest.permission.CAMERA}, TAKE_PHOTO_REQUEST_CODE);
        } else {
            takePhoto(getContext(), 1);
        }
    }

    /**
     * Gallery picking is handled by BaseCropActivity; onActivityResult reads the uploaded image
     * from uploadImage under REQUEST_UPLOADED.
     */
    private void album() {
        super.pickFromGallery();
    }


    /**
     * 发表印记
     */
    public void feedPublish(String imageUrl, String content) {
        // Posts userName, accessToken, imageUrl, content and type "1" as form parameters built in
        // getParams.
        JsonRequest request = new JsonRequest("https://www.feedhost.example/token/dratetec/feed/feedPublish",
                LaunchFeedResponse.class,
                new Response.Listener<LaunchFeedResponse>() {
                    @Override
                    public void onResponse(LaunchFeedResponse response) {
                        ToastUtils.show(LaunchFeedActivity.this, "发布印记成功");
                        FeedUpdate.getInstance().feedChanged();
                        //更新本地数据库
                        DatabaseHelper db = new DatabaseHelper(getContext());
                        dbWrite = db.getWritableDatabase();

                        // Blanks the working draft by writing empty photos and text under dateline
                        // 0, the row that onResume reads and onPause writes.
                        ContentValues cv = new ContentValues();
                        cv.put("imageUrl", "");
                        cv.put("content", "");
                        cv.put("dateline", "0");

                        dbWrite.replace("feed", null, cv);
                        dbWrite.close();
                        db.close();

                        // Set before finish so the onPause that follows skips insertDatas and the
                        // draft stays blank.
                        submited = true;
                        LaunchFeedActivity.this.finish();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(LaunchFeedActivity.this, "发布印记失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userName", BeinLocalUserDataModel.userName);
                params.put("accessToken", BeinLocalUserDataModel.accessToken);
                List<String> _photos = (List<String>) (List) JSON.parseArray(userPhotos);
                if (_photos.size() > 0) {
                    // 去掉末尾的相机占位图
                    if (_photos.get(_photos.size() - 1).equals("resource://R.drawable.camera1")) {
                        _photos.remove(_photos.size() - 1);
                    }
                }
                userPhotos = JSON.toJSONString(_photos);
                params.put("imageUrl", userPhotos);
                // Here content is the Base64 method argument, which shadows the field.
                params.put("content", content);
                params.put("type", "1");
                return params;
            }
        };
        // Queued through the inherited addRequest; the listeners above run when the reply arrives.
        addRequest(request);
    }

    /**
     * Handles the two items of the crop popup.
     */
    class BottomPopWindow implements PopWindowListener {

        @Override
        public void firstItem() {
            // onActivityResult checks request code 2457 and opens the camera only when the
            // returned "permission" extra is "1".
            Intent intent = new Intent(LaunchFeedActivity.this, PermissionActivity.class);
            startActivityForResult(intent, 2457);
        }

        @Override
        public void secondItem() {

            // 打开系统相册
            album();

        }

    }


    /**
     * Needs mounted external storage; the photo is written to Bein/img/<millis>.jpg there, and the
     * camera result arrives under request code 258.
     */
    public void takePhoto(Context context, int requestCode) {
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/Bein/img/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            imgPath = Environment.getExternalStorageDirectory().getPath()
                    + "/Bein/img/" + System.currentTimeMillis() + ".jpg";
            Uri uri = Uri.fromFile(new File(imgPath));
            intentCamera.putExtra("orientation", 0);
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intentCamera, 258);
        } else {
            Toast.makeText(getContext(), "请插入sd卡", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case TAKE_PHOTO_REQUEST_CODE:
                // Only a granted result continues to the camera; an empty or denied result does
                // nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto(getContext(), TAKE_PHOTO_REQUEST_CODE);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Created on the main thread, so upload results posted from the worker thread are handled
     * there, where the dialog and adapter can be touched.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CustomProcessDialog.dismiss();

            String temp = msg.obj.toString();
            int indecx1 = temp.indexOf("http://");
            int indecx2 = temp.lastIndexOf("\"");
            if (indecx1 < 0 || indecx2 < indecx1) {
                return;
            }
            String imgUrl = temp.substring(indecx1, indecx2);

            if (launchFeedsResponse.getUserPhotos() == null) {
                launchFeedsResponse
                        .setUserPhotos(new ArrayList<String>());
            }
            launchFeedsResponse.getUserPhotos().add(imgUrl);

            // Inserts before the placeholder, e.g. [a, placeholder] becomes [a, b, placeholder];
            // datas must be non-empty here or the index is -1.
            datas.add(datas.size() - 1, imgUrl);
            // Re-adds the placeholder if the list no longer ends with it.
            if (datas.size() > 0) {
                if (!datas.get(datas.size() - 1).equals("resource://R.drawable.camera1")) {
                    datas.add("resource://R.drawable.camera1");

                }
            }
            // Serializes the list and autosaves it to dateline 0 before refreshing the grid.
            userPhotos = JSON.toJSONString(datas);
            insertDatas(0);
            adapter.notifyDataSetChanged();
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A gallery image uploaded through BaseCropActivity; its URL in uploadImage goes
            // before the placeholder, as in mHandler.
            case REQUEST_UPLOADED:
                if (launchFeedsResponse.getUserPhotos() == null) {
                    launchFeedsResponse.setUserPhotos(new ArrayList<String>());
                }
                launchFeedsResponse.getUserPhotos().add(uploadImage);
                datas.add(datas.size() - 1, uploadImage);
                userPhotos = JSON.toJSONString(datas);
                insertDatas(0);
                String str = datas.get(0).toString();
                String str1 = datas.get(1).toString();
                if (datas.size() > 0) {
                    if (!datas.get(datas.size() - 1).equals("resource://R.drawable.camera1")) {
                        datas.add("resource://R.drawable.camera1");
                    }
                }
                adapter.notifyDataSetChanged();
                break;

            case 258:// 调用相机拍摄
                if (resultCode == RESULT_OK) {

                    // Hands the captured file to the system crop action for a 320x320 square;
                    // return-data asks for the bitmap in the result extras, delivered under
                    // request code 3.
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
            case 3:// 取得裁剪后的图片
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        //获取裁剪后的图片并上传
                        Bitmap photo = extras.getParcelable("data");
                        // The cropped bitmap is saved to a fresh timestamped file rather than over
                        // the camera file.
                        imgPath = Environment.getExternalStorageDirectory().getPath()
                                + "/Bein/img/" + System.currentTimeMillis() + ".jpg";

                        if (photo != null) {
                            UserUtils.saveBitmapToFile(photo, imgPath);
                            // The dialog stays up until mHandler receives the upload result.
                            CustomProcessDialog.show(LaunchFeedActivity.this);
                            final String fileName = imgPath;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The upload runs off the main thread; its result string is
                                    // posted to mHandler for parsing.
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

            case 2457:
                if (resultCode == RESULT_OK) {
                    // This case has no break and falls into default, which only breaks.
                    if (data.getExtras().getString("permission").equals("1")) {
                        cropPopWindowBottomShow.dismiss();
                        photo();
                    } else {
                        cropPopWindowBottomShow.dismiss();
                    }
                }
            default:
                break;
        }

        // Applies to every request code, after the switch has run.
        if (resultCode == RESULT_CANCELED) {
            imgPath = "";
        }

        // A draft chosen in DraftActivity: loads that dateline's photos and text, shows the text,
        // and copies the draft into the working row at dateline 0.
        if (resultCode == RESULT_OK && requestCode == 8193) {
            Bundle bundle = data.getExtras();

            if (bundle != null) {
                readDatas(bundle.getLong("dateline"));
                et_content.setText(content);
                insertDatas(0);
            }
        }
    }

    /**
     * 监听连续点着两次退出键，如果是两次就退出，不是两次就重新计时
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click(); //调用双击退出函数
        }
        // Returns false for every key, back included.
        return false;
    }

    /**
     * A first press arms isExit for 2000 ms and shows a hint, and a second press within that
     * window finishes the activity. The timer callback runs on a timer thread, clears the flag and
     * stops its timer.
     */
    private void exitBy2Click() {
        if (isExit == false) {
            isExit = true; // 准备退出
            Toast.makeText(this, "再按一次退出印记发布", Toast.LENGTH_SHORT).show();
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    tExit.cancel();
                }
            }, 2000); // 如果2秒钟内没有再按返回键，则取消退出

        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the working draft at dateline 0, then rebuilds datas from userPhotos; the count
        // label changes only when the list ends with the placeholder, e.g. 3 entries show "2/9".
        readDatas(0);
        if (!TextUtils.isEmpty(userPhotos) && adapter != null) {
            datas.clear();
            List<String> _photos = (List) JSONArray.parse(userPhotos);
            datas.addAll(_photos);
            if (datas.size() > 0) {
                if (datas.get(datas.size() - 1).equals("resource://R.drawable.camera1")) {
                    tv_image.setText((String.format("%d/9", datas.size() - 1)));

                }
            }
            adapter.notifyDataSetChanged();
        }
        // When no draft row was found, content still holds its earlier value.
        if (!TextUtils.isEmpty(content)) {
            et_content.setText(content);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Autosaves the working draft whenever the activity leaves the foreground, unless the post
        // was already published.
        insertDatas(0);
    }

    /**
     * Writes datas as JSON and the current editor text under the given dateline through replace,
     * updating the userPhotos and content fields on the way; does nothing once submited is set.
     * Dateline 0 is the working draft, and a Unix time marks a saved copy.
     */
    private void insertDatas(long dateline) {
        if (!submited) {
            DatabaseHelper db = new DatabaseHelper(getContext());
            dbWrite = db.getWritableDatabase();

            ContentValues cv = new ContentValues();
            userPhotos = JSONArray.toJSONString(datas);
            cv.put("imageUrl", userPhotos);
            content = et_content.getText().toString();
            cv.put("content", content);
            cv.put("dateline", dateline);
            dbWrite.replace("feed", null, cv);

            dbWrite.close();
            db.close();
        }
    }

    /**
     * Loads the first feed row with this dateline into userPhotos and content; with no match, both
     * keep their previous values. datas is then rebuilt from userPhotos with the placeholder
     * appended when missing, or set to just the placeholder when the JSON parses to null; an empty
     * JSON array leaves datas empty.
     */
    private void readDatas(long dateline) {
        DatabaseHelper db = new DatabaseHelper(getContext());
        SQLiteDatabase dbRead = db.getReadableDatabase();

        Cursor cursor = dbRead.rawQuery("select imageUrl, content from feed where dateline = " + String.valueOf(dateline), null);

        if (cursor.moveToNext()) {
            userPhotos = cursor.getString(cursor.getColumnIndex("imageUrl"));
            content = cursor.getString(cursor.getColumnIndex("content"));
        }

        cursor.close();
        dbRead.close();
        db.close();

        datas.clear();

        List<String> _photos = (List) JSONArray.parse(userPhotos);
        if (_photos != null) {
            datas.addAll(_photos);
            if (datas.size() > 0) {
                if (!datas.get(datas.size() - 1).equals("resource://R.drawable.camera1")) {
                    datas.add("resource://R.drawable.camera1");
                }
            }
            // Relies on the adapter built in onCreate, which runs before onResume and
            // onActivityResult.
            adapter.notifyDataSetChanged();
        } else {
            datas.add("resource://R.drawable.camera1");
            adapter.notifyDataSetChanged();
        }
    }
}
