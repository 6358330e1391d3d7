/*
 * Forwards seat-belt configuration and rear alarm queries, plus one setter, to
 * ICarSafetyBeltService, obtained through Spi with the stored context on every call. Listener
 * registration goes to the shared VehicleEventWrapper. Arguments are passed unchecked, and results
 * are returned as the service gives them. Only RemoteException is turned into a failed Result or
 * Status; anything else thrown by the lookup or the call reaches the caller.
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
import com.fenvevia.car.feature.safety.ICarSafetyBeltManager;
import com.fenvevia.car.feature.safety.ICarSafetyBeltService;
import com.fenvevia.spi.Spi;

/**
 * Holds only the context; each method looks the service up again instead of keeping a reference.
 */
@Singleton(singleton = true)
public class SafetyBeltManagerImpl implements ICarSafetyBeltManager {
    private final Context context;

    public SafetyBeltManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Result<Integer> getSafetyBeltConfig(int channel) {
        try {
            // The lookup and call are chained, so a null service would raise a
            // NullPointerException that this catch does not handle.
            return Spi.getService(this.context, ICarSafetyBeltService.class).getSafetyBeltConfig(channel);
        } catch (RemoteException e) {
            return Result.failure(e);
        }
    }

    /**
     * isRearSafetyBeltAlarmDisable and isRearSafetyBeltAlarmEnabled are separate service calls;
     * neither is derived here by negating the other.
     */
    @Override
    public Result<Boolean> isRearSafetyBeltAlarmDisable() {
        try {
            return Spi.getService(this.context, ICarSafetyBeltService.class).isRearSafetyBeltAlarmDisable();
        } catch (RemoteException e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isRearSafetyBeltAlarmEnabled() {
        try {
            return Spi.getService(this.context, ICarSafetyBeltService.class).isRearSafetyBeltAlarmEnabled();
        } catch (RemoteException e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isRearSafetyBeltAlarmPopped() {
        try {
            return Spi.getService(this.context, ICarSafetyBeltService.class).isRearSafetyBeltAlarmPopped();
        } catch (RemoteException e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isRearSafetyBeltReminderShowed() {
        try {
            return Spi.getService(this.context, ICarSafetyBeltService.class).isRearSafetyBeltReminderShowed();
        } catch (RemoteException e) {
            return Result.failure(e);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... events) {
        // Same generic wrapper as in AuxManagerImpl, passing the context and event ids through.
        return VehicleEventWrapper.get().registerVehicleEventListener(this.context, listener, events);
    }

    @Override
    public Status setRearSafetyBeltAlarmEnabled(boolean enable) {
        try {
            return Spi.getService(this.context, ICarSafetyBeltService.class).setRearSafetyBeltAlarmEnabled(enable);
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... events) {
        return VehicleEventWrapper.get().unregisterVehicleEventListener(this.context, listener, events);
    }
}
