/*
 * Pairs the two flip modes with int codes 1 and 2, and converts a code back to its constant by
 * scanning values().
 */
package com.fenvevia.car.feature.mirror;

public enum FlipType {

    /**
     * 记忆
     */
    MEMORY(1),

    /**
     * 无记忆
     */
    NON_MEMORY(2);

    private final int value;

    /**
     * 私有构造函数，用于初始化FlipType枚举的int值
     *
     * @param value int值
     */
    private FlipType(int value) {
        this.value = value;
    }

    /**
     * 获取FlipType的int值
     *
     * @return 返回与FlipType相关的int值
     */
    public int getValue() {
        return this.value;
    }


    /**
     * 根据int值获取FlipType
     *
     * @param value 输入的int值
     * @return 返回对应的FlipType
     */
    public static FlipType fromValue(int value) {
        // No constant holds 0, so fromValue(0) throws IllegalArgumentException like any code other
        // than 1 or 2; callers must catch it or check the code first.
        for (FlipType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("Invalid Flip Type: " + value);
    }
}
