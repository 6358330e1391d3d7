// Stand-in for the log SDK's config: directory, size limits and how long files are kept.
package com.ralnevan.insight.log;

import android.content.Context;

public final class VLogConfig {
    public final Context context;
    public final String logDirPath;
    public final long maxDirSize;
    public final float subProcessMaxDirSizeRatio;
    public final int logFileExpDays;

    private VLogConfig(Builder b) {
        context = b.context;
        logDirPath = b.logDirPath != null ? b.logDirPath
                : (b.context != null ? b.context.getFilesDir().getAbsolutePath() + "/Vlog" : "Vlog");
        maxDirSize = b.maxDirSize;
        subProcessMaxDirSizeRatio = b.subProcessMaxDirSizeRatio;
        logFileExpDays = b.logFileExpDays;
    }

    public static final class Builder {
        private final Context context;
        private String logDirPath;
        private long maxDirSize = 20L * 1024 * 1024;
        private float subProcessMaxDirSizeRatio = 0.1f;
        private int logFileExpDays = 7;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLogDirPath(String path) {
            logDirPath = path;
            return this;
        }

        public Builder setMaxDirSize(long size) {
            maxDirSize = size;
            return this;
        }

        public Builder setSubProcessMaxDirSizeRatio(float ratio) {
            subProcessMaxDirSizeRatio = ratio;
            return this;
        }

        public Builder setLogFileExpDays(int days) {
            logFileExpDays = days;
            return this;
        }

        public VLogConfig build() {
            return new VLogConfig(this);
        }
    }
}
