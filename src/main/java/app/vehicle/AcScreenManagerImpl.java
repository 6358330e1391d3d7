/*
 * Forwards every query and setting for the air-conditioning screen to the ICarAcScreenService that
 * Spi.getService returns for the held context. The service is looked up again on each call rather
 * than cached. Any Throwable raised during the lookup or the call is turned into a failure Result
 * or Status, so the getters and setters report errors through their return value instead of
 * throwing. Listener registration bypasses the service and goes to the shared VehicleEventWrapper,
 * passing the same context.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.hvac.ICarAcScreenManager;
import com.fenvevia.car.feature.hvac.ICarAcScreenService;
import com.fenvevia.spi.Spi;

@Singleton(singleton = true)
public class AcScreenManagerImpl implements ICarAcScreenManager {

    /**
     * Context handed to every service lookup and to the event wrapper; it is stored as passed, not
     * converted to the application context.
     */
    private final Context context;

    public AcScreenManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Result<Integer> getAcScreenConfig(int key) {
        try {
            // The key is passed through unchecked; any range check is left to the service.
            return Spi.getService(context, ICarAcScreenService.class).getAcScreenConfig(key);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getScreenAutoLockTime() {
        try {
            return Spi.getService(context, ICarAcScreenService.class).getScreenAutoLockTime();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isRearAcKeyLockEnabled() {
        try {
            return Spi.getService(context, ICarAcScreenService.class).isRearAcKeyLockEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isRearScreenLockEnabled() {
        try {
            return Spi.getService(context, ICarAcScreenService.class).isRearScreenLockEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }


    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        // This call is not wrapped in a try block, unlike the service calls, so it returns exactly
        // what the wrapper returns for the given event ids.
        return VehicleEventWrapper.get().registerVehicleEventListener(context, listener, eventIds);
    }

    @Override
    public Status setRearAcKeyLockEnable(boolean enable) {
        try {
            return Spi.getService(context, ICarAcScreenService.class).setRearAcKeyLockEnable(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setRearScreenLockEnable(boolean enable) {
        try {
            return Spi.getService(context, ICarAcScreenService.class).setRearScreenLockEnable(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setScreenAutoLockTime(int time) {
        try {
            // The time value is forwarded as is; this class applies no bounds or unit conversion.
            return Spi.getService(context, ICarAcScreenService.class).setScreenAutoLockTime(time);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        return VehicleEventWrapper.get().unregisterVehicleEventListener(context, listener, eventIds);
    }
}
