/*
 * Carries the outcome of an operation as an integer code, a message and an optional payload, and
 * can be sent across processes as a Parcelable. Factory methods build a success from a payload, or
 * a failure from an ErrorCode, an exception or a raw code. The parcel holds the code, the message
 * and the payload's runtime class name, then the payload in a form chosen by that class. The
 * parcel constructor branches on that name and must read exactly what writeToParcel wrote, in the
 * same order.
 */
package com.fenvevia.car;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.car.exception.utils.StackExtractor;

import java.util.ArrayList;

/**
 * A generic result with a payload.
 *
 * @param <T> the data
 */
public class Result<T> implements Parcelable {

    /**
     * The payload - could be {@code null} in case of failure.
     */
    @Nullable
    public final T data;

    /**
     * Error code.
     */
    public final int code;

    /**
     * Error message if any.
     */
    public final String message;


    /**
     * Private, so instances come only from the factory methods or the Parcel constructor.
     */
    private Result(@Nullable T data, int code, String message) {
        this.data = data;
        this.code = code;
        this.message = message;
    }

    /*
        Building Result objects.
     */

    /**
     * Creates a failure.
     */
    @NonNull
    public static <T> Result<T> failure(ErrorCode errorCode, String message) {
        return new Result<>(null, errorCode.code, message);
    }

    /**
     * Creates a failure with an exception.
     */
    public static <T> Result<T> failure(Throwable t) {
        //如果错误是核心服务端类型未知，则同时消息指定为异常栈摘录
        ErrorCode errorCode = ErrorCode.fromException(t);
        // Only the unknown-service-error code gets a stack extract as its message; every other
        // code uses the ErrorCode's own message.
        if(errorCode == ErrorCode.ERR_SERVICE_UNKNOWN_ERROR){
            return failure(errorCode, StackExtractor.extractRelevantStack(t));
        }
        else{
            return failure(errorCode);
        }
    }

    /**
     * 针对某些特定异常，可指定异常消息
     */
    public static <T> Result<T> failure(Exception exception, String message) {
        // The code is derived from the exception, but the caller's message replaces the
        // ErrorCode's message.
        ErrorCode code = ErrorCode.fromException(exception);
        return failure(code, message);
    }

    /**
     * Creates a failure with an error code.
     */
    @NonNull
    public static <T> Result<T> failure(ErrorCode errorCode) {
        return new Result<>(null, errorCode.code, errorCode.message);
    }

    /**
     * Creates a failure with the int code.
     */
    @NonNull
    public static <T> Result<T> failure(int code, String message) {
        return new Result<>(null, code, message);
    }

    /**
     * Creates a success with the given payload.
     */
    @NonNull
    public static <T> Result<T> success(@Nullable T data) {
        return new Result<>(data, ErrorCode.SUCCESS.code, "Success");
    }

    /**
     * Checks whether the result represents a success.
     */
    public boolean isSuccess() {
        // Compares the code only, so failure(int, String) called with the success code also counts
        // as success.
        return code == ErrorCode.SUCCESS.code;
    }

    @NonNull
    @Override
    public String toString() {
        return "Result{" +
                "code=" + code +
                ", data=" + data +
                ", msg=" + message +
                "}";
    }

    /*
        Implementation of Parcelable.
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    public Result(Parcel in) {
        // Fields are read in the order writeToParcel writes them: code, message, class name,
        // payload.
        this.code = in.readInt();
        this.message = in.readString();

        // Read data, which is a more complicated task
        String dataType = in.readString();

        // A null payload writes a null class name. It then takes the final branch on both sides,
        // where writeParcelable and readParcelable carry the null.
        if (String.class.getName().equals(dataType)) {
            this.data = (T) in.readString();
        } else if (byte[].class.getName().equals(dataType)) {
            this.data = (T) in.createByteArray();
        } else if (Integer.class.getName().equals(dataType)) {
            this.data = (T) Integer.valueOf(in.readInt());
            } else if (Long.class.getName().equals(dataType)) {
            this.data = (T) Long.valueOf(in.readLong());
            }else if (Float.class.getName().equals(dataType)) {
            this.data = (T) Float.valueOf(in.readFloat());
        } else if (Double.class.getName().equals(dataType)) {
            this.data = (T) Double.valueOf(in.readDouble());
        } else if (Boolean.class.getName().equals(dataType)) {
            // A Boolean travels as an int; any non-zero value reads as true.
            this.data = (T) Boolean.valueOf(in.readInt() != 0);
        }else if (int[].class.getName().equals(dataType)) {
            // The writer puts an extra length before writeIntArray, which writes its own length,
            // so the first int is discarded here.
            in.readInt(); // 跳过数组长度
            this.data = (T) in.createIntArray();
        } else if (float[].class.getName().equals(dataType)) {
            in.readInt(); // 跳过数组长度
            this.data = (T) in.createFloatArray();
        } else if (long[].class.getName().equals(dataType)) {
            int len = in.readInt(); // 数组长度
            // The length must be non-negative and fit the remaining bytes at 8 per long. For
            // example, 40 available bytes allow at most 5 elements. Otherwise the payload becomes
            // null and no longs are read.
            if (len >= 0 && len <= (in.dataAvail() >> 3)) {
                long[] array = new long[len];
                for(int i=0; i<len; ++i){
                    array[i] = in.readLong();
                }
                this.data = (T) array;
            } else {
                this.data = null;
            }
        } else if (ArrayList.class.getName().equals(dataType)) {
            // Result's class loader is used to resolve the element classes stored in the list.
            this.data = (T) in.readArrayList(getClass().getClassLoader());
        } else {
            // Any other class name is read as a Parcelable, matching the writer's final branch.
            this.data = in.readParcelable(getClass().getClassLoader());
            }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);

        // Handle data - not so simple
        Class<?> clazz = data == null ? null : data.getClass();
        // The class name goes first so the reader can choose the matching branch before reading
        // the payload.
        dest.writeString(clazz != null ? clazz.getName() : null);
        if (String.class.equals(clazz)) {
            dest.writeString((String) data);
        } else if (byte[].class.equals(clazz)) {
            dest.writeByteArray((byte[]) data);
        } else if (int.class.equals(clazz) || Integer.class.equals(clazz)) {
            dest.writeInt(((Number) data).intValue());
            } else if (long.class.equals(clazz) || Long.class.equals(clazz)) {
            dest.writeLong(((Number) data).longValue());
        } else if (float.class.equals(clazz) || Float.class.equals(clazz)) {
            dest.writeFloat(((Number) data).floatValue());
        } else if (double.class.equals(clazz) || Double.class.equals(clazz)) {
            dest.writeDouble(((Number) data).doubleValue());
        }else if (boolean.class.equals(clazz) || Boolean.class.equals(clazz)) {
            dest.writeInt(((Boolean) data) ? 1 : 0);
        } else if (int[].class.equals(clazz)) {
            int[] array = (int[]) data;
            dest.writeInt(array.length); // 数组还会在起始写入一个int表示长度
            dest.writeIntArray(array);
            } else if (float[].class.equals(clazz)) {
            float[] array = (float[]) data;
            dest.writeInt(array.length); // 数组还会在起始写入一个int表示长度
            dest.writeFloatArray(array);
        } else if (long[].class.equals(clazz)) {
            long[] array = (long[]) data;
            dest.writeInt(array.length); // 数组还会在起始写入一个int表示长度
            // Longs are written one at a time after the length, matching the reader's bounded loop
            // over len.
            for(long a : array){
                dest.writeLong(a);
            }
            } else if (ArrayList.class.equals(clazz)) {
            // Only a payload whose class is exactly ArrayList takes this branch; a payload of any
            // other unlisted type reaches the final branch and is cast to Parcelable.
            dest.writeList((ArrayList<?>) data);

            } else {
            // Assume Parcelable object
            dest.writeParcelable((Parcelable) data, flags);
        }
    }


    public static final Parcelable.Creator<Result<?>> CREATOR = new Parcelable.Creator<Result<?>>() {
        @Override
        public Result<?> createFromParcel(Parcel in) {
            // The payload type is known only from the parcel, so the creator yields a wildcard
            // Result.
            return new Result<>(in);
        }

        @Override
        public Result<?>[] newArray(int size) {
            return new Result<?>[size];
        }
    };

}
