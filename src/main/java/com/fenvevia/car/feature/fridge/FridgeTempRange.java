/*
 * Holds one fridge number with its lowest and highest temperature as three ints, and carries them
 * across processes as a Parcelable. writeToParcel and the Parcel constructor must agree on field
 * order.
 */
package com.fenvevia.car.feature.fridge;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @deprecated
 * 车载冰箱温区
 */
@Deprecated
public class FridgeTempRange implements Parcelable {

    /**
     * 车载冰箱 ID
     */
    private int fridgeID;

    /**
     * 车载冰箱最小温度
     */
    private int minTemperature;

    /**
     * 车载冰箱最大温度
     */
    private int maxTemperature;

    /**
     * Android rebuilds instances by reading this static field. newArray returns an array of the
     * given size filled with nulls.
     */
    public static final Creator<FridgeTempRange> CREATOR = new Creator<FridgeTempRange>() {
        @Override
        public FridgeTempRange createFromParcel(Parcel in) {
            return new FridgeTempRange(in);
        }

        @Override
        public FridgeTempRange[] newArray(int size) {
            return new FridgeTempRange[size];
        }
    };

    /**
     * Values are stored as given, and nothing here checks that the minimum is at most the maximum.
     */
    public FridgeTempRange(int fridgeID, int minTemperature, int maxTemperature) {
        this.fridgeID = fridgeID;
        this.minTemperature = minTemperature;
        this.maxTemperature = maxTemperature;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return 冰箱ID
     */
    public int getFridgeID() {
        return fridgeID;
    }

    /**
     * @return 最大温度
     */
    public int getMaxTemp() {
        return maxTemperature;
    }

    /**
     * @return 最小温度
     */
    public int getMinTemp() {
        return minTemperature;
    }

    @Override
    public String toString() {
        return "FridgeTemperatureRange{" +
                "fridgeID=" + fridgeID +
                ", minTemperature=" + minTemperature +
                ", maxTemperature=" + maxTemperature +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fridge ID, then minimum, then maximum. The Parcel constructor reads them in this
        // exact order, so reordering either side swaps the values silently.
        dest.writeInt(fridgeID);
        dest.writeInt(minTemperature);
        dest.writeInt(maxTemperature);
    }

    public FridgeTempRange(Parcel in) {
        fridgeID = in.readInt();
        minTemperature = in.readInt();
        maxTemperature = in.readInt();
    }
}
