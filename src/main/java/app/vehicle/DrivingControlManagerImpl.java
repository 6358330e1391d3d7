/*
 * Forwards the vehicle's driving-control queries and commands to an ICarDrivingControlService
 * obtained through Spi with the stored Context, and adapts the replies to the
 * ICarDrivingControlManager contract. The service is looked up again on every call rather than
 * held in a field, so the Context is the only state the class keeps. Query methods return Result
 * and setters return Status, and most of them catch any Throwable and turn it into a failure value
 * instead of letting it escape. A few getters convert raw integer payloads into enum values and
 * fail when an integer has no mapping. Listener registration and removal are handed to the object
 * returned by VehicleEventWrapper.get().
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
import com.fenvevia.car.feature.driving.ICarDrivingControlManager;
import com.fenvevia.car.feature.driving.ICarDrivingControlService;
import com.fenvevia.car.feature.driving.control.DiffLockLocation;
import com.fenvevia.car.feature.driving.control.DiffLockState;
import com.fenvevia.car.feature.driving.control.DrivingControlFeature;
import com.fenvevia.car.feature.driving.control.GameCarSolution;
import com.fenvevia.car.feature.driving.control.TrappedAssistOpenFailure;
import com.fenvevia.spi.Spi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

@Injectable(singleton = true)
public class DrivingControlManagerImpl implements ICarDrivingControlManager {

    /**
     * Passed to every Spi.getService lookup and to the event wrapper, so each call made on this
     * instance uses the same Context.
     */
    private final Context context;

    public DrivingControlManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    @Deprecated
    public Result<Boolean> getDiffLockState(DiffLockLocation location) {
        // Never contacts the service: every call fails with ERR_SERVICE_UNKNOWN_ERROR and the
        // fixed message from notSupported. Callers that need the real state go through
        // getDiffLockStateCompat.
        return notSupported();
    }

    @Override
    public Result<DiffLockState> getDiffLockStateCompat(DiffLockLocation location) {
        try {
            // The location enum is wrapped in an EnumParcel for the service call. The reply is
            // kept as a raw Result because its payload is an untyped integer that is mapped to an
            // enum below.
            Result result = Spi.getService(context, ICarDrivingControlService.class)
                    .getDiffLockState(EnumParcel.wrap(location));
            // The code and message are copied into a new failure, because the raw Result cannot be
            // returned as Result<DiffLockState>.
            if (!result.isSuccess()) {
                return Result.failure(result.code, result.message);
            }
            // A payload that is not an Integer makes this cast throw, and the catch block turns
            // that into a failure.
            DiffLockState state = DiffLockState.fromValue((Integer) result.data);
            // An integer that fromValue cannot map is reported as a failure with
            // ERR_SERVICE_UNKNOWN_ERROR, rather than as a success with an empty state.
            if (EmptyUtils.isEmptyObject(state)) {
                return Result.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Unmapped diff lock state");
            }
            return Result.success(state);
        } catch (Throwable throwable) {
            // Catching Throwable also covers runtime exceptions and Errors raised by the lookup or
            // the remote call, so the caller always gets a Result back.
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Long> getDrivingControlConfig(@DrivingControlFeature.FeatureMask long feature) {
        try {
            // The service's Result is returned unchanged. The feature argument is only passed
            // through, and no mask checking happens here.
            return Spi.getService(context, ICarDrivingControlService.class).getDrivingControlConfig(feature);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Integer> getDrivingSolution() {
        try {
            // The solution comes back as a raw Integer with no enum mapping, unlike
            // getGameCarSolution below.
            return Spi.getService(context, ICarDrivingControlService.class).getDrivingSolution();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<GameCarSolution> getGameCarSolution() {
        try {
            Result result = Spi.getService(context, ICarDrivingControlService.class).getGameCarSolution();
            if (!result.isSuccess()) {
                return Result.failure(result.code, result.message);
            }
            // This follows the same cast-and-map pattern as getDiffLockStateCompat, but an
            // unmapped value fails with ERR_AUTO_HAL_INVALID_VALUE instead.
            GameCarSolution solution = GameCarSolution.fromValue((Integer) result.data);
            if (EmptyUtils.isEmptyObject(solution)) {
                return Result.failure(ErrorCode.ERR_AUTO_HAL_INVALID_VALUE, "Invalid solution");
            }
            return Result.success(solution);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<List<DiffLockLocation>> getSupportedDiffLockLocations() {
        try {
            Result result = Spi.getService(context, ICarDrivingControlService.class)
                    .getSupportedDiffLockLocations();
            if (!result.isSuccess()) {
                return Result.failure(result.code, result.message);
            }
            // When EmptyUtils reports the payload as an empty collection, the call still succeeds
            // and carries this fresh empty list.
            List locations = new ArrayList<>();
            if (!EmptyUtils.isCollectionEmpty((Collection) result.data)) {
                // Each integer is mapped in order, so a payload of [1, 2] yields a two-element
                // list of locations. Unlike the single-value getters, the mapped entries are not
                // checked, so whatever fromValue returns for an unknown integer stays in the list.
                // The raw casts skip generic checks, so a non-Integer element only fails when it
                // is mapped, and that is caught below.
                locations = (List) ((List<Integer>) result.data).stream()
                        .map(DiffLockLocation::fromValue)
                        .collect(Collectors.toList());
            }
            return Result.success(locations);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<List<TrappedAssistOpenFailure>> getTrappedAssistOpenFailure() {
        try {
            Result result = Spi.getService(context, ICarDrivingControlService.class)
                    .getTrappedAssistOpenFailure();
            if (!result.isSuccess()) {
                return Result.failure(result.code, result.message);
            }
            // Uses the same conversion as getSupportedDiffLockLocations: an empty payload gives a
            // successful empty list, and otherwise each integer is mapped in order without
            // checking the mapped entries.
            List failures = new ArrayList<>();
            if (!EmptyUtils.isCollectionEmpty((Collection) result.data)) {
                failures = (List) ((List<Integer>) result.data).stream()
                        .map(TrappedAssistOpenFailure::fromValue)
                        .collect(Collectors.toList());
            }
            return Result.success(failures);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isAgileSteeringEnabled() {
        try {
            // The boolean getters from here on return the service's Result untouched. Only thrown
            // exceptions are converted here, into Result.failure.
            return Spi.getService(context, ICarDrivingControlService.class).isAgileSteeringEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isAsrOffEnabled() {
        try {
            return Spi.getService(context, ICarDrivingControlService.class).isAsrOffEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isAutoHoldEnabled() {
        try {
            return Spi.getService(context, ICarDrivingControlService.class).isAutoHoldEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isChainEnabled() {
        try {
            return Spi.getService(context, ICarDrivingControlService.class).isChainEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isComfortParkingEnabled() {
        try {
            return Spi.getService(context, ICarDrivingControlService.class).isComfortParkingEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isCrawEnabled() {
        try {
            return Spi.getService(context, ICarDrivingControlService.class).isCrawEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isDeepSnowEnabled() {
        try {
            return Spi.getService(context, ICarDrivingControlService.class).isDeepSnowEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isEpbEnabled() {
        try {
            // Like every getter in this group, this looks up the service again rather than reusing
            // an earlier one, so a lookup failure on any single call shows up only as that call's
            // failure.
            return Spi.getService(context, ICarDrivingControlService.class).isEpbEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isEspEnabled() {
        try {
            return Spi.getService(context, ICarDrivingControlService.class).isEspEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isHdcEnabled() {
        try {
            return Spi.getService(context, ICarDrivingControlService.class).isHdcEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isLowSpeedFourDriveEnabled() {
        try {
            return Spi.getService(context, ICarDrivingControlService.class).isLowSpeedFourDriveEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isPretensionBeltEnabled() {
        try {
            return Spi.getService(context, ICarDrivingControlService.class).isPretensionBeltEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isSideCollisionProtectionEnabled() {
        try {
            return Spi.getService(context, ICarDrivingControlService.class).isSideCollisionProtectionEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isTrappedAssistDisabled() {
        try {
            // This is a separate service query from isTrappedAssistEnabled. Neither value is
            // derived from the other here, so the two results can be read independently.
            return Spi.getService(context, ICarDrivingControlService.class).isTrappedAssistDisabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isTrappedAssistEnabled() {
        try {
            return Spi.getService(context, ICarDrivingControlService.class).isTrappedAssistEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... events) {
        // There is no try/catch here, unlike the service-backed methods, so anything the wrapper
        // throws reaches the caller. The events varargs array is forwarded as given, together with
        // the stored Context.
        return VehicleEventWrapper.get().registerVehicleEventListener(context, listener, events);
    }

    @Override
    public Status setAgileSteeringEnable(boolean enable) {
        try {
            // The setters from here on return the service's Status unchanged. A thrown exception
            // becomes Status.failure rather than propagating.
            return Spi.getService(context, ICarDrivingControlService.class).setAgileSteeringEnable(enable);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setAsrOffEnable(boolean enable) {
        try {
            return Spi.getService(context, ICarDrivingControlService.class).setAsrOffEnable(enable);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setAutoHoldEnable(boolean enable) {
        try {
            return Spi.getService(context, ICarDrivingControlService.class).setAutoHoldEnable(enable);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setChainEnable(boolean enable) {
        try {
            return Spi.getService(context, ICarDrivingControlService.class).setChainEnable(enable);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setComfortParkingEnable(boolean enable) {
        try {
            return Spi.getService(context, ICarDrivingControlService.class).setComfortParkingEnable(enable);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setCrawEnable(boolean enable) {
        try {
            return Spi.getService(context, ICarDrivingControlService.class).setCrawEnable(enable);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setDeepSnowEnable(boolean enable) {
        try {
            return Spi.getService(context, ICarDrivingControlService.class).setDeepSnowEnable(enable);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setDiffLockState(DiffLockLocation location, DiffLockState state) {
        try {
            // Both enums are wrapped in EnumParcel, the same way the location is wrapped in
            // getDiffLockStateCompat.
            return Spi.getService(context, ICarDrivingControlService.class)
                    .setDiffLockState(EnumParcel.wrap(location), EnumParcel.wrap(state));
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setEpbEnable(boolean enable) {
        try {
            return Spi.getService(context, ICarDrivingControlService.class).setEpbEnable(enable);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setEspEnable(boolean enable) {
        try {
            return Spi.getService(context, ICarDrivingControlService.class).setEspEnable(enable);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setHdcEnable(boolean enable) {
        try {
            return Spi.getService(context, ICarDrivingControlService.class).setHdcEnable(enable);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setLowSpeedFourDriveEnable(boolean enable) {
        try {
            return Spi.getService(context, ICarDrivingControlService.class).setLowSpeedFourDriveEnable(enable);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setPretensionBeltEnable(boolean enable) {
        try {
            return Spi.getService(context, ICarDrivingControlService.class).setPretensionBeltEnable(enable);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setSideCollisionProtectionEnable(boolean enable) {
        try {
            return Spi.getService(context, ICarDrivingControlService.class)
                    .setSideCollisionProtectionEnable(enable);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setTrappedAssistEnable(boolean enable) {
        try {
            // This is the only trapped-assist setter shown. It takes a single flag, while the
            // getters above report the enabled and disabled states through separate queries.
            return Spi.getService(context, ICarDrivingControlService.class).setTrappedAssistEnable(enable);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener,
                                                     int... events) {
        // This mirrors registerVehicleEventListener. It also has no try/catch, and it uses the
        // same wrapper object and stored Context.
        return VehicleEventWrapper.get().unregisterVehicleEventListener(context, listener, events);
    }

    /**
     * Only the deprecated getDiffLockState uses this. The raw Result type lets it be returned as
     * Result<Boolean> through an unchecked conversion.
     */
    private Result notSupported() {
        return Result.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR,
                "Unrealized interface. ");
    }
}
