/*
 * Immutable record of one content-capture event, exposed through public final fields and getters.
 * equals and hashCode read the same four fields, so equal events hash alike in hash-based
 * collections, and toString prints every field.
 */
package app.core;


import kotlin.jvm.internal.Intrinsics;
/**
 * Value type: equality and hash cover eventId, timestamp, type and structureCompat.
 */
public final class ContentCaptureEvent {
    public final int eventId;
    /**
     * timestamp has no getter, so callers read the field directly.
     */
    public final long timestamp;
    public final EventType type;
    public final StructureCompat structureCompat;

    public ContentCaptureEvent(int eventId, long timestamp, EventType type, StructureCompat structureCompat) {
        this.eventId = eventId;
        this.timestamp = timestamp;
        this.type = type;
        this.structureCompat = structureCompat;
    }

    public final int getEventId() {
        return eventId;
    }

    public final StructureCompat getStructureCompat() {
        return structureCompat;
    }

    public final EventType getType() {
        return type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // instanceof is false for null, so equals(null) returns false without throwing.
        if (!(obj instanceof ContentCaptureEvent)) {
            return false;
        }

        ContentCaptureEvent contentCaptureEvent = (ContentCaptureEvent) obj;

        if (this.eventId != contentCaptureEvent.eventId) {
            return false;
        }


        if (this.timestamp != contentCaptureEvent.timestamp) {
            return false;
        }


        // type is compared by reference.
        if (this.type != contentCaptureEvent.type) {
            return false;
        }


        // Intrinsics.areEqual treats two null structureCompat values as equal and otherwise calls
        // equals, matching the null-as-0 hash below.
        if (!Intrinsics.areEqual(this.structureCompat, contentCaptureEvent.structureCompat)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.eventId);
        // Worked hash: eventId 1 and timestamp 0 give 31 * 1 + 0 = 31, and each later field
        // multiplies the running result by 31 first.
        result = 31 * result + Long.hashCode(this.timestamp);
        // type must be non-null here, or hashCode throws; structureCompat may be null and then
        // hashes to 0.
        result = 31 * result + this.type.hashCode();
        result = 31 * result + (this.structureCompat == null ? 0 : this.structureCompat.hashCode());

        return result;
    }

    @Override
    public String toString() {
        return "ContentCaptureEvent(id=" + this.eventId + ", timestamp=" + this.timestamp + ", type=" + this.type + ", structureCompat=" + this.structureCompat + ")";
    }



}
