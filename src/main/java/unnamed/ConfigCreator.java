/*
 * Rebuilds a ConnectionTelemetryConfig from a Parcel by reading tagged fields up to the object's
 * end position. Field ids 1 to 6 map in order to the root config, two flags, a first int array, an
 * int and a second int array, which is also the constructor's argument order. Unknown ids are
 * skipped. A field absent from the parcel keeps its default of null, false or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's data stops, taken from its header.
        int end = ContextUtils.validateObjectHeader(parcel);
        RootTelemetryConfig root = null;
        int[] firstArray = null;
        int[] secondArray = null;
        boolean flag = false;
        boolean flag2 = false;
        int i = 0;
        // Each case assigns, so a field id repeated in the parcel overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) readInt) {
                case 1:
                    root = (RootTelemetryConfig) ContextUtils.createParcelable(parcel, readInt, RootTelemetryConfig.CREATOR);
                    break;
                case 2:
                    flag = ContextUtils.readBoolean(readInt, parcel);
                    break;
                case 3:
                    flag2 = ContextUtils.readBoolean(readInt, parcel);
                    break;
                case 4:
                    firstArray = ContextUtils.createIntArray(readInt, parcel);
                    break;
                case 5:
                    i = ContextUtils.readInt(readInt, parcel);
                    break;
                case 6:
                    secondArray = ContextUtils.createIntArray(readInt, parcel);
                    break;
                default:
                    ContextUtils.skipUnknownField(readInt, parcel);
                    break;
            }
        }
        ContextUtils.ensureAtEnd(end, parcel);
        return new ConnectionTelemetryConfig(root, flag, flag2, firstArray, i, secondArray);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of i null slots typed as ConnectionTelemetryConfig.
        return new ConnectionTelemetryConfig[i];
    }
}
