package com.fenvevia.car.feature.energy;

import androidx.annotation.RequiresPermission;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.ICarBaseManager;
import com.fenvevia.car.feature.energy.management.EnergyDevice;
import com.fenvevia.car.feature.energy.management.EnergyFeedbackIntensity;
import com.fenvevia.car.feature.energy.management.EnergyFlow;
import com.fenvevia.car.feature.energy.management.EnergyManagerFeature;
import com.fenvevia.car.feature.energy.management.EnergyMode;
import com.fenvevia.car.feature.energy.management.EnergyState;
import com.fenvevia.car.feature.energy.management.LongRangeModeFailureReason;
import com.fenvevia.car.feature.energy.management.PowerUnit;
import com.fenvevia.car.feature.energy.management.RangeDisplayMode;
import com.fenvevia.car.feature.energy.management.RangeDisplayStandard;
import com.fenvevia.car.feature.energy.management.SOCDisplayRange;
import com.fenvevia.car.feature.energy.management.StationaryChargingPower;
import com.fenvevia.car.feature.energy.management.StationaryChargingState;

public interface ICarEnergyManager extends ICarBaseManager {

    /**
     * 获取动力单元配置信息
     * @param featureMask 需要判断的功能id
     * @return featureMask 支持的掩码地址
     */
    Result<Integer> getEnergyManagerConfig(@EnergyManagerFeature.FeatureMask int featureMask);

    /**
     * 获取所有能量存储达状态
     * @param device 能量状态的设备类型
     * @return 能量存储的状态
     */
    Result<EnergyState> getEnergyState(EnergyDevice device);

    /**
     * 获取能量流
     * @return 能量流
     */
    Result<EnergyFlow> getEnergyFlow();

    /**
     * 获取功率单位
     * @return 功率单位
     */
    Result<Integer> getPowerUnit();

    /**
     * 设置功率单位
     * @param powerUnit 功率单位
     * @return 设置结果
     */
    Status setPowerUnit(@PowerUnit.Unit int powerUnit);

    /**
     * 设置能量管理模式
     * @param mode EnergyMode
     * @return 是否设置
     */
    Status setEnergyManagementMode(EnergyMode mode);

    /**
     * 获取能量管理模式
     * @return energyManagementMode
     */
    Result<EnergyMode> getEnergyManagementMode();

    /**
     * 获取纯电续航里程
     * @return 纯电续航里程
     */
    Result<Integer> getPureElectricDrivingRange();

    /**
     * 获取续航模式故障信息
     * @return 续航模式故障信息
     */
    Result<LongRangeModeFailureReason> getLongRangeModeFailureReason();

    /**
     * 设置续航模式状态
     * @param enable  enable true:开启 false:关闭
     * @return 是否设置，更新事件:LONG_RANGE_MODE_CHANGED
     */
    Status setLongRangeModeEnable(boolean enable);

    /**
     * 获取续航模式是否开启
     * @return 续航模式是否开启 true 开启  false 关闭
     */
    Result<Boolean> isLongRangeModeEnable();

    /**
     * 获取AI节能累计节油
     * @return AI节能累计节油
     */
    Result<Double> getAIAccumulatedFuelSaving();

    /**
     * 是否支持禁用显示续航
     * @return true 支持禁用显示续航  false 不支持禁用显示续航
     */
    Result<Boolean> isRangeDisplayDisabled();

    /**
     * 获取剩余电量值
     * @return SOC数值 int类型，如：20就是20%
     */
    Result<Integer> getCurrentBatteryLevel();

    /**
     * 获取显示续航标准类型
     * @return 显示续航标准类型
     */
    Result<RangeDisplayStandard> getRangeDisplayStandard();

    /**
     * 设置续航数据显示标准
     * @param standard 标准类型
     * @return 是否设置，更新事件：RANGE_DISPLAY_STANDARD_CHANGED
     */
    Status setRangeDisplayStandard(RangeDisplayStandard standard);

    /**
     * 获取长续航预设
     * @return 长续航预设值
     */
    Result<Integer> getLongRangeModeBatteryCalibration();

    /**
     * 获取智能车速预设值
     * @return 智能车速预设值
     */
    Result<Integer> getLongRangeModeSpeedCalibration();

    /**
     * 获取续航显示模式
     * @return 续航显示模式
     */
    Result<RangeDisplayMode> getRangeDisplayMode();

    /**
     * 设置续航显示模式
     * @param mode 续航显示模式
     * @return 是否设置
     */
    Status setRangeDisplayMode(RangeDisplayMode mode);

    /**
     * 获取AI节电量
     * @return AI节电量
     */
    Result<Double> getAIElectricitySaving();

    /**
     * 获取驻车充电状态
     * @return 驻车充电状态
     */
    Result<StationaryChargingState> getStationaryChargingSwitchState();

    /**
     * 设置驻车充电功率
     * @param power 驻车充电功率
     * @return 是否设置，更新事件：STATIONARY_CHARGE_LEVEL_CHANGED
     */
    Status setStationaryChargingPower(StationaryChargingPower power);

    /**
     * 获取当前设置的驻车充电功率等级
     * @return 当前设置的驻车充电功率等级
     */
    Result<StationaryChargingPower> getStationaryChargingPower();

    /**
     * 获取电池保温节电
     * @return true 开启  false 关闭
     */
    Result<Boolean> isBatteryHeatSavingEnable();

    /**
     * 设置电池保温节电
     * @param enable true:开启   false:关闭
     * @return 设置电池保温节电结果更新事件:BATTERY_HEAT_SAVE_CHANGED
     */
    Status setBatteryHeatSavingEnable(boolean enable);

    /**
     * 获取AI节能满油计算
     * @return AI节能满油计算
     */
    Result<Double> getAIFuelSaving();

    /**
     * 获取多堆能耗节约混动续航
     * @return 多堆能耗节约混动续航
     */
    Result<Double> getAICombinedFuelSaving();

    /**
     * 获取上次行程AI节能满油计算
     * @return 上次行程AI节能满油计算
     */
    Result<Double> getLastAISavingFuel();

    /**
     * 获取驻车充电SOC
     * @return  驻车充电SOC
     */
    Result<Integer> getStationaryChargingSOC();

    /**
     * 设置驻车充电开关状态
     * @param enable true:开启 false:关闭
     * @return 是否设置
     */
    Status setStationaryChargingSwitchState(boolean enable);

    /**
     * 获取用户应当设置电池充电上限
     * @return 用户应当设置电池充电上限
     */
    Result<Integer> getForceBatteryHoldSOC();

    /**
     * 设置电池充电上限
     * @param soc  电池充电上限
     * @return 是否设置
     */
    Status setForceBatteryHoldSOC(int soc);

    /**
     * 获取充电上限Soc的有效范围
     * @return 充电上限Soc的有效范围
     */
    Result<SOCDisplayRange> getForceBatteryHoldSOCDisplayRange();

    /**
     * 获取车辆对应的电机数值
     * @return 车辆对应的电机数值
     */
    Result<Integer> getMotorConfigType();

    /**
     * 是否支持EPedal单踏板模式
     * @return true 支持指定模式  false 不支持
     */
    Result<Boolean> isEPedalModeEnable();

    /**
     * 设置EPedal单踏板模式 + 能量回收档位状态发生变化
     * @param enable enable=true，开启单踏板模式
     * enable=false,关闭单踏板模式
     * @return 是否设置单踏板模式状态
     */
    Status setEPedalModeEnable(boolean enable);

    /**
     * 获取能量回收档位
     * @return 能量回收档位
     */
    Result<EnergyFeedbackIntensity>
    getEnergyFeedbackIntensity();

    /**
     * 设置能量回收档位 + 能量回收档位状态发生变化
     * @param energyFeedbackIntensity 回收强度
     * @return 是否设置能量回收档位
     */
    Status setEnergyFeedbackIntensity(EnergyFeedbackIntensity energyFeedbackIntensity);

    /**
     * 获取能量管理模式UI类型
     * @return 能量管理UI对应的值
     */
    Result<Integer> getManagementModeUIType();

    /**
     * 获取当前长续航模式是否开启
     * @return 长续航模式是否开启 true 开启  false 关闭
     */
    Result<Boolean> isExtremeRangeModeEnable();


    /**
     * 设置长续航模式状态
     * @return  是否设置，更新事件：EXTREME_RANGE_MODE_CHANGED
     */
    Status setExtremeRangeModeEnable(boolean enable);

    /**
     * 是否支持驾驶模式记忆
     * @return true 支持 false 不支持
     */
    Result<Boolean> isDrivingModeMemoryEnable();

    /**
     * 设置驾驶模式记忆
     * @param enabled true 支持 false 不支持
     * @return true 设置成功 false 设置失败
     */
    Status setDrivingModeMemoryEnable(boolean enabled);

    /**
     * 是否支持运动模式记忆
     * @return true 支持 false 不支持
     */
    Result<Boolean> isSportModeMemoryEnable();

    /**
     * 设置运动模式记忆
     * @param enabled true 支持 false 不支持
     * @return true 设置成功 false 设置失败
     */
    Status setSportModeMemoryEnable(boolean enabled);

    /**
     * 是否支持最大电驱记忆
     * @return  true 支持 false 不支持
     */
    Result<Boolean> isMaxEVModeMemoryEnable();

    /**
     * 设置最大电驱记忆
     * @param enabled true 支持 false 不支持
     * @return true 设置成功 false 设置失败
     */
    Status setMaxEVModeMemoryEnable(boolean enabled);

    /**
     * 是否支持强制电量保持记忆
     * @return true 支持 false 不支持
     */
    Result<Boolean> isForceBatteryHoldMemoryEnable();

    /**
     * 设置强制电量保持记忆
     * @param enabled true 支持 false 不支持
     * @return true 设置成功 false 设置失败
     */
    Status setForceBatteryHoldMemoryEnable(boolean enabled);

    /**
     * 是否支持快充
     * @return true 支持 false 不支持
     */
    Result<Boolean> isFastChargingEnable();

    /**
     * 设置快充
     * @param enable 是否开启快充
     * @return 是否设置成功
     */
    Status setFastChargingEnable(boolean enable);

    /**
     * 是否支持禁用快充
     * @return true 支持 false 不支持
     */
    Result<Boolean> isFastChargingDisabled();

    /**
     * 获取当前能量回收强度百分比
     * @return 当前能量回收强度百分比
     */
    Result<Integer> getEnergyFeedbackIntensityType();

    /**
     * 设置自定义能量回收强度
     * @param intensity 能量回收强度
     * @return 是否设置成功
     */
    Status setCustomizedEnergyIntensityLevel(int intensity);

    /**
     * @return 自定义能量回收强度
     */
    Result<Integer> getCustomizedEnergyIntensityLevel();

    /**
     * 获取能量回收模式
     * @return type
     */
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    Result<Integer> getEnergyFeedbackMode();

    /**
     * set energy feedback level
     * @param level value
     * @return success(true) or fail(false)
     */
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_SET"})
    Status setEnergyFeedbackLevel(@EnergyFeedback.Level int level);

    /**
     * get energy feedback level
     * @return level
     */
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    Result<Integer> getEnergyFeedbackLevel();
}
