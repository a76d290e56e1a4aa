/*
 * Sets fields on a Record that starts as the default instance, calling copyOnWrite before the
 * first setter changes it; each setter returns the builder so calls can be chained.
 */
package app.core;

public final class RecordBuilder extends DownloadHostBase implements DownloadHostContract {
    public final RecordBuilder setTimestamp(long value) {
        // Copy the shared instance before the first change
        if (this.needsCopy) {
            copyOnWrite();
            // Clearing the flag makes later setters write to the same copy instead of copying
            // again.
            this.needsCopy = false;
        }
        Record.setTimestamp((Record) this.instance, value);
        return this;
    }

    public final RecordBuilder setName(String value) {
        if (this.needsCopy) {
            copyOnWrite();
            this.needsCopy = false;
        }
        Record.setName((Record) this.instance, value);
        return this;
    }

    public RecordBuilder(ConstructorToken token) {

        super(Record.getDefaultInstance());

    }
}
