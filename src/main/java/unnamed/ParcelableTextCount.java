/*
 * Parcelable pair of a string and an int. writeToParcel writes text and then count, and the Parcel
 * constructor reads them in that same order, so the two must stay aligned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableTextCount implements Parcelable {
    public static final Parcelable.Creator<ParcelableTextCount> CREATOR = new mq(2);
    public final int count;
    public final String text;

    public ParcelableTextCount(Parcel parcel) {
        this.text = parcel.readString();
        this.count = parcel.readInt();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.text);
        parcel.writeInt(this.count);
    }

    public ParcelableTextCount(String str, int i) {
        this.text = str;
        this.count = i;
    }
}
