/*
 * Lets the user set up a gathering at a shop: pick a time, collect invitee names as tags, then
 * create the gathering on the server and share an invitation link to WeChat. The shop's name,
 * address and image come from the launching intent. The confirm button goes on only once a time
 * string and at least one name exist, and its background turns orange when both are present.
 * Confirming runs create, whose success stores the cover image and calls share, whose success
 * calls shareWechat with the returned link. Each step starts only from the previous step's success
 * callback.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.adapter.TogetherAdapter;
import com.dratetec.usecase.life.guide.model.bean.TogetherCreateRsp;
import com.dratetec.usecase.life.guide.model.bean.TogetherRsp;
import com.dratetec.utils.BeinUtils;
import com.dratetec.utils.GlideRoundTransform;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;
import com.dratetec.view.tagview.TagCloudLayout;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TogetherActivity extends BaseActivity implements OnDateSetListener{

      /**
       * Shop data read from the intent extras in onCreate; bid is sent with both server requests.
       */
      private String address,shopName,bid;
      /**
       * imageUrl is the shop icon shown on screen. coverUrl is filled only by a successful create
       * response and is used as the share thumbnail.
       */
      private String imageUrl, coverUrl;

    /**
     * Invitee names in the order added. Tapping a tag removes its entry by position, and the list
     * is joined with commas when sent.
     */
    private List<String> datas = new ArrayList<>();

    @InjectView(R.id.iv_imageUrl) ImageView ivImageUrl;
    @InjectView(R.id.back) ImageView back;
    @InjectView(R.id.ivIconUrl) ImageView ivIconUrl;
    @InjectView(R.id.tv_title) TextView tvTitle;
    @InjectView(R.id.tv_address) TextView tvAddress;
    @InjectView(R.id.iv_time) ImageView ivTime;
    @InjectView(R.id.tv_time) TextView tvTime;
    @InjectView(R.id.iv_add) ImageView ivAdd;
    @InjectView(R.id.lin_add) LinearLayout linAdd;
    @InjectView(R.id.tv_add) TextView tvAdd;
    @InjectView(R.id.activity_together_tag_list) TagCloudLayout tagList;
    @InjectView(R.id.btn_ok) Button btnOk;
    private TogetherAdapter adapter;

    /**
     * Formatted party time, null until a time is picked. The confirm button checks it for
     * emptiness, and share sends it as partytime.
     */
    private String text;
    /**
     * Renders a time as year, month and day with Chinese unit characters, followed by a 24-hour
     * hour and minute.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm分");

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_together1);
        ButterKnife.inject(this);
        Bundle bundle = getIntent().getExtras();
        // All three extras named here must be present for the shop info to be shown. bid is read
        // without a check, so it may stay null and still be sent later.
        if (bundle != null && bundle.containsKey("shopName") && bundle.containsKey("address") && bundle.containsKey("imageUrl")) {
            shopName = bundle.getString("shopName");
            address = bundle.getString("address");
            imageUrl = bundle.getString("imageUrl");
            bid = bundle.getString("bid");
            tvAddress.setText(address);
            tvTitle.setText(shopName);
            Glide.with(this).load(imageUrl)
                    .transform(new GlideRoundTransform(this, 5))
                    .into(ivIconUrl);
        }


        // The picker must be built here because the time icon's click handler shows mDialogAll
        // without checking it.
        initTime();
        setListeners();
    }

    /**
     * Creates the tag adapter when the first name is added and only refreshes it afterwards,
     * because datas is the same list object the adapter was given.
     */
    private void initAdapter() {
        if (adapter == null) {
            adapter = new TogetherAdapter(this, datas);
            tagList.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }

        // The button background must be a GradientDrawable, otherwise this cast throws.
        GradientDrawable bg = (GradientDrawable) btnOk.getBackground();

        // Orange marks that both a time and at least one name exist.
        if (datas.size() > 0 && !TextUtils.isEmpty(text)){
            bg.setColor(getResources().getColor(R.color.orange));
        }

        if (adapter != null){
            // The click listener is set again on every call. Tapping a tag removes that name, and
            // the button is greyed and the cloud hidden once the list is empty. Example: with two
            // names, tapping position 0 leaves one and refreshes; tapping that last one hides the
            // layout.
            adapter.setOnItemClickLitener(new TogetherAdapter.OnItemClickLitener() {
                @Override public void onItemClick(View view, int position) {
                    datas.remove(position);
                    if (datas.size()==0){
                        GradientDrawable bg = (GradientDrawable) btnOk.getBackground();
                        bg.setColor(getResources().getColor(R.color.greycopy));
                    }
                    if (datas.size() != 0){
                        adapter.notifyDataSetChanged();
                    }else {
                        tagList.setVisibility(View.GONE);
                    }

                }
            });
        }
    }

    TimePickerDialog mDialogAll;

    private void initTime() {
        // 365 days in milliseconds, 31,536,000,000, used as the picker's upper bound past the
        // current time.
        long tenYears = 365L * 1000 * 60 * 60 * 24L;

        // The range starts at the current moment, so past times cannot be chosen. The picker
        // reports the chosen value back through onDateSet on this activity.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }

    @OnClick({ R.id.back, R.id.iv_time, R.id.iv_add, R.id.btn_ok })
    public void onViewClicked(View view) {
        // The switch works by id, so any new clickable view must be added both to the annotation
        // and here.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_time:
                mDialogAll.show(getSupportFragmentManager(), "all");
                break;
            case R.id.iv_add:
                addTag();

                break;
            case R.id.btn_ok:
                // The time is checked before the names, so with neither set only the time prompt
                // is shown.
                if (TextUtils.isEmpty(text)){
                    ToastUtils.show(this,"请选择时间");
                    return;
                }
                if (datas.size() == 0){
                    ToastUtils.show(this,"请输入邀请人的姓名");
                    return;
                }

                create();
                break;
        }
    }

    /**
     * The argument here is the invitation link, not the shop image. coverUrl must already have
     * been set by create for the thumbnail.
     */
    private void shareWechat(String imageUrl) {

        UMWeb web = new UMWeb("" + imageUrl);
        web.setTitle("必IN邀请函");//标题
        web.setDescription("让我们聚一下吧");//描述
        web.setThumb(new UMImage(this, coverUrl));
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(new UMShareListener() {
                    @Override public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override public void onResult(SHARE_MEDIA platform) {
                        Log.d("plat","platform"+platform);
                        ToastUtils.show(TogetherActivity.this,"分享成功啦");
                        UserUtils.isToAddNectar();
                    }

                    @Override public void onError(SHARE_MEDIA share_media, Throwable t) {
                        ToastUtils.show(TogetherActivity.this,"分享失败啦");
                        if(t!=null){
                            Log.d("throw","throw:"+t.getMessage());
                        }
                    }

                    @Override public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.show(TogetherActivity.this,"分享取消了");
                    }
                })
                .share();
    }

    private void create() {
        // Posts the user credentials and bid to create the gathering. On success it keeps the
        // cover image URL and goes on to share; otherwise it shows the server message or a load
        // error.
        JsonRequest request = new JsonRequest("https://www.party-app.example/token/app/together/create", TogetherCreateRsp.class, new Response.Listener<TogetherCreateRsp>() {
            @Override public void onResponse(TogetherCreateRsp rsp) {
                if (rsp.isResult()) {
                    coverUrl = rsp.getData().getCoverurl();

                    String inviteList = TogetherActivity.listToString(datas);
                    share(bid, text, inviteList);
                }else{
                    ToastUtils.show(TogetherActivity.this, rsp.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.show(TogetherActivity.this, "加载数据失败");
            }
        }) {
            @Override public int compareTo(Object another) {
                return 0;
            }

            @Override protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("bid", bid);
                return params;
            }
        };
        // The request runs asynchronously on the shared queue, and Volley delivers the callbacks
        // above on the main thread.
        FWApplication.queues.add(request);
    }

    private void share(String bid, String time, String inviteList) {
        // Sends the party details and, on success, shares the server-returned path joined to the
        // site host.
        JsonRequest request = new JsonRequest("https://www.party-app.example/token/app/together/add", TogetherRsp.class, new Response.Listener<TogetherRsp>() {
            @Override public void onResponse(TogetherRsp rsp) {
                if (rsp.isResult()) {
                    shareWechat("http://www.party-app.example"+rsp.getData().getUrl());
                }else{
                    ToastUtils.show(TogetherActivity.this, rsp.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.show(TogetherActivity.this, "加载数据失败");
            }
        }) {
            @Override public int compareTo(Object another) {
                return 0;
            }

            @Override protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("bid", bid);
                // tid is read from the intent at request time rather than stored, so it is null if
                // the launcher never set that extra.
                params.put("tid", getIntent().getStringExtra("tid"));
                params.put("partytime", time);
                // inviteList is datas joined with commas; for example, the names Ann and Bo give
                // Ann,Bo.
                params.put("invitelist", inviteList);

                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    private void addTag() {
        final AlertDialog.Builder customizeDialog = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.bein_together_dialog, null);
        final EditText input = (EditText) dialogView.findViewById(R.id.et_input);

        TextView tvOk = (TextView) dialogView.findViewById(R.id.tv_ok);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);

        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
        //弹出输入法
        customizeDialog.setView(dialogView);
        // Raising the keyboard in onShow waits until the dialog and its input are on screen.
        final AlertDialog show = customizeDialog.create();
        show.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override public void onShow(DialogInterface dialog) {
                BeinUtils.showSoftKeyboardQ(TogetherActivity.this,input);

            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                String name = input.getText().toString().trim();
                // Blank or space-only input is rejected after trimming. A repeated name is
                // accepted as a separate tag.
                if (!TextUtils.isEmpty(name)) {

                    datas.add(name);
                    // The cloud is made visible again here because removing the last tag hides it.
                    if (datas.size() > 0){
                        tagList.setVisibility(View.VISIBLE);
                    }
                    initAdapter();

                    show.dismiss();
                }else {
                    ToastUtils.show(TogetherActivity.this,"请输入被邀请人的姓名");
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                show.dismiss();
            }
        });

        show.show();
    }

    @Override public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The formatted time is the value both shown and sent. The button turns orange only if a
        // name was already added, the same check initAdapter makes from the other side.
        text = getDateToString(millseconds);
        tvTime.setText(text);
        if (datas.size() > 0) {
            GradientDrawable bg = (GradientDrawable) btnOk.getBackground();
            bg.setColor(getResources().getColor(R.color.orange));
        }
    }

    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    @Override public void setListeners() {
        super.setListeners();

    }

    /**
     * Joins the entries with commas and no trailing comma; null or an empty list yields an empty
     * string. Example: for [Ann, Bo, Cy], Ann and Bo each get a comma appended and Cy, the last,
     * does not, giving Ann,Bo,Cy.
     */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    sb.append(list.get(i) + ",");
                } else {
                    sb.append(list.get(i));
                }
            }
        }
        return sb.toString();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to the share SDK
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
