/*
 * Forwards wireless-charging queries and settings to ICarWirelessChargingService, looked up
 * through Spi.getService with the stored context on every call. Area enums are wrapped with
 * EnumParcel.wrap before they are sent, and the state reply is unwrapped back into a
 * WirelessChargingState. Service calls catch Throwable and replace whatever was thrown with a
 * plain ERR_SERVICE_UNKNOWN_ERROR, so the original exception is not carried in the result. The
 * event listener calls instead go through the shared VehicleEventWrapper and pass the Throwable
 * itself to Status.failure.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.EnumParcel;
import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.accessories.ICarWirelessChargingManager;
import com.fenvevia.car.feature.accessories.ICarWirelessChargingService;
import com.fenvevia.car.feature.accessories.WirelessCharging.WirelessChargingArea;
import com.fenvevia.car.feature.accessories.WirelessCharging.WirelessChargingState;
import com.fenvevia.spi.Spi;

@Singleton(singleton = true)
public class WirelessChargingManagerImpl implements ICarWirelessChargingManager {

    private final Context context;

    public WirelessChargingManagerImpl(final Context context) {
        this.context = context;
    }

    @Override
    public Result<Integer> getWirelessChargingConfig(int i) {
        try {
            // No check is made on i: any value reaches the service, and any thrown failure is
            // reported only as ERR_SERVICE_UNKNOWN_ERROR.
            return Spi.getService(context, ICarWirelessChargingService.class).getWirelessChargingConfig(i);
        } catch (Throwable throwable) {
            return Result.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR);
        }
    }

    @Override
    public Result<WirelessChargingState> getWirelessChargingState(WirelessChargingArea wirelessChargingArea) {
        try {
            // The raw Result's data holds an EnumParcel, not the enum itself, so the result is
            // kept untyped here.
            Result result = Spi.getService(context, ICarWirelessChargingService.class).getWirelessChargingState(EnumParcel.wrap(wirelessChargingArea));
            if (result.isSuccess()) {
                // On success the EnumParcel is unwrapped with getValue and cast; if the value is
                // not a WirelessChargingState, the ClassCastException lands in the Throwable catch
                // and becomes the unknown-error failure.
                return Result.success(
                        (WirelessChargingState) ((EnumParcel) result.data).getValue()
                );
            }
            // A failure reported by the service keeps its own code and message instead of the
            // generic error.
            return Result.failure(result.code, result.message);
        } catch (Throwable throwable) {
            return Result.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR);
        }
    }

    @Override
    public Result<Boolean> isPanelAutoUpDownEnabled() {
        try {
            return Spi.getService(context, ICarWirelessChargingService.class).isPanelAutoUpDownEnabled();
        } catch (Throwable throwable) {
            return Result.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR);
        }
    }


    @Override
    public Result<Boolean> isWirelessChargingEnabled(WirelessChargingArea wirelessChargingArea) {
        try {
            // The area is wrapped the same way, but the Boolean Result is returned exactly as the
            // service gave it.
            return Spi.getService(context, ICarWirelessChargingService.class).isWirelessChargingEnabled(EnumParcel.wrap(wirelessChargingArea));
        } catch (Throwable throwable) {
            return Result.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> vehicleEventListener, int... eventIds) {
        try {
            // Registration is delegated to VehicleEventWrapper.get() with this manager's context,
            // and anything thrown is kept in the failed Status.
            return VehicleEventWrapper.get().registerVehicleEventListener(context, vehicleEventListener, eventIds);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setPanelAutoUpDownEnabled(boolean on) {
        try {
            return Spi.getService(context, ICarWirelessChargingService.class).setPanelAutoUpDownEnabled(on);
        } catch (Throwable throwable) {
            return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR);
        }
    }

    @Override
    public Status setWirelessChargingEnabled(WirelessChargingArea wirelessChargingArea, boolean on) {
        try {
            // The wrapped area and the flag go to the service in a single call.
            return Spi.getService(context, ICarWirelessChargingService.class).setWirelessChargingEnabled(EnumParcel.wrap(wirelessChargingArea), on);
        } catch (Throwable throwable) {
            return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR);
        }
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> vehicleEventListener, int... eventIds) {
        try {
            // Mirrors the register path, including keeping the thrown Throwable in the failed
            // Status.
            return VehicleEventWrapper.get().unregisterVehicleEventListener(context, vehicleEventListener, eventIds);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }
}
