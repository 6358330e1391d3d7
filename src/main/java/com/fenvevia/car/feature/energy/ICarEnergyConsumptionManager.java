/*
 * Declares read and write operations for energy-consumption data: mileage, average and equivalent
 * consumption, trip efficiency, consumption ratios, power display style, cleanup and mileage type.
 * Getters wrap their value in a Result and setters report through a Status. Many int parameters
 * carry annotations that name the accepted set of constants.
 */
package com.fenvevia.car.feature.energy;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.ICarBaseManager;
import com.fenvevia.car.feature.energy.consumptionenum.AverageFuelConsumptionUnit;
import com.fenvevia.car.feature.energy.consumptionenum.EnergyAlterCleanUp;
import com.fenvevia.car.feature.energy.consumptionenum.EnergyCleanUpSignal;
import com.fenvevia.car.feature.energy.consumptionenum.EnergyCurvePoint;
import com.fenvevia.car.feature.energy.consumptionenum.EnergyMileageUnit;
import com.fenvevia.car.feature.energy.entity.CurrentTripInfoEntity;
import com.fenvevia.car.feature.energy.entity.EnergyConsEntity;

public interface ICarEnergyConsumptionManager extends ICarBaseManager {

    /**
     * 获取里程信息
     * @param mileageType 里程类型
     * @return 里程信息
     */
    Result<EnergyConsEntity<Integer>> getMileage(@MileageType.Mileage int mileageType);

    /**
     * 获取平均能耗
     * @param mileageNum 行程编号
     * @param energyType 能耗类型
     * @return 平均能耗
     * @param <T> Integer以及Double
     */
    <T> Result<EnergyConsEntity<T>> getAverageConsumption(@MileageNumType.MileageNum int mileageNum, @EnergyType.Energy int energyType);

    /**
     * The matching setter below accepts values annotated AverageFuelConsumptionUnit.Unit.
     * EnergyEventID.EnergyConsumptionEvents declares an AVERAGE_FUEL_CONSUMPTION_UNIT_CHANGED id
     * for this setting.
     */
    Result<Integer> getAverageFuelConsumptionUnit();

    Status setAverageFuelConsumptionUnit(@AverageFuelConsumptionUnit.Unit int unit);


    /**
     * 获取能量计算方式
     * @return EnergyConsumptionType
     */
    Result<Integer> getEnergyConsumptionType();

    /**
     * Takes the unit as an EnergyMileageUnit object rather than an annotated int, and its result
     * always holds Double values.
     */
    Result<EnergyConsEntity<Double>> getEquivalentConsumption(EnergyMileageUnit energyMileageUnit);

    Result<Integer> getEquivalentConsumptionUpperLimit();

    /**
     * 获取实时能效信息
     * @param type 信息类型
     * @return 实时能效信息
     */
    Result<CurrentTripInfoEntity<Double>> getCurrentTripInfo(@CurrentTripInfoType.TripInfoType int type);

    /**
     * 获取SOC/电量占比
     * @param mileageNum 行程编号
     * @param energyModule 能耗模块
     * @return SOC/电量占比
     */
    Result<Integer> getConsumptionRatio(@MileageNumType.MileageNum int mileageNum, @EnergyConsumptionModule.EnergyModule int energyModule);

    /**
     * Read side of the display setting. Its result type is the same PowerDisplayContent that
     * setPowerDisplayStyle takes.
     */
    Result<PowerDisplayContent> getPowerDisplayContent();
    Status setPowerDisplayStyle(PowerDisplayContent content);

    /**
     * 获取是否是能效的曲线点
     * @param curvePoint 曲线点
     * @return 是否是曲线点
     */
    Result<Boolean> isCurvePointFlag(EnergyCurvePoint curvePoint);

    /**
     * Only sends the cleanup request. The values left afterwards are read with
     * getDataAfterCleanup.
     */
    Status setCleanUp(EnergyCleanUpSignal energyCleanUp);

    /**
     * 获取清除后的能量数据
     * @param energyAlterCleanUp 清除范围
     * @return 能量数据
     */
    <T> Result<EnergyConsEntity<T>> getDataAfterCleanup(EnergyAlterCleanUp energyAlterCleanUp);

    Result<Integer> getMileageType();

    /**
     * The parameter is annotated MileageType.CurMileageType, which is a different annotation from
     * the MileageType.Mileage used by getMileage.
     */
    Status setMileageType(@MileageType.CurMileageType int mileageType);

    Result<Integer> getEnergyConsumptionConfig(@EnergyConsumptionFeature.FeatureMask int featureMask);

}
