/*
 * Writes the analytics manager straight into the receiver's consumerAnalyticsManager field, which
 * must be public since the receiver lives in another package.
 */
package app.core;

import com.miririx.consumer.broadcasters.ApplicationSelectorReceiver;

/**
 * Sets the injected member of an ApplicationSelectorReceiver.
 */
public final class ApplicationSelectorReceiverInjection {
    private ApplicationSelectorReceiverInjection() {
    }

    public static void injectAnalyticsManager(ApplicationSelectorReceiver receiver, AnalyticsManager analyticsManager) {
        receiver.consumerAnalyticsManager = analyticsManager;
    }
}
