/*
 * Hosts four list fragments in one container and switches between them by hiding all of them and
 * then showing or adding the chosen one in a single transaction. Clicks reach onViewClicked
 * through the injector. Tab clicks call resetColor and then setSelect, so exactly one underline
 * ends up yellow. The ivMore button opens a drop-down menu that starts the add-friend screen, the
 * scanner or the block list, or opens a full-screen popup with the user's avatar, nickname and a
 * QR code built from the user name. The fragment fields are shared by setSelect and hideFragment
 * and stay null until a tab is first chosen or a tagged fragment is found.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;
import com.dratetec.bein.R;
import com.dratetec.supports.zxing.CaptureActivity;
import com.dratetec.supports.zxing.MatrixToImageWriter;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.ui.fragment.ContactsFragment;
import com.dratetec.usecase.life.my.ui.fragment.FansFragment;
import com.dratetec.usecase.life.my.ui.fragment.FocusFragment;
import com.dratetec.usecase.life.my.ui.fragment.GroupFragment;
import com.dratetec.utils.GlideRoundTransform;

/**
 * Screen with four switchable tabs (focus, fans, contacts, groups) whose fragments share the container
 * R.id.lin_communicate, plus a drop-down menu opened from ivMore.
 */
public class CommunicateActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.inject in onCreate and cleared by the injector's
     * reset; any use before inject sees null.
     */
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.iv_more)
    ImageView ivMore;
    @InjectView(R.id.tv_group)
    TextView tvGroup;
    @InjectView(R.id.tv_group_line)
    TextView tvGroupLine;
    @InjectView(R.id.lin_group)
    LinearLayout linGroup;
    @InjectView(R.id.tv_focus)
    TextView tvFocus;
    @InjectView(R.id.tv_focus_line)
    TextView tvFocusLine;
    @InjectView(R.id.lin_focus)
    LinearLayout linFocus;
    @InjectView(R.id.tv_fans)
    TextView tvFans;
    @InjectView(R.id.tv_fans_line)
    TextView tvFansLine;
    @InjectView(R.id.lin_fans)
    LinearLayout linFans;
    @InjectView(R.id.tv_contact)
    TextView tvContact;
    @InjectView(R.id.tv_contact_line)
    TextView tvContactLine;
    @InjectView(R.id.lin_contact)
    LinearLayout linContact;
    @InjectView(R.id.rela_top)
    RelativeLayout relaTop;
    @InjectView(R.id.bein_activity_communicate)
    LinearLayout linAll;


    /**
     * Each fragment reference starts as null and is set either by setSelect creating it or by a
     * lookup of its tag in the FragmentManager.
     */
    private FocusFragment focusFragment;
    private FansFragment fansFragment;
    private GroupFragment groupFragment;
    private ContactsFragment contactsFragment;

    /**
     * ButterKnife.inject has to follow setContentView because it finds the views in the layout
     * inflated there. setSelect(1) runs without resetColor, so on first display the non-focus
     * underlines keep whatever colour the layout gives them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_communicate);
        ButterKnife.inject(this);
        setSelect(1);
    }

    /**
     * Ids listed here match the listeners attached by the injector; the switch chooses the action
     * by the clicked view's id.
     */
    @OnClick({R.id.back, R.id.lin_group, R.id.iv_more, R.id.lin_focus, R.id.lin_fans, R.id.lin_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lin_group:
                resetColor();
                setSelect(4);
                break;
            case R.id.lin_contact:
                resetColor();
                setSelect(3);
                break;
            case R.id.iv_more:
                // A new menu popup is inflated on every tap of ivMore, so its listeners close over
                // this particular pop instance.
                View inflate = LayoutInflater.from(this).inflate(R.layout.bein_communicate_pop, null);
                final PopupWindow pop = new PopupWindow(inflate, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
                // A background drawable is set so that setOutsideTouchable takes effect and a tap
                // outside the window dismisses it.
                pop.setBackgroundDrawable(new BitmapDrawable());
                pop.setOutsideTouchable(true);
                // The popup opens below ivMore, shifted 45 pixels down and not shifted sideways.
                pop.showAsDropDown(ivMore, 0, 45);
                LinearLayout addFriend = (LinearLayout) inflate.findViewById(R.id.lin_add);
                LinearLayout scan = (LinearLayout) inflate.findViewById(R.id.lin_scan);
                LinearLayout code = (LinearLayout) inflate.findViewById(R.id.lin_code);
                LinearLayout blackList = (LinearLayout) inflate.findViewById(R.id.lin_black_list);
                addFriend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(CommunicateActivity.this, AddFriendActivity.class));
                        pop.dismiss();
                    }
                });
                scan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(CommunicateActivity.this, CaptureActivity.class));
                        pop.dismiss();
                    }
                });
                code.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The menu is closed first. The popup named pop below is a new local that
                        // shadows the menu's pop, so the later dismiss calls close the QR window.
                        pop.dismiss();
                        View inflate = LayoutInflater.from(CommunicateActivity.this).inflate(R.layout.bein_qr_code_pop, null);
                        final PopupWindow pop = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
                        pop.setBackgroundDrawable(new BitmapDrawable());
                        pop.setOutsideTouchable(true);
                        // The popup fills the screen and is centred on the root layout linAll.
                        pop.showAtLocation(linAll, Gravity.CENTER, 0, 0);
                        ImageView ivIconUrl = (ImageView) inflate.findViewById(R.id.iv_iconUrl);
                        ImageView ivCode = (ImageView) inflate.findViewById(R.id.iv_code);
                        TextView tvNick = (TextView) inflate.findViewById(R.id.tv_nick);
                        TextView tvAddress = (TextView) inflate.findViewById(R.id.tv_address);
                        LinearLayout rela_pop = (LinearLayout) inflate.findViewById(R.id.rela_pop);
                        // Tapping rela_pop closes the QR window, the same as a tap outside it.
                        rela_pop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pop.dismiss();
                            }
                        });
                        // The avatar is read from BeinLocalUserDataModel.avatar when the popup
                        // opens and is loaded into ivIconUrl through GlideRoundTransform with the
                        // argument 5.
                        Glide.with(CommunicateActivity.this).load(BeinLocalUserDataModel.avatar).transform(new GlideRoundTransform(CommunicateActivity.this, 5)).into(ivIconUrl);
                        tvNick.setText(BeinLocalUserDataModel.nick);
                        // The QR payload is a one-key JSON object; for a userName of bob the
                        // string is {"username":"bob"}.
                        String qrcode = "{\"username\":\"" + BeinLocalUserDataModel.userName + "\"}";
                        try {
                            // If encoding throws WriterException, the stack trace is printed and
                            // ivCode stays blank while the rest of the popup still shows.
                            ivCode.setImageBitmap(MatrixToImageWriter.Create2DCode(qrcode));
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                    }
                });
                blackList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(CommunicateActivity.this, DefriendListActivity.class));
                        pop.dismiss();
                    }
                });
                break;
            case R.id.lin_focus:
                resetColor();
                setSelect(1);
                break;
            case R.id.lin_fans:
                resetColor();
                setSelect(2);
        }


    }

    /**
     * Shows tab i: 1 focus, 2 fans, 3 contacts, 4 groups. Any other value hides every tab and shows none.
     * commitAllowingStateLoss avoids an exception when a click arrives after the state was saved,
     * but then the change can be lost on restore.
     */
    private void setSelect(int i) {
        // Before each switch, any fragment still null is looked up by its tag. After the activity
        // is recreated, this picks up the fragments the FragmentManager restored, so setSelect
        // shows them instead of adding duplicates into R.id.lin_communicate.
        FragmentManager fm = getSupportFragmentManager();
        if (focusFragment == null) {
            focusFragment = (FocusFragment) fm.findFragmentByTag("focusFragment");
        }
        if (fansFragment == null) {
            fansFragment = (FansFragment) fm.findFragmentByTag("fansFragment");
        }
        if (contactsFragment == null) {
            contactsFragment = (ContactsFragment) fm.findFragmentByTag("contactsFragment");
        }
        if (groupFragment == null) {
            groupFragment = (GroupFragment) fm.findFragmentByTag("groupFragment");
        }
        FragmentTransaction transaction = fm.beginTransaction();
        // Every known fragment is hidden first, so after the commit only the one chosen below is
        // visible.
        hideFragment(transaction);
        switch (i) {
            case 1:
                // Example: the first tap on focus finds focusFragment null, creates it and adds it
                // with tag focusFragment; a later tap finds it and only calls show.
                if (focusFragment == null) {
                    focusFragment = new FocusFragment();
                    transaction.add(R.id.lin_communicate, focusFragment, "focusFragment");
                } else {
                    transaction.show(focusFragment);
                }
                // Only the chosen underline is set to yellow here; the callers clear the other
                // three beforehand through resetColor.
                tvFocusLine.setBackgroundColor(getResources().getColor(R.color.yellow));
                break;
            case 2:
                if (fansFragment == null) {
                    fansFragment = new FansFragment();
                    transaction.add(R.id.lin_communicate, fansFragment, "fansFragment");
                } else {
                    transaction.show(fansFragment);
                }
                tvFansLine.setBackgroundColor(getResources().getColor(R.color.yellow));
                break;
            case 3:
                if (contactsFragment == null) {
                    contactsFragment = new ContactsFragment();
                    transaction.add(R.id.lin_communicate, contactsFragment, "contactsFragment");
                } else {
                    transaction.show(contactsFragment);
                }
                tvContactLine.setBackgroundColor(getResources().getColor(R.color.yellow));
                break;
            case 4:
                if (groupFragment == null) {
                    groupFragment = new GroupFragment();
                    transaction.add(R.id.lin_communicate, groupFragment, "groupFragment");
                } else {
                    transaction.show(groupFragment);
                }
                tvGroupLine.setBackgroundColor(getResources().getColor(R.color.yellow));
                break;
            default:
                break;
        }
        // The transaction is committed even for the default case, which then only hides fragments.
        transaction.commitAllowingStateLoss();
    }


    /**
     * Clears the four tab underlines.
     */
    private void resetColor() {
        // Every tab click in onViewClicked calls this before setSelect, so the previous tab's
        // yellow underline goes back to white.
        tvGroupLine.setBackgroundColor(getResources().getColor(R.color.white));
        tvFansLine.setBackgroundColor(getResources().getColor(R.color.white));
        tvContactLine.setBackgroundColor(getResources().getColor(R.color.white));
        tvFocusLine.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Null fragments are skipped because they were never added. A fragment that setSelect adds in
     * this same transaction is added after these hide calls, so it stays visible.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (focusFragment != null) {
            transaction.hide(focusFragment);
        }
        if (fansFragment != null) {
            transaction.hide(fansFragment);
        }
        if (contactsFragment != null) {
            transaction.hide(contactsFragment);
        }
        if (groupFragment != null) {
            transaction.hide(groupFragment);
        }
    }
}
