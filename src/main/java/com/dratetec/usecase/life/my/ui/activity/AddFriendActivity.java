/*
 * Lets the user search for other users by account name and shows the user's own account as a QR
 * code. Each change to the search text sends a searchUser request, and the response fills a shared
 * list behind a SearchFriendAdapter and shows or hides the result list. Tapping the QR icon opens
 * a full-screen popup with the avatar, nickname and a code built from the account name. The
 * activity registers with the default EventBus in onCreate and unregisters in onDestroy. While
 * registered, any int event posted to that bus hides the list.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;
import com.dratetec.bein.R;
import com.dratetec.supports.zxing.MatrixToImageWriter;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.adapter.SearchFriendAdapter;
import com.dratetec.usecase.life.my.model.CommunicateListResponse;
import com.dratetec.utils.GlideRoundTransform;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：新增好友
 */
public class AddFriendActivity extends BaseActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.et_search)
    EditText etSearch;
    @InjectView(R.id.tv_bein)
    TextView tvBein;
    @InjectView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @InjectView(R.id.listview)
    ListView listview;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place;
     * replacing it would leave the adapter showing the old list.
     */
    private List<CommunicateListResponse.DataBean> datas = new ArrayList<>();
    /**
     * Created on the first non-empty search result; later results only call notifyDataSetChanged.
     */
    private SearchFriendAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_add_friend);
        ButterKnife.inject(this);
        // Registration is what lets onEventMainThread receive events; onDestroy undoes it so the
        // bus stops holding this activity.
        EventBus.getDefault().register(this);
        tvTitle.setText("圈子");
        tvBein.setText(String.format("我的必in账号：%s", BeinLocalUserDataModel.userName));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit that leaves text sends its own request, so typing "abc" sends three
                // searches. Clearing the box hides the list without sending a request.
                if (!TextUtils.isEmpty(s)) {
                    String str = s.toString();
                    search(str);
                } else {
                    listview.setVisibility(View.GONE);
                }
            }
        });
    }

    public void search(final String fusername) {
        JsonRequest request = new JsonRequest("http://www.app.example/rest/app/global/searchUser", CommunicateListResponse.class,
                new Response.Listener<CommunicateListResponse>() {
                    @Override
                    public void onResponse(CommunicateListResponse response) {
                        // An empty data list is handled like a failed result: the list is hidden
                        // and the previous items stay in datas, unseen.
                        if (response.isResult() && response.getData().size() != 0) {
                            listview.setVisibility(View.VISIBLE);
                            datas.clear();
                            datas.addAll(response.getData());
                            if (adapter == null) {
                                adapter = new SearchFriendAdapter(AddFriendActivity.this, datas);
                                listview.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            listview.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error only a toast is shown; the list keeps whatever visibility and
                // rows it had.
                ToastUtils.show(AddFriendActivity.this, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // This endpoint takes lower-case keys "username" and "accesstoken", unlike the
                // addBankCard request's "userName" and "accessToken".
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("fusername", fusername);
                return params;
            }
        };
        addRequest(request);
    }

    @OnClick({R.id.back, R.id.iv_qrcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_qrcode:
                View qrView = LayoutInflater.from(this).inflate(R.layout.bein_qr_code_pop, null);
                // 创建一个PopuWidow对象
                final PopupWindow pop = new PopupWindow(qrView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                // A non-null background lets the popup respond to outside touches and be dismissed
                // on older Android versions.
                pop.setBackgroundDrawable(new BitmapDrawable());
                pop.setOutsideTouchable(true);
                // 设置显示的位置
                pop.showAtLocation(ivQrcode, Gravity.CENTER, 0, 0);
                ImageView ivIconUrl = (ImageView) qrView.findViewById(R.id.iv_iconUrl);
                ImageView ivCode = (ImageView) qrView.findViewById(R.id.iv_code);
                TextView tvNick = (TextView) qrView.findViewById(R.id.tv_nick);
                TextView tvAddress = (TextView) qrView.findViewById(R.id.tv_address);
                LinearLayout rela_pop = (LinearLayout) qrView.findViewById(R.id.rela_pop);
                // Tapping the popup's root layout closes it, which is the dismissal path besides
                // back and outside touches.
                rela_pop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop.dismiss();
                    }
                });
                // Loads the stored avatar with corners rounded by a radius of 5 through
                // GlideRoundTransform.
                Glide.with(this).load(BeinLocalUserDataModel.avatar).transform(new GlideRoundTransform(this, 5)).into(ivIconUrl);
                tvNick.setText(BeinLocalUserDataModel.nick);
                StringBuilder sb = new StringBuilder();
                // Builds a small JSON object holding the account name; for the name abc the string
                // is {"username":"abc"}, which becomes the QR content.
                String string = sb.append("{" + '"').append("username" + '"').append(":" + '"').append(BeinLocalUserDataModel.userName).append('"').append("}").toString();

                try {
                    // If encoding throws WriterException, the trace is printed and the code image
                    // is left empty, while the popup stays open.
                    Bitmap bitmap = MatrixToImageWriter.Create2DCode(string);
                    ivCode.setImageBitmap(bitmap);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * The int payload is ignored, so any Integer posted to the default bus hides the result list
     * on the main thread. The null check covers events that arrive when the list view is not
     * bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(int position) {
        if (listview != null) {
            listview.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register call in onCreate, so the bus no longer
        // delivers events to a destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
