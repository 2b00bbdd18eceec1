package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class MediaPayloadCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ContextUtils.validateObjectHeader(parcel);
        byte[] bytes = null;
        Double d = null;
        String text = null;
        ArrayList entries = null;
        Integer number = null;
        ParcelableItem parcelableItem = null;
        String otherText = null;
        ParcelableConfig parcelableConfig = null;
        Long l = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0002':
                    bytes = ContextUtils.createByteArray(readInt, parcel);
                    break;
                case '\u0003':
                    d = ContextUtils.readDoubleObject(readInt, parcel);
                    break;
                case '\u0004':
                    text = ContextUtils.createString(readInt, parcel);
                    break;
                case '\u0005':
                    entries = ContextUtils.createTypedList(parcel, readInt, ParcelableEntry.CREATOR);
                    break;
                case '\u0006':
                    number = ContextUtils.readIntegerObject(readInt, parcel);
                    break;
                case '\u0007':
                    parcelableItem = (ParcelableItem) ContextUtils.createParcelable(parcel, readInt, ParcelableItem.CREATOR);
                    break;
                case '\b':
                    otherText = ContextUtils.createString(readInt, parcel);
                    break;
                case '\t':
                    parcelableConfig = (ParcelableConfig) ContextUtils.createParcelable(parcel, readInt, ParcelableConfig.CREATOR);
                    break;
                case '\n':
                    l = ContextUtils.readLongObject(readInt, parcel);
                    break;
                default:
                    ContextUtils.skipUnknownField(readInt, parcel);
                    break;
            }
        }

        ContextUtils.ensureAtEnd(end, parcel);
        return new MediaPayload(bytes, d, text, entries, number, parcelableItem, otherText, parcelableConfig, l);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MediaPayload[i];
    }
}
