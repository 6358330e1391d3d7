/*
 * Static logging facade whose debug, info and error calls go to a LogPrinter held in a static
 * field. That field starts as a built-in printer that joins the message fragments and writes them
 * to Android's Log under the given tag. Each facade method checks the printer for null before
 * forwarding. The debugEnabled flag does not gate these calls; callers read it through
 * isDebugEnabled before building a debug message.
 */
package com.monitor.cloudmessage.ai;

import android.util.Log;

public final class AppLogger {

    private static LogPrinter defaultPrinter = new LogPrinter() {
        @Override
        public final void debug(String tag, String... msg) {
            // Fragments are joined with no separator, so ("a", "b") is logged as "ab".
            final StringBuilder sb = new StringBuilder(400);
            for (String m : msg) {
                sb.append(m);
            }
            Log.d(tag,sb.toString());
        }

        @Override
        public final void info(String tag, String... msg) {
            final StringBuilder sb = new StringBuilder(400);
            for (String m : msg) {
                sb.append(m);
            }
            Log.i(tag,sb.toString());
        }

        @Override
        public final void error(String tag, Throwable throwable, String... msg) {
            final StringBuilder sb = new StringBuilder(400);
            for (String m : msg) {
                sb.append(m);
            }
            String message = sb.toString();
            if (null == message) {
                message = "";
            }
            // Two spaces and the throwable's stack trace text are appended after the joined
            // fragments.
            message += "  " + Log.getStackTraceString(throwable);
            Log.e(tag,message);
        }
    };

    /**
     * Public and mutable, false unless set from outside.
     */
    public static boolean debugEnabled = false;

    /**
     * The facade methods null-check this field, so with a null printer every call is dropped.
     */
    private static LogPrinter printer = defaultPrinter;

    public static void debug(String tag ,String... msg) {
        if (null != printer) {
            printer.debug(tag,msg);
        }
    }

    public static void info(String tag,String... msg) {
        if (null != printer) {
            printer.info(tag,msg);
        }
    }

    public static void error(String tag,Throwable throwable, String... msg) {
        if (null != printer) {
            printer.error(tag, throwable, msg);
        }
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }
}
