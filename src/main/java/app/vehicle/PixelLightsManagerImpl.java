/*
 * Passes pixel headlight and projection requests straight to ICarPixelLightsService, which is
 * looked up through Spi on each call. No arguments are checked locally. Getters return the
 * service's Result and setters its Status. Every method that calls the service catches Throwable,
 * so lookup or call errors come back as failures. Listener registration and removal go through the
 * shared VehicleEventWrapper with the stored context.
 */
package app.vehicle;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.light.ICarPixelLightsManager;
import com.fenvevia.car.feature.light.ICarPixelLightsService;
import com.fenvevia.spi.Spi;

@Singleton(singleton = true)
public class PixelLightsManagerImpl implements ICarPixelLightsManager {

    /**
     * Stored as given and passed to every lookup and to the event wrapper.
     */
    private final Context context;

    public PixelLightsManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Result<Integer> getCustomProjectionArea() {
        try {
            // Nothing is cached between calls, so each getter does its own lookup.
            return Spi.getService(context, ICarPixelLightsService.class).getCustomProjectionArea();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getPixelHeadlightsConfig(int i) {
        try {
            // The index i is forwarded without a range check, so any int reaches the service.
            return Spi.getService(context, ICarPixelLightsService.class).getPixelHeadlightsConfig(i);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getProjectionBox() {
        try {
            return Spi.getService(context, ICarPixelLightsService.class).getProjectionBox();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getProjectionCalibration() {
        try {
            return Spi.getService(context, ICarPixelLightsService.class).getProjectionCalibration();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getUnlockGuestEffect() {
        try {
            return Spi.getService(context, ICarPixelLightsService.class).getUnlockGuestEffect();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isPixelHeadlightsEnable(int i) {
        try {
            // Takes the same kind of index as getPixelHeadlightsConfig, also forwarded unchecked.
            return Spi.getService(context, ICarPixelLightsService.class).isPixelHeadlightsEnable(i);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> vehicleEventListener, int... iArr) {
        // Event ids are passed through unchanged to the shared wrapper.
        return VehicleEventWrapper.get().registerVehicleEventListener(context, vehicleEventListener, iArr);
    }

    @Override
    public Status setCustomProjectionArea(int i) {
        // Any exception from the lookup or the call is mapped to Status.failure, like the sibling
        // setters.
        try {
            return Spi.getService(context, ICarPixelLightsService.class).setCustomProjectionArea(i);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setPixelHeadlightsEnable(int i, boolean z) {
        try {
            // Both the index and the flag go to the service untouched, and the Status it returns
            // is passed back as is.
            return Spi.getService(context, ICarPixelLightsService.class).setPixelHeadlightsEnable(i, z);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setProjectionBox(int i) {
        try {
            return Spi.getService(context, ICarPixelLightsService.class).setProjectionBox(i);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setProjectionCalibration(int i) {
        try {
            // Any calibration value is accepted here; no range rule is applied in this class.
            return Spi.getService(context, ICarPixelLightsService.class).setProjectionCalibration(i);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setProjectionManualTranslationDown(int i) {
        try {
            // This setter has no matching getter in this class.
            return Spi.getService(context, ICarPixelLightsService.class).setProjectionManualTranslationDown(i);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setUnlockGuestEffect(int i) {
        try {
            return Spi.getService(context, ICarPixelLightsService.class).setUnlockGuestEffect(i);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> vehicleEventListener, int... iArr) {
        // Undoes registration on the same wrapper instance and context.
        return VehicleEventWrapper.get().unregisterVehicleEventListener(context, vehicleEventListener, iArr);
    }
}
