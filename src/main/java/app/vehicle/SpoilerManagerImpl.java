/*
 * Forwards spoiler queries and commands to the ICarSpoilerService that Spi returns on each call,
 * and turns any Throwable inside the try blocks into a failure Result or Status. getSpoilerConfig,
 * setSpoilerLevel and setSpoilerSwitchStatus check their argument first and return
 * ERR_ARGUMENT_INVALID, without calling the service, for values outside their accepted set.
 * Listener registration and removal pass everything to SpoilerEventWrapper, outside any try block.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.spoiler.ICarSpoilerManager;
import com.fenvevia.car.feature.spoiler.ICarSpoilerService;
import com.fenvevia.car.feature.spoiler.SpoilerFeature;
import com.fenvevia.car.feature.spoiler.SpoilerLevel;
import com.fenvevia.car.feature.spoiler.SpoilerSwitch;
import com.fenvevia.car.feature.spoiler.SpoilerWarning;
import com.fenvevia.spi.Spi;

/**
 * 扰流板管理类实现。
 */
@Singleton(singleton = true)
public class SpoilerManagerImpl implements ICarSpoilerManager {

    /**
     * Context for every service lookup and for the SpoilerEventWrapper calls.
     */
    private final Context context;

    public SpoilerManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Result<Boolean> getAntiPinchWarning() {
        try {
            return Spi.getService(context, ICarSpoilerService.class).getAntiPinchWarning();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> getAntiPinchWarningSecondConfirmation() {
        try {
            return Spi.getService(context, ICarSpoilerService.class).getAntiPinchWarningSecondConfirmation();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getSpoilCurrentPosition() {
        try {
            return Spi.getService(context, ICarSpoilerService.class).getSpoilCurrentPosition();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getSpoilLevel() {
        try {
            // The public getter calls getSpoilGearLevel, just as setSpoilerLevel calls
            // setSpoilerGearLevel, so the pair reads and writes the same service value.
            return Spi.getService(context, ICarSpoilerService.class).getSpoilGearLevel();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getSpoilSwitchStatus() {
        try {
            return Spi.getService(context, ICarSpoilerService.class).getSpoilSwitchStatus();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> getSpoilWarning(@SpoilerWarning.WarningType int warningType) {
        try {
            // warningType is forwarded without the kind of range check that level and switch
            // status get.
            return Spi.getService(context, ICarSpoilerService.class).getSpoilWarning(warningType);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getSpoilerConfig(@SpoilerFeature.FeatureMask int featureMask) {
        // 只接受非零且不含未知特性位（0x7ff 以外）的掩码
        int supportedFeatureMask = featureMask & 0x7ff;
        try {
            // Masking keeps only the low 11 bits, so this test passes only when no higher bit is
            // set. For example 0x005 stays 0x005 and is forwarded; 0x805 masks to 0x005, which
            // differs, so it is rejected; -1 masks to 0x7ff and is rejected; 0 fails the second
            // test.
            if (supportedFeatureMask == featureMask && featureMask != 0) {
                return Spi.getService(context, ICarSpoilerService.class).getSpoilerConfig(featureMask);
            }
            // Rejection happens before any service lookup, so an invalid mask never reaches the
            // service.
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getSpoilerType() {
        try {
            return Spi.getService(context, ICarSpoilerService.class).getSpoilerType();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Status initSpoil(int spoilType) {
        try {
            return Spi.getService(context, ICarSpoilerService.class).initSpoil(spoilType);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status initSpoilFinish() {
        try {
            return Spi.getService(context, ICarSpoilerService.class).initSpoilFinish();
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Result<Boolean> isSpoilInitialized() {
        try {
            return Spi.getService(context, ICarSpoilerService.class).isSpoilInitialized();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isSpoilWelcomeEnable() {
        try {
            return Spi.getService(context, ICarSpoilerService.class).isSpoilWelcomeEnable();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isSpoilerRepairEnable() {
        try {
            return Spi.getService(context, ICarSpoilerService.class).isSpoilerRepairEnable();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        // Not wrapped in try, so exceptions from SpoilerEventWrapper reach the caller; the ids are
        // passed on exactly as given.
        return SpoilerEventWrapper.getInstance().registerVehicleEventListener(context, listener, eventIds);
    }

    @Override
    public Status setSpoilerLevel(@SpoilerLevel.Level int level) {
        try {
            // Only levels 1 to 4 reach the service; 0, 5 or any negative value returns
            // ERR_ARGUMENT_INVALID without a service lookup.
            switch (level) {
                case 1:
                case 2:
                case 3:
                case 4:
                    return Spi.getService(context, ICarSpoilerService.class).setSpoilerGearLevel(level);
                default:
                    return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            }
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setSpoilerRepairEnable(boolean enable) {
        try {
            return Spi.getService(context, ICarSpoilerService.class).setSpoilerRepairEnable(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setSpoilerSwitchStatus(@SpoilerSwitch.SwitchStatus int switchStatus) {
        try {
            // Only switch states 0, 1 and 2 are forwarded; any other value, such as 3 or -1, fails
            // with ERR_ARGUMENT_INVALID and the service is not contacted.
            switch (switchStatus) {
                case 0:
                case 1:
                case 2:
                    return Spi.getService(context, ICarSpoilerService.class).setSpoilerSwitchStatus(switchStatus);
                default:
                    return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            }
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setSpoilerWelcomeEnable(boolean enable) {
        try {
            return Spi.getService(context, ICarSpoilerService.class).setSpoilerWelcomeEnable(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        // Like registration, this runs outside a try block, so exceptions reach the caller.
        return SpoilerEventWrapper.getInstance().unregisterVehicleEventListener(context, listener, eventIds);
    }
}
