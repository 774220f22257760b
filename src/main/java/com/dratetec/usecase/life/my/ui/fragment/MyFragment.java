/*
 * Shows the signed-in user's profile page and sends each tapped row to its own screen.
 * onCreateView inflates the layout, binds the views and registers the fragment as a login
 * observer. onStart then redraws the header from the locally stored user data and starts three
 * network requests. Two of them turn badges on or off, and the third fills the fans and follow
 * counts. A login change calls update, which redraws the header again. Most rows first check that
 * the user is logged in, and otherwise offer a dialog that leads to the login screen.
 * onDestroyView cancels this fragment's tagged requests, unbinds the views and unregisters the
 * observer.
 */
package com.dratetec.usecase.life.my.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.PictureSingleBaseFragment;
import com.dratetec.usecase.life.common.bean.ResultResponse;
import com.dratetec.usecase.life.common.bean.UserDetailResponse;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.user.UserLoginObserver;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.guide.ui.activity.BuyListActivity;
import com.dratetec.usecase.life.my.model.SubscribePointResponse;
import com.dratetec.usecase.life.my.ui.activity.AboutBeinActivity;
import com.dratetec.usecase.life.my.ui.activity.ApplicationAnchorActivity;
import com.dratetec.usecase.life.my.ui.activity.BeinSettingActivity;
import com.dratetec.usecase.life.my.ui.activity.CommunicateActivity;
import com.dratetec.usecase.life.my.ui.activity.CooperationActivity;
import com.dratetec.usecase.life.my.ui.activity.MakeActivity;
import com.dratetec.usecase.life.my.ui.activity.MyActivityActivity;
import com.dratetec.usecase.life.my.ui.activity.MyCollectActivity;
import com.dratetec.usecase.life.my.ui.activity.MyInsiderActivity;
import com.dratetec.usecase.life.my.ui.activity.MyMessageActivity;
import com.dratetec.usecase.life.my.ui.activity.MyReserveActivity;
import com.dratetec.usecase.life.my.ui.activity.OrderActivity;
import com.dratetec.usecase.life.my.ui.activity.SubscriptionActivity;
import com.dratetec.usecase.life.my.ui.activity.TaskListActivity;
import com.dratetec.usecase.life.my.ui.activity.WalletActivity;
import com.dratetec.utils.GlideRoundTransform;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

/**
 * Registered on the application's login observable for as long as the view exists, so a login or
 * logout redraws the header while the page is on screen.
 */
public class MyFragment extends PictureSingleBaseFragment implements UserLoginObserver {
    @InjectView(R.id.tv_nick)
    TextView tvNick;
    @InjectView(R.id.tv_login)
    TextView tvLogin;
    @InjectView(R.id.iv_insider)
    ImageView ivInsider;
    @InjectView(R.id.tv_club_card)
    TextView tvClubCard;
    @InjectView(R.id.iv_club_card)
    ImageView ivClubCard;
    @InjectView(R.id.biv_mark_normal)
    BGABadgeImageView mMarkBiv;
    @InjectView(R.id.bein_my_iv_subscription_normal)
    BGABadgeImageView mSubscriptionBiv;
    @InjectView(R.id.bein_my__tv_follow)
    TextView tvFollow;
    /**
     * Not injected: onCreateView assigns it with findViewById, so ButterKnife.reset never nulls
     * it.
     */
    private TextView tvFans;
    @InjectView(R.id.bein_my_into)
    ImageView myInto;

    @InjectView(R.id.rela_info)
    FrameLayout rela_info;

    /**
     * These three start empty, are filled only by a successful subscribe badge response, and are
     * passed as extras to the subscription screen.
     */
    private String hasPointWithActivity = "";
    private String hasPointWithPost = "";
    private String hasPointWithRecommend = "";
    /**
     * The inflated root, kept after onCreateView returns; tvFans is looked up from it.
     */
    private View view;
    @InjectView(R.id.iv_avatar)
    ImageView ivAvatar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.bein_fragment_my, container, false);
        tvFans = (TextView) view.findViewById(R.id.bein_my_tv_fans);
        ButterKnife.inject(this, view);
        // Registered only after the views are bound, because update calls initUserProfile, which
        // touches those fields at once. The matching deleteObserver is in onDestroyView.
        FWApplication.userLoginObservable.addObserver(this);

        return view;
    }

    @Override
    public void onStart() {
        // Runs each time the fragment becomes visible again, so the badges and counts are
        // refetched on every return to this page.
        super.onStart();
        getSubscribePoint();
        getMarkPoint();
        // initUserProfile reads only local data, so the header is drawn at once. The three
        // requests fill in their parts later, on the main thread, when their responses arrive.
        initUserProfile();
        updataNectarNum();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Volley's cancelAll with an object cancels only requests whose tag is that same object,
        // so this matches the user-info request. The two badge requests are tagged with a string
        // and are not matched.
        FWApplication.queues.cancelAll(this);
        ButterKnife.reset(this);
        FWApplication.userLoginObservable.deleteObserver(this);
    }

    /**
     * The 18 ids here are the same views the injector wires to this method.
     */
    @OnClick({R.id.rela_info, R.id.bein_my_rel_message, R.id.rela_wallet, R.id.rela_application_anchor, R.id.rela_cooperation, R.id.rela_about, R.id.bein_my_rel_subscription_normal, R.id.tv_login, R.id.bein_my_rel_collect, R.id.bein_my_rel_reserve, R.id.rela_insider, R.id.lin_circle, R.id.bein_my_rel_task, R.id.bein_my_rel_order, R.id.lin_mark, R.id.bein_lin_activity, R.id.bein_my_rel_shopping, R.id.bein_my_rel_setting})
    public void onClick(View view) {
        // The cases fall into three kinds. tv_login, rela_info, rela_about and
        // bein_my_rel_shopping open their screen directly. Every other case checks the login first
        // and shows a dialog instead when the user is logged out.
        switch (view.getId()) {
            case R.id.rela_info:
                // This intent variable is scoped to the whole switch block, so later cases reuse
                // it. Each case assigns a new Intent before use, as Java's definite-assignment
                // rule requires.
                Intent intent = new Intent();
                intent.setClass(getActivity(), PersonPageActivity.class);
                // The uid comes from the local user model as it stands at the moment of the click.
                intent.putExtra("uid",BeinLocalUserDataModel.uid);
                startActivity(intent);
                break;
            case R.id.rela_about:
                intent = new Intent();
                intent.setClass(getActivity(), AboutBeinActivity.class);
                // The title extra is the text the about screen receives.
                intent.putExtra("title","关于LIFEAPP");
                startActivity(intent);
                break;
            case R.id.tv_login:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;

            // Login gate: if UserUtils.isLogin() is false, a dialog saying "please log in first"
            // appears. Its "登录" (log in) button opens LoginActivity. The break inside the if
            // leaves the switch, so MakeActivity is not started. The same block is repeated in
            // each gated case below.
            case R.id.lin_mark:
                intent = new Intent();
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                    builder1.setMessage("请先登录！");
                    builder1.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    });
                    // A null listener on the negative "取消" (cancel) button just dismisses the
                    // dialog.
                    builder1.setNegativeButton("取消", null);
                    builder1.show();
                    break;
                }
                intent.setClass(getActivity(), MakeActivity.class);
                startActivity(intent);
                break;
            case R.id.bein_my_rel_subscription_normal:
                intent = new Intent();
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                    builder1.setMessage("请先登录！");
                    builder1.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    });
                    builder1.setNegativeButton("取消", null);
                    builder1.show();
                    break;
                }
                intent.setClass(getActivity(), SubscriptionActivity.class);
                // If no successful subscribe response has arrived yet, all three extras are empty
                // strings.
                intent.putExtra("hasPointWithActivity", hasPointWithActivity);
                intent.putExtra("hasPointWithPost", hasPointWithPost);
                intent.putExtra("hasPointWithRecommend", hasPointWithRecommend);
                startActivity(intent);
                break;

            case R.id.lin_circle:
                intent = new Intent();
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                    builder1.setMessage("请先登录！");
                    builder1.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    });
                    builder1.setNegativeButton("取消", null);
                    builder1.show();
                    break;
                }
                intent.setClass(getActivity(), CommunicateActivity.class);
                startActivity(intent);
                break;

            case R.id.bein_lin_activity:
                intent = new Intent();
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                    builder1.setMessage("请先登录！");
                    builder1.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    });
                    builder1.setNegativeButton("取消", null);
                    builder1.show();
                    break;
                }
                intent.setClass(getActivity(), MyActivityActivity.class);
                startActivity(intent);
                break;

            case R.id.bein_my_rel_task:
                intent = new Intent();
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                    builder1.setMessage("请先登录！");
                    builder1.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    });
                    builder1.setNegativeButton("取消", null);
                    builder1.show();
                    break;
                }
                intent.setClass(getActivity(), TaskListActivity.class);
                startActivity(intent);
                break;
            case R.id.bein_my_rel_collect:
                intent = new Intent();
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                    builder1.setMessage("请先登录！");
                    builder1.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    });
                    builder1.setNegativeButton("取消", null);
                    builder1.show();
                    break;
                }
                intent.setClass(getActivity(), MyCollectActivity.class);
                // The collect screen gets its title through the "title" extra.
                intent.putExtra("title","收藏");
                startActivity(intent);
                break;

            case R.id.bein_my_rel_message:
                intent = new Intent();
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                    builder1.setMessage("请先登录！");
                    builder1.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    });
                    builder1.setNegativeButton("取消", null);
                    builder1.show();
                    break;
                }
                intent.setClass(getActivity(), MyMessageActivity.class);
                startActivity(intent);
                break;

            case R.id.bein_my_rel_order:
                intent = new Intent();
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                    builder1.setMessage("请先登录！");
                    builder1.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    });
                    builder1.setNegativeButton("取消", null);
                    builder1.show();
                    break;
                }
                intent.setClass(getActivity(), OrderActivity.class);
                startActivity(intent);
                break;

            case R.id.bein_my_rel_reserve:
                intent = new Intent();
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                    builder1.setMessage("请先登录！");
                    builder1.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    });
                    builder1.setNegativeButton("取消", null);
                    builder1.show();
                    break;
                }
                intent.setClass(getActivity(), MyReserveActivity.class);
                startActivity(intent);
                break;

            case R.id.bein_my_rel_setting:
                intent = new Intent();
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                    builder1.setMessage("请先登录！");
                    builder1.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    });
                    builder1.setNegativeButton("取消", null);
                    builder1.show();
                    break;
                }
                intent.setClass(getActivity(), BeinSettingActivity.class);
                startActivity(intent);
                break;

            case R.id.rela_application_anchor:
                intent = new Intent();
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                    builder1.setMessage("请先登录！");
                    builder1.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    });
                    builder1.setNegativeButton("取消", null);
                    builder1.show();
                    break;

                }
                intent.setClass(getActivity(), ApplicationAnchorActivity.class);
                startActivity(intent);
                break;

            case R.id.rela_cooperation:
                intent = new Intent();
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                    builder1.setMessage("请先登录！");
                    builder1.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    });
                    builder1.setNegativeButton("取消", null);
                    builder1.show();
                    break;
                }
                intent.setClass(getActivity(), CooperationActivity.class);
                startActivity(intent);
                break;

            case R.id.rela_insider:
                intent = new Intent();
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                    builder1.setMessage("请先登录！");
                    builder1.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    });
                    builder1.setNegativeButton("取消", null);
                    builder1.show();
                    break;
                }
                intent.setClass(getActivity(), MyInsiderActivity.class);
                startActivity(intent);
                break;
            case R.id.rela_wallet:
                intent = new Intent();
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                    builder1.setMessage("请先登录！");
                    builder1.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    });
                    builder1.setNegativeButton("取消", null);
                    builder1.show();
                    break;

                }
                intent.setClass(getActivity(), WalletActivity.class);
                // The wallet screen receives type "1" and its title as extras.
                intent.putExtra("type","1");
                intent.putExtra("title","我的钱包");
                startActivity(intent);
                break;
            // Shopping is not login-gated. It opens the buy list with type "3".
            case R.id.bein_my_rel_shopping:
                intent = new Intent();
                intent.setClass(getActivity(), BuyListActivity.class);
                intent.putExtra("type","3");
                startActivity(intent);
                break;
        }
    }


    /**
     * Asks the server whether anything new is waiting under subscriptions and shows or hides the
     * dot on the subscription icon.
     */
    public void getSubscribePoint() {
        JsonRequest jsonRequest = new JsonRequest("https://www.lifeapp.example/token/lifeapp/sub/haspoint",
                SubscribePointResponse.class,
                new Response.Listener<SubscribePointResponse>() {
                    @Override
                    public void onResponse(SubscribePointResponse response) {
                        // If isResult is false, nothing changes: the badge and the stored values
                        // keep their earlier state.
                        if (response.isResult()) {
                            // Any hasPointAll other than "0" shows the dot and stores the three
                            // per-kind values. On "0" only the dot is hidden, and the stored
                            // values stay as the last nonzero response left them.
                            if (!response.getData().getHasPointAll().equals("0")) {
                                mSubscriptionBiv.showCirclePointBadge();
                                hasPointWithActivity = response.getData().getHasPointWithActivity();
                                hasPointWithPost = response.getData().getHasPointWithPost();
                                hasPointWithRecommend = response.getData().getHasPointWithRecommend();
                            } else {
                                mSubscriptionBiv.hiddenBadge();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or server errors show only a "请求失败" (request failed) toast. The
                        // badge keeps its state.
                        ToastUtils.show(MyFragment.this.getActivity(), "请求失败");
                    }
                }) {

            // all requests rank equally in the queue
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // All three requests send the same two parameters, read from the local user model
                // when Volley asks for the body.
                Map<String, String> params = new HashMap<String, String>();

                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);

                return params;
            }
        };
        // Both badge requests share this tag, so cancelling by "getLiveStatus" stops both. The
        // user-info request is tagged with the fragment itself.
        jsonRequest.setTag("getLiveStatus");
        // 5000 ms timeout, one retry, backoff multiplier 1.0. Volley adds timeout × multiplier for
        // the retry, so the second try waits 5000 + 5000 × 1.0 = 10000 ms, about 15 s in all
        // before the error listener runs.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        FWApplication.queues.add(jsonRequest);
    }

    /**
     * Same request pattern as getSubscribePoint, but for the dot on the mark icon. Only the badge
     * changes; no data is stored.
     */
    public void getMarkPoint() {
        JsonRequest jsonRequest = new JsonRequest("https://www.lifeapp.example/token/lifeapp/feed/redpoint",
                ResultResponse.class,
                new Response.Listener<ResultResponse>() {
                    @Override
                    public void onResponse(ResultResponse response) {
                        if (response.isResult()) {
                            // The response data is compared as text: "0" hides the dot, and any
                            // other value shows it.
                            if (!response.getData().equals("0")) {
                                mMarkBiv.showCirclePointBadge();
                            } else {
                                mMarkBiv.hiddenBadge();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtils.show(MyFragment.this.getActivity(), "请求失败");
                    }
                }) {

            // all requests rank equally in the queue
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);

                return params;
            }
        };
        jsonRequest.setTag("getLiveStatus");
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        FWApplication.queues.add(jsonRequest);
    }

    /**
     * Fills the fans and follow lines. It sets no retry policy, so Volley's default retry
     * policy applies. It is tagged with this fragment and cancelled in onDestroyView.
     */
    private void updataNectarNum() {
        JsonRequest jsonRequest = new JsonRequest("https://www.lifeapp.example/token/lifeapp/user/userInfo",
                UserDetailResponse.class,
                new Response.Listener<UserDetailResponse>() {
                    @Override
                    public void onResponse(UserDetailResponse response) {
                        // The counts are shown only on success. A failure leaves the lines as
                        // initUserProfile set them: hidden when logged out, unchanged otherwise.
                        if (response.isResult()) {
                            tvFans.setVisibility(View.VISIBLE);
                            tvFollow.setVisibility(View.VISIBLE);

                            // The count strings are inserted as they come, so a fans value of "12"
                            // gives "粉丝：12".
                            tvFans.setText(String.format("粉丝：%s", response.getData().getFans()));
                            // The follow line is filled from the response's getCredit value.
                            tvFollow.setText(String.format("关注：%s", response.getData().getCredit()));
                        } else {
                            // When isResult is false, the server's own message is toasted.
                            ToastUtils.show(MyFragment.this.getActivity(), response.getMessage());
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtils.show(MyFragment.this.getActivity(), "请求失败");
                    }
                }) {

            // all requests rank equally in the queue
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);

                return params;
            }
        };
        // Tagged with the fragment object, which is what lets the cancelAll call in onDestroyView
        // reach this request.
        jsonRequest.setTag(this);
        FWApplication.queues.add(jsonRequest);

    }

    @Override
    public void update(Observable o, Object arg) {
        // The observable and its argument are ignored; any notification simply redraws the header
        // from the local model.
        initUserProfile();
    }

    /**
     * Redraws the header from BeinLocalUserDataModel. It first applies logged-in defaults, then
     * overrides them for the logged-out case. Each later block runs only when the user is logged
     * in and its field is present. A field that is missing or empty leaves that view as it was.
     */
    private void initUserProfile() {
        // Logged-in defaults: the login prompt is hidden and the arrow is shown. The logged-out
        // branch below reverses both.
        tvLogin.setVisibility(View.GONE);
        myInto.setVisibility(View.VISIBLE);
        if (!UserUtils.isLogin()) {
            ivAvatar.setImageResource(R.drawable.login_nomal);
            tvLogin.setVisibility(View.VISIBLE);
            myInto.setVisibility(View.GONE);
            tvNick.setVisibility(View.GONE);
            ivInsider.setVisibility(View.GONE);
            ivClubCard.setVisibility(View.GONE);
            tvClubCard.setVisibility(View.GONE);
            tvFollow.setVisibility(View.GONE);
            tvFans.setVisibility(View.GONE);
        }
        // A null avatar leaves the image untouched. An empty string loads the bundled default
        // avatar. Any other value is loaded by Glide with rounded corners.
        if (UserUtils.isLogin() && BeinLocalUserDataModel.avatar != null) {
            ivAvatar.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(BeinLocalUserDataModel.avatar)) {
                Glide.with(getActivity()).load(R.drawable.bein_avatar).into(ivAvatar);
            } else {
                // The 5 passed to GlideRoundTransform sets the corner rounding; the value is
                // handed through as is.
                Glide.with(getActivity()).load(BeinLocalUserDataModel.avatar).transform(new GlideRoundTransform(getActivity(), 5)).into(ivAvatar);
            }
        }

        if (UserUtils.isLogin() && !TextUtils.isEmpty(BeinLocalUserDataModel.nick)) {
            String nick = BeinLocalUserDataModel.nick;
            // Names longer than 9 characters are cut to their first 8. A 10-character nick shows 8
            // characters, while a 9-character nick is shown whole.
            if (nick.length() > 9) {
                nick = nick.substring(0, 8);
            }
            tvNick.setText(nick);
            tvNick.setVisibility(View.VISIBLE);
        }

        if (UserUtils.isLogin() && !TextUtils.isEmpty(BeinLocalUserDataModel.insider)) {
            // Only the value "1" shows the insider icon; any other non-empty value hides it.
            if (BeinLocalUserDataModel.insider.equals("1")) {
                ivInsider.setVisibility(View.VISIBLE);
            } else {
                ivInsider.setVisibility(View.GONE);
            }
        }

        if (UserUtils.isLogin() && !TextUtils.isEmpty(BeinLocalUserDataModel.vip)) {
            // Only "0" hides both club card views; any other non-empty value shows them.
            if (BeinLocalUserDataModel.vip.equals("0")) {
                ivClubCard.setVisibility(View.GONE);
                tvClubCard.setVisibility(View.GONE);
            } else {
                ivClubCard.setVisibility(View.VISIBLE);
                tvClubCard.setVisibility(View.VISIBLE);
            }
        }
    }


}
