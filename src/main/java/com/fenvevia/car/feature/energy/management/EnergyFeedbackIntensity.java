/*
 * Lists the energy feedback intensity choices, including an invalid entry, disabled variants of
 * the standard and large levels, and a customized level.
 */
package com.fenvevia.car.feature.energy.management;

public enum EnergyFeedbackIntensity {
    /**
     * 无效
     */
    INVALID,
    /**
     * 标准能量回收强度
     */
    INTENSITY_STANDARD,
    /**
     * 大能量回收强度
     */
    INTENSITY_LARGE,
    /**
     * 超大能量回收强度
     */
    INTENSITY_SUPER,
    /**
     * 大能量回收强度（禁用）
     */
    INTENSITY_LARGE_GRAY_DISABLE,
    /**
     * 标准能量回收强度（禁用）
     */
    INTENSITY_STANDARD_GRAY_DISABLE,
    /**
     * 自定义能量回收强度
     */
    INTENSITY_CUSTOMIZED
}
