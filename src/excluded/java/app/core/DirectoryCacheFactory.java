/*
 * Creates a DirectoryCache in a directory obtained from a DirectoryProvider, passing maxBytes to
 * DirectoryCache.create. The directory is fetched and, if needed, created on each createCache call
 * rather than at construction, so a provider may return a different directory each time.
 */
package app.core;

import java.io.File;

public abstract class DirectoryCacheFactory implements Cache.Factory {
   public final long maxBytes;
   public final DirectoryProvider directoryProvider;

   public DirectoryCacheFactory(DirectoryProvider directoryProvider, long maxBytes) {
      super();
      this.maxBytes = maxBytes;
      this.directoryProvider = directoryProvider;
   }

   // Returns null when there is no directory or it cannot be created.
   @Override
   public Cache createCache() {
      File directory = this.directoryProvider.invoke();
      if (directory == null) {
         return null;
      } else {
         boolean available;
         // An existing directory is used as is; otherwise mkdirs tries to create it along with any
         // missing parents. A path that exists as a plain file fails both checks and yields null.
         if (directory.isDirectory()) {
            available = true;
         } else if (directory.mkdirs()) {
            available = true;
         } else {
            available = false;
         }

         if (available) {
            return DirectoryCache.create(directory, this.maxBytes);
         }

         return null;
      }
   }

   public interface DirectoryProvider {
      File invoke();
   }
}
