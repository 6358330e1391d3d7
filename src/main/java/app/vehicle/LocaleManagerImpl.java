/*
 * Forwards country-code, country-domain and third-party voice assistant requests to a locale
 * service fetched through Spi on every call. Any Throwable becomes a failed Result or Status
 * instead of escaping. The class keeps no state besides the application context, so its calls may
 * come in any order.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.profile.locale.ICarLocaleManager;
import com.fenvevia.car.locale.ICarLocaleService;
import com.fenvevia.spi.Spi;

@Singleton(singleton = true)
public class LocaleManagerImpl implements ICarLocaleManager {

    private final Context context;

    public LocaleManagerImpl(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Result<Integer> getCountryCode() {
        try {
            // The service is looked up again on each call, so a lookup failure also lands in the
            // catch below as a failed Result.
            return Spi.getService(this.context, ICarLocaleService.class).getCountryCodeCompat();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<String> getCountryDomain() {
        try {
            return Spi.getService(this.context, ICarLocaleService.class).getCountryDomainCompat();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Status setCountryCode(int code) {
        // The code is passed through unchecked, so any range rule is left to the service.
        try {
            return Spi.getService(this.context, ICarLocaleService.class).setCountryCode(code);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setThirdVoiceAssistant(String assistantPackage, String assistantService, String assistantAction, String assistantName) {
        try {
            return Spi.getService(this.context, ICarLocaleService.class).setThirdVoiceAssistant(assistantPackage, assistantService, assistantAction, assistantName);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }
}
