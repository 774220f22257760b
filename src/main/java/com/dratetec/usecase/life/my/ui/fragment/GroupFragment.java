/*
 * Works like FocusGroupFragment, but its views come from ButterKnife injection. onCreateView
 * injects the search box and both tabs, adds the search watcher and shows the joined-groups tab.
 * Tab clicks reach onViewClicked through the view injector; that method resets both colours, and
 * setSelect then hides every existing SubGroupFragment and shows or adds the chosen one. Typed
 * text is passed on through SearchUpdate, and onDestroyView clears the injected fields.
 */
package com.dratetec.usecase.life.my.ui.fragment;

import android.os.Bundle;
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

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.my.model.SearchUpdate;

/**
 * 群组
 */
public class GroupFragment extends BaseFragment {

    @InjectView(R.id.tv_join)
    TextView tvJoin;
    @InjectView(R.id.tv_create)
    TextView tvCreate;
    @InjectView(R.id.et_search)
    EditText etSearch;
    /**
     * Root view that the injected fields are found in.
     */
    private View view ;
    private SubGroupFragment joinFragment;
    private SubGroupFragment createFragment;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bein_fragment_group, container,false);
        // Injection must come before setListeners and setSelect, which use etSearch and the tab
        // views.
        ButterKnife.inject(this, view);
        initViews() ;
        setListeners();
        setSelect(0) ;
        return view;
    }


    /**
     * The view injector wires both tab clicks here; the switch on the view id picks child 0 or 1.
     */
    @OnClick({R.id.tv_join, R.id.tv_create})
    public void onViewClicked(View view) {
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

    @Override
    public void setListeners() {
        super.setListeners();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text reaches SearchUpdate; clearing the box sends an empty string.
                if (s != null) {
                    String text = s.toString();
                    SearchUpdate.getInstance().searchChanged(text);
                }
            }
        });
    }
    /**
     * @param i
     * 0:表示显示加入的群组，1：表示显示创建的群组
     */
    private void setSelect(int i){
        // The tags used here are "joinFragment" and "createFragment". Finding children by tag
        // after recreation keeps a second copy from being added to lin_group.
        FragmentManager fm = getChildFragmentManager();
        if (joinFragment == null) {
            joinFragment = (SubGroupFragment) fm.findFragmentByTag("joinFragment");
        }
        if (createFragment == null) {
            createFragment = (SubGroupFragment) fm.findFragmentByTag("createFragment");
        }
        // The transaction starts after the lookups; an index other than 0 or 1 hides both children
        // and shows neither.
        FragmentTransaction transaction = fm.beginTransaction();

        //先隐藏所有的Fragment
        hideFragment(transaction);

        switch (i){
            case 0:
                if (joinFragment == null){
                    joinFragment = new SubGroupFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type","2");
                    joinFragment.setArguments(bundle);
                    // Adding with this tag is what lets the lookup above find the child later.
                    transaction.add(R.id.lin_group,joinFragment, "joinFragment");
                }else{
                    transaction.show(joinFragment);
                }
                tvJoin.setBackgroundColor(getResources().getColor(R.color.yellow));
                break;
            case 1:
                if (createFragment == null){
                    createFragment = new SubGroupFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type","1");
                    createFragment.setArguments(bundle);
                    transaction.add(R.id.lin_group,createFragment, "createFragment");
                }else{
                    transaction.show(createFragment);
                }
                tvCreate.setBackgroundColor(getResources().getColor(R.color.yellow));
                break;
            default:
                break;
        }
        // Commits even after state is saved; a change made then can be lost when that saved state
        // is restored.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (createFragment != null){
            transaction.hide(createFragment);
        }
        if (joinFragment != null){
            transaction.hide(joinFragment);
        }
    }

    private void resetColor() {
        // Both tabs turn white first, so after setSelect only the chosen tab is yellow.
        tvJoin.setBackgroundColor(getResources().getColor(R.color.white));
        tvCreate.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three injected fields through the injector's reset; they stay null until the
        // next onCreateView injects them again.
        ButterKnife.reset(this);
    }
}
