/*
 * Builds a NotificationChannel from an id, a visible name and an importance, without registering
 * it with the system.
 */
package app.core;

import android.app.NotificationChannel;

public abstract class NotificationChannels {

    public static NotificationChannel createChannel(String channelId, CharSequence channelName, int importance) {
        return new NotificationChannel(channelId, channelName, importance);
    }
}
