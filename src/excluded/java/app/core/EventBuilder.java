/*
 * Builds an EventMessage, starting from its default instance. Each setter or clear edits the
 * message held in instance and returns the builder for chaining. Every mutator first checks
 * isBuilt. Once a message has been built, the builder copies it before editing so the built
 * message stays unchanged. It then clears the flag, so later calls edit that copy directly.
 */
package app.core;

public final class EventBuilder extends DownloadHostBase implements DownloadHostContract {
    /**
     * The parent token is not used, so every builder starts from the default message.
     */
    public EventBuilder(BuilderToken parent) {
        super(EventMessage.getDefaultInstance());
    }

    public final EventBuilder clearFirst() {
        // The copy must come before the edit. Clearing isBuilt afterwards avoids copying again on
        // each later call.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventMessage.clearFirstField((EventMessage) this.instance);
        return this;
    }

    public final EventBuilder clearSecond() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventMessage.clearSecondField((EventMessage) this.instance);
        return this;
    }

    public final EventBuilder clearThird() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventMessage.clearThirdField((EventMessage) this.instance);
        return this;
    }

    public final EventBuilder setDoubleValue(double value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventMessage.setDoubleField((EventMessage) this.instance, value);
        return this;
    }

    public final EventBuilder setIntValue(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventMessage.setIntField((EventMessage) this.instance, value);
        return this;
    }

    public final EventBuilder setStringValue(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventMessage.setStringField((EventMessage) this.instance, value);
        return this;
    }

    public final EventBuilder setLongValue(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventMessage.setLongField((EventMessage) this.instance, value);
        return this;
    }

    public final EventBuilder setTextValue(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventMessage.setTextField((EventMessage) this.instance, value);
        return this;
    }
}
