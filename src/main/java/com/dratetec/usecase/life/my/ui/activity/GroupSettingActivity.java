/*
 * Lets a group be edited (name, icon, cover, badge, intro and tag) and then submits the values as
 * a form request. onCreate reads the group id fid from the intent and calls getDatas, whose
 * response fills the name box and the icon, cover and intro fields. Picking an image sets urlType,
 * and the PathBean event that arrives later on the main thread is routed by it to the matching
 * preview and uploader. Each uploader reports back through update, which stores the result in
 * iconUrl, imageUrl or badge. The intro and tag come back from child screens through
 * onActivityResult, and the submit button checks the fields before updateGroupProfile posts them.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.PictureSingleBaseActiivity;
import com.dratetec.usecase.life.common.photo.FileUploadManager;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.model.bean.GroupProfileResponse;
import com.dratetec.usecase.life.my.model.PathBean;
import com.dratetec.usecase.life.my.model.ResultResponse;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UploadPortrainImage;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupSettingActivity extends PictureSingleBaseActiivity
        implements Observer {


    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.edt_group_name)
    EditText edtGroupName;
    @InjectView(R.id.iv_iconUrl)
    ImageView ivIconUrl;
    @InjectView(R.id.iv_imageUrl)
    ImageView ivImageUrl;
    @InjectView(R.id.iv_badge)
    ImageView ivBadge;
    @InjectView(R.id.lin_bio)
    LinearLayout linBio;
    @InjectView(R.id.li_group_tag)
    LinearLayout liGroupTag;
    @InjectView(R.id.btn_member)
    Button btnMember;
    @InjectView(R.id.btn_content)
    Button btnContent;
    @InjectView(R.id.btn_next)
    Button btnNext;

    /**
     * Form state read by the submit checks. It is filled by getDatas, update and onActivityResult
     * rather than from the views, except groupName, which is read from the name box at submit
     * time.
     */
    private String groupName;
    private String iconUrl;
    /**
     * Only a finished badge upload sets this; getDatas does not, so the submit check passes only
     * after a badge is picked in this session.
     */
    private String badge;
    private String imageUrl;
    private String bio;
    /**
     * Group id from the launching intent; it stays null if the extra is missing. It is sent as fid
     * on load and as groupId on submit, and passed on to the member and content screens.
     */
    private String fid;
    /**
     * Set only from the tag screen's result, so it is still null at submit if no tag was picked.
     */
    private String tagId;

    // Image being picked: 1 = icon, 2 = cover, 3 = badge
    private int urlType = 0;

    /**
     * Three separate uploaders let update tell which image finished by comparing the Observable it
     * receives.
     */
    private UploadPortrainImage uploadImgs;
    private UploadPortrainImage uploadCover;
    private UploadPortrainImage uploadBadge;

    /**
     * Index of the chosen tag, sent to GroupTagActivity so it can highlight it. It is 0 until a
     * tag is picked, so the first tag is highlighted on the first visit.
     */
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_group_setting);
        ButterKnife.inject(this);

        tvTitle.setText("小组设置");
        // Registered here and unregistered in onDestroy; only while registered do PathBean events
        // reach onEventMainThread.
        EventBus.getDefault().register(this);
        uploadImgs = new UploadPortrainImage();
        // The activity observes each uploader before any upload can start, so no result
        // notification is missed.
        uploadImgs.addObserver(this);
        uploadCover = new UploadPortrainImage();
        uploadCover.addObserver(this);
        uploadBadge = new UploadPortrainImage();
        uploadBadge.addObserver(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("fid")) {
                fid = bundle.getString("fid");
            }
        }
        // Runs after fid is read above, because the request parameters include it.
        getDatas();
    }

    @OnClick({R.id.back, R.id.btn_next, R.id.btn_content, R.id.iv_imageUrl,
            R.id.btn_member, R.id.iv_badge, R.id.li_group_tag, R.id.lin_bio, R.id.iv_iconUrl})
    public void onViewClicked(View view) {
        // One Intent is built up front; only the branches that open another screen use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.iv_imageUrl://设置封面
                // urlType is kept until the picked path comes back as a PathBean event; picking
                // another image type before then changes where that path goes.
                urlType = 2;
                initPicture(this);
                break;
            case R.id.btn_next://提交更改资料
                // Checks run in order and stop at the first empty value, so one toast is shown at
                // a time. For example, with a name and an icon but no badge, only the badge toast
                // appears and nothing is sent.
                groupName = edtGroupName.getText().toString();
                if (TextUtils.isEmpty(groupName)) {
                    ToastUtils.show(this, "请输入组名");
                    return;
                }
                if (TextUtils.isEmpty(iconUrl)) {
                    ToastUtils.show(this, "请添加小组的头像");
                    return;
                }
                if (TextUtils.isEmpty(badge)) {
                    ToastUtils.show(this, "请添加小组的徽章");
                    return;
                }
                if (TextUtils.isEmpty(bio)) {
                    ToastUtils.show(this, "请填写小组简介");
                    return;
                }
                if (TextUtils.isEmpty(imageUrl)) {
                    ToastUtils.show(this, "请添加小组封面");
                    return;
                }
                updateGroupProfile(groupName, fid, iconUrl, imageUrl, bio, tagId);
                break;
            case R.id.iv_iconUrl://设置头像
                urlType = 1;
                initPicture(this);
                break;
            case R.id.iv_badge://设置徽章
                urlType = 3;
                initPicture(this);
                break;
            case R.id.lin_bio://设置小组简介
                intent.setClass(this, GroupIntroActivity.class);
                intent.putExtra("bio", bio);
                // Request code 819 is matched in onActivityResult to read back the bio extra.
                startActivityForResult(intent, 819);
                break;
            case R.id.li_group_tag:
                intent.setClass(this, GroupTagActivity.class);
                intent.putExtra("position", position);
                // Request code 1092 is matched in onActivityResult, which reads position and tagId
                // as GroupTagActivity puts them.
                startActivityForResult(intent, 1092);
                break;
            case R.id.btn_member://成员管理
                intent.putExtra("fid", fid);
                intent.setClass(this, ManageMemberActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_content://内容管理
                intent.putExtra("fid", fid);
                intent.setClass(this, MemberContentActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Posts the group fields as form parameters. On a true result it shows a success toast and
     * closes this screen; on a false result or a network error it shows a toast and stays open, so
     * the user can try again.
     */
    public void updateGroupProfile(final String groupName, final String fid,
                                   final String iconurl, final String imageUrl,
                                   final String bio, final String tagId) {
        JsonRequest request = new JsonRequest(
                "http://www.groups.example/GroupUpdateProfile",
                ResultResponse.class,
                new Response.Listener<ResultResponse>() {
                    @Override
                    public void onResponse(ResultResponse response) {
                        if (response.isResult()) {
                            ToastUtils.show(GroupSettingActivity.this, "小组信息更改成功");
                            finish();
                        } else {
                            ToastUtils.show(GroupSettingActivity.this, "小组信息更改失败");
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(GroupSettingActivity.this, "请求数据失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // A missing user name or token is sent as an empty string, so the userName and
                // accesstoken keys are always present.
                if (!TextUtils.isEmpty(BeinLocalUserDataModel.userName)) {
                    params.put("userName", BeinLocalUserDataModel.userName);
                } else {
                    params.put("userName", "");
                }
                if (!TextUtils.isEmpty(BeinLocalUserDataModel.accessToken)) {
                    params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                } else {
                    params.put("accesstoken", "");
                }
                // The remaining values go in as given, including tagId, which is null when no tag
                // was chosen.
                params.put("groupId", fid);
                params.put("groupName", groupName);
                params.put("iconUrl", iconurl);
                params.put("imageUrl", imageUrl);
                params.put("intro", bio);
                params.put("tagId", tagId);
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        addRequest(request);
    }


    @Override
    public void getDatas() {
        JsonRequest request = new JsonRequest(
                "http://www.groups.example/GroupProfile",
                GroupProfileResponse.class,
                new Response.Listener<GroupProfileResponse>() {
                    @Override
                    public void onResponse(GroupProfileResponse response) {
                        if (response != null) {
                            edtGroupName.setText(UserUtils.base64Decode(response.getGroupName()));
                            imageUrl = response.getImageUrl();
                            iconUrl = response.getIconUrl();
                            bio = UserUtils.base64Decode(response.getIntro());
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("fid", fid);
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        addRequest(request);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PathBean path) {
        String url = path.getLists().get(0).getPath();
        if (urlType == 1) {
            Glide.with(this).load(url).asBitmap().centerCrop().into(ivIconUrl);
            ArrayList<String> file = new ArrayList<>();
            file.add(url);
            FileUploadManager.portraitImage(this, uploadImgs, file);
        } else if (urlType == 2) {
            Glide.with(this).load(url).asBitmap().centerCrop().into(ivImageUrl);
            ArrayList<String> file = new ArrayList<>();
            file.add(url);
            FileUploadManager.portraitImage(this, uploadCover, file);
        } else if (urlType == 3) {
            Glide.with(this).load(url).asBitmap().centerCrop().into(ivBadge);
            ArrayList<String> file = new ArrayList<>();
            file.add(url);
            FileUploadManager.portraitImage(this, uploadBadge, file);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        Object urls = ivIconUrl.getTag();
        if (o == uploadImgs) {
            iconUrl = (String) arg;
        } else if (o == uploadCover) {
            imageUrl = (String) arg;
        } else if (o == uploadBadge) {
            badge = (String) arg;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so bio, position and tagId keep their previous values.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (requestCode == 819) {
                bio = bundle.getString("bio");
            } else if (requestCode == 1092) {
                // position and tagId arrive together from the tag screen, so the highlighted tag
                // and the submitted tag stay in step.
                position = bundle.getInt("position");
                tagId = bundle.getString("tagId");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus no longer holds a reference to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
