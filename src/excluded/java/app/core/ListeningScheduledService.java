package app.core;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Scheduled executor that also offers the ListeningService contract.
 */
public interface ListeningScheduledService extends ScheduledExecutorService, ListeningService {
}
