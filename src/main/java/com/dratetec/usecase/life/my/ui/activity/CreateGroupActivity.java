/*
 * Lets the user fill in a new group's name, intro, tag and three pictures, then sends the group to
 * the server. Taps arrive at onViewClicked: the picture buttons set urlType and open the picker,
 * the intro and tag rows open other screens whose results onActivityResult stores, and the next
 * button checks the fields before calling GroupCreate. A picked picture comes back as a PathBean
 * event. It is shown in the matching image view and handed to FileUploadManager with uploadImgs,
 * whose observer callback update stores the returned value. urlType is shared by all these steps,
 * so the value set at the tap decides where both the preview and the uploaded value land.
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
import android.widget.RelativeLayout;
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
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.photo.FileUploadManager;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.model.GroupCreateResponse;
import com.dratetec.usecase.life.my.model.PathBean;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UploadPortrainImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateGroupActivity extends PictureSingleBaseActiivity implements Observer {
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.edt_group_name)
    EditText edtGroupName;
    @InjectView(R.id.lin_bio)
    LinearLayout linBio;
    @InjectView(R.id.li_group_tag)
    LinearLayout liGroupTag;
    @InjectView(R.id.rela_iconUrl)
    RelativeLayout relaIconUrl;
    @InjectView(R.id.rela_imagUrl)
    RelativeLayout relaImageUrl;
    @InjectView(R.id.rela_badge)
    RelativeLayout relaBadge;
    @InjectView(R.id.btn_next)
    Button btnNext;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_bio)
    TextView tvBio;
    @InjectView(R.id.tv_tag)
    TextView tvTag;
    @InjectView(R.id.iv_iconUrl)
    ImageView ivIconUrl;
    @InjectView(R.id.iv_imageUrl)
    ImageView ivImageUrl;
    @InjectView(R.id.iv_badge)
    ImageView ivBadge;

    /**
     * Created once in onCreate and shared by all three picture slots; update is registered on it a
     * single time, so the slot is chosen by urlType at the moment the upload reports.
     */
    private UploadPortrainImage uploadImgs;
    /**
     * bio, tag, tagId and position come back from the intro and tag screens; groupName is read
     * from the edit text only when the next button is tapped.
     */
    private String bio;
    private String groupName;
    private String tag;
    private String iconUrl;
    private String badge;
    private String imageUrl;
    private String tagId;
    /**
     * Sent to the tag screen and read back from it, so that screen opens with the last choice; it
     * starts at 0.
     */
    private int position;
    // Which picture is being picked: 1 = icon, 2 = cover image, 3 = badge
    private int urlType = 0;

    /**
     * inject must follow setContentView so the ids resolve, and tvTitle is usable only after
     * inject. The EventBus registration here is paired with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_cteate_group);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        uploadImgs = new UploadPortrainImage();
        uploadImgs.addObserver(this);
        tvTitle.setText("创建小组");
    }

    /**
     * Queues the request through addRequest. Volley asks getParams for the form fields when it
     * builds the request, so the user name and token are read at send time. On a result of "1" the
     * activity closes with RESULT_OK. On any other result, or on a network error, it stays open
     * and shows a toast. Both callbacks dismiss CustomProcessDialog.
     */
    public void GroupCreate(final String fid, final String groupName, final String intro, final String imageUrl, final String iconUrl) {
        final JsonRequest request = new JsonRequest("http://www.app.example/GroupCreate", GroupCreateResponse.class,
                new Response.Listener<GroupCreateResponse>() {
            @Override
            public void onResponse(GroupCreateResponse response) {
                CustomProcessDialog.dismiss();
                if (response.getResult().equals("1")) {
                    ToastUtils.show(CreateGroupActivity.this, "创建小组成功");
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent();
                    // The bundle is empty, so the caller gets RESULT_OK with no extra values.
                    intent.putExtras(bundle);
                    CreateGroupActivity.this.setResult(RESULT_OK, intent);
                    CreateGroupActivity.this.finish();
                } else {
                    ToastUtils.show(CreateGroupActivity.this, "创建小组失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(CreateGroupActivity.this, "请求数据失败");
            }
        }) {

            // Reports this request as equal in order to any other request.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // A missing user name or token is sent as an empty string rather than left out, so
                // both keys are always present.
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
                // fid carries tagId, which is null until a tag has been picked.
                params.put("fid", fid);
                params.put("groupName", groupName);
                params.put("intro", intro);
                params.put("imageUrl", imageUrl);
                params.put("iconUrl", iconUrl);
                return params;
            }

        };
        addRequest(request);
    }

    /**
     * Runs when uploadImgs notifies its observers; data is taken as the uploaded value in string
     * form. A urlType of 0 changes none of the three fields.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (urlType == 1) {
            iconUrl = (String) data;
        } else if (urlType == 2) {
            imageUrl = (String) data;
        } else if (urlType == 3) {
            badge = (String) data;
        }
    }

    /**
     * A new Intent is made for every tap, but only the intro and tag branches fill it.
     */
    @OnClick({R.id.back, R.id.iv_iconUrl, R.id.iv_imageUrl, R.id.btn_next, R.id.iv_badge, R.id.lin_bio, R.id.li_group_tag})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // urlType must be set before initPicture, because onEventMainThread and update both
            // read it later. For example, a tap on the cover image sets urlType to 2, the chosen
            // file is previewed in ivImageUrl, and the upload result lands in imageUrl.
            case R.id.iv_imageUrl:
                urlType = 2;
                initPicture(this);
                break;
            case R.id.btn_next:
                // Checks run in a fixed order and stop at the first missing value with a toast, so
                // each tap shows one prompt: name, icon, badge, intro, cover. The name is taken as
                // typed, so a name of only spaces passes, since TextUtils.isEmpty returns false
                // for "  ".
                groupName = edtGroupName.getText().toString();
                if (TextUtils.isEmpty(groupName)) {
                    ToastUtils.show(this, "请输入组名");
                    return;
                }
                // iconUrl, badge and imageUrl are set only by update, so each stays empty until
                // its upload reports back, even when the preview already shows.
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
                GroupCreate(tagId, groupName, bio, imageUrl, iconUrl);
                break;
            case R.id.iv_iconUrl:
                urlType = 1;
                initPicture(this);
                break;
            case R.id.iv_badge:
                urlType = 3;
                initPicture(this);
                break;
            case R.id.lin_bio:
                intent.setClass(this, GroupIntroActivity.class);
                intent.putExtra("bio", bio);
                // 0x333 is the request code that onActivityResult matches to read bio back; the
                // current bio is passed so the intro screen can start from it.
                startActivityForResult(intent, 0x333);
                break;
            case R.id.li_group_tag:
                intent.setClass(this, GroupTagActivity.class);
                intent.putExtra("position", position);
                // 0x444 pairs with the tag branch of onActivityResult.
                startActivityForResult(intent, 0x444);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out, leaves the stored values as they
        // were.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (requestCode == 0x333) {
                bio = bundle.getString("bio");
                if (!TextUtils.isEmpty(bio)) {
                    tvBio.setText("");
                }
            } else if (requestCode == 0x444) {
                // getInt gives 0 and getString gives null when the other screen did not put that
                // key.
                position = bundle.getInt("position");
                tagId = bundle.getString("tagId");
                tag = bundle.getString("tag");
                if (!TextUtils.isEmpty(tag)) {
                    tvTag.setText(tag);
                }
            }
        }

    }

    /**
     * Delivered on the main thread, so the Glide calls can update the image views directly. Only
     * the first path in the list is used, and an empty list throws at get(0). urlType picks the
     * preview view here and, through update, the field for the upload result; with urlType 0 the
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PathBean pathBean) {
        String path = pathBean.getLists().get(0).getPath();
        if (urlType == 1) {
            Glide.with(this).load(path).asBitmap().centerCrop().into(ivIconUrl);
            ArrayList<String> strings = new ArrayList<>();
            strings.add(path);
            FileUploadManager.portraitImage(this, uploadImgs, strings);
        } else if (urlType == 2) {
            Glide.with(this).load(path).asBitmap().centerCrop().into(ivImageUrl);
            ArrayList<String> strings = new ArrayList<>();
            strings.add(path);
            FileUploadManager.portraitImage(this, uploadImgs, strings);
        } else if (urlType == 3) {
            Glide.with(this).load(path).asBitmap().centerCrop().into(ivBadge);
            ArrayList<String> strings = new ArrayList<>();
            strings.add(path);
            FileUploadManager.portraitImage(this, uploadImgs, strings);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onCreate; without it EventBus would keep a reference to the
        // finished activity and keep sending it events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
