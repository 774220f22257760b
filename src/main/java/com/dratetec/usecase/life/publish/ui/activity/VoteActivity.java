/*
 * Lets the user build a vote of up to eight options, each with text and an image, and returns them
 * to the caller as one JSON string. A "discuss" extra from the launching intent is parsed into
 * datas so that options already written can be reopened. Tapping one of the eight rows opens
 * VoteEditActivity with that slot's current text and image, under request codes 0x801 to 0x808.
 * onActivityResult turns an accepted edit into an entry at that slot, marks the row as done and
 * reserialises the written entries into discuss. The vote button returns discuss, so discuss is
 * the state that both paths share.
 */
package com.dratetec.usecase.life.publish.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.publish.model.VoteEditBean;

import java.util.ArrayList;
import java.util.List;

public class VoteActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Per-slot copies of the text sent to or received from the editor; row N uses content N and
     * imageUrl N.
     */
    private String content1, content2, content3, content4, content5, content6, content7, content8;
    /**
     * Per-slot image addresses, paired with the content fields above by number.
     */
    private String imageUrl1, imageUrl2, imageUrl3, imageUrl4, imageUrl5, imageUrl6, imageUrl7, imageUrl8;
    private String topTitle;
    /**
     * discuss holds the JSON array that is returned to the caller. It comes from the launching
     * intent, is rewritten after each accepted edit, and while empty it blocks the vote button.
     */
    private String discuss, imageUrl;
    /**
     * The eight tappable option rows, matched to request codes 0x801 to 0x808 in order.
     */
    private RelativeLayout rela_option1, rela_option2, rela_option3, rela_option4, rela_option5,
            rela_option6, rela_option7, rela_option8;
    /**
     * Labels inside the rows; a label's text changes once its slot has been written.
     */
    private TextView tv_option1, tv_option2, tv_option3, tv_option4, tv_option5, tv_option6, tv_option7, tv_option8;
    /**
     * Option entries indexed by slot, so position 0 belongs to row 1. When a later slot is filled
     * first, the list can hold placeholder beans with no content.
     */
    private List<VoteEditBean> datas = new ArrayList<>();
    /**
     * Scratch bean rebuilt on every OK result and only read inside onActivityResult.
     */
    private VoteEditBean bean;
    private String tagId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_vote);
        // getExtras() is dereferenced directly, so the launching intent must carry extras; a
        // missing "discuss" key just yields null.
        discuss = getIntent().getExtras().getString("discuss");
        if (!TextUtils.isEmpty(discuss)) {
            // fastjson fills the list in array order, so the first JSON element lands in slot 0.
            // The stored JSON holds only written entries, so gaps collapse: if slots 1 and 3 were
            // written, the reopened list puts slot 3's entry at index 1.
            datas = JSON.parseArray(discuss, VoteEditBean.class);
        }
        // Must run before any result arrives, because onActivityResult writes to the tv_option
        // labels that initViews looks up.
        initViews();
        setListeners();
    }

    @Override
    public void initViews() {
        super.initViews();
        rela_option1 = (RelativeLayout) findViewById(R.id.rela_option1);
        rela_option2 = (RelativeLayout) findViewById(R.id.rela_option2);
        rela_option3 = (RelativeLayout) findViewById(R.id.rela_option3);
        rela_option4 = (RelativeLayout) findViewById(R.id.rela_option4);
        rela_option5 = (RelativeLayout) findViewById(R.id.rela_option5);
        rela_option6 = (RelativeLayout) findViewById(R.id.rela_option6);
        rela_option7 = (RelativeLayout) findViewById(R.id.rela_option7);
        rela_option8 = (RelativeLayout) findViewById(R.id.rela_option8);

        tv_option1 = (TextView) findViewById(R.id.tv_option1);
        tv_option2 = (TextView) findViewById(R.id.tv_option2);
        tv_option3 = (TextView) findViewById(R.id.tv_option3);
        tv_option4 = (TextView) findViewById(R.id.tv_option4);
        tv_option5 = (TextView) findViewById(R.id.tv_option5);
        tv_option6 = (TextView) findViewById(R.id.tv_option6);
        tv_option7 = (TextView) findViewById(R.id.tv_option7);
        tv_option8 = (TextView) findViewById(R.id.tv_option8);

        // All eight rows share this activity's onClick, which tells them apart by view id.
        rela_option1.setOnClickListener(this);
        rela_option2.setOnClickListener(this);
        rela_option3.setOnClickListener(this);
        rela_option4.setOnClickListener(this);
        rela_option5.setOnClickListener(this);
        rela_option6.setOnClickListener(this);
        rela_option7.setOnClickListener(this);
        rela_option8.setOnClickListener(this);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_vote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is returned until at least one edit has been accepted or a non-empty
                // discuss came in with the intent.
                if (TextUtils.isEmpty(discuss)) {
                    ToastUtils.show(VoteActivity.this, "请添加投票建议");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("discuss", discuss);
                    // type "3" is passed to the caller unchanged; this class gives it no other
                    // use.
                    bundle.putString("type", "3");
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    // The full option list travels back as a single JSON string under "discuss".
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One explicit intent to VoteEditActivity is built per tap and filled with the tapped
        // slot's data.
        Intent intent = new Intent();
        intent.setClass(this, VoteEditActivity.class);
        switch (v.getId()) {
            case R.id.rela_option1:
                // If datas has an entry at this index, its text and image replace the field.
                // Otherwise the last value received for this slot, or null, is sent.
                // onActivityResult depends on the request codes 0x801 to 0x808 being consecutive.
                if (datas.size() > 0) {
                    content1 = datas.get(0).getContent();
                    imageUrl1 = datas.get(0).getImageUrl();
                }
                intent.putExtra("content", content1);
                intent.putExtra("imageUrl", imageUrl1);
                startActivityForResult(intent, 0x801);
                break;
            case R.id.rela_option2:
                if (datas.size() > 1) {
                    content2 = datas.get(1).getContent();
                    imageUrl2 = datas.get(1).getImageUrl();
                }
                intent.putExtra("content", content2);
                intent.putExtra("imageUrl", imageUrl2);
                startActivityForResult(intent, 0x802);
                break;
            case R.id.rela_option3:
                if (datas.size() > 2) {
                    content3 = datas.get(2).getContent();
                    imageUrl3 = datas.get(2).getImageUrl();
                }
                intent.putExtra("content", content3);
                intent.putExtra("imageUrl", imageUrl3);
                startActivityForResult(intent, 0x803);
                break;
            case R.id.rela_option4:
                if (datas.size() > 3) {
                    content4 = datas.get(3).getContent();
                    imageUrl4 = datas.get(3).getImageUrl();
                }
                intent.putExtra("content", content4);
                intent.putExtra("imageUrl", imageUrl4);
                startActivityForResult(intent, 0x804);
                break;
            case R.id.rela_option5:
                if (datas.size() > 4) {
                    content5 = datas.get(4).getContent();
                    imageUrl5 = datas.get(4).getImageUrl();
                }
                intent.putExtra("content", content5);
                intent.putExtra("imageUrl", imageUrl5);
                startActivityForResult(intent, 0x805);
                break;
            case R.id.rela_option6:
                if (datas.size() > 5) {
                    content6 = datas.get(5).getContent();
                    imageUrl6 = datas.get(5).getImageUrl();
                }
                intent.putExtra("content", content6);
                intent.putExtra("imageUrl", imageUrl6);
                startActivityForResult(intent, 0x806);
                break;
            case R.id.rela_option7:
                if (datas.size() > 6) {
                    content7 = datas.get(6).getContent();
                    imageUrl7 = datas.get(6).getImageUrl();
                }
                intent.putExtra("content", content7);
                intent.putExtra("imageUrl", imageUrl7);
                startActivityForResult(intent, 0x807);
                break;
            case R.id.rela_option8:
                if (datas.size() > 7) {
                    content8 = datas.get(7).getContent();
                    imageUrl8 = datas.get(7).getImageUrl();
                }
                intent.putExtra("content", content8);
                intent.putExtra("imageUrl", imageUrl8);
                startActivityForResult(intent, 0x808);
                break;
            // Ids other than the eight rows fall through without starting the editor.
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled edits leave datas and discuss untouched.
        if (resultCode == RESULT_OK) {
            // data is read without a null check, so an OK result must carry extras;
            // VoteEditActivity's OK result puts content and imageUrl in them.
            Bundle bundle = data.getExtras();
            // A fresh bean for each result. It stays empty unless the matching branch gets both a
            // non-empty text and a non-empty image.
            bean = new VoteEditBean();
            // One branch per request code. Any other code leaves bean empty, so the slot update
            // below is skipped.
            if (requestCode == 0x801) {
                content1 = bundle.getString("content");
                imageUrl1 = bundle.getString("imageUrl");
                // Both values must be present for the slot to count as written. On a partial
                // result the content and imageUrl fields still change, but the bean, the label and
                // datas do not.
                if (!TextUtils.isEmpty(content1) && !TextUtils.isEmpty(imageUrl1)) {
                    bean.setContent(content1);
                    bean.setImageUrl(imageUrl1);
                    // Nothing in this class changes the label back after this.
                    tv_option1.setText("编写完成");
                }
            } else if (requestCode == 0x802) {
                content2 = bundle.getString("content");
                imageUrl2 = bundle.getString("imageUrl");
                if (!TextUtils.isEmpty(content2) && !TextUtils.isEmpty(imageUrl2)) {
                    bean.setContent(content2);
                    bean.setImageUrl(imageUrl2);
                    tv_option2.setText("编写完成");
                }
            } else if (requestCode == 0x803) {
                content3 = bundle.getString("content");
                imageUrl3 = bundle.getString("imageUrl");
                if (!TextUtils.isEmpty(content3) && !TextUtils.isEmpty(imageUrl3)) {
                    bean.setContent(content3);
                    bean.setImageUrl(imageUrl3);
                    tv_option3.setText("编写完成");
                }
            } else if (requestCode == 0x804) {
                content4 = bundle.getString("content");
                imageUrl4 = bundle.getString("imageUrl");
                if (!TextUtils.isEmpty(content4) && !TextUtils.isEmpty(imageUrl4)) {
                    bean.setContent(content4);
                    bean.setImageUrl(imageUrl4);
                    tv_option4.setText("编写完成");
                }
            } else if (requestCode == 0x805) {
                content5 = bundle.getString("content");
                imageUrl5 = bundle.getString("imageUrl");
                if (!TextUtils.isEmpty(content5) && !TextUtils.isEmpty(imageUrl5)) {
                    bean.setContent(content5);
                    bean.setImageUrl(imageUrl5);
                    tv_option5.setText("编写完成");
                }
            } else if (requestCode == 0x806) {
                content6 = bundle.getString("content");
                imageUrl6 = bundle.getString("imageUrl");
                if (!TextUtils.isEmpty(content6) && !TextUtils.isEmpty(imageUrl6)) {
                    bean.setContent(content6);
                    bean.setImageUrl(imageUrl6);
                    tv_option6.setText("编写完成");
                }
            } else if (requestCode == 0x807) {
                content7 = bundle.getString("content");
                imageUrl7 = bundle.getString("imageUrl");
                if (!TextUtils.isEmpty(content7) && !TextUtils.isEmpty(imageUrl7)) {
                    bean.setContent(content7);
                    bean.setImageUrl(imageUrl7);
                    tv_option7.setText("编写完成");
                }
            } else if (requestCode == 0x808) {
                content8 = bundle.getString("content");
                imageUrl8 = bundle.getString("imageUrl");
                if (!TextUtils.isEmpty(content8) && !TextUtils.isEmpty(imageUrl8)) {
                    bean.setContent(content8);
                    bean.setImageUrl(imageUrl8);
                    tv_option8.setText("编写完成");
                }
            }
            // Each OK result with both text and image fills its slot's entry, and discuss is
            // reserialised right away so the vote button always returns the current list.
            if (!TextUtils.isEmpty(bean.getContent())) {
                // The request codes are consecutive, so 0x803 minus 0x801 gives slot index 2.
                int index = requestCode - 0x801;
                // Pads with empty beans so that set() stays in range. Writing slot 2 into an empty
                // list first adds placeholders at 0, 1 and 2, then replaces index 2.
                while (datas.size() <= index) {
                    datas.add(new VoteEditBean());
                }
                datas.set(index, bean);
                // Placeholders are dropped before serialising, so the JSON holds only written
                // options in slot order; with slots 0 and 2 filled it has two elements.
                List<VoteEditBean> filled = new ArrayList<>();
                for (VoteEditBean item : datas) {
                    if (!TextUtils.isEmpty(item.getContent())) {
                        filled.add(item);
                    }
                }
                // discuss mirrors the filtered copy, while datas keeps its padded slot positions
                // for the next tap.
                discuss = JSONArray.toJSONString(filled);
            }
        }
    }
}
