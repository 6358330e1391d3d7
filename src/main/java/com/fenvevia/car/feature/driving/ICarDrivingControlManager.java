package com.fenvevia.car.feature.driving;

import androidx.annotation.RequiresPermission;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.ICarBaseManager;
import com.fenvevia.car.feature.driving.control.DiffLockLocation;
import com.fenvevia.car.feature.driving.control.DiffLockState;
import com.fenvevia.car.feature.driving.control.DrivingControlFeature;
import com.fenvevia.car.feature.driving.control.GameCarSolution;
import com.fenvevia.car.feature.driving.control.TrappedAssistOpenFailure;

import java.util.List;

/**
 *  车控管理接口
 */
public interface ICarDrivingControlManager extends ICarBaseManager {

    /**
     * 获取车控配置掩码
     *
     * @param featureId 车控特性id
     * @return 是否支持当前车控特性
     */
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_BODYWORK_COMMON",
            "android.permission.BYDAUTO_SETTING_GET",
            "android.permission.BYDAUTO_ADAS_GET",
            "android.permission.BYDAUTO_SAFETY_BELT_GET",
            "android.permission.BYDAUTO_BODYWORK_GET"})
    Result<Long> getDrivingControlConfig(@DrivingControlFeature.FeatureMask long featureId);

    /**
     * 获取各差速参数开关当前状态
     *
     * @param location 差速器位置
     * @return 差速状态
     */
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_SETTING_GET"})
    Result<DiffLockState> getDiffLockStateCompat(DiffLockLocation location);

    /**
     * 获取各差速参数开关当前状态
     *
     * @param location 差速器位置
     * @return true表示开启状态
     */
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_SETTING_GET"})
    @Deprecated
    Result<Boolean> getDiffLockState(DiffLockLocation location);

    /**
     * 获取支持的差速器位置
     *
     * @return 差速器位置列表
     */
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_SETTING_GET"})
    Result<List<DiffLockLocation>> getSupportedDiffLockLocations();

    /**
     * 设置各差速参数开关状态
     *
     * @param location   差速位置
     * @param diffLockState 设置状态值
     * @return 设置结果
     */
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_SETTING_SET"})
    Status setDiffLockState(DiffLockLocation location, DiffLockState diffLockState);

    /**
     * 获取是否开启链装
     *
     * @return true: 开启状态
     */
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_SETTING_GET"})
    Result<Boolean> isChainEnabled();

    /**
     * 设置链装
     *
     * @param value true表示开启状态
     * @return 设置结果
     */
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_SETTING_SET"})
    Status setChainEnable(boolean value);

    /**
     * 获取低速四驱是否开启
     *
     * @return true表示开启状态
     */
    @RequiresPermission(allOf = {
        "android.permission.BYDAUTO_SETTING_COMMON",
        "android.permission.BYDAUTO_SETTING_GET"})
    Result<Boolean> isLowSpeedFourDriveEnabled();

    /**
     * 获取侧碰保护开关是否开启
     *
     * @return true表示开启状态
     */
    @RequiresPermission(allOf = {
        "android.permission.BYDAUTO_SETTING_COMMON",
        "android.permission.BYDAUTO_SETTING_GET"})
    Result<Boolean> isSideCollisionProtectionEnabled();

    /**
     * 获取深雪脱困开关是否开启
     *
     * @return true表示开启状态
     */
    @RequiresPermission(allOf = {
        "android.permission.BYDAUTO_SETTING_COMMON",
        "android.permission.BYDAUTO_SETTING_GET"})
    Result<Boolean> isDeepSnowEnabled();

    /**
     * 获取蠕行开关是否开启
     *
     * @return true表示开启状态
     */
    @RequiresPermission(allOf = {
        "android.permission.BYDAUTO_SETTING_COMMON",
        "android.permission.BYDAUTO_SETTING_GET"})
    Result<Boolean> isCrawEnabled();

    /**
     * 获取灵活转向开关是否开启
     *
     * @return true表示开启状态
     */
    @RequiresPermission(allOf = {
        "android.permission.BYDAUTO_SETTING_COMMON",
        "android.permission.BYDAUTO_SETTING_GET"})
    Result<Boolean> isAgileSteeringEnabled();

    /**
     * 获取驾驶方案
     *
     * @return 驾驶方案
     */
    @RequiresPermission(allOf = {
        "android.permission.BYDAUTO_SETTING_COMMON",
        "android.permission.BYDAUTO_SETTING_GET"})
    Result<Integer> getDrivingSolution();

    /**
     * 获取游戏配车方案
     *
     * @return 游戏配车方案
     */
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_SETTING_GET"})
    Result<GameCarSolution> getGameCarSolution();

    /**
     * 获取被困辅助功能当前状态
     *
     * @return true表示开启状态
     */
    @RequiresPermission(allOf = {
        "android.permission.BYDAUTO_SETTING_COMMON",
        "android.permission.BYDAUTO_SETTING_GET"})
    Result<Boolean> isTrappedAssistEnabled();

    /**
     * 获取被困辅助功能是否关闭
     *
     * @return true表示关闭状态
     */
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_SETTING_GET",
            "android.permission.BYDAUTO_ADAS_GET"})
    Result<Boolean> isTrappedAssistDisabled();

    /**
     * 获取被困辅助功能开启失败原因
     *
     * @return 失败原因列表 {@link TrappedAssistOpenFailure}
     */
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_SETTING_SET"})
    Result<List<TrappedAssistOpenFailure>> getTrappedAssistOpenFailure();

    /**
     * 设置被困辅助功能开关
     *
     * @param enable 是否开启
     * @return 命令发送结果
     */
    @RequiresPermission(allOf =
        {
            "android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_SETTING_SET"})
    Status setTrappedAssistEnable(boolean enable);

    /**
     * 设置侧碰保护开关
     *
     * @param enable 是否开启
     * @return 命令发送结果
     */
    @RequiresPermission(allOf =
        {
            "android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_SETTING_SET"})
    Status setSideCollisionProtectionEnable(boolean enable);

    /**
     * 设置低速四驱开关
     *
     * @param enable 是否开启
     * @return 命令发送结果
     */
    @RequiresPermission(allOf =
        {
            "android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_SETTING_SET"})
    Status setLowSpeedFourDriveEnable(boolean enable);

    /**
     * 设置蠕行开关
     *
     * @param enable 是否开启
     * @return 命令发送结果
     */
    @RequiresPermission(allOf =
        {
            "android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_SETTING_SET"})
    Status setCrawEnable(boolean enable);

    /**
     * 设置EPB
     *
     * @param enable 是否开启
     * @return 命令发送结果
     */
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_SETTING_SET"})
    Status setEpbEnable(boolean enable);

    /**
     * 设置灵活转向开关
     *
     * @param enable 是否开启
     * @return 命令发送结果
     */
    @RequiresPermission(allOf =
        {
            "android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_SETTING_SET"})
    Status setAgileSteeringEnable(boolean enable);

    /**
     * 设置深雪脱困开关
     *
     * @param enable 是否开启
     * @return 命令发送结果
     */
    @RequiresPermission(allOf =
        {
            "android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_SETTING_SET"})
    Status setDeepSnowEnable(boolean enable);

    /**
     * 获取牵引力开关状态
     *
     * @return 牵引力开关状态
     */
    @RequiresPermission(allOf = "android.permission.BYDAUTO_ADAS_GET")
    Result<Boolean> isAsrOffEnabled();

    /**
     * 获取自动驻车开关状态
     *
     * @return 自动驻车开关状态
     */
    @RequiresPermission(allOf = "android.permission.BYDAUTO_ADAS_GET")
    Result<Boolean> isAutoHoldEnabled();

    /**
     * 获取EPB开关状态
     *
     * @return EPB开关状态
     */
    @RequiresPermission(allOf = "android.permission.BYDAUTO_GEARBOX_GET")
    Result<Boolean> isEpbEnabled();

    /**
     * 获取舒适停车开关状态
     *
     * @return 舒适停车开关状态
     */
    @RequiresPermission(allOf = "android.permission.BYDAUTO_ADAS_GET")
    Result<Boolean> isComfortParkingEnabled();

    /**
     * 获取汽车电子稳定系统开关状态
     *
     * @return 汽车电子稳定系统开关状态
     */
    @RequiresPermission(allOf = "android.permission.BYDAUTO_ADAS_GET")
    Result<Boolean> isEspEnabled();

    /**
     * 获取陡坡缓降开关状态
     * @return 陡坡缓降开关状态
     */
    @RequiresPermission(allOf = "android.permission.BYDAUTO_ADAS_GET")
    Result<Boolean> isHdcEnabled();

    /**
     * 设置牵引力开关状态
     *
     * @param enable 设置牵引力开关状态
     */
    @RequiresPermission(allOf = "android.permission.BYDAUTO_ADAS_SET")
    Status setAsrOffEnable(boolean enable);

    /**
     * 设置自动驻车开关状态
     *
     * @param enable 设置自动驻车开关的开关状态
     */
    @RequiresPermission(allOf = "android.permission.BYDAUTO_ADAS_SET")
    Status setAutoHoldEnable(boolean enable);

    /**
     * 设置舒适停车开关状态
     *
     * @param enable 设置舒适停车开关的开关状态
     */
    @RequiresPermission(allOf = "android.permission.BYDAUTO_ADAS_SET")
    Status setComfortParkingEnable(boolean enable);

    /**
     * 设置汽车电子稳定系统开关状态
     *
     * @param enable 设置 汽车电子稳定系统开关的开关状态
     */
    @RequiresPermission(allOf = "android.permission.BYDAUTO_ADAS_SET")
    Status setEspEnable(boolean enable);

    /**
     * 设置陡坡缓降开关状态
     *
     * @param enable 设置陡坡缓降开关的开关状态
     */
    @RequiresPermission(allOf = "android.permission.BYDAUTO_ADAS_SET")
    Status setHdcEnable(boolean enable);

    /**
     * 获取预紧带状态
     *
     * @return true表示安全带预紧状态
     */
    @RequiresPermission(allOf = "android.permission.BYDAUTO_SAFETY_BELT_GET")
    Result<Boolean> isPretensionBeltEnabled();

    /**
     * 设置预紧带开关状态
     *
     */
    @RequiresPermission(allOf = "android.permission.BYDAUTO_SAFETY_BELT_SET")
    Status setPretensionBeltEnable(boolean enable);
}
