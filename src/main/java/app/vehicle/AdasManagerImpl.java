/*
 * Resolves the car's ADAS vendor, first from a system property and then from a service looked up
 * through Spi, and falls back to OTHER whenever either step throws.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.ICarAdasManager;
import com.fenvevia.car.adas.ICarAdasService;
import com.fenvevia.car.adas.VehicleAdasVendor;
import com.fenvevia.spi.Spi;

@Deprecated
@Singleton(singleton = true)
public class AdasManagerImpl implements ICarAdasManager {

    private final Context context;

    public AdasManagerImpl(@NonNull Context context) {
        // Keeps the application context, so this singleton does not hold on to a short-lived
        // context such as an Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public VehicleAdasVendor getAdasVendor() {
        try {
            // A platform set in the system property takes precedence over the service's answer.
            String vendor = SystemPropertyUtils.getSystemPropertyWithDefault(this.context, "ro.build.ads.platform", "default");
            // Null, empty or the literal "default" all mean no override, so each of these falls
            // through to the service query.
            if (vendor != null && !vendor.isEmpty() && !vendor.equals("default")) {
                return VehicleAdasVendor.fromName(vendor);
            }
            String serviceVendor = Spi.getService(this.context, ICarAdasService.class).getAdasVendor();
            return VehicleAdasVendor.fromName(serviceVendor);
        } catch (Throwable throwable) {
            VehicleAdasVendor adasVendor = VehicleAdasVendor.OTHER;
            CarLog.error("CAR.L.CAR_CABIN", "Failed to getAdasVendor(), returns default value " + adasVendor);
            return adasVendor;
        }
    }
}
