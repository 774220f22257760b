/*
 * Builds a new group from several sub-screens and submits it to the GroupCreate endpoint. Tapping
 * a row opens a sub-screen with startActivityForResult: 768 for the badge, 769 for the
 * introduction and cover, and 770 for the group tag. onActivityResult stores the returned values
 * in the shared fields and shows a check icon when they are set. The next button reads the typed
 * name, then validates the fields in order and requires a login before calling GroupCreate. On
 * success, the activity returns RESULT_OK to its caller and closes.
 */
package com.dratetec.bein.mark;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.GroupCreateResponse;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.user.LoginActivity;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.UserUtils;
import com.telribex.libs.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CreateGroupActivity extends BaseActivity implements View.OnClickListener{
    private LinearLayout lin_label;
    private LinearLayout lin_badge;
    private LinearLayout lin_bio;
    private Button btn_next;
    private TextView tv_grouptab_id;
    private ImageView iv_badge,iv_bio,iv_tag;
    /**
     * These values are filled only through onActivityResult, except groupName, which is also read
     * from the edit box on submit. Any of them stays null until its sub-screen returns RESULT_OK.
     */
    private String bio,badge,iconUrl,imageUrl,fid,groupName;
    private EditText edt_group_name;
    private TextView tv_bio;
    private RelativeLayout rela_group_create;
    /**
     * This is the position returned by the tag list. It is sent back to that list each time it is
     * reopened, starting from 0.
     */
    private int index;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cteate_group);
        lin_badge= (LinearLayout) findViewById(R.id.li_badge);
        lin_bio= (LinearLayout) findViewById(R.id.li_bio);
        lin_label= (LinearLayout) findViewById(R.id.li_group_tag);
        btn_next= (Button) findViewById(R.id.btn_next);
        iv_badge= (ImageView) findViewById(R.id.iv_badge);
        iv_bio= (ImageView) findViewById(R.id.iv_bio);
        iv_tag= (ImageView) findViewById(R.id.iv_tag);
        tv_grouptab_id= (TextView) findViewById(R.id.tv_fid_id);
        tv_bio= (TextView) findViewById(R.id.tv_bio);
        edt_group_name= (EditText) findViewById(R.id.edt_group_name);
        lin_badge.setOnClickListener(this);
        lin_bio.setOnClickListener(this);
        lin_label.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateGroupActivity.this.finish();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // A new bundle is made on each click, so only the values put in the chosen case are passed
        // to the sub-screen.
        Bundle bundle;
        bundle=new Bundle();
        switch (v.getId()){
            case R.id.btn_next:
                // The name always comes from the edit box here. This overwrites any groupName
                // stored from the tag result, so the tag name is used only for display.
                groupName=edt_group_name.getText().toString();
                // Validation order is name, badge icon, introduction, cover image, then login, and
                // the first failure stops the submit. fid is not checked and is sent as it is.
                if(TextUtils.isEmpty(groupName)){
                    ToastUtils.show(CreateGroupActivity.this,"请输入组名");
                } else if(TextUtils.isEmpty(iconUrl)){
                    ToastUtils.show(CreateGroupActivity.this,"请添加小组的徽章");
                } else if(TextUtils.isEmpty(bio)){
                    ToastUtils.show(CreateGroupActivity.this,"请填写小组简介");
                } else if(TextUtils.isEmpty(imageUrl)){
                    ToastUtils.show(CreateGroupActivity.this,"请添加小组封面");
                } else if(!UserUtils.isLogin()){
                        // When the user is not logged in, a dialog offers to open LoginActivity.
                        // Nothing is submitted, so the user must tap next again after logging in.
                        AlertDialog.Builder  builder=new AlertDialog.Builder(this);
                        builder.setMessage("请先登录！");
                        builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(CreateGroupActivity.this, LoginActivity.class));
                            }
                        });
                        builder.setNegativeButton("取消",null);
                        builder.show();
                    } else {
                GroupCreate(fid,groupName,bio,imageUrl,iconUrl);
            }
            break;
            case R.id.li_badge:
                // The current icon URL is passed in so the badge editor can start from the
                // previous choice. It is null the first time.
                bundle.putString("iconUrl",iconUrl);
                Intent intentBadge=new Intent(CreateGroupActivity.this,BadgeEditActivity.class);
                intentBadge.putExtras(bundle);
                startActivityForResult(intentBadge,768);
                break;
            case R.id.li_bio:
                Intent intentBio=new Intent(CreateGroupActivity.this,GroupIntroActivity.class);
                // The introduction and the cover are edited together, so both current values go to
                // GroupIntroActivity and both come back under request code 769.
                bundle.putString("bio",bio);
                bundle.putString("imageUrl",imageUrl);
                intentBio.putExtras(bundle);
                startActivityForResult(intentBio,769);
                break;
            case R.id.li_group_tag:
                Intent intentLabel=new Intent(CreateGroupActivity.this,GroupTagListActivity.class);
                intentLabel.putExtra("index",index);
                startActivityForResult(intentLabel,770);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled sub-screens change nothing. On RESULT_OK, the code expects data to carry
        // extras, because each branch reads the bundle directly.
        if(resultCode==RESULT_OK){
            if(requestCode==770){
                Bundle bundle=data.getExtras();
                fid=bundle.getString("fid");
                index=bundle.getInt("index");
                groupName=bundle.getString("groupName");
                tv_grouptab_id.setText(groupName);
                // The tag check icon is only ever made visible; a later result with an empty fid
                // does not hide it again.
                if(!TextUtils.isEmpty(fid)){
                    iv_tag.setVisibility(View.VISIBLE);
                }
            }else if(requestCode==769){
                Bundle bundle=data.getExtras();
                bio=bundle.getString("bio");
                imageUrl=bundle.getString("imageUrl");
                tv_bio.setText(bio);
                // The introduction check appears only when both the text and the cover image came
                // back non-empty. The text view still shows the text even if the image is missing.
                if(!TextUtils.isEmpty(bio)&&(!TextUtils.isEmpty(imageUrl))){
                    iv_bio.setVisibility(View.VISIBLE);
                }
            }else if(requestCode==768){
                iconUrl=data.getExtras().getString("iconUrl");
                if(!TextUtils.isEmpty(iconUrl)){
                    iv_badge.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void GroupCreate(final String fid, final String groupName, final String intro, final String imageUrl, final String iconUrl) {
        JsonRequest request = new JsonRequest("http://www.backend.example:8080/GroupCreate",
                 GroupCreateResponse.class, new Response.Listener<GroupCreateResponse>() {
            @Override
            public void onResponse(GroupCreateResponse groupCreateResponse) {
                CustomProcessDialog.dismiss();
              // On success, an intent with an empty bundle is returned with RESULT_OK so the
              // caller can tell a group was created. On failure, the screen stays open with the
              // entered values kept.
              if (groupCreateResponse.getResult().equals("1")) {
                    ToastUtils.show(CreateGroupActivity.this, "创建小组成功");
                    Bundle bundle=new Bundle();
                  Intent intent=new Intent();
                  intent.putExtras(bundle);
                  setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.show(CreateGroupActivity.this, "创建小组失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or parse error also keeps the screen open, so the user can submit
                // again without re-entering anything.
                CustomProcessDialog.dismiss();
                ToastUtils.show(CreateGroupActivity.this, "请求数据失败");
            }
        }) {
            // every request is treated as equal in queue ordering
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // When the name or token is missing, an empty string is sent in its place, so both
                // parameters are always present in the request.
                if (!TextUtils.isEmpty(BeinApplication.userName)) {
                    params.put("userName", BeinApplication.userName);
                } else {
                    params.put("userName", "");
                }
                if (!TextUtils.isEmpty(BeinApplication.accessToken)) {
                    // This request sends the token under the lowercase key "accesstoken".
                    params.put("accesstoken", BeinApplication.accessToken);
                } else {
                    params.put("accesstoken", "");
                }
                params.put("fid", fid);
                params.put("groupName", groupName);
                params.put("intro", intro);
                params.put("imageUrl", imageUrl);
                params.put("iconUrl", iconUrl);
                return params;
            }
        };
        this.addRequest(request);
    }
}
