/*
 * Collects a user's name, ID number, address and an ID photo, then posts them to the server as an
 * ISD insider verification request. onCreate binds the views, shows the title from the launching
 * intent and registers with EventBus. Tapping the image starts the base class's picture flow, and
 * a PathBean event delivered on the main thread supplies imgPath and a preview. The OK button
 * validates the inputs and calls isdCreate, whose success handler returns RESULT_OK to the caller
 * and closes the screen.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.model.PathBean;
import com.dratetec.utils.CommonBean;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UploadPortrainImage;
import com.dratetec.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * isd insider认证
 */

public class IsdAuthActivity extends PictureSingleBaseActiivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.et_name)
    EditText etName;
    @InjectView(R.id.et_number)
    EditText etNumber;
    @InjectView(R.id.iv_imageUrl)
    ImageView ivImageUrl;
    @InjectView(R.id.et_address)
    EditText etAddress;
    @InjectView(R.id.btn_ok)
    Button btnOk;

    /**
     * Set only by onEventMainThread, so it stays null until a picture event with a non-empty path
     * arrives, and until then submission is blocked.
     */
    private String imgPath;
    private String number;
    private String address;
    private String name;
    private UploadPortrainImage uploadImgs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_isd_auth);

        // Must follow setContentView, since binding looks up views in the layout just set; tvTitle
        // is null before this.
        ButterKnife.inject(IsdAuthActivity.this);

        // Requires the starting intent to carry extras, read here under the title key.
        String title = getIntent().getExtras().getString("title");
        tvTitle.setText(title);


        // Registering here and unregistering in onDestroy limits picture events to the lifetime of
        // this screen.
        EventBus.getDefault().register(this);

    }

    @OnClick({R.id.btn_ok, R.id.iv_imageUrl, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                name = etName.getText().toString();
                number = etNumber.getText().toString();
                address = etAddress.getText().toString();

                // Checks run in a fixed order and only the first failure is shown. For example, an
                // 18-character number with an empty address reports the address. The number must
                // be exactly 18 characters, and its content is not checked.
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.show(this, "请输入证件号码");
                } else if (number.length() != 18) {
                    ToastUtils.show(this, "请输入正确的证件号码");
                } else if (TextUtils.isEmpty(address)) {
                    ToastUtils.show(this, "请输入联系地址");
                } else if (TextUtils.isEmpty(imgPath)) {
                    ToastUtils.show(this, "请添加身份证照片");
                } else if (TextUtils.isEmpty(name)) {
                    ToastUtils.show(this, "请输入姓名");
                } else {
                    isdCreate(name, number, imgPath, address);
                }
                break;
            case R.id.iv_imageUrl:
                initPicture(IsdAuthActivity.this);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PathBean pathBean) {

        if (pathBean != null) {

            // Only the first entry of the event's list is used.
            String path = pathBean.getLists().get(0).getPath();

            if (!TextUtils.isEmpty(path)) {
                // The stored value is the path returned by UserUtils.getAliPath, not the raw one,
                // and it is what the request later sends as imageurl.
                imgPath = UserUtils.getAliPath(this, path);

                if (!TextUtils.isEmpty(imgPath)) {
                    Glide.with(IsdAuthActivity.this).load(imgPath).centerCrop().into(ivImageUrl);//赋值显示
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Without this the bus would keep delivering events to, and holding a reference to, a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * isd认证申请
     */
    public void isdCreate(final String name, final String idCard, final String imageUrl, final String contactAddress) {
        JsonRequest request = new JsonRequest("http://www.app.example/token/app/user/insider", CommonBean.class, new Response.Listener<CommonBean>() {
            @Override
            public void onResponse(CommonBean response) {
                // A true result means the server accepted the application. The result intent
                // carries an empty bundle, so the caller learns only RESULT_OK.
                if (response.isResult()) {
                    ToastUtils.show(IsdAuthActivity.this, "isd认证已提交,等待审核");

                    Bundle bundle = new Bundle();
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Otherwise the server's message is shown and the form stays open for another
                    // attempt.
                    ToastUtils.show(IsdAuthActivity.this, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(IsdAuthActivity.this, ("请求数据失败"));
            }
        }) {

            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                // Volley sends these as the request's form parameters: the stored user name and
                // access token, followed by the four values passed to isdCreate.
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);

                params.put("name", name);
                params.put("card", idCard);
                params.put("imageurl", imageUrl);
                params.put("address", contactAddress);
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        addRequest(request);
    }
}
