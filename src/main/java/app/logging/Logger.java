/*
 * Static wrappers over android.util.Log that offer several aliases per level. The varargs forms
 * join their arguments into one message.
 */
package app.logging;

import android.util.Log;

public class Logger {
    public static void debug(String msg){
        Log.d("bmf_mods",msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * Arguments are joined with no separator, so i(tag, "a", 1) logs "a1".
     */
    public static void i(String tag, Object... msg) {
        Log.i(tag, join(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, Throwable t) {
        Log.e(tag, "", t);
    }

    /**
     * A trailing Throwable is logged as the exception, not as text. For example, e(tag, "x", ex)
     * logs "x" with the stack trace of ex.
     */
    public static void e(String tag, Object... msg) {
        if (msg.length > 0 && msg[msg.length - 1] instanceof Throwable) {
            Log.e(tag, join(java.util.Arrays.copyOf(msg, msg.length - 1)), (Throwable) msg[msg.length - 1]);
        } else {
            Log.e(tag, join(msg));
        }
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, Throwable t) {
        Log.e(tag, "", t);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static void log(String tag, Object[] msg) {
        Log.d(tag, join(msg));
    }

    /**
     * Null elements come out as "null" through StringBuilder.append.
     */
    private static String join(Object[] msg) {
        StringBuilder sb = new StringBuilder();
        for (Object o : msg) {
            sb.append(o);
        }
        return sb.toString();
    }
}
