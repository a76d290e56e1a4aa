/*
 * Hosts the app's main screen, which has a content frame, a right-side drawer and a bottom
 * navigation bar whose five tabs each get their own root fragment. onCreate wires the view model,
 * the session manager, the rating prompt and fragment injection. onPostCreate then attaches the
 * tab listeners and routes the launch intent, and later intents arrive through onNewIntent. Tab
 * choices, searches and results all lead to switchTab, clearStack or pushFragment from the base
 * activity. Sign-in events and the view model's load states drive one shared progress dialog and
 * the returnToHome flag.
 */
package com.miririx.consumer.activities;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ActionMode;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.miririx.common.models.User;
import com.miririx.consumer.R;
import com.miririx.ui.enums.MediaTypeEnum;
import com.miririx.ui.views.Drawer;
import com.miririx.ui.views.RatingPrompt;

import app.core.AccountManager;
import app.core.ActionModeCallbacks;
import app.core.ActivityMainBinding;
import app.core.CollectionsFragment;
import app.core.CustomChromeTab;
import app.core.DataCallback;
import app.core.DrawerHost;
import app.core.ErrorDialogType;
import app.core.ErrorText;
import app.core.FragmentInjector;
import app.core.FullScreenActivity;
import app.core.HomeFragment;
import app.core.IapDialogAction;
import app.core.IapDialogListener;
import app.core.LicenseHistoryFragment;
import app.core.LoadState;
import app.core.LoadUserTask;
import app.core.MoreFragment;
import app.core.OnboardingPrefs;
import app.core.PendingNavigation;
import app.core.PreviewState;
import app.core.SearchHostCallback;
import app.core.SearchOverviewFragment;
import app.core.SearchResultsFragment;
import app.core.SessionListener;
import app.core.SessionManager;
import app.core.SessionStorage;
import app.core.SignInUpViewModel;
import app.core.Tracker;
import app.core.TransactionOptions;
import app.core.ViewModelHelper;
import app.core.ViewVisibilityHelper;


public class MainActivity extends FullScreenActivity implements SearchHostCallback, DrawerHost, ActionModeCallbacks {

    /**
     * Static, so it lasts for the whole process: once onCreate launches the onboarding carousel,
     * later instances of this activity skip it.
     */
    public static boolean onboardingShown;

    public SignInUpViewModel viewModel;
    
    /**
     * Read by initViewModel during onCreate, so it has to be assigned before onCreate runs.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public CustomChromeTab chromeTab;
    public ConstraintLayout contentFrame;
    public BottomNavigationView bottomNavigation;
    public DrawerLayout drawerLayout;
    public Drawer rightDrawer;
    public ProgressDialog progressDialog;

    public SessionManager sessionManager;

    public RatingPrompt ratingPrompt;

    public int bottomBarHeight;

    /**
     * Set by a successful sign-in just before the home tab is selected. onTabSelected passes it as
     * resetStack and then clears it, so only that one switch resets the stack.
     */
    public boolean returnToHome;
    /**
     * Written by setFullScreenMode and true while full-screen mode is on.
     */
    public boolean bottomBarHidden = false;

    public ActivityMainBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Runs first, so the view-state observer is in place before the rest of the setup.
        initViewModel();

        chromeTab = new CustomChromeTab(this);

        contentFrame = findViewById(R.id.cl_content_frame);
        bottomNavigation = findViewById(R.id.bb_navigation);
        drawerLayout = findViewById(R.id.dl_drawer_layout);
        rightDrawer = findViewById(R.id.d_right_drawer);

        // Pixel height of the bottom bar. setScreenState slides the bar by this distance.
        bottomBarHeight = getResources().getDimensionPixelSize(com.miririx.ui.R.dimen.bottom_bar_height);

        sessionManager = createSessionManager();
        // The listener is attached before sessionManager.onCreate, so the manager already has it
        // at its first lifecycle call.
        sessionManager.setListener(createSessionCallback());

        sessionManager.onCreate(savedInstanceState);

        // The drawer starts locked closed, so it can't be swiped open; it opens only through
        // openDrawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // The prompt is configured with 7 days, a threshold of 10 sessions and one of 20 events.
        // It is asked to show on every onResume.
        ratingPrompt = new RatingPrompt.Builder(this)
                .setDaysUntilPrompt(7)
                .setSessionThreshold(10)
                .setEventThreshold(20)
                .setListener(createRatingListener())
                .build();
        ratingPrompt.onCreate(savedInstanceState, getString(R.string.app_name));

        if (shouldShowOnboarding()) {
            onboardingShown = true;
            startActivity(OnboardingCarouselActivity.createIntent(this));
        }

        // Hooks up fragment injection, so every fragment, nested ones included, gets its
        // dependencies before it attaches.
        registerSessionListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        sessionManager.onStart();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Reopens the drawer when onSaveInstanceState recorded it as open.
        if (savedInstanceState != null && savedInstanceState.getBoolean("is_drawer_open")) {
            openDrawer();
        }

        bottomNavigation.setOnItemSelectedListener(createSelectListener());
        bottomNavigation.setOnItemReselectedListener(createReselectListener());
        // The tab listeners are attached first, so a search in the launch intent can switch tabs
        // through onTabSelected. Later intents come through onNewIntent.
        handleIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sessionManager.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Records false when the layout or the drawer view is missing.
        outState.putBoolean("is_drawer_open", drawerLayout != null && rightDrawer != null && drawerLayout.isDrawerOpen(rightDrawer));

        ratingPrompt.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The content frame is made visible again for every result, before the request code is
        // looked at.
        contentFrame.setVisibility(View.VISIBLE);

        // Example: a code of 0x00010008 becomes 8, so codes that carry high bits still match the
        // checks below.
        requestCode = lowWord(requestCode);

        // Result 6 from request 7 or 8 runs a search with the returned keywords, and result 9 from
        // request 11 switches to the downloads tab. Any other pair is ignored.
        if (requestCode == 8 || requestCode == 7) {
            switch (resultCode) {
                case 6:
                    searchFor(data.getExtras().getString("keywords"));
                    break;
            }
        } else if (requestCode == 11) {
            switch (resultCode) {
                case 9:
                    showDownloadsTab();
                    break;
            }
        }
    }

    // Keeps only the low 16 bits of a request code.
    public int lowWord(int n) {
        return n & 0xFFFF;
    }

    @Override
    public void onBackPressed() {
        // An open drawer on edge 8388613 is closed first. Otherwise the press pops the fragment
        // stack, and the default back behaviour runs only when nothing can be popped.
        if (drawerLayout.isDrawerOpen(8388613)) {
            drawerLayout.closeDrawer(8388613);
        } else if (!navController.canPop() || !navController.popFragment()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation pops a fragment first and falls back to the default only when nothing was
        // popped.
        if (navController.popFragment()) {
            return true;
        }
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment fragment = getCurrentFragment();
        // The current fragment gets the first chance to consume the menu item.
        if (fragment != null && fragment.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume the user is reloaded, the screen is tracked and the rating prompt is
        // offered.
        loadUser();
        getTracker().trackActivity(this);
        ratingPrompt.show();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    public void onSessionChanged() {
        // A session change drops any pending navigation and opens the sign-in URL in the custom
        // tab.
        clearSearchFilter();

        if (chromeTab != null) {
            chromeTab.open(viewModel.getSignInUrl());
        }
    }

    public void searchFor(String keywords) {
        // Selecting the search tab fires onTabSelected, which switches to that tab's stack before
        // the results fragment is pushed onto it.
        bottomNavigation.setSelectedItemId(R.id.tab_search);
        pushFragment(SearchResultsFragment.newInstance(keywords));
    }

    public void clearSearchFilter() {
        viewModel.setPendingNavigation(null);
    }

    /**
     * Stores the given navigation as pending on the view model. Null clears it, as
     * clearSearchFilter does.
     */
    public void setSortOrder(PendingNavigation pendingNavigation) {
        viewModel.setPendingNavigation(pendingNavigation);
    }

    @Override
    public void setFullScreenMode(boolean fullScreen) {
        // Leaving full-screen mode shows the bar again. Entering it only records the flag and
        // leaves the bar as it is.
        bottomBarHidden = fullScreen;
        if (!fullScreen) {
            showBottomBar();
        }
    }

    @Override
    public View getPrimaryView() {
        return contentFrame;
    }

    @Override
    public void showBottomBar() {
        ViewVisibilityHelper.INSTANCE.show(bottomNavigation);
    }

    @Override
    public void hideBottomBar() {
        ViewVisibilityHelper.INSTANCE.hide(bottomNavigation);
    }

    public void dismissCurrentFragment() {
        getCurrentFragment();
    }

    @Override
    public void setScreenState(PreviewState screenState, boolean animate) {
        // Ignored while the base activity reports a transition in progress.
        if (transitioning) {
            return;
        }

        boolean isFullScreen = screenState == PreviewState.FULL_SCREEN;

        // Entering full screen slides the bar down by its height, and any other state slides it
        // up. Example: with a 56 px bar, FULL_SCREEN gives +56 and any other state gives -56.
        float translationBy = isFullScreen ? bottomBarHeight : -1 * bottomBarHeight;

        // No slide is applied when the bar sits at offset 0, so the bar moves only when it is
        // already offset. Example: a bar at 56 leaving full screen moves by -56, back to 0.
        if (bottomNavigation.getTranslationY() == 0) {
            translationBy = 0;
        }

        if (animate) {
            // The bar becomes visible before it slides in. hideBottomBarIfNeeded hides it only
            // after a 500 ms slide out has ended.
            if (!isFullScreen) {
                bottomNavigation.setVisibility(View.VISIBLE);
            }

            bottomNavigation.animate().translationYBy(translationBy).setDuration(500).withEndAction(() -> {
                hideBottomBarIfNeeded(isFullScreen);
            }).start();
        } else {
            // Without animation, the computed value is set as an absolute offset and visibility
            // changes at once.
            bottomNavigation.setTranslationY(translationBy);
            bottomNavigation.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        }

        // The base class applies the same state after the bar has been updated.
        super.setScreenState(screenState, animate);
    }

    @Override
    public void onActionModeCreated(ActionMode mode) {
        // Action mode events are passed on only to a current fragment that implements
        // ActionModeCallbacks.
        Fragment fragment = getCurrentFragment();

        if (fragment instanceof ActionModeCallbacks) {
            ((ActionModeCallbacks) fragment).onActionModeCreated(mode);
        }
    }

    @Override
    public void onActionModeDestroyed(ActionMode mode) {
        Fragment fragment = getCurrentFragment();

        if (fragment instanceof ActionModeCallbacks) {
            ((ActionModeCallbacks) fragment).onActionModeDestroyed(mode);
        }
    }

    public void loadUser() {
        // Each call runs a new task. A loaded user is handed to onUserLoaded, and errors are
        // ignored.
        LoadUserTask loadUserTask = new LoadUserTask();
        loadUserTask.setCallback(new DataCallback() {
            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onSuccess(Object data) {
                onUserLoaded((User) data);
            }

            public void onUserLoaded(User user) {
            }
        });
        loadUserTask.execute();
    }

    public final void registerSessionListener() {
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentPreAttached(FragmentManager fm, Fragment f, android.content.Context context) {
                        // Runs before each fragment attaches, child fragments included, because
                        // the registration is recursive.
                        FragmentInjector.INSTANCE.inject(MainActivity.this, f);
                    }
                }, true);
    }

    public final boolean onTabSelected(MenuItem item) {
        dismissCurrentFragment();
        closeDrawer();

        // Maps the tab ids to the root indices 1 to 5 used by createRootFragment. An unmatched
        // item leaves -1.
        int index = -1;

        if (item.getItemId() == R.id.tab_home) {
            index = 1;
        } else if (item.getItemId() == R.id.tab_search) {
            index = 2;
        } else if (item.getItemId() == R.id.tab_collections) {
            index = 3;
        } else if (item.getItemId() == R.id.tab_downloads) {
            index = 4;
        } else if (item.getItemId() == R.id.tab_more) {
            index = 5;
        }

        // returnToHome is used up here: it resets the stack for this one switch and then goes back
        // to false.
        switchTab(index, TransactionOptions.builder().resetStack(returnToHome).build());
        returnToHome = false;
        return true;
    }

    @Override
    public Fragment createRootFragment(int index) {
        // Each index builds a fresh root fragment. Any index outside 1 to 5, -1 included, throws
        // IllegalArgumentException.
        switch (index) {
            case 1:
                return HomeFragment.Companion.newInstance();
            case 2:
                return SearchOverviewFragment.Companion.newInstance();
            case 3:
                return CollectionsFragment.newInstance();
            case 4:
                return LicenseHistoryFragment.newInstance();
            case 5:
                return MoreFragment.FACTORY.newInstance();
        }

        throw new IllegalArgumentException("Invalid root fragment index: " + index);
    }

    public void showDownloadsTab() {
        bottomNavigation.setSelectedItemId(R.id.tab_downloads);
        // Selecting the tab switches to it through onTabSelected, and clearing the stack then
        // returns that tab to its root.
        clearStack(TransactionOptions.DEFAULT);
        // After 600 ms, the downloads root is told to update its visibility, if it is the current
        // fragment.
        getMainHandler().postDelayed(() -> refreshDownloadsTab(), 600);
    }

    public void showSearchTab(Boolean showFilters, MediaTypeEnum mediaType) {
        bottomNavigation.setSelectedItemId(R.id.tab_search);
        clearStack(TransactionOptions.DEFAULT);

        // Posted to the main handler, so it runs after the tab switch and the stack clear. It acts
        // only if the search overview is the current fragment by then.
        if (showFilters) {
            getMainHandler().post(() -> applyMediaTypeFilter(mediaType));
        }
    }

    /**
     * Called when the slide animation ends. It only hides the bar and never shows it.
     */
    public final void hideBottomBarIfNeeded(boolean hideBottomBar) {
        if (hideBottomBar) {
            bottomNavigation.setVisibility(View.GONE);
        }
    }

    public final void applyMediaTypeFilter(MediaTypeEnum mediaType) {
        Fragment fragment = getCurrentFragment();
        
        if (fragment instanceof SearchOverviewFragment) {
            ((SearchOverviewFragment) fragment).setMediaType(mediaType);
        }
    }

    public final void refreshDownloadsTab() {
        Fragment fragment = getCurrentFragment();

        if (fragment instanceof LicenseHistoryFragment) {
            ((LicenseHistoryFragment) fragment).updateVisibility();
        }
    }

    public boolean shouldShowOnboarding() {
        // A logged-in user never sees onboarding, and neither does anyone after the carousel was
        // already shown in this process.
        if (getAppSettings().isLoggedIn() || onboardingShown) {
            return false;
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String alwaysShowOnboardingKey = getResources().getString(R.string.more_key_onboarding_carousel_testing_always_show);

        // Otherwise the choice falls to the stored onboarding flag or to the testing preference
        // that forces the carousel, which defaults to false.
        return OnboardingPrefs.getShowOnboardingCarousel(this) || preferences.getBoolean(alwaysShowOnboardingKey, false);
    }

    public AccountManager getAppSettings() {
        return AccountManager.getInstance();
    }

    public Tracker getTracker() {
        return Tracker.getInstance();
    }

    public SessionListener createSessionCallback() {
        return new SessionListener() {

            @Override
            public void onSignIn(User user, boolean success) {
                // The user is reloaded after every sign-in attempt, whether it succeeded or not.
                loadUser();

                if (success) {
                    // Flags the next tab switch to reset its stack. Selecting home then fires
                    // onTabSelected, which uses up the flag.
                    returnToHome = true;
                    bottomNavigation.setSelectedItemId(R.id.tab_home);
                }
            }

            @Override
            public void onSignOut(User user) {
            }
        };
    }

    public SessionManager createSessionManager() {
        return new SessionManager(LocalBroadcastManager.getInstance(this), new SessionStorage());
    }

    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        // Search intents run a search for their query and view intents go to deep-link handling.
        // Any other action is ignored.
        if ("android.intent.action.SEARCH".equals(intent.getAction())) {
            searchFor(intent.getStringExtra(SearchManager.QUERY));
        } else if ("android.intent.action.VIEW".equals(intent.getAction())) {
            handleViewIntent(intent);
        }
    }

    public final void handleViewIntent(Intent intent) {
        if (intent != null && intent.getData() != null) {
            Uri data = intent.getData();

            // The view model parses the URI string, and only a non-null result is opened.
            String deepLink = viewModel.parseDeepLink(data.toString());
            if (deepLink != null) {
                viewModel.openDeepLink(deepLink);
            }
        }
    }

    public void closeDrawer() {
        if (rightDrawer != null) {
            // Sets the lock mode on that drawer edge, and does nothing when the drawer view is
            // absent.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, 8388613);
        }
    }

    @Override
    public void openDrawer() {
        if (rightDrawer != null) {
            drawerLayout.openDrawer(8388613);
        }
    }

    public final void onReselectedTab(MenuItem item) {
        dismissCurrentFragment();
        // Reselecting a tab returns it to its root fragment.
        clearStack(TransactionOptions.DEFAULT);
    }

    public NavigationBarView.OnItemSelectedListener createSelectListener() {
        return this::onTabSelected;
    }

    public NavigationBarView.OnItemReselectedListener createReselectListener() {
        return this::onReselectedTab;
    }

    public RatingPrompt.Listener createRatingListener() {
        return new RatingPrompt.Listener() {
            @Override
            public void onAction(RatingPrompt.Action action) {
                // Only SHOW and RATE actions are sent to analytics, under the action's name. Any
                // other action is ignored.
                switch (action) {
                    case SHOW:
                    case RATE:
                        getAnalytics().trackEvent(action::getName, null);
                        break;
                }
            }
        };
    }

    public final void initViewModel() {
        viewModel = ViewModelHelper.INSTANCE.create(this, viewModelFactory, SignInUpViewModel.class);
        // Each view state reaches handleState while this activity is at least started.
        viewModel.viewState().observe(this, this::handleState);
    }

    public final void handleState(LoadState state) {
        if (state instanceof LoadState.Success) {
            // A successful load turns off the onboarding carousel flag for later launches, then
            // hides the dialog.
            OnboardingPrefs.setShowOnboardingCarousel(getApplicationContext(), false);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } else if (state instanceof LoadState.Loading) {
            showProgressDialog();
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public final void showProgressDialog() {
        // One dialog is created lazily and reused. A showing one is dismissed first, so repeated
        // Loading states leave a single dialog.
        if (progressDialog == null) {
            progressDialog = createProgressDialog();
        } else {
            progressDialog.dismiss();
        }

        progressDialog.show();
    }

    public final ProgressDialog createProgressDialog() {
        ProgressDialog progressDialog = new ProgressDialog(this);

        progressDialog.setIndeterminate(true);
        // Can't be cancelled by the user, so it stays until handleState dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(com.miririx.common.R.string.common_sign_in_progress));

        return progressDialog;
    }

    @Override
    public IapDialogListener createInteractionListener() {
        return new IapDialogListener() {
            @Override
            public boolean onDialogCancelled(ErrorDialogType type) {
                // Cancellation is left entirely to the base listener.
                return MainActivity.super.createInteractionListener().onDialogCancelled(type);
            }

            @Override
            public boolean onDialogAction(ErrorDialogType type, ErrorText errorText, IapDialogAction action) {
                // The base listener gets the action first. Only unhandled positive actions on the
                // three failure dialogs below lead to the downloads tab; everything else returns
                // false.
                if (MainActivity.super.createInteractionListener().onDialogAction(type, errorText, action)) {
                    return true;
                }

                if (IapDialogAction.POSITIVE.equals(action)) {
                    switch (type) {
                        case MEDIA_LICENSING_FAILED_DIALOG:
                        case PREVIOUS_TRANSACTION_FAILED_DIALOG:
                        case TRANSACTION_FAILED_DIALOG:
                            showDownloadsTab();
                            return true;
                    }
                }

                return false;
            }
        };
    }
}
