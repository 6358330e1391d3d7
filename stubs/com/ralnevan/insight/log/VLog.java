// Stand-in for the log SDK: one file logger per aid, writing lines "time level tag: msg" into
// one file per day under the configured directory, dropping files older than the configured days
// and the oldest files beyond the size limit.
package com.ralnevan.insight.log;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class VLog {
    private static final Map<String, FileLog> INSTANCES = new ConcurrentHashMap<>();
    private static volatile int bufferLines = 1;

    private VLog() {
    }

    /**
     * Starts the SDK; lines are written out every bufferSize lines (or on flush).
     */
    public static void init(Context context, int bufferSize) {
        bufferLines = Math.max(1, bufferSize);
    }

    public static ILog createInstance(VLogConfig config, String aid) {
        return INSTANCES.computeIfAbsent(aid == null ? "" : aid, k -> new FileLog(config));
    }

    public static ILog getInstance(String aid) {
        return INSTANCES.get(aid == null ? "" : aid);
    }

    public static void flush() {
        for (FileLog log : INSTANCES.values()) {
            log.flush();
        }
    }

    private static final class FileLog implements ILog {
        private final VLogConfig config;
        private final File dir;
        private final List<String> pending = new ArrayList<>();
        private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

        FileLog(VLogConfig config) {
            this.config = config;
            this.dir = new File(config.logDirPath);
            dir.mkdirs();
            trim();
        }

        private synchronized void write(String level, String tag, String msg) {
            pending.add(timeFormat.format(new Date()) + " " + level + " " + tag + ": " + msg);
            if (pending.size() >= bufferLines) {
                flush();
            }
        }

        @Override
        public synchronized void flush() {
            if (pending.isEmpty()) {
                return;
            }
            dir.mkdirs();
            File file = new File(dir, dayFormat.format(new Date()) + ".vlog");
            try (Writer w = new FileWriter(file, true)) {
                for (String line : pending) {
                    w.write(line);
                    w.write('\n');
                }
            } catch (IOException ignored) {
            }
            pending.clear();
            trim();
        }

        private void trim() {
            File[] files = dir.listFiles();
            if (files == null) {
                return;
            }
            Arrays.sort(files, Comparator.comparingLong(File::lastModified));
            long expireBefore = System.currentTimeMillis() - config.logFileExpDays * 24L * 3600_000L;
            long total = 0;
            for (File f : files) {
                total += f.length();
            }
            for (File f : files) {
                if (f.lastModified() < expireBefore || total > config.maxDirSize) {
                    total -= f.length();
                    f.delete();
                }
            }
        }

        @Override
        public void v(String tag, String msg) {
            write("V", tag, msg);
        }

        @Override
        public void d(String tag, String msg) {
            write("D", tag, msg);
        }

        @Override
        public void i(String tag, String msg) {
            write("I", tag, msg);
        }

        @Override
        public void w(String tag, String msg) {
            write("W", tag, msg);
        }

        @Override
        public void e(String tag, String msg) {
            write("E", tag, msg);
        }

        @Override
        public List<String> getFilesOfAllProcesses(long startTimeSec, long endTimeSec) {
            flush();
            List<String> result = new ArrayList<>();
            File[] files = dir.listFiles();
            if (files == null) {
                return result;
            }
            for (File f : files) {
                long modifiedSec = f.lastModified() / 1000L;
                // A day file covers from its first line to its last write.
                if (modifiedSec >= startTimeSec && modifiedSec - 24 * 3600 <= endTimeSec) {
                    result.add(f.getAbsolutePath());
                }
            }
            return result;
        }
    }
}
