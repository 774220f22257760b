/*
 * Switches between three tabs, each backed by a child fragment placed in the lin_focus container,
 * and marks the active tab by coloring an underline view. onCreateView binds the labels and
 * underlines, listens for clicks on the labels and opens the first tab. On a click, resetColor
 * whitens all underlines, and then setSelect hides every child fragment already held, adds or
 * shows the picked one and colors its line, all in one transaction. The fragment fields persist
 * across switches, so each child is created at most once per field lifetime.
 */
package com.dratetec.bein.mark;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dratetec.bein.R;

/*我-关注*/
public class MyCommunFragment extends Fragment implements View.OnClickListener {
    private ListView lv_circle;
    private TextView tv_focus, tv_group, tv_contact;
    /**
     * These views are only recolored, never clicked: the indicator color marks the active tab and
     * white marks the others.
     */
    private TextView tv_focusline, tv_groupline, tv_contactline;
    /**
     * Filled either by tag lookup or on first selection; a non-null field means the fragment is
     * attached and will be hidden before another tab is shown.
     */
    private FocusPersonFragment focusPersonFragment;
    private FocusGroupFragment focusGroupFragment;
    private ContactsFragment contactsFragment;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view_mycommun = inflater.inflate(R.layout.fragment_mycommunicate, container, false);
        tv_focus = (TextView) view_mycommun.findViewById(R.id.tv_focus);
        tv_group = (TextView) view_mycommun.findViewById(R.id.tv_group);
        tv_contact = (TextView) view_mycommun.findViewById(R.id.tv_contact);
        tv_focusline = (TextView) view_mycommun.findViewById(R.id.tv_focusline);
        tv_groupline = (TextView) view_mycommun.findViewById(R.id.tv_groupline);
        tv_contactline = (TextView) view_mycommun.findViewById(R.id.tv_contactline);
        tv_focus.setOnClickListener(this);
        tv_group.setOnClickListener(this);
        tv_contact.setOnClickListener(this);
        // Starts on the focusPerson tab; resetColor is not called first, so the other lines keep
        // their layout colors.
        setSelect(0);
        return view_mycommun;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_focus:
                resetColor();
                setSelect(0);
                break;
            case R.id.tv_group:
                resetColor();
                setSelect(1);
                break;
            case R.id.tv_contact:
                resetColor();
                setSelect(2);
                break;
        }
    }

    /**
     * Maps 0, 1 and 2 to the focusPerson, focusGroup and contacts fragments; other values only
     * hide and commit. Looking up null fields by tag first keeps a fragment the child manager
     * already has, such as one restored with the parent, from being added twice under the same
     * tag.
     */
    private void setSelect(int i) {
        FragmentManager fm = getChildFragmentManager();
        if (focusPersonFragment == null) {
            focusPersonFragment = (FocusPersonFragment) fm.findFragmentByTag("focusPerson");
        }
        if (focusGroupFragment == null) {
            focusGroupFragment = (FocusGroupFragment) fm.findFragmentByTag("focusGroup");
        }
        if (contactsFragment == null) {
            contactsFragment = (ContactsFragment) fm.findFragmentByTag("contacts");
        }
        FragmentTransaction transaction = fm.beginTransaction();
        // This call runs before any new fragment is assigned, so a fragment created below is never
        // in the hidden set.
        hideFragment(transaction);
        switch (i) {
            case 0:
                if (focusPersonFragment == null) {
                    focusPersonFragment = new FocusPersonFragment();
                    // The tag here must match the lookup in the null check above for later reuse
                    // to work.
                    transaction.add(R.id.lin_focus, focusPersonFragment, "focusPerson");
                } else {
                    transaction.show(focusPersonFragment);
                }
                tv_focusline.setBackgroundColor(getResources().getColor(R.color.indicator));
                break;
            case 1:
                if (focusGroupFragment == null) {
                    focusGroupFragment = new FocusGroupFragment();
                    transaction.add(R.id.lin_focus, focusGroupFragment, "focusGroup");
                } else {
                    transaction.show(focusGroupFragment);
                }
                tv_groupline.setBackgroundColor(getResources().getColor(R.color.indicator));
                break;
            case 2:
                if (contactsFragment == null) {
                    contactsFragment = new ContactsFragment();
                    transaction.add(R.id.lin_focus, contactsFragment, "contacts");
                } else {
                    transaction.show(contactsFragment);
                }
                tv_contactline.setBackgroundColor(getResources().getColor(R.color.indicator));
                break;
        }
        // Every hide and the single add or show take effect together through this commit.
        transaction.commit();
    }

    /**
     * Sets all underline backgrounds to white; only the setSelect call that follows restores the
     * indicator color on one line.
     */
    private void resetColor() {
        tv_focusline.setBackgroundColor(getResources().getColor(R.color.white));
        tv_groupline.setBackgroundColor(getResources().getColor(R.color.white));
        tv_contactline.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Hides only the children that exist; committing is left to setSelect.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (focusPersonFragment != null) {
            transaction.hide(focusPersonFragment);
        }
        if (focusGroupFragment != null) {
            transaction.hide(focusGroupFragment);
        }
        if (contactsFragment != null) {
            transaction.hide(contactsFragment);
        }
    }
}
