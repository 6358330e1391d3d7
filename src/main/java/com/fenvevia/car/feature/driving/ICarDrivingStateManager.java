package com.fenvevia.car.feature.driving;

import androidx.annotation.RequiresPermission;

import com.fenvevia.car.Result;
import com.fenvevia.car.feature.ICarBaseManager;
import com.fenvevia.car.feature.accessories.trailer.GearType;
import com.fenvevia.car.feature.driving.state.DrivingStateFeature;

/**
 * 车辆驾驶状态管理
 */
public interface ICarDrivingStateManager extends ICarBaseManager {

    /**
     * 获取车辆驾驶状态配置掩码
     *
     * @param feature 特性id
     * @return 是否支持当前特性
     */
    Result<Integer> getDrivingStateConfig(@DrivingStateFeature.Feature int feature);

    /**
     * 车轮是否打滑
     *
     * @return 车轮是否打滑
     */
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_SETTING_GET"})
    Result<Boolean> isWheelSkidding(@WheelPosition.Location int wheelId);

    /**
     * 前轮转角
     *
     * @return 前轮转角
     */
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_SETTING_GET"})
    Result<Integer> getFrontWheelSteeringAngle();


    /**
     * 获取当前车辆挡位状态
     *
     * @return 车辆挡位状态
     */
    Result<GearType> getGearType();

    /**
     * 刹车踏板力位置值
     *
     * @return 踏板力位置值
     */
    @RequiresPermission(allOf = "android.permission.BYDAUTO_SPEED_GET")
    Result<Integer> getBrakePosition();

    /**
     * 加速踏板位置
     *
     * @return 加速踏板位置
     */
    @RequiresPermission(allOf = "android.permission.BYDAUTO_SPEED_GET")
    Result<Integer> getAcceleratorPosition();

    /**
     * 获取电池电量百分比
     *
     * @return 电池电量百分比
     */
    @RequiresPermission(allOf = "android.permission.BYDAUTO_STATISTIC_GET")
    Result<Double> getBatteryLevel();

    /**
     * 行驶模式
     *
     * @return 行驶模式
     */
    @RequiresPermission(allOf = "android.permission.BYDAUTO_GB_GET")
    Result<Integer> getDrivingSolution();

    /**
     * 获取当前俯仰角
     *
     * @return 俯仰角
     */
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_SETTING_GET"})
    Result<Integer> getPitchAngle();

    /**
     * 获取当前横滚角度
     *
     * @return 横滚角度
     */
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_SETTING_GET"})
    Result<Integer> getRollAngle();

    /**
     * 获取当前方位角
     *
     * @return 方位角角度
     */
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_GET"})
    Result<Integer> getHeadingAngle();

    /**
     * 获取当前航向角
     *
     * @return 航向角
     */
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_GET"})
    Result<Integer> getHeadingDirection();

    /**
     * 获取电机扭矩等级
     *
     * @return 电机扭矩等级
     */
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_SETTING_GET"})
    Result<Integer> getMotorTorqueLevel(@MotorLocation.Location int motorLocation);

    /**
     * 刹车踏板是否完全踩下
     *
     * @return 是否完全踩下
     */
    Result<Boolean> isBrakePedalFullyPressed();

    /**
     * 获取驾驶配置
     *
     * @return 驾驶配置
     */
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_SETTING_GET"})
    Result<Integer> getDriveConfig();
}
