package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ContextUtils.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0001':
                    first = ContextUtils.createString(readInt, parcel);
                    break;
                case '\u0002':
                    second = ContextUtils.createString(readInt, parcel);
                    break;
                default:
                    ContextUtils.skipUnknownField(readInt, parcel);
                    break;
            }
        }
        ContextUtils.ensureAtEnd(end, parcel);
        return new StringPair(first, second);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringPair[i];
    }
}
