package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public abstract class ListeningExecutors {

   /**
    * Returns the service itself if it already is a {@link ListeningService}, otherwise a wrapper
    * around it.
    */
   public static ListeningService listeningOf(final ExecutorService service) {
      ListeningService result;
      if (service instanceof ListeningService) {
         result = (ListeningService)service;
      } else if (service instanceof ScheduledExecutorService) {
         result = (ListeningService)(new ScheduledListeningAdapter((ScheduledExecutorService)service));
      } else {
         result = (ListeningService)(new ListeningAdapter(service));
      }

      return result;
   }

   /**
    * Returns the service itself if it already is a {@link ListeningScheduledService}, otherwise a
    * wrapper around it.
    */
   public static ListeningScheduledService listeningScheduledOf(final ScheduledExecutorService service) {
      // A service that already listens is returned as is, never wrapped again.
      return (ListeningScheduledService)(service instanceof ListeningScheduledService ? (ListeningScheduledService)service : (ListeningScheduledService)(new ScheduledListeningAdapter(service)));
   }
}
