/*
 * Maps four dimming modes to fixed int codes 0 to 3 and back; fromValue scans the constants for an
 * equal code, so each code must stay unique or the first match in declaration order would win.
 */
package com.fenvevia.car.feature.mirror;

public enum DimmingType {


    /**
     * 无效
     */
    INVALID(0),
    /**
     * 内后视镜手动防眩
     */
    INNER(1),

    /**
     * 外后视镜防眩，不生效档位
     */
    OUTER(2),

    /**
     * 外后视镜自动防眩，生效档位
     */
    AUTO(3);


    private final int value;

    private DimmingType(int value) {
        this.value = value;
    }

    /**
     * 获取DimmingType的int值
     *
     * @return 返回与DimmingType相关的int值
     */
    public int getValue() {
        return this.value;
    }


    /**
     * 根据int值获取DimmingType
     *
     * @param value 输入的int值
     * @return 返回对应的DimmingType
     */
    public static DimmingType fromValue(int value) {
        // A linear scan in declaration order: 0 returns INVALID rather than failing, while a code
        // such as 4 or -1 reaches the exception below.
        for (DimmingType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("Invalid Dimming Type: " + value);
    }
}
