/*
 * Answers vehicle-information queries (brand, body configuration, IDs, versions, SIM and VIN data,
 * driver seat, power type) for ICarInfoManager callers. Most calls go to the ICarInfoService found
 * through Spi, and any failure becomes a fixed default value instead of an exception. The service
 * is looked up again on every call, so methods share no state except the application Context.
 * Driver seat, power type and vehicle ID read Android system properties first; power type and
 * vehicle ID ask the service only when the property gives no usable value. getCarType relies on
 * getVehicleId to choose the type.
 */
package app.vehicle;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fenvevia.car.ICarInfoManager;
import com.fenvevia.car.Result;
import com.fenvevia.car.carinfo.CarBodyConfig;
import com.fenvevia.car.carinfo.ICarInfoService;
import com.fenvevia.spi.Spi;

@Singleton(singleton = true)
@Deprecated
public class CarInfoManagerImpl implements ICarInfoManager {

    /**
     * Application-wide Context used for every service lookup and system property read.
     */
    private final Context appContext;

    public CarInfoManagerImpl(@NonNull Context context) {
        // Keeps the application Context rather than the caller's, so a long-lived instance does
        // not hold on to an Activity or other shorter-lived Context.
        appContext = context.getApplicationContext();
    }

    @Override
    public String getBrand() {
        // If the lookup yields null, the call below throws a NullPointerException, and the catch
        // turns it into the default "unknown".
        ICarInfoService service = Spi.getService(appContext, ICarInfoService.class);
        try {
            return service.getBrand();
        } catch (Throwable t) {
            CarLog.error("CAR.L.CAR_INFO", "Failed to getBrand(), returns default value unknown", t);
            return "unknown";
        }
    }

    @Override
    public CarBodyConfig getCarBodyConfig() {
        ICarInfoService service = Spi.getService(appContext, ICarInfoService.class);
        CarBodyConfig carBodyConfig = null;
        // Never returns null: a missing service, a thrown error or a null result all give a new
        // CarBodyConfig with its default values.
        if (service != null) {
            try {
                carBodyConfig = service.getCarBodyConfig();
            } catch (Throwable t) {
                CarLog.warn("CAR.L.CAR_INFO", "getCarBodyConfig error", t);
            }
        }
        return carBodyConfig == null ? new CarBodyConfig() : carBodyConfig;
    }


    @Override
    public String getCarType() {
        // The type is keyed by the vehicle ID, resolved first from the system property or the
        // service; an unresolved ID reaches the service as 0.
        int vehicleId = getVehicleId();
        ICarInfoService service = Spi.getService(appContext, ICarInfoService.class);
        try {
            return service.getCarType(vehicleId);
        } catch (Throwable t) {
            CarLog.error("CAR.L.CAR_INFO", "Failed to getCarType(), returns default value unknown");
            return "unknown";
        }
    }

    @Override
    public int getDriverSeat() {
        // The default of 1 survives whenever the property cannot be parsed, because the assignment
        // inside the try never completes.
        int driverSeatCode = 1;
        try {
            String driveSeat = SystemProps.getSystemProperty(appContext, "persist.sys.vehicle_rudder_info");
            driverSeatCode = Integer.valueOf(driveSeat);
            // A property value of 2 is reported as code 4, and every other parsed number is
            // returned unchanged. For example, "1" gives 1, "2" gives 4, and an empty or
            // non-numeric value gives 1.
            if (driverSeatCode == 2) {
                driverSeatCode = 4;
            }
        } catch (Exception e) {
            CarLog.error("CAR.L.CAR_INFO", "getDriveSeat driverSeatCode isNone.", e);
        }
        return driverSeatCode;
    }

    @Override
    public String getIoTCardNumber() {
        ICarInfoService service = Spi.getService(appContext, ICarInfoService.class);
        try {
            return service.getIoTCardNumber();
        } catch (Throwable t) {
            CarLog.error("CAR.L.CAR_INFO", "Failed to getIoTCardNumber(), returns default value \"\"");
            return "";
        }
    }

    @Override
    public String getManufactor() {
        ICarInfoService service = Spi.getService(appContext, ICarInfoService.class);
        try {
            return service.getManufactor();
        } catch (Throwable t) {
            CarLog.error("CAR.L.CAR_INFO", "Failed to getManufactor(), returns default value \"\"");
            // The fallback here is "unknown", while the version, serial, ICCID, VIN and
            // card-number getters fall back to an empty string.
            return "unknown";
        }
    }

    @Override
    public String getMcuVersion() {
        ICarInfoService service = Spi.getService(appContext, ICarInfoService.class);
        try {
            return service.getMcuVersion();
        } catch (Throwable t) {
            CarLog.error("CAR.L.CAR_INFO", "Failed to get McuVersion, returns default value \"\"");
            return "";
        }
    }

    @Override
    public int getPowerType() {
        try {
            int PowerType = 0;
            String energytype = SystemProps.getSystemPropertyWithDefault(appContext, "persist.sys.energytype", "unknown");
            // "unknown" is the default when the property is unset, and "0" is treated the same
            // way, so both leave PowerType at 0 and defer to the service.
            if (!energytype.equals("unknown") && !energytype.equals("0")) {
                PowerType = Integer.parseInt(energytype);
            }
            // Only property values 1 and 2 are final. For example, "3" parses to 3 but still falls
            // through to the service query.
            if (PowerType == 1 || PowerType == 2) {
                return PowerType;
            }
            // A null service, a non-numeric property, or success with null data all end in the
            // catch, which returns -1; a failed Result skips the return and also yields -1.
            Result result = Spi.getService(appContext, ICarInfoService.class).getPowerType();
            if (result.isSuccess()) {
                return (Integer) result.data;
            }
        } catch (Throwable t) {
            CarLog.error("CAR.L.CAR_INFO", "Failed to getPowerType(), returns default value -1");
        }
        return -1;
    }

    @Override
    public String getSerialNumber() {
        ICarInfoService service = Spi.getService(appContext, ICarInfoService.class);
        try {
            return service.getSerialNumber();
        } catch (Throwable t) {
            CarLog.error("CAR.L.CAR_INFO", "Failed to get serialnumber, returns default value \"\"");
            return "";
        }
    }

    @Override
    public String getSocVersion() {
        ICarInfoService service = Spi.getService(appContext, ICarInfoService.class);
        try {
            return service.getSocVersion();
        } catch (Throwable t) {
            CarLog.error("CAR.L.CAR_INFO", "Failed to get SocVersion, returns default value \"\"");
            return "";
        }
    }

    @Override
    public String getVehicleIccid() {
        ICarInfoService service = Spi.getService(appContext, ICarInfoService.class);
        try {
            return service.getVehicleIccid();
        } catch (Throwable t) {
            CarLog.error("CAR.L.CAR_INFO", "Failed to get VehicleIccid, returns default value \"\"");
            return "";
        }
    }

    @Override
    public int getVehicleId() {
        try {
            int vehicleId = 0;
            String iVehicleId = SystemProps.getSystemPropertyWithDefault(appContext, "persist.sys.AutoType", "unknown");
            if (null != iVehicleId && !iVehicleId.isEmpty() && !iVehicleId.equals("unknown")) {
                vehicleId = Integer.parseInt(iVehicleId);
            }
            // Property values of 0 or below, 0xFF and 0xFFFF count as unset. For example, "255"
            // falls through to the service while "12" returns 12 at once.
            if (vehicleId > 0 && vehicleId != 0xFF && vehicleId != 0xFFFF) return vehicleId;

            Result result = Spi.getService(appContext, ICarInfoService.class).getVehicleId();
            if (!result.isSuccess()) return 0;
            // The service value must be non-null and strictly between 0 and 0xFFFF, and unlike the
            // property check, 0xFF is accepted here. Anything else returns 0, as a failed Result
            // or thrown error also does.
            if (null != result.data && (Integer) result.data > 0 && (Integer) result.data < 0xFFFF) {
                return (Integer) result.data;
            }
        } catch (Throwable t) {
            CarLog.error("CAR.L.CAR_INFO", "Failed to getVehicleId(), returns default value 0");
        }
        return 0;
    }

    @Override
    public String getVehicleType() {
        ICarInfoService service = Spi.getService(appContext, ICarInfoService.class);
        try {
            return service.getVehicleType();
        } catch (Throwable t) {
            CarLog.error("CAR.L.CAR_INFO", "Failed to getVehicleType(), returns default value unknown");
            // Also writes the throwable's message to the debug log, since the error log call above
            // passes no throwable.
            Log.d("CAR.L.CAR_INFO", "e: " + t.getMessage());
            return "unknown";
        }
    }

    @Override
    public String getVehicleVin() {
        ICarInfoService service = Spi.getService(appContext, ICarInfoService.class);
        try {
            return service.getVehicleVin();
        } catch (Throwable t) {
            CarLog.error("CAR.L.CAR_INFO", "Failed to get vehicleVin, returns default value \"\"");
            return "";
        }
    }

}
