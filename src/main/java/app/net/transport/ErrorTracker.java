package app.net.transport;

public final class ErrorTracker {
    private static volatile ErrorTracker ctx;
    private int cnt = 0;
    private Throwable err = null;

    private ErrorTracker() {
    }

    public static ErrorTracker getInstance() {
        if (ctx == null) {
            synchronized (ErrorTracker.class) {
                if (ctx == null) {
                    ctx = new ErrorTracker();
                }
            }
        }
        return ctx;
    }

    public final synchronized Throwable getLastError() {
        return this.err;
    }
}
