/*
 * Builds a "recommend" post from several sub-screens, checks it, and sends it to the server,
 * keeping the work as a local SQLite draft along the way. Each sub-screen is opened for a result;
 * onActivityResult copies the returned values into the string fields and writes them straight to
 * the draft row whose dateline is 0. onCreate and onResume load that row, and onPause writes it
 * back unless a publish has succeeded. The save button also stores a copy stamped with the current
 * Unix time, and picking an entry from DraftActivity loads that copy into row 0. submit validates
 * the fields and then calls recommendPublish, which on success blanks row 0 and closes the screen.
 */
package com.dratetec.bein.city;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.artwork.RichTextActivity;
import com.dratetec.bein.bean.CategoryListResponse;
import com.dratetec.bein.bean.RecommendPublishResponse;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.utils.DatabaseHelper;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.UserUtils;
import com.dratetec.bein.zxing.ToastUtil;
import com.telribex.libs.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import com.dratetec.usecase.life.publish.ui.activity.TitlePicturesActivity;
import com.dratetec.usecase.life.publish.ui.activity.TrafficActivity;

/**
 * 推荐
 *
 */

public class LaunchRecommendActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Only tv_title, tv_category, tv_tag and tv_myGroup ever get real text; tv_detail, tv_traffic
     * and tv_menu are only cleared after their sub-screen returns.
     */
    private TextView tv_title, tv_detail, tv_categoryTitle, tv_tag, tv_traffic, tv_menu, tv_myGroup;
    private Button btn_ok;
    private EditText et_businessName;

    /**
     * Post fields, all starting as empty strings; readDatas and onActivityResult can set them to
     * null when the stored or returned value is missing.
     */
    private List<CategoryListResponse.CategoryList> datas = new ArrayList<CategoryListResponse.CategoryList>();
    private String title = "";
    private String subTitle = "";
    private String content = "";
    private String imageUrl = "";
    /**
     * Category id; its label fidTitle is shown but is not written to the draft table, so a
     * restored draft shows the category only through iv_category.
     */
    private String fid = "";
    private String fidTitle = "";
    private String recommendMenu = "";
    private String recommendPics = "";
    /**
     * Tag id; like fidTitle, tagTitle is display-only and not written to the draft table.
     */
    private String tagId = "";
    private String tagTitle = "";
    private String bussinessName = "";
    private String groupId = "";
    private String groupName = "";
    private String iconUrl = "";
    /**
     * Check icons that are made visible once the matching section has a value; nothing here hides
     * them again.
     */
    private ImageView iv_title, iv_category, iv_tag, iv_traffic, iv_richContent, iv_recommend_menu, iv_myGroup;
    private RelativeLayout rela_title, rela_category, rela_tag, rela_traffic, rela_detailintro, rela_recommendMenu, rela_myGroup;

    private String address = "";
    private String traffic = "";
    private String longitude = "";
    private String latitude = "";

    /**
     * Reused by insertDatas and by the success callback; each opens a new DatabaseHelper and
     * closes it before returning.
     */
    private SQLiteDatabase dbWrite;
    /**
     * Set only after a successful publish, so onPause does not write the just-cleared form back
     * into row 0.
     */
    private boolean published = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_recommend);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_detail = (TextView) findViewById(R.id.tv_detail);
        tv_traffic = (TextView) findViewById(R.id.tv_traffic);
        tv_categoryTitle = (TextView) findViewById(R.id.tv_category);
        tv_menu = (TextView) findViewById(R.id.tv_menu);
        tv_tag = (TextView) findViewById(R.id.tv_tag);
        tv_myGroup = (TextView) findViewById(R.id.tv_myGroup);
        et_businessName = (EditText) findViewById(R.id.et_businessName);
        btn_ok = (Button) findViewById(R.id.btn_ok);

        rela_title = (RelativeLayout) findViewById(R.id.rela_title);
        rela_category = (RelativeLayout) findViewById(R.id.rela_category);
        rela_traffic = (RelativeLayout) findViewById(R.id.rela_traffic);
        rela_tag = (RelativeLayout) findViewById(R.id.rela_tag);
        rela_detailintro = (RelativeLayout) findViewById(R.id.rela_detailintro);
        rela_recommendMenu = (RelativeLayout) findViewById(R.id.rela_recommendMenu);
        rela_myGroup = (RelativeLayout) findViewById(R.id.rela_myGroup);

        iv_title = (ImageView) findViewById(R.id.iv_title);
        iv_category = (ImageView) findViewById(R.id.iv_category);
        iv_tag = (ImageView) findViewById(R.id.iv_tag);
        iv_traffic = (ImageView) findViewById(R.id.iv_traffic);
        iv_richContent = (ImageView) findViewById(R.id.iv_richContent);
        iv_recommend_menu = (ImageView) findViewById(R.id.iv_recommend_menu);
        iv_myGroup = (ImageView) findViewById(R.id.iv_myGroup);

        btn_ok.setOnClickListener(this);
        rela_title.setOnClickListener(this);
        rela_category.setOnClickListener(this);
        rela_tag.setOnClickListener(this);
        rela_traffic.setOnClickListener(this);
        rela_detailintro.setOnClickListener(this);
        rela_recommendMenu.setOnClickListener(this);
        rela_myGroup.setOnClickListener(this);

        // Opens the draft list (type "1") for result; the chosen draft comes back under request
        // code 0x2002.
        findViewById(R.id.iv_draft).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(LaunchRecommendActivity.this, DraftActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, 0x2002);
            }
        });
        // 保存
        findViewById(R.id.btn_cache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes two rows from the same field values: a snapshot keyed by the current Unix
                // time, which the draft list can return later, then the working row keyed by 0. If
                // dateline is unique in the table, replace() swaps out any row already using that
                // key.
                long dateline = UserUtils.getCurrentUnixTime();
                insertDatas(dateline);
                dateline = 0;
                insertDatas(dateline);
                ToastUtil.showShort(getContext(), "保存成功");
            }
        });
        // 推荐
        findViewById(R.id.btn_recommend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type "0" is the direct-publish path; btn_ok in onClick submits with type "1".
                submit("0");
            }
        });

        // Loads the working draft (dateline 0) before the views are filled; if there is no such
        // row the fields keep their empty defaults.
        readDatas(0);
        tv_title.setText(title);
        tv_myGroup.setText(groupName);
        // The icons show sections that already hold data; the rules are slightly different from
        // those in onActivityResult (for example, the title icon here needs both title and cover).
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(imageUrl)) {
            iv_title.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(fid))
            iv_category.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(tagId))
            iv_tag.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude))
            iv_traffic.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(content))
            iv_richContent.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(recommendPics) && !TextUtils.isEmpty(recommendMenu))
            iv_recommend_menu.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(groupId)) {
            iv_myGroup.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }

    /**
     * Base64 form of content, built by submit just before it is sent.
     */
    String richContent;

    @Override
    public void onClick(View v) {
        // Every sub-screen gets the same base extras (Launch=1, categoryType=2, tagType=2); each
        // case then adds its own values and a request code that onActivityResult dispatches on.
        Intent intent = new Intent();
        intent.putExtra("Launch", 1);
        intent.putExtra("categoryType", 2);
        intent.putExtra("tagType", 2);
        switch (v.getId()) {
            case R.id.btn_ok:
                submit("1");
                break;
            case R.id.rela_title:// 标题、封面
                intent.putExtra("title", title);
                intent.putExtra("subTitle", subTitle);
                intent.putExtra("imageUrl", imageUrl);
                intent.setClass(LaunchRecommendActivity.this, TitlePicturesActivity.class);
                startActivityForResult(intent, 0x0701);
                break;
            case R.id.rela_category:// 选择类目
                intent.setClass(LaunchRecommendActivity.this, CategoryListActivity.class);
                intent.putExtra("categoryType", 2);
                intent.putExtra("fid", fid);
                startActivityForResult(intent, 0x0704);
                break;

            case R.id.rela_tag:// 标签
                // Tags are listed per category, so the tag screen only opens after a category id
                // exists; otherwise the user gets a toast and nothing is launched.
                if (TextUtils.isEmpty(fid)) {
                    ToastUtils.show(LaunchRecommendActivity.this, "请先选择类目");
                    break;
                }
                intent.putExtra("fid", fid);
                intent.putExtra("tagId", tagId);
                intent.putExtra("tagType", 2);
                intent.setClass(LaunchRecommendActivity.this, TagListActivity.class);
                startActivityForResult(intent, 0x0706);
                break;
            case R.id.rela_traffic:// 交通地址位置
                intent.putExtra("address", address);
                intent.putExtra("traffic", traffic);
                intent.putExtra("longitude", longitude);
                intent.putExtra("latitude", latitude);
                intent.setClass(LaunchRecommendActivity.this, TrafficActivity.class);
                startActivityForResult(intent, 0x0703);
                break;
            case R.id.rela_detailintro:// 详细介绍
                intent.putExtra("richContent", content);
                // RichTextActivity gets role "add" when there is no content yet, and "modify"
                // otherwise.
                if (TextUtils.isEmpty(content))
                    intent.setClass(LaunchRecommendActivity.this, RichTextActivity.class).putExtra("role", "add");
                else
                    intent.setClass(LaunchRecommendActivity.this, RichTextActivity.class).putExtra("role", "modify");
                startActivityForResult(intent, 0x0702);
                break;
            case R.id.rela_recommendMenu:// 推荐菜单
                intent.putExtra("recommendMenu", recommendMenu);
                intent.putExtra("recommendPics", recommendPics);
                intent.setClass(LaunchRecommendActivity.this, RecommendMenuActivity.class);
                startActivityForResult(intent, 0x0705);
                break;
            case R.id.rela_myGroup:// 我的小组
                intent.putExtra("groupId", groupId);
                intent.setClass(LaunchRecommendActivity.this, MyGroupActivity.class);
                startActivityForResult(intent, 0x0707);
                break;

            default:
                break;
        }
    }

    private void submit(String type) {
        // The merchant name is read from the EditText untrimmed here, while insertDatas stores it
        // trimmed.
        bussinessName = et_businessName.getText().toString();
        // The checks run in a fixed order and only the first missing field is reported, e.g. with
        // a title but no cover, only "请添加标题封面" is shown. address and subTitle are never checked,
        // so they may be sent empty.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show(LaunchRecommendActivity.this, "请输入标题");
        } else if (TextUtils.isEmpty(imageUrl)) {
            ToastUtils.show(LaunchRecommendActivity.this, "请添加标题封面");
        } else if (TextUtils.isEmpty(fid)) {
            ToastUtils.show(LaunchRecommendActivity.this, "请输入类目");
        } else if (TextUtils.isEmpty(tagId)) {
            ToastUtils.show(LaunchRecommendActivity.this, "请输入标签");
        } else if (TextUtils.isEmpty(content)) {
            ToastUtils.show(LaunchRecommendActivity.this, "请输入详细介绍");
        } else if (TextUtils.isEmpty(recommendMenu)) {
            ToastUtils.show(LaunchRecommendActivity.this, "请输入推荐菜单");
        } else {
            // Group, menu pictures and merchant name are checked only after the first six fields
            // have passed.
            if (TextUtils.isEmpty(groupId)) {
                ToastUtils.show(LaunchRecommendActivity.this, "请选择我的小组");
            } else if (TextUtils.isEmpty(recommendPics)) {
                ToastUtils.show(LaunchRecommendActivity.this, "请添加推荐菜单图片");
            } else if (TextUtils.isEmpty(bussinessName)) {
                ToastUtils.show(LaunchRecommendActivity.this, "请输入推荐商户");
            } else {
                // 详细介绍 Base64 编码后传输
                byte[] bytes = content.getBytes();
                byte[] encode = Base64.encode(bytes, Base64.DEFAULT);
                try {
                    // UTF-8 is always present on Android, so the catch is not reached in practice;
                    // if it were, richContent would keep its previous value.
                    richContent = new String(encode, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                recommendPublish(imageUrl, title, subTitle, fid, tagId, traffic, longitude, latitude, richContent,
                        recommendMenu, recommendPics, groupId, bussinessName, type);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled sub-screens change nothing. Each branch copies the returned extras into the
        // fields, saves row 0 at once so the value survives leaving the screen, and then updates
        // the text and icon.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0x0701) {// 标题,标题封面
                Bundle bundle = data.getExtras();
                title = bundle.getString("title");
                subTitle = bundle.getString("subTitle");
                imageUrl = bundle.getString("imageUrl");
                insertDatas(0);
                tv_title.setText(title);
                // The title icon appears when a title exists, or when both subtitle and cover
                // exist.
                if (!TextUtils.isEmpty(title) || (!TextUtils.isEmpty(subTitle) && !TextUtils.isEmpty(imageUrl)))
                    iv_title.setVisibility(View.VISIBLE);
            } else if (requestCode == 0x0702) {// 详细介绍
                Bundle bundle = data.getExtras();
                content = bundle.getString("richContent");
                insertDatas(0);
                tv_detail.setText("");
                if (!TextUtils.isEmpty(content))
                    iv_richContent.setVisibility(View.VISIBLE);
            } else if (requestCode == 0x0703) {// 交通位置
                Bundle bundle = data.getExtras();
                address = bundle.getString("address");
                traffic = bundle.getString("traffic");
                longitude = bundle.getString("longitude");
                latitude = bundle.getString("latitude");
                insertDatas(0);
                tv_traffic.setText("");
                if (!TextUtils.isEmpty(address))
                    iv_traffic.setVisibility(View.VISIBLE);
            } else if (requestCode == 0x0704) {// 类目
                Bundle bundle = data.getExtras();
                fid = bundle.getString("fid");
                fidTitle = bundle.getString("title");
                insertDatas(0);
                tv_categoryTitle.setText(fidTitle);
                if (!TextUtils.isEmpty(fidTitle))
                    iv_category.setVisibility(View.VISIBLE);
            } else if (requestCode == 0x0705) {// 推荐菜单
                Bundle bundle = data.getExtras();
                recommendMenu = bundle.getString("recommendMenu");
                recommendPics = bundle.getString("recommendPics");
                insertDatas(0);
                tv_menu.setText("");
                if (!TextUtils.isEmpty(recommendMenu) && !TextUtils.isEmpty(recommendPics))
                    iv_recommend_menu.setVisibility(View.VISIBLE);
            } else if (requestCode == 0x0706) {// 标签
                Bundle bundle = data.getExtras();
                // The tag screen returns the chosen tag id under the key "fid", not "tagId".
                tagId = bundle.getString("fid");
                tagTitle = bundle.getString("title");
                insertDatas(0);
                tv_tag.setText(tagTitle);
                if (!TextUtils.isEmpty(tagId))
                    iv_tag.setVisibility(View.VISIBLE);
            } else if (requestCode == 0x0707) {// 我的小组
                Bundle bundle = data.getExtras();
                groupId = bundle.getString("groupId");
                groupName = bundle.getString("groupName");
                iconUrl = bundle.getString("iconUrl");
                insertDatas(0);
                tv_myGroup.setText(groupName);
                if (!TextUtils.isEmpty(groupId)) {
                    iv_myGroup.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == 0x2002) {// 草稿回显
                Bundle b = data.getExtras();
                if (b != null) {
                    // Loads the chosen snapshot's values into the fields, shows its merchant name,
                    // and copies it all into row 0. recreate() then rebuilds the screen, and the
                    // new onCreate reads row 0 to refresh every view. If the extras are null,
                    // nothing changes.
                    readDatas(b.getLong("dateline"));
                    et_businessName.setText(bussinessName);
                    insertDatas(0);
                    recreate();
                }
            }
        }
    }

    /**
     * 推荐的发布
     *
     * @param imageUrl        标题封面地址
     * @param title           标题
     * @param subTitle        标题副标题
     * @param fid             类目ID
     * @param tagId           标签
     * @param adressTraffic   推荐地址
     * @param longitude       推荐经度
     * @param latitude        推荐纬度
     * @param content         推荐介绍，富文本，Base64 编码
     * @param menus           推荐菜单
     * @param pics            推荐菜单图片
     * @param groupId         我的小组
     * @param bussinessName   推荐商户名称
     * @param type            0:直接发布到主页, 1:提交审核
     */
    public void recommendPublish(final String imageUrl, final String title, final String subTitle,
                                 final String fid, final String tagId, final String adressTraffic, final String longitude, final String latitude,
                                 final String content, final String menus, final String pics, final String groupId, final String bussinessName, final String type) {
        // The request is handed to addRequest, so the callbacks run later on the main thread after
        // the method has returned; the final parameters are captured by getParams.
        JsonRequest request = new JsonRequest("http://www.api.example:8080/RecommendPublish",
                RecommendPublishResponse.class, new Response.Listener<RecommendPublishResponse>() {
            @Override
            public void onResponse(RecommendPublishResponse response) {
                // Any other type value shows no toast, but the draft is still cleared and the
                // screen closed.
                if (type.equals("0")) {
                    ToastUtils.show(LaunchRecommendActivity.this, "推荐成功发布到主页");
                } else if (type.equals("1")) {
                    ToastUtils.show(LaunchRecommendActivity.this, "发布推荐成功，等待审核！");

                }

                // Overwrites the working draft with empty strings and dateline "0", so the next
                // launch starts blank. Timestamped snapshots are not touched.
                DatabaseHelper db = new DatabaseHelper(getContext());
                dbWrite = db.getWritableDatabase();
                ContentValues cv = new ContentValues();
                cv.put("imageUrl", "");
                cv.put("title", "");
                cv.put("subTitle", "");
                cv.put("fid", "");
                cv.put("tagId", "");
                cv.put("groupId", "");
                cv.put("groupName", "");
                cv.put("iconUrl", "");
                cv.put("address", "");
                cv.put("traffic", "");
                cv.put("longitude", "");
                cv.put("latitude", "");
                cv.put("content", "");
                cv.put("recommendMenu", "");
                cv.put("recommendPics", "");
                cv.put("bussinessName", "");
                cv.put("dateline", "0");
                dbWrite.replace("recommend", null, cv);
                dbWrite.close();
                db.close();
                // Must be set before finish(), because finish() leads to onPause, which checks
                // this flag before saving.
                published = true;
                finish();


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the error path dismisses the progress dialog; the form, row 0 and published
                // are left as they were, so the user can send it again.
                CustomProcessDialog.dismiss();
                ToastUtils.show(LaunchRecommendActivity.this, "发布推荐失败");
            }
        }) {

            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userName", BeinApplication.userName);
                params.put("accessToken", BeinApplication.accessToken);
                params.put("imageUrl", imageUrl);
                params.put("title", title);
                params.put("subTitle", subTitle);
                params.put("fid", fid);
                params.put("tagId", tagId);
                params.put("traffic", adressTraffic);
                params.put("longitude", longitude);
                params.put("latitude", latitude);
                params.put("content", content);
                params.put("recommMenu", menus);
                params.put("recommPics", pics);
                params.put("groupId", groupId);
                params.put("bussinessName", bussinessName);
                params.put("type", type);
                return params;
            }
        };
        this.addRequest(request);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the press-twice logic. super.onKeyDown is never called, and false is
        // returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    /**
     * Static, so the flag is shared by every instance of this activity and survives recreate().
     */
    private static Boolean isExit = false;

    private void exitBy2Click() {
        // First press: set the flag, show a toast, and start a Timer that clears the flag after
        // 2000 ms on its own thread. A second press within that window finishes the activity.
        if (isExit == false) {
            isExit = true; // 准备退出
            Toast.makeText(this, "再按一次退出推荐发布", Toast.LENGTH_SHORT).show();
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    // Cancelling stops the Timer's thread after its single run.
                    tExit.cancel();
                }
            }, 2000); // 2秒后取消退出状态
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads row 0 each time the screen comes back, so fields the user has changed in this
        // session but not saved yet would be replaced by stored values; sub-screen results are
        // saved at once, which keeps them.
        readDatas(0);
        // Only fills the EditText when the stored name is non-empty, so an empty stored value
        // leaves what the user typed.
        if (!TextUtils.isEmpty(bussinessName))
            et_businessName.setText(bussinessName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Autosaves row 0 every time the screen leaves the foreground, including when it opens a
        // sub-screen, so the row and the fields stay in step.
        if (!published) {
            insertDatas(0);
        }
    }

    /**
     * Writes the current fields as one row keyed by dateline: 0 for the working draft, a Unix time
     * for a saved snapshot. replace() follows SQLite REPLACE rules, inserting the row and removing
     * any row that conflicts on a unique constraint. fidTitle and tagTitle are not included.
     */
    private void insertDatas(long dateline) {
        DatabaseHelper db = new DatabaseHelper(getContext());
        dbWrite = db.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("imageUrl", imageUrl);
        cv.put("title", title);
        cv.put("subTitle", subTitle);
        cv.put("fid", fid);
        cv.put("tagId", tagId);
        cv.put("groupId", groupId);
        cv.put("groupName", groupName);
        cv.put("iconUrl", iconUrl);
        cv.put("address", address);
        cv.put("traffic", traffic);
        cv.put("longitude", longitude);
        cv.put("latitude", latitude);
        cv.put("content", content);
        cv.put("recommendMenu", recommendMenu);
        cv.put("recommendPics", recommendPics);
        // Reads the name from the EditText as a side effect, so the field always matches what was
        // stored.
        bussinessName = et_businessName.getText().toString().trim();
        cv.put("bussinessName", bussinessName);
        cv.put("dateline", dateline);
        dbWrite.replace("recommend", null, cv);
        dbWrite.close();
        db.close();
    }

    /**
     * Loads the first row whose dateline matches into the fields; the long is added straight into
     * the SQL text. With no match every field keeps its current value, which is why a blank form
     * survives a missing draft.
     */
    private void readDatas(long dateline) {
        DatabaseHelper db = new DatabaseHelper(getContext());
        SQLiteDatabase dbRead = db.getReadableDatabase();
        Cursor c = dbRead.rawQuery(
                "select imageUrl,title,subTitle,groupId,groupName,iconUrl,fid, tagId,address, "
                        + "traffic,longitude,latitude,content,recommendMenu,recommendPics,bussinessName from recommend where dateline = "
                        + String.valueOf(dateline), null);
        // moveToNext on a new cursor moves to the first row; any further rows with the same
        // dateline are ignored.
        if (c.moveToNext()) {
            imageUrl = c.getString(c.getColumnIndex("imageUrl"));
            title = c.getString(c.getColumnIndex("title"));
            subTitle = c.getString(c.getColumnIndex("subTitle"));
            fid = c.getString(c.getColumnIndex("fid"));
            tagId = c.getString(c.getColumnIndex("tagId"));
            groupId = c.getString(c.getColumnIndex("groupId"));
            groupName = c.getString(c.getColumnIndex("groupName"));
            iconUrl = c.getString(c.getColumnIndex("iconUrl"));
            address = c.getString(c.getColumnIndex("address"));
            traffic = c.getString(c.getColumnIndex("traffic"));
            longitude = c.getString(c.getColumnIndex("longitude"));
            latitude = c.getString(c.getColumnIndex("latitude"));
            content = c.getString(c.getColumnIndex("content"));
            recommendMenu = c.getString(c.getColumnIndex("recommendMenu"));
            recommendPics = c.getString(c.getColumnIndex("recommendPics"));
            bussinessName = c.getString(c.getColumnIndex("bussinessName"));
        }
        // Closes the cursor, the database and the helper on both paths, whether or not a row was
        // found.
        c.close();
        dbRead.close();
        db.close();
    }

}
