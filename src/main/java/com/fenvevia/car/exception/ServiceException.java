/*
 * Exception that carries an int error code and message in its own public fields, built either
 * directly or from an ErrorCode; toString prints both.
 */
package com.fenvevia.car.exception;

import androidx.annotation.NonNull;

import com.fenvevia.car.ErrorCode;

public class ServiceException extends Exception {

    public int code;
    public String message;

    public ServiceException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    @NonNull
    public String toString() {
        return "ServiceException{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * Copies the ErrorCode's code and message into this exception's fields.
     */
    public ServiceException(ErrorCode errorCode) {
        this.code = errorCode.code;
        this.message = errorCode.message;
    }

}
