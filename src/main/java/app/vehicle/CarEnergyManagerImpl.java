/*
 * Exposes the vehicle's energy settings and readings (AI fuel and electricity savings, battery
 * level, energy feedback, energy management and range display modes, battery hold, long range and
 * stationary charging, fast charging and mode memory flags) by forwarding each call to an
 * ICarEnergyManagementService. Every service method looks that service up through Spi with the
 * stored Context at call time and hands back its Result or Status. For enum values, the getters
 * unwrap the EnumParcel that comes back and the setters wrap their enum argument in one. Event
 * listener registration goes to the shared VehicleEventWrapper instead of the service. Any
 * Throwable is turned into a failed Result or Status, so no exception reaches the caller.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.EnumParcel;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.energy.EnergyFeedback;
import com.fenvevia.car.feature.energy.ICarEnergyManagementService;
import com.fenvevia.car.feature.energy.ICarEnergyManager;
import com.fenvevia.car.feature.energy.management.EnergyDevice;
import com.fenvevia.car.feature.energy.management.EnergyFeedbackIntensity;
import com.fenvevia.car.feature.energy.management.EnergyFlow;
import com.fenvevia.car.feature.energy.management.EnergyMode;
import com.fenvevia.car.feature.energy.management.EnergyState;
import com.fenvevia.car.feature.energy.management.LongRangeModeFailureReason;
import com.fenvevia.car.feature.energy.management.PowerUnit;
import com.fenvevia.car.feature.energy.management.RangeDisplayMode;
import com.fenvevia.car.feature.energy.management.RangeDisplayStandard;
import com.fenvevia.car.feature.energy.management.SOCDisplayRange;
import com.fenvevia.car.feature.energy.management.StationaryChargingPower;
import com.fenvevia.car.feature.energy.management.StationaryChargingState;
import com.fenvevia.spi.Spi;

/**
 * Callers must check the returned Result or Status rather than catch exceptions: every public
 * method ends in a return from either the forwarded call or a failure built from the caught
 * Throwable.
 */
@Singleton(singleton = true)
public class CarEnergyManagerImpl implements ICarEnergyManager {

    /**
     * The only state held; it is used for every service lookup and both listener calls, and it is
     * never reassigned after construction.
     */
    private final Context context;

    /**
     * Performs no lookup, so construction succeeds even when the energy service cannot be reached;
     * such problems only show up as failures from later calls.
     */
    public CarEnergyManagerImpl(Context context) {
        this.context = context;
    }

    /**
     * The service is looked up on every call and never cached, so each call pays for the lookup
     * but uses whatever instance Spi returns at that moment. If the lookup returns null, the
     * method call on it throws NullPointerException, which the catch turns into a failure.
     */
    @Override
    public Result<Double> getAIAccumulatedFuelSaving() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.getAIAccumulatedFuelSaving();
        } catch (Throwable e) {
            // Catching Throwable rather than Exception also turns Errors thrown by the lookup or
            // the call into a failed Result, wrapping the original Throwable.
            return Result.failure(e);
        }
    }

    /**
     * Forwards the service's Result unchanged, so a failure code and message set by the service
     * reach the caller as they are.
     */
    @Override
    public Result<Double> getAICombinedFuelSaving() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.getAICombinedFuelSaving();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * No unit conversion or rounding happens here; the Double is whatever the service put in its
     * Result.
     */
    @Override
    public Result<Double> getAIElectricitySaving() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.getAIElectricitySaving();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Same forwarding as the other savings getters; a separate call is needed for each figure
     * because none is derived from another here.
     */
    @Override
    public Result<Double> getAIFuelSaving() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.getAIFuelSaving();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * The Result object returned is the service's own instance, not a copy made by this class.
     */
    @Override
    public Result<Integer> getCurrentBatteryLevel() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.getCurrentBatteryLevel();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Reads back the level that setCustomizedEnergyIntensityLevel sends; this class keeps no local
     * copy, so each read queries the service.
     */
    @Override
    public Result<Integer> getCustomizedEnergyIntensityLevel() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.getCustomizedEnergyIntensityLevel();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Converts the service's Result of EnumParcel into a Result of the bare enum: a success yields
     * Result.success with the unwrapped value, and a failure is rebuilt with the same code and
     * message.
     */
    @Override
    public Result<EnergyFeedbackIntensity> getEnergyFeedbackIntensity() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            // The enum comes back wrapped in an EnumParcel, so it must be unwrapped before it
            // matches this method's return type.
            Result<EnumParcel<EnergyFeedbackIntensity>> result = service.getEnergyFeedbackIntensity();
            // The failed Result cannot be returned as it is because its type parameter is
            // EnumParcel, not the enum. Its code and message are copied into a new failure, which
            // carries no Throwable. If a successful Result had null data, getValue would throw
            // NullPointerException, and the catch would return a failure instead of a success
            // holding null.
            return result.isSuccess()
                    ? Result.success(result.data.getValue())
                    : Result.failure(result.code, result.message);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Returns a plain Integer straight from the service, unlike getEnergyFeedbackIntensity, which
     * returns an unwrapped enum.
     */
    @Override
    public Result<Integer> getEnergyFeedbackIntensityType() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.getEnergyFeedbackIntensityType();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Integer form of the feedback level; setEnergyFeedbackLevel sends the same kind of value
     * back.
     */
    @Override
    public Result<Integer> getEnergyFeedbackLevel() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.getEnergyFeedbackLevel();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Forwarded as a raw Integer with no mapping to an enum in this class.
     */
    @Override
    public Result<Integer> getEnergyFeedbackMode() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.getEnergyFeedbackMode();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Uses the same unwrap-or-rebuild step as getEnergyFeedbackIntensity, so a successful service
     * Result with null data also becomes a failure here.
     */
    @Override
    public Result<EnergyFlow> getEnergyFlow() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            Result<EnumParcel<EnergyFlow>> result = service.getEnergyFlow();
            return result.isSuccess()
                    ? Result.success(result.data.getValue())
                    : Result.failure(result.code, result.message);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Read counterpart of setEnergyManagementMode: that setter wraps an EnergyMode, and this
     * getter unwraps one.
     */
    @Override
    public Result<EnergyMode> getEnergyManagementMode() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            Result<EnumParcel<EnergyMode>> result = service.getEnergyManagementMode();
            return result.isSuccess()
                    ? Result.success(result.data.getValue())
                    : Result.failure(result.code, result.message);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * The config key is passed to the service without any range or validity check; unknown keys
     * are left for the service to report.
     */
    @Override
    public Result<Integer> getEnergyManagerConfig(int config) {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.getEnergyManagerConfig(config);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Converts in both directions: the EnergyDevice argument is wrapped in an EnumParcel for the
     * call, and the EnergyState in the reply is unwrapped.
     */
    @Override
    public Result<EnergyState> getEnergyState(EnergyDevice device) {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            Result<EnumParcel<EnergyState>> result = service.getEnergyState(EnumParcel.wrap(device));
            return result.isSuccess()
                    ? Result.success(result.data.getValue())
                    : Result.failure(result.code, result.message);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Reads the hold SOC that setForceBatteryHoldSOC writes, fetched fresh from the service each
     * time.
     */
    @Override
    public Result<Integer> getForceBatteryHoldSOC() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.getForceBatteryHoldSOC();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Unlike the enum getters, the SOCDisplayRange Result is passed straight through with no
     * EnumParcel step, because the service already returns this type.
     */
    @Override
    public Result<SOCDisplayRange> getForceBatteryHoldSOCDisplayRange() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.getForceBatteryHoldSOCDisplayRange();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Plain pass-through of the service's Double Result.
     */
    @Override
    public Result<Double> getLastAISavingFuel() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.getLastAISavingFuel();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Integer pass-through; this class puts no bounds on the calibration value.
     */
    @Override
    public Result<Integer> getLongRangeModeBatteryCalibration() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.getLongRangeModeBatteryCalibration();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Uses the unwrap-or-rebuild step, so a service failure keeps its code and message but loses
     * any Throwable it held.
     */
    @Override
    public Result<LongRangeModeFailureReason> getLongRangeModeFailureReason() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            Result<EnumParcel<LongRangeModeFailureReason>> result = service.getLongRangeModeFailureReason();
            return result.isSuccess()
                    ? Result.success(result.data.getValue())
                    : Result.failure(result.code, result.message);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Integer pass-through, read separately from the battery calibration value.
     */
    @Override
    public Result<Integer> getLongRangeModeSpeedCalibration() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.getLongRangeModeSpeedCalibration();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Returns the service's Integer as it is; no mapping to the EnergyMode enum happens here.
     */
    @Override
    public Result<Integer> getManagementModeUIType() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.getManagementModeUIType();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Forwarded unchanged; no caching, so each read reaches the service.
     */
    @Override
    public Result<Integer> getMotorConfigType() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.getMotorConfigType();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Returns a plain Integer, while setPowerUnit takes an int marked with PowerUnit.Unit; neither
     * side converts the value.
     */
    @Override
    public Result<Integer> getPowerUnit() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.getPowerUnit();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * The range value is whatever the service reports, with no unit handling here.
     */
    @Override
    public Result<Integer> getPureElectricDrivingRange() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.getPureElectricDrivingRange();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Read counterpart of setRangeDisplayMode, unwrapping the RangeDisplayMode from its
     * EnumParcel.
     */
    @Override
    public Result<RangeDisplayMode> getRangeDisplayMode() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            Result<EnumParcel<RangeDisplayMode>> result = service.getRangeDisplayMode();
            return result.isSuccess()
                    ? Result.success(result.data.getValue())
                    : Result.failure(result.code, result.message);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Same unwrap step, paired with setRangeDisplayStandard, which wraps the value on the way out.
     */
    @Override
    public Result<RangeDisplayStandard> getRangeDisplayStandard() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            Result<EnumParcel<RangeDisplayStandard>> result = service.getRangeDisplayStandard();
            return result.isSuccess()
                    ? Result.success(result.data.getValue())
                    : Result.failure(result.code, result.message);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Unwraps the StationaryChargingPower; the matching setter sends the same enum wrapped.
     */
    @Override
    public Result<StationaryChargingPower> getStationaryChargingPower() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            Result<EnumParcel<StationaryChargingPower>> result = service.getStationaryChargingPower();
            return result.isSuccess()
                    ? Result.success(result.data.getValue())
                    : Result.failure(result.code, result.message);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Integer pass-through paired with setStationaryChargingSOC.
     */
    @Override
    public Result<Integer> getStationaryChargingSOC() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.getStationaryChargingSOC();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Returns the StationaryChargingState enum, while setStationaryChargingSwitchState takes a
     * boolean, so the read and write sides use different types.
     */
    @Override
    public Result<StationaryChargingState> getStationaryChargingSwitchState() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            Result<EnumParcel<StationaryChargingState>> result = service.getStationaryChargingSwitchState();
            return result.isSuccess()
                    ? Result.success(result.data.getValue())
                    : Result.failure(result.code, result.message);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * A Result of Boolean may still be a failure, so callers must check success before reading the
     * flag.
     */
    @Override
    public Result<Boolean> isBatteryHeatSavingEnable() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.isBatteryHeatSavingEnable();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Boolean pass-through from the service.
     */
    @Override
    public Result<Boolean> isDrivingModeMemoryEnable() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.isDrivingModeMemoryEnable();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Forwarded unchanged; paired with setEPedalModeEnable.
     */
    @Override
    public Result<Boolean> isEPedalModeEnable() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.isEPedalModeEnable();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Reads the flag that setExtremeRangeModeEnable writes.
     */
    @Override
    public Result<Boolean> isExtremeRangeModeEnable() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.isExtremeRangeModeEnable();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Fetched by its own service call; this class does not compute it from isFastChargingEnable.
     */
    @Override
    public Result<Boolean> isFastChargingDisabled() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.isFastChargingDisabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Read counterpart of setFastChargingEnable, separate from isFastChargingDisabled.
     */
    @Override
    public Result<Boolean> isFastChargingEnable() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.isFastChargingEnable();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Boolean pass-through paired with setForceBatteryHoldMemoryEnable.
     */
    @Override
    public Result<Boolean> isForceBatteryHoldMemoryEnable() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.isForceBatteryHoldMemoryEnable();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Reads the flag that setLongRangeModeEnable writes.
     */
    @Override
    public Result<Boolean> isLongRangeModeEnable() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.isLongRangeModeEnable();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Forwarded unchanged from the service.
     */
    @Override
    public Result<Boolean> isMaxEVModeMemoryEnable() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.isMaxEVModeMemoryEnable();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Boolean pass-through; no setter for this flag is declared in this class.
     */
    @Override
    public Result<Boolean> isRangeDisplayDisabled() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.isRangeDisplayDisabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Read counterpart of setSportModeMemoryEnable.
     */
    @Override
    public Result<Boolean> isSportModeMemoryEnable() {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.isSportModeMemoryEnable();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Skips the Spi lookup and registers through the shared VehicleEventWrapper, passing the
     * stored context. The ids array is forwarded as given, so a call with no ids passes an empty
     * array. NonNull on the listener is not checked here.
     */
    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... ids) {
        try {
            return VehicleEventWrapper.get().registerVehicleEventListener(context, listener, ids);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Setters return the service's Status as it is; a lookup failure or a thrown call becomes a
     * failed Status wrapping the Throwable.
     */
    @Override
    public Status setBatteryHeatSavingEnable(boolean enable) {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.setBatteryHeatSavingEnable(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * The level is forwarded with no range check; rejecting values is left to the service.
     */
    @Override
    public Status setCustomizedEnergyIntensityLevel(int level) {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.setCustomizedEnergyIntensityLevel(level);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Forwards the boolean as given.
     */
    @Override
    public Status setDrivingModeMemoryEnable(boolean enable) {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.setDrivingModeMemoryEnable(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Forwards the boolean as given.
     */
    @Override
    public Status setEPedalModeEnable(boolean enable) {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.setEPedalModeEnable(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Wraps the enum in an EnumParcel before the call; getEnergyFeedbackIntensity undoes this on
     * the way back.
     */
    @Override
    public Status setEnergyFeedbackIntensity(EnergyFeedbackIntensity intensity) {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.setEnergyFeedbackIntensity(EnumParcel.wrap(intensity));
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * The Level annotation is not checked at run time here; the int reaches the service unchanged.
     */
    @Override
    public Status setEnergyFeedbackLevel(@EnergyFeedback.Level int level) {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.setEnergyFeedbackLevel(level);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Wraps the EnergyMode for the call; the resulting Status comes back unchanged.
     */
    @Override
    public Status setEnergyManagementMode(EnergyMode mode) {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.setEnergyManagementMode(EnumParcel.wrap(mode));
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Forwards the boolean as given.
     */
    @Override
    public Status setExtremeRangeModeEnable(boolean enable) {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.setExtremeRangeModeEnable(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Writes only the enable flag; isFastChargingDisabled is queried separately and is not touched
     * here.
     */
    @Override
    public Status setFastChargingEnable(boolean enable) {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.setFastChargingEnable(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Forwards the boolean as given.
     */
    @Override
    public Status setForceBatteryHoldMemoryEnable(boolean enable) {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.setForceBatteryHoldMemoryEnable(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * The SOC value is passed on without bounds checking.
     */
    @Override
    public Status setForceBatteryHoldSOC(int soc) {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.setForceBatteryHoldSOC(soc);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Forwards the boolean as given.
     */
    @Override
    public Status setLongRangeModeEnable(boolean enable) {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.setLongRangeModeEnable(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Forwards the boolean as given.
     */
    @Override
    public Status setMaxEVModeMemoryEnable(boolean enable) {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.setMaxEVModeMemoryEnable(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * The int is forwarded as is; getPowerUnit returns the service's stored value as an Integer.
     */
    @Override
    public Status setPowerUnit(@PowerUnit.Unit int unit) {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.setPowerUnit(unit);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Wraps the RangeDisplayMode before the call.
     */
    @Override
    public Status setRangeDisplayMode(RangeDisplayMode mode) {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.setRangeDisplayMode(EnumParcel.wrap(mode));
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Wraps the RangeDisplayStandard before the call.
     */
    @Override
    public Status setRangeDisplayStandard(RangeDisplayStandard standard) {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.setRangeDisplayStandard(EnumParcel.wrap(standard));
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Forwards the boolean as given.
     */
    @Override
    public Status setSportModeMemoryEnable(boolean enable) {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.setSportModeMemoryEnable(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Wraps the StationaryChargingPower before the call, mirroring getStationaryChargingPower.
     */
    @Override
    public Status setStationaryChargingPower(StationaryChargingPower power) {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.setStationaryChargingPower(EnumParcel.wrap(power));
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * The SOC value is forwarded without bounds checking.
     */
    @Override
    public Status setStationaryChargingSOC(int soc) {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.setStationaryChargingSOC(soc);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Sends a boolean, although getStationaryChargingSwitchState reads back a
     * StationaryChargingState enum.
     */
    @Override
    public Status setStationaryChargingSwitchState(boolean enable) {
        try {
            ICarEnergyManagementService service = Spi.getService(context, ICarEnergyManagementService.class);
            return service.setStationaryChargingSwitchState(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Goes through the same VehicleEventWrapper instance and stored context as registration. The
     * listener and ids are forwarded unchanged, and any Throwable becomes a failed Status.
     */
    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... ids) {
        try {
            return VehicleEventWrapper.get().unregisterVehicleEventListener(context, listener, ids);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }
}
