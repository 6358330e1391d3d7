/*
 * Static logging helpers that pass messages to Android's Log at five priorities, each gated by its
 * own static flag. Every flag starts true and stays process-wide until setAllEnabled or setEnabled
 * changes it. When a Throwable is given, its stack trace is turned into text and appended after a
 * newline, so the message and the trace go out as one log entry.
 */
package app.vehicle;

import android.text.TextUtils;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CarLog {
    private static boolean debugEnabled = true;
    private static boolean errorEnabled = true;
    private static boolean infoEnabled = true;
    private static boolean verboseEnabled = true;
    private static boolean warnEnabled = true;

    /**
     * TextUtils.isEmpty is true for both null and "", so either one logs under "CAR.LOG" instead
     * of an empty tag.
     */
    private static String tag(String tag) {
        return TextUtils.isEmpty(tag) ? "CAR.LOG" : tag;
    }

    /**
     * The trace is printed into a StringWriter so it can be joined to the message in a single
     * Log.println call. Closing the PrintWriter flushes it before toString is read. With tr null,
     * the message is logged unchanged.
     */
    private static void println(String tag, int priority, String message, Throwable tr) {
        if (tr != null) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            tr.printStackTrace(printWriter);
            printWriter.close();
            Log.println(priority, tag(tag), message + '\n' + stringWriter.toString());
            return;
        }
        Log.println(priority, tag(tag), message);
    }

    public static void verbose(String tag, String message) {
        if (verboseEnabled) {
            println(tag, Log.VERBOSE, message, null);
        }
    }

    public static void verbose(String tag, String message, Throwable e) {
        if (verboseEnabled) {
            println(tag, Log.VERBOSE, message, e);
        }
    }

    public static void debug(String tag, String message) {
        if (debugEnabled) {
            println(tag, Log.DEBUG, message, null);
        }
    }

    public static void debug(String tag, String message, Throwable e) {
        if (debugEnabled) {
            println(tag, Log.DEBUG, message, e);
        }
    }

    public static void info(String tag, String message) {
        if (infoEnabled) {
            println(tag, Log.INFO, message, null);
        }
    }

    public static void info(String tag, String message, Throwable e) {
        if (infoEnabled) {
            println(tag, Log.INFO, message, e);
        }
    }

    public static void warn(String tag, String message) {
        if (warnEnabled) {
            println(tag, Log.WARN, message, null);
        }
    }

    public static void warn(String tag, String message, Throwable e) {
        if (warnEnabled) {
            println(tag, Log.WARN, message, e);
        }
    }

    public static void error(String tag, String message) {
        if (errorEnabled) {
            println(tag, Log.ERROR, message, null);
        }
    }

    public static void error(String tag, String message, Throwable e) {
        if (errorEnabled) {
            println(tag, Log.ERROR, message, e);
        }
    }

    /**
     * Sets all five flags to the same value. For example, setAllEnabled(false) silences every
     * level, including error.
     */
    public static void setAllEnabled(boolean enabled) {
        verboseEnabled = enabled;
        debugEnabled = enabled;
        infoEnabled = enabled;
        warnEnabled = enabled;
        errorEnabled = enabled;
    }

    /**
     * The parameters come in the order debug, verbose, warn, info, error, which is not the order
     * the fields are assigned. Callers must pass the values in parameter order. For example,
     * setEnabled(false, false, true, true, true) keeps only warn, info and error.
     */
    public static void setEnabled(boolean debug, boolean verbose, boolean warn, boolean info, boolean error) {
        debugEnabled = debug;
        verboseEnabled = verbose;
        infoEnabled = info;
        warnEnabled = warn;
        errorEnabled = error;
    }
}
