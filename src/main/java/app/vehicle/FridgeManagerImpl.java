/*
 * Adapts the fridge manager interface to the fridge service looked up through Spi, one method per
 * feature. Every method follows the same path: check the fridge id (and mode or state, where there
 * is one) against a fixed allowed set or a FridgeValidator rule, then forward the call to the
 * service with this object's context. Any rejected argument or Throwable becomes a failure Result
 * or Status, so callers never see an exception. The deprecated methods are rebuilt on top of newer
 * ones such as getDoorState, setDoorState, getOperationalMode and getFridgeConfig. Listener
 * registration goes to FridgeEventManager or VehicleEventWrapper instead of the service.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.fridge.FridgeID;
import com.fenvevia.car.feature.fridge.FridgeTempConfig;
import com.fenvevia.car.feature.fridge.FridgeTempRange;
import com.fenvevia.car.feature.fridge.ICarFridgeManager;
import com.fenvevia.car.feature.fridge.ICarFridgeService;
import com.fenvevia.car.feature.fridge.listener.ICarFridgeFunctionListener;
import com.fenvevia.car.feature.fridge.listener.ICarFridgeStateListener;
import com.fenvevia.car.feature.fridge.listener.ICarFridgeSystemReminderListener;
import com.fenvevia.car.feature.fridge.validator.FridgeValidator;
import com.fenvevia.spi.Spi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds no mutable state besides the context, so concurrent calls share nothing here; each call
 * looks up the service again instead of caching it.
 */
@SpiProvider(singleton = true)
public class FridgeManagerImpl implements ICarFridgeManager {
    /**
     * Passed to every Spi.getService lookup and every listener registration; the class never swaps
     * or clears it.
     */
    public final Context context;

    public FridgeManagerImpl(Context context) {
        this.context = context;
    }

    /**
     * Accepts only ids 2 and 3; any other id is rejected before the service is looked up.
     */
    @Override
    public Result<Integer> getFridgeTemperature(int fid) {
        if (!containsId(Arrays.asList(2, 3), fid)) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "getFridgeTemperature FridgeID is invalid : " + fid);
        }

        // The lookup sits inside the try along with the call, so a failed lookup is returned as a
        // failure just like a failing service call.
        try {
            return Spi.getService(context, ICarFridgeService.class).getFridgeTemperature(fid);
        } catch (Throwable throwable) {
            // Catches Throwable, Errors included, so the caller always gets a Result back.
            return Result.failure(throwable);
        }
    }

    /**
     * Checks only the fridge id; the temperature goes to the service unchecked, so any range check
     * happens there. Every setter in this class passes the same fixed trailing pair 0L and null.
     */
    @Override
    public Status setFridgeTemperature(int fridgeId, int temperature) {
        if (!containsId(Arrays.asList(2, 3), fridgeId)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "setFridgeTemperature FridgeID is invalid : " + fridgeId);
        }

        try {
            return Spi.getService(context, ICarFridgeService.class).setFridgeTemperature(fridgeId, temperature, 0L, null);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Unlike most getters, both checks sit inside the try, so a Throwable raised while reading the
     * FridgeID constants is also turned into a failure.
     */
    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    public Result<Integer> getFridgeTemperatureByWorkMode(int fridgeId, int workMode) {
        try {
            if (fridgeId == FridgeID.FRONT_FRIDGE.getFridgeID()
                    || fridgeId == FridgeID.REAR_FRIDGE.getFridgeID()) {
                // Accepts modes 1, 2 and 4 only. Note that setFridgeWorkMode also accepts 3, so a
                // mode that can be set may still be refused here.
                if (workMode != 1
                        && workMode != 2
                        && workMode != 4) {
                    return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "invalid mode");
                }
                return Spi.getService(context, ICarFridgeService.class).getFridgeTemperatureByWorkMode(fridgeId, workMode);
            }
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "invalid fridgeID");
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    /**
     * Turns the integer door state from getDoorState into a boolean: true only when the state is
     * exactly 1, so 0 and any other value both give false.
     */
    @Override
    @Deprecated
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    public Result<Boolean> getFridgeDoorState(int fridgeId) {
        Result<Integer> fridgeStateResult = getDoorState(fridgeId);
        // A failed Result<Integer> is passed on through a raw cast to Result<Boolean>. This only
        // works because generics are erased and a failure carries no data for the caller to read
        // as a Boolean.
        return fridgeStateResult.isSuccess() ? Result.success(fridgeStateResult.data.intValue() == 1) : (Result<Boolean>) (Result) fridgeStateResult;
    }

    /**
     * Always queries the SEMI_FRIDGE id whatever fridgeId is given, then maps operational modes
     * back to freeze modes: operational 3 gives 1, operational 2 gives 2.
     */
    @Override
    public Result<Integer> getFridgeFreezeMode(int fridgeId) {
        Result<Integer> modeResult = getOperationalMode(FridgeID.SEMI_FRIDGE.fridgeID);
        if (!modeResult.isSuccess()) return modeResult;

        // For example, if the service reports operational mode 3, the result is Result.success(1).
        // Any value other than 2 or 3 falls through to the failure below.
        if (modeResult.data.intValue() == 3) {
            return Result.success(1);
        } else if (modeResult.data.intValue() == 2) {
            return Result.success(2);
        }

        // Returned when the lookup succeeded but the mode has no freeze-mode equivalent, so
        // callers can tell a bad value apart from a failed lookup.
        return Result.failure(ErrorCode.ERR_AUTO_HAL_INVALID_VALUE);
    }

    /**
     * The mirror of getFridgeFreezeMode. It ignores fridgeId, always targets SEMI_FRIDGE, and
     * writes freeze mode 1 as operational mode 3 and freeze mode 2 as 2.
     */
    @Override
    @Deprecated
    public Status setFridgeFreezeMode(int fridgeId, int mode) {
        if (mode == 1) {
            return setOperationalMode(FridgeID.SEMI_FRIDGE.fridgeID, 3);
        }

        if (mode == 2) {
            return setOperationalMode(FridgeID.SEMI_FRIDGE.fridgeID, 2);
        }

        // Other modes go through unmapped; setOperationalMode's validator decides whether the pair
        // is allowed. A value set this way may later read back as a failure from
        // getFridgeFreezeMode, which only understands 2 and 3.
        return setOperationalMode(FridgeID.SEMI_FRIDGE.fridgeID, mode);
    }

    /**
     * Same pattern as getFridgeTemperature: only ids 2 and 3 reach the service.
     */
    @Override
    public Result<Integer> getFridgeSlidePercent(int fid) {
        if (!containsId(Arrays.asList(2, 3), fid)) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "getFridgeSlidePercent FridgeID is invalid : " + fid);
        }

        try {
            return Spi.getService(context, ICarFridgeService.class).getFridgeSlidePercent(fid);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Maps true to 1 and false to 0 and hands both to setDoorState, which does the id and state
     * checks.
     */
    @Override
    @Deprecated
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_BODYWORK_SET", "android.permission.BYDAUTO_SETTING_SET", "android.permission.BYDAUTO_BODYWORK_SET"})
    public Status setFridgeDoorEnable(int fridgeID, boolean enable) {
        return setDoorState(fridgeID, enable ? 1 : 0);
    }

    /**
     * Passes straight to setDoorState, so the validation rules are those of
     * FridgeValidator.isValidState.
     */
    @Override
    @Deprecated
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_BODYWORK_SET", "android.permission.BYDAUTO_SETTING_SET", "android.permission.BYDAUTO_BODYWORK_SET"})
    public Status setFridgeDoorState(int fridgeID, int state) {
        return setDoorState(fridgeID, state);
    }

    /**
     * Needs a valid id first, then a valid mode; with both bad, the id error is the one reported.
     */
    @Override
    @Deprecated
    public Result<FridgeTempRange> getFridgeTemperatureRange(int fridgeId, int mode) {
        if (!containsId(Arrays.asList(2, 3), fridgeId)) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "getFridgeTemperatureRange FridgeID is invalid : " + fridgeId);
        }

        // The same 1, 2, 4 mode set as getFridgeTemperatureByWorkMode.
        if (!(1 == mode
                || 2 == mode
                || 4 == mode)) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "getFridgeTemperatureRange mode is invalid : " + mode);
        }

        try {
            return Spi.getService(context, ICarFridgeService.class).getFridgeTemperatureRange(fridgeId, mode);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Unit for one fridge, checked against ids 2 and 3; getTemperatureUnit further down asks for
     * the front fridge without taking an id.
     */
    @Override
    public Result<Integer> getFridgeTemperatureUnit(int fridgeId) {
        if (!containsId(Arrays.asList(2, 3), fridgeId)) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "getFridgeTemperatureUnit FridgeID is invalid : " + fridgeId);
        }

        try {
            return Spi.getService(context, ICarFridgeService.class).getFridgeTemperatureUnit(fridgeId);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Checks the id first and the mode second, both with FridgeValidator helpers instead of
     * literal lists, so the allowed values live in the validator.
     */
    @Override
    public Result<FridgeTempConfig> getTempConfigByWorkMode(int fridgeId, int mode) {
        if (!FridgeValidator.isFrontOrRearFridgeId(fridgeId))
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "invalid fridge id: " + fridgeId);

        if (!FridgeValidator.isWorkingMode(mode))
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "invalid work mode: " + mode);

        try {
            return Spi.getService(context, ICarFridgeService.class).getTempConfigByWorkMode(fridgeId, mode);
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    /**
     * Checked against ids 2 and 3 only, like the temperature getters.
     */
    @Override
    public Result<Integer> getFridgeWorkType(int fridgeId) {
        if (!containsId(Arrays.asList(2, 3), fridgeId)) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "getFridgeWorkType FridgeID is invalid : " + fridgeId);
        }

        try {
            return Spi.getService(context, ICarFridgeService.class).getFridgeWorkType(fridgeId);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * The work-mode getter and setter also accept id 1, a wider set than the temperature methods'
     * 2 and 3.
     */
    @Override
    public Result<Integer> getFridgeWorkMode(int fridgeId) {
        if (!containsId(Arrays.asList(1, 2, 3), fridgeId)) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "getFridgeWorkMode FridgeID is invalid : " + fridgeId);
        }

        try {
            return Spi.getService(context, ICarFridgeService.class).getFridgeWorkMode(fridgeId);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Status setFridgeWorkMode(int fridgeId, int mode) {
        if (!containsId(Arrays.asList(1, 2, 3), fridgeId)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "setFridgeWorkMode FridgeID is invalid : " + fridgeId);
        }

        // Accepts modes 1 to 4; any other value, including 0 and negatives, is rejected before the
        // service is reached.
        if (mode != 1
                && mode != 2
                && mode != 4
                && mode != 3) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "setFridgeWorkMode mode is invalid : " + mode);
        }

        try {
            return Spi.getService(context, ICarFridgeService.class).setFridgeWorkMode(fridgeId, mode, 0L, null);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Checked against ids 1, 2 and 3, the same set as the work-mode methods.
     */
    @Override
    public Result<Integer> getSterilizationState(int fridgeId) {
        if (!containsId(Arrays.asList(1, 2, 3), fridgeId)) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "getSterilizationState FridgeID is invalid : " + fridgeId);
        }

        try {
            return Spi.getService(context, ICarFridgeService.class).getSterilizationState(fridgeId);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * State must be exactly 0 or 1. The power-off memory, power-off delay, pallet and child-lock
     * setters use the same binary check.
     */
    @Override
    public Status setSterilizationState(int fridgeId, int state) {
        if (!containsId(Arrays.asList(1, 2, 3), fridgeId)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "setSterilizationState FridgeID is invalid : " + fridgeId);
        }

        if (!(1 == state
                    || 0 == state)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "setSterilizationState state is invalid : " + state);
        }

        try {
            return Spi.getService(context, ICarFridgeService.class).setSterilizationState(fridgeId, state, 0L, null);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Checked against ids 1, 2 and 3.
     */
    @Override
    public Result<Integer> getPowerOffMemoryState(int fridgeId) {
        if (!containsId(Arrays.asList(1, 2, 3), fridgeId)) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "getPowerOffMemoryState FridgeID is invalid : " + fridgeId);
        }
        try {
            return Spi.getService(context, ICarFridgeService.class).getPowerOffMemoryState(fridgeId);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Checks the id against 1, 2 and 3 and the state against 0 and 1, in that order.
     */
    @Override
    public Status setPowerOffMemoryState(int fridgeId, int state) {
        if (!containsId(Arrays.asList(1, 2, 3), fridgeId)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "setPowerOffMemoryState FridgeID is invalid : " + fridgeId);
        }
        if (!(1 == state
                || 0 == state)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "setPowerOffMemoryState state is invalid : " + state);
        }
        try {
            return Spi.getService(context, ICarFridgeService.class).setPowerOffMemoryState(fridgeId, state, 0L, null);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * The power-off delay methods, unlike the power-off memory pair, allow only ids 2 and 3.
     */
    @Override
    public Result<Integer> getPowerOffDelayState(int fridgeId) {
        if (!containsId(Arrays.asList(2, 3), fridgeId)) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "getPowerOffDelayState FridgeID is invalid : " + fridgeId);
        }

        try {
            return Spi.getService(context, ICarFridgeService.class).getPowerOffDelayState(fridgeId);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Checks the id against 2 and 3 and the state against 0 and 1 before the call.
     */
    @Override
    public Status setPowerOffDelayState(int fridgeId, int state) {
        if (!containsId(Arrays.asList(2, 3), fridgeId)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "setPowerOffDelayState FridgeID is invalid : " + fridgeId);
        }
        if (!(1 == state
                || 0 == state)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "setPowerOffDelayState state is invalid : " + state);
        }
        try {
            return Spi.getService(context, ICarFridgeService.class).setPowerOffDelayState(fridgeId, state, 0L, null);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Returns the service's delay time as is; no unit conversion happens here.
     */
    @Override
    public Result<Integer> getPowerOffDelayTime(int fridgeId) {
        if (!containsId(Arrays.asList(2, 3), fridgeId)) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "getPowerOffDelayTime FridgeID is invalid : " + fridgeId);
        }

        try {
            return Spi.getService(context, ICarFridgeService.class).getPowerOffDelayTime(fridgeId);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Only the id is checked; delayTime is not compared with getPowerOffMaxDelayTime here, so any
     * limit is left to the service.
     */
    @Override
    public Status setPowerOffDelayTime(int fridgeId, int delayTime) {
        if (!containsId(Arrays.asList(2, 3), fridgeId)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "setPowerOffDelayTime FridgeID is invalid : " + fridgeId);
        }

        try {
            return Spi.getService(context, ICarFridgeService.class).setPowerOffDelayTime(fridgeId, delayTime, 0L, null);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Checked against ids 2 and 3, like the other power-off delay methods.
     */
    @Override
    public Result<Integer> getPowerOffMaxDelayTime(int fridgeId) {
        if (!containsId(Arrays.asList(2, 3), fridgeId)) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "getPowerOffMaxDelayTime FridgeID is invalid : " + fridgeId);
        }

        try {
            return Spi.getService(context, ICarFridgeService.class).getPowerOffMaxDelayTime(fridgeId);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Pallet control is allowed for id 1 only, a single-value check instead of a list.
     */
    @Override
    public Result<Integer> getPalletControlState(int fridgeId) {
        if (fridgeId != 1) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "getPalletControlState FridgeID is invalid : " + fridgeId);
        }

        try {
            return Spi.getService(context, ICarFridgeService.class).getPalletControlState(fridgeId);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Needs id 1 and a state of 0 or 1.
     */
    @Override
    public Status setPalletControlState(int fridgeId, int state) {
        if (fridgeId != 1) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "setPalletControlState FridgeID is invalid : " + fridgeId);
        }
        if (!(1 == state
                || 0 == state)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "setPalletControlState state is invalid : " + state);
        }

        try {
            return Spi.getService(context, ICarFridgeService.class).setPalletControlState(fridgeId, state, 0L, null);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * A one-shot read of the reminder value for ids 2 and 3; ongoing updates come through the
     * listener methods.
     */
    @Override
    public Result<Integer> getSystemReminder(int fridgeId) {
        if (!containsId(Arrays.asList(2, 3), fridgeId)) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "getSystemReminder FridgeID is invalid : " + fridgeId);
        }

        try {
            return Spi.getService(context, ICarFridgeService.class).getSystemReminder(fridgeId);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Allowed for id 2 only. The failure message says getCustomizedSaveMode, not the method's own
     * name.
     */
    @Override
    public Result<Integer> getCustomizedSaveType(int fid) {
        if (fid != 2) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "getCustomizedSaveMode FridgeID is invalid : " + fid);
        }

        try {
            return Spi.getService(context, ICarFridgeService.class).getCustomizedSaveType(fid);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Needs id 2 and a type of 2, 3, 4 or 6.
     */
    @Override
    public Status setCustomizedSaveType(int fridgeId, int type) {
        if (fridgeId != 2) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "setCustomizedSaveMode FridgeID is invalid : " + fridgeId);
        }

        // Types 1 and 5 are rejected along with everything outside 2 to 6, so for example type 5
        // fails here without reaching the service.
        if (!(type == 2
                    || type == 3
                    || type == 4
                    || type == 6)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "setCustomizedSaveMode type is invalid : " + type);
        }

        try {
            return Spi.getService(context, ICarFridgeService.class)
                    .setCustomizedSaveType(fridgeId, type, 0L, null);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Checked against ids 2 and 3.
     */
    @Override
    public Result<Integer> getChildLockState(int fridgeId) {
        if (!containsId(Arrays.asList(2, 3), fridgeId)) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "getChildLockState FridgeID is invalid : " + fridgeId);
        }

        try {
            return Spi.getService(context, ICarFridgeService.class).getChildLockState(fridgeId);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Needs id 2 or 3 and a state of 0 or 1.
     */
    @Override
    public Status setChildLockState(int fridgeId, int state) {
        if (!containsId(Arrays.asList(2, 3), fridgeId)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "setChildLockState FridgeID is invalid : " + fridgeId);
        }

        if (!(1 == state || 0 == state)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "setChildLockState state is invalid : " + state);
        }

        try {
            return Spi.getService(context, ICarFridgeService.class).setChildLockState(fridgeId, state, 0L, null);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Allowed for id 1 only, like the pallet methods.
     */
    @Override
    public Result<Integer> getBoxExceptionType(int fridgeId) {
        if (fridgeId != 1) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "getBoxExceptionType FridgeID is invalid : " + fridgeId);
        }

        try {
            return Spi.getService(context, ICarFridgeService.class).getBoxExceptionType(fridgeId);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * The base of the deprecated getFridgeDoorState; it returns the raw integer state from the
     * service's getFridgeDoorState.
     */
    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    public Result<Integer> getDoorState(int fridgeId) {
        // The id rule comes from FridgeValidator.isFrontOrRearFridgeId, not the literal lists the
        // older methods use.
        if (!FridgeValidator.isFrontOrRearFridgeId(fridgeId))
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, " invalid fridge id: " + fridgeId);

        try {
            return Spi.getService(context, ICarFridgeService.class).getFridgeDoorState(fridgeId);
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    /**
     * The base for getFridgeFreezeMode. Its id check (front or semi) differs from the door
     * methods' (front or rear).
     */
    @Override
    public Result<Integer> getOperationalMode(int fridgeId) {
        if (!FridgeValidator.isFrontOrSemiFridgeId(fridgeId))
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "invalid fridge id: " + fridgeId);

        try {
            return Spi.getService(context, ICarFridgeService.class).getOperationalMode(fridgeId);
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    /**
     * Checks the fridge and the mode together in one validator call, because which modes are
     * allowed depends on the fridge; the error message shows both values.
     */
    @Override
    public Status setOperationalMode(int fridgeId, int mode) {
        if (!FridgeValidator.isValidOperationMode(fridgeId, mode)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID,
                    "invalid params combination: [fridge id:" + fridgeId + ", mode:" + mode + "]");
        }

        try {
            return Spi.getService(context, ICarFridgeService.class).setOperationalMode(fridgeId, mode, 0L, null);
        } catch (Throwable t) {
            return Status.failure(t);
        }
    }

    /**
     * The shared base for setFridgeDoorEnable and setFridgeDoorState; the id is checked before the
     * state.
     */
    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_BODYWORK_SET", "android.permission.BYDAUTO_SETTING_SET", "android.permission.BYDAUTO_BODYWORK_SET"})
    public Status setDoorState(int fridgeId, int state) {
        if (!FridgeValidator.isFrontOrRearFridgeId(fridgeId))
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, " invalid fridge id: " + fridgeId);

        if (!FridgeValidator.isValidState(state))
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, " invalid state: " + state);

        try {
            return Spi.getService(context, ICarFridgeService.class).setFridgeDoorState(fridgeId, state, 0L, null);
        } catch (Throwable t) {
            return Status.failure(t);
        }
    }

    /**
     * The id check sits inside the try, so a Throwable from the validator is returned as a
     * failure. configIndex is passed on unchecked.
     */
    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_BODYWORK_COMMON", "android.permission.BYDAUTO_SETTING_GET", "android.permission.BYDAUTO_BODYWORK_GET"})
    public Result<Integer> getFridgeConfig(int fridgeId, int configIndex) {
        try {
            if (FridgeValidator.isValidFridgeId(fridgeId)) {
                return Spi.getService(context, ICarFridgeService.class).getFridgeConfig(fridgeId, configIndex);
            }

            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "invalid fridge id: " + fridgeId);
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    /**
     * Here the id check sits outside the try, so only the lookup and the service call are wrapped.
     */
    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_BODYWORK_COMMON", "android.permission.BYDAUTO_SETTING_GET", "android.permission.BYDAUTO_BODYWORK_GET"})
    public Result<List<Integer>> getSupportedWorkModes(int fridgeId) {
        if (FridgeValidator.isValidFridgeId(fridgeId)) {
            try {
                return Spi.getService(context, ICarFridgeService.class).getSupportedWorkModes(fridgeId);
            } catch (Throwable t) {
                return Result.failure(t);
            }
        }

        return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "invalid fridgeID");
    }

    /**
     * Takes no fridge id and always asks the service for the FRONT_FRIDGE unit.
     */
    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_AC_COMMON", "android.permission.BYDAUTO_AC_GET"})
    public Result<Integer> getTemperatureUnit() {
        try {
            return Spi.getService(context, ICarFridgeService.class).getTemperatureUnit(FridgeID.FRONT_FRIDGE.fridgeID);
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    /**
     * Ignores fridgeId; the listener is registered with the shared FridgeEventManager instance
     * under this context, whichever fridge is named.
     */
    @Override
    @Deprecated
    public Status registerFridgeFunctionListener(int fridgeId, ICarFridgeFunctionListener listener) {
        return FridgeEventManager.getInstance().addFunctionListener(context, listener);
    }

    /**
     * Removes by listener alone; fridgeId plays no part, in line with registration.
     */
    @Override
    @Deprecated
    public Status unregisterFridgeFunctionListener(int fridgeId, ICarFridgeFunctionListener listener) {
        return FridgeEventManager.getInstance().removeFunctionListener(listener);
    }

    /**
     * Like the function listener, fridgeId is ignored and the listener goes to the shared
     * FridgeEventManager.
     */
    @Override
    @Deprecated
    public Status registerFridgeStateListener(int fridgeId, ICarFridgeStateListener listener) {
        return FridgeEventManager.getInstance().addStateListener(context, listener);
    }

    /**
     * Removes by listener reference only.
     */
    @Override
    @Deprecated
    public Status unregisterFridgeStateListener(int fridgeId, ICarFridgeStateListener listener) {
        return FridgeEventManager.getInstance().removeStateListener(listener);
    }

    /**
     * Registers reminder listeners the same way as the other deprecated register methods, ignoring
     * fridgeId.
     */
    @Override
    @Deprecated
    public Status registerFridgeSystemReminderListener(int fridgeId, ICarFridgeSystemReminderListener listener) {
        return FridgeEventManager.getInstance().addSystemReminderListener(context, listener);
    }

    /**
     * Removes by listener reference only.
     */
    @Override
    @Deprecated
    public Status unregisterFridgeSystemReminderListener(int fridgeId, ICarFridgeSystemReminderListener listener) {
        return FridgeEventManager.getInstance().removeSystemReminderListener(listener);
    }

    /**
     * Gives a 0/1 state from config index 7: 1 when any of the value's low three bits is set,
     * otherwise 0.
     */
    @Override
    @Deprecated
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_BODYWORK_COMMON", "android.permission.BYDAUTO_SETTING_GET", "android.permission.BYDAUTO_BODYWORK_GET"})
    public Result<Integer> getFridgeState(int fridgeId) {
        // A failure from getFridgeConfig, such as an invalid id, is returned unchanged.
        Result<Integer> configResult = getFridgeConfig(fridgeId, 7);
        if (!configResult.isSuccess()) {
            return configResult;
        }

        // Masks the config value with 7 (binary 111). For example, 8 gives 0 and so state 0, while
        // 5 gives 5 and so state 1.
        int config = (configResult.data.intValue() & 7);
        int state = 0;
        if (config != 0) state = 1;

        return Result.success(state);
    }

    /**
     * Tries VehicleEventWrapper first and uses the legacy path only when that fails. The wrapper's
     * failure Status is then dropped, and the caller sees only the fallback's result.
     */
    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> vehicleEventListener, int... eventIds) {
        Status result = VehicleEventWrapper.get().registerVehicleEventListener(this.context, vehicleEventListener, eventIds);
        if (result.isSuccess()) {
            return result;
        }
        // The fallback is all or nothing: one unsupported id makes the whole call fail, and no id
        // is registered.
        return applyVehicleEventListener(true, vehicleEventListener, eventIds);
    }

    /**
     * The same order as registration: the wrapper first, then the legacy fallback with the
     * wrapper's failure discarded.
     */
    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> vehicleEventListener, int... eventIds) {
        Status result = VehicleEventWrapper.get().unregisterVehicleEventListener(this.context, vehicleEventListener, eventIds);
        if (result.isSuccess()) {
            return result;
        }
        return applyVehicleEventListener(false, vehicleEventListener, eventIds);
    }

    // Falls back to the legacy fridge listeners; fails if any event id is not a legacy one.
    private <T> Status applyVehicleEventListener(boolean register, VehicleEventListener<VehicleEvent<T>> listener, int[] eventIds) {
        // Splits the ids into legacy and unsupported lists in one pass, keeping duplicates and
        // order, before it registers or unregisters anything.
        try {
            List<Integer> legacyEventIds = new ArrayList<>();
            List<Integer> unSupportEventIds = new ArrayList<>();
            // A null eventIds array throws here; the catch below turns that into a failure Status.
            for (int eventId : eventIds) {
                if (FridgeValidator.isLegacyEventId(eventId)) {
                    legacyEventIds.add(eventId);
                } else {
                    unSupportEventIds.add(eventId);
                }
            }

            // Any unsupported id fails the whole call, and the message lists every such id, not
            // just the first.
            if (!unSupportEventIds.isEmpty()) {
                return Status.failure(ErrorCode.ERR_FEATURE_UNSUPPORTED, " unsupported eventIds: " + unSupportEventIds);
            }

            // An empty eventIds array skips this block and reports success, even though nothing
            // was registered.
            if (!legacyEventIds.isEmpty()) {
                // FridgeEventManager takes a primitive int array, so the boxed list is unboxed
                // back into one.
                int[] ids = legacyEventIds.stream().mapToInt(i -> i).toArray();

                if (register) {
                    return FridgeEventManager.getInstance().registerListener(this.context, listener, ids);
                }

                return FridgeEventManager.getInstance().unregisterListener(this.context, listener, ids);
            }

            return Status.success();
        } catch (Throwable t) {
            return Status.failure(t);
        }
    }

    /**
     * A linear search over the small literal id lists used above.
     */
    private boolean containsId(List<Integer> list, int value) {
        for (Integer num : list) {
            // Auto-unboxing turns this into an int comparison rather than a reference comparison,
            // so values above the Integer cache range still match.
            if (num == value) {
                return true;
            }
        }
        // Also the result for an empty list: an empty allowed set rejects every id.
        return false;
    }
}
