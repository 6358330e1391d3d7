/*
 * Holds a temperature setting made of a decimal-place count, a unit code and a minimum and maximum
 * value, and can be sent across processes as a Parcelable. The parcel layout is two ints followed
 * by two doubles. Equality and hashing use all four fields.
 */
package com.fenvevia.car;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * 温度配置
 */
public class TempConfig implements Parcelable {
    public int decimal;         // 小数位数
    public int unit;            // 单位
    public double minTemp;      // 最小值
    public double maxTemp;      // 最大值

    public TempConfig(int decimal, int unit, double minTemp, double maxTemp) {
        this.decimal = decimal;
        this.unit = unit;
        this.minTemp = minTemp;
        this.maxTemp = maxTemp;
    }

    public TempConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an instance never equals an instance of a subclass, even with
        // equal fields.
        if (o == null || getClass() != o.getClass()) return false;
        if (o instanceof TempConfig) {
            TempConfig that = (TempConfig) o;
            return decimal == that.decimal
                    && unit == that.unit
                    && Double.compare(that.minTemp, minTemp) == 0
                    && Double.compare(that.maxTemp, maxTemp) == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(decimal, unit, minTemp, maxTemp);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.decimal);
        dest.writeInt(this.unit);
        dest.writeDouble(this.minTemp);
        dest.writeDouble(this.maxTemp);
    }

    public static final Creator<TempConfig> CREATOR = new Creator<TempConfig>() {
        @Override
        public TempConfig createFromParcel(Parcel in) {
            return new TempConfig(in);
        }

        @Override
        public TempConfig[] newArray(int size) {
            return new TempConfig[size];
        }
    };

    /**
     * Reads decimal, unit, minTemp and maxTemp in the same order writeToParcel writes them.
     */
    public TempConfig(Parcel in) {
        this.decimal = in.readInt();
        this.unit = in.readInt();
        this.minTemp = in.readDouble();
        this.maxTemp = in.readDouble();
    }

}
