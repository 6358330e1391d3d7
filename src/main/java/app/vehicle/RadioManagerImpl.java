/*
 * Serves radio requests by forwarding each one to the ICarRadioService found through Spi with the
 * stored Context, while event listener registration goes to the shared VehicleEventWrapper.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.media.ICarRadioManager;
import com.fenvevia.car.feature.media.ICarRadioService;
import com.fenvevia.spi.Spi;

@ServiceImpl(singleton = true)
public class RadioManagerImpl implements ICarRadioManager {

    /**
     * Passed to every Spi lookup and every VehicleEventWrapper call; each radio method looks the
     * service up again rather than caching it.
     */
    private final Context context;

    public RadioManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public <T> Status registerVehicleEventListener(@androidx.annotation.NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        return VehicleEventWrapper.get().registerVehicleEventListener(context, listener, eventIds);
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@androidx.annotation.NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        return VehicleEventWrapper.get().unregisterVehicleEventListener(context, listener, eventIds);
    }

    @Override
    public Status setRadioChannel(@NonNull String str) {
        // Any Throwable, whether from the lookup or from the remote call, becomes a failure
        // Status; the channel string is handed over unchanged.
        try {
            ICarRadioService service = Spi.getService(context, ICarRadioService.class);
            return service.setRadioChannel(str);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Result<Integer> getRadioConfig(int value) {
        // Returns a Result rather than a Status so that the integer travels with the outcome; a
        // thrown failure becomes Result.failure carrying the throwable.
        try {
            ICarRadioService service = Spi.getService(context, ICarRadioService.class);
            return service.getRadioConfig(value);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Status setRadioEnabled(boolean z) {
        try {
            ICarRadioService service = Spi.getService(context, ICarRadioService.class);
            return service.setRadioEnabled(z);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

}
