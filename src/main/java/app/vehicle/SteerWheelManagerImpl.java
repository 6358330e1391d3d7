/*
 * Forwards steering-wheel queries and settings to ICarSteerWheelService, resolved through
 * Spi.getService with the stored context on each call, and returns the service's Result or Status
 * unchanged. Integer arguments are range-checked first, so invalid values fail with
 * ERR_ARGUMENT_INVALID without any lookup. Only NullPointerException, SecurityException and
 * RemoteException are turned into failures; any other exception from the lookup or the call
 * reaches the caller. Vehicle event listeners bypass the service and go to the
 * SteerWheelEventWrapper singleton.
 */
package app.vehicle;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.steerwheel.ICarSteerWheelManager;
import com.fenvevia.car.feature.steerwheel.ICarSteerWheelService;
import com.fenvevia.spi.Spi;

/**
 * Keeps only the context; no listener state is stored in this class.
 */
@Singleton(singleton = true)
public class SteerWheelManagerImpl implements ICarSteerWheelManager {

    private final Context context;

    public SteerWheelManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Result<Integer> getSteerWheelConfig(int feature) {
        try {
            // Accepts exactly the features 1, 2 and 4; 3, for example, fails with a message naming
            // this method.
            if ((feature != 1) && (feature != 4) && (feature != 2)) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "getSteerWheelConfig Invalid Feature");
            }

            ICarSteerWheelService service = Spi.getService(context, ICarSteerWheelService.class);

            return service.getSteerWheelConfig(feature);
        } catch (NullPointerException | SecurityException | RemoteException e) {

            // Catching the checked RemoteException compiles only because the service methods
            // declare it; each of the three caught types becomes a failed Result carrying the
            // exception.
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getSteerWheelHeatLevel() {
        try {

            // The getters share one shape: look up the service, call it, and return its Result
            // with no argument to check.
            ICarSteerWheelService service = Spi.getService(context, ICarSteerWheelService.class);

            return service.getSteerWheelHeatLevel();
        } catch (NullPointerException | SecurityException | RemoteException e) {

            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getSteerWheelHeatScheme() {
        try {

            ICarSteerWheelService service = Spi.getService(context, ICarSteerWheelService.class);

            return service.getSteerWheelHeatScheme();
        } catch (NullPointerException | SecurityException | RemoteException e) {

            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isSteerWheelHeatEnabled() {
        try {

            ICarSteerWheelService service = Spi.getService(context, ICarSteerWheelService.class);

            return service.isSteerWheelHeatEnabled();
        } catch (NullPointerException | SecurityException | RemoteException e) {

            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isSteerWheelWelcomeEnabled() {
        try {

            ICarSteerWheelService service = Spi.getService(context, ICarSteerWheelService.class);

            return service.isSteerWheelWelcomeEnabled();
        } catch (NullPointerException | SecurityException | RemoteException e) {

            return Result.failure(e);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        // No try block wraps this delegation, so an exception from the wrapper propagates instead
        // of becoming a failed Status.
        SteerWheelEventWrapper instance = SteerWheelEventWrapper.getInstance();

        return instance.registerVehicleEventListener(this.context, listener, eventIds);
    }

    @Override
    public Status setSteerWheelColumnState(int state) {
        // The range is inclusive: 1 through 4 are forwarded, while 0 or 5 fail before the service
        // is looked up.
        if (state >= 1 && state <= 4) {
            try {
                ICarSteerWheelService service = Spi.getService(context, ICarSteerWheelService.class);

                return service.setSteerWheelColumnState(state);
            } catch (NullPointerException | SecurityException | RemoteException e) {
                return Status.failure(e);
            }
        } else {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "setSteerWheelColumnState Invalid Column State");
        }
    }

    @Override
    public Status setSteerWheelHeatEnable(boolean enable) {
        try {
            ICarSteerWheelService service = Spi.getService(context, ICarSteerWheelService.class);

            // Either Boolean value is valid, so the flag is forwarded without a check.
            return service.setSteerWheelHeatEnable(enable);
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setSteerWheelHeatLevel(int level) {
        // Inclusive range of 1 to 5: level 5 is forwarded, level 6 or 0 fails with an argument
        // error and no lookup.
        if (level >= 1 && level <= 5) {
            try {
                ICarSteerWheelService service = Spi.getService(context, ICarSteerWheelService.class);

                return service.setSteerWheelHeatLevel(level);
            } catch (NullPointerException | SecurityException | RemoteException e) {
                return Status.failure(e);
            }
        } else {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "setSteerWheelHeatLevel Invalid Heat Level");
        }
    }

    @Override
    public Status setSteerWheelWelcomeEnable(boolean enable) {
        try {
            ICarSteerWheelService service = Spi.getService(context, ICarSteerWheelService.class);

            return service.setSteerWheelWelcomeEnable(enable);
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Status.failure(e);
        }
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        // Mirrors registerVehicleEventListener with the same wrapper instance and context, also
        // without a try block.
        SteerWheelEventWrapper instance = SteerWheelEventWrapper.getInstance();

        return instance.unregisterVehicleEventListener(this.context, listener, eventIds);
    }
}
