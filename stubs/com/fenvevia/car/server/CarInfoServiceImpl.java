// Stand-in for the car maker's car service: the vehicle profile service behind
// com.fenvevia.car.carinfo.ICarInfoService, answering from a VehicleProfile.
package com.fenvevia.car.server;

import com.fenvevia.car.Result;
import com.fenvevia.car.VehicleBodyType;
import com.fenvevia.car.carinfo.CarBodyConfig;
import com.fenvevia.car.carinfo.ICarInfoService;

public class CarInfoServiceImpl extends ICarInfoService.Stub {
    private final VehicleProfile profile;

    public CarInfoServiceImpl(VehicleProfile profile) {
        this.profile = profile;
    }

    private static <T> Result<T> of(T value) {
        return value != null ? Result.success(value) : Result.failure(com.fenvevia.car.ErrorCode.ERR_SERVICE_UNKNOWN_ERROR);
    }

    @Override
    public Result<String> getBrandCompat() {
        return of(profile.brand);
    }

    @Override
    public Result<CarBodyConfig> getCarBodyConfigCompat() {
        // This stand-in car carries no body configuration.
        return Result.failure(com.fenvevia.car.ErrorCode.ERR_SERVICE_UNKNOWN_ERROR);
    }

    @Override
    public Result<String> getCarTypeCompat() {
        return of(profile.carType);
    }

    @Override
    public Result<String> getIoTCardNumberCompat() {
        return of(profile.iotCardNumber);
    }

    @Override
    public Result<String> getManufactorCompat() {
        return of(profile.manufactor);
    }

    @Override
    public Result<String> getMcuVersionCompat() {
        return of(profile.mcuVersion);
    }

    @Override
    public Result<Integer> getPowerType() {
        return of(profile.powerType);
    }

    @Override
    public Result<String> getSerialNumberCompat() {
        return of(profile.serialNumber);
    }

    @Override
    public Result<String> getSocVersionCompat() {
        return of(profile.socVersion);
    }

    @Override
    public Result<String> getVehicleIccidCompat() {
        return of(profile.vehicleIccid);
    }

    @Override
    public Result<Integer> getVehicleId() {
        return of(profile.vehicleId);
    }

    @Override
    public Result<VehicleBodyType> getVehicleTypeCompat() {
        return of(profile.vehicleType);
    }

    @Override
    public Result<String> getVehicleVinCompat() {
        return of(profile.vehicleVin);
    }
}
