/*
 * Builds a DataSpec for an offline item from a source range and a priority. The item is named by
 * its own name, or else by its first key's product id resolved through the range, which requires
 * at least one key.
 */
package app.core;

public abstract class MediaItemBuilders {
    public static DataSpec buildItem(OfflineItem offlineItem, String subtitle, SourceRange factory, int priority) {
        return new DataSpec.Builder().i(factory.resolve(subtitle)).h(factory.start).g(factory.length).f(resolveName(offlineItem, factory)).b(priority).build();
    }

    public static String resolveName(OfflineItem offlineItem, SourceRange factory) {
        String name = offlineItem.getName();
        if (name != null) {
            return name;
        }
        String productId = ((DownloadKey) offlineItem.keys.get(0)).productId;
        return factory.resolve(productId).toString();
    }
}
