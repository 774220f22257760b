/*
 * Hosts two SubGroupFragment children in one container and shows one at a time: the joined-groups
 * child built with type "2" and the created-groups child built with type "1". A tab click resets
 * both tab colours, then setSelect hides every child that exists and shows or adds the chosen one
 * in a single transaction, and it highlights that tab. Text typed in the search box is passed to
 * the SearchUpdate singleton and not filtered here. initViews finds the views and must run before
 * setListeners, which uses et_search.
 */
package com.dratetec.usecase.life.my.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.my.model.SearchUpdate;

public class FocusGroupFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Root view; initViews searches it for the tabs and the search box, so it must be inflated
     * first.
     */
    private View viewGroup;
    private TextView tv_join;
    private TextView tv_create;
    private EditText et_search;
    /**
     * Cached children, null until first shown or until found again by tag.
     */
    private SubGroupFragment joinFragment;
    private SubGroupFragment createFragment;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewGroup = inflater.inflate(R.layout.bein_fragment_focus_group, container,false);
        initViews() ;
        setListeners();
        setSelect(0) ;
        return viewGroup;
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_join = (TextView) viewGroup.findViewById(R.id.tv_join) ;
        tv_create = (TextView) viewGroup.findViewById(R.id.tv_create) ;
        et_search = (EditText) viewGroup.findViewById(R.id.et_search) ;
        // Tab clicks go to onClick in this class.
        tv_join.setOnClickListener(this);
        tv_create.setOnClickListener(this);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    String text = s.toString();
                    // The text is sent through SearchUpdate; clearing the box sends an empty string.
                    SearchUpdate.getInstance().searchChanged(text);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Ids other than the two tabs are ignored.
        switch (view.getId()) {
            case R.id.tv_join:
                resetColor();
                setSelect(0);
                break;
            case R.id.tv_create:
                resetColor();
                setSelect(1);
                break;
        }
    }

    /**
     * @param i
     * 0:表示显示加入的群组，1：表示显示创建的群组
     */
    private void setSelect(int i){
        // When a field is null the child is looked up by tag, for example after recreation when
        // the child manager has restored it, so a second copy is not added to lin_group. Each
        // child is added once with its tag and only shown after that; an index other than 0 or 1
        // hides both and shows nothing.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (joinFragment == null){
            joinFragment = (SubGroupFragment) fm.findFragmentByTag("join");
        }
        if (createFragment == null){
            createFragment = (SubGroupFragment) fm.findFragmentByTag("create");
        }

        //先隐藏所有的Fragment
        hideFragment(transaction);

        switch (i){
            case 0:
                if (joinFragment == null){
                    joinFragment = new SubGroupFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type","2");
                    joinFragment.setArguments(bundle);
                    transaction.add(R.id.lin_group,joinFragment,"join");
                }else{
                    transaction.show(joinFragment);
                }
                tv_join.setBackgroundColor(getResources().getColor(R.color.yellow));
                break;
            case 1:
                if (createFragment == null){
                    createFragment = new SubGroupFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type","1");
                    createFragment.setArguments(bundle);
                    transaction.add(R.id.lin_group,createFragment,"create");
                }else{
                    transaction.show(createFragment);
                }
                tv_create.setBackgroundColor(getResources().getColor(R.color.yellow));
                break;
            default:
                break;
        }
        // Commits even when state has already been saved, and such a change can be lost if that
        // saved state is restored later.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction transaction) {
        // Hides only the children that exist, since one or both can still be null on the first
        // call.
        if (createFragment != null){
            transaction.hide(createFragment);
        }
        if (joinFragment != null){
            transaction.hide(joinFragment);
        }
    }

    /**
     * Both tabs go back to white so that only the tab setSelect paints stays yellow.
     */
    private void resetColor() {
        tv_create.setBackgroundColor(getResources().getColor(R.color.white));
        tv_join.setBackgroundColor(getResources().getColor(R.color.white));
    }
}
