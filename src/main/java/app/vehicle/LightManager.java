/*
 * Light feature manager that forwards config reads and light enable/disable to `ICarLightService`
 * from `Spi`. It delegates listener registration to the `CarEventWrapper` singleton with this
 * context. Only `getLightConfig` validates its argument and catches every `Throwable`; the enable
 * methods catch only `RemoteException`.
 */
package app.vehicle;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.light.ICarLightManager;
import com.fenvevia.car.feature.light.ICarLightService;
import com.fenvevia.spi.Spi;

@Singleton(singleton = true)
public class LightManager implements ICarLightManager {

    private final Context context;

    public LightManager(Context context) {
        this.context = context;
    }

    @Override
    public Result<Integer> getLightConfig(int featureId) {
        // Rejected only when neither bit 0 nor bit 1 is set, so 4 fails but 5 (4 | 1) passes;
        // higher bits are allowed.
        if ((featureId & 0x3) == 0) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID);
        }
        try {
            ICarLightService service = Spi.getService(context, ICarLightService.class);
            return service.getLightConfig(featureId);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isCarLightEnable(int config) {
        // The lookup runs outside the try, and only `RemoteException` is caught, so any other
        // exception from the lookup or the call propagates to the caller.
        ICarLightService service = Spi.getService(context, ICarLightService.class);
        try {
            return service.isCarLightEnable(config);
        } catch (RemoteException e) {
            return Result.failure(e);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        // `CarEventWrapper` is the singleton whose overrides build no IPC map and return null from
        // listener creation.
        return CarEventWrapper.getInstance().registerVehicleEventListener(context, listener, eventIds);
    }

    @Override
    public Status setCarLightEnable(int config, boolean enable) {
        // Same error handling as `isCarLightEnable`: only `RemoteException` becomes a failed
        // `Status`.
        ICarLightService service = Spi.getService(context, ICarLightService.class);
        try {
            return service.setCarLightEnable(config, enable);
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        return CarEventWrapper.getInstance().unregisterVehicleEventListener(context, listener, eventIds);
    }
}
