/*
 * Keeps up to capacity recent speed samples and reduces them to one speed through a pluggable
 * SpeedCalculator, by default a weighted median. addRecord inserts a sample under the shared
 * static lock, evicting the oldest when the queue is full, then clears the cached speed and
 * notifies listeners. getSpeed recomputes only after such a clear, and getInstance offers a lazily
 * built shared instance.
 */
package net.melnovio;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 测速接口
 * <p>
 * 使用 getSpeed() 获取速度，在合适时调用 addRecord 记录测速数据
 */
@SuppressWarnings("unused")
public class SpeedEstimator {

    /**
     * Read only in the constructor, so a change affects only instances created afterwards.
     */
    public static int capacity = 10;
    /**
     * Holds the record most recently evicted from the queue, and the next addRecord overwrites its
     * fields instead of allocating.
     */
    public SpeedRecord lastRecord;
    /**
     * -1 means not yet computed, and notifyListeners resets it to that.
     */
    private double cachedSpeed = -1;
    private double fallbackSpeed = -1;
    private Queue<SpeedRecord> recordQueue;
    /**
     * Scratch array the calculator copies and sorts into, sized to the queue capacity so toArray
     * always fits.
     */
    private SpeedRecord[] mRecordBuffer;
    private final List<SpeedChangeListener> listeners = new ArrayList<>();
    private volatile static SpeedEstimator instance;
    /**
     * Static, so every instance shares this one lock.
     */
    private static final Lock lock = new ReentrantLock();
    private SpeedCalculator defaultCalculator;
    private SpeedCalculator calculator;

    public SpeedEstimator() {
        recordQueue = new ArrayBlockingQueue<>(capacity);
        mRecordBuffer = new SpeedRecord[capacity];
        defaultCalculator = new WeightedMedianCalculator();
        calculator = defaultCalculator;
    }

    public static SpeedEstimator getInstance() {
        if (instance == null) {
            synchronized (SpeedEstimator.class) {
                if (instance == null) {
                    instance = new SpeedEstimator();
                }
            }
        }
        return instance;
    }

    public double getSpeed() {
        double speed = cachedSpeed;
        // The first read skips the lock, and the second read under the lock avoids recomputing
        // when another thread has just filled the cache.
        if (speed == -1) {
            lock.lock();
            try {
                if ((speed = cachedSpeed) == -1) {
                    speed = calculator.calculate(recordQueue, mRecordBuffer);
                    if (speed == -1) {
                        // The default calculator is tried again only when a custom calculator
                        // returns -1.
                        if (defaultCalculator != calculator) {
                            speed = defaultCalculator.calculate(recordQueue, mRecordBuffer);
                        }
                    }
                    cachedSpeed = speed;
                }
            } finally {
                lock.unlock();
            }
        }
        if (speed <= 0.001 && fallbackSpeed > 0.001) {
            return fallbackSpeed;
        }
        return speed;
    }

    /**
     * @param speed    速度
     * @param weight   权重
     * @param costTime 花费时间
     */
    public void addRecord(double speed, double weight, long costTime) {
        lock.lock();
        try {
            SpeedRecord mRecord = lastRecord;
            if (mRecord != null) {
                mRecord.setSpeed(speed);
                mRecord.setWeight(weight);
                mRecord.setCostTime(costTime);
                mRecord.setCurrentTime(SystemClock.elapsedRealtime());
            } else {
                mRecord = new SpeedRecord(speed, weight, costTime, SystemClock.elapsedRealtime());
            }
            // Example with capacity 10: an 11th offer fails, the oldest record is polled into
            // lastRecord, and the new record takes the freed slot.
            if (!recordQueue.offer(mRecord)) {
                lastRecord = recordQueue.poll();
                recordQueue.offer(mRecord);
            }
        } finally {
            // Runs in finally with the lock still held, so the cache is cleared and listeners are
            // called even when insertion throws.
            notifyListeners();
            lock.unlock();
        }
    }

    public void notifyListeners() {
        cachedSpeed = -1;
        synchronized (listeners) {
            for (SpeedChangeListener listener : listeners) {
                listener.onChange();
            }
        }
    }

    public interface SpeedCalculator {
        double calculate(Queue<SpeedRecord> recordQueue, SpeedRecord[] mRecordBuffer);
    }

    public interface SpeedChangeListener {
        void onChange();
    }
}
