/*
 * Wraps a Status2 and an optional payload, and carries both across an Android Parcel. Failure
 * responses are built from an ErrorCode, or from a Throwable mapped through
 * ErrorCode.fromException, and they always carry null data. writeToParcel writes the status first,
 * then either the payload as a Parcelable or a class-name tag followed by a type-specific
 * encoding. The Parcel constructor reads in the same order: it first tries readParcelable, rewinds
 * if that throws, and then picks a decoder from the tag, so the writer and the reader must change
 * together.
 */
package api.result;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.exception.utils.StackExtractor;

import java.util.ArrayList;

@Deprecated
public class Response<T> implements Parcelable {
    /**
     * Lets the Parcel machinery rebuild a Response through the Parcel constructor; the raw type
     * allows any payload type.
     */
    public static final Parcelable.Creator<Response> CREATOR = new Parcelable.Creator<Response>() {
        @Override // android.os.Parcelable.Creator
        public Response createFromParcel(Parcel parcel) {
            return new Response(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Response[] newArray(int size) {
            return new Response[size];
        }
    };
    /**
     * Null for status-only and failure responses; its runtime class picks the encoding that
     * writeToParcel uses.
     */
    public final T data;
    public final Status2 status;

    /**
     * The status gets the given code and an empty description, and data stays null.
     */
    public Response(int code) {
        this(new Status2(code));
    }

    public Response(Status2 status) {
        this.status = status;
        this.data = null;
    }

    @NonNull
    public static <T> Response<T> failure(ErrorCode errorCode) {
        // The description is the error code's own message.
        return new Response<>(Status2.failureWithMessage(errorCode, errorCode.message), null);
    }

    @NonNull
    public static <T> Response<T> failureWithMessage(ErrorCode errorCode, String message) {
        return new Response<>(Status2.failureWithMessage(errorCode, message), null);
    }

    /**
     * The unknown-error code gets the relevant stack text as its message so the cause is kept; any
     * other mapped code uses its standard message.
     */
    public static <T> Response<T> fromThrowable(Throwable throwable) {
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

    /**
     * Success depends only on the status code, never on whether data is present.
     */
    public boolean isSuccess() {
        return this.status.isSuccess();
    }

    @Override
    @NonNull
    public String toString() {
        return "Response{status=" + this.status + ", data=" + this.data + '}';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The status goes first because the Parcel constructor reads it before any payload.
        parcel.writeParcelable(this.status, flags);
        T value = this.data;
        // Null is not an instance of Parcelable, so null data falls through to the tag path below
        // and writes a null class name.
        if (value instanceof Parcelable) {
            parcel.writeParcelable((Parcelable) value, flags);
            return;
        }
        // Non-parcelable data is written as its class name followed by the value.
        Class<?> cls = value == null ? null : value.getClass();
        parcel.writeString(cls == null ? null : cls.getName());
        if (String.class.equals(cls)) {
            parcel.writeString((String) this.data);
            return;
        }
        if (byte[].class.equals(cls)) {
            parcel.writeByteArray((byte[]) this.data);
            return;
        }
        // Each nested negated check falls through to the next type, and the matching type is
        // written after the closing brace of its own check: Integer at the bottom, then Long,
        // Float, Double and Boolean. getClass on a boxed value returns the wrapper class, so the
        // primitive TYPE comparisons do not match it.
        if (!Integer.TYPE.equals(cls) && !Integer.class.equals(cls)) {
            if (!Long.TYPE.equals(cls) && !Long.class.equals(cls)) {
                if (!Float.TYPE.equals(cls) && !Float.class.equals(cls)) {
                    if (!Double.TYPE.equals(cls) && !Double.class.equals(cls)) {
                        if (!Boolean.TYPE.equals(cls) && !Boolean.class.equals(cls)) {
                            if (int[].class.equals(cls)) {
                                int[] ints = (int[]) this.data;
                                // The length is written before writeIntArray, which adds its own
                                // length prefix; for {3, 4} the parcel holds 2, then 2, 3, 4, and
                                // the reader discards the first 2.
                                parcel.writeInt(ints.length);
                                parcel.writeIntArray(ints);
                                return;
                            }
                            if (float[].class.equals(cls)) {
                                float[] floats = (float[]) this.data;
                                parcel.writeInt(floats.length);
                                parcel.writeFloatArray(floats);
                                return;
                            }
                            if (long[].class.equals(cls)) {
                                long[] longs = (long[]) this.data;
                                // A long array is written as a count followed by each element; the
                                // reader rebuilds it in the same way.
                                parcel.writeInt(longs.length);
                                for (long item : longs) {
                                    parcel.writeLong(item);
                                }
                                return;
                            }
                            // Only the exact ArrayList class matches; a subclass writes only its
                            // tag.
                            if (ArrayList.class.equals(cls)) {
                                parcel.writeList((ArrayList) this.data);
                                return;
                            }
                            return;
                        }
                        // A Boolean is stored as 1 or 0, and the reader treats any nonzero value
                        // as true.
                        parcel.writeInt(((Boolean) this.data).booleanValue() ? 1 : 0);
                        return;
                    }
                    parcel.writeDouble(((Number) this.data).doubleValue());
                    return;
                }
                parcel.writeFloat(((Number) this.data).floatValue());
                return;
            }
            parcel.writeLong(((Number) this.data).longValue());
            return;
        }
        parcel.writeInt(((Number) this.data).intValue());
    }

    public Response(Status2 status, T data) {
        this.status = status;
        this.data = data;
    }

    public Response(Parcel parcel) {
        this.status = (Status2) parcel.readParcelable(Status2.class.getClassLoader());
        // The position is saved so the parcel can be rewound when the payload bytes start with a
        // class-name tag and not a Parcelable.
        int dataPosition = parcel.dataPosition();
        Parcelable parcelable = null;
        try {
            // The payload uses the class loader of Response's own class, not the Status2 loader.
            parcelable = parcel.readParcelable(getClass().getClassLoader());
        } catch (BadParcelableException e) {
            // Rewinding lets the tag written by writeToParcel be read as a string below.
            parcel.setDataPosition(dataPosition);
        }
        if (parcelable != null) {
            this.data = (T) parcelable;
            return;
        }
        if (parcel.dataPosition() != dataPosition) {
            // A null tag was already consumed by readParcelable, so the data is null.
            this.data = null;
            return;
        }
        // Tags are Class.getName values, so the array types appear in JVM form: "[B" is byte[],
        // "[I" is int[], "[F" is float[] and "[J" is long[].
        String readString = parcel.readString();
        if ("java.lang.String".equals(readString)) {
            this.data = (T) parcel.readString();
            return;
        }
        if ("[B".equals(readString)) {
            this.data = (T) parcel.createByteArray();
            return;
        }
        if ("java.lang.Integer".equals(readString)) {
            this.data = (T) Integer.valueOf(parcel.readInt());
            return;
        }
        if ("java.lang.Long".equals(readString)) {
            this.data = (T) Long.valueOf(parcel.readLong());
            return;
        }
        if ("java.lang.Float".equals(readString)) {
            this.data = (T) Float.valueOf(parcel.readFloat());
            return;
        }
        if ("java.lang.Double".equals(readString)) {
            this.data = (T) Double.valueOf(parcel.readDouble());
            return;
        }
        if ("java.lang.Boolean".equals(readString)) {
            this.data = (T) Boolean.valueOf(parcel.readInt() != 0);
            return;
        }
        if ("[I".equals(readString)) {
            // This discards the extra length that writeToParcel put before writeIntArray;
            // createIntArray then reads its own prefix.
            parcel.readInt();
            this.data = (T) parcel.createIntArray();
            return;
        }
        if ("[F".equals(readString)) {
            // This discards the extra length, just as in the int array case.
            parcel.readInt();
            this.data = (T) parcel.createFloatArray();
            return;
        }
        if ("[J".equals(readString)) {
            int readInt = parcel.readInt();
            long[] longs = new long[readInt];
            for (int index = 0; index < readInt; index++) {
                longs[index] = parcel.readLong();
            }
            this.data = (T) longs;
            return;
        }
        if ("java.util.ArrayList".equals(readString)) {
            this.data = (T) parcel.readArrayList(getClass().getClassLoader());
        } else {
            // An unrecognised tag falls back to reading a Parcelable.
            this.data = (T) parcel.readParcelable(getClass().getClassLoader());
        }
    }
}
