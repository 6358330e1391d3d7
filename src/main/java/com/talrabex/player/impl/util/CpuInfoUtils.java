/*
 * Measures this process's share of CPU time between two samples and reads the CPU hardware name,
 * caching both in static fields. markCpuUsage runs getProcessCpuUsage on RxJava's single-thread
 * scheduler, which reads cumulative tick counts from /proc/stat and the process's own stat file.
 * It keeps each sample as the baseline for the next call. A call with calc set turns the growth in
 * process ticks over the growth in total ticks into a percentage stored for getLatestCpuUsageRate.
 * Callers therefore need one markCpuUsage(false) before a markCpuUsage(true) to obtain a rate.
 * readCpuHardware scans /proc/cpuinfo and caches the result once it is non-empty.
 */
package com.talrabex.player.impl.util;

import android.os.Build;
import android.text.TextUtils;

import com.talrabex.player.impl.logger.HostLogger;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

public class CpuInfoUtils {
    private static final String CPU_FILE = "/proc/cpuinfo";
    private static final String HARDWARE_PATTERN = "Hardware";
    private static final String TAG = "CpuInfoUtils";
    /**
     * Previous sample used as the baseline; only the subscriber on the single scheduler reads or
     * writes it.
     */
    private static CpuUsageInfo sLastCpuUsageInfo = null;
    private static HostLogger mLogger = new HostLogger("CpuInfoUtils", "CpuInfoUtils");
    /**
     * Null until readCpuHardware finds a Hardware line.
     */
    private static String sCpuHardware = null;
    /**
     * Volatile because the scheduler thread writes it while any thread may read it; -1 means no
     * rate has been computed yet.
     */
    private static volatile Integer sLatestCpuUsageRate = -1;

    /**
     * Close errors are only printed, so cleanup in a finally block never replaces the method's
     * result.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static Integer getLatestCpuUsageRate() {
        return sLatestCpuUsageRate;
    }

    /**
     * Any read or parse failure leaves the affected fields at 0.0 instead of throwing.
     */
    private static CpuUsageInfo getProcessCpuUsage() {
        String procStatString;
        RandomAccessFile procStatFile = null;
        RandomAccessFile statFile = null;
        CpuUsageInfo usage = new CpuUsageInfo();
        try {
            try {
                procStatString = "/proc/" + android.os.Process.myPid() + "/stat";
                statFile = new RandomAccessFile("/proc/stat", "r");
                double totalCpuTime = 0.0d;
                // The first line of /proc/stat is the aggregate cpu line, "cpu  user nice ...",
                // whose double space makes index 1 empty, so the tick counts start at index 2.
                String[] values = statFile.readLine().split(" ");
                for (int i = 2; i < values.length; i++) {
                    totalCpuTime += Double.parseDouble(values[i]);
                }
                procStatFile = new RandomAccessFile(procStatString, "r");
                String[] procStatValues = procStatFile.readLine().split(" ");
                // Zero-based fields 13 to 16 of the process stat line are utime, stime, cutime and
                // cstime, which together give the process's CPU ticks.
                double processCpuTime = Double.parseDouble(procStatValues[13]) + Double.parseDouble(procStatValues[14]) + Double.parseDouble(procStatValues[15]) + Double.parseDouble(procStatValues[16]);
                usage.processCpuTime = processCpuTime;
                usage.totalCpuTime = totalCpuTime;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Throwable t) {
                // Any other failure returns the usage as it stands
            }
            return usage;
        } finally {
            closeQuietly(statFile);
            closeQuietly(procStatFile);
        }
    }

    public static void markCpuUsage(final boolean calc) {
        // From API 26 on, no sample is taken, so the rate keeps its last value, initially -1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return;
        }
        // defer postpones the file reads until subscription, so they run on the scheduler thread
        // rather than the caller's.
        Observable.defer(new Callable<ObservableSource<CpuUsageInfo>>() {
            @Override
            public ObservableSource<CpuUsageInfo> call() {
                return Observable.just(CpuInfoUtils.getProcessCpuUsage());
            }
        }).subscribeOn(Schedulers.single()).subscribe(new Consumer<CpuUsageInfo>() {
            @Override
            public void accept(CpuUsageInfo cpuUsageInfo) {
                // A rate needs a baseline and a changed total, so the divisor is never zero.
                // Example: baseline process 200 and total 10000, new sample 250 and 11000, giving
                // 50*100/1000 = 5.
                if (calc && CpuInfoUtils.sLastCpuUsageInfo != null && cpuUsageInfo.totalCpuTime != CpuInfoUtils.sLastCpuUsageInfo.totalCpuTime) {
                    CpuInfoUtils.sLatestCpuUsageRate = (int) (((cpuUsageInfo.processCpuTime - CpuInfoUtils.sLastCpuUsageInfo.processCpuTime) * 100.0d) / (cpuUsageInfo.totalCpuTime - CpuInfoUtils.sLastCpuUsageInfo.totalCpuTime));
                }
                // Stored even when calc is false, which is how a first call sets the baseline.
                CpuInfoUtils.sLastCpuUsageInfo = cpuUsageInfo;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(final Throwable throwable) {
                CpuInfoUtils.mLogger.e(throwable, new Function0<String>() {
                    @Override
                    public String invoke() {
                        return "CpuInfoUtils -> markCpuUsage error";
                    }
                });
            }
        }, new Action() {
            @Override
            public void run() {
                CpuInfoUtils.mLogger.d(new Function0<String>() {
                    @Override
                    public String invoke() {
                        return "CpuInfoUtils -> markCpuUsage complete";
                    }
                });
            }
        });
    }

    /**
     * Returns the cache when it is non-empty, otherwise the trimmed text after the colon on the
     * first Hardware line. For example, "Hardware : XYZ" yields "XYZ". The result is null if the
     * file cannot be read or no such line exists.
     */
    public static String readCpuHardware() {
        if (!TextUtils.isEmpty(sCpuHardware)) {
            return sCpuHardware;
        }
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileReader = new FileReader(CPU_FILE);
            bufferedReader = new BufferedReader(fileReader);
            String line = bufferedReader.readLine();
            while (line != null) {
                if (line.startsWith(HARDWARE_PATTERN) && line.contains(":")) {
                    String hardware = line.substring(line.indexOf(":") + 1);
                    // The emptiness check happens before trimming, so a whitespace-only value is
                    // cached as "", and the next call scans the file again.
                    if (!TextUtils.isEmpty(hardware)) {
                        sCpuHardware = hardware.trim();
                        return sCpuHardware;
                    }
                    line = bufferedReader.readLine();
                } else {
                    line = bufferedReader.readLine();
                }
            }
            return sCpuHardware;
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(bufferedReader);
            closeQuietly(fileReader);
        }
    }

    /**
     * Cumulative tick counts from one sample; both stay 0.0 when reading fails.
     */
    public static class CpuUsageInfo {
        public double processCpuTime;
        public double totalCpuTime;
    }
}
