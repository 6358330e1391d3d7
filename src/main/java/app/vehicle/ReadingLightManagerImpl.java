/*
 * Checks reading-light area or channel bitmasks locally, then forwards the call to
 * ICarReadLightService, looked up through Spi with the stored context; listeners go to the shared
 * ReadingLightWrapper. Each service method wraps its body in catch Throwable, so any exception or
 * error, including one from the lookup, comes back as a failure.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.light.ICarReadLightService;
import com.fenvevia.car.feature.light.ICarReadingLightManager;
import com.fenvevia.spi.Spi;

@Singleton(singleton = true)
public class ReadingLightManagerImpl implements ICarReadingLightManager {
    private final Context context;

    public ReadingLightManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Result<Integer> getReadingLightConfig(int area) {
        // 0x3fd is binary 11 1111 1101, so bits 0 and 2 to 9 pass and bit 1 does not. Area 1 is
        // forwarded, while area 2 gives 2 & 0x3fd = 0 and is rejected.
        int mask = 0x3fd;
        try {
            if ((area & mask) != area) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid area mask or combination.");
            }
            ICarReadLightService service = Spi.getService(this.context, ICarReadLightService.class);
            return service.getReadingLightConfig(area);
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    @Override
    public Result<Integer> isReadingLightEnable(int channel) {
        // 1020 is 0x3FC, bits 2 to 9, so here bits 0 and 1 are both rejected: channel 4 or 12
        // passes, while channel 1 or 3 fails.
        int mask = 1020;
        try {
            // A negative channel would fail the mask test anyway, since its sign bit is outside
            // 1020; this branch only gives it a separate message.
            if (channel >= 0) {
                if ((channel & mask) != channel) {
                    return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid area mask or combination.");
                }
                ICarReadLightService service = Spi.getService(this.context, ICarReadLightService.class);
                // The state comes back as an Integer from getReadingLightState, not a Boolean.
                return service.getReadingLightState(channel);
            }
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "area cannot be negative.");
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... events) {
        return ReadingLightWrapper.getInstance().registerVehicleEventListener(this.context, listener, events);
    }

    @Override
    public Status setReadingLightEnable(int channel, boolean enable) {
        int mask = 1020;
        try {
            // Uses the same 1020 mask as isReadingLightEnable; negatives fail it here too, and
            // this failure carries no message.
            if ((channel & mask) != channel) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            }
            ICarReadLightService service = Spi.getService(this.context, ICarReadLightService.class);
            return service.setReadingLightState(channel, enable);
        } catch (Throwable t) {
            return Status.failure(t);
        }
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... events) {
        return ReadingLightWrapper.getInstance().unregisterVehicleEventListener(this.context, listener, events);
    }
}
