/*
 * Enumerates numeric error codes with English messages and converts codes and exceptions back to
 * constants. Codes in the 10000s cover signal handling and service access, codes in the 20000s
 * cover business checks, and 0 is success.
 */
package com.fenvevia.car;

import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.fenvevia.car.exception.ServiceException;

/**
 * 错误码
 */
public enum ErrorCode {

    /**
     * 操作成功
     */
    SUCCESS(0, "成功"),

    // --- AutoHAL 相关错误 ---
    /**
     * CAN 信号处理失败
     */
    ERR_AUTO_HAL_FAILED(10001, "CAN signal processing failed"),

    /**
     * CAN 信号处理被阻塞
     */
    ERR_AUTO_HAL_BLOCKING(10002, "CAN signal processing blocked"),

    /**
     * CAN 信号处理超时
     */
    ERR_AUTO_HAL_TIMEOUT(10003, "CAN signal processing timeout"),

    /**
     * 系统不支持该 CAN 信号
     */
    ERR_AUTO_HAL_UNSUPPORTED(10004, "System/device does not support CAN signal"),

    /**
     * 获取 CAN 信号的无效值
     */
    ERR_AUTO_HAL_INVALID_VALUE(10005, "Invalid value obtained from CAN signal"),

    /**
     * 读取车辆ID 失败
     */
    ERR_AUTO_HAL_VEHICLE_ID(10006, "Read VehicleId failed"),

    /**
     * 服务未部署
     */
    ERR_SERVICE_NOT_DEPLOYED(11000, "Service not deployed in system"),

    /**
     * 服务查找或连接失败
     */
    ERR_SERVICE_CONNECT_FAILED(11001, "Service lookup/connection failure"),

    /**
     * 服务版本不兼容
     */
    ERR_SERVICE_NOT_COMPATIBLE(11002, "Service version incompatibility"),

    /**
     * 服务中的安全性违规
     */
    ERR_SERVICE_SECURITY_EXCEPTION(11003, "Security violation in service"),

    /**
     * 进程间通信（IPC）异常
     */
    ERR_SERVICE_IPC_EXCEPTION(11004, "Inter-process communication (IPC) exception"),

    /**
     * 未知的服务错误
     */
    ERR_SERVICE_UNKNOWN_ERROR(11005, "Unknown service error"),

    // --- 业务逻辑错误 ---
    /**
     * 业务参数无效
     */
    ERR_ARGUMENT_INVALID(20001, "Invalid business parameter"),

    /**
     * 请求的功能未启用
     */
    ERR_FEATURE_NOT_ENABLED(20002, "Requested feature not enabled"),

    /**
     * 未经授权的实体/用户访问
     */
    ERR_UNAUTHORIZED_ACCESS(20003, "Unauthorized entity/user access"),

    /**
     * API 调用前未授予所需权限
     */
    ERR_PERMISSION_GRANTED(20004, "Required permission not granted before API call"),

    /**
     * 请求的功能不可用
     */
    ERR_FEATURE_UNSUPPORTED(20005, "Requested feature not available");

    public final int code;

    public final String message;

    /**
     * code is the number a ServiceException carries and the value fromCode matches against.
     */
    ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Linear scan: fromCode(10003) gives ERR_AUTO_HAL_TIMEOUT, while an unmatched code such as
     * 99999 falls back to ERR_SERVICE_UNKNOWN_ERROR, so the result is never null.
     */
    public static ErrorCode fromCode(int code) {
        for (ErrorCode errorCode : values()) {
            if (errorCode.code == code) {
                return errorCode;
            }
        }
        return ERR_SERVICE_UNKNOWN_ERROR;
    }

    /**
     * A ServiceException maps through its code, any RemoteException maps to
     * ERR_SERVICE_IPC_EXCEPTION, and everything else, null included, maps to
     * ERR_SERVICE_UNKNOWN_ERROR. A ServiceException whose code matches no constant also ends at
     * the unknown error through fromCode.
     */
    public static ErrorCode fromException(Throwable throwable) {
        ErrorCode error = ERR_SERVICE_UNKNOWN_ERROR;
        if (throwable instanceof ServiceException) {
            ServiceException serviceException = (ServiceException) throwable;
            error = fromCode(serviceException.code);
        } else if (throwable instanceof RemoteException) {
            error = ERR_SERVICE_IPC_EXCEPTION;
        }
        return error;
    }

    @NonNull
    @Override
    public String toString() {
        // Example: ERR_SERVICE_NOT_DEPLOYED prints as ErrorCode{code=11000, msg=Service not
        // deployed in system}.
        return "ErrorCode{code=" + code + ", msg=" + message + "}";
    }

}
