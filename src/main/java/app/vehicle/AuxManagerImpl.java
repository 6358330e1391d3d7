/*
 * Forwards AUX power queries and settings to ICarAUXService, fetched through Spi with the stored
 * context on each call. Channel and mode values are passed through without local checks. A
 * RemoteException is returned as a failed Result or Status, while other exceptions from the lookup
 * or the call are not caught and reach the caller. Listener registration and removal go to the
 * shared VehicleEventWrapper rather than to the service.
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
import com.fenvevia.car.feature.power.ICarAUXManager;
import com.fenvevia.car.feature.power.ICarAUXService;
import com.fenvevia.spi.Spi;

/**
 * Keeps only the context; no service handle or cached value survives between calls.
 */
@Singleton(singleton = true)
public class AuxManagerImpl implements ICarAUXManager{
    private final Context context;

    public AuxManagerImpl(Context context) {
        this.context = context;
    }

    // 获取AUX配置
    @Override
    public Result<Integer> getAUXConfig(int channel) {
        // The channel is not range-checked here, so any int, negative or zero included, reaches
        // the service, and whatever it returns is passed back unchanged.
        try {
            ICarAUXService service = Spi.getService(this.context, ICarAUXService.class);
            return service.getAUXConfig(channel);
        } catch (RemoteException e) {
            // Only RemoteException is caught. A NullPointerException from calling on a null
            // service, or a SecurityException, propagates to the caller, unlike in
            // AcPurifierManagerImpl, which catches all three.
            return Result.failure(e);
        }
    }

    //获取控制模式
    @Override
    public Result<Integer> getAUXControlMode(int channel) {
        try {
            ICarAUXService service = Spi.getService(this.context, ICarAUXService.class);
            return service.getAUXControlMode(channel);
        } catch (RemoteException e) {
            return Result.failure(e);
        }
    }

    //获取供电场景
    @Override
    public Result<Integer> getAUXPowerSupplyScenario(int channel) {
        try {
            ICarAUXService service = Spi.getService(this.context, ICarAUXService.class);
            return service.getAUXPowerSupplyScenario(channel);
        } catch (RemoteException e) {
            return Result.failure(e);
        }
    }

    //获取AUX开关的使能情况
    @Override
    public Result<Boolean> isAUXEnabled(int channel) {
        try {
            ICarAUXService service = Spi.getService(this.context, ICarAUXService.class);
            return service.isAUXEnabled(channel);
        } catch (RemoteException e) {
            return Result.failure(e);
        }
    }

    // AUX下电记忆状态
    @Override
    public Result<Boolean> isAUXPowerOffMemory(int channel) {
        try {
            ICarAUXService service = Spi.getService(this.context, ICarAUXService.class);
            return service.isAUXPowerOffMemory(channel);
        } catch (RemoteException e) {
            return Result.failure(e);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... events) {
        // Uses the generic VehicleEventWrapper obtained with get(), not a feature-specific
        // wrapper; the returned Status comes straight from it.
        return VehicleEventWrapper.get().registerVehicleEventListener(this.context, listener, events);

    }
    @Override
    public Status setAUXControlMode(int channel, int controlMode) {
        // Both the channel and controlMode are forwarded unchecked; a RemoteException becomes
        // Status.failure.
        try {
            ICarAUXService service = Spi.getService(this.context, ICarAUXService.class);
            return service.setAUXControlMode(channel, controlMode);
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setAUXEnabled(int channel, boolean enable) {
        try {
            ICarAUXService service = Spi.getService(this.context, ICarAUXService.class);
            return service.setAUXEnabled(channel, enable);
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setAUXPowerOffMemory(int channel, boolean enable) {
        try {
            ICarAUXService service = Spi.getService(this.context, ICarAUXService.class);
            return service.setAUXPowerOffMemory(channel, enable);
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }
    @Override
    public Status setAUXPowerSupplyScenario(int channel, int powerSupplyScenario) {
        try {
            ICarAUXService service = Spi.getService(this.context, ICarAUXService.class);
            return service.setAUXPowerSupplyScenario(channel, powerSupplyScenario);
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }
    /**
     * Unregistration goes through the same VehicleEventWrapper.get() instance and context as
     * registration.
     */
    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... events) {
        return VehicleEventWrapper.get().unregisterVehicleEventListener(this.context, listener, events);
    }
}
