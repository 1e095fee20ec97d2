package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the measurement SDK's initialize parameters (outside code that can't be had here):
 * a Parcelable that carries nothing, since no caller reads a field of it.
 */
public final class zzae implements Parcelable {
    public static final Creator<zzae> CREATOR = new Creator<zzae>() {
        @Override
        public zzae createFromParcel(Parcel source) {
            return new zzae();
        }

        @Override
        public zzae[] newArray(int size) {
            return new zzae[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
