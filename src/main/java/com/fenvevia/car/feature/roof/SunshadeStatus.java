/*
 * Holds a sunshade reading as three ints (state, percent and status) and sends it across processes
 * as a Parcelable. The Parcel constructor is private, so the only way to rebuild an instance from
 * a Parcel is through CREATOR. equals and hashCode compare all three fields, so a copy sent across
 * and rebuilt compares equal to the original.
 */
package com.fenvevia.car.feature.roof;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 *The class Sunshade status
 */
public class SunshadeStatus implements Parcelable {
    /**
     *sunshade state
     */
    private int state;
    /**
     *sunshade percent
     */
    private int percent;
    /**
     *sunshade status
     */
    private int status;

    /**
     *sunshade status
     * @param state sunshade state
     * @param percent sunshade percent
     * @param status sunshade status
     */
    public SunshadeStatus(int state, int percent, int status) {
        // Stores the values without any range check.
        this.state = state;
        this.percent = percent;
        this.status = status;
    }

    /**
     *sunshade status
     * @param parcel The parcel provided
     */
    private SunshadeStatus(Parcel parcel) {
        // Reads state, percent, then status, in the same order writeToParcel writes them. Changing
        // either order would mix up the fields.
        state = parcel.readInt();
        percent = parcel.readInt();
        status = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getState() {
        return state;
    }

    public int getPercent() {
        return percent;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(state);
        dest.writeInt(percent);
        dest.writeInt(status);
    }

    @NonNull
    @Override
    public String toString() {
        return "SunshadeStatus{" +
                "state=" + state +
                ", percent=" + percent +
                ", status=" + status +
                '}';
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, which keeps the two consistent.
        return Objects.hash(state, percent, status);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        // Equal only when state, percent and status all match. Instances of subclasses also pass
        // this instanceof check.
        if (obj instanceof SunshadeStatus) {
            SunshadeStatus otherObj = (SunshadeStatus) obj;
            return otherObj.getState() == state
                    && otherObj.getPercent() == percent
                    && otherObj.getStatus() == status;
        }

        return false;
    }

    public static final Creator<SunshadeStatus> CREATOR = new Creator<SunshadeStatus>() {
        @Override
        public SunshadeStatus createFromParcel(Parcel in) {
            // CREATOR can call the private constructor because it is defined inside this class.
            return new SunshadeStatus(in);
        }

        @Override
        public SunshadeStatus[] newArray(int size) {
            return new SunshadeStatus[size];
        }
    };
}
