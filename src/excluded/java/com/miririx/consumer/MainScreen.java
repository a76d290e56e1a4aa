/*
 * Main activity that shows a fragment stack under an action bar, with a splash overlay on top. A
 * splash-hidden flag is saved in onSaveInstanceState and read back in onCreateContent. initViews
 * reads that flag after it finds the action bar, so onCreateContent must run first for the splash
 * to stay hidden across recreation. A keyword returned from another activity goes to an open
 * search fragment if there is one, and otherwise to the action bar's search.
 */
package com.miririx.consumer;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import core.ActionBarView;
import core.BaseActivity;
import core.FragmentStack;
import core.HomeFragment;
import core.LightboxesFragment;
import core.SearchFragment;
import core.SplashFadeOutListener;

public class MainScreen extends BaseActivity {
    private ActionBarView actionBar;
    /**
     * True once hideSplash has run, and carried across recreation under the saved-state key.
     */
    public boolean splashHidden = false;

    @Override
    protected final void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.main_screen);
        if (savedInstanceState != null) {
            // The key must match the one written in onSaveInstanceState, or the splash would show
            // again after recreation.
            this.splashHidden = savedInstanceState.getBoolean("main_screen_is_splash_hidden");
        }
    }

    @Override
    public final ActionBarView getActionBarView() {
        return this.actionBar;
    }

    @Override
    protected final void onContentCreated() {
    }

    @Override
    protected final void onAfterCreate(Bundle savedInstanceState) {
    }

    @Override
    protected final void onPreCreate() {
    }

    @Override
    protected final void initViews() {
        this.actionBar = (ActionBarView) findViewById(R.id.actionbar_main);
        // A splash that was already hidden is removed at once, without the fade animation.
        if (this.splashHidden) {
            hideSplash(false);
        }
    }

    @Override
    protected final void onInitFragments() {
    }

    @Override
    protected final void onSetupListeners() {
    }

    @Override
    protected final void addHomeFragment() {
        // Looking up the tag first means repeated calls add the home fragment only once.
        if (this.fragmentManager.findFragment("HomeFragmentNew") == null) {
            showFragment(new HomeFragment(), "HomeFragmentNew", false, false);
        }
    }

    public final void hideSplash(boolean isAnimated) {
        RelativeLayout splash = (RelativeLayout) findViewById(R.id.splash);
        if (isAnimated) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_out_splash);
            animation.setAnimationListener(new SplashFadeOutListener(this, splash));
            splash.startAnimation(animation);
        } else {
            // 8 is View.GONE, so the splash also stops taking up layout space.
            splash.setVisibility(8);
        }
        // The flag is set as soon as the fade starts, not when it ends, so a state save during the
        // fade records the splash as hidden.
        this.splashHidden = true;
    }

    @Override
    public final int getRootLayoutId() {
        return R.id.ll_main_root;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // actionBar stays null until initViews assigns it.
        if (this.actionBar != null) {
            this.actionBar.refresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A keyword came back: pass it to an open search, otherwise search from the action bar
        if (requestCode == 7 && resultCode == 6) {
            FragmentStack fm = this.fragmentManager;
            String keyword = data.getExtras().getString("selected_keyword");
            SearchFragment searchFragment = (SearchFragment) fm.findFragment("SearchFragment");
            if (searchFragment != null) {
                searchFragment.setKeyword(keyword);
                // Returning here keeps the action bar from starting a second search for the same
                // keyword.
                return;
            }
            // If a lightboxes fragment is found, one back-stack entry is popped before the action
            // bar search runs.
            if (((LightboxesFragment) fm.findFragment("LightboxesFragment")) != null) {
                fm.popBackStack();
            }
            this.actionBar.search(keyword);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putBoolean("main_screen_is_splash_hidden", this.splashHidden);
        super.onSaveInstanceState(savedInstanceState);
    }
}
