/*
 * Dynamic-proxy handler that forwards each interface call to `target` by reflection. It replaces a
 * missing target, a null return or any thrown error with a fallback value for the method's return
 * type, built by `FallbackValues` around a `ServiceException`. Every call, successful or not, is
 * logged through `SdkCallLogger` with its duration in nanoseconds.
 */
package app.vehicle;

import android.os.RemoteException;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.exception.ServiceException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import service.ServiceConnectionException;

public class ServiceInvocationHandler implements InvocationHandler {

    private final Object target;
    private final String sdkVersion;
    private final String packageName;
    private final String serverVersion;
    /**
     * Supplies the value returned instead of a real result, chosen by return type and carrying the
     * error.
     */
    private final FallbackValues defaultValues;

    public ServiceInvocationHandler(String sdkVersion, String serverVersion,
                                    String packageName, Object target) {
        this.target = target;
        this.sdkVersion = sdkVersion;
        this.packageName = packageName;
        this.serverVersion = serverVersion;
        this.defaultValues = new FallbackValues();
    }

    /**
     * Used when no target is present, so the method is never invoked.
     */
    private Object connectFailureResult(Method method) {
        Class<?> returnType = method.getReturnType();
        return defaultValues.getFallbackValue(returnType, new ServiceException(ErrorCode.ERR_SERVICE_CONNECT_FAILED));
    }

    private Object failureResult(Method method, Throwable throwable) {
        Class<?> returnType = method.getReturnType();
        if (throwable instanceof InvocationTargetException) {
            // `Method.invoke` wraps whatever the target throws, so the cause is unwrapped before
            // it is classified.
            throwable = throwable.getCause();
        }
        // Errors are mapped to codes: connection loss to `CONNECT_FAILED`, `RemoteException` to
        // `IPC_EXCEPTION` and `NoSuchMethodError` to `NOT_COMPATIBLE`, while a `ServiceException`
        // is kept as is.
        if (throwable instanceof ServiceConnectionException) {
            return defaultValues.getFallbackValue(returnType, new ServiceException(ErrorCode.ERR_SERVICE_CONNECT_FAILED));
        }
        if (throwable instanceof ServiceException) {
            return defaultValues.getFallbackValue(returnType, throwable);
        }
        if (throwable instanceof RemoteException) {
            return defaultValues.getFallbackValue(returnType, new ServiceException(ErrorCode.ERR_SERVICE_IPC_EXCEPTION));
        }
        if (throwable instanceof NoSuchMethodError) {
            return defaultValues.getFallbackValue(returnType, new ServiceException(ErrorCode.ERR_SERVICE_NOT_COMPATIBLE));
        }
        // Any other throwable is handed to the fallback unchanged.
        return defaultValues.getFallbackValue(returnType, throwable);
    }

    private boolean isServiceConnected() {
        // Connected means `EmptyUtils` does not judge the target empty.
        return !EmptyUtils.isEmptyObject(target);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Held outside the try so the finally block can log whatever was returned or thrown.
        Object result = null;
        Throwable thr = null;
        final String methodName = method.getName();
        final long begin = System.nanoTime();
        try {
            if (!isServiceConnected()) {
                result = connectFailureResult(method);
                return result;
            }
            result = method.invoke(target, args);
            // A void method also yields null from `Method.invoke`, so it gets a fallback for
            // `void` with `ERR_SERVICE_UNKNOWN_ERROR`.
            if (result == null) {
                Class<?> returnType = method.getReturnType();
                result = defaultValues.getFallbackValue(returnType,
                        new ServiceException(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR));
            }
            return result;
        } catch (Throwable throwable) {
            thr = throwable;
            result = failureResult(method, throwable);
            return result;
        } finally {
            // every call is logged with its outcome and duration
            final long end = System.nanoTime();
            // On the disconnected path `thr` stays null and `result` is the fallback; `args` may
            // be null for no-arg methods, as `Method.invoke` allows.
            SdkCallLogger.logCall(packageName, sdkVersion, serverVersion, methodName,
                    result, thr, (end - begin), args);
        }
    }
}
