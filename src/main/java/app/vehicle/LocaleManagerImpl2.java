/*
 * Reads the vehicle's country code and domain from ICarLocaleService, logging an error and
 * returning a fixed default when the service call fails.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.ICarLocaleManager;
import com.fenvevia.car.locale.ICarLocaleService;
import com.fenvevia.spi.Spi;

/**
 * 车辆地区信息实现
 *
 */
@Singleton(singleton = true)
@Deprecated
public class LocaleManagerImpl2 implements ICarLocaleManager {

    private final Context context;

    public LocaleManagerImpl2(@NonNull Context context) {
        // Keeping the application context means this instance does not hold on to a shorter-lived
        // context such as an Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public int getCountryCode() {
        ICarLocaleService service = Spi.getService(context, ICarLocaleService.class);
        try {
            return service.getCountryCode();
        } catch (Throwable e) {
            // The Throwable itself is not logged; only the fixed message under the
            // CAR.L.CAR_LOCALE tag is written.
            CarLog.error("CAR.L.CAR_LOCALE", "Failed to getCountryCode(), returns default value 0");
            return 0;
        }
    }

    @Override
    public String getCountryDomain() {
        ICarLocaleService service = Spi.getService(context, ICarLocaleService.class);
        try {
            return service.getCountryDomain();
        } catch (Throwable e) {
            CarLog.error("CAR.L.CAR_LOCALE", "Failed to getCountryDomain(), returns default value unknow");
            // Same fallback scheme as getCountryCode, with a fixed string in place of 0.
            return "unknow";
        }
    }
}
