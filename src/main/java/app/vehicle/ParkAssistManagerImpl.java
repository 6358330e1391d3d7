/*
 * Forwards park-assist settings reads and writes to the IParkAssistService obtained through Spi,
 * and delegates event listener registration to the shared VehicleEventWrapper. Each service call
 * looks the service up again with the stored context, inside a try block that turns any Throwable
 * into Result.failure for getters or Status.failure for setters. Service errors therefore reach
 * callers as values. Arguments pass through unchanged, and no state is kept besides the context.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.adas.parking.IParkAssistManager;
import com.fenvevia.car.feature.adas.parking.IParkAssistService;
import com.fenvevia.spi.Spi;

@Singleton(singleton = true)
public class ParkAssistManagerImpl implements IParkAssistManager {
    /**
     * Context passed to every Spi.getService and VehicleEventWrapper call; it is set once by the
     * constructor.
     */
    private final Context context;

    public ParkAssistManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Result<Integer> getParkAssistConfig(int vehiclePos) {
        // Catching Throwable covers a failed service lookup as well as errors from the call
        // itself, so this method returns Result.failure instead of throwing; each getter repeats
        // this shape.
        try {
            return Spi.getService(context,
                    IParkAssistService.class).getParkAssistConfig(vehiclePos);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getParkingSpeedMode() {
        try {
            return Spi.getService(context,
                    IParkAssistService.class).getParkingSpeedMode();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isLowSpeedEmergencyBrakingEnabled() {
        try {
            return Spi.getService(context,
                    IParkAssistService.class).isLowSpeedEmergencyBrakingEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isParkAssistFaultGray(int vehiclePos) {
        try {
            return Spi.getService(context,
                    IParkAssistService.class).isParkAssistFaultGray(vehiclePos);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isParkAssistSuppressed(int vehiclePos) {
        try {
            return Spi.getService(context,
                    IParkAssistService.class).isParkAssistSuppressed(vehiclePos);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isParkingSeamlessActivationEnabled() {
        try {
            return Spi.getService(context,
                    IParkAssistService.class).isParkingSeamlessActivationEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isReverseRadarEnabled() {
        try {
            return Spi.getService(context,
                    IParkAssistService.class).isReverseRadarEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isSeamlessMappingEnabled() {
        try {
            return Spi.getService(context,
                    IParkAssistService.class).isSeamlessMappingEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isTrailReverseEnabled() {
        try {
            return Spi.getService(context,
                    IParkAssistService.class).isTrailReverseEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener,
                                                   int... eventIds) {
        // Not wrapped in try/catch, so anything thrown by VehicleEventWrapper reaches the caller;
        // the stored context and the eventIds are passed along unchanged.
        return VehicleEventWrapper.get().registerVehicleEventListener(context, listener, eventIds);
    }

    @Override
    public Status setLowSpeedEmergencyBrakingEnabled(boolean enable) {
        // Each setter sends its boolean or int unchanged and returns the service's Status, or a
        // Status.failure built from any Throwable.
        try {
            return Spi.getService(context,
                    IParkAssistService.class).setLowSpeedEmergencyBrakingEnabled(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setParkingSeamlessActivationEnabled(boolean enable) {
        try {
            return Spi.getService(context,
                    IParkAssistService.class).setParkingSeamlessActivationEnabled(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setParkingSpeedMode(int mode) {
        // mode is not validated here; whatever int the caller gives is sent to the service.
        try {
            return Spi.getService(context,
                    IParkAssistService.class).setParkingSpeedMode(mode);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setReverseRadarEnabled(boolean enable) {
        try {
            return Spi.getService(context,
                    IParkAssistService.class).setReverseRadarEnabled(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setSeamlessMappingEnabled(boolean enable) {
        try {
            return Spi.getService(context,
                    IParkAssistService.class).setSeamlessMappingEnabled(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setTrailReverseEnabled(boolean enable) {
        try {
            return Spi.getService(context,
                    IParkAssistService.class).setTrailReverseEnabled(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener,
                                                     int... eventIds) {
        // Mirrors registerVehicleEventListener, including the absence of a try/catch.
        return VehicleEventWrapper.get().unregisterVehicleEventListener(context, listener, eventIds);
    }
}
