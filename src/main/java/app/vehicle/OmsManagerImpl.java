/*
 * Bridges cabin-detection settings, namely moving detection and child-presence reminders, to
 * ICarOmsService obtained through Spi.getService. Each service call is wrapped in a try block that
 * turns any Throwable into Result.failure or Status.failure. The child-presence reminder mode
 * crosses the service boundary as a plain Integer on reads and as an EnumParcel on writes, and
 * this class converts between those forms and the ChildDetectionReminderMode enum. Listener calls
 * go to VehicleEventWrapper with the stored context.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.EnumParcel;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.vision.ChildDetectionReminderMode;
import com.fenvevia.car.feature.vision.ICarOmsManager;
import com.fenvevia.car.feature.vision.ICarOmsService;
import com.fenvevia.spi.Spi;

@Singleton(singleton = true)
public class OmsManagerImpl implements ICarOmsManager {

    /**
     * Used for every service lookup and passed to the event wrapper with each listener call.
     */
    private final Context context;

    public OmsManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Result<ChildDetectionReminderMode> getChildPresenceDetectionReminderMode() {
        try {
            Result<Integer> result = Spi.getService(context, ICarOmsService.class).getChildPresenceDetectionReminderMode();
            // A failed Result is rebuilt from its code and message rather than returned as is,
            // because its type parameter is Integer while this method returns the enum type.
            if (!result.isSuccess()) {
                return Result.failure(result.code, result.message);
            }
            // Reached only on success; fromValue maps the integer payload to an enum constant.
            return Result.success(ChildDetectionReminderMode.fromValue(result.data));
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getOmsConfig(int key) {
        try {
            return Spi.getService(context, ICarOmsService.class).getOmsConfig(key);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isAreaVisible(int code) {
        return null;
    }

    @Override
    public Result<Boolean> isCabinMovingDetectionEnabled() {
        try {
            return Spi.getService(context, ICarOmsService.class).isCabinMovingDetectionEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isChildPresenceDetectionMemorized() {
        try {
            return Spi.getService(context, ICarOmsService.class).isChildPresenceDetectionMemorized();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        return VehicleEventWrapper.get().registerVehicleEventListener(context, listener, eventIds);
    }

    @Override
    public Status setAreaVisible(int areaCode, boolean visible) {
        return null;
    }

    @Override
    public Status setCabinMovingDetectionEnabled(boolean enable) {
        try {
            return Spi.getService(context, ICarOmsService.class).setCabinMovingDetectionEnabled(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setChildPresenceDetectionReminderMode(ChildDetectionReminderMode mode) {
        try {
            // EnumParcel.wrap packages the enum for the service call; it is the write-side
            // counterpart of the integer read above.
            return Spi.getService(context, ICarOmsService.class).setChildPresenceDetectionReminderMode(EnumParcel.wrap(mode));
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        // Delegates directly, like registration, with no try block around the wrapper call.
        return VehicleEventWrapper.get().unregisterVehicleEventListener(context, listener, eventIds);
    }
}
