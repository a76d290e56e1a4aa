/*
 * Serves as a fragment container by using its own view id as the container id in the fragment
 * manager of the hosting FragmentActivity. setCurrentFragment shows a fragment by replacing
 * whatever the container holds, or removes the current one when given null. getCurrentFragment
 * looks the fragment up by the same id.
 */
package com.miririx.ui.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.core.BaseFragment;
import app.core.ActivityLookup;

public class Drawer
        extends LinearLayoutCompat {
    public Drawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * commit schedules the transaction instead of running it at once, so getCurrentFragment called
     * right after this may still return the previous fragment.
     */
    public void addFragment(BaseFragment fragment) {
        FragmentActivity fragmentActivity = getFragmentHost(getContext());
        FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        transaction.replace(getId(), fragment);
        transaction.commit();
    }

    public void removeFragment() {
        FragmentActivity fragmentActivity = getFragmentHost(getContext());
        BaseFragment fragment = (BaseFragment) fragmentActivity.getSupportFragmentManager().findFragmentById(getId());
        // When the container is empty, the method does nothing.
        if (fragment != null) {
            FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    /**
     * Returns null when the context's activity is not a FragmentActivity. addFragment,
     * removeFragment and getCurrentFragment use the result directly, so they need such a host.
     */
    public FragmentActivity getFragmentHost(Context context) {
        Activity activity = ActivityLookup.fromContext(context);
        if (activity instanceof FragmentActivity) {
            return (FragmentActivity) activity;
        }
        return null;
    }

    public BaseFragment getCurrentFragment() {
        FragmentActivity fragmentActivity = getFragmentHost(getContext());
        return (BaseFragment) fragmentActivity.getSupportFragmentManager().findFragmentById(getId());
    }

    public void setCurrentFragment(BaseFragment fragment) {
        if (fragment != null) {
            addFragment(fragment);
        } else {
            removeFragment();
        }
    }
}
