/*
 * Forwards OHS queries and settings to ICarOhsService, obtained through Spi on each call, and
 * turns any Throwable into a failed Result or Status. Three methods reject arguments locally with
 * ERR_ARGUMENT_INVALID before any service lookup: getOhsConfig, setOhsAngle and setOhsAngleOffset.
 * Listener calls go to the OhsEventWrapper singleton instead of the service.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.screen.ICarOhsManager;
import com.fenvevia.car.feature.screen.ICarOhsService;
import com.fenvevia.spi.Spi;

/**
 * Impl class for {@link ICarOhsManager} using SPI framework
 */
@Singleton(singleton = true)
public class CarOhsManagerImpl implements ICarOhsManager {

    /**
     * Kept as passed in and used both for the Spi lookups and for the event wrapper.
     */
    private final Context context;

    public CarOhsManagerImpl(Context context) {
        this.context = context;
    }

    /**
     * The service is fetched inside the try, so a failed lookup and a failed call both end in
     * Result.failure(t).
     */
    @Override
    public Result<Integer> getOhsActionState() {
        try {
            return Spi.getService(context, ICarOhsService.class)
                    .getOhsActionState();
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    @Override
    public Result<Integer> getOhsAngle() {
        try {
            return Spi.getService(context, ICarOhsService.class)
                    .getOhsAngle();
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    @Override
    public Result<Integer> getOhsBrightness() {
        try {
            return Spi.getService(context, ICarOhsService.class)
                    .getOhsBrightness();
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    /**
     * Get the vehicle OHS configuration.
     *
     * @param featureId OHS configuration feature; only 1 is accepted
     * @return the configuration value, or a failure for any other feature
     */
    @Override
    public Result<Integer> getOhsConfig(int featureId) {
        // The check runs before the service lookup, so rejected ids never reach the service. For
        // example, featureId 0 or 2 fails immediately.
        if (featureId != 1) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "getOhsConfig Invalid Feature");
        }
        try {
            return Spi.getService(context, ICarOhsService.class)
                    .getOhsConfig(featureId);
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    @Override
    public Result<Integer> getOhsFaultState() {
        try {
            return Spi.getService(context, ICarOhsService.class)
                    .getOhsFaultState();
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    @Override
    public Result<Boolean> isOhsFoldEnabled() {
        try {
            return Spi.getService(context, ICarOhsService.class)
                    .isOhsFoldEnabled();
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... featureIds) {
        return OhsEventWrapper.getInstance().registerVehicleEventListener(context, listener, featureIds);
    }

    @Override
    public Status setOhsAngle(int angle) {
        // Both bounds are inclusive. For example, 90 and 110 are forwarded, while 89 and 111 fail
        // with "setOhsAngle Invalid Angle".
        if (angle < 90 || angle > 110) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "setOhsAngle Invalid Angle");
        }
        try {
            return Spi.getService(context, ICarOhsService.class)
                    .setOhsAngle(angle);
        } catch (Throwable t) {
            return Status.failure(t);
        }
    }

    @Override
    public Status setOhsAngleOffset(int offset) {
        // Only offsets 3 and 4 are accepted
        if (offset != 3
                && offset != 4) {
            // The rejection happens before any service lookup.
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "setOhsAngleOffset Invalid Offset");
        }
        try {
            return Spi.getService(context, ICarOhsService.class)
                    .setOhsAngleOffset(offset);
        } catch (Throwable t) {
            return Status.failure(t);
        }
    }

    /**
     * enable is forwarded unchecked, and any Throwable becomes Status.failure(t).
     */
    @Override
    public Status setOhsFoldEnable(boolean enable) {
        try {
            return Spi.getService(context, ICarOhsService.class).setOhsFoldEnable(enable);
        } catch (Throwable t) {
            return Status.failure(t);
        }
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... featureIds) {
        // Uses the same wrapper and context as registration, so it affects listeners registered
        // through registerVehicleEventListener.
        return OhsEventWrapper.getInstance().unregisterVehicleEventListener(context, listener, featureIds);
    }
}
