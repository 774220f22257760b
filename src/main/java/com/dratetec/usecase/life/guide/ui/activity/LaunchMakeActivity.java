/*
 * Screen for composing and publishing a post with images, text and an optional existing post id.
 * onCreate inflates and binds the views, reads the optional bid extra, registers for EventBus and
 * hands the picture grid to the base class. Picked images arrive as PathBean events and are turned
 * into remote paths. Pressing tv_ok turns those paths into a JSON array and sends it with the
 * trimmed text through Volley. A successful reply returns RESULT_OK and closes the screen. A
 * separate location screen, started with request code 603, fills the address label, and three
 * share rows toggle their own icon, colour and flag.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.PictureSelectorBaseActiivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.model.PathBean;
import com.dratetec.usecase.life.my.ui.activity.ChooseLocationActivity;
import com.dratetec.utils.BeinUtils;
import com.dratetec.utils.CommonBean;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LaunchMakeActivity extends PictureSelectorBaseActiivity {

    /**
     * Filled by LaunchMakeActivity$$ViewInjector; each id here must match the one used there.
     */
    @InjectView(R.id.back)
    TextView back;
    @InjectView(R.id.tv_ok)
    TextView tvOk;
    @InjectView(R.id.et_input)
    EditText etInput;
    @InjectView(R.id.recycler)
    RecyclerView recycler;
    @InjectView(R.id.cb)
    CheckBox cb;
    @InjectView(R.id.tv_select)
    TextView tvSelect;
    @InjectView(R.id.bein_activity_launch_mark_loc_text)
    TextView tvLocText;
    @InjectView(R.id.bein_activity_launch_mark_iv_pyq)
    ImageView ivPYQ;
    @InjectView(R.id.bein_activity_launch_mark_tv_pyq)
    TextView tvPYQ;
    @InjectView(R.id.bein_activity_launch_mark_iv_qq)
    ImageView ivQQ;
    @InjectView(R.id.bein_activity_launch_mark_tv_qq)
    TextView tvQQ;
    @InjectView(R.id.bein_activity_launch_mark_iv_wb)
    ImageView ivWB;
    @InjectView(R.id.bein_activity_launch_mark_tv_wb)
    TextView tvWB;

    /**
     * JSON array text built from paths on each publish; an empty string means no image was chosen.
     */
    private String images = "";
    /**
     * Replaced as a whole by each PathBean event, never appended across events.
     */
    private List<String> paths = new ArrayList<>();
    private String content = "";
    /**
     * Null unless the launching intent carries a bid extra; it is sent to the server only when it
     * is non-empty.
     */
    private String bid;//印记id
    /**
     * Each flag flips on every click of its row and decides which drawable and text colour the
     * next click applies, keeping the visuals and the flag in step.
     */
    private boolean isPYQ = false;
    private boolean isQQ = false;
    private boolean isWB = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_launch_make);
        // Must follow setContentView so the views exist, and precede initConfig and setListeners,
        // which use recycler and cb.
        ButterKnife.inject(this);
        //获取第一次上传的印记id
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("bid")){
            bid = bundle.getString("bid");
        }
        // Registration must happen before any PathBean is posted; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initConfig(this, "2", 4, recycler, 9, 1, 1);
        setListeners();
    }

    @OnClick({R.id.back, R.id.tv_ok, R.id.bein_activity_launch_mark_loc, R.id.bein_activity_launch_mark_lin_pyq, R.id.bein_activity_launch_mark_lin_qq, R.id.bein_activity_launch_mark_lin_wb, R.id.tv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_ok:
                // Publishing proceeds only when BeinUtils.isFastClick() returns true; otherwise
                // the click does nothing.
                if (BeinUtils.isFastClick()){
                    content = etInput.getText().toString().trim();
                    if (paths.size() > 0 && paths != null) {
                        // For paths ["a","b"] this gives the text ["a","b"]; with no paths images
                        // becomes empty and the toast below stops the publish, so a post always
                        // carries at least one image while content may be empty.
                        images = JSONArray.toJSONString(paths);
                    } else {
                        images = "";
                    }
                    if (TextUtils.isEmpty(images)) {
                        ToastUtils.show(this, "请选择你要上传的图片");
                        return;
                    }
                    feedPublish(images, content);
                }
                break;
            case R.id.bein_activity_launch_mark_loc:  //选择位置
                // Request code 603 is the one onActivityResult checks to update tvLocText.
                Intent intent = new Intent(this, ChooseLocationActivity.class);
                //这里需要地址
                intent.putExtra("longitude", "103.893442");
                // Fixed coordinate strings are sent as extras rather than a current position.
                intent.putExtra("latitude", "36.067602");
                startActivityForResult(intent,603);
                break;
            case R.id.bein_activity_launch_mark_lin_pyq:  //朋友圈
                // When the flag is on, this switches to the _false drawable and bein_text_6b6b6b,
                // otherwise to the _true drawable and bein_text_252525, and then inverts the flag.
                if (isPYQ) {
                    ivPYQ.setImageResource(R.drawable.bein_push_marker_pyq_false);
                    tvPYQ.setTextColor(getResources().getColor(R.color.bein_text_6b6b6b));
                } else {
                    ivPYQ.setImageResource(R.drawable.bein_push_marker_pyq_true);
                    tvPYQ.setTextColor(getResources().getColor(R.color.bein_text_252525));
                }
                isPYQ = !isPYQ;
                break;
            case R.id.bein_activity_launch_mark_lin_qq:  //QQ
                if (isQQ) {
                    ivQQ.setImageResource(R.drawable.bein_push_marker_qq_false);
                    tvQQ.setTextColor(getResources().getColor(R.color.bein_text_6b6b6b));
                } else {
                    ivQQ.setImageResource(R.drawable.bein_push_marker_qq_true);
                    tvQQ.setTextColor(getResources().getColor(R.color.bein_text_252525));
                }
                isQQ = !isQQ;
                break;
            case R.id.bein_activity_launch_mark_lin_wb:  //微博
                if (isWB) {
                    ivWB.setImageResource(R.drawable.bein_push_marker_wb_false);
                    tvWB.setTextColor(getResources().getColor(R.color.bein_text_6b6b6b));
                } else {
                    ivWB.setImageResource(R.drawable.bein_push_marker_wb_true);
                    tvWB.setTextColor(getResources().getColor(R.color.bein_text_252525));
                }
                isWB = !isWB;
                break;
            case R.id.tv_select:
                // Started without a request code, so no result from it comes back here.
                Intent intent1 = new Intent(this,SelectGroupActivity.class);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // Only a change of the checkbox shows or hides tv_select; its visibility at start comes
        // from the layout, and GONE also removes it from the layout flow.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    tvSelect.setVisibility(View.VISIBLE);
                }else {
                    tvSelect.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 发表印记
     * @param images  图片地址，JSON数组
     * @param content 印记内容
     */
    public void feedPublish(final String images, final String content) {

        // Volley delivers both callbacks on the main thread, so the toasts, setResult and finish
        // run there; a false result shows the server's own message.
        JsonRequest request = new JsonRequest("https://www.app.example/token/service/feed/feedPublish", CommonBean.class, new Response.Listener<CommonBean>() {
            @Override
            public void onResponse(CommonBean response) {
                if (response.isResult()) {
                    ToastUtils.show(LaunchMakeActivity.this, "印记发布成功");
                    Intent intent = new Intent();
                    LaunchMakeActivity.this.setResult(RESULT_OK,intent);
                    finish();
                } else {
                    ToastUtils.show(LaunchMakeActivity.this, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(LaunchMakeActivity.this, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                // Treats this request as equal in queue ordering to any other request.
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("images", images);  //1、图片地址，JSON数组
                params.put("content", content);  //2、印记内容
                //是否是第一次上传印记   3、bid   印记id
                if (!TextUtils.isEmpty(LaunchMakeActivity.this.bid)){
                    params.put("bid",LaunchMakeActivity.this.bid);
                }
                return params;
            }
        };
        // The request runs on the shared application queue; its reply may arrive after this screen
        // has already been closed.
        FWApplication.queues.add(request);
    }

    //EventBus方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PathBean pathBean) {
        // Runs on the main thread, like the click handler that reads paths. The list is rebuilt in
        // the same order as the picked media, so two picked files give two remote paths.
        List<LocalMedia> lists = pathBean.getLists();
        paths.clear();
        for (int i = 0; i < lists.size(); i++) {
            String aliPath = UserUtils.getAliPath(this, lists.get(i).getPath());//这里是阿里云得路径
            paths.add(aliPath);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so a destroyed activity stops receiving
        // PathBean events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Expects data to be non-null and to carry an address extra whenever the location screen
        // returns RESULT_OK for code 603.
        if (resultCode == RESULT_OK && requestCode == 603) {
            Bundle bundle = data.getExtras();
            tvLocText.setText(bundle.getString("address"));
        }
    }

}
