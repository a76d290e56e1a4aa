package com.miririx.ui.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.core.BaseFragment;
import app.core.ContextUtils;
import app.core.FragmentChangeSet;
import app.core.FragmentHostActivity;

/**
 * Linear layout whose own id is the container for one fragment at a time in the host activity.
 */
public class Drawer
        extends LinearLayoutCompat {
    public Drawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFragment(BaseFragment fragment) {
        FragmentHostActivity fragmentActivity = getFragmentHost(getContext());
        FragmentChangeSet transaction = fragmentActivity.fragmentManager().beginTransaction();
        // replace removes any fragment already in this container before adding the new one.
        transaction.replace(getId(), fragment);
        transaction.commit();
    }

    public void removeFragment() {
        FragmentHostActivity fragmentActivity = getFragmentHost(getContext());
        BaseFragment fragment = fragmentActivity.fragmentManager().findFragmentById(getId());
        if (fragment != null) {
            FragmentChangeSet transaction = fragmentActivity.fragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    /**
     * Returns null when the context's activity is not a FragmentHostActivity. addFragment,
     * removeFragment and getCurrentFragment use the result directly, so they need such a host.
     */
    public FragmentHostActivity getFragmentHost(Context context) {
        Activity activity = ContextUtils.getActivity(context);
        if (activity instanceof FragmentHostActivity) {
            return (FragmentHostActivity) activity;
        }
        return null;
    }

    public BaseFragment getCurrentFragment() {
        FragmentHostActivity fragmentActivity = getFragmentHost(getContext());
        return fragmentActivity.fragmentManager().findFragmentById(getId());
    }

    /**
     * Null empties the container; any other fragment replaces its content.
     */
    public void setCurrentFragment(BaseFragment fragment) {
        if (fragment != null) {
            addFragment(fragment);
        } else {
            removeFragment();
        }
    }
}
