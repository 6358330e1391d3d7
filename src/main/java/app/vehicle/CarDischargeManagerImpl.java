/*
 * Forwards each discharge query and setting to the ICarDischargeService obtained through Spi. The
 * service is looked up again on every call. Any Throwable thrown along the way becomes a failed
 * Result or Status instead of reaching the caller. Only the two remaining-time methods check their
 * arguments locally before the lookup, and the setter also range-checks the value for the chosen
 * unit. Listener registration skips the service and goes through the shared VehicleEventWrapper
 * with the stored context. The context is the only state kept, so calls can come in any order.
 */
package app.vehicle;

import android.content.Context;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.power.ICarDischargeManager;
import com.fenvevia.car.feature.power.ICarDischargeService;
import com.fenvevia.spi.Spi;

/**
 * Impl class for {@link ICarDischargeManager} using SPI framework
 */
@Singleton(singleton = true)
public class CarDischargeManagerImpl implements ICarDischargeManager {

    /**
     * Stored exactly as passed in, not converted to the application context. It is handed to every
     * Spi lookup and to VehicleEventWrapper, so the singleton keeps a reference to whatever
     * context built it.
     */
    private final Context context;

    public CarDischargeManagerImpl(Context context) {
        this.context = context;
    }

    /**
     * Every getter below follows this pattern. Because the service is fetched inside the try, a
     * failed lookup or a failed remote call is caught the same way as anything the service throws.
     * Either way the throwable is wrapped by Result.failure(t).
     */
    @Override
    public Result<Integer> getDischargeConnectionCountdown() {
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .getDischargeConnectionCountdown();
        } catch (Throwable t) {
            // Catching Throwable rather than Exception means errors are also turned into a failure
            // Result instead of propagating.
            return Result.failure(t);
        }
    }

    @Override
    public Result<Double> getDischargeCumulativeVolume() {
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .getDischargeCumulativeVolume();
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    @Override
    public Result<Integer> getDischargeEndState() {
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .getDischargeEndState();
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    @Override
    public Result<Integer> getDischargeLimit() {
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .getDischargeLimit();
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    @Override
    public Result<Integer> getDischargeLowerLimit() {
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .getDischargeLowerLimit();
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    @Override
    public Result<Integer> getDischargeSocEngineUpperLimit() {
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .getDischargeSocEngineUpperLimit();
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    @Override
    public Result<Integer> getDischargeVehicleMinSoc() {
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .getDischargeVehicleMinSoc();
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    @Override
    public Result<Integer> getDischargeVehicleSoc() {
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .getDischargeVehicleSoc();
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    @Override
    public Result<Double> getDischargedVolume() {
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .getDischargedVolume();
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    @Override
    public Result<Integer> getOilVolume() {
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .getOilVolume();
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    /**
     * featureId is passed through unchecked, so deciding which ids are valid is left to the
     * service.
     */
    @Override
    public Result<Integer> getPowerDischargeConfig(int featureId) {
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .getPowerDischargeConfig(featureId);
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    /**
     * The unit check runs before the service lookup. For example, timeUnit 3 or 0 returns
     * ERR_ARGUMENT_INVALID without contacting the service, while 1 or 2 is forwarded.
     */
    @Override
    public Result<Integer> getRemainTimeOfSingleDischarge(int timeUnit) {
        // Time unit 2 is minutes, 1 is hours
        if (timeUnit != 2 && timeUnit != 1) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid time unit");
        }
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .getRemainTimeOfSingleDischarge(timeUnit);
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    @Override
    public Result<Integer> getV2VDischargeEndReason() {
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .getV2VDischargeEndReason();
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    @Override
    public Result<Double> getVehicleDischargeCurrent() {
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .getVehicleDischargeCurrent();
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    @Override
    public Result<Integer> getVehicleDischargeDuration() {
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .getVehicleDischargeDuration();
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    @Override
    public Result<Integer> getVehicleDischargeVoltage() {
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .getVehicleDischargeVoltage();
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    @Override
    public Result<Boolean> isDischargeGunConnected() {
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .isDischargeGunConnected();
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    @Override
    public Result<Boolean> isDischargeGunInserted() {
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .isDischargeGunInserted();
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    /**
     * imeType is forwarded without a local check.
     */
    @Override
    public Result<Boolean> isDomeLightSupportedPowerEnabled(int imeType) {
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .isDomeLightSupportedPowerEnabled(imeType);
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    @Override
    public Result<Boolean> isLowPowerGeneratorEnabled() {
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .isLowPowerGeneratorEnabled();
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    /**
     * power is forwarded without a local check; the same holds for isV2VMobilePowerStationEnabled
     * below.
     */
    @Override
    public Result<Boolean> isMobilePowerStationGray(int power) {
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .isMobilePowerStationGray(power);
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    @Override
    public Result<Boolean> isV2LDischargeEnabled() {
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .isV2LDischargeEnabled();
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    @Override
    public Result<Boolean> isV2VDischargeLowPower() {
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .isV2VDischargeLowPower();
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    @Override
    public Result<Boolean> isV2VMobilePowerStationEnabled(int power) {
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .isV2VMobilePowerStationEnabled(power);
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    @Override
    public Result<Boolean> isVehicleDischarging() {
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .isVehicleDischarging();
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    /**
     * Unlike the service-backed methods, this call is not inside a try/catch, so anything thrown
     * by VehicleEventWrapper reaches the caller. The returned Status comes straight from the
     * wrapper.
     */
    @Override
    public <T> Status registerDischargeListener(VehicleEventListener<VehicleEvent<T>> listener, int... featureIds) {
        return VehicleEventWrapper.get().registerVehicleEventListener(context, listener, featureIds);
    }

    /**
     * limit is passed through without a local range check. As with the getters, any Throwable
     * becomes Status.failure(t) rather than Result.failure(t).
     */
    @Override
    public Status setDischargeLimit(int limit) {
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .setDischargeLimit(limit);
        } catch (Throwable t) {
            return Status.failure(t);
        }
    }

    /**
     * Both arguments go to the service unchanged.
     */
    @Override
    public Status setDomeLightSupportedPowerEnabled(int imeType, boolean enabled) {
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .setDomeLightSupportedPowerEnabled(imeType, enabled);
        } catch (Throwable t) {
            return Status.failure(t);
        }
    }

    @Override
    public Status setLowPowerGeneratorEnabled(boolean enabled) {
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .setLowPowerGeneratorEnabled(enabled);
        } catch (Throwable t) {
            return Status.failure(t);
        }
    }

    /**
     * Validation runs in a fixed order: the unit first, then the range for that unit, and only
     * then the service call. Because of this order an invalid unit always reports "Invalid time
     * unit", even when remainTime would also be out of range.
     */
    @Override
    public Status setRemainTimeOfSingleDischarge(int timeUnit, int remainTime) {
        // Time unit 2 is minutes, 1 is hours
        if (timeUnit != 2 && timeUnit != 1) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid time unit");
        }
        // The minute range is inclusive at both ends. For example, (2, 0) and (2, 60) pass, while
        // (2, 61) and (2, -1) fail with "Invalid minute".
        if (timeUnit == 2 && (remainTime < 0 || remainTime > 60)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid minute");
        }
        // The hour range is inclusive as well. For example, (1, 24) passes, while (1, 25) and (1,
        // -1) fail with "Invalid hour".
        if (timeUnit == 1 && (remainTime < 0 || remainTime > 24)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid hour");
        }
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .setRemainTimeOfSingleDischarge(timeUnit, remainTime);
        } catch (Throwable t) {
            return Status.failure(t);
        }
    }

    @Override
    public Status setV2LDischargeEnabled(boolean enable) {
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .setV2LDischargeEnabled(enable);
        } catch (Throwable t) {
            return Status.failure(t);
        }
    }

    /**
     * power and enable are forwarded without local checks.
     */
    @Override
    public Status setV2VMobilePowerStationEnabled(int power, boolean enable) {
        try {
            return Spi.getService(context, ICarDischargeService.class)
                    .setV2VMobilePowerStationEnabled(power, enable);
        } catch (Throwable t) {
            return Status.failure(t);
        }
    }

    /**
     * Uses the same wrapper instance and context as registerDischargeListener, so it acts on
     * registrations made through that method. Like registration, it is not guarded by a try/catch.
     */
    @Override
    public <T> Status unregisterDischargeListener(VehicleEventListener<VehicleEvent<T>> listener, int... featureIds) {
        return VehicleEventWrapper.get().unregisterVehicleEventListener(context, listener, featureIds);
    }
}
