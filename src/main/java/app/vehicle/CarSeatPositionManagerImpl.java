/*
 * Maps the older seat-position interface onto the inherited seat adjustment methods. Each override
 * calls the matching SeatAdjustmentManagerImpl method with the same arguments and returns its
 * result unchanged. It adds no checks and no state of its own.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.RequiresPermission;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.seat.AdjustmentFeature;
import com.fenvevia.car.feature.seat.ICarSeatPositionManager;
import com.fenvevia.car.feature.seat.listener.ICarSeatPositionAdjustListener;

/**
 * Impl class for {@link ICarSeatPositionManager}, delegating to the seat adjustment methods.
 */
@Deprecated
@Singleton(singleton = true)
public class CarSeatPositionManagerImpl extends SeatAdjustmentManagerImpl
        implements ICarSeatPositionManager {

    public CarSeatPositionManagerImpl(Context context) {
        super(context);
    }

    @Override
    @Deprecated
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_BODYWORK_COMMON",
            "android.permission.BYDAUTO_SETTING_GET", "android.permission.BYDAUTO_BODYWORK_GET"})
    public Result<Integer> getSeatPositionConfig(int property, @AdjustmentFeature.FeatureMask int feature) {
        // The @RequiresPermission annotation only declares permissions for lint; this method
        // performs no permission check of its own.
        return getSeatAdjustmentConfig(property, feature);
    }

    @Override
    @Deprecated
    public Status registerSeatPositionAdjustListener(ICarSeatPositionAdjustListener listener) {
        // This compiles only because an ICarSeatPositionAdjustListener is accepted by the
        // inherited registerSeatAdjustmentListener.
        return registerSeatAdjustmentListener(listener);
    }

    @Override
    @Deprecated
    public Status unregisterSeatPositionAdjustListener(ICarSeatPositionAdjustListener listener) {
        // Pass the same listener object that was registered, since it is handed unchanged to
        // unregisterSeatAdjustmentListener.
        return unregisterSeatAdjustmentListener(listener);
    }
}
