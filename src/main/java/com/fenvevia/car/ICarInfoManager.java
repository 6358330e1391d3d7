package com.fenvevia.car;

import com.fenvevia.car.carinfo.CarBodyConfig;

/**
 * 车辆信息，主要包含
 * <p>
 * 车辆ID{@link ICarInfoManager#getVehicleId()}、
 * 车辆型号{@link ICarInfoManager#getCarType()}、
 * 车辆制造商{@link ICarInfoManager#getManufactor()}、
 * 车辆的品牌{@link ICarInfoManager#getBrand()}、
 * 车型类型{@link ICarInfoManager#getVehicleType()}、
 * 车序列号{@link ICarInfoManager#getSerialNumber()}、
 * 车辆SOC版本{@link ICarInfoManager#getSocVersion()}、
 * 车辆MCU版本{@link ICarInfoManager#getMcuVersion()}、
 * 车辆VIN码{@link ICarInfoManager#getVehicleVin()}、
 * 车辆IOT卡号{@link ICarInfoManager#getIoTCardNumber()}、
 * 车辆ICCID码 {@link ICarInfoManager#getVehicleIccid()}的获取接口
 * </p>
 */
@Deprecated
public interface ICarInfoManager {

    /***********************************************车身配置*****************************************************************/

    /**
     * 车身配置实体
     *
     * @return 车身配置实体
     */
    CarBodyConfig getCarBodyConfig();

    /************************************************车辆信息****************************************************************/
    /**
     * 获取车辆Id
     *
     * @return 车辆Id
     */
    int getVehicleId();

    /**
     * 车型
     *
     * @return 车型
     */
    String getCarType();

    /**
     * 厂商编号
     *
     * @return 制造商
     */
    String getManufactor();

    /**
     * 车辆的品牌
     * @return 品牌
     */
    String getBrand();

    /**
     * 车型类型
     * @return 车型类型
     */
    String getVehicleType();

    /**
     * 车序列号
     * @return 序列号
     */
    String getSerialNumber();

    /**
     * 车辆SOC版本
     * @return SOC版本
     */
    String getSocVersion();

    /**
     * 车辆MCU版本
     * @return MCU版本
     */
    String getMcuVersion();

    /**
     * 车辆VIN码
     * @return VIN码
     */
    String getVehicleVin();

    /**
     * 车辆IOT卡号
     * @return IOT卡号
     */
    String getIoTCardNumber();

    /**
     * 车辆ICCID码
     * @return ICCID码
     */
     String getVehicleIccid();

    /**
     * 获取驾驶位类型
     * @return 驾驶位类型
     */
     int getDriverSeat();

    /**
     * 获取车辆配电类型
     * @return 配电类型
     */
    int getPowerType();

}
