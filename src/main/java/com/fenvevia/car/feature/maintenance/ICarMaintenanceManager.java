/*
 * Declares the maintenance manager's operations on top of ICarBaseManager: queries return a
 * Result<Integer> and setters return a Status, with feature and servicing-type arguments
 * constrained by annotation types from this package.
 */
package com.fenvevia.car.feature.maintenance;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.ICarBaseManager;

public interface ICarMaintenanceManager extends ICarBaseManager {

    /**
     * 获取保养功能配置状态
     */
    Result<Integer> getMaintenanceConfig(@MaintenanceFeature.FeatureMask int feature);


    /**
     * 获取保养功能状态
     */
    Result<Integer> getMaintenanceState(@MaintenanceFeature.FeatureState int feature);


    /**
     * mileage is a plain int with no annotated range.
     */
    Status setServicingMileage(@MileageServicingType.ServicingType int servicingType, int mileage);

    Status setServicingTime(int mileage);


    Result<Integer> getBatteryHealth();

    Result<Integer> getTrailerModeRemindStatus();



    /**
     * 设置保养复位提醒
     */
    Status setMaintenanceState(@MaintenanceFeature.FeatureState int feature,boolean enable);

}
