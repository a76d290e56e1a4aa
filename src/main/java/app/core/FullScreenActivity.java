/*
 * Activity that switches its screen between NORMAL and FULL_SCREEN and keeps an IapPresenter in
 * step with its lifecycle. The state is saved under "screen_state", read back into the field in
 * onCreate, and applied without animation in onPostCreate, after the presenter is attached to the
 * content root. FULL_SCREEN shrinks the toolbar to 1 pixel and hides it, turns both system bars
 * black and makes the layout immersive. Each state change is passed on to every hosted fragment
 * that is ScreenStateAware. IAP dialog callbacks go to the current fragment.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.miririx.ui.R;

import java.util.List;

public abstract class FullScreenActivity extends BaseActivity	implements ScreenStateAware, SourceProvider {

	/**
	 * Starts as NORMAL; onCreate replaces it from a saved bundle, and onResume and
	 * onSaveInstanceState read it.
	 */
	public PreviewState screenState;
	/**
	 * Running toolbar height animation, or null; it is ended before a new state change and
	 * cancelled when the toolbar is restored.
	 */
	public ValueAnimator toolbarAnimator;
	/**
	 * Expanded toolbar height in pixels, set by resolveToolbarHeight during onCreate and used as
	 * the target height in NORMAL.
	 */
	public int toolbarHeight;
	public IapPresenter presenter;
	/**
	 * The app's analytics, injected by the component.
	 */
	public AnalyticsManager analytics;

	/**
	 * While true, the two-argument setScreenState returns at once and ignores the request.
	 */
	public boolean transitioning = false;
	/**
	 * The injector of the fragments this activity hosts, set by the component.
	 */
	public DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

	@Override
	public Injector getSource() {
		return dispatchingAndroidInjector;
	}

    public FullScreenActivity() {
        super();
        this.screenState = PreviewState.NORMAL;
    }

    @Override
	public PreviewState getScreenState() {
		return screenState;
	}

	@Override
	public boolean hasBottomBar() {
		return false;
	}

	@Override
	public boolean isSwipeEnabled() {
		return false;
	}

	@Override
	public void onRestoreToolbar() {
		super.onRestoreToolbar();
		// The animation is stopped before applyToolbarStyle, so any end callback that hides the
		// toolbar runs first and the full height and visibility set afterwards are what remain.
		if (toolbarAnimator != null) {
			toolbarAnimator.cancel();
			toolbarAnimator = null;
		}
		applyToolbarStyle();
	}

	public AnalyticsManager getAnalytics() {
		return analytics;
	}

	public IapPresenter createPresenter() {
		return new IapPresenter(this, LocalBroadcastManager.getInstance(this), new IapReceiver());
	}

	public IapDialogListener createInteractionListener() {
		// Each callback goes to the current fragment when it implements IapDialogListener and
		// returns its result; otherwise it returns false.
		return new IapDialogListener() {
			@Override
			public boolean onDialogCancelled(ErrorDialogType type) {
				Fragment fragment = getCurrentFragment();

				if (fragment instanceof IapDialogListener) {
					return ((IapDialogListener) fragment).onDialogCancelled(type);
				}
				return false;
			}

			@Override
			public boolean onDialogAction(ErrorDialogType type, ErrorText text, IapDialogAction buttonAction) {
				Fragment fragment = getCurrentFragment();

				if (fragment instanceof IapDialogListener) {
					return ((IapDialogListener) fragment).onDialogAction(type, text, buttonAction);
				}
				return false;
			}
		};
	}

	public View getPrimaryView() {
		return findViewById(getContainerId());
	}

	public View getContentView() {
		// First child of the window's content frame, that is, the root of the layout the activity
		// set.
		return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
	}

	public List getScreenChildren() {
		return getSupportFragmentManager().getFragments();
	}

	public final void resolveToolbarHeight() {
		final TypedValue tv = new TypedValue();

		// Uses the theme's actionBarSize, following references; when that attribute doesn't
		// resolve, it falls back to the app's default toolbar dimension.
		if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
			toolbarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
		} else {
			toolbarHeight = getResources().getDimensionPixelSize(R.dimen.default_toolbar_bar_height);
		}
	}

	public void onBeforeSave() {
		//no-op
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The presenter has to exist before the later callbacks, since onStart, onStop, onDestroy,
		// onPostCreate and onSaveInstanceState all call it without a null check.
		presenter = createPresenter();
		presenter.setDialogListener(createInteractionListener());
		presenter.onCreate(savedInstanceState);

        PreviewState previewState;
		// Only the field is restored here; the views are updated in onPostCreate once the content
		// exists.
		if (savedInstanceState != null) {
			previewState = (PreviewState) savedInstanceState.getSerializable("screen_state");
			setScreenState(previewState);
		}

		// Runs before onPostCreate, whose setScreenState call needs toolbarHeight for NORMAL.
		resolveToolbarHeight();
	}

	@Override
	public void onDestroy() {
		presenter.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		View rootView = getContentView();

		// The stored state is applied without animation, so a restored FULL_SCREEN comes back with
		// the toolbar already hidden.
		presenter.attachView(rootView, savedInstanceState);
		setScreenState(screenState, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// NORMAL passes true and keeps the system bars shown; any other state sets the immersive
		// flags.
		applySystemUiFlags(screenState == PreviewState.NORMAL);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// The subclass hook runs after super has saved its state and before the screen state and
		// presenter state are written.
		onBeforeSave();
		outState.putSerializable("screen_state", getScreenState());
		presenter.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		super.onStart();
		presenter.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		presenter.onStop();
	}

	public final void applyToolbarStyle() {
		final View toolbar = getToolbar();

		if (toolbar != null) {
			ViewGroup.LayoutParams params = toolbar.getLayoutParams();
			params.height = toolbarHeight;
			toolbar.setLayoutParams(params);
			toolbar.setVisibility(View.VISIBLE);
		}
		// Puts the window background color back on the system bars.
		setSystemBarsColor(R.color.window_bg);
	}

	public void onScreenStateChanged(PreviewState newState) {
	}

	/**
	 * Only stores the state; no view changes and no fragment is told. The two-argument overload
	 * does the visible work.
	 */
	public void setScreenState(PreviewState newState) {
		screenState = newState;
	}

	public void onBackgroundChanged(boolean isBackgs) {

	}

	public boolean isStatusBarTinted() {
		return true;
	}

	public void setSystemBarsColor(int color) {
		// The status bar is tinted only while isStatusBarTinted returns true; the navigation bar
		// always takes the color.
		if (isStatusBarTinted()) {
			getWindow().setStatusBarColor(ContextCompat.getColor(this, color));
		}
		getWindow().setNavigationBarColor(ContextCompat.getColor(this, color));
	}

	public void applySystemUiFlags(Boolean transparent) {
		// Starts from the decor view's current flags and adds LAYOUT_STABLE in both branches, so
		// flags not named here are kept.
		int flags = getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

		if (!transparent) {
			flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

			// The navigation bar is hidden in portrait on every device, but in landscape only on
			// tablets.
			if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE
					|| NetworkUtils.isTablet(this)) {
				flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
			}
		} else {
			// The true branch clears the four immersive flags the other branch adds.
			flags &= ~(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
		}
		getWindow().getDecorView().setSystemUiVisibility(flags);
	}

	@Override
	public void setScreenState(PreviewState newState, boolean animate) {
		if (transitioning) {
			return;
		}
		setScreenState(newState);

		// end() jumps the old animation to its final height and fires its end listener before the
		// new animation is set up.
		if (toolbarAnimator != null) {
			toolbarAnimator.end();
			toolbarAnimator = null;
		}

		boolean hidden = newState == PreviewState.FULL_SCREEN;
		final ViewGroup overlay = (ViewGroup) getPrimaryView();
		final Toolbar toolbar = getToolbar();

		// The collapsed target is 1 pixel, not 0. For example, with toolbarHeight 168, NORMAL
		// targets 168 and FULL_SCREEN targets 1.
		int toolbarHeight = hidden ? 1 : this.toolbarHeight;

		setSystemBarsColor(hidden ? R.color.global_black : R.color.window_bg);

		if (animate) {
			if (toolbar != null) {
				// When showing, the toolbar is made visible before it grows; when hiding, it stays
				// visible until the end listener sets it GONE.
				if (!hidden) {
					toolbar.setVisibility(View.VISIBLE);
				}
				// Animates from the current measured height to the target over 400 ms, writing
				// each value into the layout params.
				toolbarAnimator = ValueAnimator.ofInt(toolbar.getMeasuredHeight(), toolbarHeight);
				toolbarAnimator.addUpdateListener(valueAnimator -> {
					int value = (Integer) valueAnimator.getAnimatedValue();

					ViewGroup.LayoutParams params = toolbar.getLayoutParams();
					params.height = value;
					toolbar.setLayoutParams(params);
				});

				toolbarAnimator.setDuration(400);
				toolbarAnimator.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						if (hidden) {
							toolbar.setVisibility(View.GONE);
						}
					}
				});
				toolbarAnimator.start();
			}

			// ChangeBounds animates the bounds changes of the primary container's views on the
			// next layout pass, as the toolbar height moves.
			TransitionManager.beginDelayedTransition(overlay, new ChangeBounds());

		} else {
			// Without animation, the final height and visibility are set at once.
			if (toolbar != null) {
				ViewGroup.LayoutParams params = toolbar.getLayoutParams();
				params.height = toolbarHeight;
				toolbar.setLayoutParams(params);
				toolbar.setVisibility(hidden ? View.GONE : View.VISIBLE);
			}
		}
		// Every fragment in the support fragment manager that is ScreenStateAware gets the same
		// state and animate flag.
		for (Fragment fragment : (List<Fragment>) getScreenChildren()) {
			if (fragment instanceof ScreenStateAware) {
				((ScreenStateAware) fragment).setScreenState(newState, animate);
			}
		}
	}
}
