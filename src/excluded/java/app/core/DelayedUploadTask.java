/*
 * Runs as a delayed action on a task host; when it fires, it prepares the upload coordinator, logs
 * a verbose message and starts an upload through the coordinator's scheduler.
 */
package app.core;

public final class DelayedUploadTask extends DelayedAction {
    public final UploadCoordinator uploader;

    public DelayedUploadTask(UploadCoordinator uploader, TaskHost host) {
        super(host);
        this.uploader = uploader;
    }

    @Override
    public final void run() {
        this.uploader.prepare();
        final UploadCoordinator current = this.uploader;
        current.service.getLogger().verbose().log("Starting upload from DelayedRunnable");
        current.scheduler.startUpload();
    }
}
