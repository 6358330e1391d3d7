// Stand-in for the vendor impression library's Impression (not served): the shown/hidden state of one item,
// the time it was on screen, and the listeners told of each change. Fed by the Impression*Layout views
// (setVisible) and by ImpressionManager (pause/resume, web impressions).
package com.bytedance.article.common.impression;

import android.os.SystemClock;

public class Impression {

    public static class ImpressionTimes {
        /** elapsedRealtime of the first showing since the last updateTimes. */
        public long startTime;
        /** Total counted shown time (ms) since then. */
        public long duration;
        /** Longest counted single showing (ms) since then. */
        public long maxDuration;
    }

    public static class ImpressionBuilder {
        private final Impression impression = new Impression();

        public ImpressionBuilder setMinValidDuration(long duration) {
            impression.minValidDuration = duration;
            return this;
        }

        public ImpressionBuilder setMinViewabilityDuration(long duration) {
            impression.minViewabilityDuration = duration;
            return this;
        }

        public ImpressionBuilder setMinViewabilityPercentage(float percentage) {
            impression.minViewabilityPercentage = percentage;
            return this;
        }

        public ImpressionBuilder setImpressionType(int type) {
            impression.impressionType = type;
            return this;
        }

        public ImpressionBuilder setPersistent(boolean persistent) {
            impression.persistent = persistent;
            return this;
        }

        public ImpressionBuilder setVisibilityListener(VisibilityListener listener) {
            impression.visibilityListener = listener;
            return this;
        }

        public ImpressionBuilder setExtendedVisibilityListener(ExtendedVisibilityListener listener) {
            impression.extendedVisibilityListener = listener;
            return this;
        }

        public Impression build() {
            return impression;
        }
    }

    private long minValidDuration;
    private long minViewabilityDuration;
    private float minViewabilityPercentage;
    private int impressionType;
    private boolean persistent;
    private VisibilityListener visibilityListener;
    private ExtendedVisibilityListener extendedVisibilityListener;

    /** Set once a view reports for this impression; until then resume() means shown (web impressions). */
    private boolean viewDriven;
    private boolean userVisible;
    private boolean paused;
    private boolean shown;
    private long segmentStart;
    private long windowStart;
    private long duration;
    private long maxDuration;

    public void setVisibilityListener(VisibilityListener listener) {
        visibilityListener = listener;
    }

    public void setExtendedVisibilityListener(ExtendedVisibilityListener listener) {
        extendedVisibilityListener = listener;
    }

    public float getMinViewabilityPercentage() {
        return minViewabilityPercentage;
    }

    public int getImpressionType() {
        return impressionType;
    }

    public boolean isPersistent() {
        return persistent;
    }

    /** Called by the bound view with whether it is on screen now. */
    public void setVisible(boolean visible) {
        viewDriven = true;
        userVisible = visible;
        update();
    }

    public void pause() {
        paused = true;
        update();
    }

    public void resume() {
        paused = false;
        if (!viewDriven) {
            userVisible = true;
        }
        update();
    }

    public boolean isVisible() {
        return shown;
    }

    /** Null until the item has been shown since the last updateTimes. */
    public ImpressionTimes getTimes() {
        if (windowStart == 0) {
            return null;
        }
        long live = shown ? counted(SystemClock.elapsedRealtime() - segmentStart) : 0;
        ImpressionTimes times = new ImpressionTimes();
        times.startTime = windowStart;
        times.duration = duration + live;
        times.maxDuration = Math.max(maxDuration, live);
        return times;
    }

    public boolean isValid() {
        ImpressionTimes times = getTimes();
        return times != null && times.duration >= minValidDuration;
    }

    /** Starts a new reporting window: what was reported is dropped, a running showing starts over now. */
    public void updateTimes() {
        duration = 0;
        maxDuration = 0;
        if (shown) {
            segmentStart = SystemClock.elapsedRealtime();
            windowStart = segmentStart;
        } else {
            windowStart = 0;
        }
    }

    private long counted(long segment) {
        return segment >= minViewabilityDuration ? segment : 0;
    }

    private void update() {
        boolean nowShown = userVisible && !paused;
        if (nowShown == shown) {
            return;
        }
        shown = nowShown;
        long now = SystemClock.elapsedRealtime();
        if (nowShown) {
            segmentStart = now;
            if (windowStart == 0) {
                windowStart = now;
            }
        } else {
            long segment = counted(now - segmentStart);
            duration += segment;
            maxDuration = Math.max(maxDuration, segment);
        }
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(nowShown);
        }
        if (extendedVisibilityListener != null) {
            extendedVisibilityListener.onVisibilityChanged(nowShown);
        }
    }
}
