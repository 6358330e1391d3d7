/*
 * Defines the int codes for sunroof state, motion status, initialization and thermal protection,
 * and groups each set under an IntDef annotation for compile-time checks. Values repeat across
 * groups; for example, both the open state and the opening status are 1, so a code means something
 * only together with its group. The Parcelable part holds a single int that is read from a Parcel
 * and written back unchanged.
 */
package com.fenvevia.car.feature.roof;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The class sunroof state.
 */
public class SunroofState implements Parcelable {
    /**
     *sunroof state invalid
     */
    public static final int SUNROOF_STATE_INVALID = 0x00;
    /**
     *sunroof open
     */
    public static final int SUNROOF_STATE_OPEN = 0x01;
    /**
     *sunroof ventilated
     */
    public static final int SUNROOF_STATE_VENTILATED = 0x02;
    /**
     *sunroof comfortable
     */
    public static final int SUNROOF_STATE_COMFORTABLE = 0x03;
    /**
     *sunroof close
     */
    public static final int SUNROOF_STATE_CLOSED = 0x04;
    /**
     *sunroof state stop
     */
    public static final int SUNROOF_STATE_STOP = 0x05;
    /**
     *sunroof opening
     */
    public static final int SUNROOF_STATUS_OPENING = 0x01;
    /**
     *sunroof closing
     */
    public static final int SUNROOF_STATUS_CLOSING = 0x02;
    /**
     *sunroof status stop
     */
    public static final int SUNROOF_STATUS_STOP = 0x03;
    /**
     *sunroof is not initialized
     */
    public static final int SUNROOF_NOT_INIT = 0x00;

    /**
     *sunroof is initialized
     */
    public static final int SUNROOF_IS_INIT = 0x01;
    /**
     *sunroof is not thermal protected
     */
    public static final int SUNROOF_NOT_THERMAL_PROTECTED = 0x00;

    /**
     *sunroof is thermal protected
     */
    public static final int SUNROOF_IS_THERMAL_PROTECTED = 0x01;

    /**
     * @hide
     */
    @IntDef(value = {SUNROOF_STATE_INVALID, SUNROOF_STATE_OPEN,
            SUNROOF_STATE_VENTILATED, SUNROOF_STATE_COMFORTABLE,
            SUNROOF_STATE_CLOSED, SUNROOF_STATE_STOP})
    @Retention(RetentionPolicy.CLASS)
    public  @interface SunroofStateType{}
    /**
     * @hide
     */
    @IntDef(value = {SUNROOF_STATUS_OPENING,
            SUNROOF_STATUS_CLOSING,SUNROOF_STATUS_STOP})
    @Retention(RetentionPolicy.CLASS)
    public  @interface SunroofStatus{}

    /**
     * @hide
     */
    @IntDef(value = {SUNROOF_NOT_INIT, SUNROOF_IS_INIT})
    @Retention(RetentionPolicy.CLASS)
    public  @interface SunroofInitState{}

    /**
     * @hide
     */
    @IntDef(value = {SUNROOF_NOT_THERMAL_PROTECTED, SUNROOF_IS_THERMAL_PROTECTED})
    @Retention(RetentionPolicy.CLASS)
    public  @interface SunroofThermalProtected{}
    /**
     * Set only by the Parcel constructor. It is never changed afterwards because it is final.
     */
    private final int mRoofState;
    /**
     * Sunroof state of construction.
     *
     * @param parcel The parcel provided
     */
    public SunroofState(Parcel parcel) {
        // Reads exactly one int, which matches the one int that writeToParcel writes. Adding a
        // field would need the same order on both sides.
        mRoofState = parcel.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only an int and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(mRoofState);
    }

    /**
     * Android's Parcel code looks up this field by the name CREATOR to rebuild instances, so it
     * has to stay public, static and named this way.
     */
    public static final Creator<SunroofState> CREATOR = new Creator<SunroofState>() {
        @Override
        public SunroofState createFromParcel(Parcel parcel) {
            return new SunroofState(parcel);
        }

        @Override
        public SunroofState[] newArray(int size) {
            // Returns an array of the given size whose elements are all null.
            return new SunroofState[size];
        }
    };
}
