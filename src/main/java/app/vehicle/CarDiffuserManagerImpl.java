/*
 * Exposes the diffuser feature as an ICarDiffuserManager by forwarding each call to an
 * ICarDiffuserService or to the shared VehicleEventWrapper. Every method looks the service up
 * through Spi.getService with the stored context on each call, so nothing is cached between calls.
 * Each call is wrapped so that any Throwable, including a failed lookup, comes back as
 * Result.failure or Status.failure instead of being thrown. Only setDiffuserSwitchStatus checks
 * its argument before forwarding; every other argument goes to the service as it was given.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.accessories.ICarDiffuserManager;
import com.fenvevia.car.feature.accessories.ICarDiffuserService;
import com.fenvevia.car.feature.accessories.diffuser.DiffuserSwitchState;
import com.fenvevia.spi.Spi;

@Singleton(singleton = true)
public class CarDiffuserManagerImpl implements ICarDiffuserManager {

    /**
     * The context is stored as passed in. It is the only state this class holds, and both the
     * per-call service lookups and the listener registrations use it.
     */
    private final Context context;

    public CarDiffuserManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Result<Integer> getDiffuserConfig(int type) {
        try {
            return Spi.getService(context, ICarDiffuserService.class).getDiffuserConfig(type);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Integer> getDiffuserCurrentPosition() {
        try {
            return Spi.getService(context, ICarDiffuserService.class).getDiffuserCurrentPosition();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Integer> getDiffuserSwitchStatus() {
        try {
            return Spi.getService(context, ICarDiffuserService.class).getDiffuserSwitchStatus();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> getDiffuserWarning(int type) {
        try {
            return Spi.getService(context, ICarDiffuserService.class).getDiffuserWarning(type);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> getThermalProtectWarning() {
        try {
            return Spi.getService(context, ICarDiffuserService.class).getThermalProtectWarning();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Status initDiffuser(int type) {
        try {
            return Spi.getService(context, ICarDiffuserService.class).initDiffuser(type);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status initDiffuserFinish() {
        try {
            return Spi.getService(context, ICarDiffuserService.class).initDiffuserFinish();
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isDiffuserInitialized() {
        try {
            return Spi.getService(context, ICarDiffuserService.class).isDiffuserInitialized();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isDiffuserRepairEnable() {
        try {
            return Spi.getService(context, ICarDiffuserService.class).isDiffuserRepairEnable();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isDiffuserWelcomeEnabled() {
        try {
            return Spi.getService(context, ICarDiffuserService.class).isDiffuserWelcomeEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        try {
            return VehicleEventWrapper.get().registerVehicleEventListener(context, listener, eventIds);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setDiffuserRepairEnable(boolean enable) {
        try {
            return Spi.getService(context, ICarDiffuserService.class).setDiffuserRepairEnable(enable);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setDiffuserSwitchStatus(int state) {
        try {
            // Only known switch states are forwarded to the service
            if (state == DiffuserSwitchState.SWITCH_AUTO.id ||
                    state == DiffuserSwitchState.SWITCH_OPEN.id ||
                    state == DiffuserSwitchState.SWITCH_FULL_OPEN.id ||
                    state == DiffuserSwitchState.SWITCH_CLOSE.id ||
                    state == DiffuserSwitchState.SWITCH_FULL_CLOSE.id) {
                return Spi.getService(context, ICarDiffuserService.class).setDiffuserSwitchStatus(state);
            }
            // Reached when the state equals none of the five DiffuserSwitchState ids. The caller
            // gets ERR_ARGUMENT_INVALID and the service is never contacted.
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
        } catch (Throwable throwable) {
            // This catch also covers failures in the service lookup or in the service call made
            // from the valid-state branch.
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setDiffuserWelcomeEnabled(boolean enable) {
        try {
            return Spi.getService(context, ICarDiffuserService.class).setDiffuserWelcomeEnabled(enable);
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
