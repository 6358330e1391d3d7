/*
 * Forwards instrument-cluster calls (brightness, theme, menu, navigation, lyrics display and
 * steering-wheel control) to `ICarInstrumentService`, which is looked up through `Spi` on each
 * call. No method here checks its arguments at run time; values reach the service as given. The
 * theme, menu and navigation getters receive raw integers from the service and map them to enums
 * with `fromValue`. The theme and navigation setters send the enum's `value`. Any `Throwable`
 * becomes a failed `Result` or `Status`, and listener registration goes to the shared
 * `VehicleEventWrapper`.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import com.fenvevia.car.Brightness;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.instrument.ICarInstrumentManager;
import com.fenvevia.car.feature.instrument.ICarInstrumentService;
import com.fenvevia.car.feature.instrument.InstrumentTheme;
import com.fenvevia.car.feature.instrument.MenuType;
import com.fenvevia.car.feature.instrument.NavigationType;
import com.fenvevia.spi.Spi;

import java.util.ArrayList;
import java.util.List;

@Singleton(singleton = true)
public class InstrumentManager implements ICarInstrumentManager {

    /**
     * Passed to every `Spi` lookup and every listener delegation.
     */
    private final Context context;

    public InstrumentManager(Context context) {
        this.context = context;
    }

    @Override
    public Result<Brightness> getBrightnessLevel() {
        try {
            // Fetched per call and not cached; a lookup failure is caught and returned like a
            // service error.
            ICarInstrumentService service = Spi.getService(context, ICarInstrumentService.class);
            return service.getBrightnessLevel();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_GET",
            "android.permission.BYDAUTO_SETTING_GET"
    })
    @Override
    public Result<Integer> getInstrumentConfig(int configType) {
        try {
            ICarInstrumentService service = Spi.getService(context, ICarInstrumentService.class);
            // `configType` is forwarded without any range check.
            return service.getInstrumentConfig(configType);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> getInstrumentLyricsDisplayConfig() {
        try {
            ICarInstrumentService service = Spi.getService(context, ICarInstrumentService.class);
            return service.getInstrumentLyricsDisplayConfig();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getInstrumentLyricsDisplayState() {
        try {
            ICarInstrumentService service = Spi.getService(context, ICarInstrumentService.class);
            return service.getInstrumentLyricsDisplayState();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_GET"
    })
    @Override
    public Result<InstrumentTheme> getInstrumentTheme() {
        try {
            ICarInstrumentService service = Spi.getService(context, ICarInstrumentService.class);
            // Raw `Result` so `data` can be cast below. A failed result is returned unchanged even
            // though its declared element type differs.
            Result result = service.getInstrumentTheme();
            if (!result.isSuccess()) {
                return result;
            }
            // `data` must be an `Integer`. Any other type throws `ClassCastException`, which the
            // catch returns as a failure. What `fromValue` does with an unlisted number is up to
            // `InstrumentTheme`.
            return Result.success(InstrumentTheme.fromValue((Integer) result.data));
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_GET"
    })
    @Override
    public Result<Integer> getInstrumentThemeMode() {
        try {
            ICarInstrumentService service = Spi.getService(context, ICarInstrumentService.class);
            return service.getInstrumentThemeMode();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_GET"
    })
    @Override
    public Result<MenuType> getMenuType() {
        try {
            ICarInstrumentService service = Spi.getService(context, ICarInstrumentService.class);
            // Same pattern as `getInstrumentTheme`: a failure passes through, and success maps the
            // integer to a `MenuType`.
            Result result = service.getMenuType();
            if (!result.isSuccess()) {
                return result;
            }
            return Result.success(MenuType.fromValue((Integer) result.data));
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Double> getMenuVersion() {
        try {
            ICarInstrumentService service = Spi.getService(context, ICarInstrumentService.class);
            return service.getMenuVersion();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<NavigationType> getNavigationType() {
        try {
            ICarInstrumentService service = Spi.getService(context, ICarInstrumentService.class);
            // No permission annotation here, unlike the theme and menu getters; the mapping
            // pattern is the same.
            Result result = service.getNavigationType();
            if (!result.isSuccess()) {
                return result;
            }
            return Result.success(NavigationType.fromValue((Integer) result.data));
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_GET"
    })
    @Override
    public Result<List<InstrumentTheme>> getSupportedThemes() {
        try {
            ICarInstrumentService service = Spi.getService(context, ICarInstrumentService.class);
            Result result = service.getSupportedThemes();
            if (!result.isSuccess()) {
                return result;
            }
            // A new list keeps the service's order, and an empty source list gives a successful
            // empty list.
            List<InstrumentTheme> themes = new ArrayList<>();
            // Unchecked cast. If `data` is null the loop throws `NullPointerException`, and a
            // non-Integer element throws `ClassCastException` on assignment. Both are caught and
            // returned as failure.
            List<Integer> supportedThemes = (List<Integer>) result.data;
            for (Integer theme : supportedThemes) {
                themes.add(InstrumentTheme.fromValue(theme));
            }
            return Result.success(themes);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Double> getThemeVersion() {
        try {
            ICarInstrumentService service = Spi.getService(context, ICarInstrumentService.class);
            return service.getThemeVersion();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isInstrumentLyricsDisplayEnabled() {
        try {
            ICarInstrumentService service = Spi.getService(context, ICarInstrumentService.class);
            return service.isInstrumentLyricsDisplayEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_GET"
    })
    @Override
    public Result<Boolean> isMenuVisible() {
        try {
            ICarInstrumentService service = Spi.getService(context, ICarInstrumentService.class);
            return service.isMenuVisible();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_GET"
    })
    @Override
    public Result<Boolean> isSteeringWheelControlAdjustmentEnabled() {
        try {
            ICarInstrumentService service = Spi.getService(context, ICarInstrumentService.class);
            return service.isSteeringWheelControlAdjustmentEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... ids) {
        // All listeners go through the shared `VehicleEventWrapper` instance with this context.
        return VehicleEventWrapper.get().registerVehicleEventListener(context, listener, ids);
    }

    @Override
    public Status setBrightnessLevel(@IntRange(from = 1, to = 11) int level) {
        try {
            ICarInstrumentService service = Spi.getService(context, ICarInstrumentService.class);
            return service.setBrightnessLevel(level);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setInstrumentLyricsDisplayEnabled(boolean enabled) {
        try {
            ICarInstrumentService service = Spi.getService(context, ICarInstrumentService.class);
            return service.setInstrumentLyricsDisplayEnabled(enabled);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setInstrumentLyricsDisplayState(int state) {
        try {
            ICarInstrumentService service = Spi.getService(context, ICarInstrumentService.class);
            // `state` is forwarded without a range check.
            return service.setInstrumentLyricsDisplayState(state);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_SET"
    })
    @Override
    public Status setInstrumentTheme(InstrumentTheme theme) {
        try {
            ICarInstrumentService service = Spi.getService(context, ICarInstrumentService.class);
            // A null `theme` throws `NullPointerException` here, which is returned as
            // `Status.failure`.
            return service.setInstrumentTheme(theme.value);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_SET"
    })
    @Override
    public Status setMenuVisible(boolean visible) {
        try {
            ICarInstrumentService service = Spi.getService(context, ICarInstrumentService.class);
            return service.setMenuVisible(visible);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_SET"
    })
    @Override
    public Status setNavigationType(NavigationType navigationType) {
        try {
            ICarInstrumentService service = Spi.getService(context, ICarInstrumentService.class);
            // As with `setInstrumentTheme`, a null `navigationType` ends as a failure through the
            // catch.
            return service.setNavigationType(navigationType.value);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... ids) {
        // Must be given the same listener and IDs used at registration for the shared wrapper to
        // match them.
        return VehicleEventWrapper.get().unregisterVehicleEventListener(context, listener, ids);
    }
}
