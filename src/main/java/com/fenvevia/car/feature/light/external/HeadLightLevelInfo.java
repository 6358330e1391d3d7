/*
 * Holds a headlight level state (current, minimum and maximum level plus step) and carries it
 * across Binder as a Parcelable. Instances come either from the three-argument constructor or from
 * CREATOR reading a Parcel that writeToParcel filled. Both paths use one fixed field order.
 */
package com.fenvevia.car.feature.light.external;

import android.os.Parcel;
import android.os.Parcelable;

public class HeadLightLevelInfo implements Parcelable {

    private int currentLevel;
    private float maxLevel;
    /**
     * Stays 0.5 for objects built by the three-argument constructor, which never sets it. The
     * Parcel constructor replaces it with the sender's value.
     */
    public float levelStep = 0.5f;
    private int minLevel;

    /**
     * Reads int, float, float, int in exactly the order writeToParcel writes them. Reordering
     * either side shifts every later value.
     */
    public HeadLightLevelInfo(Parcel in) {
        currentLevel = in.readInt();
        maxLevel = in.readFloat();
        levelStep = in.readFloat();
        minLevel = in.readInt();
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public float getMaxLevel() {
        return maxLevel;
    }

    public float getLevelStep() {
        return levelStep;
    }

    public int getMinLevel() {
        return minLevel;
    }

    public void setMinLevel(int minLevel) {
        this.minLevel = minLevel;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    /**
     * Takes an int, so a fractional maximum can only come from the constructor or a Parcel; for
     * example, 3 is stored as 3.0f.
     */
    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(currentLevel);
        dest.writeFloat(maxLevel);
        dest.writeFloat(levelStep);
        dest.writeInt(minLevel);
    }

    public HeadLightLevelInfo(int currentLevel, float maxLevel, int minLevel) {
        this.currentLevel = currentLevel;
        this.maxLevel = maxLevel;
        this.minLevel = minLevel;
    }

    public static final Creator<HeadLightLevelInfo> CREATOR = new Creator<HeadLightLevelInfo>() {
        @Override
        public HeadLightLevelInfo createFromParcel(Parcel in) {
            return new HeadLightLevelInfo(in);
        }

        @Override
        public HeadLightLevelInfo[] newArray(int size) {
            return new HeadLightLevelInfo[size];
        }
    };

    @Override
    public String toString() {
        return "HeadLightHeightLevel{" +
                "currentLevel=" + currentLevel +
                ", maxLevel=" + maxLevel +
                ", levelStep=" + levelStep +
                ", minLevel=" + minLevel +
                '}';
    }
}
