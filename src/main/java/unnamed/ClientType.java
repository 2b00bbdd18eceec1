/*
 * Enum of two client kinds, each carrying a string form that toString() returns and writeToParcel
 * writes; reading from a Parcel goes through the xk1 creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public enum ClientType implements Parcelable {
    PLATFORM("platform"),
    CROSS_PLATFORM("cross-platform");
    
    @NonNull
    public static final Parcelable.Creator<ClientType> CREATOR = new xk1(22);
    /**
     * The external string form, which can differ from name(); e.g. CROSS_PLATFORM carries
     * "cross-platform".
     */
    public final String value;

    private ClientType(@NonNull String str) {
        this.value = str;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public final String toString() {
        return this.value;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // Only the string value is written, so reading it back has to match on value, not on the
        // enum name.
        parcel.writeString(this.value);
    }
}
