/*
 * Exposes seat massage reads and writes. Each one checks the seat area and, where relevant, the
 * mode, level, region or feature mask, then forwards to a massage service obtained through Spi on
 * each call. Each getter and setter builds a log message before its try block. The service's reply
 * and any Throwable, including the IllegalArgumentException from a failed check, both go through
 * ErrMsgUtils and return as a Result or Status, never as an exception. Deprecated names delegate
 * to their current forms, and listener registration is handed to the DeviceInfoProvider singleton.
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
import com.fenvevia.car.feature.seat.ICarSeatMassageManager;
import com.fenvevia.car.feature.seat.ICarSeatMassageService;
import com.fenvevia.car.feature.seat.MassageFeature;
import com.fenvevia.car.feature.seat.MassageMode;
import com.fenvevia.car.feature.seat.listener.ICarSeatMassageConfigIPCListener;
import com.fenvevia.car.feature.seat.listener.ICarSeatMassageConfigListener;
import com.fenvevia.car.feature.seat.listener.ICarSeatMassageIPCListener;
import com.fenvevia.car.feature.seat.listener.ICarSeatMassageListener;
import com.fenvevia.car.feature.seat.validator.MassageValidator;
import com.fenvevia.car.feature.seat.validator.SeatAreaValidator;
import com.fenvevia.car.utils.ErrMsgUtils;
import com.fenvevia.spi.Spi;

@Singleton(singleton = true)
public class SeatMassageManagerImpl implements ICarSeatMassageManager {
    /**
     * Kept exactly as given; every service lookup and listener registration in this class uses it.
     */
    private final Context context;

    public SeatMassageManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    public Result<Integer> getMassageLevel(int seatArea) {
        // Built before the try so the catch can report the same call description; for example,
        // seatArea 2 gives " Invoke: getMassageLevel [seatArea : 2] ".
        String message = " Invoke: getMassageLevel [seatArea : " + seatArea + "] ";
        try {
            // Only areas accepted by withinTwoRowSeats reach the service; any other area throws
            // here and is caught below, so the caller gets a failed Result.
            if (!SeatAreaValidator.withinTwoRowSeats(seatArea)) {
                throw new IllegalArgumentException("invalid seat area");
            }
            // handleResult receives the service's Result together with the message, so success and
            // service-side errors share one reporting path.
            return ErrMsgUtils.handleResult(Spi.getService(this.context, ICarSeatMassageService.class).getMassageLevel(seatArea), message);
        } catch (Throwable throwable) {
            // The catch takes Throwable, not only Exception, so Spi lookup errors and the argument
            // checks above all become a failed Result.
            return ErrMsgUtils.handleResult(throwable, message);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    public Result<Integer> getMassageMode(int seatArea) {
        String message = " Invoke: getMassageMode [seatArea : " + seatArea + "] ";
        try {
            // Same seat-area rule as getMassageLevel: an invalid area yields a failed Result
            // without contacting the service.
            if (!SeatAreaValidator.withinTwoRowSeats(seatArea)) {
                throw new IllegalArgumentException("invalid seat area");
            }
            return ErrMsgUtils.handleResult(Spi.getService(this.context, ICarSeatMassageService.class).getMassageMode(seatArea), message);
        } catch (Throwable throwable) {
            return ErrMsgUtils.handleResult(throwable, message);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    public Result<Boolean> isMassageEnabled(int seatArea) {
        String message = " Invoke: isMassageEnabled [seatArea : " + seatArea + "] ";
        try {
            if (!SeatAreaValidator.withinTwoRowSeats(seatArea)) {
                throw new IllegalArgumentException("invalid seat area");
            }
            return ErrMsgUtils.handleResult(Spi.getService(this.context, ICarSeatMassageService.class).isMassageEnabled(seatArea), message);
        } catch (Throwable throwable) {
            return ErrMsgUtils.handleResult(throwable, message);
        }
    }

    @Override
    @Deprecated
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    public Result<Boolean> isMassageEnable(int seatArea) {
        // Kept only for older callers and holds no logic of its own, so any change in behaviour
        // belongs in isMassageEnabled.
        return isMassageEnabled(seatArea);
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    public Result<Boolean> isMassageRegionEnabled(int seatArea, @MassageFeature.MassageRegion int region) {
        String message = " Invoke: isMassageRegionEnabled [seatArea : " + seatArea + "], [region : " + region + "] ";
        try {
            // Region queries use withinSecondRowSeats rather than withinTwoRowSeats, so an area
            // the other getters accept may be rejected here.
            if (!SeatAreaValidator.withinSecondRowSeats(seatArea)) {
                throw new IllegalArgumentException("invalid seat area");
            }
            // The region is checked only after the seat area, so a call with both values invalid
            // reports the seat-area error.
            if (!MassageValidator.isValidRegion(region)) {
                throw new IllegalArgumentException("invalid region");
            }
            return ErrMsgUtils.handleResult(Spi.getService(this.context, ICarSeatMassageService.class).isMassageRegionEnabled(seatArea, region), message);
        } catch (Throwable throwable) {
            return ErrMsgUtils.handleResult(throwable, message);
        }
    }

    @Override
    @Deprecated
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    public Result<Boolean> isMassageRegionEnable(int seatArea, int region) {
        // Passes region on without the MassageRegion annotation; validation still happens in
        // isMassageRegionEnabled.
        return isMassageRegionEnabled(seatArea, region);
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    public Result<Integer> getSeatMassageConfig(int seatArea, @MassageFeature.FeatureMask int featureMask) {
        String message = " Invoke: getSeatMassageConfig [seatArea : " + seatArea + "], [featureMask : " + featureMask + "] ";
        try {
            // Unlike the other methods, this one checks the feature mask before the seat area, so
            // when both are invalid the failure names the feature mask.
            if (!MassageValidator.isValidFeature(featureMask)) {
                throw new IllegalArgumentException("invalid feature mask");
            }
            if (!SeatAreaValidator.withinTwoRowSeats(seatArea)) {
                throw new IllegalArgumentException("invalid seat area");
            }
            return ErrMsgUtils.handleResult(Spi.getService(this.context, ICarSeatMassageService.class).getSeatMassageConfig(seatArea, featureMask), message);
        } catch (Throwable throwable) {
            return ErrMsgUtils.handleResult(throwable, message);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_SET"})
    public Status setMassageMode(int seatArea, @MassageMode.ModeFlag int mode) {
        // Call with seatArea 1 and mode 3 is described as " Invoke: setMassageMode [seatArea : 1],
        // [mode : 3] ".
        String message = " Invoke: setMassageMode [seatArea : " + seatArea + "], [mode : " + mode + "] ";
        try {
            if (!SeatAreaValidator.withinTwoRowSeats(seatArea)) {
                throw new IllegalArgumentException("invalid seat area");
            }
            // The mode is checked after the seat area; both must pass before the service is looked
            // up.
            if (!MassageValidator.isValidMode(mode)) {
                throw new IllegalArgumentException("invalid mode");
            }
            // Setters go through handleStatus instead of handleResult because they report success
            // or failure only, with no value.
            return ErrMsgUtils.handleStatus(Spi.getService(this.context, ICarSeatMassageService.class).setMassageMode(seatArea, mode), message);
        } catch (Throwable throwable) {
            return ErrMsgUtils.handleStatus(throwable, message);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_SET"})
    public Status setMassageLevel(int seatArea, int level) {
        String message = " Invoke: setMassageLevel [seatArea : " + seatArea + "], [level : " + level + "] ";
        try {
            if (!SeatAreaValidator.withinTwoRowSeats(seatArea)) {
                throw new IllegalArgumentException("invalid seat area");
            }
            // isValidIntensity alone decides which levels are allowed; this setter adds no bound
            // of its own.
            if (!MassageValidator.isValidIntensity(level)) {
                throw new IllegalArgumentException("invalid level");
            }
            return ErrMsgUtils.handleStatus(Spi.getService(this.context, ICarSeatMassageService.class).setMassageLevel(seatArea, level), message);
        } catch (Throwable throwable) {
            return ErrMsgUtils.handleStatus(throwable, message);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_SET"})
    public Status setMassageEnabled(int seatArea, boolean enable) {
        String message = " Invoke: setMassageEnable [seatArea : " + seatArea + "], [enable : " + enable + "] ";
        try {
            // Only the seat area is checked here, because a boolean flag has no invalid value.
            if (!SeatAreaValidator.withinTwoRowSeats(seatArea)) {
                throw new IllegalArgumentException("invalid seat area");
            }
            return ErrMsgUtils.handleStatus(Spi.getService(this.context, ICarSeatMassageService.class).setMassageEnabled(seatArea, enable), message);
        } catch (Throwable throwable) {
            return ErrMsgUtils.handleStatus(throwable, message);
        }
    }

    @Override
    @Deprecated
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_SET"})
    public Status setMassageEnable(int seatArea, boolean enable) {
        // Pure delegation, so validation and error handling come from setMassageEnabled.
        return setMassageEnabled(seatArea, enable);
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_SET"})
    public Status setMassageRegionEnabled(int seatArea, @MassageFeature.MassageRegion int region, boolean enable) {
        String message = " Invoke: setMassageRegionEnabled [seatArea : " + seatArea + "], [region : " + region + "], [enabled : " + enable + "] ";
        try {
            // Same second-row rule and check order as isMassageRegionEnabled, so reads and writes
            // of a region accept the same arguments.
            if (!SeatAreaValidator.withinSecondRowSeats(seatArea)) {
                throw new IllegalArgumentException("invalid seat area");
            }
            if (!MassageValidator.isValidRegion(region)) {
                throw new IllegalArgumentException("invalid region");
            }
            return ErrMsgUtils.handleStatus(Spi.getService(this.context, ICarSeatMassageService.class).setMassageRegionEnabled(seatArea, region, enable), message);
        } catch (Throwable throwable) {
            return ErrMsgUtils.handleStatus(throwable, message);
        }
    }

    @Override
    @Deprecated
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_SET"})
    public Status setMassageRegionEnable(int seatArea, int region, boolean enable) {
        // Pure delegation to setMassageRegionEnabled, which does all checking.
        return setMassageRegionEnabled(seatArea, region, enable);
    }

    @Override
    @Deprecated
    public Status registerSeatMassageListener(ICarSeatMassageListener listener) {
        // Legacy listeners are keyed by the canonical name of the matching IPC listener interface,
        // and unregistering must pass the same name to find the registration.
        return DeviceInfoProvider.getInstance().registerLegacyListener(this.context, listener, ICarSeatMassageIPCListener.class.getCanonicalName());
    }

    @Override
    @Deprecated
    public Status unregisterSeatMassageListener(ICarSeatMassageListener listener) {
        return DeviceInfoProvider.getInstance().unregisterLegacyListener(this.context, listener, ICarSeatMassageIPCListener.class.getCanonicalName());
    }

    @Override
    @Deprecated
    public Status registerSeatMassageConfigListener(ICarSeatMassageConfigListener listener) {
        // Config listeners use a different IPC interface name, so they are tracked apart from the
        // plain massage listeners above.
        return DeviceInfoProvider.getInstance().registerLegacyListener(this.context, listener, ICarSeatMassageConfigIPCListener.class.getCanonicalName());
    }

    @Override
    @Deprecated
    public Status unregisterSeatMassageConfigListener(ICarSeatMassageConfigListener listener) {
        return DeviceInfoProvider.getInstance().unregisterLegacyListener(this.context, listener, ICarSeatMassageConfigIPCListener.class.getCanonicalName());
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, @NonNull int... eventId) {
        try {
            // Ids that isValidEventIds rejects fail with ERR_ARGUMENT_INVALID before
            // DeviceInfoProvider is touched.
            if (!MassageValidator.isValidEventIds(eventId)) {
                throw new ServiceException(ErrorCode.ERR_ARGUMENT_INVALID.code, " invalid eventIds");
            }
            return DeviceInfoProvider.getInstance().registerVehicleEventListener(this.context, listener, eventId);
        } catch (Throwable throwable) {
            // Event-listener failures go straight to Status.failure instead of ErrMsgUtils, so no
            // call message is attached.
            return Status.failure(throwable);
        }
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, @NonNull int... eventId) {
        try {
            // The same id check as registration applies, so unregistering with ids that
            // registration would refuse also fails here.
            if (!MassageValidator.isValidEventIds(eventId)) {
                throw new ServiceException(ErrorCode.ERR_ARGUMENT_INVALID.code, " invalid eventIds");
            }
            return DeviceInfoProvider.getInstance().unregisterVehicleEventListener(this.context, listener, eventId);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }
}
