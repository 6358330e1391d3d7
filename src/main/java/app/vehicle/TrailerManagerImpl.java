/*
 * Implements the trailer manager by forwarding each getter and setter to ICarTrailerService,
 * looked up through Spi with the stored Context on every call. Any Throwable from the lookup or
 * the call becomes Result.failure or Status.failure rather than propagating. Enum values cross the
 * service boundary inside EnumParcel: setters wrap them with EnumParcel.wrap, and getters unwrap
 * them with getValue. Vehicle event listener registration goes to VehicleEventWrapper instead of
 * the trailer service.
 */
package app.vehicle;

import android.content.Context;

import com.fenvevia.car.EnumParcel;
import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.accessories.ICarTrailerManager;
import com.fenvevia.car.feature.accessories.ICarTrailerService;
import com.fenvevia.car.feature.accessories.trailer.TrailerHookState;
import com.fenvevia.car.feature.accessories.trailer.TrailerWinchControlMode;
import com.fenvevia.car.feature.accessories.trailer.TrailerWinchState;
import com.fenvevia.spi.Spi;

import java.util.List;

/**
 * 挂车管理类
 */
@Singleton(singleton = true)
public class TrailerManagerImpl implements ICarTrailerManager {

    /**
     * Set once in the constructor and used for every Spi lookup and both listener delegations.
     */
    private final Context context;

    public TrailerManagerImpl(Context ctx) {
        context = ctx;
    }

    @Override
    public Result<Integer> getTowingType() {
        // Every plain getter follows this pattern: fetch the service and return its Result as is,
        // or wrap any Throwable in Result.failure.
        try {
            return  Spi.getService(context,ICarTrailerService.class).getTowingType();
        } catch (Throwable th) {
            return Result.failure(th);
        }
    }

    @Override
    public Result<List<Boolean>> getTowingTypeConfigList() {
        try {
            return  Spi.getService(context,ICarTrailerService.class).getTowingTypeConfigList();
        } catch (Throwable th) {
            return Result.failure(th);
        }
    }

    @Override
    public Result<List<Integer>> getTowingWeightList() {
        try {
            return  Spi.getService(context,ICarTrailerService.class).getTowingWeightList();
        } catch (Throwable th) {
            return Result.failure(th);
        }
    }

    @Override
    public Result<Integer> getTrailerConfig(int i) {
        try {
            // The argument i is passed to the service unchanged. Any range check on it happens
            // there, not here.
            return  Spi.getService(context,ICarTrailerService.class).getTrailerConfig(i);
        } catch (Throwable th) {
            return Result.failure(th);
        }
    }

    @Override
    public Result<TrailerHookState> getTrailerHookState() {
        try {
            // The service returns the hook state inside EnumParcel, so it must be unwrapped before
            // it fits the manager's Result<TrailerHookState>.
            Result<EnumParcel<TrailerHookState >> result =  Spi.getService(context,ICarTrailerService.class).getTrailerHookState();
            // On failure only result.code is carried over, through ErrorCode.fromCode. A
            // successful result with null data would throw NullPointerException at getValue, and
            // the catch below turns that into a failure.
            return result.isSuccess() ? Result.success(result.data.getValue()) : Result.failure(ErrorCode.fromCode(result.code));
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getTrailerType() {
        try {
            return  Spi.getService(context,ICarTrailerService.class).getTrailerType();
        } catch (Throwable th) {
            return Result.failure(th);
        }
    }

    @Override
    public Result<TrailerWinchControlMode> getTrailerWinchControlMode() {
        try {
            Result<EnumParcel<TrailerWinchControlMode>> result =  Spi.getService(context,ICarTrailerService.class).getTrailerWinchControlMode();
            // Same unwrap rule as the hook state: getValue on success, otherwise a failure rebuilt
            // from result.code.
            return result.isSuccess() ? Result.success(result.data.getValue()) : Result.failure(ErrorCode.fromCode(result.code));
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<TrailerWinchState> getTrailerWinchState() {
        try {
            Result<EnumParcel<TrailerWinchState>> result =  Spi.getService(context,ICarTrailerService.class).getTrailerWinchState();
            // Same unwrap rule: getValue on success, otherwise a failure rebuilt from result.code.
            return result.isSuccess() ? Result.success(result.data.getValue()) : Result.failure(ErrorCode.fromCode(result.code));
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isTowingTypeChangeAllowed() {
        try {
            return  Spi.getService(context,ICarTrailerService.class).isTowingTypeChangeAllowed();
        } catch (Throwable th) {
            return Result.failure(th);
        }
    }

    @Override
    public Result<Boolean> isTrailerBrakingSystemDisabled() {
        try {
            // The disabled and enabled braking queries are separate service calls. Neither value
            // is derived from the other here.
            return  Spi.getService(context,ICarTrailerService.class).isTrailerBrakingSystemDisabled();
        } catch (Throwable th) {
            return Result.failure(th);
        }
    }

    @Override
    public Result<Boolean> isTrailerBrakingSystemEnabled() {
        try {
            return  Spi.getService(context,ICarTrailerService.class).isTrailerBrakingSystemEnabled();
        } catch (Throwable th) {
            return Result.failure(th);
        }
    }

    @Override
    public Result<Boolean> isTrailerLightCheckEnabled() {
        try {
            return  Spi.getService(context,ICarTrailerService.class).isTrailerLightCheckEnabled();
        } catch (Throwable th) {
            return Result.failure(th);
        }
    }

    @Override
    public Result<Boolean> isTrailerModeEnabled() {
        try {
            return  Spi.getService(context,ICarTrailerService.class).isTrailerModeEnabled();
        } catch (Throwable th) {
            return Result.failure(th);
        }
    }

    @Override
    public Result<Boolean> isTrailerPowerConnectionError() {
        try {
            return  Spi.getService(context,ICarTrailerService.class).isTrailerPowerConnectionError();
        } catch (Throwable th) {
            return Result.failure(th);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@androidx.annotation.NonNull VehicleEventListener<VehicleEvent<T>> vehicleEventListener, int... eventsId) {
        // Events are registered through the shared VehicleEventWrapper with this manager's
        // context. eventsId may hold any number of ids, including none.
        return VehicleEventWrapper.get().registerVehicleEventListener(context,vehicleEventListener,eventsId);
    }

    @Override
    public Status setTowingType(int i) {
        try {
            // Setters return the service's Status directly. Only a thrown Throwable is turned into
            // Status.failure.
            return  Spi.getService(context,ICarTrailerService.class).setTowingType(i);
        } catch (Throwable th) {
            return Status.failure(th);
        }
    }

    @Override
    public Status setTrailerBrakingSystemEnabled(boolean z) {
        try {
            return  Spi.getService(context,ICarTrailerService.class).setTrailerBrakingSystemEnabled(z);
        } catch (Throwable th) {
            return Status.failure(th);
        }
    }

    @Override
    public Status setTrailerHookState(TrailerHookState trailerHookState) {
        try {
            // The enum is wrapped in EnumParcel before crossing the service boundary, mirroring
            // the unwrap in getTrailerHookState.
            return  Spi.getService(context,ICarTrailerService.class).setTrailerHookState(EnumParcel.wrap(trailerHookState));
        } catch (Throwable th) {
            return Status.failure(th);
        }
    }

    @Override
    public Status setTrailerLightCheckEnabled(boolean z) {
        try {
            return  Spi.getService(context,ICarTrailerService.class).setTrailerLightCheckEnabled(z);
        } catch (Throwable th) {
            return Status.failure(th);
        }
    }

    @Override
    public Status setTrailerModeEnabled(boolean z) {
        try {
            return  Spi.getService(context,ICarTrailerService.class).setTrailerModeEnabled(z);
        } catch (Throwable th) {
            return Status.failure(th);
        }
    }

    @Override
    public Status setTrailerType(int i) {
        try {

            return  Spi.getService(context,ICarTrailerService.class).setTrailerType(i);
        } catch (Throwable th) {
            return Status.failure(th);
        }
    }

    @Override
    public Status setTrailerWinchControlMode(TrailerWinchControlMode trailerWinchControlMode) {
        try {
            // Wrapped the same way as the hook state, so the service receives an EnumParcel rather
            // than the bare enum.
            return  Spi.getService(context,ICarTrailerService.class).setTrailerWinchControlMode(EnumParcel.wrap(trailerWinchControlMode));
        } catch (Throwable th) {
            return Status.failure(th);
        }
    }

    @Override
    public Status setTrailerWinchState(TrailerWinchState trailerWinchState) {
        try {
            // Same EnumParcel wrapping. A Throwable from wrapping or from the call becomes
            // Status.failure.
            return  Spi.getService(context,ICarTrailerService.class).setTrailerWinchState(EnumParcel.wrap(trailerWinchState));
        } catch (Throwable th) {
            return Status.failure(th);
        }
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@androidx.annotation.NonNull VehicleEventListener<VehicleEvent<T>> vehicleEventListener, int... eventsId) {
        // Mirrors registerVehicleEventListener, using the same shared wrapper and context so the
        // same listener and ids can be removed.
        return  VehicleEventWrapper.get().unregisterVehicleEventListener(context,vehicleEventListener,eventsId);

    }
}
