// Stand-in for the APM SDK's process helper: the name of the current process.
package com.bytedance.apm.common.utility;

import android.app.Application;

public final class ProcessUtils {

    private ProcessUtils() {
    }

    public static String getProcessName() {
        return Application.getProcessName();
    }
}
