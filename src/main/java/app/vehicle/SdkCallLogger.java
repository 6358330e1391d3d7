/*
 * Writes one log line per SDK call, containing the SDK version, package, thread, method,
 * arguments, outcome, elapsed time and a short result description. The line is sent at error level
 * when a Throwable is given and at info level otherwise.
 */
package app.vehicle;

import com.fenvevia.car.logger.ILogger;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class SdkCallLogger {

    /**
     * An error takes precedence over the result. Arrays, collections and maps are reduced to their
     * sizes, and line breaks are turned into spaces so each call fits on one line.
     */
    private static String describe(Object value, Throwable error) {
        String description;
        if (error != null) {
            String msg = error.getMessage() != null ? error.getMessage() : "Unknown error";
            description = "Exception:" + error.getClass().getSimpleName() + ":" + msg.replace("\n", " ").replace("\r", " ");
        } else if (value == null) {
            description = "null";
        } else {
            Class<?> cls = value.getClass();
            if (cls.isArray()) {
                description = "Array[" + Array.getLength(value) + "]";
            } else if (value instanceof Collection) {
                description = "Collection[" + ((Collection<?>) value).size() + "]";
            } else if (value instanceof Map) {
                description = "Map[" + ((Map<?, ?>) value).size() + "]";
            } else {
                String str = value.toString();
                // A 150-character string becomes its first 97 characters plus "...", 100
                // characters in total.
                if (str.length() > 100) str = str.substring(0, 97) + "...";
                description = str.replace("\n", " ").replace("\r", " ");
            }
        }
        return description;
    }

    /**
     * Arguments are printed through their toString without truncation. A null array gives "null",
     * an empty one gives "none", and a null element prints as "null".
     */
    private static String joinArgs(Object... args) {
        if (args == null) {
            return "null";
        }
        if (args.length == 0) {
            return "none";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                sb.append(" ");
            }
            sb.append(args[i]);
        }
        return sb.toString();
    }

    public static void logCall(String packageName, String sdkVersion, String serverVersion, String methodName, Object result, Throwable error, long elapsedNanos, Object... args) {
        // For example, 1,500,000 ns becomes 1.5, which the format prints as "1.50ms".
        double ms = elapsedNanos / 1e6;
        String status = error != null ? "FAIL" : "SUCCESS";
        String threadName = Thread.currentThread().getName();
        String argsStr = joinArgs(args);
        String resultStr = describe(result, error);
        String line = String.format("%s, %s, %s, %s, %s, %s, %.2fms, %s", sdkVersion, packageName, threadName, methodName, argsStr, status, ms, resultStr);
        // The logger comes from the SDK's global config each time. Failures go to logger.e and
        // successes to logger.i, both under the tag "DiCarSDK".
        ILogger logger = DiCarInternal.getInstance().getConfig().logger;
        if (error != null) {
            logger.e("DiCarSDK", line);
        } else {
            logger.i("DiCarSDK", line);
        }
    }
}
