/*
 * Protocol-buffer style message holding a name and a list of items. One default instance is
 * created and registered with BaseProtoMessage when the class loads, and u answers runtime
 * requests by operation index.
 */
package app.core;

import java.util.List;

public final class ProtoMessage extends BaseProtoMessage implements DownloadHostContract {
    private static final ProtoMessage defaultInstance;
    private int bitField0_;
    private String name_ = "";
    private ProtobufList items_ = BaseProtoMessage.j();

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        defaultInstance = protoMessage;
        BaseProtoMessage.n(ProtoMessage.class, protoMessage);
    }

    public static ProtoMessage getDefaultInstance() {
        return defaultInstance;
    }

    // Dispatches on the operation index requested by the message runtime.
    @Override
    public final Object u(int i, Object obj, Object obj2) {
        // The index is shifted down by one. For example, u(1, ...) hits case 0 and returns 1, u(4,
        // ...) builds a fresh message and u(6, ...) returns the default instance; any index not
        // listed returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return BaseProtoMessage.m(defaultInstance, "", new Object[]{"", "", "", ItemType.class});
            case 3:
                return new ProtoMessage();
            case 4:
                return new Builder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public final String getName() {
        return this.name_;
    }

    /**
     * Returns the field itself, so callers see the same list object the message holds.
     */
    public final List getItems() {
        return this.items_;
    }
}
