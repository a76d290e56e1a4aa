/*
 * Routes a font load outcome to a callback on a chosen executor. onResult checks whether the
 * TypefaceResult succeeded, then forwards its typeface to onSuccess or its status code to
 * onFailure. Each notification is posted as a Runnable, so the callback runs on whatever thread
 * the executor uses, not on the thread that called onResult.
 */
package app.core;

import android.graphics.Typeface;

import java.util.concurrent.Executor;

/**
 * Delivers the result of a font request to a {@link FontRequests.Callback}
 * on the given {@link Executor}.
 */
public class FontCallbackDispatcher {
    public final FontRequests.Callback callback;
    public final Executor executor;

    public FontCallbackDispatcher(FontRequests.Callback callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public final void notifyError(final int error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(error);
            }
        });
    }

    public void onResult(FontLoader.TypefaceResult result) {
        if (result.succeeded()) {
            notifySuccess(result.typeface);
        } else {
            notifyError(result.status);
        }
    }

    public final void notifySuccess(final Typeface typeface) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(typeface);
            }
        });
    }
}
