/*
 * Collects the sections of a new activity post, keeps them as a local SQLite draft, checks them
 * and posts them to a server. Each section row opens its own editor screen for a result, and
 * onActivityResult copies the returned extras into the string fields; the start and end times come
 * from one shared date picker. The string fields are the shared state: insertDatas writes them to
 * the activity table under a dateline value, with 0 as the working draft, and readDatas loads the
 * first matching row back into most of them. onResume reloads row 0 and onPause saves it, so each
 * result handler writes row 0 first to keep its new value across that reload. A successful publish
 * blanks row 0, sets published so pausing no longer saves, and finishes.
 */
package com.dratetec.usecase.life.publish.ui.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.R;
import com.dratetec.supports.richtext.RichTextActivity;
import com.dratetec.supports.zxing.ToastUtil;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.publish.model.ActivityPublishResponse;
import com.dratetec.utils.DatabaseHelper;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.PermissionActivity;
import com.dratetec.utils.UserUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the click listener for the section rows, the submit button and both time fields, and as
 * the date-set callback of the picker built in showTime.
 */
public class LaunchActivity2Activity extends BaseActivity implements View.OnClickListener, OnDateSetListener {

    private RelativeLayout rela_title, rela_tag, rela_traffic, rale_spicalAdvice, rela_picIntro, rela_price, rela_activityProperty, rela_activityNotice, rela_myGroup, rela_permission;
    private TextView tv_title, tv_tag, tv_traffic, tv_spicalAdvice, tv_picIntro, tv_price, tv_myGroup, tv_notice, tv_activityTimeEnd, tv_permission;
    private ImageView iv_title, iv_tag, iv_traffic, iv_spicalAdvise, iv_rich, iv_price, iv_myGroup, iv_activityProperty, iv_activityNotice, iv_permission;
    private EditText et_activitycount;
    private TextView et_activityTime;
    private Button btn_ok;
    /**
     * Built once in showTime and shared by the start and end time fields; the tag on
     * tv_activityTimeEnd tells onDateSet which field a pick belongs to.
     */
    TimePickerDialog mDialogAll;
    /**
     * Formats picker results in the default time zone; that text is what fromTime and toTime hold,
     * what the draft table stores and what the server receives.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Fields start as empty strings, but readDatas can set them to null when a stored column is
     * NULL; TextUtils.isEmpty treats null as empty, so every check in this class covers both
     * cases.
     */
    private String longitude = "";
    private String latitude = "";
    private String title = "";
    private String subTitle = "";
    private String imageUrl = "";
    private String fromTime = "";
    private String toTime = "";
    private String fid = "";
    private String tagId = "";
    private String tagIdTitle = "";
    private String address = "";
    private String traffic = "";
    private String content = "";
    private String richContent = "";
    private String numbers = "";
    private String advise = "";
    private String listPrice = "";
    private String listImagesUrl = "";
    private String activityProperty = "";
    private String activityInform = "";
    private String groupId = "";
    private String groupName = "";
    /**
     * Stays "0" in this class; it is stored with the draft and sent as bookedWhole.
     */
    private String bookedWhole = "0";
    private String type = "";
    private String ticketCategory;
    /**
     * Set only from the permission screen's result; insertDatas and readDatas do not include uid
     * or permission, so these live in memory only.
     */
    private String uid = "";
    private String permission = "";

    /**
     * Reassigned by each insertDatas call and by the publish success handler, and closed at the
     * end of each, so no connection stays open between calls.
     */
    private SQLiteDatabase dbWrite;
    /**
     * Set only after a successful publish, so that onPause stops writing the form back into row 0,
     * which the success handler has just blanked.
     */
    private boolean published = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_launch_activity2);

        // Needs the launching intent to carry extras. The onResume that follows calls
        // readDatas(0), which replaces fid with the stored value whenever a row 0 exists.
        fid = getIntent().getExtras().getString("fid");

        tv_title = findViewById(R.id.tv_title);
        tv_tag = findViewById(R.id.tv_tag);
        tv_traffic = findViewById(R.id.tv_traffic);
        tv_spicalAdvice = findViewById(R.id.tv_spical);
        tv_picIntro = findViewById(R.id.tv_intro);
        tv_price = findViewById(R.id.tv_price);
        tv_activityTimeEnd = findViewById(R.id.et_timeEnd);
        tv_notice = findViewById(R.id.tv_notice);
        tv_myGroup = findViewById(R.id.tv_myGroup);
        tv_permission = findViewById(R.id.tv_permission);

        iv_title = findViewById(R.id.iv_title);
        iv_tag = findViewById(R.id.iv_tag);
        iv_traffic = findViewById(R.id.iv_traffic);
        iv_spicalAdvise = findViewById(R.id.iv_spicalAdvise);
        iv_rich = findViewById(R.id.iv_rich);
        iv_price = findViewById(R.id.iv_price);
        iv_activityProperty = findViewById(R.id.iv_activityProperty);
        iv_activityNotice = findViewById(R.id.iv_activityNotice);
        iv_myGroup = findViewById(R.id.iv_myGroup);
        iv_permission = findViewById(R.id.iv_permission);

        et_activitycount = findViewById(R.id.et_activitycount);
        et_activityTime = findViewById(R.id.et_activityTime);
        btn_ok = findViewById(R.id.btn_ok);
        rela_title = findViewById(R.id.rela_title);
        rela_tag = findViewById(R.id.rela_tag);
        rela_traffic = findViewById(R.id.rela_traffic);
        rale_spicalAdvice = findViewById(R.id.rela_spicalAdvice);
        rela_picIntro = findViewById(R.id.rela_picIntro);
        rela_price = findViewById(R.id.rela_price);
        rela_activityProperty = findViewById(R.id.rela_property);
        rela_activityNotice = findViewById(R.id.rela_activityNotice);
        rela_myGroup = findViewById(R.id.rela_myGroup);
        rela_permission = findViewById(R.id.rela_permission);

        // Finishes at once, without the two-press check that onKeyDown applies to the hardware
        // back key; onPause still saves row 0 on the way out.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });

        findViewById(R.id.iv_draft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the draft list; its result (request 0x2005) carries the dateline of the
                // chosen snapshot, which onActivityResult loads.
                final Intent intent = new Intent(LaunchActivity2Activity.this, DraftActivity.class);
                intent.putExtra("type", "3");
                startActivityForResult(intent, 0x2005);
            }
        });

        findViewById(R.id.btn_cache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves a snapshot keyed by the value from UserUtils.getCurrentUnixTime, then
                // rewrites the working row 0, so the draft list can offer this snapshot later
                // while editing continues on row 0.
                long dateline = UserUtils.getCurrentUnixTime();
                insertDatas(dateline);
                insertDatas(0);
                ToastUtil.showShort(getContext(), "保存成功");
            }
        });

        findViewById(R.id.btn_activity2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "0" submits for direct publication; the success toast for this type reports
                // publication to the home page.
                submit("0");
            }
        });

        // Must run before the time fields get their listener, because their clicks call
        // mDialogAll.show.
        showTime();

        rela_title.setOnClickListener(this);
        rela_tag.setOnClickListener(this);
        rela_traffic.setOnClickListener(this);
        rale_spicalAdvice.setOnClickListener(this);
        rela_picIntro.setOnClickListener(this);
        rela_price.setOnClickListener(this);
        rela_activityProperty.setOnClickListener(this);
        rela_activityNotice.setOnClickListener(this);
        rela_myGroup.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        et_activityTime.setOnClickListener(this);
        tv_activityTimeEnd.setOnClickListener(this);
        rela_permission.setOnClickListener(this);

        // Check-icon refresh like the one in onResume. Here it sees the fields' initial values,
        // because draft data is only loaded by readDatas(0) in onResume, which repeats these
        // checks after loading.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(imageUrl)) {
            iv_title.setVisibility(View.VISIBLE);
            tv_title.setText("");
        }
        if (!TextUtils.isEmpty(tagId)) {
            iv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText(tagIdTitle);
        }
        if (!TextUtils.isEmpty(fromTime)) {
            et_activityTime.setText(fromTime);
        }
        if (!TextUtils.isEmpty(toTime)) {
            tv_activityTimeEnd.setText(toTime);
        }
        if (!TextUtils.isEmpty(advise)) {
            iv_spicalAdvise.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(this.latitude) && !TextUtils.isEmpty(this.longitude)) {
            iv_traffic.setVisibility(View.VISIBLE);
            tv_traffic.setText("");
        }
        if (!TextUtils.isEmpty(advise)) {
            iv_spicalAdvise.setVisibility(View.VISIBLE);
            tv_spicalAdvice.setText("");
        }
        if (!TextUtils.isEmpty(content)) {
            iv_rich.setVisibility(View.VISIBLE);
            tv_picIntro.setText("");
        }
        if (!TextUtils.isEmpty(listPrice)) {
            iv_price.setVisibility(View.VISIBLE);
            tv_price.setText("");
        }
        if (!TextUtils.isEmpty(groupId)) {
            iv_myGroup.setVisibility(View.VISIBLE);
            tv_myGroup.setText(groupName);
        }
        if (!TextUtils.isEmpty(activityProperty)) {
            iv_activityProperty.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(activityInform)) {
            iv_activityNotice.setVisibility(View.VISIBLE);
            tv_notice.setText("");
        }
    }

    @Override
    public void onClick(View v) {

        // One Intent is reused for whichever section was tapped; each section has its own request
        // code from 0x401 to 0x410, matched in onActivityResult.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_ok:
                // This untrimmed read is replaced by the trimmed read at the start of submit.
                numbers = et_activitycount.getText().toString();
                // Type "1" submits for review; the success toast for this type reports that
                // approval is pending.
                submit("1");
                break;
            case R.id.rela_title:
                intent.setClass(LaunchActivity2Activity.this, TitlePicturesActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("subTitle", subTitle);
                intent.putExtra("imageUrl", imageUrl);
                startActivityForResult(intent, 0x401);
                break;
            case R.id.rela_tag:
                intent.setClass(LaunchActivity2Activity.this, TagListActivity.class);
                intent.putExtra("fid", fid);
                intent.putExtra("tagId", tagId);
                intent.putExtra("tagType", 1);
                startActivityForResult(intent, 0x402);
                break;
            case R.id.et_timeEnd:
                // Tag "2" routes the next onDateSet result to toTime; the start field sets tag "1"
                // on this same view to route it to fromTime.
                tv_activityTimeEnd.setTag("2");
                mDialogAll.show(getSupportFragmentManager(), "all");
                break;
            case R.id.rela_traffic:
                intent.putExtra("traffic", traffic);
                intent.putExtra("address", address);
                intent.putExtra("longitude", this.longitude);
                intent.putExtra("latitude", this.latitude);
                intent.setClass(this, TrafficActivity.class);
                startActivityForResult(intent, 0x403);
                break;
            case R.id.rela_spicalAdvice:
                intent.setClass(LaunchActivity2Activity.this, SpecialAdviceActivity.class);
                intent.putExtra("advise", advise);
                startActivityForResult(intent, 0x404);
                break;
            case R.id.rela_picIntro:
                // Passes the content field under the richContent key; the editor returns its
                // result under that same key.
                intent.putExtra("richContent", content);
                intent.setClass(LaunchActivity2Activity.this, RichTextActivity.class);
                startActivityForResult(intent, 0x405);
                break;
            case R.id.rela_activityNotice:
                // Opens the notice screen without the current value; only its returned
                // activityInform extra is used.
                intent.setClass(LaunchActivity2Activity.this, ActivityNoticeActivity.class);
                startActivityForResult(intent, 0x407);
                break;
            case R.id.rela_permission:
                intent.putExtra("permission", permission);
                intent.setClass(LaunchActivity2Activity.this, PermissionActivity.class);
                startActivityForResult(intent, 0x410);
                break;
            case R.id.rela_myGroup:
                intent.putExtra("groupId", groupId);
                intent.setClass(LaunchActivity2Activity.this, GroupPermissionActivity.class);
                startActivityForResult(intent, 0x408);
                break;
            case R.id.et_activityTime:
                tv_activityTimeEnd.setTag("1");
                mDialogAll.show(getSupportFragmentManager(), "all");
                break;
            case R.id.rela_price:
                intent.setClass(LaunchActivity2Activity.this, ListPriceActivity.class);
                intent.putExtra("price", listPrice);
                startActivityForResult(intent, 0x406);
                break;
            case R.id.rela_property:
                intent.putExtra("property", activityProperty);
                intent.setClass(LaunchActivity2Activity.this, PropertyActivity.class);
                startActivityForResult(intent, 0x409);
                break;
        }
    }

    /**
     * Checks twelve fields in a fixed order and shows a toast only for the first empty one: with
     * title and tag set but fromTime and the count empty, only the start-time message appears.
     * Publishing happens only when all twelve are non-empty. The parameter type shadows the field
     * of the same name, so the value passed in here is what reaches activityPublish and the
     * server.
     */
    private void submit(String type) {
        numbers = et_activitycount.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show(LaunchActivity2Activity.this, "请输入标题");
        } else if (TextUtils.isEmpty(tagId)) {
            ToastUtils.show(LaunchActivity2Activity.this, "请输入标签");
        } else if (TextUtils.isEmpty(fromTime)) {
            ToastUtils.show(LaunchActivity2Activity.this, "请输入活动开始时间");
        } else if (TextUtils.isEmpty(numbers)) {
            ToastUtils.show(LaunchActivity2Activity.this, "请输入活动人数");
        } else if (TextUtils.isEmpty(toTime)) {
            ToastUtils.show(LaunchActivity2Activity.this, "请输入活动结束时间");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtils.show(LaunchActivity2Activity.this, "请输入交通位置");
        } else if (TextUtils.isEmpty(content)) {
            ToastUtils.show(LaunchActivity2Activity.this, "请输入详细介绍");
        } else if (TextUtils.isEmpty(advise)) {
            ToastUtils.show(LaunchActivity2Activity.this, "请输入特别建议");
        } else if (TextUtils.isEmpty(listPrice)) {
            ToastUtils.show(LaunchActivity2Activity.this, "请输入清单及价格");
        } else if (TextUtils.isEmpty(activityProperty)) {
            ToastUtils.show(LaunchActivity2Activity.this, "请输入活动属性");
        } else if (TextUtils.isEmpty(activityInform)) {
            ToastUtils.show(LaunchActivity2Activity.this, "请选择活动须知");
        } else if (TextUtils.isEmpty(groupId)) {
            ToastUtils.show(LaunchActivity2Activity.this, "请选择你的小组");
        } else {
            // The eighth argument is address, which activityPublish receives as its traffic
            // parameter and sends as addressTraffic; subTitle, imageUrl, the coordinates and
            // listImagesUrl are passed without any check.
            activityPublish(title, subTitle, imageUrl, fid, tagId, fromTime, toTime, address, longitude, latitude, advise, content, numbers, listPrice, groupId, activityInform, listImagesUrl, activityProperty, bookedWhole, type);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results leave every field unchanged. Each branch below writes row 0 at once,
        // because onResume runs after this method and calls readDatas(0), which would otherwise
        // restore the old stored value.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0x401) {
                Bundle bundle = data.getExtras();
                title = bundle.getString("title");
                subTitle = bundle.getString("subTitle");
                imageUrl = bundle.getString("imageUrl");
                insertDatas(0);
                tv_title.setText("");
                // && binds tighter than ||, so the icon shows when title and imageUrl are both
                // set, or when subTitle alone is set: title "A", imageUrl "", subTitle "B" shows
                // it.
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(imageUrl) || !TextUtils.isEmpty(subTitle)) {
                    iv_title.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == 0x402) {
                Bundle bundle = data.getExtras();
                // The tag screen returns the tag id under the "fid" key; the fid field is left
                // alone. tagIdTitle is not part of the draft row, so its text comes only from this
                // result.
                tagIdTitle = bundle.getString("title");
                tagId = bundle.getString("fid");
                insertDatas(0);
                tv_tag.setText(tagIdTitle);
                if (!TextUtils.isEmpty(tagId)) {
                    iv_tag.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == 0x403) {
                Bundle bundle = data.getExtras();
                traffic = bundle.getString("traffic");
                address = bundle.getString("address");
                longitude = bundle.getString("longitude");
                latitude = bundle.getString("latitude");
                insertDatas(0);
                tv_traffic.setText("");
                // The icon follows address only; the coordinates may still be empty.
                if (!TextUtils.isEmpty(address)) {
                    iv_traffic.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == 0x404) {
                advise = data.getExtras().getString("advise");
                insertDatas(0);
                tv_spicalAdvice.setText("");
                if (!TextUtils.isEmpty(advise)) {
                    iv_spicalAdvise.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == 0x405) {//图文介绍
                content = data.getExtras().getString("richContent");
                insertDatas(0);
                tv_picIntro.setText("");
                if (!TextUtils.isEmpty(content)) {
                    iv_rich.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == 0x406) {//清单及价格
                listPrice = data.getExtras().getString("price");
                insertDatas(0);
                tv_price.setText("");
                if (!TextUtils.isEmpty(listPrice)) {
                    iv_price.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == 0x407) {//活动须知
                activityInform = data.getExtras().getString("activityInform");
                insertDatas(0);
                tv_notice.setText("");
                if (!TextUtils.isEmpty(activityInform)) {
                    iv_activityNotice.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == 0x408) {//选择小组
                // The group screen returns its id under the lowercase key "groupid".
                groupId = data.getExtras().getString("groupid");
                insertDatas(0);
                tv_myGroup.setText("");
                if (!TextUtils.isEmpty(groupId)) {
                    iv_myGroup.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == 0x409) {//活动属性
                // insertDatas stores activityProperty but readDatas does not assign it, so the
                // value survives the onResume reload only because it stays in memory, and loading
                // a snapshot does not restore it.
                activityProperty = data.getExtras().getString("property");
                insertDatas(0);
                if (!TextUtils.isEmpty(activityProperty)) {
                    iv_activityProperty.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == 0x2005) {//草稿箱
                // Loads the chosen snapshot into the fields, then copies it to row 0 so the
                // onResume reload keeps it instead of the previous working draft.
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    readDatas(bundle.getLong("dateline"));
                    insertDatas(0);
                }
            } else if (requestCode == 0x410) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // No insertDatas call follows, since permission and uid are not columns the
                    // draft methods use. The key extra becomes the row's visible text.
                    permission = bundle.getString("permission");
                    String key = bundle.getString("key");
                    tv_permission.setText(key);
                    if (bundle.containsKey("uid")) {
                        uid = bundle.getString("uid");
                    }
                    if (!TextUtils.isEmpty(permission)) {
                        iv_permission.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Posts the form to the ActivityPublish endpoint with every value captured as a final
     * parameter. On success it shows a toast by type, blanks row 0, marks the form published and
     * finishes; on error it only shows a toast, leaving fields and draft as they are so the user
     * can submit again.
     */
    public void activityPublish(final String title, final String subTitle, final String imageUrl, final String fid, final String tagId, final String fromTime, final String toTime, final String traffic, final String longitude, final String latitude, final String advise, final String content, final String numbers, final String listPrice, final String groupId, final String activityInform, final String listImagesUrl, final String activityProperty, final String bookedWhole, final String type) {

        JsonRequest request = new JsonRequest("https://www.app.example/ActivityPublish", ActivityPublishResponse.class, new Response.Listener<ActivityPublishResponse>() {
            public void onResponse(ActivityPublishResponse response) {
                // Closes the shared progress dialog before any other handling; the error path does
                // the same.
                CustomProcessDialog.dismiss();
                // Any type other than "0" or "1" skips the toast but still clears the draft and
                // finishes.
                if (type.equals("0")) {
                    ToastUtils.show(LaunchActivity2Activity.this, "活动成功发布到主页");
                } else if (type.equals("1")) {
                    ToastUtils.show(LaunchActivity2Activity.this, "发布活动成功，等待审核！");
                }
                // Writes the same columns as insertDatas with empty values and dateline "0",
                // clearing the working draft that onResume would otherwise reload next time.
                DatabaseHelper db = new DatabaseHelper(getContext());
                dbWrite = db.getWritableDatabase();
                ContentValues cv = new ContentValues();
                cv.put("title", "");
                cv.put("subtitle", "");
                cv.put("imageUrl", "");
                cv.put("fid", "");
                cv.put("tagid", "");
                cv.put("fromTime ", "");
                cv.put("toTime ", "");
                cv.put("numbers", "");
                cv.put("address", "");
                cv.put("traffic", "");
                cv.put("longitude", "");
                cv.put("latitude", "");
                cv.put("advise", "");
                cv.put("content", "");
                cv.put("groupId", "");
                cv.put("listPrice ", "");
                cv.put("activityProperty", "");
                cv.put("bookedWhole", "");
                cv.put("activityInform", "");
                cv.put("dateline", "0");
                dbWrite.replace("activity", null, cv);
                dbWrite.close();
                db.close();
                // Set before finish so the onPause that finishing triggers skips insertDatas and
                // does not write the just-published values back into row 0.
                published = true;
                finish();
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(LaunchActivity2Activity.this, "发布活动失败");
            }
        }) {

            // Reports this request as equal to any other whenever requests are ordered.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userName", BeinLocalUserDataModel.userName);
                params.put("accessToken", BeinLocalUserDataModel.accessToken);
                params.put("title", title);
                params.put("subtitle", subTitle);
                params.put("imageUrl", imageUrl);
                params.put("fid", fid);
                params.put("tagid", tagId);
                params.put("fromTime", fromTime);
                params.put("toTime", toTime);
                params.put("numbers", numbers);
                params.put("addressTraffic", traffic);
                params.put("longitude", longitude);
                params.put("latitude", latitude);
                params.put("advise", advise);
                params.put("content", content);
                params.put("groupId", groupId);
                params.put("listPrice", listPrice);
                params.put("listImagesUrl", listImagesUrl);
                params.put("activityProperty", activityProperty);
                params.put("bookedWhole", bookedWhole);
                params.put("activityInform", activityInform);
                params.put("type", type);
                return params;
            }
        };
        // Hands the request to the inherited addRequest; the outcome arrives later through the two
        // listeners above.
        addRequest(request);
    }

    /**
     * Static, so the two-press window is shared by every instance of this screen; the back handler
     * and the timer thread both write it.
     */
    private static Boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back is handled; every key, back included, returns false without calling
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    private void exitBy2Click() {
        // The first press opens a 2000 ms window and a second press inside it finishes. Example:
        // presses at 0 s and 1.5 s finish the screen; presses at 0 s and 2.5 s each show the toast
        // again.
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次退出活动发布", Toast.LENGTH_SHORT).show();

            // A new Timer per window; its task cancels the Timer after its single run, which ends
            // the timer thread.
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    tExit.cancel();
                }
            }, 2000); // 2秒后重置退出标记
        } else {

            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads row 0 on every resume, including the return from a section screen, then
        // refreshes the visible values and check icons. readDatas does not read numbers, so the
        // count field shows the in-memory value.
        readDatas(0);
        if (!TextUtils.isEmpty(numbers)) {
            et_activitycount.setText(numbers);
        }
        if (!TextUtils.isEmpty(fromTime)) {
            et_activityTime.setText(fromTime);
        }
        if (!TextUtils.isEmpty(toTime)) {
            tv_activityTimeEnd.setText(toTime);
        }
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(imageUrl)) {
            iv_title.setVisibility(View.VISIBLE);
            tv_title.setText("");
        }
        if (!TextUtils.isEmpty(tagId)) {
            iv_tag.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(address)) {
            iv_traffic.setVisibility(View.VISIBLE);
            tv_traffic.setText("");
        }
        if (!TextUtils.isEmpty(advise)) {
            iv_spicalAdvise.setVisibility(View.VISIBLE);
            tv_spicalAdvice.setText("");
        }
        if (!TextUtils.isEmpty(content)) {
            iv_rich.setVisibility(View.VISIBLE);
            tv_picIntro.setText("");
        }
        if (!TextUtils.isEmpty(listPrice)) {
            iv_price.setVisibility(View.VISIBLE);
            tv_price.setText("");
        }
        if (!TextUtils.isEmpty(groupId)) {
            iv_myGroup.setVisibility(View.VISIBLE);
            tv_myGroup.setText("");
        }
        if (!TextUtils.isEmpty(activityInform)) {
            iv_activityNotice.setVisibility(View.VISIBLE);
            tv_notice.setText("");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves all draft fields to row 0 on every pause until the activity is published, including
        // when a section screen is opened for a result, so the next onResume reload sees the
        // latest values.
        if (!published) {
            insertDatas(0);
        }
    }

    /**
     * Writes every draft field plus the given dateline as one row through replace, which in SQLite
     * removes a row that conflicts on a unique key before inserting. Dateline 0 is the working
     * draft; a timestamp marks a saved snapshot. It opens and closes its own database on each
     * call.
     */
    private void insertDatas(long dateline) {
        DatabaseHelper db = new DatabaseHelper(getContext());
        dbWrite = db.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("title", title);
        cv.put("subtitle", subTitle);
        cv.put("imageUrl", imageUrl);
        cv.put("fid", fid);
        cv.put("tagid", tagId);
        cv.put("fromTime ", fromTime);
        cv.put("toTime ", toTime);
        cv.put("numbers", numbers);
        cv.put("address", address);
        cv.put("traffic", traffic);
        cv.put("longitude", longitude);
        cv.put("latitude", latitude);
        cv.put("advise", advise);
        cv.put("content", content);
        cv.put("groupId", groupId);
        cv.put("listPrice ", listPrice);
        cv.put("activityProperty", activityProperty);
        cv.put("bookedWhole", bookedWhole);
        cv.put("activityInform", activityInform);
        cv.put("dateline", dateline);
        dbWrite.replace("activity", null, cv);
        dbWrite.close();
        db.close();
    }

    /**
     * Loads the first row whose dateline equals the argument; with no match every field keeps its
     * value. numbers, activityProperty and bookedWhole are not restored. The long is appended to
     * the SQL as plain digits.
     */
    private void readDatas(long dateline) {
        DatabaseHelper db = new DatabaseHelper(getContext());
        SQLiteDatabase dbRead = db.getReadableDatabase();
        Cursor c = dbRead.rawQuery("select title,subTitle,imageUrl,fid,groupId, " +
                "tagId,tagIdTitle,fromTime, toTime, longitude,latitude, " +
                "address,traffic,advise,content, ticketCategory," +
                "activityInform, listPrice, listImagesUrl " +
                "from activity where dateline = " + String.valueOf(dateline), null);
        if (c.moveToNext()) {
            title = c.getString(c.getColumnIndex("title"));
            subTitle = c.getString(c.getColumnIndex("subTitle"));
            imageUrl = c.getString(c.getColumnIndex("imageUrl"));
            fid = c.getString(c.getColumnIndex("fid"));
            tagId = c.getString(c.getColumnIndex("tagId"));
            fromTime = c.getString(c.getColumnIndex("fromTime"));
            toTime = c.getString(c.getColumnIndex("toTime"));
            longitude = c.getString(c.getColumnIndex("longitude"));
            latitude = c.getString(c.getColumnIndex("latitude"));
            address = c.getString(c.getColumnIndex("address"));
            traffic = c.getString(c.getColumnIndex("traffic"));
            content = c.getString(c.getColumnIndex("content"));
            groupId = c.getString(c.getColumnIndex("groupId"));
            activityInform = c.getString(c.getColumnIndex("activityInform"));
            advise = c.getString(c.getColumnIndex("advise"));
            listImagesUrl = c.getString(c.getColumnIndex("listImagesUrl"));
            listPrice = c.getString(c.getColumnIndex("listPrice"));
            ticketCategory = c.getString(c.getColumnIndex("ticketCategory"));
        }

        c.close();
        dbRead.close();
        db.close();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
        // The tag, set by the click that opened the dialog, picks the target field; any other tag
        // value changes nothing.
        if (tv_activityTimeEnd.getTag().equals("1")) {
            fromTime = getDateToString(millseconds);
            et_activityTime.setText(fromTime);
        }
        if (tv_activityTimeEnd.getTag().equals("2")) {
            toTime = getDateToString(millseconds);
            tv_activityTimeEnd.setText(toTime);
        }
    }

    public String getDateToString(long time) {
        // Example: 0 ms formats as "1970-01-01 00:00:00" when the default zone is UTC.
        Date d = new Date(time);
        return sf.format(d);
    }

    private void showTime() {
        // 10 × 365 × 86,400,000 = 315,360,000,000 ms, ignoring leap days; the leading 10L keeps
        // the product in long, because the result is too large for an int.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
        // The bounds are fixed when the dialog is built in onCreate, from that moment to ten years
        // later, so earlier times cannot be picked even after the screen has stayed open a while.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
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

}
