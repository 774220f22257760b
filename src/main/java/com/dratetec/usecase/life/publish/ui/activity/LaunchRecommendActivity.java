/*
 * Lets the user compose a recommendation whose parts are each edited in a separate child screen,
 * then either publish it to the home page or submit it for review. Every part lives in a String
 * member. Each child screen is started with its own request code, and onActivityResult copies its
 * result back into those members. The members are mirrored to a local SQLite table named
 * recommend: the row with dateline 0 is the working copy, written after each result and on pause
 * and read back in onCreate and onResume, while rows keyed by a Unix time are saved drafts. submit
 * checks the members and encodes the rich text and menu items, and recommendPublish posts them; on
 * success it clears the working row and closes the screen.
 */
package com.dratetec.usecase.life.publish.ui.activity;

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

import cn.trinea.android.common.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.R;
import com.dratetec.supports.richtext.RichTextActivity;
import com.dratetec.supports.zxing.ToastUtil;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.model.bean.RecommendItem;
import com.dratetec.usecase.life.publish.model.CategoryListResponse;
import com.dratetec.usecase.life.publish.model.RecommendPublishResponse;
import com.dratetec.utils.DatabaseHelper;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @description 发布推荐类，草稿和编辑中的数据用SQLite数据库保存在本地。
 */
public class LaunchRecommendActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Labels beside each field row. Once a field has a value, its label is blanked or set to the
     * chosen title, and the matching check icon is shown.
     */
    private TextView tv_title, tv_detail, tv_traffic, tv_categoryTitle, tv_menu, tv_tag, tv_myGroup, tv_permission,
            tv_reason;

    private Button btn_ok;

    /**
     * Tappable rows. Each one goes through onClick to the child screen that edits one field.
     */
    private RelativeLayout rela_title, rela_detailintro, rela_traffic, rela_category, rela_recommendMenu, rela_tag,
            rela_myGroup, rela_permission, rela_reason;
    /**
     * Check icons, one per field row. The code here only ever makes them visible and never hides
     * them again.
     */
    private ImageView iv_title, iv_richContent, iv_category, iv_recommend_menu, iv_tag, iv_traffic, iv_myGroup,
            iv_permission, iv_reason;

    private List<CategoryListResponse.CategoryList> datas = new ArrayList<CategoryListResponse.CategoryList>();

    /**
     * State of the recommendation being edited; every value starts as an empty string. readDatas
     * can set any of them to null when a stored column is NULL, and TextUtils.isEmpty treats that
     * as empty too. recommendJson holds the menu as a JSON array of RecommendItem, and
     * recommendJson2 is the encoded copy built in submit. uid holds the visible-user IDs that are
     * sent as uidJson.
     */
    private String title = "", subTitle = "", content = "", imageUrl = "", fid = "", fidTitle = "", recommendJson = "",
            tagId = "", tagTitle = "", bussinessName = "", groupId = "", groupName = "", iconUrl = "", address = "",
            traffic = "", longitude = "", latitude = "", uid = "", reason = "", permission = "", recommendJson2 = "";
    /**
     * Set to a fresh writable handle on every save and closed straight after, so no connection
     * stays open between saves.
     */
    private SQLiteDatabase dbWrite;
    /**
     * Static, so the pending-exit flag belongs to the class rather than to one screen instance.
     * exitBy2Click sets it, and a timer clears it after two seconds.
     */
    private static Boolean isExit = false;
    private EditText et_businessName;
    /**
     * Base64 form of content, built in submit and sent as the content parameter.
     */
    private String richContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the views and listeners and loads the working copy (dateline 0) into the fields.
        // It then marks each field that already holds a value by showing its check icon and
        // blanking its label.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.bein_activity_launch_recommend);

        tv_title = (TextView) this.findViewById(R.id.tv_title);
        tv_detail = (TextView) this.findViewById(R.id.tv_detail);
        tv_traffic = (TextView) this.findViewById(R.id.tv_traffic);
        tv_categoryTitle = (TextView) this.findViewById(R.id.tv_category);
        tv_menu = (TextView) this.findViewById(R.id.tv_menu);
        tv_tag = (TextView) this.findViewById(R.id.tv_tag);
        tv_myGroup = (TextView) this.findViewById(R.id.tv_myGroup);
        tv_permission = (TextView) this.findViewById(R.id.tv_permission);
        tv_reason = (TextView) this.findViewById(R.id.tv_reason);

        et_businessName = (EditText) findViewById(R.id.et_businessName);
        btn_ok = (Button) this.findViewById(R.id.btn_ok);

        rela_title = (RelativeLayout) this.findViewById(R.id.rela_title);
        rela_category = (RelativeLayout) this.findViewById(R.id.rela_category);
        rela_traffic = (RelativeLayout) this.findViewById(R.id.rela_traffic);
        rela_tag = (RelativeLayout) this.findViewById(R.id.rela_tag);
        rela_detailintro = (RelativeLayout) this.findViewById(R.id.rela_detailintro);
        rela_recommendMenu = (RelativeLayout) this.findViewById(R.id.rela_recommendMenu);
        rela_myGroup = (RelativeLayout) this.findViewById(R.id.rela_myGroup);
        rela_permission = (RelativeLayout) this.findViewById(R.id.rela_permission);
        rela_reason = (RelativeLayout) this.findViewById(R.id.rela_reason);

        iv_title = (ImageView) this.findViewById(R.id.iv_title);
        iv_category = (ImageView) this.findViewById(R.id.iv_category);
        iv_tag = (ImageView) this.findViewById(R.id.iv_tag);
        iv_traffic = (ImageView) this.findViewById(R.id.iv_traffic);
        iv_richContent = (ImageView) this.findViewById(R.id.iv_richContent);
        iv_recommend_menu = (ImageView) this.findViewById(R.id.iv_recommend_menu);
        iv_myGroup = (ImageView) this.findViewById(R.id.iv_myGroup);
        iv_permission = (ImageView) this.findViewById(R.id.iv_permission);
        iv_reason = (ImageView) this.findViewById(R.id.iv_reason);

        btn_ok.setOnClickListener(this);
        rela_title.setOnClickListener(this);
        rela_category.setOnClickListener(this);
        rela_tag.setOnClickListener(this);
        rela_traffic.setOnClickListener(this);
        rela_detailintro.setOnClickListener(this);
        rela_recommendMenu.setOnClickListener(this);
        rela_myGroup.setOnClickListener(this);
        rela_permission.setOnClickListener(this);
        rela_reason.setOnClickListener(this);

        // 草稿
        this.findViewById(R.id.iv_draft).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the draft list. Its result comes back under request code 8194, and the
                // chosen draft's dateline is read from the extras there.
                Intent intent = new Intent(LaunchRecommendActivity.this, DraftActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, 8194);
            }
        });

        // 保存推荐
        this.findViewById(R.id.btn_cache).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Writes the current fields twice: once as a draft row keyed by the current Unix
                // time, which the draft list can return later, and once as the working row keyed
                // 0.
                long dateline = UserUtils.getCurrentUnixTime();
                insertDatas(dateline);
                insertDatas(0);
                ToastUtil.showShort(getContext(), "保存成功");
            }
        });

        // 发布推荐
        this.findViewById(R.id.btn_recommend).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Type "0" asks the server to publish straight to the home page; the btn_ok path
                // sends "1" instead, which submits the recommendation for review.
                submit("0");
            }
        });
        // 读环境缓存数据
        readDatas(0);

        // Only fields that the loaded row actually held are marked. The category and tag labels
        // are blanked rather than filled, because their titles are not stored in the table.
        if (!TextUtils.isEmpty(bussinessName)) {
            et_businessName.setText(bussinessName);
        }
        // The title row counts as filled only when both a title and a cover image are present, the
        // same pair that submit requires.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(imageUrl)) {
            iv_title.setVisibility(View.VISIBLE);
            tv_title.setText("");
        }
        if (!TextUtils.isEmpty(fid)) {
            iv_category.setVisibility(View.VISIBLE);
            tv_categoryTitle.setText("");
        }
        if (!TextUtils.isEmpty(tagId)) {
            iv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText("");
        }
        // On load the traffic row is marked by its coordinates, whereas a returned traffic result
        // marks it by its address.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            iv_traffic.setVisibility(View.VISIBLE);
            tv_traffic.setText("");
        }
        if (!TextUtils.isEmpty(content)) {
            iv_richContent.setVisibility(View.VISIBLE);
            tv_detail.setText("");
        }
        if (!TextUtils.isEmpty(recommendJson)) {
            iv_recommend_menu.setVisibility(View.VISIBLE);
            tv_menu.setText("");
        }
        if (!TextUtils.isEmpty(groupId)) {
            iv_myGroup.setVisibility(View.VISIBLE);
            tv_myGroup.setText("");
        }
        if (!TextUtils.isEmpty(permission)) {
            iv_permission.setVisibility(View.VISIBLE);
            tv_permission.setText("");
        }
        if (!TextUtils.isEmpty(reason)) {
            iv_reason.setVisibility(View.VISIBLE);
            tv_reason.setText("");
        }

        this.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every child screen gets the same base extras (Launch 1, categoryType 2, tagType 2) plus
        // the current value of its own field, so it opens pre-filled. Each screen uses a distinct
        // request code, which onActivityResult switches on.
        Intent intent = new Intent();
        intent.putExtra("Launch", 1);
        intent.putExtra("categoryType", 2);
        intent.putExtra("tagType", 2);
        switch (v.getId()) {
            // 提交所有数据
            case R.id.btn_ok:
                submit("1");
                break;
            // 标题封面
            case R.id.rela_title:
                intent.putExtra("title", title);
                intent.putExtra("subTitle", subTitle);
                intent.putExtra("imageUrl", imageUrl);
                intent.setClass(this, TitlePicturesActivity.class);
                startActivityForResult(intent, 1793);
                break;
            // 类目
            case R.id.rela_category:
                intent.setClass(this, CategoryListActivity.class);
                intent.putExtra("categoryType", 2);
                intent.putExtra("fid", fid);
                startActivityForResult(intent, 1796);
                break;
            // 标签
            case R.id.rela_tag:
                // Tags depend on the chosen category, so the tag screen opens only once fid is
                // set. Otherwise a toast asks the user to pick a category first.
                if (!TextUtils.isEmpty(fid)) {
                    intent.putExtra("fid", fid);
                    intent.putExtra("tagId", tagId);
                    intent.putExtra("tagType", 2);
                    intent.setClass(this, TagListActivity.class);
                    startActivityForResult(intent, 1798);
                } else {
                    ToastUtils.show(this, "请先选择类目");
                }
                break;
            // 交通
            case R.id.rela_traffic:
                intent.putExtra("address", address);
                intent.putExtra("traffic", traffic);
                intent.putExtra("longitude", longitude);
                intent.putExtra("latitude", latitude);
                intent.setClass(this, TrafficActivity.class);
                startActivityForResult(intent, 1795);
                break;
            // 详细介绍
            case R.id.rela_detailintro:
                intent.putExtra("richContent", content);
                // The rich-text editor is told whether it is adding new content or modifying
                // existing content, decided only by whether content is empty.
                if (TextUtils.isEmpty(content)) {
                    intent.setClass(this, RichTextActivity.class).putExtra("role", "add");
                } else {
                    intent.setClass(this, RichTextActivity.class).putExtra("role", "modify");
                }
                startActivityForResult(intent, 1794);
                break;
            // 推荐菜单
            case R.id.rela_recommendMenu:
                intent.putExtra("recommendJson", recommendJson);
                intent.setClass(this, RecommendMenuActivity.class);
                startActivityForResult(intent, 1797);
                break;
            // 我的圈子
            case R.id.rela_myGroup:
                intent.putExtra("groupId", groupId);
                intent.setClass(this, GroupPermissionActivity.class);
                startActivityForResult(intent, 1799);
                break;
            // 权限
            case R.id.rela_permission:
                intent.putExtra("permission", permission);
                intent.setClass(this, LaunchPermissionActivity.class);
                startActivityForResult(intent, 1800);
                break;
            // 推荐理由
            case R.id.rela_reason:
                // The reason is passed out and read back under the key detail, not reason.
                intent.putExtra("detail", reason);
                intent.setClass(LaunchRecommendActivity.this, TopicDiscussActivity.class);
                startActivityForResult(intent, 1801);
                break;
        }
    }

    /**
     * 提交
     */
    private void submit(String type) {
        // Reads the business name straight from the input without trimming, whereas insertDatas
        // trims it.
        bussinessName = et_businessName.getText().toString();
        // Checks the required fields in a fixed order and reports only the first one missing.
        // Subtitle, traffic, group and permission are optional and are sent even when empty.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show(this, "请输入标题");
        } else if (TextUtils.isEmpty(imageUrl)) {
            ToastUtils.show(this, "请添加标题封面");
        } else if (TextUtils.isEmpty(fid)) {
            ToastUtils.show(this, "请输入类目");
        } else if (TextUtils.isEmpty(tagId)) {
            ToastUtils.show(this, "请输入标签");
        } else if (TextUtils.isEmpty(content)) {
            ToastUtils.show(this, "请输入详细介绍");
        } else if (TextUtils.isEmpty(recommendJson)) {
            ToastUtils.show(this, "请添加推荐菜单");
        } else if (TextUtils.isEmpty(reason)) {
            ToastUtils.show(this, "请添加推荐理由");
        } else if (TextUtils.isEmpty(bussinessName)) {
            ToastUtils.show(this, "请输入推荐商户");
        } else {
            // Encodes the rich text with the DEFAULT flag, which adds line breaks because NO_WRAP
            // is not set. For example, the 3-byte text "abc" becomes YWJj followed by a line
            // break.
            byte[] bytes = content.getBytes();
            byte[] encode = Base64.encode(bytes, Base64.DEFAULT);
            try {
                richContent = new String(encode, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Parses the stored menu JSON into RecommendItem objects and passes each item's name,
            // content, image URL and description through UserUtils.base64encode. It then
            // serializes the list into recommendJson2. recommendJson itself stays unencoded, so
            // later edits and saves still see the plain values.
            List<RecommendItem> list = JSON.parseArray(recommendJson, RecommendItem.class);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setName(UserUtils.base64encode(list.get(i).getName()));
                list.get(i).setContent(UserUtils.base64encode(list.get(i).getContent()));
                list.get(i).setImageUrl(UserUtils.base64encode(list.get(i).getImageUrl()));
                list.get(i).setDescription(UserUtils.base64encode(list.get(i).getDescription()));
            }
            recommendJson2 = JSON.toJSONString(list);
            // 调接口提交数据
            recommendPublish(imageUrl, title, subTitle, fid, tagId, address, longitude, latitude, richContent,
                    recommendJson2, reason, groupId, bussinessName, permission, uid, type);
        }
    }

    /**
     * Ignores any result other than RESULT_OK, so a cancelled child screen leaves the fields
     * unchanged. Each branch copies the returned extras into the fields and calls insertDatas(0)
     * at once. This matters because onResume runs after this method and reloads the working row;
     * without the save it would overwrite the new value with the older stored one.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 标题封面
            if (requestCode == 1793) {
                Bundle bundle = data.getExtras();
                title = bundle.getString("title");
                subTitle = bundle.getString("subTitle");
                imageUrl = bundle.getString("imageUrl");

                insertDatas(0);
                tv_title.setText(title);
                // Because && binds tighter than ||, the icon shows when a title is present, or
                // when both a subtitle and a cover are present.
                if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(subTitle) && !TextUtils.isEmpty(imageUrl)) {
                    iv_title.setVisibility(View.VISIBLE);
                }
            }
            // 详细介绍
            else if (requestCode == 1794) {
                content = data.getExtras().getString("richContent");
                insertDatas(0);
                tv_detail.setText("");
                if (!TextUtils.isEmpty(content)) {
                    iv_richContent.setVisibility(View.VISIBLE);
                }
            }
            // 交通
            else if (requestCode == 1795) {
                Bundle bundle = data.getExtras();
                address = bundle.getString("address");
                traffic = bundle.getString("traffic");
                longitude = bundle.getString("longitude");
                latitude = bundle.getString("latitude");

                insertDatas(0);
                tv_traffic.setText("");
                if (!TextUtils.isEmpty(address)) {
                    iv_traffic.setVisibility(View.VISIBLE);
                }
            }
            // 类目
            else if (requestCode == 1796) {
                Bundle bundle = data.getExtras();
                // The category title is kept only in memory for the label; insertDatas stores just
                // the fid.
                fid = bundle.getString("fid");
                fidTitle = bundle.getString("title");

                insertDatas(0);
                tv_categoryTitle.setText(fidTitle);
                if (!TextUtils.isEmpty(fidTitle)) {
                    iv_category.setVisibility(View.VISIBLE);
                }
            }
            // 推荐菜单
            else if (requestCode == 1797) {
                recommendJson = data.getExtras().getString("recommendJson");

                insertDatas(0);
                tv_menu.setText("");
                if (!TextUtils.isEmpty(recommendJson)) {
                    iv_recommend_menu.setVisibility(View.VISIBLE);
                }
            }
            // 标签
            else if (requestCode == 1798) {
                Bundle bundle = data.getExtras();
                // The tag screen returns its ID under the key fid, the same key the category
                // screen uses, so only the request code tells the two apart.
                tagId = bundle.getString("fid");
                tagTitle = bundle.getString("title");

                insertDatas(0);
                tv_tag.setText(tagTitle);
                if (!TextUtils.isEmpty(tagId)) {
                    iv_tag.setVisibility(View.VISIBLE);
                }
            }
            // 我的圈子
            else if (requestCode == 1799) {
                // Read under the lowercase key groupid, although the request passed groupId.
                groupId = data.getExtras().getString("groupid");

                insertDatas(0);
                tv_myGroup.setText("");
                if (!TextUtils.isEmpty(groupId)) {
                    iv_myGroup.setVisibility(View.VISIBLE);
                }
            }
            // 草稿
            else if (requestCode == 8194) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // Loads the chosen draft over the current fields and shows its business name.
                    // It then copies the draft into the working row, so the onResume that follows,
                    // which reads dateline 0, keeps the draft rather than the old working copy.
                    readDatas(bundle.getLong("dateline"));
                    et_businessName.setText(bussinessName);
                    insertDatas(0);
                }
            }
            // 权限
            else if (requestCode == 1800) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // The label shows the key extra, while permission holds the value that is
                    // saved and sent. uid is replaced only when the permission screen returns one,
                    // so otherwise an earlier selection survives.
                    permission = bundle.getString("permission");
                    String key = bundle.getString("key");
                    tv_permission.setText(key);
                    if (bundle.containsKey("uid")) {
                        uid = bundle.getString("uid");
                    }
                    insertDatas(0);
                    if (!TextUtils.isEmpty(permission)) {
                        iv_permission.setVisibility(View.VISIBLE);
                    }
                }
            }
            // 推荐理由
             else if (requestCode == 1801) {
                reason = data.getExtras().getString("detail");
                insertDatas(0);
                tv_reason.setText("");
                if (!TextUtils.isEmpty(reason)) {
                    iv_reason.setVisibility(View.VISIBLE);
                }
            }

        }

    }

    /**
     * @description 推荐发布
     * @param imageUrl1
     *            封面
     * @param title1
     *            标题
     * @param subTitle1
     *            副标题
     * @param fid1
     *            类目
     * @param tagId1
     *            标签
     * @param address1
     *            交通
     * @param longitude1
     *            经度
     * @param latitude1
     *            纬度
     * @param content1
     *            详细介绍
     * @param recommendJson1
     *            推荐菜单
     * @param reason1
     *            推荐理由
     * @param groupId1
     *            我的圈子
     * @param bussinessName1
     *            推荐商户
     * @param permission1
     *            权限
     * @param uidJson1
     *            指定可见人的ID
     * @param type
     *            推荐类型 0:发布到主页,1:提交等待审核
     */
    public void recommendPublish(final String imageUrl1, final String title1, final String subTitle1, final String fid1,
            final String tagId1, final String address1, final String longitude1, final String latitude1,
            final String content1, final String recommendJson1, final String reason1, final String groupId1,
            final String bussinessName1, final String permission1, final String uidJson1, final String type) {
        // Every argument is final so the anonymous getParams override and the success listener can
        // read them. The listener uses type to choose its toast.
        JsonRequest request = new JsonRequest("https://www.app.example/RecommendPublish", RecommendPublishResponse.class,
                new Response.Listener<RecommendPublishResponse>() {

                    @Override
                    public void onResponse(RecommendPublishResponse response) {
                        // A type other than "0" or "1" gets no toast, but the cleanup below still
                        // runs.
                        if (type.equals("0")) {
                            ToastUtils.show(LaunchRecommendActivity.this, "推荐成功发布到主页");
                        } else if (type.equals("1")) {
                            ToastUtils.show(LaunchRecommendActivity.this, "发布推荐成功，等待审核！");
                        }
                        // 提交成功后清空本地缓存的编辑内容
                        com.dratetec.utils.DatabaseHelper db = new com.dratetec.utils.DatabaseHelper(
                                LaunchRecommendActivity.this.getContext());
                        // On success the fields and the business-name input are reset and an empty
                        // working row with dateline "0" is written, so the next visit starts
                        // blank; then the screen closes.
                        dbWrite = db.getWritableDatabase();
                        ContentValues cv = new ContentValues();
                        imageUrl = "";
                        title = "";
                        subTitle = "";
                        fid = "";
                        tagId = "";
                        address = "";
                        longitude = "";
                        latitude = "";
                        content = "";
                        richContent = "";
                        recommendJson = "";
                        reason = "";
                        groupId = "";
                        permission = "";
                        bussinessName = "";
                        et_businessName.setText("");
                        cv.put("imageUrl", imageUrl);
                        cv.put("title", title);
                        cv.put("subTitle", subTitle);
                        cv.put("fid", fid);
                        cv.put("tagId", tagId);
                        cv.put("bussinessName", bussinessName);
                        cv.put("address", address);
                        cv.put("longitude", longitude);
                        cv.put("latitude", latitude);
                        cv.put("content", content);
                        cv.put("reason", reason);
                        cv.put("recommendJson", recommendJson);
                        cv.put("team", groupId);
                        cv.put("permission", permission);
                        cv.put("dateline", "0");
                        dbWrite.replace("recommend", null, cv);
                        dbWrite.close();
                        db.close();
                        finish();
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Dismisses the shared progress dialog and keeps every field and the
                        // working row as they were, so the user can retry.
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
                // Form parameters: the logged-in user's name and access token from
                // BeinLocalUserDataModel, followed by the recommendation fields. The address
                // argument is sent under the key traffic, and the traffic field itself is not
                // sent.
                Map<String, String> params = new HashMap<String, String>();
                params.put("userName", BeinLocalUserDataModel.userName);
                params.put("accessToken", BeinLocalUserDataModel.accessToken);
                params.put("imageUrl", imageUrl1);
                params.put("title", title1);
                params.put("subTitle", subTitle1);
                params.put("fid", fid1);
                params.put("tagId", tagId1);
                params.put("traffic", address1);
                params.put("longitude", longitude1);
                params.put("latitude", latitude1);
                params.put("content", content1);
                params.put("recommendItem", recommendJson1);
                params.put("reason", reason1);
                params.put("groupId", groupId1);
                params.put("permission", permission1);
                params.put("uidJson", uidJson1);
                params.put("bussinessName", bussinessName1);
                params.put("type", type);
                return params;
            }

        };

        this.addRequest(request);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to exitBy2Click, and the method returns false for every key without
        // calling the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click(); // 调用双击退出函数
        }
        return false;
    }

    /**
     * 双击退出函数
     */
    private void exitBy2Click() {
        // The first press arms the flag and shows a hint, and a second press within 2000 ms
        // finishes the screen. Example: presses at 0 ms and 1500 ms exit, while presses at 0 ms
        // and 2500 ms only show the hint twice, because the timer cleared the flag at 2000 ms.
        if (isExit == false) {
            isExit = true; // 准备退出
            Toast.makeText(this, "再按一次退出推荐发布", Toast.LENGTH_SHORT).show();
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    // Cancelling the one-shot timer after its task lets the timer's background
                    // thread end.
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
        // Reloads the working row whenever the screen comes to the front, which also picks up
        // values saved by onActivityResult. Only the business-name input is refreshed here.
        readDatas(0);
        if (!TextUtils.isEmpty(bussinessName)) {
            et_businessName.setText(bussinessName);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving on every pause keeps the working row up to date before a child screen opens or
        // the app leaves the foreground. It also captures the business name typed so far.
        insertDatas(0);
    }

    /**
     * 存入本地数据库
     */
    private void insertDatas(long dateline) {
        // Opens a new helper and handle on each call and closes both before returning. replace
        // inserts a row, or replaces one that conflicts with a unique constraint. The dateline
        // column tags the row: 0 for the working copy, or a Unix time for a draft.
        DatabaseHelper db = new DatabaseHelper(this.getContext());
        dbWrite = db.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("imageUrl", imageUrl);
        cv.put("title", title);
        cv.put("subTitle", subTitle);
        cv.put("fid", fid);
        cv.put("tagId", tagId);
        // Also refreshes the bussinessName field from the input, trimmed, so the in-memory value
        // matches what is stored.
        bussinessName = et_businessName.getText().toString().trim();
        cv.put("bussinessName", bussinessName);
        cv.put("address", address);
        cv.put("traffic", traffic);
        cv.put("longitude", longitude);
        cv.put("latitude", latitude);
        cv.put("content", content);
        cv.put("reason", reason);
        cv.put("recommendJson", recommendJson);
        cv.put("team", groupId);
        cv.put("permission", permission);
        cv.put("dateline", dateline);
        dbWrite.replace("recommend", null, cv);
        dbWrite.close();
        db.close();
    }

    /**
     * 读取本地数据库中的数据
     */
    private void readDatas(long dateline) {
        // Selects rows whose dateline equals the argument, for example "where dateline = 0" for
        // the working copy. Only the business name and fields are read back; the category and tag
        // titles are not.
        String sql = "select imageUrl,title,subTitle,fid,team,permission,tagId,address,traffic,longitude,latitude,content,recommendJson,reason,bussinessName from recommend where dateline = "
                + String.valueOf(dateline);
        DatabaseHelper db = new DatabaseHelper(this.getContext());
        SQLiteDatabase dbRead = db.getReadableDatabase();
        Cursor c = dbRead.rawQuery(sql, null);
        // Only the first matching row is loaded. If none matches, every field keeps its current
        // value.
        if (c.moveToNext()) {
            imageUrl = c.getString(c.getColumnIndex("imageUrl"));
            title = c.getString(c.getColumnIndex("title"));
            subTitle = c.getString(c.getColumnIndex("subTitle"));
            fid = c.getString(c.getColumnIndex("fid"));
            tagId = c.getString(c.getColumnIndex("tagId"));
            bussinessName = c.getString(c.getColumnIndex("bussinessName"));
            address = c.getString(c.getColumnIndex("address"));
            traffic = c.getString(c.getColumnIndex("traffic"));
            longitude = c.getString(c.getColumnIndex("longitude"));
            latitude = c.getString(c.getColumnIndex("latitude"));
            content = c.getString(c.getColumnIndex("content"));
            reason = c.getString(c.getColumnIndex("reason"));
            recommendJson = c.getString(c.getColumnIndex("recommendJson"));
            groupId = c.getString(c.getColumnIndex("team"));
            permission = c.getString(c.getColumnIndex("permission"));
        }
        c.close();
        dbRead.close();
        db.close();
    }
}
