/*
 * Builder for ValueMessage that starts from the message's default instance.
 */
package app.core;

public final class ValueBuilder2 extends MessageBuilder implements MessageOrBuilder {
    public ValueBuilder2(BuilderToken token) {
        super(ValueMessage.getDefaultInstance());
    }

    public final ValueBuilder2 setNumRows(int numRows) {
        // Each setter calls copyOnWrite before writing to instance, then returns this so calls
        // chain, as in setName(a).setValue(b).
        copyOnWrite();
        ValueMessage.setNumRows((ValueMessage) this.instance, numRows);
        return this;
    }

    public final ValueBuilder2 setStamp(long stamp) {
        copyOnWrite();
        ValueMessage.setStamp((ValueMessage) this.instance, stamp);
        return this;
    }

    public final ValueBuilder2 setName(String name) {
        copyOnWrite();
        ValueMessage.setName((ValueMessage) this.instance, name);
        return this;
    }

    public final ValueBuilder2 setValue(String value) {
        copyOnWrite();
        ValueMessage.setValue((ValueMessage) this.instance, value);
        return this;
    }
}
