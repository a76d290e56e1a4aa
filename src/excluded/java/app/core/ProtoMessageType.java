package app.core;

/**
 * Generated lite message; {@link #i} answers the runtime's requests by ordinal.
 */
public final class ProtoMessageType extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoMessageType DEFAULT_INSTANCE;
    static {
        ProtoMessageType instance = new ProtoMessageType();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.v(ProtoMessageType.class, instance);
    }

    public static ProtoMessageType getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessageType getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object i(final int i, Object firstObj, Object secondObj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.s(DEFAULT_INSTANCE, "\u0004\0", null);
            case 3:
                return new ProtoMessageType();
            case 4:
                return new ProtoMessageTypeBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
