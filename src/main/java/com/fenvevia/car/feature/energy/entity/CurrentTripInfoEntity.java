/*
 * Holds one trip's driving time plus three EnergyConsEntity readings and flattens them into an
 * Android Parcel. writeToParcel writes the time as a double and then the three entities in a fixed
 * order, and the Parcel constructor reads them back in that same order, so the two must change
 * together.
 */
package com.fenvevia.car.feature.energy.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 当前行程数据对象
 *
 */
public class CurrentTripInfoEntity<T> implements Parcelable {
    /**
     * 行驶时间
     */
    public double mTime;
    /**
     * 行程信息
     */
    public EnergyConsEntity<T> mMileage;
    /**
     * 电耗
     */
    public EnergyConsEntity<T> mElectricityConsumption;
    /**
     * 燃油
     */
    public EnergyConsEntity<T> mFuelConsumption;

    public CurrentTripInfoEntity() {
    }

    public CurrentTripInfoEntity(double time, EnergyConsEntity<T> mileage, EnergyConsEntity<T> electricityConsumption, EnergyConsEntity<T> fuelConsumption) {
        this.mTime = time;
        this.mMileage = mileage;
        this.mElectricityConsumption = electricityConsumption;
        this.mFuelConsumption = fuelConsumption;
    }

    /**
     * Reads fields strictly in the order writeToParcel writes them; passing EnergyConsEntity's
     * class loader lets readParcelable find that class's CREATOR.
     */
    public CurrentTripInfoEntity(Parcel in) {
        mTime = in.readDouble();
        mMileage = in.readParcelable(EnergyConsEntity.class.getClassLoader());
        mElectricityConsumption = in.readParcelable(EnergyConsEntity.class.getClassLoader());
        mFuelConsumption = in.readParcelable(EnergyConsEntity.class.getClassLoader());
    }

    /**
     * Uses raw constructors because the generic type argument is not stored in the parcel, so
     * restored objects are not parameterized.
     */
    public static final Creator<CurrentTripInfoEntity<?>> CREATOR = new Creator<CurrentTripInfoEntity<?>>() {
        @Override
        public CurrentTripInfoEntity<?> createFromParcel(Parcel in) {
            return new CurrentTripInfoEntity(in);
        }

        @Override
        public CurrentTripInfoEntity<?>[] newArray(int size) {
            return new CurrentTripInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(mTime);
        dest.writeParcelable(mMileage, flags);
        dest.writeParcelable(mElectricityConsumption, flags);
        dest.writeParcelable(mFuelConsumption, flags);

    }
}
