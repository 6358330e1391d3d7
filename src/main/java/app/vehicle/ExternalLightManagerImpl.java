/*
 * Implements ICarExternalLightManager by checking arguments locally and forwarding each call to
 * ICarExternalLightService, looked up through Spi on every call with the context given to the
 * constructor. Mask and mode arguments are checked before any lookup: masks need a bit in 1..17,
 * and the mode setters accept exactly one bit from a fixed set. Any Throwable from the lookup or
 * the service call becomes a failed Result or Status instead of propagating. Listener registration
 * is handed to the shared VehicleEventManager with the same context.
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
import com.fenvevia.car.feature.light.ICarExternalLightManager;
import com.fenvevia.car.feature.light.ICarExternalLightService;
import com.fenvevia.car.feature.light.external.HeadLightLevelInfo;
import com.fenvevia.spi.Spi;

@Singleton(singleton = true)
public class ExternalLightManagerImpl implements ICarExternalLightManager {

    /**
     * Context used for every service lookup and listener registration; stored as passed in.
     */
    private final Context appContext;

    public ExternalLightManagerImpl(Context context) {
        this.appContext = context;
    }

    /**
     * (mode - 1) & mode clears the lowest set bit, so zero means at most one bit was set, and mode
     * != 0 rules out zero. For example 8 gives 7 & 8 = 0 and passes, while 12 gives 11 & 12 = 8
     * and fails.
     */
    private boolean isPowerOfTwo(int mode) {
        return (mode - 1 & mode) == 0 && mode != 0;
    }

    // A light mask is valid when at least one of bits 1..17 is set
    private boolean isValidLightMask(int lightMask) {
        // Bit 0 and bits above 17 are ignored, so 1 and 0x40000 are rejected while 0x40002 is
        // accepted.
        return (lightMask & (0x3fffe & lightMask)) != 0;
    }

    @Override
    public Result<Integer> getDayPositionLightState() {
        try {
            return Spi.getService(appContext, ICarExternalLightService.class).getDayPositionLightState();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getExternalLightConfig(int lightMask) {
        try {
            if (!isValidLightMask(lightMask)) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            }
            return Spi.getService(appContext, ICarExternalLightService.class).getExternalLightConfig(lightMask);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<HeadLightLevelInfo> getHeadlightHeightLevel() {
        try {
            return Spi.getService(appContext, ICarExternalLightService.class).getHeadLightHeightAdjustment();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getHeadlightMode() {
        try {
            return Spi.getService(appContext, ICarExternalLightService.class).getHeadlightMode();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getLightAutoMode() {
        try {
            return Spi.getService(appContext, ICarExternalLightService.class).getLightAutoModeValue();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getLightFrontPositionMode() {
        try {
            return Spi.getService(appContext, ICarExternalLightService.class).getLightFrontPositionMode();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getLightGrayMode(int mode) {
        // Rejected only when neither bit 5 (32) nor bit 1 (2) is set; other bits may ride along,
        // e.g. 34 and 2 pass, 4 fails. This check sits before the try, unlike the others.
        if ((mode & (0x1 << 5)) == 0 && (mode & (0x1 << 1)) == 0) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID);
        }
        try {
            return Spi.getService(appContext, ICarExternalLightService.class).getLightGrayMode(mode);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isExternalLightEnable(int lightMask) {
        try {
            if (!isValidLightMask(lightMask)) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            }
            return Spi.getService(appContext, ICarExternalLightService.class).getExternalLightState(lightMask);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        // Delegates with appContext; this class keeps no listener state of its own.
        return VehicleEventManager.getInstance().registerVehicleEventListener(appContext, listener, eventIds);
    }

    @Override
    public Status setExternalLightEnable(int lightMask, boolean enable) {
        try {
            if (!isValidLightMask(lightMask)) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            }
            return Spi.getService(appContext, ICarExternalLightService.class).setExternalLightState(lightMask, enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setFrontPositionLight(int mode) {
        try {
            // Only 128 or 256 pass: a single bit, and that bit must be 7 or 8. For example 384
            // fails the single-bit test, and 512 fails the mask test.
            if (!isPowerOfTwo(mode) || (mode & ((0x1 << 7) | (0x1 << 8))) != mode) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            }
            return Spi.getService(appContext, ICarExternalLightService.class).setFrontPositionLightMode(mode);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setHeadlightHeightLevel(int level) {
        try {
            // No local range check; level is passed to the service unchanged.
            return Spi.getService(appContext, ICarExternalLightService.class).setHeadLightHeightAdjustment(level);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setHeadlightMode(int mode) {
        try {
            // Only 2, 4, 8 or 16 pass, one of bits 1 to 4.
            if (!isPowerOfTwo(mode) || (mode & ((0x1 << 1) | (0x1 << 2) | (0x1 << 3) | (0x1 << 4))) != mode) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            }
            return Spi.getService(appContext, ICarExternalLightService.class).setHeadlightMode(mode);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setLightAutoMode(int mode) {
        try {
            // Only 512 or 1024 pass, bit 9 or bit 10.
            if (!isPowerOfTwo(mode) || (mode & ((0x1 << 10) | (0x1 << 9))) != mode) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            }
            return Spi.getService(appContext, ICarExternalLightService.class).setLightAutoMode(mode);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        return VehicleEventManager.getInstance().unregisterVehicleEventListener(appContext, listener, eventIds);
    }
}
