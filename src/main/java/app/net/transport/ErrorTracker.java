package app.net.transport;

public final class ErrorTracker {
    private static volatile ErrorTracker instance;
    private int cnt = 0;
    private Throwable err = null;

    private ErrorTracker() {
    }

    public static ErrorTracker getInstance() {
        if (instance == null) {
            synchronized (ErrorTracker.class) {
                if (instance == null) {
                    instance = new ErrorTracker();
                }
            }
        }
        return instance;
    }

    public final synchronized Throwable getLastError() {
        return this.err;
    }
}
