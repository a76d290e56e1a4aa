/*
 * Sends an in-process broadcast through LocalBroadcastManager announcing that a download has
 * started, carrying the caller's id under extra_download_id. Only receivers registered with that
 * LocalBroadcastManager receive it.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class DownloadNotifier {
    public static final Companion companion = new Companion(null);
    public static final int STABILITY = 8;
    public LocalBroadcastManager broadcastManager;

    public DownloadNotifier(LocalBroadcastManager broadcastManager) {
        // A null manager fails here at construction rather than later in sendDownloadStarted.
        Intrinsics.checkNotNullParameter(broadcastManager, "broadcastManager");
        this.broadcastManager = broadcastManager;
    }

    public void sendDownloadStarted(long downloadEventId) {
        Intent intent = new Intent("android.intent.action.DOWNLOAD_STARTED");
        intent.putExtra("extra_download_id", downloadEventId);
        this.broadcastManager.sendBroadcast(intent);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
