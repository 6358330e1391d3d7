/*
 * Reports ADAS hardware details. The vendor comes from a build system property when one is set,
 * and otherwise from the ADAS service's info string. The LiDAR count and type are read from
 * ICarAdasService. Every failure, whether reported by the service or thrown inside a try, is
 * returned as a failure Result.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.Result;
import com.fenvevia.car.adas.ICarAdasService;
import com.fenvevia.car.adas.VehicleAdasVendor;
import com.fenvevia.car.adas.VehicleLiDarType;
import com.fenvevia.car.feature.profile.adas.ICarAdasManager;
import com.fenvevia.spi.Spi;

@Singleton(singleton = true)
public class AdasManagerImpl2 implements ICarAdasManager {

    private final Context context;

    public AdasManagerImpl2(@NonNull Context context) {
        // Stores the application context rather than the caller's, so the held reference is not
        // tied to whatever component created this instance.
        this.context = context.getApplicationContext();
    }

    @Override
    public Result<VehicleAdasVendor> getAdasVendor() {
        try {
            // The platform system property wins; the ADAS service is only asked when it is unset
            String prop = SystemPropertyUtils.getSystemPropertyWithDefault(this.context, "ro.build.ads.platform", "default");
            // The lookup default of "default" means an unset property takes this branch, as does a
            // property set to an empty string or to "default".
            if (prop == null || prop.isEmpty() || prop.equals("default")) {
                Result<String> adasInfo = Spi.getService(this.context, ICarAdasService.class).getAdasInfo();
                if (adasInfo.isSuccess()) {
                    String adasInfoStr = adasInfo.data;
                    return Result.success(VehicleAdasVendor.fromName(adasInfoStr));
                } else {
                    // A failed service result keeps its own code and message instead of being
                    // replaced.
                    return Result.failure(adasInfo.code, adasInfo.message) ;
                }
            } else {
                // Wrapping prop in a Result and reading data back yields prop itself.
                String platFormName = Result.success(prop).data;
                return Result.success(VehicleAdasVendor.fromName(platFormName));
            }
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getLiDarNum() {
        // The lookup sits outside the try, so an exception from it propagates instead of becoming
        // a failure Result.
        ICarAdasService service = Spi.getService(this.context, ICarAdasService.class);
        try {
            // If the result carries null data, the unboxing below throws, and the catch turns that
            // into a failure.
            Result<Integer> liDarNum = service.getLiDarNum();
            // A reported count of 4 or more is returned as 0
            return ((Integer) liDarNum.data).intValue() >= 4 ? Result.success(0) : liDarNum;
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<VehicleLiDarType> getLiDarType() {
        ICarAdasService service = Spi.getService(this.context, ICarAdasService.class);
        try {
            // The result's success flag is not read: its data goes straight to fromValue, and any
            // exception there becomes a failure.
            Integer lidarTypeValue = (Integer) service.getLiDarType().data;
            return Result.success(VehicleLiDarType.fromValue(lidarTypeValue));
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }
}
