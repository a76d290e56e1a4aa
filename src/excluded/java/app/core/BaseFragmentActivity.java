/*
 * Abstract activity that shows its content as a stack of fragments in one container and ties that
 * stack to the activity lifecycle. Push, pop, clear, reset and switch go through fragmentStack and
 * log an IllegalStateException instead of throwing it. onCreate restores stateManager and then the
 * stack from the saved bundle, onPostCreate completes stack setup, and onSaveInstanceState writes
 * both back. Back, up and one menu item pop the stack until only the root is left, then fall
 * through to the platform.
 */
package app.core;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import com.miririx.ui.R;

import java.util.Stack;

public abstract class BaseFragmentActivity extends LegacyActivity implements FragmentStack.Host, ContentController, InsetsHelper.Host, SourceProvider {
    public static final String TAG = "";
    public NavigationState navigationState;
    /**
     * Created eagerly with this activity as host and fixed open and close animations, so the
     * lifecycle methods can forward to it from onCreate on.
     */
    public FragmentStack fragmentStack = new FragmentStack(this, FragmentHostConfig.builder().animations(R.anim.fragment_open_enter, R.anim.fragment_open_exit, R.anim.fragment_close_enter, R.anim.fragment_close_exit).build());
    public StateManager stateManager = new StateManager(TAG);
    public InsetsHelper windowInsetsHelper = new InsetsHelper(this);

    public int getContainerId() {
        return R.id.fragment_container;
    }

    public int getDefaultOrientation() {
        return 1;
    }

    @Override
    public void onActionBarHostChanged(ActionBarHost actionBarHost) {
    }

    /**
     * Despite its name, returns whatever BackPressDispatcher.dispatch returns for the given
     * activity; onBackPressed treats true as an already consumed press.
     */
    public boolean isFragmentHost(BaseFragmentActivity baseFragmentActivity) {
        return BackPressDispatcher.dispatch(baseFragmentActivity);
    }

    /**
     * Returns NetworkUtils.allowsRotation for this activity; updateOrientation reads it to choose
     * between a fixed request and getDefaultOrientation.
     */
    public boolean isOrientationLocked() {
        return NetworkUtils.allowsRotation(this);
    }

    public abstract boolean requiresFixedOrientation();

    public boolean shouldHandleInsets() {
        return false;
    }

    @Override
    public void setContent(Fragment content) {
        try {
            this.fragmentStack.push(content);
        } catch (IllegalStateException e) {
            DebugLog.logMessage(6, TAG, "pushFragment:\n" + Log.getStackTraceString(e));
        }
    }

    @Override
    public void refresh() {
        try {
            this.fragmentStack.pop();
        } catch (IllegalStateException e) {
            DebugLog.logMessage(6, TAG, "popFragment:\n" + Log.getStackTraceString(e));
        }
    }

    public void onBeforeBackPress() {
    }

    /**
     * onCreate calls this before super.onCreate when requiresFixedOrientation returns true.
     */
    public final void updateOrientation() {
        if (isOrientationLocked() && Build.VERSION.SDK_INT > 26) {
            setRequestedOrientation(2);
        } else {
            setRequestedOrientation(getDefaultOrientation());
        }
    }

    @Override
    public Fragment getContent() {
        return this.fragmentStack.getCurrent();
    }

    public void clearFragmentStack() {
        try {
            this.fragmentStack.clear();
        } catch (IllegalStateException e) {
            DebugLog.logMessage(6, TAG, "clearFragmentStack:\n" + Log.getStackTraceString(e));
        }
    }

    public void resetFragmentStack(FragmentHostConfig fragmentHostConfig) {
        try {
            this.fragmentStack.reset(fragmentHostConfig);
        } catch (IllegalStateException e) {
            DebugLog.logMessage(6, TAG, "clearFragmentStack:\n" + Log.getStackTraceString(e));
        }
    }

    public void switchFragmentStack(int i, FragmentHostConfig fragmentHostConfig) {
        try {
            this.fragmentStack.switchStack(i, fragmentHostConfig);
        } catch (IllegalStateException e) {
            DebugLog.logMessage(6, TAG, "switchFragmentStack:\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * Unlike the other stack wrappers, lets any exception from drop reach the caller.
     */
    public void dropFragmentStack() {
        this.fragmentStack.drop();
    }

    public void releaseHost() {
        SnackbarHost.dismissForActivity(this);
    }

    /**
     * An unconsumed press at the root falls to the platform back handling; otherwise the
     * onBeforeBackPress hook runs first and then the top fragment is popped.
     */
    public void handleBackPress(boolean shouldConsume, boolean onlyOneLeft) {
        // A consumed back press needs no further handling here.
        if (!shouldConsume) {
            if (onlyOneLeft) {
                super.onBackPressed();
                return;
            } else {
                onBeforeBackPress();
                this.fragmentStack.pop();
                return;
            }
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress(isFragmentHost(this), this.fragmentStack.isRoot());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Orientation is requested before super.onCreate; saved state is then restored before the
        // stack is rebuilt into the host container from the same bundle.
        if (requiresFixedOrientation()) {
            updateOrientation();
        }
        super.onCreate(savedInstanceState);
        this.stateManager.restore(savedInstanceState);
        this.fragmentStack.onCreate(savedInstanceState, getHostContainerId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseHost();
    }

    @Override
    public boolean onNavigateUp() {
        // Up navigation pops within the stack and reports it handled; only at the root does the
        // platform up behaviour run.
        if (this.fragmentStack.isRoot()) {
            return super.onNavigateUp();
        }
        this.fragmentStack.pop();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This one item id is routed through onBackPressed so it follows the same dispatcher, pop
        // and root rules as the back key.
        if (item.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Stack setup completes after super.onPostCreate; insets are applied only for subclasses
        // that override shouldHandleInsets to return true.
        this.fragmentStack.onPostCreate(savedInstanceState);
        if (shouldHandleInsets()) {
            this.windowInsetsHelper.apply(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.stateManager.save(outState);
        this.fragmentStack.onSaveInstanceState(outState);
    }

    @Override
    public Options getSource() {
        return this.navigationState;
    }

    public Stack getFragmentStack() {
        return this.fragmentStack.getStack();
    }
}
