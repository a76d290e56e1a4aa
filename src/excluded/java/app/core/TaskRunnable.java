/*
 * Runnable adapter that, when run, calls the host's task with null as the second argument.
 */
package app.core;

public final class TaskRunnable implements Runnable {
    public final TaskHost host;

    public TaskRunnable(TaskHost taskHost) {
        this.host = taskHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TaskHost.runTask(this.host, null);
    }
}
