/*
 * Lite protocol-buffer message with an enum field tracked by a presence bit and a one-of payload
 * whose active alternative is kept in payloadCase. One DEFAULT_INSTANCE is registered at class
 * load and backs the default lookup and newBuilder. The static setters mutate the given instance
 * in place.
 */
package app.core;

public final class ProtoRecord extends ProtoLiteMessage implements ProtoMessageContract {
    private static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();
    private int bitFlags;
    private Object payload;
    private int enumValue;
    private int payloadCase = 0;

    static {
        ProtoLiteMessage.registerDefaultInstance(ProtoRecord.class, DEFAULT_INSTANCE);
    }

    public static void setEnumValue(ProtoRecord protoRecord, int value) {
        // Stores value minus one and sets bit 0 of bitFlags to mark the field present, so a value
        // of 3 is held as 2.
        protoRecord.enumValue = value - 1;
        protoRecord.bitFlags |= 1;
    }

    public static ProtoRecordBuilder newBuilder() {
        return (ProtoRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setPayload(ProtoRecord protoRecord, RecordPayload protoBytes) {
        // getClass makes a null payload throw NullPointerException before any field is touched,
        // and payloadCase 3 then replaces the initial 0.
        protoBytes.getClass();
        protoRecord.payload = protoBytes;
        protoRecord.payloadCase = 3;
    }

    // Answers the lite runtime's requests, selected by method index
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // After subtracting one, method 1 reports the message as initialized, 3 builds message
        // info over the object table, 4 makes a new instance, 5 a new builder and 6 returns the
        // default. Method 2 and any other value get null.
        int methodIndex = method - 1;
        if (methodIndex != 0) {
            if (methodIndex != 2) {
                if (methodIndex != 3) {
                    if (methodIndex != 4) {
                        if (methodIndex != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoRecordBuilder(null);
                }
                return new ProtoRecord();
            }
            Object[] objects = {"", "", "", "", RecordKindVerifier.INSTANCE, RecordVariant.class, RecordPayload.class, RecordDetail.class};
            return ProtoLiteMessage.newMessageInfo(DEFAULT_INSTANCE,
                    "", objects);
        }
        return (byte) 1;
    }
}
