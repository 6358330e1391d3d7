// Stand-in for the log SDK's logger instance (see VLog).
package com.ralnevan.insight.log;

import java.util.List;

public interface ILog {
    void v(String tag, String msg);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);

    void flush();

    /**
     * Paths of the log files (all processes) written between the two times, in seconds.
     */
    List<String> getFilesOfAllProcesses(long startTimeSec, long endTimeSec);
}
