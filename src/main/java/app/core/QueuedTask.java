/*
 * Named task for an okhttp TaskQueue that can belong to at most one queue. attachToQueue binds the
 * task to a queue, and subclasses supply runOnce. nextExecuteNanos starts at -1 and holds whatever
 * setNextExecuteNanos stores.
 */
package app.core;

import okhttp3.internal.concurrent.TaskQueue;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public abstract class QueuedTask {

    public final boolean cancelable;
    public TaskQueue queue;
    public final String name;

    public long nextExecuteNanos;

    public QueuedTask(String str, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask selects the default: when that bit is set, cancelable becomes true
        // whatever z is. For example, mask 2 with z false still yields true.
        this(str, (i & 2) != 0 ? true : z);
    }

    public final boolean isCancelable() {
        return this.cancelable;
    }

    public final String getName() {
        return this.name;
    }

    public final long getNextExecuteNanos() {
        return this.nextExecuteNanos;
    }

    public final TaskQueue getQueue() {
        return this.queue;
    }

    public QueuedTask(String name, boolean cancelable) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.cancelable = cancelable;
        this.nextExecuteNanos = -1L;
    }

    public final void attachToQueue(TaskQueue queue) {
        Intrinsics.checkNotNullParameter(queue, "queue");
        // Reattaching to the same queue does nothing, while a task already in a different queue
        // throws IllegalStateException.
        TaskQueue self = this.queue;
        if (self == queue) {
            return;
        }

        if (self != null) {
            throw new IllegalStateException("task is in multiple queues");
        }
        this.queue = queue;
    }

    public abstract long runOnce();

    public final void setNextExecuteNanos(long j) {
        this.nextExecuteNanos = j;
    }

    public String toString() {
        return this.name;
    }
}
