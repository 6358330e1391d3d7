// Stand-in for the vendor utility library's AsyncExecutor: a shared background thread pool.
package com.bytedance.common.utility.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class AsyncExecutor {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "async-executor");
        t.setDaemon(true);
        return t;
    });

    private AsyncExecutor() {
    }

    public static Future<?> submit(Runnable task) {
        return POOL.submit(task);
    }
}
