/*
 * Tells whether named classes can be loaded: isFirstSet and isSecondSet each pass an awoa.a string
 * to allClassesPresent, which is true only when Class.forName succeeds for every name.
 */
package app.net.transport;

import com.bytedance.mobsec.matrix.awoa;

public final class ClassPresenceChecker {
    public static boolean isFirstSet() {
        return allClassesPresent((String) awoa.a(16777217, 0, 0L, "", new byte[0]));
    }

    public static boolean isSecondSet() {
        return allClassesPresent((String) awoa.a(16777217, 0, 0L, "", new byte[0]));
    }

    private static boolean allClassesPresent(final String... classNames) {
        boolean all = true;
        for (String cls : classNames) {
            boolean exists = false;
            try {
                Class.forName(cls);
                exists = true;
            } catch (Throwable e) {
            }
            // Any Throwable, even one from class initialisation, counts as absent; the loop stops
            // at the first absent name, and an empty list yields true.
            all &= exists;
            if (!all) {
                break;
            }
        }
        return all;
    }
}
