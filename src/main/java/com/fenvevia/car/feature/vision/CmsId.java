package com.fenvevia.car.feature.vision;

/**
 * 表示一个 CMS（Camera Monitor System）的唯一标识符。
 *
 * <p> 此枚举类用于定义和支持系统中可能存在的多个 CMS 模块。每个 CMS 模块可以独立控制其相关功能。
 *
 * <p> 示例：
 * <pre>
 *     if (cmsId == CmsId.EXTERIOR) {
 *         // 处理外侧CMS的逻辑
 *     }
 * </pre>
 *
 * @see ICarCmsManager
 */
public enum CmsId {

    /**
     * 表示外侧 CMS 模块（Camera Monitor System），通常位于车辆的外部，用于监控车辆外侧的情况。
     */
    EXTERIOR(1),

    /**
     * 表示内侧 CMS 模块（Camera Monitor System），通常位于车辆内部，用于监控车内的情况。
     */
    INTERIOR(2);

    /**
     * Numeric code for each CMS, as matched by fromValue; EXTERIOR is 1 and INTERIOR is 2.
     */
    public final int value;

    CmsId(int value) {
        this.value = value;
    }

    /**
     * Never returns null; any code other than 1 or 2, such as 0 or 3, throws
     * IllegalArgumentException.
     */
    public static CmsId fromValue(int value) {
        for (CmsId id : values()) {
            if (id.value == value) {
                return id;
            }
        }
        throw new IllegalArgumentException(" invalid value for cms id: " + value);
    }
}
