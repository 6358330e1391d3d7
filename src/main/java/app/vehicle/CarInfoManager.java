/*
 * Answers vehicle-information queries by forwarding each call to an ICarInfoService obtained from
 * Spi.getService with the application context, and turns any Throwable from the lookup or the call
 * into a failed Result. The service is looked up again on every call, and nothing is cached.
 * Driver seat, power type and vehicle id read Android system properties first. Driver seat uses
 * only the property, while power type and vehicle id fall back to the service when the property is
 * absent or out of range.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.Result;
import com.fenvevia.car.VehicleBodyType;
import com.fenvevia.car.carinfo.CarBodyConfig;
import com.fenvevia.car.carinfo.ICarInfoService;
import com.fenvevia.car.feature.profile.info.ICarInfoManager;
import com.fenvevia.spi.Spi;

@Singleton(singleton = true)
public class CarInfoManager implements ICarInfoManager {

    /**
     * Application context rather than the caller's own, so an instance marked as a singleton does
     * not hold on to a shorter-lived caller context.
     */
    private final Context context;

    public CarInfoManager(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Result<String> getBrand() {
        // Throwable, not just Exception, is caught, so even an Error from the lookup comes back as
        // Result.failure instead of propagating; the other forwarding getters below follow the
        // same pattern.
        try {
            return Spi.getService(context, ICarInfoService.class).getBrandCompat();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<CarBodyConfig> getCarBodyConfig() {
        try {
            return Spi.getService(context, ICarInfoService.class).getCarBodyConfigCompat();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<String> getCarType() {
        try {
            return Spi.getService(context, ICarInfoService.class).getCarTypeCompat();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Codes returned by getDriverSeat for the fallback and for the remapped property value 2; any
     * other parsed code is returned unchanged.
     */
    private static final int DRIVE_SEAT_NONE = 1;
    private static final int DRIVE_SEAT_RIGHT = 4;

    @Override
    public Result<Integer> getDriverSeat() {
        int driverSeat = 0;
        // 系统属性中的 2 表示右舵
        try {
            int driverSeatCode = Integer.valueOf(SystemPropertyUtils.getSystemProperty(context, "persist.sys.vehicle_rudder_info"));
            // Worked: property "2" gives 4 (DRIVE_SEAT_RIGHT); "1" or "3" pass through unchanged
            // as 1 or 3.
            driverSeat = driverSeatCode != 2 ? driverSeatCode : DRIVE_SEAT_RIGHT;
        } catch (Exception e) {
            CarLog.error("CAR.L.CAR_INFO", "getDriveSeat driverSeatCode isNone.", e);
            // A property that does not parse as an int lands here, so getDriverSeat reports
            // DRIVE_SEAT_NONE (1) as a success and never returns a failure.
            driverSeat = DRIVE_SEAT_NONE;
        }
        return Result.success(driverSeat);
    }

    @Override
    public Result<String> getIoTCardNumber() {
        try {
            return Spi.getService(context, ICarInfoService.class).getIoTCardNumberCompat();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<String> getManufactor() {
        try {
            return Spi.getService(context, ICarInfoService.class).getManufactorCompat();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<String> getMcuVersion() {
        try {
            return Spi.getService(context, ICarInfoService.class).getMcuVersionCompat();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Integer> getPowerType() {
        /**
         * 优先从系统属性配置读取
         */
        try {
            int value = 0;
            // The default "unknown" stands in for a missing property; only 1 or 2 read from the
            // property are returned directly, and anything else is answered by the service.
            String property = SystemPropertyUtils.getSystemPropertyWithDefault(context, "persist.sys.energytype", "unknown");

            if (!property.equals("unknown")  && !property.equals("0")) {
                // A non-numeric property such as "x" throws NumberFormatException here, which the
                // catch turns into a failure rather than a service fallback.
                value = Integer.parseInt(property);
            }
            else {
                return Spi.getService(context, ICarInfoService.class).getPowerType();
            }
            // Worked: "2" returns success(2); "5" parses but is neither 1 nor 2, so the service
            // answers instead.
            if(value!=1 && value!=2)
            {
                return Spi.getService(context, ICarInfoService.class).getPowerType();
            }
            return Result.success(value);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<String> getSerialNumber() {
        try {
            return Spi.getService(context, ICarInfoService.class).getSerialNumberCompat();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<String> getSocVersion() {
        try {
            return Spi.getService(context, ICarInfoService.class).getSocVersionCompat();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<String> getVehicleIccid() {
        try {
            return Spi.getService(context, ICarInfoService.class).getVehicleIccidCompat();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Integer> getVehicleId() {
        /**
         * 优先从系统属性配置读取
         */
        try {
            int value = 0;
            // Unlike getPowerType, "0" is not screened as a string here; it parses to 0 and is
            // then rejected by the range check below.
            String property = SystemPropertyUtils.getSystemPropertyWithDefault(context, "persist.sys.AutoType", "unknown");
            if (property != null && !property.isEmpty() && !property.equals("unknown")) {
                value = Integer.parseInt(property);
            }  else {
                return Spi.getService(context, ICarInfoService.class).getVehicleId();
            }
            // Rejects non-positive ids and the values 255 (0xFF) and 65535 (0xFFFF). Worked: "42"
            // returns success(42); "255" or "-3" goes to the service; "abc" throws in parseInt and
            // becomes a failure.
            if (value <= 0 || value == 0XFF || value == 0XFFFF) {
                return Spi.getService(context, ICarInfoService.class).getVehicleId();
            }
            return Result.success(value);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<VehicleBodyType> getVehicleType() {
        try {
            return Spi.getService(context, ICarInfoService.class).getVehicleTypeCompat();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<String> getVehicleVin() {
        try {
            return Spi.getService(context, ICarInfoService.class).getVehicleVinCompat();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }
}
