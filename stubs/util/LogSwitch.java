// Stand-in for the sign-in SDK's log switch: on when the "opensdk.log" system property is "true".
package util;

public class LogSwitch {
    public static boolean isEnabled() {
        return Boolean.getBoolean("opensdk.log");
    }
}
