/*
 * Output target that AppLogger forwards debug, info and error messages to.
 */
package com.monitor.cloudmessage.ai;

public interface LogPrinter {
    void debug(String tag, String... msg);

    void info(String tag, String... msg);

    void error(String tag, Throwable throwable, String... msg);
}
