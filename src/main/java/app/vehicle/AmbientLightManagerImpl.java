/*
 * Implements the ambient-light manager as a thin pass-through to the ICarAmbientLightService that
 * Spi provides for the stored Context. Each getter and setter that passes its argument checks
 * looks the service up again on every call and forwards the request. It turns any Throwable into a
 * failed Result or Status, so these methods report errors through their return value rather than
 * by throwing. A few methods first check their integer argument against a bit mask or a fixed set
 * of values, and return ERR_ARGUMENT_INVALID without touching the service when the check fails.
 * Listener registration and removal are handed to the shared AmbientLightEventWrapper instance
 * together with the same Context.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.light.ICarAmbientLightManager;
import com.fenvevia.car.feature.light.ICarAmbientLightService;
import com.fenvevia.car.feature.light.LightBrightness;
import com.fenvevia.car.feature.light.LightingColor;
import com.fenvevia.spi.Spi;

/**
 * {@link ICarAmbientLightManager}'s implementation.
 */
@Singleton(singleton = true)
public class AmbientLightManagerImpl implements ICarAmbientLightManager {
    /**
     * Context used for every Spi service lookup and passed to the event wrapper; it is set once in
     * the constructor and never replaced.
     */
    private final Context context;

    /**
     * Only keeps the given Context; nothing is looked up or registered here, so a missing service
     * first shows up as a failed Result or Status from the first getter or setter that needs it.
     */
    public AmbientLightManagerImpl(Context context) {
        this.context = context;
    }

    /**
     * Pattern shared by the getters: fetch ICarAmbientLightService through Spi and return its
     * Result unchanged. Catching Throwable means a failed lookup, a null service or an IPC error
     * comes back as Result.failure carrying that throwable.
     */
    @Override
    public Result<Integer> getAmbientLightClashingColorThemeMode() {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).getAmbientLightClashingColorThemeMode();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getAmbientLightCloudMirrorThemeMode() {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).getAmbientLightCloudMirrorThemeMode();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getAmbientLightMusicThemeMode() {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).getAmbientLightMusicThemeMode();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getAmbientLightTheme() {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).getAmbientLightTheme();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Rejects a theme with any bit outside 0xf064 before the service is contacted; 0 has no bits
     * set and therefore passes.
     */
    @Override
    public Result<Integer> getAmbientLightThemeConfig(
        int theme) {
        // Only the supported theme bits may be set
        int mask = 0xf064;
        // The AND keeps only the masked bits, so equality means no other bit is set: 0x0024 &
        // 0xf064 = 0x0024 passes, while 0x0001 & 0xf064 = 0 fails. Any negative value fails
        // because bit 31 lies outside the mask.
        boolean validation = (theme & mask) == theme;
        if (!validation) {
            // Returned before the try, so an invalid theme never triggers a service lookup.
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID);
        }
        try {
            return Spi.getService(context, ICarAmbientLightService.class).getAmbientLightThemeConfig(theme);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Validates configId the same way the theme is validated above, but with a contiguous mask of
     * the low twelve bits, and returns ERR_ARGUMENT_INVALID without a message.
     */
    @Override
    public Result<Integer> getAmbientLightingConfig(
        int configId) {
        // Only the supported config bits may be set
        int mask = 0xfff;
        // Accepts only 0 through 0xfff (4095): for 4096 (0x1000) the AND gives 0, which differs
        // from the input, so the call fails.
        boolean validation = (configId & mask) == configId;
        if (!validation) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID);
        }
        try {
            return Spi.getService(context, ICarAmbientLightService.class).getAmbientLightingConfig(configId);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getDynamicMultiColorMode() {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).getDynamicMultiColorMode();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getLightAreaSelected() {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).getLightAreaSelected();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Returns the service's LightBrightness result as is; this class makes no copy of the object
     * and applies no check to it.
     */
    @Override
    public Result<LightBrightness> getLightBrightness() {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).getLightBrightness();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<LightingColor> getLightColor(int area) {
        // Only the supported area bits may be set
        int mask = 0x1f;
        // Allows 0 through 31; for example 0x12 passes and 0x20 fails. The check result is only
        // acted on inside the try, and unlike the other validated calls this failure carries a
        // message.
        boolean validation = (area & mask) == area;
        try {
            if (!validation) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid area mask or combination.");
            }
            return Spi.getService(context, ICarAmbientLightService.class).getLightColor(area);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getMusicRhythmDiyColors() {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).getMusicRhythmDiyColors();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getMusicRhythmMode() {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).getMusicRhythmMode();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getMusicRhythmVehicleColors() {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).getMusicRhythmVehicleColors();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getVehicleDisPlayMode() {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).getVehicleDisPlayMode();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Boolean state getters follow the same pattern; the service's Result<Boolean> is returned
     * without any default substituted on failure.
     */
    @Override
    public Result<Boolean> isDynamicMultiColorEnabled() {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).isDynamicMultiColorEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isEnvironmentalModeEnabled() {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).isEnvironmentalModeEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isLampLinkageEnabled() {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).isLampLinkageEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Forwards to the service method isLightEnable, whose name differs from this one.
     */
    @Override
    public Result<Boolean> isLightEnabled() {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).isLightEnable();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isMusicRhythmEnabled() {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).isMusicRhythmEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isNightDrivingDimmingEnabled() {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).isNightDrivingDimmingEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isWarningAssistEnabled() {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).isWarningAssistEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isWelcomeCeremonyEnabled() {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).isWelcomeCeremonyEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Not wrapped in try: the shared AmbientLightEventWrapper instance receives this manager's
     * Context with the listener and event IDs. Its Status, or anything it throws, goes straight to
     * the caller.
     */
    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        return AmbientLightEventWrapper.getInstance().registerVehicleEventListener(context, listener, eventIds);
    }

    /**
     * Setter pattern: the value is forwarded with the fixed trailing arguments 0L and null, and
     * any Throwable becomes Status.failure; this mode is not range-checked here.
     */
    @Override
    public Status setAmbientLightClashingColorThemeMode(int mode) {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).setAmbientLightClashingColorThemeMode(mode, 0L, null);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setAmbientLightCloudMirrorThemeMode(int mode) {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).setAmbientLightCloudMirrorThemeMode(mode, 0L, null);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setAmbientLightMusicThemeMode(int mode) {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).setAmbientLightMusicThemeMode(mode, 0L, null);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setAmbientLightTheme(int theme) {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).setAmbientLightTheme(theme, 0L, null);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setDeskTopThemeColors(int mode) {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).setDeskTopThemeColors(mode, 0L, null);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setDynamicMultiColorEnable(boolean isEnable) {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).setDynamicMultiColorEnable(isEnable, 0L, null);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Unlike the mask checks, this accepts exactly one of 1, 2 or 4. A combination such as 3
     * (1|2), or 0, is rejected with ERR_ARGUMENT_INVALID before any lookup.
     */
    @Override
    public Status setDynamicMultiColorMode(int mode) {
        boolean validation = mode == 1 ||
             mode == 2
             || mode == 4;
        try {
            if (!validation) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            }
            return Spi.getService(context, ICarAmbientLightService.class).setDynamicMultiColorMode(mode, 0L, null);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setEnvironmentalModeEnable(boolean isEnable) {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).setEnvironmentalModeEnable(isEnable, 0L, null);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setLampLinkageEnable(boolean isEnable) {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).setLampLinkageEnable(isEnable, 0L, null);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setLightAreaSelect(int area) {
        // Only the supported area bits may be set
        int mask = 0x1f;
        // Same 0x1f area mask as getLightColor, so 0 to 31 pass, but the failure here carries no
        // message text.
        boolean validation = (area & mask) == area;
        try {
            if (!validation) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            }
            return Spi.getService(context, ICarAmbientLightService.class).setLightAreaSelect(area, 0L, null);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * The brightness object is forwarded unchecked; this class applies no null or range check to
     * it.
     */
    @Override
    public Status setLightBrightness(LightBrightness brightness) {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).setLightBrightness(brightness, 0L, null);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * The color object is likewise forwarded without any null or value check in this class.
     */
    @Override
    public Status setLightColor(LightingColor color) {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).setLightColor(color, 0L, null);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setLightEnable(boolean isEnable) {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).setLightEnable(isEnable, 0L, null);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * colorId is passed through with no range check, unlike setMusicRhythmMode; any limit on it is
     * not enforced here.
     */
    @Override
    public Status setMusicRhythmDiyColors(int colorId) {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).setMusicRhythmDiyColors(colorId, 0L, null);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setMusicRhythmEnable(boolean isEnable) {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).setMusicRhythmEnable(isEnable, 0L, null);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setMusicRhythmMode(int mode) {
        // Only the supported mode bits may be set
        int mask = 0xf;
        // Accepts 0 through 15; 16 (0x10) & 0xf = 0, so it fails, and negative modes fail as well.
        boolean validation = (mode & mask) == mode;
        try {
            if (!validation) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            }
            return Spi.getService(context, ICarAmbientLightService.class).setMusicRhythmMode(mode, 0L, null);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * The mode goes to the service unchecked, the same as setDeskTopThemeColors and the other
     * setters without validation.
     */
    @Override
    public Status setMusicThemeColors(int mode) {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).setMusicThemeColors(mode, 0L, null);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setNightDrivingDimmingEnable(boolean isEnable) {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).setNightDrivingDimmingEnable(isEnable, 0L, null);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setWarningAssistEnable(boolean isEnable) {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).setWarningAssistEnable(isEnable, 0L, null);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setWelcomeCeremonyEnable(boolean isEnable) {
        try {
            return Spi.getService(context, ICarAmbientLightService.class).setWelcomeCeremonyEnable(isEnable, 0L, null);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Mirror of registerVehicleEventListener: delegates to the same wrapper instance with the same
     * Context and likewise lets exceptions propagate.
     */
    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        return AmbientLightEventWrapper.getInstance().unregisterVehicleEventListener(context, listener, eventIds);
    }

}
