/*
 * Holds one speed sample: speed, weight, time cost and an elapsed-realtime timestamp. Records
 * order by speed alone so WeightedMedianCalculator can sort them. The setters are package-private,
 * so only net.melnovio code can reuse a record.
 */
package net.melnovio;

public class SpeedRecord implements Comparable<SpeedRecord> {

    // 为 true 时，构造时校验速度和权重非负
    public static boolean enabled = true;
    double speed;
    double weight;
    long costTime;
    long currentTime;

    public SpeedRecord(double speed, double weight, long costTime, long currentTime) {
        this.speed = speed;
        this.weight = weight;
        this.costTime = costTime;
        this.currentTime = currentTime;
        // The check runs only here, since the setters skip it.
        if (enabled && (speed < 0 || weight < 0)) {
            throw new IllegalArgumentException(this.toString());
        }
    }

    /**
     * 按速度升序比较
     */
    @Override
    public int compareTo(SpeedRecord another) {
        // Records with equal speed compare as 0 whatever their weights, so sorting keeps no
        // particular order among them.
        return speed == another.speed ? 0 : (speed < another.speed ? -1 : 1);
    }

    void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    void setSpeed(double speed) {
        this.speed = speed;
    }

    void setWeight(double weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "SpeedRecord{" +
                "mSpeed=" + speed +
                ", mWeight=" + weight +
                ", mCostTime=" + costTime +
                ", currentTime=" + currentTime +
                '}';
    }
}
