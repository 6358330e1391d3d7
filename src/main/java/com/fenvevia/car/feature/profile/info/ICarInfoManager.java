package com.fenvevia.car.feature.profile.info;

import com.fenvevia.car.Result;
import com.fenvevia.car.VehicleBodyType;
import com.fenvevia.car.carinfo.CarBodyConfig;

/**
 * Each getter returns its value inside a Result and never as a bare value. The Integer results are
 * codes, and their meanings are not defined here.
 */
public interface ICarInfoManager {

    /**
     * 获取车型
     * 返回值：车型名称
     *
     */
    Result<String> getCarType();
    /**
     * 获取品牌名称
     * 返回值：品牌名称
     *
     */
    Result<String> getBrand();

    /**
     * 获取生产商
     * 返回值 生产商信息
     *
     */
    Result<String> getManufactor();

    /**
     * 获取车的ID
     * 返回值 车的ID
     *
     */
    Result<Integer> getVehicleId();

    /**
     * 获取车的类型
     * 返回值 车型
     *
     */
    Result<VehicleBodyType> getVehicleType();

    /**
     * 获取车身的描述信息
     * 返回值 车身的型号及相关配置信息
     *
     */
    Result<CarBodyConfig> getCarBodyConfig();


    /**
     * 获取SOC版本号
     * 返回值 SOC版本号
     *
     */
    Result<String> getSocVersion();

    /**
     * 获取MCU版本
     * 返回值 MCU版本
     *
     */
    Result<String> getMcuVersion();

    /**
     * 获取车辆VIN码
     * 返回值 车辆VIN码
     *
     */
    Result<String> getVehicleVin();

    /**
     * 获取车辆的序列号
     * 返回值 车辆的序列号
     *
     */
    Result<String> getSerialNumber();

    /**
     * 获取车辆的ICCID
     * 返回值 车辆的ICCID
     *
     */
    Result<String> getVehicleIccid();

    /**
     * 获取主驾的类型
     * 返回值 主驾座椅类型
     *
     */
    Result<Integer> getDriverSeat();

    /**
     * 获取车辆的动力类型
     * 返回值 车辆的动力类型
     *
     */
    Result<Integer> getPowerType();

    /**
     * 获取车辆的物联网卡号码
     * 返回值 车辆的物联网卡号码
     *
     */
    Result<String> getIoTCardNumber();

}
