/*
 * Base for the sign-in and sign-up screens. The constructor gives the navigation controller open
 * and close animations. onCreate fetches a SignInUpViewModel through viewModelFactory, inflates
 * the sign-in layout and creates the custom tab. The listener from createTabListener opens the
 * view model's sign-in or sign-up URL in that tab, and the tab is unbound on every onStop.
 */
package com.miririx.consumer.activities;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.miririx.consumer.R;

import app.core.CustomChromeTab;
import app.core.FragmentNavController;
import app.core.FullScreenActivity;
import app.core.SignInTabListener;
import app.core.SignInUpViewModel;
import app.core.TransactionOptions;

public abstract class SignInBaseActivity extends FullScreenActivity {
    public static final Companion Companion = new Companion();

    public CustomChromeTab customChromeTab;
    public SignInUpViewModel viewModel;
    /**
     * Used in onCreate, so it must be set before onCreate runs.
     */
    public ViewModelProvider.Factory viewModelFactory;

    public SignInBaseActivity() {
        // Open-enter and close-exit animations are supplied, and the second and third slots are 0.
        TransactionOptions transition = TransactionOptions.builder().customAnimations(
                com.miririx.ui.R.anim.activity_open_enter,
                0,
                0,
                com.miririx.ui.R.anim.activity_close_exit
        ).build();

        // Assigned during construction, before onCreate, so the controller exists from the start.
        navController = new FragmentNavController(this, transition);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // ViewModelProvider returns the same view model instance across configuration changes of
        // this activity.
        setViewModel(new ViewModelProvider(this, getViewModelFactory()).get(SignInUpViewModel.class));
        setContentView(R.layout.activity_sign_in_up);
        setCustomChromeTab(new CustomChromeTab(this));
    }

    @Override
    public boolean isStatusBarTinted() {
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The custom tab's connection is released each time the activity stops.
        getCustomChromeTab().unbind();
    }

    public final CustomChromeTab getCustomChromeTab() {
        return customChromeTab;
    }

    public final void setCustomChromeTab(CustomChromeTab customChromeTab) {
        this.customChromeTab = customChromeTab;
    }

    public final void setViewModel(SignInUpViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public SignInTabListener createTabListener() {
        return new SignInTabListener() {
            @Override
            public void onSignInClicked() {
                // Each click builds its URL from the view model at that moment and opens it in the
                // current custom tab.
                getCustomChromeTab().open(getViewModel().getSignInUrl());
            }

            @Override
            public void onSignUpClicked() {
                getCustomChromeTab().open(getViewModel().getSignUpUrl());
            }
        };
    }

    public final SignInUpViewModel getViewModel() {
        return viewModel;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
