/*
 * Exposes convertible-roof state and two settings by delegating each call to the
 * ICarConvertibleService found through Spi.getService for the stored context. Every getter returns
 * the service's Result<Integer> unchanged, and the two setters return its Status. The service is
 * fetched fresh on every call, so nothing is cached between calls. Exceptions of any kind,
 * including a failed lookup, are caught and converted with Result.failure or Status.failure. Event
 * listeners are routed to the VehicleEventWrapper along with the same context.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.convertible.ICarConvertibleManager;
import com.fenvevia.car.feature.convertible.ICarConvertibleService;
import com.fenvevia.spi.Spi;

@Singleton(singleton = true)
public class ConvertibleManagerImpl implements ICarConvertibleManager {

    /**
     * Shared by every lookup and by listener registration; it is kept as the reference the caller
     * passed.
     */
    private final Context context;

    public ConvertibleManagerImpl(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public Result<Integer> getAssemblyPositionStatus() {
        try {
            // Returns the service's integer code untouched; this class does not interpret or map
            // status values.
            return Spi.getService(context, ICarConvertibleService.class).getAssemblyPositionStatus();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getBackdoorLinkReminderStatus() {
        try {
            return Spi.getService(context, ICarConvertibleService.class).getBackdoorLinkReminderStatus();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getCanopyPositionPercentStatus() {
        try {
            // No clamping is done here; the value is whatever the service reports.
            return Spi.getService(context, ICarConvertibleService.class).getCanopyPositionPercentStatus();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getConvertibleAllowRainyPopupStatus() {
        try {
            return Spi.getService(context, ICarConvertibleService.class).getConvertibleAllowRainyPopupStatus();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getConvertibleConfig() {
        try {
            return Spi.getService(context, ICarConvertibleService.class).getConvertibleConfig();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getConvertibleInitializationStatus() {
        try {
            // Codes are forwarded raw; this class defines no constants for them.
            return Spi.getService(context, ICarConvertibleService.class).getConvertibleInitializationStatus();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getHighSpeedDisableStatus() {
        try {
            return Spi.getService(context, ICarConvertibleService.class).getHighSpeedDisableStatus();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getPetModeReminderStatus() {
        try {
            return Spi.getService(context, ICarConvertibleService.class).getPetModeReminderStatus();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getRearWindshieldPositionPercent() {
        try {
            return Spi.getService(context, ICarConvertibleService.class).getRearWindshieldPositionPercent();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getStorageCoverPositionPercent() {
        try {
            return Spi.getService(context, ICarConvertibleService.class).getStorageCoverPositionPercent();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getStorageCoverReminderStatus() {
        try {
            return Spi.getService(context, ICarConvertibleService.class).getStorageCoverReminderStatus();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getThermalProtectReminderStatus() {
        try {
            return Spi.getService(context, ICarConvertibleService.class).getThermalProtectReminderStatus();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        // Registration skips the try/catch used elsewhere, so its Status comes straight from the
        // wrapper.
        return VehicleEventWrapper.get().registerVehicleEventListener(context, listener, eventIds);
    }

    @Override
    public Status setAllowRainyStatus(int i) {
        try {
            // The integer is forwarded without validation; the service decides which values it
            // accepts.
            return Spi.getService(context, ICarConvertibleService.class).setAllowRainyStatus(i);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setAssemblyPositionStatus(int i) {
        try {
            // Same pattern as setAllowRainyStatus: there is no local check, the service's Status
            // is returned, and any Throwable becomes Status.failure.
            return Spi.getService(context, ICarConvertibleService.class).setAssemblyPositionStatus(i);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        // Uses the same stored context as registerVehicleEventListener; the listener and ids go to
        // the wrapper unchanged.
        return VehicleEventWrapper.get().unregisterVehicleEventListener(context, listener, eventIds);
    }
}
