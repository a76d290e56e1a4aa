/*
 * Fragment base that reports a screen view for its analytics context each time its view is
 * created, and builds a helper from screenInfo when none was given.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

import com.miririx.common.analytics.ScreenAnalyticsContext;

public abstract class ScreenFragment extends BaseFragment {

    public ScreenAnalyticsContext analyticsContext;
    public ScreenAnalyticsHelper analyticsHelper;
    public AnalyticsTracker screenInfo;

    public ScreenFragment(ScreenAnalyticsContext analyticsContext) {
        // The one-argument form leaves the helper null, so onViewCreated builds one.
        this(analyticsContext, null);
    }

    public ScreenFragment(ScreenAnalyticsContext analyticsContext, ScreenAnalyticsHelper analyticsHelper) {
        this.analyticsContext = analyticsContext;
        this.analyticsHelper = analyticsHelper;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The helper is built only when none was passed in, from whatever screenInfo holds at this
        // point.
        if (analyticsHelper == null) {
            analyticsHelper = new ScreenAnalyticsHelper(screenInfo);
        }

        // Runs on every view creation, so a fragment whose view is recreated reports again.
        analyticsHelper.trackScreenView(view, savedInstanceState, analyticsContext);
    }
}
