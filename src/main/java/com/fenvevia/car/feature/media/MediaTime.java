/*
 * Parcelable value holding a media position and a total length, each split into hours, minutes and
 * seconds, created through its six-argument constructor and sent across processes by
 * AutoParcelable's Creator.
 */
package com.fenvevia.car.feature.media;

import android.os.Parcelable;

import com.fenvevia.car.AutoParcelable;

public class MediaTime extends AutoParcelable {

    /**
     * Creator built from the class object by AutoParcelable, which supplies the reading side of
     * the parcel.
     */
    public static final Parcelable.Creator<MediaTime> CREATOR = new AutoParcelable.Creator<>(MediaTime.class);

    private MediaTime() {}

    public int getCurrentHour() {
        return mCurrentHour;
    }

    public int getCurrentMinute() {
        return mCurrentMinute;
    }

    public int getCurrentSecond() {
        return mCurrentSecond;
    }

    public int getTotalHour() {
        return mTotalHour;
    }

    public int getTotalMinute() {
        return mTotalMinute;
    }

    public int getTotalSecond() {
        return mTotalSecond;
    }

    private int mCurrentHour;
    private int mCurrentMinute;
    private int mCurrentSecond;
    private int mTotalHour;
    private int mTotalMinute;
    private int mTotalSecond;

    /**
     * Values are stored exactly as given, with no range check or carrying between units. For
     * example, 0 hours and 90 minutes stays 90 minutes rather than becoming 1 hour and 30 minutes.
     */
    public MediaTime(int currentHour, int currentMinute, int currentSecond, int totalHour, int totalMinute,
        int totalSecond) {
        super();
        this.mCurrentHour = currentHour;
        this.mCurrentMinute = currentMinute;
        this.mCurrentSecond = currentSecond;
        this.mTotalHour = totalHour;
        this.mTotalMinute = totalMinute;
        this.mTotalSecond = totalSecond;
    }
}
