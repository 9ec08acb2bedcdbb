/*
 * Parcelable wrapper for one string; writeToParcel writes it and CREATOR reads it back.
 */
package requests;

import android.os.Parcel;
import android.os.Parcelable;

public final class RequestData implements Parcelable {
    public static final Parcelable.Creator<RequestData> CREATOR = new Parcelable.Creator<RequestData>() {
        @Override
        public RequestData createFromParcel(Parcel in) {
            // Reads the one string that writeToParcel wrote; any added field must be read in the
            // same order that it is written.
            return new RequestData(in.readString());
        }

        @Override
        public RequestData[] newArray(int size) {
            return new RequestData[size];
        }
    };

    public final String value;

    public RequestData(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }
}
