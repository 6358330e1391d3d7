/*
 * Reads Android system properties by loading android.os.SystemProperties through the Context's
 * class loader and calling its static getters by reflection, returning the caller's default, or an
 * empty string, whenever anything fails.
 */
package app.vehicle;

import android.content.Context;

public class SystemPropertyUtils {

    public static Integer getSystemPropertyInt(Context context, String key, int defaultValue) {
        try {
            Class<?> cls = context.getClassLoader().loadClass("android.os.SystemProperties");
            // The class object is passed as the invoke receiver; for a static method the receiver
            // is ignored.
            return (Integer) cls.getMethod("getInt", String.class, Integer.TYPE).invoke(cls, key, Integer.valueOf(defaultValue));
        } catch (IllegalArgumentException e) {
            CarLog.error("SystemPropertyUtil", e.getMessage());
            return Integer.valueOf(defaultValue);
        } catch (Exception e) {
            CarLog.error("SystemPropertyUtil", e.getMessage());
            return Integer.valueOf(defaultValue);
        }
    }

    public static String getSystemProperty(Context context, String key) {
        try {
            Class<?> cls = context.getClassLoader().loadClass("android.os.SystemProperties");
            return (String) cls.getMethod("get", String.class).invoke(cls, key);
        } catch (IllegalArgumentException e) {
            CarLog.error("SystemPropertyUtil", e.getMessage());
            // On failure an empty string is returned, which callers cannot tell apart from a
            // property that is unset.
            return "";
        } catch (Exception e) {
            CarLog.error("SystemPropertyUtil", e.getMessage());
            return "";
        }
    }

    public static String getSystemPropertyWithDefault(Context context, String key, String defaultValue) {
        try {
            Class<?> cls = context.getClassLoader().loadClass("android.os.SystemProperties");
            return (String) cls.getMethod("get", String.class, String.class).invoke(cls, key, defaultValue);
        } catch (IllegalArgumentException e) {
            CarLog.error("SystemPropertyUtil", e.getMessage());
            return defaultValue;
        } catch (Exception e) {
            CarLog.error("SystemPropertyUtil", e.getMessage());
            return defaultValue;
        }
    }
}
