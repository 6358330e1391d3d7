/*
 * Holds a minimum and maximum ventilation level as two public ints and carries them across process
 * boundaries as a Parcel. The Parcel constructor reads the fields back in the order that
 * writeToParcel wrote them.
 */
package com.fenvevia.car.feature.hvac.ventilation;

import android.os.Parcel;
import android.os.Parcelable;

public class VentLevelConfig implements Parcelable {
    public int minLevel;
    public int maxLevel;

    public VentLevelConfig(int minLevel, int maxLevel) {
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // minLevel is written before maxLevel. The Parcel constructor reads them in this same
        // order, so reordering either side would swap the two values.
        dest.writeInt(minLevel);
        dest.writeInt(maxLevel);
    }

    public VentLevelConfig(Parcel in) {
        this.minLevel = in.readInt();
        this.maxLevel = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances when unparcelling.
     */
    public static final Creator<VentLevelConfig> CREATOR = new Creator<VentLevelConfig>() {
        @Override
        public VentLevelConfig createFromParcel(Parcel in) {
            return new VentLevelConfig(in);
        }

        @Override
        public VentLevelConfig[] newArray(int size) {
            return new VentLevelConfig[size];
        }
    };
}
