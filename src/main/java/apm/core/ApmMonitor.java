/*
 * Queues monitoring events in a static queue shared with MonitorWorker and starts that worker
 * lazily on the first submitted event; listeners is a copy-on-write list that can be iterated
 * while others add to it.
 */
package apm.core;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedTransferQueue;

public class ApmMonitor {
    public static List<MonitorListener> listeners = new CopyOnWriteArrayList();
    public static final BlockingQueue<MonitorEvent> queue = new LinkedTransferQueue();
    public static volatile boolean started = false;

    public static void submit(MonitorEvent monitorEvent) {
        if (monitorEvent == null) {
            return;
        }
        queue.offer(monitorEvent);
        // The worker thread is started once, on the first submitted event.
        if (started) {
            return;
        }
        // The started flag is volatile and checked again under the class lock, so concurrent first
        // submissions start only one worker thread.
        synchronized (ApmMonitor.class) {
            if (started) {
                return;
            }
            started = true;
            new Thread(new MonitorWorker(), "APM-Monitor").start();
        }
    }
}
