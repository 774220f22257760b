/*
 * Shows the user's nectar balance and income counts, and lets them exchange nectar for a card
 * through a bottom dialog. onCreate sets the layout and injects the views, then initViews writes
 * the cached total and calls getDatas, whose request fills the month, week and today counts on
 * success. onClick dispatches on view id: it opens other screens, shows a coming-soon toast,
 * finishes, or opens the exchange dialog. In that dialog, picking the card sets monthNum, and the
 * confirm button sends the exchange request with it. On success the local balance and vip flag are
 * updated, RESULT_OK is set and the activity finishes.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.common.utils.PreferenceUtils;
import com.dratetec.usecase.life.my.model.GetMCardWithInvite;
import com.dratetec.usecase.life.my.model.MyWalletIncomeResponse;
import com.dratetec.usecase.life.my.model.WalletTagData;
import com.dratetec.utils.JsonRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletActivity extends BaseActivity implements View.OnClickListener {
    private List<WalletTagData> list;
    private MyWalletIncomeResponse.DataBean data = new MyWalletIncomeResponse().getData();

    @InjectView(R.id.my_wallet_nectar_month)
    TextView tvTheMonth;
    @InjectView(R.id.my_wallet_nectar_week)
    TextView tvTheWeek;
    @InjectView(R.id.my_wallet_nectar_taday)
    TextView tvTheToday;
    @InjectView(R.id.my_wallet_nectar_total)
    TextView tvTheTotal;
    /**
     * Stays null until the card option in a dialog is tapped; it is an activity field, so a choice
     * made in an earlier dialog still holds when a later one is confirmed.
     */
    private String monthNum;
    /**
     * Set to the most recently shown dialog so the exchange success handler can dismiss it before
     * finishing.
     */
    private Dialog exchangeDialog;
    private WalletTagData walletTagData;
    @InjectView(R.id.my_wallet_nectar_exChange)
    LinearLayout ivexChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_wallet);
        // Must run after setContentView, because the views are looked up in the content just set;
        // initViews runs after it because it uses tvTheTotal.
        ButterKnife.inject(this);

        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The total comes only from the cached static value; the income request below never
        // updates this view.
        tvTheTotal.setText(BeinLocalUserDataModel.nectar);
        getDatas();
    }

    @Override
    @OnClick({R.id.my_wallet_nectar_exChange, R.id.bein_my_wallet_coupon, R.id.bein_my_wallet_club_card,
            R.id.bein_my_wallet_red_bag, R.id.bein_my_wallet_nectar, R.id.bein_my_wallet_car,
            R.id.bein_my_wallet_back})
    public void onClick(View v) {
        // Ids not listed in the switch fall through and do nothing; the two "coming soon" cases
        // share the same toast.
        switch (v.getId()) {
            case R.id.bein_my_wallet_coupon: // 我的优惠券
                Intent intent = new Intent();
                intent.setClass(this, MyCouponActivity.class);
                startActivity(intent);
                break;
            case R.id.bein_my_wallet_back:
                finish();
                break;
            case R.id.bein_my_wallet_red_bag: // 我的红包
                intent = new Intent();
                intent.setClass(this, MyRedPacketActivity.class);
                startActivity(intent);
                break;
            case R.id.bein_my_wallet_club_card: // 我的俱乐部会员卡 里面包含 蜜卡
                intent = new Intent();
                intent.setClass(this, BeinHoneyCardActivity.class);
                startActivity(intent);
                break;
            case R.id.bein_my_wallet_nectar: // 花蜜
                ToastUtils.show(getContext(), "即将开放");
                break;
            case R.id.bein_my_wallet_car: // 爱车
                ToastUtils.show(getContext(), "即将开放");
                break;
            case R.id.my_wallet_nectar_exChange: // 兑换蜜卡
                // Every tap builds and shows a new dialog, replacing the one held in
                // exchangeDialog.
                setDialog();
                break;
        }
    }

    @Override
    public void getDatas() {
        super.getDatas();
        // The request runs asynchronously on the shared queue, and Volley delivers its callbacks
        // on the main thread, so the listeners can update views directly.
        JsonRequest request = new JsonRequest(
                "https://api.wallet.example/token/app/redbag/income",
                MyWalletIncomeResponse.class,
                new Response.Listener<MyWalletIncomeResponse>() {
                    @Override
                    public void onResponse(MyWalletIncomeResponse responses) {
                        // When the result flag is false, nothing is shown and the three counts
                        // keep whatever text the layout gave them.
                        if (responses.isResult()) {
                            data = responses.getData();
                            tvTheMonth.setText(responses.getData().getMonthCount());
                            tvTheWeek.setText(responses.getData().getWeekCount());
                            tvTheToday.setText(responses.getData().getTodayCount());
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The network error itself is not shown; the user only sees a generic
                        // failure toast.
                        ToastUtils.show(WalletActivity.this.getContext(), "请求失败");
                    }
                }
        ) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("userName", BeinLocalUserDataModel.userName);
                // The user name and token are read from the static model each time getParams is
                // called, not when the request is built.
                map.put("accesstoken", BeinLocalUserDataModel.accessToken);
                return map;
            }
        };
        FWApplication.queues.add(request);
    }


    /**
     * Sends the exchange for the chosen card kind; the monthNum parameter hides the field of the
     * same name and is the value getParams sends.
     */
    private void getMCardWithFlowerMi(final String monthNum) {
        JsonRequest request = new JsonRequest(
                "https://api.wallet.example/token/app/mcard/pick/withNectar",
                GetMCardWithInvite.class,
                new Response.Listener<GetMCardWithInvite>() {
                    @Override
                    public void onResponse(GetMCardWithInvite response) {
                        // On success the order is: toast, update the local balance, persist and
                        // cache vip, set the result, dismiss the dialog, then finish.
                        if (response.isResult()) {
                            Toast.makeText(WalletActivity.this, "兑换成功", Toast.LENGTH_SHORT).show();
                            // The cached balance is lowered by 9000 on the device rather than
                            // read back from the server. parseInt throws NumberFormatException if
                            // nectar is null or not a plain integer string.
                            BeinLocalUserDataModel.nectar = String.valueOf(Integer.parseInt(BeinLocalUserDataModel.nectar) - 9000);
                            // 设置vip值为1
                            PreferenceUtils.write(FWApplication.getContext(),
                                    "userInfo.json",
                                    "vip",
                                    "1");
                            BeinLocalUserDataModel.vip = "1";
                            Intent intent = new Intent();
                            // setResult must come before finish, or the calling screen does not
                            // receive RESULT_OK.
                            setResult(RESULT_OK, intent);
                            // The check covers a dialog the user has already closed, so dismiss is
                            // called only on a dialog still showing.
                            if (exchangeDialog != null && exchangeDialog.isShowing()) {
                                exchangeDialog.dismiss();
                            }
                            finish();
                        } else {
                            // On a refused exchange the server's message is shown and the dialog
                            // stays open, so the user can try again.
                            ToastUtils.show(WalletActivity.this.getContext(), response.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtils.show(WalletActivity.this.getContext(), "请求失败");
                    }
                }
        ) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("username", BeinLocalUserDataModel.userName);
                map.put("accesstoken", BeinLocalUserDataModel.accessToken);
                map.put("month", monthNum);
                return map;
            }
        };
        FWApplication.queues.add(request);
    }

    /************* 把底部dialog封装起来 **************/
    private void setDialog() {
        final Dialog mCameraDialog = new Dialog(this, R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.bottom_dialog, null);
        final TextView cardChose = (TextView) root.findViewById(R.id.wallet_card_chose);
        final ImageView bannerImg = (ImageView) root.findViewById(R.id.banner_img);
        final TextView honey_num_tag = (TextView) root.findViewById(R.id.honey_num_tag);
        final TextView honey_num = (TextView) root.findViewById(R.id.honey_num);
        // The close control cancels the dialog without touching monthNum, so the current choice
        // carries over to the next dialog.
        root.findViewById(R.id.bottom_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.cancel();
            }
        });
        // Despite its id, this button confirms the exchange; with no card chosen it only shows a
        // prompt to pick one.
        root.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WalletActivity.this.monthNum != null) {
                    getMCardWithFlowerMi(WalletActivity.this.monthNum);
                } else {
                    Toast.makeText(WalletActivity.this, "请选择您所需要的蜜卡种类", Toast.LENGTH_SHORT).show();
                }
            }
        });
        cardChose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is a single option, so tapping it always selects "3" and shows fixed stock
                // and price text; tapping again changes nothing further.
                monthNum = "3";
                honey_num_tag.setText("库存6666件");
                honey_num.setText("9000罐花蜜");
                cardChose.setBackgroundResource(R.drawable.text_bg_true);
                bannerImg.setImageResource(R.drawable.qianbao_beijingtu);
            }
        });
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        // Bottom gravity with x and y at 0 pins the dialog flush to the bottom edge, and the width
        // is set to the full screen width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // Measuring with 0 for both specs means UNSPECIFIED with size 0, so the measured height is
        // the content's natural height, which then becomes the window height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        // Alpha 0.9 makes the whole dialog window slightly see-through, content included.
        lp.alpha = 0.9f; // 透明度
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
        exchangeDialog = mCameraDialog;
    }
}
