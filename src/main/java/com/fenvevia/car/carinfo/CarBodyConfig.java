/*
 * Holds a vehicle body configuration as plain public fields and carries it between processes as a
 * Parcelable. writeToParcel flattens the fields in a fixed order. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two methods must always be changed
 * together.
 */
package com.fenvevia.car.carinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvevia.car.WheelHub;

public class CarBodyConfig implements Parcelable {

    /**
     * Value mOrigin gets from the no-argument constructor; ORIGIN_MES is the other origin constant
     * kept in that field.
     */
    public static final int ORIGIN_DEFAULT = 0;
    public static final int ORIGIN_MES = 1;

    /**
     * Android calls this to rebuild instances on the receiving side; createFromParcel goes through
     * the Parcel constructor below.
     */
    public static final Creator<CarBodyConfig> CREATOR = new Creator<CarBodyConfig>() {
        @Override
        public CarBodyConfig createFromParcel(Parcel in) {
            return new CarBodyConfig(in);
        }

        @Override
        public CarBodyConfig[] newArray(int size) {
            return new CarBodyConfig[size];
        }
    };
    public int mOrigin;          // 配置数据来源
    public int mRoof;            // 天窗类型
    public int mRearDoor;        // 尾门类型
    public int mTire;            // 轮胎型号
    public int mTrailer;         // 拖车钩类型
    public int mSpoiler;         // 扰流板类型
    public String mColor;           // 车漆颜色
    public String mInteriorColor;   // 内饰颜色
    public String mCarModel;        // 车型
    public int mSeats;           // 座椅数
    public int mMirrorType;      // 镜子类型
    public WheelHub mWheelHub;


    /**
     * Besides the explicit values, the ints left unset start at 0 and the strings at null.
     * mWheelHub is always non-null here, so toString and writeToParcel see an object rather than
     * null.
     */
    public CarBodyConfig() {
        mOrigin = ORIGIN_DEFAULT;
        mTire = 1;
        mWheelHub = new WheelHub();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "CarBodyConfig{" +
                "mOrigin=" + mOrigin +
                ", mRoof=" + mRoof +
                ", mRearDoor=" + mRearDoor +
                ", mTire=" + mTire +
                ", mTrailer=" + mTrailer +
                ", mSpoiler=" + mSpoiler +
                ", mColor='" + mColor + '\'' +
                ", mInteriorColor='" + mInteriorColor + '\'' +
                ", mCarModel='" + mCarModel + '\'' +
                ", mSeats=" + mSeats +
                ", mMirrorType=" + mMirrorType +
                ", mWheelHub=" + mWheelHub +
                '}';
    }

    /**
     * Each write here is matched by a read in the same position in the Parcel constructor. The
     * three strings may be null, because Parcel.writeString accepts null and readString returns
     * it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mOrigin);
        dest.writeInt(mRoof);
        dest.writeInt(mRearDoor);
        dest.writeInt(mTire);
        dest.writeInt(mTrailer);
        dest.writeInt(mSpoiler);
        dest.writeString(mColor);
        dest.writeString(mInteriorColor);
        dest.writeString(mCarModel);
        dest.writeInt(mSeats);
        dest.writeParcelable(mWheelHub, flags);
    }

    /**
     * Reads must follow writeToParcel exactly, because a Parcel has no field names. Inserting or
     * reordering one read shifts every later value, for example mColor would then receive the
     * bytes meant for mInteriorColor.
     */
    public CarBodyConfig(Parcel in) {
        mOrigin = in.readInt();
        mRoof = in.readInt();
        mRearDoor = in.readInt();
        mTire = in.readInt();
        mTrailer = in.readInt();
        mSpoiler = in.readInt();
        mColor = in.readString();
        mInteriorColor = in.readString();
        mCarModel = in.readString();
        mSeats = in.readInt();
        // The class loader is passed so readParcelable can locate WheelHub's CREATOR when
        // unmarshalling.
        mWheelHub = in.readParcelable(WheelHub.class.getClassLoader());
    }

}
