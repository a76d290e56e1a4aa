/*
 * Marks an executor that both schedules tasks and returns Guava ListenableFutures from submit.
 */
package app.core;

import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.ScheduledExecutorService;

public interface ListeningScheduledService extends ScheduledExecutorService, ListeningExecutorService {
}
