/*
 * Measures milliseconds on the monotonic elapsedRealtime clock: start or restart opens a segment,
 * and stop closes it and returns that segment's length.
 */
package com.bytedance.article.common.impression;

import android.os.SystemClock;

class DurationTimer {
    private long segmentStartTime;
    private long totalStartTime;
    private boolean running;

    private void reset() {
        running = false;
        totalStartTime = 0;
        segmentStartTime = 0;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Returns 0 when not running, so a second stop in a row yields 0 rather than repeating the
     * last length.
     */
    public long stop() {
        if (running) {
            running = false;
            return (SystemClock.elapsedRealtime() - segmentStartTime);
        }

        return 0;
    }

    public void start() {
        if (!running) {
            running = true;
            segmentStartTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Unlike start, this reopens the segment even while running, so time already counted in the
     * current segment is dropped.
     */
    public void restart() {
        reset();

        running = true;
        totalStartTime = SystemClock.elapsedRealtime();
        segmentStartTime = totalStartTime;
    }
}
