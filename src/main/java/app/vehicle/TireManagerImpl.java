/*
 * Reads tire pressure, temperature, their colors and units, and tire config by looking up
 * ICarTireService through Spi with the stored context on every call; the service is never cached.
 * Each method catches any Throwable, including one from a failed lookup, and returns it as
 * Result.failure or Status.failure, so callers inspect the returned object instead of handling
 * exceptions. Registering and removing event listeners is forwarded to the shared
 * VehicleEventWrapper with the same context.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.tire.ICarTireManager;
import com.fenvevia.car.feature.tire.ICarTireService;
import com.fenvevia.car.feature.tire.TireFeature;
import com.fenvevia.spi.Spi;

@Singleton(singleton = true)
public class TireManagerImpl implements ICarTireManager{

    /**
     * Held for the lifetime of the object and passed to every Spi.getService and
     * VehicleEventWrapper call; the class keeps no other state.
     */
    private final Context context;

    public TireManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Result<Integer> getPressure(int area) {
        try {
            // The service result is returned unchanged. Only a thrown error is converted, so a
            // failure the service reports itself reaches the caller as the service built it.
            return Spi.getService(context, ICarTireService.class)
                    .getPressure(area);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Integer> getPressureColor(int area) {
        try {
            return Spi.getService(context, ICarTireService.class)
                    .getPressureColor(area);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Integer> getPressureUnit() {
        try {
            return Spi.getService(context, ICarTireService.class)
                    .getPressureUnit();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Integer> getTemperature(int area) {
        try {
            return Spi.getService(context, ICarTireService.class)
                    .getTemperature(area);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Integer> getTemperatureColor(int area) {
        try {
            return Spi.getService(context, ICarTireService.class)
                    .getTemperatureColor(area);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Integer> getTemperatureUnit() {
        try {
            return Spi.getService(context, ICarTireService.class)
                    .getTemperatureUnit();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Integer> getTireConfig(@TireFeature.Config int item) {
        try {
            // item carries the TireFeature.Config annotation and is passed to the service without
            // any check here.
            return Spi.getService(context, ICarTireService.class).getTireConfig(item);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        try {
            // eventIds may be empty or hold several ids and is forwarded as given. Anything
            // VehicleEventWrapper throws comes back as Status.failure.
            return VehicleEventWrapper.get().registerVehicleEventListener(context, listener, eventIds);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setPressureUnit(int unit) {
        try {
            // setPressureUnit is the only write to the service in this class, and the unit value
            // is forwarded without a check.
            return Spi.getService(context, ICarTireService.class)
                    .setPressureUnit(unit);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        try {
            return VehicleEventWrapper.get().unregisterVehicleEventListener(context, listener, eventIds);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }
}
