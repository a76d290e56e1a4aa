/*
 * Message type with two optional nested sub-messages and a revision number, backed by a shared
 * default instance registered with ProtoMessage at class load; builders come from that default
 * instance.
 */
package app.core;

public final class SettingsMessage extends ProtoMessage implements ProtoMessageOrBuilder {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int bitField;
    private NestedMessage primary_;
    private NestedMessage secondary_;
    private int revision_;

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        ProtoMessage.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }

    public static void setPrimary(SettingsMessage settingsMessage, NestedMessage primary) {
        // getClass() throws NullPointerException on a null argument before any field changes; bit
        // 1 of bitField then records that primary is set.
        primary.getClass();
        settingsMessage.primary_ = primary;
        settingsMessage.bitField |= 1;
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the generic message operations selected by the method code.
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Code 1 returns byte 1, 3 the message info, 4 a fresh instance, 5 a new builder and 6 the
        // default instance; 2 and any other code return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", FieldVerifier.get()});
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
