/*
 * Holds an operation outcome as an integer code and a message without a payload, and is the return
 * type of the IVehicleEventService calls. Factory methods build it from an ErrorCode, an
 * exception, a raw code or as a success. It is parceled as the code followed by the message.
 */
package com.fenvevia.car;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fenvevia.car.exception.utils.StackExtractor;

/**
 * 无数据范型的实例类
 */
public class Status implements Parcelable {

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
    private Status(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /*
        Building Status objects.
     */

    /**
     * Creates a failure.
     */
    public static Status failure(ErrorCode errorCode, String message) {
        return new Status(errorCode.code, message);
    }

    /**
     * Creates a failure with an exception.
     */
    public static Status failure(Throwable t) {
        //如果错误是核心服务端类型未知，则同时消息指定为异常栈摘录
        ErrorCode errorCode = ErrorCode.fromException(t);
        // Only the unknown-service-error code gets a stack extract as its message; other codes use
        // the ErrorCode's message.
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
    public static Status failure(Exception exception, String message) {
        // The code is derived from the exception, while the caller supplies the message.
        ErrorCode code = ErrorCode.fromException(exception);
        return failure(code, message);
    }

    /**
     * Creates a failure with an error code.
     */
    public static Status failure(ErrorCode errorCode) {
        return new Status(errorCode.code, errorCode.message);
    }

    /**
     * Creates a failure with the int code.
     */
    public static Status failure(int code, String message) {
        return new Status(code, message);
    }

    /**
     * Creates a success.
     */
    public static Status success() {
        return new Status(ErrorCode.SUCCESS.code, "接口调用成功");
    }

    /**
     * Checks whether the status represents a success.
     */
    public boolean isSuccess() {
        // Success is judged by the code alone, whatever the message says.
        return code == ErrorCode.SUCCESS.code;
    }

    @NonNull
    @Override
    public String toString() {
        return "Status{" +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }

    /*
        Implementation of Parcelable.
     */

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the code, then the message, in the order writeToParcel writes them.
     */
    public Status(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);
    }

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

}
