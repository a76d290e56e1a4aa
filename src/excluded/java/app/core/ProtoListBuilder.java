/*
 * Wraps a new ProtoList, appends items built from ProtoItemBuilder values, and reads items
 * straight from the wrapped list.
 */
package app.core;

public final class ProtoListBuilder extends DownloadHostBase	implements DownloadHostContract {

	public ProtoListBuilder(BuilderToken builder) {
        super(ProtoList.create());
    }

    public final ProtoListBuilder addValue(ProtoItemBuilder value) {
        // While needsCopy is set, copyInstance runs before the write and the flag is cleared, so
        // later adds skip the copy.
        if (needsCopy) {
            copyInstance();
            needsCopy = false;
        }
        ProtoList.addItem((ProtoList) instance, (ProtoItem) value.build());
        return this;
    }

	public final ProtoItem getItem(int i) {
		return ((ProtoList) instance).getItem(i);
	}
}
