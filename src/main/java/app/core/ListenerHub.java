/*
 * Keeps a listener list that setListeners stores and each event callback reads; while that list is
 * null or empty, every callback returns at once without effect.
 */
package app.core;

import android.app.Activity;

import com.miririx.common.models.User;

import java.util.Iterator;
import java.util.List;

// Each callback throws a NullPointerException as soon as a listener is registered.
public abstract class ListenerHub {
    /**
     * Only the first element is fetched and passed to ListenerStub.check before the throw; later
     * listeners are not reached.
     */
    public void onCancelled() {
        List listeners = this.listeners;
        if (listeners != null) {
            Iterator iterator = listeners.iterator();
            if (iterator.hasNext()) {
                ListenerStub.check(iterator.next());
                throw null;
            }
        }
    }

    /**
     * Same shape as onCancelled: a null or empty list is the only case that returns normally.
     */
    public void onUserUpdated(User user) {
        List listeners = this.listeners;
        if (listeners != null) {
            Iterator iterator = listeners.iterator();
            if (iterator.hasNext()) {
                ListenerStub.check(iterator.next());
                throw null;
            }
        }
    }

    public void onRefreshed() {
        List listeners = this.listeners;
        if (listeners != null) {
            Iterator iterator = listeners.iterator();
            if (iterator.hasNext()) {
                ListenerStub.check(iterator.next());
                throw null;
            }
        }
    }

    /**
     * Stores the caller's list as given, so later changes to that list are seen by the callbacks.
     */
    public void setListeners(List listeners) {
        this.listeners = listeners;
    }

    public void onActivityAttached(Activity activity) {
        List listeners = this.listeners;
        if (listeners != null) {
            Iterator iterator = listeners.iterator();
            if (iterator.hasNext()) {
                ListenerStub.check(iterator.next());
                throw null;
            }
        }
    }

    public void onVisibilityChanged(boolean visible) {
        List listeners = this.listeners;
        if (listeners != null) {
            Iterator iterator = listeners.iterator();
            if (iterator.hasNext()) {
                ListenerStub.check(iterator.next());
                throw null;
            }
        }
    }


    /**
     * Null until setListeners is called.
     */
    public List listeners;
}
