package com.fenvevia.car.logger;

/**
 * Log sink of the car SDK; {@code app.vehicle.LoggerAdapter} is the default one.
 */
public interface ILogger {
    void d(String tag, String msg);

    void d(String tag, String msg, Throwable throwable);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable throwable);

    void i(String tag, String msg);

    void i(String tag, String msg, Throwable throwable);

    void v(String tag, String msg);

    void v(String tag, String msg, Throwable throwable);

    void w(String tag, String msg);

    void w(String tag, String msg, Throwable throwable);

    void setDebugEnable(boolean enable);

    void setDebugEnable(boolean isDebug, boolean printDefaultLog, boolean printDefaultWarnLog, boolean printDefaultInfoLog, boolean printDefaultErrorLog);

    void setLogLevel(int level);
}
