/*
 * Reads a jj5 from a Parcel made of tagged fields, where field 1 is a boolean and field 2 a byte
 * array. Other fields are skipped through to0.c0. to0.h0 gives the end position that bounds the
 * loop, and to0.w is called with it afterwards.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreatorBytesFlag implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int h0 = to0.h0(parcel);
        // Defaults that apply when a field is absent: null for the bytes and false for the flag.
        byte[] bArr = null;
        boolean z = false;
        while (parcel.dataPosition() < h0) {
            int header = parcel.readInt();
            // The cast keeps the low 16 bits of the header, which hold the field id.
            char c = (char) header;
            if (c != 1) {
                if (c != 2) {
                    to0.c0(header, parcel);
                } else {
                    bArr = to0.n(header, parcel);
                }
            } else {
                z = to0.M(header, parcel);
            }
        }
        to0.w(h0, parcel);
        return new jj5(bArr, z);
    }

    @Override
    public final Object[] newArray(int i) {
        return new jj5[i];
    }
}
