package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ContextUtils.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        String message = null;
        int secondValue = 0;
        int firstValue = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0001':
                    firstValue = ContextUtils.readIntField(readInt, parcel);
                    break;
                case '\u0002':
                    secondValue = ContextUtils.readIntField(readInt, parcel);
                    break;
                case '\u0003':
                    pendingIntent = (PendingIntent) ContextUtils.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                    break;
                case '\u0004':
                    message = ContextUtils.createString(readInt, parcel);
                    break;
                default:
                    ContextUtils.skipUnknownField(readInt, parcel);
                    break;
            }
        }
        ContextUtils.ensureAtEnd(end, parcel);
        return new ConnectionResult(firstValue, secondValue, pendingIntent, message);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectionResult[i];
    }
}
