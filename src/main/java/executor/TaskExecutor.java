/*
 * Runs background work on two shared pools owned by a lazily created singleton. Execute-style
 * calls go to a CPU pool whose queue hands out waiting tasks by priority. Submit-style calls go to
 * a fixed IO pool and return Futures. Both paths wrap the work so the running thread takes the
 * task's priority just before it runs.
 */
package executor;

import androidx.annotation.IntRange;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor {

    public static final int CORE_POOL_SIZE;
    private static final int MAX_POOL_SIZE;
    // Tasks rejected by the CPU pool are run on a fresh cached pool instead of being dropped.
    private static final RejectedExecutionHandler REJECTED_HANDLER = new RejectedExecutionHandler() {
        @Override
        public  void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
            Executors.newCachedThreadPool().execute(runnable);
        }

        
    };
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static volatile TaskExecutor instance;
        static {
        // Clamps one less than the processor count into 2..5: with 8 processors min(7,5)=5 gives
        // 5, and with 2 processors min(1,5)=1 is raised to 2. This block must stay below
        // CPU_COUNT, since static initializers run in textual order.
        CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 5));
        MAX_POOL_SIZE = CORE_POOL_SIZE;
    }

    private ThreadPoolExecutor cpuExecutor;
    private ExecutorService ioExecutor;

    private  TaskExecutor() {
        // The PriorityBlockingQueue orders waiting tasks by their compareTo, which is why
        // executeWithPriority always wraps the Runnable before queueing it.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 5, TimeUnit.SECONDS, new PriorityBlockingQueue(), new NamedThreadFactory("CPU thread"), REJECTED_HANDLER);
        this.cpuExecutor = threadPoolExecutor;
        // Lets idle core threads exit after the 5-second keep-alive, so the CPU pool can shrink to
        // no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // Twice the CPU core size, for example 10 threads with 8 processors; this pool queues
        // first-in first-out, so priority here only affects the running thread.
        this.ioExecutor = Executors.newFixedThreadPool(CORE_POOL_SIZE * 2, new NamedThreadFactory("IO thread"));
    }

    /**
     * The volatile field makes a fully built instance visible to threads that skip the lock, and
     * the second null check stops two racing callers from each building pools.
     */
    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    /**
     * The annotation is only a lint hint; a value outside 1..10 makes Thread.setPriority throw
     * when the task runs.
     */
    public void executeWithPriority(@IntRange(from = 1, to = 10) int priority, Runnable runnable) {
        this.cpuExecutor.execute(new PriorityRunnable(priority, runnable));
    }

    public void execute(Runnable runnable) {
        executeWithPriority(Thread.NORM_PRIORITY, runnable);
    }

    public <T> Future<T> submitWithPriority(@IntRange(from = 1, to = 10) int priority, Callable<T> callable) {
        return this.ioExecutor.submit(new PriorityCallable(priority, callable));
    }

    public <T> Future<T> submit(Callable callable) {
        return submitWithPriority(Thread.NORM_PRIORITY, callable);
    }

    

public class PriorityCallable<T> implements Callable<T>, Comparable<PriorityCallable<T>> {
        private final Callable<T> callable;
        private final int priority;

        public PriorityCallable(@IntRange(from = 1, to = 10) int priority, Callable<T> callable) {
            this.callable = callable;
            this.priority = priority;
        }

        // Higher priority sorts first.
        @Override
        public int compareTo(PriorityCallable<T> priorityCallable) {
            // Arguments are swapped to reverse natural order: for this priority 8 against 3,
            // compare(3, 8) is -1, so 8 comes first; equal priorities have no fixed order.
            return Integer.compare(priorityCallable.priority, this.priority);
        }

        @Override
        public T call() throws Exception {
            // The priority stays on the pool thread after the call returns, until the next wrapped
            // task sets its own.
            Thread.currentThread().setPriority(this.priority);
            return this.callable.call();
        }
    }

      public class PriorityRunnable implements Runnable, Comparable<PriorityRunnable> {
        private final Runnable runnable;
        private final int priority;

        public PriorityRunnable(@IntRange(from = 1, to = 10) int priority, Runnable runnable) {
            this.runnable = runnable;
            this.priority = priority;
        }

        // Higher priority sorts first.
        @Override
        public int compareTo(PriorityRunnable priorityRunnable) {
            return Integer.compare(priorityRunnable.priority, this.priority);
        }

        @Override
        public void run() {
            Thread.currentThread().setPriority(this.priority);
            this.runnable.run();
        }
    }

      /**
       * Thread names join a per-factory prefix and counter, e.g. the first factory made with "CPU
       * thread" yields CPU thread-11, CPU thread-12.
       */
      public static class NamedThreadFactory implements ThreadFactory {
        private static final AtomicInteger POOL_COUNTER = new AtomicInteger(1);
        private final ThreadGroup group;
        private final String namePrefix;
        private final AtomicInteger threadNumber;

        public NamedThreadFactory(String name) {
            ThreadGroup threadGroup;
            this.threadNumber = new AtomicInteger(1);
            SecurityManager securityManager = System.getSecurityManager();
            if (securityManager != null) {
                threadGroup = securityManager.getThreadGroup();
            } else {
                threadGroup = Thread.currentThread().getThreadGroup();
            }
            this.group = threadGroup;
            this.namePrefix = name + "-" + POOL_COUNTER.getAndIncrement();
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // A stack size of 0 requests none; new threads inherit daemon status, so the check
            // keeps pool threads non-daemon.
            Thread thread = new Thread(this.group, runnable, this.namePrefix + this.threadNumber.getAndIncrement(), 0);
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            return thread;
        }
    }
}
