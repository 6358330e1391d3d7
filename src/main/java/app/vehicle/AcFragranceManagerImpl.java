/*
 * Fronts the air-conditioning fragrance feature. Each query or setting first checks its argument
 * locally where a range is defined. It then looks up ICarAcFragranceService through Spi on that
 * call and forwards to it, turning caught exceptions into a failure Result or Status instead of
 * throwing. Arguments rejected locally return ERR_ARGUMENT_INVALID without the service being
 * looked up. Listener registration and removal go through the AcFragranceEventWrapper singleton
 * with the stored context. The only state is that context, so the methods need no particular call
 * order.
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
import com.fenvevia.car.feature.hvac.ICarAcFragranceManager;
import com.fenvevia.car.feature.hvac.ICarAcFragranceService;
import com.fenvevia.spi.Spi;

/**
 * Holds only the context, so every method stands alone and the service lookup is repeated on each
 * call rather than cached.
 */
@Singleton(singleton = true)
public class AcFragranceManagerImpl implements ICarAcFragranceManager {

    /**
     * Kept exactly as passed in; it is the context handed to every Spi lookup and to the event
     * wrapper.
     */
    private final Context context;

    public AcFragranceManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Result<Integer> getAcFragranceConfig(int i) {
        // Only the two lowest feature bits are accepted
        if ((i & 3) != i) {
            // Accepted values are 0 to 3: for i = 2, 2 & 3 = 2 and it passes; for i = 4, 4 & 3 = 0
            // differs and it is rejected. Any negative value also fails, because its high bits are
            // set.
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "getAcFragranceConfig Invalid Feature");
        }
        try {
            return Spi.getService(this.context, ICarAcFragranceService.class).getAcFragranceConfig(i);
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getAcFragranceInstalled(int i) {
        // No local range check here, so any index is forwarded. The service method used is
        // getFragranceInstalledStatus rather than one named like this getter.
        try {
            return Spi.getService(this.context, ICarAcFragranceService.class).getFragranceInstalledStatus(i);
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getAcFragranceSurplus(int i) {
        // Indices 1 to 3 inclusive are accepted; 0 or 4 fails before the service is looked up.
        if (i < 1 || i > 3) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "getAcFragranceSurplusLevel Invalid Fragrance");
        }
        try {
            return Spi.getService(this.context, ICarAcFragranceService.class).getAcFragranceSurplus(i);
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getFragranceLevel() {
        try {
            return Spi.getService(this.context, ICarAcFragranceService.class).getFragranceLevel();
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getFragranceRuntime() {
        try {
            return Spi.getService(this.context, ICarAcFragranceService.class).getFragranceRuntime();
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getFragranceSwitchType() {
        try {
            return Spi.getService(this.context, ICarAcFragranceService.class).getFragranceSwitchType();
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getFragranceSystemType() {
        try {
            // The service method behind this getter is getFragranceSystem, and its Result is
            // returned unchanged.
            return Spi.getService(this.context, ICarAcFragranceService.class).getFragranceSystem();
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isAcFragranceInstalled(int i) {
        if (i < 1 || i > 3) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "isAcFragranceInstalled Invalid Fragrance");
        }
        try {
            return Spi.getService(this.context, ICarAcFragranceService.class).isAcFragranceInstalled(i);
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isAcFragranceSufficient(int i) {
        if (i < 1 || i > 3) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "isAcFragranceSurplusInWarning Invalid Fragrance");
        }
        try {
            return Spi.getService(this.context, ICarAcFragranceService.class).isAcFragranceSufficient(i);
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isAcFragranceSystemOnline() {
        try {
            return Spi.getService(this.context, ICarAcFragranceService.class).isAcFragranceSystemOnline();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> vehicleEventListener, int... iArr) {
        // Event ids pass through untouched; this feature uses its own wrapper rather than the
        // shared VehicleEventWrapper.
        return AcFragranceEventWrapper.getInstance().registerVehicleEventListener(this.context, vehicleEventListener, iArr);
    }

    @Override
    public Status setFragranceLevel(int i) {
        // Levels 1 to 4 inclusive are accepted; 0 or 5 is rejected locally.
        if (i < 1 || i > 4) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "setFragranceLevel Invalid Level");
        }
        try {
            return Spi.getService(this.context, ICarAcFragranceService.class).setFragranceLevel(i);
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setFragranceRuntime(int i) {
        // Only three exact values pass: 15, 30 and Integer.MAX_VALUE. A nearby value such as 20 or
        // 31 returns ERR_ARGUMENT_INVALID.
        if (i != 15 && i != 30 && i != Integer.MAX_VALUE) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "setFragranceRuntime Invalid Time");
        }
        try {
            return Spi.getService(this.context, ICarAcFragranceService.class).setFragranceRuntime(i);
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setFragranceSwitchType(int i) {
        // Types 1 to 9 inclusive are forwarded; 0 and 10 are rejected here.
        if (i < 1 || i > 9) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "setFragranceSwitchType Invalid type");
        }
        try {
            return Spi.getService(this.context, ICarAcFragranceService.class).setFragranceSwitchType(i);
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Status.failure(e);
        }
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> vehicleEventListener, int... iArr) {
        // Removal goes to the same wrapper singleton as registration, so listeners added through
        // this manager are removed the same way.
        return AcFragranceEventWrapper.getInstance().unregisterVehicleEventListener(this.context, vehicleEventListener, iArr);
    }
}
