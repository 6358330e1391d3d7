/*
 * Adds IVI configuration reads and rotation control on top of ScreenManagerImpl. It reuses the
 * inherited context field to fetch ICarIviService through Spi.getService on each call, and turns
 * any Throwable into a failure Result or Status.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.RequiresPermission;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.screen.ICarIviManager;
import com.fenvevia.car.feature.screen.ICarIviService;
import com.fenvevia.car.feature.screen.RotationState;
import com.fenvevia.spi.Spi;

@Singleton(singleton = true)
public class IviManagerImpl extends ScreenManagerImpl implements ICarIviManager {

    public IviManagerImpl(Context context) {
        super(context);
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_BODYWORK_COMMON",
            "android.permission.BYDAUTO_BODYWORK_GET"})
    public Result<Integer> getIviConfig(int key) {
        try {
            return Spi.getService(context, ICarIviService.class).getIviConfig(key);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Status setIviRotationState(RotationState state) {
        try {
            // The enum is reduced to its value field before the call; a null state throws inside
            // the try block and comes back as Status.failure.
            return Spi.getService(context, ICarIviService.class).setIviRotationState(state.value);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }
}
