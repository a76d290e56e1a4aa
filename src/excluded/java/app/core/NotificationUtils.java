/*
 * Applies channel-style settings to an already built Notification and resolves which notification
 * channel id to use. applyNotificationOptions first sets the priority from the importance. For
 * importance below 3 it then strips sound, vibration and lights. Otherwise it applies the
 * configured sound, lights and vibration, adjusting the defaults bits to match.
 */
package app.core;

import android.app.Notification;

import com.urbanairship.UAirship;

public abstract class NotificationUtils {
    public static void applyNotificationOptions(Notification notification, NotificationOptions options) {
        notification.priority = mapNotificationPriority(options.getImportance());
        // Importance below 3 silences the notification. For example, importance 2 gets priority
        // -1, no sound, vibration or lights, and all defaults cleared.
        if (options.getImportance() < 3) {
            notification.vibrate = null;
            notification.sound = null;
            notification.ledARGB = 0;
            // Clears bit value 1 of flags, the same bit that is set below when lights are enabled.
            notification.flags &= -2;
            notification.defaults = 0;
            return;
        }
        if (options.getSound() != null) {
            notification.sound = options.getSound();
            // An explicit sound replaces the default one, so bit 1 of defaults is cleared.
            notification.defaults &= -2;
        }
        if (options.shouldShowLights()) {
            notification.flags |= 1;
            // A zero colour means no colour was chosen, so the default-lights bit (4) is set
            // instead.
            if (options.getLightColor() != 0) {
                notification.ledARGB = options.getLightColor();
                notification.defaults &= -5;
            } else {
                notification.defaults |= 4;
            }
        }
        if (options.shouldVibrate()) {
            if (options.getVibrationPattern() != null) {
                notification.vibrate = options.getVibrationPattern();
                notification.defaults &= -3;
            } else {
                notification.defaults |= 2;
            }
        }
    }

    public static String resolveChannelId(String channelId, String defaultId) {
        if (channelId == null) {
            return defaultId;
        }
        // The default id is returned without a registry lookup. Any other id must be found in the
        // push manager's channel registry to be kept.
        if (defaultId.equals(channelId) || UAirship.shared().getPushManager().getNotificationChannelRegistry().getNotificationChannelSync(channelId) != null) {
            return channelId;
        }
        Logger.warn("Notification channel %s does not exist. Falling back to %s", channelId, defaultId);
        return defaultId;
    }

    public static int mapNotificationPriority(int priority) {
        // Maps 1 to -2, 3 to 0, 4 to 1 and 5 to 2. Any other value, such as 2, gives -1.
        if (priority != 1) {
            if (priority != 3) {
                if (priority != 4) {
                    if (priority != 5) {
                        return -1;
                    }
                    return 2;
                }
                return 1;
            }
            return 0;
        }
        return -2;
    }
}
