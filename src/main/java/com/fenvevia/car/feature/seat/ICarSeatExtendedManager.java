package com.fenvevia.car.feature.seat;

import androidx.annotation.RequiresPermission;
import androidx.annotation.WorkerThread;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.ICarBaseManager;

/**
 * 扩展座椅模块
 */
@WorkerThread
public interface ICarSeatExtendedManager extends ICarBaseManager {

    /**
     * 获取座椅布局
     *
     * @return 座椅布局
     */
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    Result<Integer> getSeatLayout();

    /**
     * 获取座椅扩展配置
     *
     * @param seat 座椅
     * @param mask 配置提起掩码
     * @return 配置值，需要根据 {@link ExtendedFeature} 分解位字段来获取对应的值
     */
    @RequiresPermission(allOf = {
        "android.permission.BYDAUTO_BODYWORK_COMMON",
        "android.permission.BYDAUTO_BODYWORK_GET",
        "android.permission.BYDAUTO_SETTING_COMMON",
        "android.permission.BYDAUTO_SETTING_GET"
    })
    Result<Integer> getSeatExtendedConfig(int seat, @ExtendedFeature.FeatureMask int mask);

    /**
     * 获取工作状态
     *
     * @param seat 座椅
     * @return 工作状态
     */
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_BODYWORK_COMMON", "android.permission.BYDAUTO_BODYWORK_GET"})
    Result<Integer> getWorkingState(int seat);

    /**
     * 获取座椅滑轨状态
     *
     * @param seat 座椅
     * @return 滑轨状态
     */
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_BODYWORK_COMMON", "android.permission.BYDAUTO_BODYWORK_GET"})
    Result<Integer> getRailState(int seat);

    /**
     * 获取头枕状态
     *
     * @param seat 座椅
     * @return 头枕状态
     */
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET", "android.permission.BYDAUTO_BODYWORK_COMMON", "android.permission.BYDAUTO_BODYWORK_GET"})
    Result<Integer> getHeadrestState(int seat);

    /**
     * 获取座椅物理按键模式
     *
     * @param seat 座椅
     * @return 物理按键模式
     */
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_BODYWORK_COMMON", "android.permission.BYDAUTO_BODYWORK_GET"})
    Result<Integer> getPhysicalButtonMode(int seat);

    /**
     * 获取座椅迎宾状态
     *
     * @param seat 座椅
     * @return 是否使能
     */
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    Result<Boolean> isSeatWelcomeEnabled(int seat);

    /**
     * 获取背垫自动复位状态
     *
     * @param seat 座椅
     * @return 是否使能
     */
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_BODYWORK_COMMON", "android.permission.BYDAUTO_BODYWORK_GET"})
    Result<Boolean> isBackrestAutoResetEnabled(int seat);

    /**
     * 判断是否系好安全带
     *
     * @param seat 座椅
     * @return 是否系好安全带
     */
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET", "android.permission.BYDAUTO_INSTRUMENT_COMMON", "android.permission.BYDAUTO_INSTRUMENT_GET"})
    Result<Boolean> isSafetyBeltFastened(int seat);

    /**
     * 判断是否有人入座
     *
     * @param seat 座椅
     * @return 是否有人入座
     */
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET", "android.permission.BYDAUTO_SAFETY_BELT_GET"})
    Result<Boolean> isSeated(int seat);

    /**
     * 设置座椅迎宾状态
     *
     * @param seat   座椅
     * @param enable 是否使能
     * @return 设置是否成功
     */
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_SET"})
    Status setSeatWelcomeEnabled(int seat, boolean enable);

    /**
     * 设置背垫自动复位状态
     *
     * @param seat   座椅
     * @param enable 是否使能
     * @return 设置是否成功
     */
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_BODYWORK_COMMON", "android.permission.BYDAUTO_BODYWORK_SET"})
    Status setBackrestAutoResetEnabled(int seat, boolean enable);
}
