/*
 * Runnable that acts only if the owner still refers to this instance and the yt9.b().f check with
 * this value passes; then it calls yt9.k(owner, false).
 */
package app.core;

import app.core.bx9;
import app.core.yt9;

public final class ResetRunnable implements Runnable {

    public final yt9 owner;

    public final bx9 value;

    public ResetRunnable(yt9 owner, bx9 value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        if (yt9.e(this.owner) == this && yt9.b().f(this.owner, this, yt9.f(this.value))) {
            yt9.k(this.owner, false);
        }
    }
}
