/*
 * Reads and writes EventParcel objects in a tagged-field parcel format. An object header gives the
 * end position, and each field carries its own header with an id. Field ids 2 to 5 hold name,
 * params, origin and timestamp. writeToParcel must use the same ids that createFromParcel switches
 * on.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator<EventParcel> {
  @Override
  public final EventParcel createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateObjectHeader(parcel);
    String name = null;
    EventParams params = null;
    String origin = null;
    long timestamp = 0;
    // Fields may arrive in any order, and absent ones keep their null or zero start values.
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      switch (ParcelReader.getFieldId(header)) {
        case 2:
          name = ParcelReader.createString(parcel, header);
          break;
        case 3:
          params = (EventParams) ParcelReader.createParcelable(parcel, header, EventParams.CREATOR);
          break;
        case 4:
          origin = ParcelReader.createString(parcel, header);
          break;
        case 5:
          timestamp = ParcelReader.readLong(parcel, header);
          break;
        default:
          // Unknown ids are skipped, so a parcel with extra fields still reads.
          ParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Checks that reading stopped exactly at the end the header gave.
    ParcelReader.ensureAtEnd(parcel, end);
    return new EventParcel(name, params, origin, timestamp);
  }

  @Override
  public final EventParcel[] newArray(int size) {
    return new EventParcel[size];
  }

  public static void writeToParcel(EventParcel value, Parcel parcel, int flags) {
    // Keeps the header position so finishObjectHeader can complete that header once all fields are
    // written.
    int headerStart = ParcelWriter.beginObjectHeader(parcel);
    ParcelWriter.writeString(parcel, 2, value.name, false);
    ParcelWriter.writeParcelable(parcel, 3, value.params, flags, false);
    ParcelWriter.writeString(parcel, 4, value.origin, false);
    ParcelWriter.writeLong(parcel, 5, value.timestamp);
    ParcelWriter.finishObjectHeader(parcel, headerStart);
  }
}
