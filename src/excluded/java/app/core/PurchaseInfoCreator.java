/*
 * Rebuilds a PurchaseInfo from a parcel laid out as an object header followed by tagged fields.
 * validateObjectHeader gives the position where the object ends, and the loop reads each field
 * header and stores the value by field id 2 through 12. Unknown ids are skipped so extra fields do
 * not break reading. Fields that never appear keep their defaults of null, false or 0 before
 * everything is passed to the constructor.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class PurchaseInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int temp = SafeParcelReader.validateObjectHeader(parcel);
        String tempString1 = null;
        String tempString2 = null;
        ProductInfo tempProductInfo = null;
        String tempString3 = null;
        PriceInfo tempPriceInfo1 = null;
        PriceInfo tempPriceInfo2 = null;
        PriceInfo tempPriceInfo3 = null;

        boolean tempBool1 = false;
        long tempLData1 = 0L;
        long tempLData2 = 0L;
        long tempLData3 = 0L;

        // Fields may arrive in any order or repeat; a repeated id simply overwrites the earlier
        // value.
        while (parcel.dataPosition() < temp) {
            int tmp2 = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(tmp2)) {
                case 2:
                    tempString1 = SafeParcelReader.createString(parcel, tmp2);
                    break;
                case 3:
                    tempString2 = SafeParcelReader.createString(parcel, tmp2);
                    break;
                case 4:
                    tempProductInfo = (ProductInfo) SafeParcelReader.createParcelable(parcel, tmp2, ProductInfo.CREATOR);
                    break;
                case 5:
                    tempLData1 = SafeParcelReader.readLong(parcel, tmp2);
                    break;
                case 6:
                    tempBool1 = SafeParcelReader.readBoolean(parcel, tmp2);
                    break;
                case 7:
                    tempString3 = SafeParcelReader.createString(parcel, tmp2);
                    break;
                case 8:
                    tempPriceInfo1 = (PriceInfo) SafeParcelReader.createParcelable(parcel, tmp2, PriceInfo.CREATOR);
                    break;
                case 9:
                    tempLData2 = SafeParcelReader.readLong(parcel, tmp2);
                    break;
                case 10:
                    tempPriceInfo2 = (PriceInfo) SafeParcelReader.createParcelable(parcel, tmp2, PriceInfo.CREATOR);
                    break;
                case 11:
                    tempLData3 = SafeParcelReader.readLong(parcel, tmp2);
                    break;
                case 12:
                    tempPriceInfo3 = (PriceInfo) SafeParcelReader.createParcelable(parcel, tmp2, PriceInfo.CREATOR);
                    break;
                default:
                    // An unrecognised id is skipped using its header, keeping the loop aligned
                    // with the next field.
                    SafeParcelReader.skipUnknownField(parcel, tmp2);
                    break;
            }
        }

        // Confirms that reading stopped exactly at the end position computed from the header.
        SafeParcelReader.ensureAtEnd(parcel, temp);
        // The arguments follow field-id order, from id 2 through id 12.
        return new PurchaseInfo(tempString1, tempString2, tempProductInfo, tempLData1, tempBool1, tempString3, tempPriceInfo1, tempLData2, tempPriceInfo2, tempLData3, tempPriceInfo3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PurchaseInfo[i];
    }
}
