/*
 * Forwards ETC queries and the enable setting to the ICarETCService that Spi returns on each call,
 * and turns any Throwable from those calls into a failure Result or Status. Listener registration
 * and removal pass all ids straight to VehicleEventWrapper, with no split and no try block.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.etc.ICarETCManager;
import com.fenvevia.car.feature.etc.ICarETCService;
import com.fenvevia.spi.Spi;

/**
 * 车辆ETC管理器实现。
 */
@Singleton(singleton = true)
public class EtcManagerImpl implements ICarETCManager {

    /**
     * Context used for every service lookup and for both listener calls.
     */
    private final Context context;

    public EtcManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Result<Integer> getETCConfig(int location) {
        try {
            // location is passed through unchecked; the service decides which values are valid.
            return Spi.getService(context, ICarETCService.class).getETCConfig(location);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Double> getTransAmount() {
        try {
            return Spi.getService(context, ICarETCService.class).getTransAmount();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isETCEnabled() {
        try {
            return Spi.getService(context, ICarETCService.class).isETCEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isTransEntry() {
        try {
            return Spi.getService(context, ICarETCService.class).isTransEntry();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Unlike the getters, this call is not wrapped in try, so an exception from
     * VehicleEventWrapper reaches the caller instead of becoming a failure Status.
     */
    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        return VehicleEventWrapper.get().registerVehicleEventListener(context, listener, eventIds);
    }

    @Override
    public Status setETCEnable(boolean enable) {
        try {
            return Spi.getService(context, ICarETCService.class).setETCEnable(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * As with registration, the call is not wrapped in try, so exceptions reach the caller.
     */
    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        return VehicleEventWrapper.get().unregisterVehicleEventListener(context, listener, eventIds);
    }
}
