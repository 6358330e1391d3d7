/*
 * Implements seat heating, ventilation and regional heating controls by validating arguments and
 * delegating to an ICarSeatVentHeatService looked up through Spi with the stored Context. Each get
 * and set call builds a description string from the method name and arguments. It then passes the
 * service's Result or Status, or any Throwable, to ErrMsgUtils with that string, so argument
 * errors and service errors leave through the same path. Listener registration goes to the
 * SeatVentHeatWrapper singleton: new-style listeners are checked against VentHeatValidator's event
 * id rule, while legacy listeners are passed through unchecked.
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
import com.fenvevia.car.feature.seat.ICarSeatVentHeatManager;
import com.fenvevia.car.feature.seat.ICarSeatVentHeatService;
import com.fenvevia.car.feature.seat.VentHeatFeature;
import com.fenvevia.car.feature.seat.listener.ICarSeatVentHeatConfigIPCListener;
import com.fenvevia.car.feature.seat.listener.ICarSeatVentHeatConfigListener;
import com.fenvevia.car.feature.seat.listener.ICarSeatVentHeatIPCListener;
import com.fenvevia.car.feature.seat.listener.ICarSeatVentHeatListener;
import com.fenvevia.car.feature.seat.validator.SeatAreaValidator;
import com.fenvevia.car.feature.seat.validator.VentHeatValidator;
import com.fenvevia.car.utils.ErrMsgUtils;
import com.fenvevia.spi.Spi;

@Singleton(singleton = true)
public class SeatVentHeatManagerImpl implements ICarSeatVentHeatManager {
    /**
     * Used only as the argument for service lookups and wrapper calls; no other state is kept, so
     * an instance carries nothing between calls.
     */
    private final Context context;

    public SeatVentHeatManagerImpl(Context context) {
        this.context = context;
    }

    /**
     * Regional heating needs bodywork and setting permissions, whereas whole-seat heating and
     * ventilation need air-conditioning and setting permissions; getSeatVentHeatConfig asks for
     * all three groups.
     */
    @Override
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_BODYWORK_COMMON",
            "android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_BODYWORK_GET",
            "android.permission.BYDAUTO_SETTING_GET"})
    public Result<Integer> getRegionHeatingLevel(int seatArea, @VentHeatFeature.HeatingRegion int region) {
        // Built before the try so both the success branch and the catch block attach the same call
        // description.
        String str = " Invoke: getRegionHeatingLevel [seatArea : " + seatArea + "]" + ", [region : " + region + "] ";
        try {
            // isValidArea receives both seatArea and region, so one check covers the pair; a
            // failing pair raises the exception below.
            if (VentHeatValidator.isValidArea(seatArea, region)) {
                Result<Integer> regionHeatingLevel = Spi.getService(this.context, ICarSeatVentHeatService.class).getRegionHeatingLevel(seatArea, region);
                return ErrMsgUtils.handleResult(regionHeatingLevel, str);
            }
            // Throwing inside the try routes the invalid argument into the catch, so the caller
            // gets a failed Result from ErrMsgUtils rather than an exception.
            throw new IllegalArgumentException("invalid param combination");
        } catch (Throwable th) {
            return ErrMsgUtils.handleResult(th, str);
        }
    }

    @Override
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_AC_COMMON",
            "android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_AC_GET",
            "android.permission.BYDAUTO_SETTING_GET"})
    public Result<Integer> getSeatHeatingLevel(int seatArea) {
        String str = " Invoke: getSeatHeatingLevel [seatArea : " + seatArea + "] ";
        try {
            // Unlike the regional call, plain seat reads check only the seat area, using
            // withinThreeRowSeats.
            if (SeatAreaValidator.withinThreeRowSeats(seatArea)) {
                Result<Integer> result = Spi.getService(this.context, ICarSeatVentHeatService.class).getSeatHeatingLevel(seatArea);
                return ErrMsgUtils.handleResult(result, str);
            }
            throw new IllegalArgumentException("invalid seat area");
        } catch (Throwable th) {
            return ErrMsgUtils.handleResult(th, str);
        }
    }

    @Override
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_AC_COMMON",
            "android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_BODYWORK_COMMON",
            "android.permission.BYDAUTO_AC_GET",
            "android.permission.BYDAUTO_SETTING_GET",
            "android.permission.BYDAUTO_BODYWORK_GET"})
    public Result<Integer> getSeatVentHeatConfig(int seatArea, @VentHeatFeature.FeatureMask int featureMask) {
        String str = " Invoke: getSeatVentHeatConfig [seatArea : " + seatArea + "]" + ", [featureMask : " + featureMask + "] ";
        try {
            // The feature mask is checked first, so when both the mask and the seat area are
            // invalid the failure reports the mask.
            if (!VentHeatValidator.isValidFeature(featureMask)) {
                throw new IllegalArgumentException("invalid feature mask");
            } else if (SeatAreaValidator.withinThreeRowSeats(seatArea)) {
                return ErrMsgUtils.handleResult(Spi.getService(this.context, ICarSeatVentHeatService.class).getSeatVentHeatConfig(seatArea, featureMask), str);
            } else {
                throw new IllegalArgumentException("invalid seat area");
            }
        } catch (Throwable th) {
            return ErrMsgUtils.handleResult(th, str);
        }
    }

    @Override
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_AC_COMMON",
            "android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_AC_GET",
            "android.permission.BYDAUTO_SETTING_GET"})
    public Result<Integer> getSeatVentilatingLevel(int seatArea) {
        String str = " Invoke: getSeatVentilatingLevel [seatArea : " + seatArea + "] ";
        try {
            if (SeatAreaValidator.withinThreeRowSeats(seatArea)) {
                Result<Integer> result = Spi.getService(this.context, ICarSeatVentHeatService.class).getSeatVentilatingLevel(seatArea);
                return ErrMsgUtils.handleResult(result, str);
            }
            throw new IllegalArgumentException("invalid seat area");
        } catch (Throwable th) {
            return ErrMsgUtils.handleResult(th, str);
        }
    }

    /**
     * Legacy listeners get no validation and no try/catch here; the wrapper is given the canonical
     * name of the matching IPC listener interface along with the listener.
     */
    @Deprecated
    @Override
    public Status registerSeatVentHeatConfigListener(ICarSeatVentHeatConfigListener listener) {
        return SeatVentHeatWrapper.getInstance()
                .registerLegacyListener(this.context, listener, ICarSeatVentHeatConfigIPCListener.class.getCanonicalName());
    }

    @Deprecated
    @Override
    public Status registerSeatVentHeatListener(ICarSeatVentHeatListener listener) {
        return SeatVentHeatWrapper.getInstance()
                .registerLegacyListener(this.context, listener, ICarSeatVentHeatIPCListener.class.getCanonicalName());
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        try {
            // Event ids are validated before the wrapper is touched; the ServiceException carries
            // the argument-invalid code and is turned into a Status directly, not through
            // ErrMsgUtils, so no call description is attached.
            if (!VentHeatValidator.isValidEventIds(eventIds)) {
                throw new ServiceException(ErrorCode.ERR_ARGUMENT_INVALID.code, " invalid eventIds");
            }
            return SeatVentHeatWrapper.getInstance().registerVehicleEventListener(context, listener, eventIds);
        } catch (Throwable th) {
            return Status.failure(th);
        }
    }

    @Override
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_BODYWORK_COMMON",
            "android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_BODYWORK_SET",
            "android.permission.BYDAUTO_SETTING_SET"})
    public Status setRegionHeatingLevel(int seatArea, @VentHeatFeature.HeatingRegion int region, int level) {
        String str = " Invoke: setRegionHeatingLevel [seatArea : " + seatArea + "]" + ", [region : " + region + "]" + ", [level : " + level + "] ";
        try {
            // Checks run in order: first the area and region pair, then the level. A call with
            // both wrong reports the pair, so an invalid pair fails as invalid param combination
            // whatever level is passed.
            if (!VentHeatValidator.isValidArea(seatArea, region)) {
                throw new IllegalArgumentException("invalid param combination");
            } else if (VentHeatValidator.isValidLevel(level)) {
                // The service's own Status still goes through handleStatus, so a failure the
                // service reports carries the same call description as a thrown one.
                return ErrMsgUtils.handleStatus(
                        Spi.getService(this.context, ICarSeatVentHeatService.class).setRegionHeatingLevel(seatArea, region, level),
                        str);
            } else {
                throw new IllegalArgumentException("invalid level");
            }
        } catch (Throwable th) {
            return ErrMsgUtils.handleStatus(th, str);
        }
    }

    @Override
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_AC_COMMON",
            "android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_AC_SET",
            "android.permission.BYDAUTO_SETTING_SET"})
    public Status setSeatHeatingLevel(int seatArea, int level) {
        String str = " Invoke: setSeatHeatingLevel [seatArea : " + seatArea + "]" + ", [level : " + level + "] ";
        try {
            // The seat heating and ventilating setters share one order: seat area first, then
            // level, both checked before the service is looked up.
            if (!SeatAreaValidator.withinThreeRowSeats(seatArea)) {
                throw new IllegalArgumentException("invalid seat area");
            } else if (VentHeatValidator.isValidLevel(level)) {
                return ErrMsgUtils.handleStatus(Spi.getService(this.context, ICarSeatVentHeatService.class).setSeatHeatingLevel(seatArea, level), str);
            } else {
                throw new IllegalArgumentException("invalid level");
            }
        } catch (Throwable th) {
            return ErrMsgUtils.handleStatus(th, str);
        }
    }

    @Override
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_AC_COMMON",
            "android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_AC_SET",
            "android.permission.BYDAUTO_SETTING_SET"})
    public Status setSeatVentilatingLevel(int seatArea, int level) {
        String str = " Invoke: setSeatVentilatingLevel [seatArea : " + seatArea + "]" + ", [level : " + level + "] ";
        try {
            if (!SeatAreaValidator.withinThreeRowSeats(seatArea)) {
                throw new IllegalArgumentException("invalid seat area");
            } else if (VentHeatValidator.isValidLevel(level)) {
                return ErrMsgUtils.handleStatus(Spi.getService(this.context, ICarSeatVentHeatService.class).setSeatVentilatingLevel(seatArea, level), str);
            } else {
                throw new IllegalArgumentException("invalid level");
            }
        } catch (Throwable th) {
            return ErrMsgUtils.handleStatus(th, str);
        }
    }

    /**
     * Passes the same IPC interface name as registerSeatVentHeatConfigListener, so register and
     * unregister address the wrapper identically.
     */
    @Deprecated
    @Override
    public Status unregisterSeatVentHeatConfigListener(ICarSeatVentHeatConfigListener listener) {
        return SeatVentHeatWrapper.getInstance()
                .unregisterLegacyListener(this.context, listener, ICarSeatVentHeatConfigIPCListener.class.getCanonicalName());
    }

    @Deprecated
    @Override
    public Status unregisterSeatVentHeatListener(ICarSeatVentHeatListener listener) {
        return SeatVentHeatWrapper.getInstance()
                .unregisterLegacyListener(this.context, listener, ICarSeatVentHeatIPCListener.class.getCanonicalName());
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        try {
            // Unregistering applies the same event id rule as registering, so ids rejected on
            // registration are also rejected here with the same argument-invalid Status.
            if (!VentHeatValidator.isValidEventIds(eventIds)) {
                throw new ServiceException(ErrorCode.ERR_ARGUMENT_INVALID.code, " invalid eventIds");
            }
            return SeatVentHeatWrapper.getInstance().unregisterVehicleEventListener(context, listener, eventIds);
        } catch (Throwable th) {
            return Status.failure(th);
        }
    }
}
