// Stand-in for the Meta Audience Network SDK's WrappedParcelable (not served here): it carries the bytes of a
// marshalled parcel, read and written as one byte array.
package com.facebook.ads.internal.util.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

public class WrappedParcelable implements Parcelable {
    public final byte[] bytes;

    public WrappedParcelable(Parcel in) {
        bytes = in.createByteArray();
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeByteArray(bytes); }
}
