/*
 * Deprecated adapter that keeps the seat temperature API working by passing each of its three
 * methods to the inherited seat vent/heat methods. Listener registration and unregistration go to
 * the vent/heat listener calls. The config query passes videoId and the feature mask through
 * unchanged. It adds no state or checks of its own, so results and errors are exactly those of the
 * vent/heat implementation.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.RequiresPermission;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.seat.ICarSeatTempManager;
import com.fenvevia.car.feature.seat.VentHeatFeature;
import com.fenvevia.car.feature.seat.listener.ICarSeatTempListener;

@Singleton(singleton = true)
@Deprecated
public class SeatTempManager extends SeatVentHeatManagerImpl implements ICarSeatTempManager {
    public SeatTempManager(Context context) {
        super(context);
    }

    @Override
    @Deprecated
    public Status registerSeatTempListener(ICarSeatTempListener listener) {
        return registerSeatVentHeatListener(listener);
    }

    @Override
    @Deprecated
    public Status unregisterSeatTempListener(ICarSeatTempListener listener) {
        return unregisterSeatVentHeatListener(listener);
    }

    @Override
    @Deprecated
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_AC_COMMON", "android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_BODYWORK_COMMON", "android.permission.BYDAUTO_AC_GET", "android.permission.BYDAUTO_SETTING_GET", "android.permission.BYDAUTO_BODYWORK_GET"})
    public Result<Integer> getSeatTempConfig(int videoId, @VentHeatFeature.FeatureMask int feature) {
        return getSeatVentHeatConfig(videoId, feature);
    }
}
