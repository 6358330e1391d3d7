/*
 * Holds a sunroof reading as three ints (state, percent and status) and sends it across processes
 * as a Parcelable. writeToParcel and the Parcel constructor use the same field order, so a copy
 * rebuilt from a Parcel compares equal to the original under equals and hashCode, which both use
 * all three fields.
 */
package com.fenvevia.car.feature.roof;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * The class sunroof status.
 */
public class SunroofStatus implements Parcelable {
    /**
     * No range check is done anywhere in the class, so any int given to the constructor is stored
     * as it is.
     */
    private int state;
    private int percent;
    private int status;

    /**
     * sunroof status
     * @param state sunroof state
     * @param percent sunroof percent
     * @param status sunroof status
     */
    public SunroofStatus(int state, int percent, int status) {
        this.state = state;
        this.percent = percent;
        this.status = status;
    }

    /**
     *sunroof status
     * @param parcel The parcel provided
     */
    public SunroofStatus(Parcel parcel) {
        // The read order of state, percent, then status must match the write order in
        // writeToParcel. Swapping two reads would put values into the wrong fields without any
        // error.
        state = parcel.readInt();
        percent = parcel.readInt();
        status = parcel.readInt();
    }

    public static final Creator<SunroofStatus> CREATOR = new Creator<SunroofStatus>() {
        @Override
        public SunroofStatus createFromParcel(Parcel in) {
            return new SunroofStatus(in);
        }

        @Override
        public SunroofStatus[] newArray(int size) {
            return new SunroofStatus[size];
        }
    };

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
        // The percent field is printed under the label "position".
        return "SunroofStatus{" +
                "state=" + state +
                ", position=" + percent +
                ", status=" + status +
                '}';
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal objects always produce the same hash.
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

        // Any instance of this class or a subclass with matching state, percent and status counts
        // as equal.
        if (obj instanceof SunroofStatus) {
            SunroofStatus otherObj = (SunroofStatus) obj;
            return otherObj.getState() == state
                    && otherObj.getPercent() == percent
                    && otherObj.getStatus() == status;
        }
        return false;
    }

}
