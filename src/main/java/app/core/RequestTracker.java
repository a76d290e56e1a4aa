/*
 * Keeps Glide requests in a set with weak keys, so requests no longer referenced elsewhere can be
 * garbage collected, plus a strongly held pending set for paused or delayed requests. The paused
 * flag decides whether addRequest and restartUnfinishedRequests start a request at once or park it
 * in pending. resumeRequests begins every incomplete, idle request and empties pending. Loops
 * iterate over Util.getSnapshot copies because calls such as removeRequest change the sets while
 * the loop runs.
 */
package app.core;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.util.Util;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class RequestTracker {

    public final Set allRequests = Collections.newSetFromMap(new WeakHashMap());
    public final Set pendingRequests = new HashSet();
    public boolean isPaused;

    /**
     * Returns true for null and for a request found in either set, and clears the request only
     * when it was found; a request in neither set is left alone and gives false.
     */
    public boolean removeRequest(Request request) {
        boolean z = true;
        if (request == null) {
            return true;
        }
        boolean remove = this.allRequests.remove(request);
        if (!this.pendingRequests.remove(request) && !remove) {
            z = false;
        }
        if (z) {
            request.clear();
        }
        return z;
    }

    public void clearRequests() {
        for (Request removeRequest : (List<Request>) Util.getSnapshot(this.allRequests)) {
            removeRequest(removeRequest);
        }
        this.pendingRequests.clear();
    }

    /**
     * Unlike pauseRequests, this also clears completed requests and not just running ones, so
     * resumeRequests will begin them again.
     */
    public void pauseAllRequests() {
        this.isPaused = true;
        for (Request request : (List<Request>) Util.getSnapshot(this.allRequests)) {
            if (request.isRunning() || request.isComplete()) {
                request.clear();
                this.pendingRequests.add(request);
            }
        }
    }

    public void pauseRequests() {
        this.isPaused = true;
        for (Request request : (List<Request>) Util.getSnapshot(this.allRequests)) {
            if (request.isRunning()) {
                request.pause();
                this.pendingRequests.add(request);
            }
        }
    }

    public void restartUnfinishedRequests() {
        for (Request request : (List<Request>) Util.getSnapshot(this.allRequests)) {
            if (!request.isComplete() && !request.isCleared()) {
                request.clear();
                if (!this.isPaused) {
                    request.begin();
                } else {
                    this.pendingRequests.add(request);
                }
            }
        }
    }

    public void resumeRequests() {
        this.isPaused = false;
        for (Request request : (List<Request>) Util.getSnapshot(this.allRequests)) {
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        this.pendingRequests.clear();
    }

    public void addRequest(Request request) {
        this.allRequests.add(request);
        if (!this.isPaused) {
            request.begin();
            return;
        }
        request.clear();
        if (Log.isLoggable("RequestTracker", 2)) {
            Log.v("RequestTracker", "Paused, delaying request");
        }
        // The request was cleared above, so it stays idle in pending until resumeRequests begins
        // it.
        this.pendingRequests.add(request);
    }

    @Override
    public String toString() {
        String sb = super.toString() +
                "{numRequests=" + this.allRequests.size() +
                ", isPaused=" + this.isPaused +
                "}";
        return sb;
    }
}
