/*
 * Renders a mixed feed of InfoActivityResponse items, choosing one of six row layouts from each
 * item's tag string. The six rows are: a comment with like and reply actions, a row with nothing
 * bound, a menu name, an image grid, a shop item showing how many of it are in the cart, and a row
 * that opens the reply screen. getView inflates a row or reuses a recycled one of the same type,
 * keeps its views in the matching holder and binds fields from the item. The reply action opens a
 * popup through comment, which posts through UserUtils using the tid field that the tapped row's
 * listener set. Image-grid rows always show the shared recommendPics list given to the
 * constructor.
 */
package com.dratetec.bein.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dratetec.bein.R;
import com.dratetec.bein.bean.InfoActivityResponse;
import com.dratetec.bein.user.LoginActivity;
import com.dratetec.bein.user.ShoppingCart;
import com.dratetec.bein.utils.FriendCircleReplyActivity;
import com.dratetec.bein.utils.MyGridView;
import com.dratetec.bein.utils.MyGridViewAdapter;
import com.dratetec.bein.utils.SysUtils;
import com.dratetec.bein.utils.UserUtils;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.utils.ToastUtils;
import com.telribex.libs.views.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近functionReuse标签活动适配器
 */
public class ActivityAdapter extends BaseAdapter {

    /**
     * Host activity; it supplies the screen width and the popup's window manager, and it is passed
     * to the grid adapter.
     */
    private Activity activity;
    private Context context;
    /**
     * The caller's list, held by reference. getCount and getView read it directly, so changes show
     * after the caller notifies the adapter.
     */
    private ArrayList<InfoActivityResponse> datas;
    /**
     * Holders of the latest row bound for each type. getView overwrites them on every call, so
     * they carry no per-row state between calls.
     */
    private ViewHolder1 viewHolder1 = null;
    private ViewHolder2 viewHolder2 = null;
    private ViewHolder3 viewHolder3 = null;
    private ViewHolder4 viewHolder4 = null;
    private ViewHolder5 viewHolder5 = null;
    private ViewHolder6 viewHolder6 = null;
    private ImageLoaderUtils ilu;
    /**
     * One image list shared by every image-grid row, whatever item that row holds.
     */
    private List<String> recommendPics;
    private MyGridViewAdapter nearByInfoImgsAdapter;
    /**
     * Input of the popup opened by the latest comment call; the send button reads it when tapped.
     */
    private EditText et_comment;
    private String comment;

    /**
     * Type of the row being bound, overwritten at the start of each getView.
     */
    private int currentType;
    private static final int ONE_TYPE = 0;
    private static final int TWO_TYPE = 1;
    private static final int THREE_TYPE = 2;
    private static final int FOUR_TYPE = 3;
    private static final int FIVE_TYPE = 4;
    private static final int SIX_TYPE = 5;
    /**
     * Must equal the number of type constants, because getItemViewType returns 0 to TYPE_COUNT - 1
     * for known tags.
     */
    private static final int TYPE_COUNT = 6;
    /**
     * Side of one grid cell in pixels: a third of what is left of the screen width after
     * Dp2Px(context, 99). With a width of 1080 and Dp2Px returning 297, wh is (1080 - 297) / 3 =
     * 261.
     */
    private int wh;
    /**
     * Tid that comment posts to. Each comment-row bind sets it, and the comment button sets it
     * again, so a post targets the tapped row rather than the last row bound.
     */
    private String tid;

    public ActivityAdapter(Activity activity, Context context,
                           ArrayList<InfoActivityResponse> datas, List<String> recommendPics) {
        this.activity = activity;
        this.context = context;
        this.datas = datas;
        this.recommendPics = recommendPics;
        wh = (SysUtils.getScreenWidth(activity) - SysUtils.Dp2Px(context, 99)) / 3;
        ilu = new ImageLoaderUtils(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Tags "0" to "5" map to types 0 to 5, and any other tag, null included, yields -1. The
        // ListView only hands back a convertView of the same type, which keeps the holder casts in
        // getView matching.
        return ("0".equals(datas.get(position).getTag())) ? ONE_TYPE :
                ("1".equals(datas.get(position).getTag())) ? TWO_TYPE :
                        ("2".equals(datas.get(position).getTag())) ? THREE_TYPE :
                                ("3".equals(datas.get(position).getTag())) ? FOUR_TYPE :
                                        ("4".equals(datas.get(position).getTag())) ? FIVE_TYPE :
                                                ("5".equals(datas.get(position).getTag())) ? SIX_TYPE : -1;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        //获取当前数据实体
        InfoActivityResponse record = datas.get(position);

        currentType = getItemViewType(position);
        if (currentType == ONE_TYPE) {
            // A null convertView means no recycled row of this type. The layout is inflated, its
            // views are looked up once and the holder is stored in the tag.
            if (convertView == null) {
                viewHolder1 = new ViewHolder1();
                convertView = layoutInflater.inflate(R.layout.list_view_item_comment_list, null, false);
                viewHolder1 = new ViewHolder1();
                viewHolder1.rivHeader = (RoundedImageView) convertView.findViewById(R.id.riv_header);
                viewHolder1.tvNick = (TextView) convertView.findViewById(R.id.tv_nick);
                viewHolder1.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
                viewHolder1.tvContent = (TextView) convertView.findViewById(R.id.tv_comment);
                viewHolder1.tvZan = (TextView) convertView.findViewById(R.id.tv_zan);
                viewHolder1.tvCommentCount = (TextView) convertView.findViewById(R.id.tv_comment_count);
                viewHolder1.iv_like = (ImageView) convertView.findViewById(R.id.iv_like);
                viewHolder1.iv_comment = (ImageView) convertView.findViewById(R.id.iv_comment);
                convertView.setTag(viewHolder1);
            } else {
                viewHolder1 = (ViewHolder1) convertView.getTag();
            }
            ilu.displayImage(datas.get(position).getIconUrl(), viewHolder1.rivHeader);
            // Updated on every bind. The listeners below capture their own copy because later
            // binds overwrite this field.
            tid = datas.get(position).getTid();
            viewHolder1.tvNick.setText(datas.get(position).getNick());
            viewHolder1.tvTime.setText(datas.get(position).getDateline());
            viewHolder1.tvContent.setText(datas.get(position).getComment());
            viewHolder1.tvZan.setText(datas.get(position).getLikeCount());
            viewHolder1.tvCommentCount.setText(datas.get(position).getReplyCount());

            // 监听器使用本行的视图和tid，而不是最后绑定的那一行
            final ViewHolder1 rowHolder = viewHolder1;
            final String rowTid = tid;
            //点赞事件监听
            viewHolder1.iv_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The like goes through UserUtils with this row's own tid and like icon.
                    UserUtils.like(context,rowTid,"2",rowHolder.iv_like);
                }
            });
            // 评论事件监听
            viewHolder1.iv_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // comment posts with the tid field, so the field is pointed at this row first.
                    tid = rowTid;
                    comment(v);
                }
            });
        } else if (currentType == TWO_TYPE) {
            if (convertView == null) {
                viewHolder2 = new ViewHolder2();
                // This type has no views to bind; the holder only marks the recycled row.
                convertView = layoutInflater.inflate(R.layout.listview_item_empty, null, false);
                convertView.setTag(viewHolder2);
            } else {
                viewHolder2 = (ViewHolder2) convertView.getTag();
            }
        } else if (currentType == THREE_TYPE) {
            if (convertView == null) {
                viewHolder3 = new ViewHolder3();
                convertView = layoutInflater.inflate(R.layout.recommend_menu_item, null, false);
                viewHolder3.tv_menu = (TextView) convertView.findViewById(R.id.tv_menu);
                convertView.setTag(viewHolder3);
            } else {
                viewHolder3 = (ViewHolder3) convertView.getTag();
            }
            // Menu rows show only getMenuName of the item.
            viewHolder3.tv_menu.setText(datas.get(position).getMenuName());
        } else if (currentType == FOUR_TYPE) {

            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_listview, null, false);
                viewHolder4 = new ViewHolder4();
                viewHolder4.rl4 = (RelativeLayout) convertView.findViewById(R.id.rl4);
                viewHolder4.gv_images = (MyGridView) convertView.findViewById(R.id.gv_images);
                convertView.setTag(viewHolder4);
            } else {
                viewHolder4 = (ViewHolder4) convertView.getTag();
            }
            //附近动态item图片

            if (recommendPics.size() > 0) {
                viewHolder4.rl4.setVisibility(View.VISIBLE);
                // Builds a new grid adapter on each bind.
                initInfoImages(viewHolder4.gv_images, recommendPics);
            } else {
                viewHolder4.rl4.setVisibility(View.GONE);

            }
        } else if (currentType == FIVE_TYPE) {

            if (convertView == null) {
                viewHolder5 = new ViewHolder5();
                convertView = layoutInflater.inflate(R.layout.info_bussiness_menu_item, null, false);
                viewHolder5.tv_menuName = (TextView) convertView.findViewById(R.id.tv_menuName);
                viewHolder5.tv_discountPrice = (TextView) convertView.findViewById(R.id.tv_discountPrice);
                viewHolder5.tv_marketPrice = (TextView) convertView.findViewById(R.id.tv_marketPrice);
                viewHolder5.tv_menuNumber = (TextView) convertView.findViewById(R.id.tv_menuNumber);

                viewHolder5.iv_recommend = (ImageView) convertView.findViewById(R.id.iv_recommend);
                viewHolder5.iv_minus = (ImageView) convertView.findViewById(R.id.iv_minus);
                viewHolder5.iv_add = (ImageView) convertView.findViewById(R.id.iv_add);
                viewHolder5.iv_minus.setTag("1");
                viewHolder5.iv_add.setTag("2");
                viewHolder5.et_menu = (EditText) convertView.findViewById(R.id.et_menu);
                viewHolder5.et_menu.setInputType(InputType.TYPE_CLASS_NUMBER);
                viewHolder5.et_menu.setText(String.valueOf(0));
                viewHolder5.et_menu.setTag(datas.get(position).getGid());

                convertView.setTag(viewHolder5);
                // Counts the cart entries whose gid equals this row's gid and shows that count in
                // the quantity field. With three cart entries for gid "7" and one for "9", a row
                // with gid "7" shows 3.
                Integer goodsNums = 0;
                String gid = record.getGid();
                if (!ShoppingCart.getInstance().datasAddToCart.isEmpty()) {
                    for (int i = 0; i < ShoppingCart.getInstance().datasAddToCart
                            .size(); i++) {
                        if (ShoppingCart.getInstance().datasAddToCart.get(i)
                                .getGid().equals(gid)) {
                            goodsNums = goodsNums + 1;
                        }
                    }
                }
                viewHolder5.et_menu.setText(goodsNums.toString());

            } else {
                viewHolder5 = (ViewHolder5) convertView.getTag();
                viewHolder5.tv_menuName.setText(datas.get(position).getTitle());

                // Same count as on first inflation, recomputed on reuse because the cart may have
                // changed since the row was last shown.
                Integer goodsNums = 0;
                String gid = record.getGid();
                if (!ShoppingCart.getInstance().datasAddToCart.isEmpty()) {
                    for (int i = 0; i < ShoppingCart.getInstance().datasAddToCart
                            .size(); i++) {
                        if (ShoppingCart.getInstance().datasAddToCart.get(i)
                                .getGid().equals(gid)) {
                            goodsNums = goodsNums + 1;
                        }
                    }
                }

                viewHolder5.et_menu.setText(goodsNums.toString());

            }
            //商家推荐
            viewHolder5.tv_menuName.setText(datas.get(position).getTitle());

        } else if (currentType == SIX_TYPE) {
            if (convertView == null) {
                viewHolder6 = new ViewHolder6();
                convertView = layoutInflater.inflate(R.layout.listview_item_other_recommend, null, false);
                viewHolder6.rela_arrow = (RelativeLayout) convertView.findViewById(R.id.rela_arrow);
                convertView.setTag(viewHolder6);
            } else {
                viewHolder6 = (ViewHolder6) convertView.getTag();
            }
            // The listener is replaced on each bind and reads the item at the position captured
            // for this bind, passing its tid to FriendCircleReplyActivity.
            viewHolder6.rela_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, FriendCircleReplyActivity.class);
                    intent.putExtra("tid", datas.get(position).getTid());
                    context.startActivity(intent);
                }
            });
        }
        // An unknown tag (type -1) matches no branch, so the convertView passed in is returned
        // unchanged.
        return convertView;
    }

    /*
     * 初始化附近的activity图片
     */

    public void initInfoImages(MyGridView gv_images, List<String> imgspath) {
        // Copies the paths into a new list for the grid adapter, then sizes the grid by the number
        // of images.
        if (imgspath.size() > 0) {
            ArrayList<String> list = new ArrayList<String>();
            for (int i = 0; i < imgspath.size(); i++) {
                list.add(imgspath.get(i));
            }
            int w = 0;
            // The width covers the cells plus a Dp2Px(context, 2) gap between neighbouring
            // columns. With wh 261 and a 6 px gap, one image gives 261, two or four give 528 in
            // two columns, and three or five to nine give 795 in three columns.
            switch (imgspath.size()) {
                case 1:
                    w = wh;
                    gv_images.setNumColumns(1);
                    break;
                case 2:
                // Four images in two columns fill two rows of two.
                case 4:
                    w = wh * 2 + SysUtils.Dp2Px(context, 2);
                    gv_images.setNumColumns(2);
                    break;
                case 3:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    w = wh * 3 + SysUtils.Dp2Px(context, 2) * 2;
                    gv_images.setNumColumns(3);
                    break;
            }
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, RelativeLayout.LayoutParams.WRAP_CONTENT);
            gv_images.setLayoutParams(lp);
            nearByInfoImgsAdapter = new MyGridViewAdapter(activity, context, list);
            gv_images.setAdapter(nearByInfoImgsAdapter);
            gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    // The toast shows the 1-based index of the tapped image.
                    Toast.makeText(context, "点击了第" + (arg2 + 1) + "张图片", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * 评论
     */
    public void comment(View v) {
        // 使用LayoutInflater填充布局
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated anew on every call, so each comment action opens its own popup and input field.
        final View inflate = layoutInflater.inflate(R.layout.popwindow_comment_menu, null);
        // 将view传递到PopupWindow,宽高
        final PopupWindow pop = new PopupWindow(inflate, activity.getWindowManager().getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 为了使popupwindow点击其他地方也能消失，设置一个空的对象
        pop.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击popupwindow其他地方时popupwindow消失，前提是pop上面设有背景
        pop.setOutsideTouchable(true);
        // 显示在所传递的view所在窗口的底部
        pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // The field is replaced by the latest popup's input, which the send listener below reads.
        et_comment = (EditText) inflate.findViewById(R.id.et_comment);


        inflate.findViewById(R.id.btn_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comment = et_comment.getText().toString();
                // Empty text only shows a prompt, and the popup stays open.
                if (comment.equals("")) {
                    ToastUtils.show(context, "请输入评论内容");
                } else {
                    // Without a login, a dialog offers LoginActivity; nothing is posted and the
                    // popup stays open.
                    if (!UserUtils.isLogin()) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("请先登录！");
                        builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                            }
                        });
                        builder.setNegativeButton("取消", null);
                        builder.show();
                    } else {
                        // Posts to the tid set by the tapped row's comment listener, then closes
                        // the popup and toggles the soft keyboard.
                        UserUtils.commentPublish(context, tid, "0", "pnick", comment);
                        pop.dismiss();
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
    }

    /**
     * Views of a comment row, looked up once for each inflated row.
     */
    private static class ViewHolder1 {
        private RoundedImageView rivHeader;
        private TextView tvNick, tvTime, tvContent, tvZan, tvCommentCount;
        private ImageView iv_like, iv_comment;

    }

    private static class ViewHolder2 {

    }

    private static class ViewHolder3 {
        public TextView tv_menu;

    }

    private static class ViewHolder4 {
        TextView content;
        MyGridView gv_images;
        RelativeLayout rl4;
    }

    /**
     * Views of a shop-item row; getView binds only the title and the quantity field.
     */
    private static class ViewHolder5 {

        public RelativeLayout lin_pay;
        public TextView tv_menuName;
        public TextView tv_discountPrice;
        public TextView tv_marketPrice;
        public TextView tv_menuNumber;
        public ImageView iv_recommend;
        public ImageView iv_minus; // 减号
        public EditText et_menu;
        public ImageView iv_add ;

    }

    private static class ViewHolder6 {
        public RelativeLayout rela_arrow;
    }


}
