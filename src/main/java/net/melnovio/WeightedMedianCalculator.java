/*
 * Computes a weighted median speed by sorting the queued records by speed into the shared buffer
 * and walking them until half the total weight is used up.
 */
package net.melnovio;

import java.util.Arrays;
import java.util.Queue;

public class WeightedMedianCalculator implements SpeedEstimator.SpeedCalculator {
    private double cachedSpeed = -1;

    @Override
    public double calculate(Queue<SpeedRecord> recordQueue, SpeedRecord[] mRecordBuffer) {
        return calculateWeightedMedian(recordQueue, mRecordBuffer);
    }

    public double calculateWeightedMedian(Queue<SpeedRecord> recordQueue, SpeedRecord[] recordsBuffer) {
        double medianWeight = -1;
        if (recordQueue.size() < 1) {
            return medianWeight;
        }
        // Buffer slots beyond the queue size may hold stale records from earlier calls, and the
        // sort and both loops stop at size.
        recordQueue.toArray(recordsBuffer);
        Arrays.sort(recordsBuffer, 0, recordQueue.size());

        double totalWeight = 0;
        for (int i = 0; i < recordQueue.size(); ++i) {
            totalWeight += recordsBuffer[i].weight;
        }

        // Example: speeds 3, 5 and 8 with weights 1, 1 and 2 give a half-weight of 2, which drops
        // to 1 and then 0 at speed 5, so the result is 5.
        totalWeight /= 2;

        for (int i = 0; i < recordQueue.size(); ++i) {
            totalWeight -= recordsBuffer[i].weight;
            if (totalWeight <= 0) {
                medianWeight = recordsBuffer[i].speed;
                break;
            }
        }
        // Still negative means no record brought the half-weight to zero or the chosen speed was
        // negative, and either case throws.
        if (medianWeight < 0) {
            throw new IllegalArgumentException();
        }
        return cachedSpeed = medianWeight;
    }
}
