/*
 * Describes a vehicle body as a category, a body-type string and an optional subtype, and can be
 * sent across processes as a Parcelable. The enums are parceled by name and restored with valueOf,
 * and the string is returned unchanged by toLegacyString.
 */
package com.fenvevia.car;

import android.os.Parcel;
import android.os.Parcelable;

public class VehicleBodyType implements Parcelable {
    public VehicleCategory mCategory;
    public String mBodyType;
    public VehicleSubtype mSubtype;

    public VehicleBodyType(VehicleCategory category, String bodyType, VehicleSubtype subtype) {
        this.mCategory = category;
        this.mBodyType = bodyType;
        this.mSubtype = subtype;
    }

    public boolean isCommercial(){
       return mCategory == VehicleCategory.COMMERCIAL;
    }

    public String toLegacyString(){
        return mBodyType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // mCategory must be non-null here, because name() is called on it directly.
        dest.writeString(mCategory.name());
        dest.writeString(mBodyType);
        // A null subtype is written as a null string, which the reader turns back into null.
        dest.writeString(mSubtype != null ? mSubtype.name() : null);
    }

    public static final Creator<VehicleBodyType> CREATOR = new Creator<VehicleBodyType>() {
        @Override
        public VehicleBodyType createFromParcel(Parcel in) {
            return new VehicleBodyType(in);
        }

        @Override
        public VehicleBodyType[] newArray(int size) {
            return new VehicleBodyType[size];
        }
    };

    public VehicleBodyType(Parcel in) {
        // valueOf throws unless the name matches a VehicleCategory constant in the receiving
        // process.
        this.mCategory = VehicleCategory.valueOf(in.readString());
        this.mBodyType = in.readString();
        String subtypeName = in.readString();
        // Only a non-null name is looked up; a null name keeps the subtype null.
        this.mSubtype = subtypeName != null ? VehicleSubtype.valueOf(subtypeName) : null;
    }
}
