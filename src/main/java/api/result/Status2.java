/*
 * Holds a numeric result code and a description, and is parcelled as an int followed by a string
 * in the same order as it is read back. Failures come from an ErrorCode, either with its standard
 * message or with a custom one, and a Throwable is first mapped to an ErrorCode. Success means the
 * code equals ErrorCode.SUCCESS.code, whatever the description says.
 */
package api.result;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.exception.utils.StackExtractor;

@Deprecated
public class Status2 implements Parcelable {
    public static final Parcelable.Creator<Status2> CREATOR = new Parcelable.Creator<Status2>() {
        @Override // android.os.Parcelable.Creator
        public Status2 createFromParcel(Parcel parcel) {
            return new Status2(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Status2[] newArray(int size) {
            return new Status2[size];
        }
    };
    public final int code;
    public final String desc;

    public Status2(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static Status2 failure(ErrorCode errorCode) {
        return new Status2(errorCode.code, errorCode.message);
    }

    public static Status2 failureWithMessage(ErrorCode errorCode, String message) {
        return new Status2(errorCode.code, message);
    }

    /**
     * Unknown errors keep the relevant stack text as the description; every other mapped code uses
     * its standard message.
     */
    public static Status2 fromThrowable(Throwable throwable) {
        ErrorCode fromException = ErrorCode.fromException(throwable);
        if (fromException == ErrorCode.ERR_SERVICE_UNKNOWN_ERROR) {
            return failureWithMessage(fromException, StackExtractor.extractRelevantStack(throwable));
        }
        return failure(fromException);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean isSuccess() {
        return this.code == ErrorCode.SUCCESS.code;
    }

    @Override
    @NonNull
    public String toString() {
        return "Status{code=" + this.code + ", desc=" + this.desc + '}';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the Parcel constructor: code first, then desc.
        parcel.writeInt(this.code);
        parcel.writeString(this.desc);
    }

    public Status2(Parcel parcel) {
        this.code = parcel.readInt();
        this.desc = parcel.readString();
    }

    /**
     * The description is empty, not null, so toString shows "desc=".
     */
    public Status2(int code) {
        this.code = code;
        this.desc = "";
    }
}
