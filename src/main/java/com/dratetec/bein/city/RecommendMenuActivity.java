/*
 * Lets the user build a list of recommended dish names and a set of dish photos, then hands both
 * back to the calling screen as JSON strings. Typed names go into datas and the list view. Photos
 * live in datas1, whose last entry is a placeholder that opens a bottom popup offering camera or
 * gallery. Camera shots are cropped square, saved, uploaded on a worker thread, and the URL parsed
 * in mHandler is inserted before the placeholder. Gallery picks arrive through REQUEST_UPLOADED
 * with uploadImage. btn_ok returns the names, and the photos without the placeholder if any were
 * added.
 */
package com.dratetec.bein.city;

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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.RecommendMenuActivityAdapter;
import com.dratetec.bein.adapter.RecommendMenuGridViewAdapter;
import com.dratetec.bein.bean.RecommendMenuResponse;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.ucrop.BaseCropActivity;
import com.dratetec.bein.ucrop.CropPopWindowBottomShow;
import com.dratetec.bein.ucrop.PopWindowListener;
import com.dratetec.bein.utils.UserUtils;
import com.telribex.libs.utils.ToastUtils;
import com.telribex.libs.views.ScrollGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The base class BaseCropActivity supplies pickFromGallery, the REQUEST_UPLOADED code and the
 * uploadImage value that this screen reads after a gallery pick.
 */
public class RecommendMenuActivity extends BaseCropActivity implements View.OnClickListener {


    private EditText et_recommend;
    private ListView lv_recommendmenu;

    private TextView tv_menuCount;//已添加推荐菜的数量
    private ImageView iv_add;
    private RecommendMenuActivityAdapter adapter;
    /**
     * Backs the list adapter directly, so every add must be followed by notifyDataSetChanged;
     * onClick serializes the whole list as the "recommendMenu" result.
     */
    private List<String> datas = new ArrayList<>();//添加推荐菜名
    private ScrollGridView scrollGridView;

    private String recommendMenu;

    private String recommendPics;
    private String imgPath;   //本地图片路径
    /**
     * New photos are always inserted at size() - 1, so the placeholder stays last whatever is
     * added.
     */
    private List<String> datas1=new ArrayList<>();//推荐菜图片，末尾为添加按钮
    private RecommendMenuGridViewAdapter recommendMenuGridViewAdapter;
    private RecommendMenuResponse recommendMenuResponse = new RecommendMenuResponse();

    /**
     * Stays null until a photo is added in this session; after that it holds the JSON of datas1
     * including the trailing placeholder, which onClick strips.
     */
    private String userPtotos;
    private Button btn_ok;
    private CropPopWindowBottomShow cropPopWindowBottomShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_menu);

        et_recommend = (EditText) findViewById(R.id.et_recommend);
        lv_recommendmenu = (ListView) findViewById(R.id.lv_recommendmenu);
        tv_menuCount = (TextView) findViewById(R.id.tv_menuCount);

        iv_add = (ImageView) findViewById(R.id.iv_add);//添加推荐菜

        scrollGridView = (ScrollGridView) findViewById(R.id.sgv_user_profile);

        adapter = new RecommendMenuActivityAdapter(getApplicationContext(), datas);
        lv_recommendmenu.setAdapter(adapter);

        btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);

        // Both extras are read as JSON array strings; an empty or missing value means nothing to
        // preload.
        recommendMenu = getIntent().getExtras().getString("recommendMenu");
        recommendPics = getIntent().getExtras().getString("recommendPics");
        /***
         * 显示已存在的推荐菜
         */
        if (!TextUtils.isEmpty(recommendMenu)) {

            // Each array element is added as its toString() text, and the adapter is refreshed
            // once per element.
            JSONArray jsonArray = JSONArray.parseArray(recommendMenu);

            for (int i = 0; i < jsonArray.size(); i++) {

                String json = jsonArray.get(i).toString();

                datas.add(json);
                adapter.notifyDataSetChanged();
            }
            tv_menuCount.setText(String.format("已添加数量：%s", datas.size()));
        } else {

            // addMenu only installs the click listener on iv_add and adds no item, so the count
            // shown here is still 0.
            addMenu();
            tv_menuCount.setText(String.format("已添加数量：%s", datas.size()));
        }

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        addMenu();
        setListeners();
        // Rebuilt from scratch: for recommendPics ["a","b"] the grid gets [a, b, placeholder]; for
        // an empty value only the placeholder.
        datas1 = new ArrayList<>();
        if (!TextUtils.isEmpty(recommendPics)) {

            List<String> _photos = new ArrayList<>();

            _photos = (List<String>) (List) JSON.parseArray(recommendPics);
            datas1.addAll(_photos);

        }
        // The grid click listener recognises this entry by its "resource" prefix and treats it as
        // the add button.
        datas1.add("resource://R.drawable.camera1");

        recommendMenuGridViewAdapter = new RecommendMenuGridViewAdapter(this,datas1);
        scrollGridView.setAdapter(recommendMenuGridViewAdapter);




        //底部弹出
        cropPopWindowBottomShow = new CropPopWindowBottomShow(this, new BottomPopWindow());
    }

    /**
     * 添加推荐菜
     */
    private void addMenu() {

        // Only a non-empty name is appended; the field is then cleared and the count label
        // refreshed, otherwise a toast asks for a name.
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String recommendMenu = et_recommend.getText().toString();

                if (!TextUtils.isEmpty(recommendMenu)) {

                    datas.add(recommendMenu);
                    adapter.notifyDataSetChanged();
                    et_recommend.setText("");

                    tv_menuCount.setText(String.format("已添加数量：%s", datas.size()));
                } else {

                    ToastUtils.show(RecommendMenuActivity.this, "请输入菜名");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        // Registered only on btn_ok; every exit through this button returns RESULT_OK with both
        // keys set.
        String jsonString = JSON.toJSONString(datas);
        Bundle bundle = new Bundle();
        bundle.putString("recommendMenu", jsonString);

        List<String> _photos = new ArrayList<>();
        if (!TextUtils.isEmpty(userPtotos)) {
            // Parses the JSON of datas1 and drops its last element, the placeholder: [u1, u2,
            // placeholder] becomes [u1, u2] before re-serializing.
            _photos=(List<String>) (List) JSON.parseArray(userPtotos);

            //去掉末尾的添加按钮
            _photos.remove(_photos.size()-1);
            userPtotos=JSON.toJSONString(_photos);

            bundle.putString("recommendPics", userPtotos);

        }else{
            // With no photo added this session, the original recommendPics string is passed back
            // unchanged.
            bundle.putString("recommendPics", recommendPics);
        }
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
    public void setListeners() {
        scrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the placeholder cell reacts; each tap on it toggles the popup between shown
                // and dismissed, and taps on real photos are ignored.
                if(scrollGridView.getAdapter().getItem(position).toString().startsWith("resource")){
                    if(cropPopWindowBottomShow.isShowing()){
                        cropPopWindowBottomShow.dismiss();
                    }else{
                        cropPopWindowBottomShow.showAtLocation(findViewById(R.id.iv_add), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                    }
                }

            }
        });
    }

    /**
     * Starts the camera with EXTRA_OUTPUT pointing at a new file named by the current milliseconds
     * under Bein/img on external storage; the path kept in imgPath is read back when request code
     * 2 returns.
     */
    private void photo() {
        //若手机有SD卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //设置上传文件保存的临时路径
            Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File dir = new File(Environment.getExternalStorageDirectory().getPath()+"/Bein/img/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            imgPath = Environment.getExternalStorageDirectory().getPath()+"/Bein/img/"+System.currentTimeMillis()+".jpg";//照片命名
            Uri u = Uri.fromFile(new File(imgPath));
            intentCamera.putExtra("orientation", 0 );
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, u);
            startActivityForResult(intentCamera, 2);




        } else {//没有插入sd卡，系统默认的拍照自动不存在，所以这里自动提示用户
            Toast.makeText(getApplicationContext(), "请插入sd卡", Toast.LENGTH_SHORT)
                    .show();
        }

    }
    /**
     * The chosen image is handled by the base class and comes back to onActivityResult as
     * REQUEST_UPLOADED.
     */
    private void album() {
        super.pickFromGallery();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode)
        {
            // Gallery path: uploadImage is inserted before the placeholder, and userPtotos is
            // refreshed so btn_ok returns the new list.
            case REQUEST_UPLOADED: {
                if (recommendMenuResponse.getUserPhotos() == null) {
                    recommendMenuResponse.setUserPhotos(new ArrayList<String>());
                }
                recommendMenuResponse.getUserPhotos().add(uploadImage);
                datas1.add(datas1.size() - 1, uploadImage);
                userPtotos = JSON.toJSONString(datas1);

                recommendMenuGridViewAdapter.notifyDataSetChanged();

            }
                break;

            case 2:

                // Camera path: the saved file is sent to the system crop activity for a 1:1,
                // 320x320 crop whose bitmap is returned in the extras under "data", with request
                // code 3.
                if (resultCode == RESULT_OK ) {
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.setDataAndType(
                            Uri.fromFile(new File(imgPath)),
                            "image/*");
                    intent.putExtra("crop", "true");// 可裁剪
                    // outputX outputY 是裁剪图片宽高
                    intent.putExtra("outputX", 320);
                    intent.putExtra("outputY", 320);
                    // aspectX aspectY 是宽高的比例
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("scale", true);
                    intent.putExtra("noFaceDetection", true);// 去除人脸检测
                    intent.putExtra("return-data", true);// 是否返回数据
                    startActivityForResult(intent, 3);
                }

                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    // The cropped bitmap is written to a fresh milliseconds-named file, then
                    // uploaded off the main thread while a progress dialog shows; the raw reply,
                    // possibly null, is posted to mHandler.
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        Bitmap photo = extras.getParcelable("data");
                        imgPath = Environment.getExternalStorageDirectory().getPath()+"/Bein/img/"+System.currentTimeMillis()+".jpg"; // 照片命名
                        if (photo != null) {
                            UserUtils.saveBitmapToFile(photo, imgPath);
                            CustomProcessDialog.show(this);
                            final String fileName = imgPath;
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
        }
        // Any cancelled result, from camera, crop or gallery, clears imgPath.
        if (resultCode == RESULT_CANCELED ) {
            imgPath = "";
        }
    }
    /**
     * Created on the main thread during construction, so handleMessage runs there and may touch
     * the views and adapter.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            CustomProcessDialog.dismiss();
            if (msg.obj == null) {
                ToastUtils.show(RecommendMenuActivity.this, "图片上传失败");
                return;
            }
            String temp = msg.obj.toString();
            int start = temp.indexOf("http://");
            int end = temp.lastIndexOf("\"");
            if (start < 0 || end < start) {
                ToastUtils.show(RecommendMenuActivity.this, "图片上传失败");
                return;
            }
            String imgUrl = temp.substring(start, end);

            if (recommendMenuResponse.getUserPhotos() == null) {
                recommendMenuResponse.setUserPhotos(new ArrayList<String>());
            }
            // The URL is kept in recommendMenuResponse alongside the grid list, then placed before
            // the placeholder exactly as in the gallery path.
            recommendMenuResponse.getUserPhotos().add(imgUrl);
            datas1.add(datas1.size() - 1, imgUrl);
            userPtotos = JSON.toJSONString(datas1);
            recommendMenuGridViewAdapter.notifyDataSetChanged();


        }
    };
    /**
     * Bridges the popup's two rows: the first opens the camera flow, the second the gallery flow.
     */
    class BottomPopWindow implements PopWindowListener {

        @Override
        public void firstItem() {
            Toast.makeText(RecommendMenuActivity.this, "打开相机", Toast.LENGTH_SHORT).show();
            photo();
        }

        @Override
        public void secondItem() {
            album();
            Toast.makeText(RecommendMenuActivity.this, "打开相册", Toast.LENGTH_SHORT).show();
        }
    }
}
