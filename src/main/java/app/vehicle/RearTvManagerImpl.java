/*
 * Adds a rear TV elevation query to the inherited screen manager. The raw Integer from
 * ICarRearTvService is converted with ElevationState.fromValue. A failed service result is
 * returned unchanged, and any Throwable, including a failed cast of the data, becomes a failed
 * Result.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.RequiresPermission;

import com.fenvevia.car.Result;
import com.fenvevia.car.feature.screen.ElevationState;
import com.fenvevia.car.feature.screen.ICarRearTvManager;
import com.fenvevia.car.feature.screen.ICarRearTvService;
import com.fenvevia.spi.Spi;

@Singleton(singleton = true)
public class RearTvManagerImpl extends ScreenManagerImpl implements ICarRearTvManager {
    public RearTvManagerImpl(Context context) {
        super(context);
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_MOTOR_GET"})
    public Result<ElevationState> getElevationState() {
        try {
            Result result = Spi.getService(this.context, ICarRearTvService.class).getElevationState();
            if (!result.isSuccess()) {
                return result;
            }
            // This runs only on success; data is expected to hold an Integer code.
            return Result.success(ElevationState.fromValue((Integer) result.data));
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }
}
