/*
 * Forwards every suspension query and command from callers to an ICarDiSusService that
 * Spi.getService looks up again on each call using the stored Context. Commands whose argument is
 * an enum wrap it with EnumParcel.wrap, and queries that return an enum get an Integer result from
 * the service and map it with the enum's fromValue. A value that maps to something EmptyUtils
 * treats as empty becomes an ERR_SERVICE_UNKNOWN_ERROR failure. Every method that calls the
 * service catches any Throwable and returns it as a Status or Result failure, so lookup or remote
 * errors reach callers as failed results instead of exceptions. Listener registration goes to the
 * VehicleEventWrapper singleton instead. The Context is the only state shared between calls.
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
import com.fenvevia.car.feature.disus.BrakeAssistMode;
import com.fenvevia.car.feature.disus.CVCMode;
import com.fenvevia.car.feature.disus.ComfortLevel;
import com.fenvevia.car.feature.disus.DiSusMode;
import com.fenvevia.car.feature.disus.DiSusType;
import com.fenvevia.car.feature.disus.HeightAdjust;
import com.fenvevia.car.feature.disus.HeightAdjustState;
import com.fenvevia.car.feature.disus.HeightLevel;
import com.fenvevia.car.feature.disus.ICarDiSusManager;
import com.fenvevia.car.feature.disus.ICarDiSusService;
import com.fenvevia.car.feature.disus.RoadFeelStrength;
import com.fenvevia.car.feature.disus.SteeringAssistMode;
import com.fenvevia.car.feature.disus.SuperMode;
import com.fenvevia.car.feature.disus.WireSensLevel;
import com.fenvevia.spi.Spi;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * DiSus服务实现
 */
@Singleton(singleton = true)
public class DiSusManagerImpl implements ICarDiSusManager {
    /**
     * Sole instance state; each service lookup and both listener calls pass it along, so it must
     * be set before any of them runs.
     */
    private final Context context;

    /**
     * The constructor only stores the context and does not contact the service; the first lookup
     * happens on the first call that needs it.
     */
    public DiSusManagerImpl(Context context) {
        this.context = context;
    }

    /**
     * Fixed failure for interface methods with no service backing, built without touching the
     * service; isHeightLevelDisabled is the only caller here.
     */
    private Result unsupported() {
        return Result.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Unrealized interface. ");
    }

    /**
     * The service's Status comes back unchanged on success or failure; the try also covers
     * Spi.getService itself, so a failed lookup turns into Status.failure(e) rather than an
     * exception.
     */
    @Override
    public Status activeSuperMode(SuperMode superMode) {
        try {
            return Spi.getService(context, ICarDiSusService.class).activeSuperMode(EnumParcel.wrap(superMode));
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Same pass-through shape as activeSuperMode: the HeightAdjust value is wrapped with
     * EnumParcel before it is sent.
     */
    @Override
    public Status adjustHeight(HeightAdjust heightAdjust) {
        try {
            return Spi.getService(context, ICarDiSusService.class).adjustHeight(EnumParcel.wrap(heightAdjust));
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * The Integer result is not converted to an enum, so callers get the service's raw value and
     * its own success or failure state.
     */
    @Override
    public Result<Integer> getAdjustmentException() {
        try {
            return Spi.getService(context, ICarDiSusService.class).getAdjustmentException();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Three outcomes: a successful service result that maps to a non-empty BrakeAssistMode becomes
     * Result.success(mode); a successful result whose mapped value EmptyUtils treats as empty
     * becomes an ERR_SERVICE_UNKNOWN_ERROR failure with a message naming this method; a failed
     * service result is rebuilt with its own code and message. For example, a failed service
     * Result<Integer> carrying some code c and message m comes back as Result.failure(c, m) typed
     * for BrakeAssistMode.
     */
    @Override
    public Result<BrakeAssistMode> getBrakeAssistMode() {
        try {
            Result<Integer> result = Spi.getService(context, ICarDiSusService.class).getBrakeAssistMode();
            // result.data is read only after isSuccess, so the data of a failed result is never
            // mapped.
            if (result.isSuccess()) {
                BrakeAssistMode brakeAssistMode = BrakeAssistMode.fromValue(result.data);
                if (!EmptyUtils.isEmptyObject(brakeAssistMode)) {
                    return Result.success(brakeAssistMode);
                } else {
                    return Result.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "getBrakeAssistMode: Undefined BrakeAssistMode value");
                }
            } else {
                // A new failure is built instead of returning result itself because result is
                // typed Result<Integer> while the method returns Result<BrakeAssistMode>; copying
                // code and message keeps the service's error visible to the caller.
                return Result.failure(result.code, result.message);
            }
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Follows the same success, unmapped-value and failure branches as getBrakeAssistMode, with a
     * message that names CVCMode.
     */
    @Override
    public Result<CVCMode> getCVCMode() {
        try {
            Result<Integer> result = Spi.getService(context, ICarDiSusService.class).getCVCMode();
            if (result.isSuccess()) {
                CVCMode cvcMode = CVCMode.fromValue(result.data);
                if (!EmptyUtils.isEmptyObject(cvcMode)) {
                    return Result.success(cvcMode);
                } else {
                    return Result.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Undefined CVCMode value. ");
                }
            } else {
                return Result.failure(result.code, result.message);
            }
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Maps the Integer level through ComfortLevel.fromValue; an empty mapping fails rather than
     * yielding an empty success.
     */
    @Override
    public Result<ComfortLevel> getComfortControlLevel() {
        try {
            Result<Integer> result = Spi.getService(context, ICarDiSusService.class).getComfortControlLevel();
            if (result.isSuccess()) {
                ComfortLevel comfortLevel = ComfortLevel.fromValue(result.data);
                if (!EmptyUtils.isEmptyObject(comfortLevel)) {
                    return Result.success(comfortLevel);
                } else {
                    return Result.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Undefined ComfortLevel value. ");
                }
            } else {
                return Result.failure(result.code, result.message);
            }
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Reads the active mode as an Integer and converts it with DiSusMode.fromValue, using the same
     * three-way split as the other enum getters.
     */
    @Override
    public Result<DiSusMode> getCurrentDiSusMode() {
        try {
            Result<Integer> result = Spi.getService(context, ICarDiSusService.class).getCurrentDiSusMode();
            if (result.isSuccess()) {
                DiSusMode diSusMode = DiSusMode.fromValue(result.data);
                if (!EmptyUtils.isEmptyObject(diSusMode)) {
                    return Result.success(diSusMode);
                } else {
                    return Result.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Undefined DiSusMode value. ");
                }
            } else {
                return Result.failure(result.code, result.message);
            }
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Same conversion pattern, applied to the DiSusType code the service reports.
     */
    @Override
    public Result<DiSusType> getCurrentDiSusType() {
        try {
            Result<Integer> result = Spi.getService(context, ICarDiSusService.class).getCurrentDiSusType();
            if (result.isSuccess()) {
                DiSusType diSusType = DiSusType.fromValue(result.data);
                if (!EmptyUtils.isEmptyObject(diSusType)) {
                    return Result.success(diSusType);
                } else {
                    return Result.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Undefined DiSusType value. ");
                }
            } else {
                return Result.failure(result.code, result.message);
            }
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * The argument i goes to the service unchanged and its Integer result comes back unconverted.
     */
    @Override
    public Result<Integer> getDiSusConfig(int i) {
        try {
            return Spi.getService(context, ICarDiSusService.class).getDiSusConfig(i);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Raw Integer pass-through; no enum mapping or range check is applied.
     */
    @Override
    public Result<Integer> getGroundClearance() {
        try {
            return Spi.getService(context, ICarDiSusService.class).getGroundClearance();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Converts the Integer state with HeightAdjustState.fromValue; when the service call fails,
     * its code and message are copied into the typed failure.
     */
    @Override
    public Result<HeightAdjustState> getHeightAdjustmentState() {
        try {
            Result<Integer> result = Spi.getService(context, ICarDiSusService.class).getHeightAdjustmentState();
            if (result.isSuccess()) {
                HeightAdjustState heightAdjustState = HeightAdjustState.fromValue(result.data);
                if (!EmptyUtils.isEmptyObject(heightAdjustState)) {
                    return Result.success(heightAdjustState);
                } else {
                    return Result.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Undefined HeightAdjustState value. ");
                }
            } else {
                return Result.failure(result.code, result.message);
            }
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Same pattern as the other enum getters, using HeightLevel.fromValue.
     */
    @Override
    public Result<HeightLevel> getHeightLevel() {
        try {
            Result<Integer> result = Spi.getService(context, ICarDiSusService.class).getHeightLevel();
            if (result.isSuccess()) {
                HeightLevel heightLevel = HeightLevel.fromValue(result.data);
                if (!EmptyUtils.isEmptyObject(heightLevel)) {
                    return Result.success(heightLevel);
                } else {
                    return Result.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Undefined HeightLevel value. ");
                }
            } else {
                return Result.failure(result.code, result.message);
            }
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Same pattern, using RoadFeelStrength.fromValue.
     */
    @Override
    public Result<RoadFeelStrength> getRoadFeelStrength() {
        try {
            Result<Integer> result = Spi.getService(context, ICarDiSusService.class).getRoadFeelStrength();
            if (result.isSuccess()) {
                RoadFeelStrength roadFeelStrength = RoadFeelStrength.fromValue(result.data);
                if (!EmptyUtils.isEmptyObject(roadFeelStrength)) {
                    return Result.success(roadFeelStrength);
                } else {
                    return Result.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Undefined RoadFeelStrength value. ");
                }
            } else {
                return Result.failure(result.code, result.message);
            }
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Same pattern as getBrakeAssistMode, and like it the failure message is prefixed with the
     * method name.
     */
    @Override
    public Result<SteeringAssistMode> getSteeringAssistMode() {
        try {
            Result<Integer> result = Spi.getService(context, ICarDiSusService.class).getSteeringAssistMode();
            if (result.isSuccess()) {
                SteeringAssistMode steeringAssistMode = SteeringAssistMode.fromValue(result.data);
                if (!EmptyUtils.isEmptyObject(steeringAssistMode)) {
                    return Result.success(steeringAssistMode);
                } else {
                    return Result.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "getSteeringAssistMode: Undefined SteeringAssistMode value");
                }
            } else {
                return Result.failure(result.code, result.message);
            }
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * The list of Integer codes is passed through without mapping them to any enum.
     */
    @Override
    public Result<List<Integer>> getSuperModeActivationFailedException() {
        try {
            return Spi.getService(context, ICarDiSusService.class).getSuperModeActivationFailedException();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Unlike the single-value getters, a successful call never turns into a failure because of its
     * contents: each entry is mapped with DiSusMode::fromValue in the service's order, and no
     * entry-by-entry emptiness check is made.
     */
    @Override
    public Result<List<DiSusMode>> getSupportedDiSusModes() {
        try {
            Result<List<Integer>> result = Spi.getService(context, ICarDiSusService.class).getSupportedDiSusModes();
            if (result.isSuccess()) {
                // Starting from a new empty list means a success with no data still yields an
                // empty list rather than a null payload.
                List<DiSusMode> modes = new ArrayList<>();
                // Example: data that EmptyUtils reports as an empty collection keeps the empty
                // list, while data holding two codes yields a two-element list of the modes
                // fromValue returns for them.
                if (!EmptyUtils.isCollectionEmpty(result.data)) {
                    modes = result.data.stream().map(DiSusMode::fromValue).collect(Collectors.toList());
                }
                return Result.success(modes);
            } else
                return Result.failure(result.code, result.message);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Raw Integer pass-through, like getGroundClearance.
     */
    @Override
    public Result<Integer> getVehicleHeight() {
        try {
            return Spi.getService(context, ICarDiSusService.class).getVehicleHeight();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Converts the Integer with WireSensLevel.fromValue, using the same three-way split as the
     * other enum getters.
     */
    @Override
    public Result<WireSensLevel> getWireSensLevel() {
        try {
            Result<Integer> result = Spi.getService(context, ICarDiSusService.class).getWireSensLevel();
            if (result.isSuccess()) {
                WireSensLevel wireSensLevel = WireSensLevel.fromValue(result.data);
                if (!EmptyUtils.isEmptyObject(wireSensLevel)) {
                    return Result.success(wireSensLevel);
                } else {
                    return Result.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Undefined WireSensLevel value. ");
                }
            } else {
                return Result.failure(result.code, result.message);
            }
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * The boolean flag queries from here on return the service's Result<Boolean> unchanged; only a
     * thrown Throwable is converted here.
     */
    @Override
    public Result<Boolean> isBrakeAssistModeDisabled() {
        try {
            return Spi.getService(context, ICarDiSusService.class).isBrakeAssistModeDisabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isCVCModeDisabled() {
        try {
            return Spi.getService(context, ICarDiSusService.class).isCVCModeDisabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isCurrentDiSusModeDisabled() {
        try {
            return Spi.getService(context, ICarDiSusService.class).isCurrentDiSusModeDisabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isDiSusLockDisabled() {
        try {
            return Spi.getService(context, ICarDiSusService.class).isDiSusLockDisabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * The Enabled and Disabled queries for a feature are separate service calls; this class does
     * not derive one from the other.
     */
    @Override
    public Result<Boolean> isDiSusLockEnabled() {
        try {
            return Spi.getService(context, ICarDiSusService.class).isDiSusLockEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Answers without a service lookup, so the result is always the fixed unsupported failure
     * regardless of vehicle state.
     */
    @Override
    public Result<Boolean> isHeightLevelDisabled() {
        return unsupported();
    }

    /**
     * Pass-through query, paired with setLevelingEnable below.
     */
    @Override
    public Result<Boolean> isLevelingEnabled() {
        try {
            return Spi.getService(context, ICarDiSusService.class).isLevelingEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isPickModeDisabled() {
        try {
            return Spi.getService(context, ICarDiSusService.class).isPickModeDisabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isPickModeEnabled() {
        try {
            return Spi.getService(context, ICarDiSusService.class).isPickModeEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Pass-through query; the enable state is set through setRepairModeEnable.
     */
    @Override
    public Result<Boolean> isRepairModeDisabled() {
        try {
            return Spi.getService(context, ICarDiSusService.class).isRepairModeDisabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isRepairModeEnabled() {
        try {
            return Spi.getService(context, ICarDiSusService.class).isRepairModeEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isRoadFeelStrengthDisabled() {
        try {
            return Spi.getService(context, ICarDiSusService.class).isRoadFeelStrengthDisabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * The service's Result<Integer> is returned as given, so callers receive an Integer here
     * rather than a Boolean.
     */
    @Override
    public Result<Integer> isRoadMonitorEnabled() {
        try {
            return Spi.getService(context, ICarDiSusService.class).isRoadMonitorEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isSteeringAssistModeDisabled() {
        try {
            return Spi.getService(context, ICarDiSusService.class).isSteeringAssistModeDisabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * The SuperMode argument is wrapped with EnumParcel before it is sent, so the service receives
     * the mode in parcel form.
     */
    @Override
    public Result<Boolean> isSuperModeActivated(SuperMode superMode) {
        try {
            return Spi.getService(context, ICarDiSusService.class).isSuperModeActivated(EnumParcel.wrap(superMode));
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Same wrapping as isSuperModeActivated; which mode is queried depends only on the argument.
     */
    @Override
    public Result<Boolean> isSuperModeEnabled(SuperMode superMode) {
        try {
            return Spi.getService(context, ICarDiSusService.class).isSuperModeEnabled(EnumParcel.wrap(superMode));
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isWelcomeModeDisabled() {
        try {
            return Spi.getService(context, ICarDiSusService.class).isWelcomeModeDisabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isWelcomeModeEnabled() {
        try {
            return Spi.getService(context, ICarDiSusService.class).isWelcomeModeEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isWireSensLevelDisabled() {
        try {
            return Spi.getService(context, ICarDiSusService.class).isWireSensLevelDisabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Not wrapped in a try block, so any exception from VehicleEventWrapper reaches the caller;
     * the listener and the varargs ints are forwarded with the stored context, and the wrapper's
     * Status is returned as is.
     */
    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> vehicleEventListener, int... ints) {
        return VehicleEventWrapper.get().registerVehicleEventListener(context, vehicleEventListener, ints);
    }

    /**
     * Setters from here on wrap enum arguments with EnumParcel.wrap, or pass booleans directly,
     * and return the service's Status unchanged, converting only a thrown Throwable into
     * Status.failure(e).
     */
    @Override
    public Status setBrakeAssistMode(BrakeAssistMode brakeAssistMode) {
        try {
            return Spi.getService(context, ICarDiSusService.class).setBrakeAssistMode(EnumParcel.wrap(brakeAssistMode));
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setCVCMode(CVCMode cvcMode) {
        try {
            return Spi.getService(context, ICarDiSusService.class).setCVCMode(EnumParcel.wrap(cvcMode));
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setComfortControlLevel(ComfortLevel comfortLevel) {
        try {
            return Spi.getService(context, ICarDiSusService.class).setComfortControlLevel(EnumParcel.wrap(comfortLevel));
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Sets the mode read by getCurrentDiSusMode; the value is wrapped with EnumParcel the same
     * way.
     */
    @Override
    public Status setCurrentDiSusMode(DiSusMode diSusMode) {
        try {
            return Spi.getService(context, ICarDiSusService.class).setCurrentDiSusMode(EnumParcel.wrap(diSusMode));
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * The boolean is passed straight to the service with no wrapping.
     */
    @Override
    public Status setDiSusLockEnable(boolean disuslockEnable) {
        try {
            return Spi.getService(context, ICarDiSusService.class).setDiSusLockEnable(disuslockEnable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * The boolean goes to the service's setLevelingEnableCompat method rather than to a method
     * named like this one.
     */
    @Override
    public Status setLevelingEnable(boolean levelingEnable) {
        try {
            return Spi.getService(context, ICarDiSusService.class).setLevelingEnableCompat(levelingEnable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setPickModeEnable(boolean pickModeEnable) {
        try {
            return Spi.getService(context, ICarDiSusService.class).setPickModeEnable(pickModeEnable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setRepairModeEnable(boolean repairModeEnable) {
        try {
            return Spi.getService(context, ICarDiSusService.class).setRepairModeEnable(repairModeEnable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * The enum argument is wrapped with EnumParcel before it is sent.
     */
    @Override
    public Status setRoadFeelStrength(RoadFeelStrength roadFeelStrength) {
        try {
            return Spi.getService(context, ICarDiSusService.class).setRoadFeelStrength(EnumParcel.wrap(roadFeelStrength));
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Sets the flag that isRoadMonitorEnabled reads, passing the boolean directly.
     */
    @Override
    public Status setRoadMonitorEnable(boolean roadMonitorEnable) {
        try {
            return Spi.getService(context, ICarDiSusService.class).setRoadMonitorEnable(roadMonitorEnable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setSteeringAssistMode(SteeringAssistMode steeringAssistMode) {
        try {
            return Spi.getService(context, ICarDiSusService.class).setSteeringAssistMode(EnumParcel.wrap(steeringAssistMode));
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Sends the wrapped mode together with the desired state in one call, so one method covers
     * both enabling and disabling any SuperMode.
     */
    @Override
    public Status setSuperModeEnable(SuperMode superModeEnable, boolean state) {
        try {
            return Spi.getService(context, ICarDiSusService.class).setSuperModeEnable(EnumParcel.wrap(superModeEnable), state);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setWelcomeModeEnable(boolean welcomeModeEnable) {
        try {
            return Spi.getService(context, ICarDiSusService.class).setWelcomeModeEnable(welcomeModeEnable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Wraps the level with EnumParcel before sending it; getWireSensLevel reads the value back
     * through fromValue.
     */
    @Override
    public Status setWireSensLevel(WireSensLevel wireSensLevel) {
        try {
            return Spi.getService(context, ICarDiSusService.class).setWireSensLevel(EnumParcel.wrap(wireSensLevel));
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Mirrors registerVehicleEventListener: the same context, listener and ints go to the
     * wrapper's unregister call, with no try block, so exceptions propagate to the caller.
     */
    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> vehicleEventListener, int... ints) {
        return VehicleEventWrapper.get().unregisterVehicleEventListener(context, vehicleEventListener, ints);
    }
}
