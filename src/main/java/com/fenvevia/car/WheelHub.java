/*
 * Holds a wheel hub's size and style as two ints, both 0 by default, and can be sent across
 * processes as a Parcelable. It writes size then style.
 */
package com.fenvevia.car;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 轮毂
 */
public class WheelHub implements Parcelable {
    public int size = 0;
    public int style = 0;

    public WheelHub() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.size);
        dest.writeInt(this.style);
    }

    public static final Creator<WheelHub> CREATOR = new Creator<WheelHub>() {
        @Override
        public WheelHub createFromParcel(Parcel in) {
            return new WheelHub(in);
        }

        @Override
        public WheelHub[] newArray(int size) {
            return new WheelHub[size];
        }
    };

    /**
     * Reads size then style, the order writeToParcel writes them.
     */
    public WheelHub(Parcel in) {
        this.size = in.readInt();
        this.style = in.readInt();
    }

}
