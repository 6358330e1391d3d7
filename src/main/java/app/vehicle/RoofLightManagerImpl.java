/*
 * Controls the roof light through ICarStarRoofLightService, fetched with Spi.getService on every
 * call. Three methods first test their argument against a bit mask. When any bit outside the mask
 * is set, they return an ERR_ARGUMENT_INVALID failure without contacting the service; the
 * remaining calls forward their arguments directly. Setters pass 0L and null as the two trailing
 * service parameters. Any Throwable becomes a failure Result or Status, and listeners are
 * registered with VehicleEventHub rather than VehicleEventWrapper.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.light.ICarStarRoofLightManager;
import com.fenvevia.car.feature.light.ICarStarRoofLightService;
import com.fenvevia.spi.Spi;

@Singleton(singleton = true)
public class RoofLightManagerImpl implements ICarStarRoofLightManager {

    /**
     * Stored as passed and reused for each service lookup and each hub call.
     */
    private final Context context;

    public RoofLightManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Result<Integer> getRoofLightBrightness() {
        try {
            return Spi.getService(context, ICarStarRoofLightService.class).getRoofLightBrightness();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getRoofLightColor() {
        try {
            return Spi.getService(context, ICarStarRoofLightService.class).getRoofLightColor();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getRoofLightColorType() {
        try {
            return Spi.getService(context, ICarStarRoofLightService.class).getRoofLightColorType();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getRoofLightTheme() {
        try {
            return Spi.getService(context, ICarStarRoofLightService.class).getRoofLightTheme();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getRoofLightingConfig(int config) {
        // Mask 15 admits only the low four bits. Config 5 gives 5 & 15 = 5 and passes, while 16
        // gives 0 and is rejected. Zero passes, and every negative value fails because its sign
        // bit lies outside the mask.
        int mask = 15;
        try {
            // The check sits inside the try block but cannot throw; only the service call below
            // can.
            if ((config & mask) != config) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid area mask or combination.");
            }
            return Spi.getService(context, ICarStarRoofLightService.class).getRoofLightingConfig(config);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isRoofLightEnable() {
        try {
            return Spi.getService(context, ICarStarRoofLightService.class).isRoofLightEnable();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        return VehicleEventHub.getInstance().registerVehicleEventListener(context, listener, eventIds);
    }

    @Override
    public Status setRoofLightBrightness(int mode) {
        // Mask 63 accepts 0 through 63; 64 & 63 = 0, so 64 is rejected, as is any negative value.
        int mask = 63;
        try {
            if ((mode & mask) != mode) {
                // Unlike getRoofLightingConfig, this failure carries only the error code, with no
                // message.
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            }
            return Spi.getService(context, ICarStarRoofLightService.class).setRoofLightBrightness(mode, 0L, null);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setRoofLightColor(int color) {
        try {
            // There is no mask check here: any int color is forwarded unchanged.
            return Spi.getService(context, ICarStarRoofLightService.class).setRoofLightColor(color, 0L, null);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setRoofLightEnable(boolean enable) {
        try {
            return Spi.getService(context, ICarStarRoofLightService.class).setRoofLightEnable(enable, 0L, null);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setRoofLightTheme(int theme) {
        // Same four-bit rule as getRoofLightingConfig: themes 0 to 15 reach the service, and
        // anything else fails locally.
        int mask = 15;
        try {
            if ((theme & mask) != theme) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            }
            return Spi.getService(context, ICarStarRoofLightService.class).setRoofLightTheme(theme, 0L, null);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        return VehicleEventHub.getInstance().unregisterVehicleEventListener(context, listener, eventIds);
    }
}
