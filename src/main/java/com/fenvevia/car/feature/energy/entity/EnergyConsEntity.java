/*
 * Pairs a value of any type with an EnergyUnit and writes both into a Parcel. writeToParcel
 * records the value's runtime class name first, then the value in a format picked by that class,
 * then the unit wrapped in an EnumParcel. The Parcel constructor reads the name back to pick the
 * matching read call, so the branch lists on both sides must stay aligned.
 */
package com.fenvevia.car.feature.energy.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvevia.car.EnumParcel;
import com.fenvevia.car.feature.energy.EnergyUnit;

/**
 * 能耗数据类
 *
 */
public class EnergyConsEntity<T> implements Parcelable {
    public T mValue;
    public EnergyUnit mUnit;

    public EnergyConsEntity(T value, EnergyUnit unit) {
        this.mValue = value;
        this.mUnit = unit;
    }

    public EnergyUnit getUnit() {
        return mUnit;
    }

    public T getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return "EnergyConsEntity{" +
                "mValue=" + mValue +
                ", mUnit='" + mUnit + '\'' +
                '}';
    }

    public EnergyConsEntity(Parcel in) {
        // Example: a Double value arrives as the string java.lang.Double followed by a double, so
        // the second branch yields Double.valueOf of that double.
        String className = in.readString();
        if ("java.lang.Integer".equals(className)) {
            mValue = (T) Integer.valueOf(in.readInt());
        } else if ("java.lang.Double".equals(className)) {
            mValue = (T) Double.valueOf(in.readDouble());
        } else if ("java.lang.Float".equals(className)) {
            mValue = (T) Float.valueOf(in.readFloat());
        } else if ("java.lang.Long".equals(className)) {
            mValue = (T) Long.valueOf(in.readLong());
        } else if ("java.lang.String".equals(className)) {
            mValue = (T) in.readString();
        } else {
            // Any other class name is taken to mean the value was written with writeParcelable.
            mValue = in.readParcelable(getClass().getClassLoader());
        }
        EnumParcel parcel = in.readParcelable(getClass().getClassLoader());
        // A null wrapper leaves the unit null instead of failing.
        mUnit = parcel != null ? (EnergyUnit) parcel.getValue() : null;
    }

    public static final Creator<EnergyConsEntity> CREATOR = new Creator<EnergyConsEntity>() {
        @Override
        public EnergyConsEntity createFromParcel(Parcel in) {
            return new EnergyConsEntity(in);
        }

        @Override
        public EnergyConsEntity[] newArray(int size) {
            return new EnergyConsEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Class tClass = mValue.getClass();
        // The full class name written here is what the Parcel constructor compares against, so it
        // must come before the value.
        dest.writeString(tClass.getName());

        if (int.class.equals(tClass) || Integer.class.equals(tClass)) {
            dest.writeInt((Integer) mValue);
        } else if (double.class.equals(tClass) || Double.class.equals(tClass)) {
            dest.writeDouble((Double) mValue);
        } else if (float.class.equals(tClass) || Float.class.equals(tClass)) {
            dest.writeFloat((Float) mValue);
        } else if (long.class.equals(tClass) || Long.class.equals(tClass)) {
            dest.writeLong((Long) mValue);
        } else if (String.class.equals(tClass)) {
            dest.writeString((String) mValue);
        } else {
            dest.writeParcelable((Parcelable) mValue, flags);
        }

        // The unit goes last, after the value, matching the read order.
        dest.writeParcelable(EnumParcel.wrap(mUnit), flags);
    }
}
