/*
 * Describes one car property and carries it across Binder as a Parcelable: its access mode,
 * feature id, value type, provider, and read, write and dangerous permissions. The parcel form is
 * a fixed sequence: an int access, a long feature id, then the type name, the provider class name
 * and three permission strings. The parcel constructor must read this sequence in exactly the
 * order writeToParcel writes it.
 */
package com.fenvevia.car.property;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.regex.Pattern;

public class CarPropertyConfig<T> implements Parcelable {

    @Retention(RetentionPolicy.SOURCE)
    public @interface AccessType {
    }

    /**
     * ACCESS_READ_WRITE is 3, which equals ACCESS_READ (1) | ACCESS_WRITE (2).
     */
    public static final int ACCESS_READ = 1;
    public static final int ACCESS_READ_WRITE = 3;
    public static final int ACCESS_WRITE = 2;

    public static final Creator<CarPropertyConfig> CREATOR = new Creator<CarPropertyConfig>() {
        @Override
        public CarPropertyConfig createFromParcel(Parcel parcel) {
            return new CarPropertyConfig<>(parcel);
        }

        @Override
        public CarPropertyConfig[] newArray(int size) {
            return new CarPropertyConfig[size];
        }
    };

    public int mAccess;

    public long mFeatureId;

    public String mDangerousPermission;

    public Class<?> mType;

    public T mProvider;

    public String mReadPermission;

    public String mWritePermission;

    public CarPropertyConfig(Parcel parcel) {
        mAccess = parcel.readInt();
        mFeatureId = parcel.readLong();
        String type = parcel.readString();
        String providerName = parcel.readString();
        // Class.forName throws for a null or unloadable name, and the catch absorbs it. Because
        // both lookups share one try, a failed type lookup also leaves mProvider null. The
        // permission strings are still read afterwards, so the parcel position stays in step.
        try {
            mType=Class.forName(type);
            // Only the provider's class name travels in the parcel, so on this side mProvider
            // holds the Class object found by that name, not an instance, and the cast to T is
            // unchecked.
            mProvider= (T) Class.forName(providerName);
        } catch (Throwable e) {
            // classes unknown to this process leave type and provider unset
        }
        mReadPermission = parcel.readString();
        mWritePermission = parcel.readString();
        mDangerousPermission = parcel.readString();
    }

    public CarPropertyConfig(@AccessType int access, long featureId, Class<?> type, T provider, String readPermission, String writePermission, String dangerousPermission) {
        // Delegates to the six-argument constructor, which leaves mDangerousPermission null, then
        // sets it.
        this(access, featureId, type, provider, readPermission, writePermission);
        mDangerousPermission = dangerousPermission;
    }

    public CarPropertyConfig(@AccessType int access, long featureId, Class<?> type, T provider, String readPermission, String writePermission) {
        mAccess = access;
        mFeatureId = featureId;
        mType = type;
        mProvider = provider;
        mReadPermission = readPermission;
        mWritePermission = writePermission;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getAccess() {
        return this.mAccess;
    }

    public String getDangerousPermission() {
        return this.mDangerousPermission;
    }

    public long getFeatureId() {
        return this.mFeatureId;
    }

    @NonNull
    public Class<?> getFeatureType() {
        return this.mType;
    }

    public T getProvider() {
        return this.mProvider;
    }

    public String getReadPermission() {
        return this.mReadPermission;
    }

    public String getWritePermission() {
        return this.mWritePermission;
    }

    @NonNull
    public String toString() {
        Object[] objArr = new Object[7];
        objArr[0] = Integer.valueOf(this.mAccess);
        objArr[1] = Long.valueOf(this.mFeatureId);
        objArr[2] = this.mType != null ? this.mType.getSimpleName() : "null";
        objArr[3] = this.mProvider != null ? this.mProvider.toString() : "null";
        // Pattern.quote wraps each permission in \Q and \E markers in the output, and null fields
        // print as the word null.
        objArr[4] = this.mReadPermission != null ? Pattern.quote(this.mReadPermission) : "null";
        objArr[5] = this.mWritePermission != null ? Pattern.quote(this.mWritePermission) : "null";
        objArr[6] = this.mDangerousPermission != null ? Pattern.quote(this.mDangerousPermission) : "null";
        return String.format("CarPropertyConfig{ \n  mAccess=%d, \n  mFeatureId=%d, \n  mType=%s, \n  mProvider=%s, \n  mReadPermission=%s, \n  mWritePermission=%s, \n  mDangerousPermission=%s\n}", objArr);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(mAccess);
        parcel.writeLong(mFeatureId);
        // Classes are sent by fully qualified name so the reading side can look them up with
        // Class.forName. A null type or provider is sent as a null string.
        parcel.writeString(mType != null ? mType.getName() : null);
        parcel.writeString(mProvider != null ? mProvider.getClass().getName() : null);
        parcel.writeString(mReadPermission);
        parcel.writeString(mWritePermission);
        parcel.writeString(mDangerousPermission);
    }
}
