/*
 * Exposes seat adjustment, memory position and headrest controls as an ICarSeatAdjustmentManager,
 * forwarding each call to an ICarSeatAdjustmentService obtained from Spi with the stored Context.
 * Where a method validates its arguments with SeatAreaValidator or AdjustmentValidator, the check
 * runs before the service lookup, so rejected input never reaches the service. Methods that build
 * an apiName string report failed checks and service errors through the same ErrMsgUtils
 * handleResult or handleStatus calls, tagged with that string. The three deprecated status methods
 * delegate to their newer names, and all listener calls go to
 * SeatAdjustmentEventWrapper.getInstance() instead of the service.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.exception.ServiceException;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.seat.AdjustmentFeature;
import com.fenvevia.car.feature.seat.ICarSeatAdjustmentManager;
import com.fenvevia.car.feature.seat.ICarSeatAdjustmentService;
import com.fenvevia.car.feature.seat.MemoryPosition;
import com.fenvevia.car.feature.seat.listener.ICarSeatAdjustmentConfigIPCListener;
import com.fenvevia.car.feature.seat.listener.ICarSeatAdjustmentConfigListener;
import com.fenvevia.car.feature.seat.listener.ICarSeatAdjustmentIPCListener;
import com.fenvevia.car.feature.seat.listener.ICarSeatAdjustmentListener;
import com.fenvevia.car.feature.seat.validator.AdjustmentValidator;
import com.fenvevia.car.feature.seat.validator.SeatAreaValidator;
import com.fenvevia.car.utils.ErrMsgUtils;
import com.fenvevia.spi.Spi;

/**
 * Impl of SeatAdjustmentManager
 */

@Singleton(singleton = true)
public class SeatAdjustmentManagerImpl implements ICarSeatAdjustmentManager {

    /**
     * Context passed to every Spi lookup and to the event wrapper; it is the only instance state.
     */
    private final Context context;

    /**
     * Stores the Context only; no service lookup happens until a method runs.
     */
    public SeatAdjustmentManagerImpl(Context context) {
        this.context = context;
    }

    /**
     * Kept for older callers; it returns exactly what getAdjustmentStatus returns, including its
     * validation and error handling, so behaviour changes belong there.
     */
    @Deprecated
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_BODYWORK_COMMON"
            , "android.permission.BYDAUTO_SETTING_GET", "android.permission.BYDAUTO_BODYWORK_GET"})
    @Override
    public Result getAdjustStatus(int seatArea, @AdjustmentFeature.Flag int featureFlag) {
        return getAdjustmentStatus(seatArea, featureFlag);
    }

    /**
     * Unlike the other getters, this one builds no apiName, validates nothing and skips
     * ErrMsgUtils, so any seatArea reaches the service and errors become a plain Result.failure.
     */
    @Override
    public Result<Integer> getAdjustmentControlType(int seatArea) {
        try {
            ICarSeatAdjustmentService service = Spi.getService(context, ICarSeatAdjustmentService.class);
            return service.getAdjustmentControlType(seatArea);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_BODYWORK_COMMON"
            , "android.permission.BYDAUTO_SETTING_GET", "android.permission.BYDAUTO_BODYWORK_GET"})
    public Result getAdjustmentStatus(int seatArea, @AdjustmentFeature.Flag int featureFlag) {
        // apiName is built before the try so the success path and the catch can pass the same call
        // description to ErrMsgUtils; for example, seatArea 1 and featureFlag 4 give " Invoke:
        // getAdjustmentStatus [seatArea : 1], [featureFlag : 4] ".
        String apiName = " Invoke: getAdjustmentStatus "
                + "[seatArea : " + seatArea + "]"
                + ", [featureFlag : " + featureFlag + "] ";
        try {
            // Seat area and flag are judged together by isValidGetFeature rather than each on its
            // own; the exception thrown here is caught below and reported through handleResult.
            if (!AdjustmentValidator.isValidGetFeature(seatArea, featureFlag)) {
                throw new IllegalArgumentException("invalid seat and feature combination");
            }
            // The return type is the raw Result, so this method does not fix the generic type of
            // the service's answer.
            return ErrMsgUtils.handleResult(Spi.getService(context, ICarSeatAdjustmentService.class)
                    .getAdjustStatus(seatArea, featureFlag), apiName);
        } catch (Throwable e) {
            return ErrMsgUtils.handleResult(e,apiName);
        }
    }

    /**
     * The permission annotation is a static-analysis hint; this method performs no permission
     * check of its own.
     */
    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    public Result<Integer> getFollowUpLevel(int seatArea) {
        String apiName = " Invoke: getFollowUpLevel "
                + "[seatArea : " + seatArea + "] ";
        try {
            // Only seat areas passing withinFrontRowSeats are sent on, and setFollowUpLevel
            // applies the same check, so reads and writes pass the same validator.
            if (!SeatAreaValidator.withinFrontRowSeats(seatArea)) {
                throw new IllegalArgumentException("invalid seat area");
            }
            return ErrMsgUtils.handleResult(Spi.getService(context, ICarSeatAdjustmentService.class)
                    .getFollowUpLevel(seatArea), apiName);
        } catch (Throwable e) {
            return ErrMsgUtils.handleResult(e,apiName);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    public Result<Integer> getMemoryAnomaly() {
        // With no arguments there is nothing to validate, but apiName still tags any error handled
        // below.
        String apiName = " Invoke: getMemoryAnomaly ";
        try {
            return ErrMsgUtils.handleResult(Spi.getService(context, ICarSeatAdjustmentService.class)
                    .getMemoryAnomaly(), apiName);
        } catch (Throwable e) {
            return ErrMsgUtils.handleResult(e,apiName);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_BODYWORK_COMMON", "android.permission.BYDAUTO_BODYWORK_GET"})
    public Result<Integer> getMemorySettingState() {
        String apiName = " Invoke: getMemorySettingState ";
        try {
            // The service method is named getMemorySettingStatus while this method and its apiName
            // say State, so look for both names when tracing the call.
            return ErrMsgUtils.handleResult(Spi.getService(context, ICarSeatAdjustmentService.class)
                    .getMemorySettingStatus(), apiName);
        } catch (Throwable e) {
            return ErrMsgUtils.handleResult(e,apiName);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    public Result<Integer> getMemorySuccessFeedback(int seatArea) {
        String apiName = " Invoke: getMemorySuccessFeedback "
                + "[seatArea : " + seatArea + "] ";
        try {
            // Uses withinTwoRowSeats, a different seat check from the memory save and wake
            // methods, which use withinThreeRowSeats.
            if (!SeatAreaValidator.withinTwoRowSeats(seatArea)) {
                throw new IllegalArgumentException("invalid seat area");
            }
            return ErrMsgUtils.handleResult(Spi.getService(context, ICarSeatAdjustmentService.class)
                    .getMemorySuccessFeedback(seatArea), apiName);
        } catch (Throwable e) {
            return ErrMsgUtils.handleResult(e,apiName);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_BODYWORK_COMMON"
            , "android.permission.BYDAUTO_SETTING_GET", "android.permission.BYDAUTO_BODYWORK_GET"})
    public Result<Integer> getSeatAdjustmentConfig(int seatArea, @AdjustmentFeature.FeatureMask int featureMask) {
        String apiName = " Invoke: getSeatAdjustmentConfig "
                + "[seatArea : " + seatArea + "]"
                + ", [featureMask : " + featureMask + "] ";
        try {
            // The feature mask is checked before the seat area, so when both are bad the reported
            // message is "invalid feature mask".
            if (!AdjustmentValidator.isValidFeature(featureMask)) {
                throw new IllegalArgumentException("invalid feature mask");
            }
            if (!SeatAreaValidator.withinAllSeats(seatArea)) {
                throw new IllegalArgumentException("invalid seat area");
            }
            return ErrMsgUtils.handleResult(Spi.getService(context, ICarSeatAdjustmentService.class)
                    .getSeatAdjustmentConfig(seatArea, featureMask), apiName);
        } catch (Throwable e) {
            return ErrMsgUtils.handleResult(e,apiName);
        }
    }

    @Deprecated
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_BODYWORK_COMMON"
            , "android.permission.BYDAUTO_SETTING_GET", "android.permission.BYDAUTO_BODYWORK_GET"})
    @Override
    public Result<Boolean> isAdjustInitialized(int seatArea, int featureFlag) {
        // Deprecated alias that forwards both arguments unchanged to isAdjustmentInitialized.
        return isAdjustmentInitialized(seatArea, featureFlag);
    }

    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_BODYWORK_COMMON"
            , "android.permission.BYDAUTO_SETTING_GET", "android.permission.BYDAUTO_BODYWORK_GET"})
    @Override
    public Result<Boolean> isAdjustmentInitialized(int seatArea, int featureFlag) {
        String apiName = " Invoke: isAdjustmentInitialized "
                + "[seatArea : " + seatArea + "]"
                + ", [featureFlag : " + featureFlag + "] ";
        try {
            // isValidInitialFeature is a separate rule from the get and set checks, so a seat and
            // flag pair accepted by getAdjustmentStatus is not thereby accepted here.
            if (!AdjustmentValidator.isValidInitialFeature(seatArea, featureFlag)) {
                throw new IllegalArgumentException("invalid seat area and feature flag combination");
            }
            return ErrMsgUtils.handleResult(Spi.getService(context, ICarSeatAdjustmentService.class)
                    .isAdjustInitialized(seatArea, featureFlag), apiName);
        } catch (Throwable e) {
            return ErrMsgUtils.handleResult(e,apiName);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    public Result<Boolean> isMemoryMethodValid() {
        // Takes no arguments and so does no validation, but still reports through handleResult
        // with apiName.
        String apiName = " Invoke: isMemoryMethodValid ";
        try {
            return ErrMsgUtils.handleResult(Spi.getService(context, ICarSeatAdjustmentService.class)
                    .isMemoryMethodValid(), apiName);
        } catch (Throwable e) {
            return ErrMsgUtils.handleResult(e,apiName);
        }
    }

    @Deprecated
    @Override
    public Status registerSeatAdjustmentConfigListener(ICarSeatAdjustmentConfigListener listener) {
        // Legacy listeners are told apart by the canonical name of the matching IPC listener
        // interface, here the config one; registerSeatAdjustmentListener passes the plain IPC
        // listener name instead, and each unregister method passes the same name as its register
        // counterpart.
        return SeatAdjustmentEventWrapper.getInstance()
                .registerLegacyListener(context, listener,
                        ICarSeatAdjustmentConfigIPCListener.class.getCanonicalName());
    }

    @Deprecated
    @Override
    public Status registerSeatAdjustmentListener(ICarSeatAdjustmentListener listener) {
        // Same legacy path as the config listener, keyed by the canonical name of
        // ICarSeatAdjustmentIPCListener.
        return SeatAdjustmentEventWrapper.getInstance()
                .registerLegacyListener(context, listener,
                        ICarSeatAdjustmentIPCListener.class.getCanonicalName());
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        try {
            // Bad event ids raise a ServiceException carrying the code of ERR_ARGUMENT_INVALID; it
            // is caught at once and wrapped by Status.failure, without ErrMsgUtils, so no apiName
            // is attached.
            if (!AdjustmentValidator.isValidEventIds(eventIds)) {
                throw new ServiceException(ErrorCode.ERR_ARGUMENT_INVALID.code, " invalid eventIds");
            }
            return SeatAdjustmentEventWrapper.getInstance().registerVehicleEventListener(context, listener, eventIds);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_SET"})
    public Status saveLocalMemory(int seatArea, @MemoryPosition.PositionFlag int location) {
        String apiName = " Invoke: saveLocalMemory "
                + "[seatArea : " + seatArea + "]"
                + ", [location : " + location + "] ";
        try {
            // Seat area is checked before location, so when both are invalid the message is
            // "invalid seat area"; wakeLocalMemory applies the same two checks in the same order.
            if (!SeatAreaValidator.withinThreeRowSeats(seatArea)) {
                throw new IllegalArgumentException("invalid seat area");
            }
            if (!AdjustmentValidator.isValidLocation(location)) {
                throw new IllegalArgumentException("invalid location");
            }
            // handleStatus plays the role of handleResult for every Status-returning method with
            // an apiName; failures from the lookup and from the call itself are both caught and
            // passed to it with apiName.
            return ErrMsgUtils.handleStatus(Spi.getService(context, ICarSeatAdjustmentService.class)
                    .saveLocalMemory(seatArea, location), apiName);
        } catch (Throwable e) {
            return ErrMsgUtils.handleStatus(e, apiName);
        }
    }

    @Deprecated
    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_BODYWORK_COMMON"
            , "android.permission.BYDAUTO_SETTING_SET", "android.permission.BYDAUTO_BODYWORK_SET"})
    public Status setAdjustStatus(int seatArea, @AdjustmentFeature.Flag int featureFlag, int operation) {
        // Deprecated alias that forwards all three arguments unchanged to setAdjustmentStatus.
        return setAdjustmentStatus(seatArea, featureFlag, operation);
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_BODYWORK_COMMON"
            , "android.permission.BYDAUTO_SETTING_SET", "android.permission.BYDAUTO_BODYWORK_SET"})
    public Status setAdjustmentStatus(int seatArea, @AdjustmentFeature.Flag int featureFlag, int operation) {
        String apiName = " Invoke: setAdjustmentStatus "
                + "[seatArea : " + seatArea + "]"
                + ", [featureFlag : " + featureFlag + "]"
                + ", [operation : " + operation + "] ";
        try {
            // Two checks run in order, seat area against feature flag and then flag against
            // operation, so operation is only judged once the pair is accepted; a rejected seat
            // yields "invalid seat and feature combination" whatever operation is.
            if (!AdjustmentValidator.isValidSetFeature(seatArea, featureFlag)) {
                throw new IllegalArgumentException("invalid seat and feature combination");
            }
            if (!AdjustmentValidator.isValidOperation(featureFlag, operation)) {
                throw new IllegalArgumentException("invalid feature and operation combination");
            }
            return ErrMsgUtils.handleStatus(Spi.getService(context, ICarSeatAdjustmentService.class)
                    .setAdjustStatus(seatArea, featureFlag, operation), apiName);
        } catch (Throwable e) {
            return ErrMsgUtils.handleStatus(e,apiName);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_SET"})
    public Status setFollowUpLevel(int seatArea, int level) {
        String apiName = " Invoke: setFollowUpLevel "
                + "[seatArea : " + seatArea + "]"
                + ", [level : " + level + "] ";
        try {
            if (!SeatAreaValidator.withinFrontRowSeats(seatArea)) {
                throw new IllegalArgumentException("invalid seat area");
            }
            // level is checked only after the seat area passes, so a wrong seat hides a wrong
            // level in the reported message.
            if (!AdjustmentValidator.isValidLevel(level)) {
                throw new IllegalArgumentException("invalid level");
            }
            return ErrMsgUtils.handleStatus(Spi.getService(context, ICarSeatAdjustmentService.class)
                    .setFollowUpLevel(seatArea, level), apiName);
        } catch (Throwable e) {
            return ErrMsgUtils.handleStatus(e,apiName);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_BODYWORK_COMMON", "android.permission.BYDAUTO_BODYWORK_SET"})
    public Status unlockHeadrest(int seatArea) {
        String apiName = " Invoke: unlockHeadrest "
                + "[seatArea : " + seatArea + "] ";
        try {
            // A bad seat area does not throw here; a failure Status with ERR_ARGUMENT_INVALID is
            // built directly and still passed through handleStatus, so it carries that error code
            // explicitly, unlike the IllegalArgumentException the other methods throw.
            if (!SeatAreaValidator.withinMiddleSeats(seatArea)) {
                return ErrMsgUtils.handleStatus(Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "invalid seat area"), apiName);
            }
            return ErrMsgUtils.handleStatus(Spi.getService(context, ICarSeatAdjustmentService.class)
                    .unlockHeadrest(seatArea), apiName);
        } catch (Throwable e) {
            return ErrMsgUtils.handleStatus(e, apiName);
        }
    }

    @Deprecated
    @Override
    public Status unregisterSeatAdjustmentConfigListener(ICarSeatAdjustmentConfigListener listener) {
        // Uses the same config IPC listener name as registerSeatAdjustmentConfigListener.
        return SeatAdjustmentEventWrapper.getInstance()
                .unregisterLegacyListener(context, listener,
                        ICarSeatAdjustmentConfigIPCListener.class.getCanonicalName());
    }

    @Deprecated
    @Override
    public Status unregisterSeatAdjustmentListener(ICarSeatAdjustmentListener listener) {
        // Uses the plain IPC listener name, matching registerSeatAdjustmentListener.
        return SeatAdjustmentEventWrapper.getInstance()
                .unregisterLegacyListener(context, listener,
                        ICarSeatAdjustmentIPCListener.class.getCanonicalName());
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        try {
            // Applies the same isValidEventIds check and Status.failure wrapping as
            // registerVehicleEventListener.
            if (!AdjustmentValidator.isValidEventIds(eventIds)) {
                throw new ServiceException(ErrorCode.ERR_ARGUMENT_INVALID.code, " invalid eventIds");
            }
            return SeatAdjustmentEventWrapper.getInstance().unregisterVehicleEventListener(context, listener, eventIds);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_SET"})
    public Status wakeLocalMemory(int seatArea, @MemoryPosition.PositionFlag int location) {
        String apiName = " Invoke: wakeLocalMemory "
                + "[seatArea : " + seatArea + "]"
                + ", [location : " + location + "] ";
        try {
            // Same seat-then-location checks as saveLocalMemory; only the service call differs.
            if (!SeatAreaValidator.withinThreeRowSeats(seatArea)) {
                throw new IllegalArgumentException("invalid seat area");
            }
            if (!AdjustmentValidator.isValidLocation(location)) {
                throw new IllegalArgumentException("invalid location");
            }
            // The service's Status goes through handleStatus with apiName, just as a caught
            // failure does in the catch below.
            return ErrMsgUtils.handleStatus(Spi.getService(context, ICarSeatAdjustmentService.class)
                    .wakeLocalMemory(seatArea, location), apiName);
        } catch (Throwable e) {
            return ErrMsgUtils.handleStatus(e, apiName);
        }
    }
}
