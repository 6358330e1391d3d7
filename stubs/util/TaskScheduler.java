// Stand-in for the sign-in SDK's task scheduler: runs work on one background thread, now or after a delay.
package util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "open-sdk-task");
        thread.setDaemon(true);
        return thread;
    });

    public static void post(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static void schedule(long delayMs, Runnable runnable) {
        EXECUTOR.schedule(runnable, Math.max(0, delayMs), TimeUnit.MILLISECONDS);
    }
}
