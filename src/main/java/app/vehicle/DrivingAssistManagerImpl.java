/*
 * Exposes driving-assistance settings by passing each getter and setter on to a service that Spi
 * looks up with the stored Context. Every forwarding method follows the same steps: look up the
 * service, call the method of the same name with the arguments unchanged, and return the service's
 * Result or Status as it comes. If the lookup or the call throws any Throwable, it is caught and
 * turned into Result.failure for reads or Status.failure for writes, so these methods return
 * failures instead of throwing. Listener registration and removal skip Spi and go to
 * VehicleEventWrapper with the same Context, without that catch. The Context is the only state
 * kept, and nothing is cached between calls.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.adas.driving.IDrivingAssistManager;
import com.fenvevia.car.feature.adas.driving.IDrivingAssistService;
import com.fenvevia.spi.Spi;

/**
 * The class holds only the Context, and every method starts from scratch. Calls on one instance
 * share nothing in this object except that one reference.
 */
@Singleton(singleton = true)
public class DrivingAssistManagerImpl implements IDrivingAssistManager {

    /**
     * Passed to every Spi lookup and to both listener calls. Because it is final, an instance
     * always works through the Context it was built with.
     */
    private final Context context;

    /**
     * No null check is made here. The context is stored as given and is first used when a method
     * runs; if the lookup then throws, that becomes a failure result.
     */
    public DrivingAssistManagerImpl(Context context) {
        this.context = context;
    }

    /**
     * Pattern for every read below: fetch the service, delegate to it, and return its Result
     * unchanged. Only a thrown Throwable is replaced, by a Result.failure built from it.
     */
    @Override
    public Result<Integer> getAdaptiveFollowingDistanceMode() {
        // The try covers the lookup as well as the delegated call. A lookup that throws therefore
        // gives a failed Result, just as a failing service call does.
        try {
            // The lookup runs again on every call and nothing is cached here. Each read reaches
            // whatever implementation Spi returns at that moment.
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            // The service's own Result object is returned as is. Failures the service reports
            // itself reach the caller unchanged, next to the failures built in the catch.
            return service.getAdaptiveFollowingDistanceMode();
        } catch (final Throwable throwable) {
            // Catching Throwable takes in Errors as well as runtime exceptions, and the caught
            // object is handed to Result.failure.
            return Result.failure(throwable);
        }
    }

    /**
     * Read side of setAdaptiveFollowingDistanceState. Nothing is cached here, so a read after a
     * write reports whatever the service holds at that time.
     */
    @Override
    public Result<Integer> getAdaptiveFollowingDistanceState() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            // The int code comes back from the service with no mapping or range check in this
            // class.
            return service.getAdaptiveFollowingDistanceState();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Boolean reads differ from int reads only in the Result type. A caught error gives a failed
     * Result, not a false value built here.
     */
    @Override
    public Result<Boolean> getAvoidSlowLaneOvertakingState() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.getAvoidSlowLaneOvertakingState();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Pairs with setDmsInstallationCountryMode. Both pass the country code as a plain int, and
     * each does its own lookup.
     */
    @Override
    public Result<Integer> getDmsInstallationCountryMode() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.getDmsInstallationCountryMode();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * driveMode is forwarded unchanged, so any value, negative or unknown, reaches the service.
     * How an unsupported mode is handled is left to the service.
     */
    @Override
    public Result<Integer> getDrivingAssistConfig(final int driveMode) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            // Example: getDrivingAssistConfig(2) calls service.getDrivingAssistConfig(2) and
            // returns that same Result object.
            return service.getDrivingAssistConfig(driveMode);
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Read counterpart of setDrivingAssistMode. The mode is the service's raw int, not checked
     * against any set of values here.
     */
    @Override
    public Result<Integer> getDrivingAssistMode() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.getDrivingAssistMode();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * setMode is a key for a query, not a value being written. This method changes no state held
     * in this class.
     */
    @Override
    public Result<Integer> getDrivingAssistSettingConfig(final int setMode) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            // setMode reaches the service as given, with no range check here.
            return service.getDrivingAssistSettingConfig(setMode);
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Returns an int state, while isFrontCarStartReminderEnabled returns a Boolean. They are two
     * separate service calls, and this class makes no link between them.
     */
    @Override
    public Result<Integer> getFrontCarStartReminderState() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.getFrontCarStartReminderState();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Read side of setOvertakingLaneChangeState, through its own separate service lookup.
     */
    @Override
    public Result<Integer> getOvertakingLaneChangeState() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.getOvertakingLaneChangeState();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * This class has no setter for this flag, so callers of this manager can only read it.
     */
    @Override
    public Result<Boolean> getPunishmentMechanismState() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.getPunishmentMechanismState();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Read side of setSpeedControlMode. Its lookup is independent of the one the setter makes.
     */
    @Override
    public Result<Integer> getSpeedControlMode() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.getSpeedControlMode();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Read side of setSpeedLimitControlMode, returning the service's int as is.
     */
    @Override
    public Result<Integer> getSpeedLimitControlMode() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.getSpeedLimitControlMode();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * A Boolean config read with no setter here. The notice state and the notice enabled flag both
     * have setters below.
     */
    @Override
    public Result<Boolean> getSpeedLimitMsgNoticeConfig() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.getSpeedLimitMsgNoticeConfig();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Int state that pairs with setSpeedLimitMsgNoticeState. It is a separate value from the
     * Boolean returned by isSpeedLimitMsgNoticeEnabled.
     */
    @Override
    public Result<Integer> getSpeedLimitMsgNoticeState() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.getSpeedLimitMsgNoticeState();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Read side of setSpeedOffsetMode. The mode and the per-index offset values are separate
     * service calls.
     */
    @Override
    public Result<Integer> getSpeedOffsetMode() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.getSpeedOffsetMode();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * index is not bounds-checked here. An out-of-range index reaches the service, and if the
     * service throws, a failed Result comes back instead.
     */
    @Override
    public Result<Integer> getSpeedOffsetValue(final int index) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            // Same index convention as setSpeedOffsetValue: both pass the index through untouched.
            return service.getSpeedOffsetValue(index);
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Read-only here, since no setter for the speed unit exists in this class.
     */
    @Override
    public Result<Integer> getSpeedUnit() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.getSpeedUnit();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Read side of setSteeringWheelSpeedAdjustmentMode, using the same forwarding pattern.
     */
    @Override
    public Result<Integer> getSteeringWheelSpeedAdjustmentMode() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.getSteeringWheelSpeedAdjustmentMode();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Boolean capability read with no setter in this class.
     */
    @Override
    public Result<Boolean> getSupportDiPilotConfig() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.getSupportDiPilotConfig();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Read side of setTollStationPassageMode.
     */
    @Override
    public Result<Integer> getTollStationPassageMode() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.getTollStationPassageMode();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Read side of setAcceleratorMisoperationPreventionEnabled. The Boolean comes from the service
     * untouched.
     */
    @Override
    public Result<Boolean> isAcceleratorMisoperationPreventionEnabled() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.isAcceleratorMisoperationPreventionEnabled();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Read side of setAdasIndicatorLightEnabled.
     */
    @Override
    public Result<Boolean> isAdasIndicatorLightEnabled() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.isAdasIndicatorLightEnabled();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Read side of setAutomaticEmergencySteeringEnabled.
     */
    @Override
    public Result<Boolean> isAutomaticEmergencySteeringEnabled() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.isAutomaticEmergencySteeringEnabled();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Read side of setDriverAssistanceAlertVoiceEnabled. The alert voice and the prompt tone below
     * are separate flags.
     */
    @Override
    public Result<Boolean> isDriverAssistanceAlertVoiceEnabled() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.isDriverAssistanceAlertVoiceEnabled();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Read side of setDriverAssistancePromptToneEnabled.
     */
    @Override
    public Result<Boolean> isDriverAssistancePromptToneEnabled() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.isDriverAssistancePromptToneEnabled();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Read side of setDriverInitiatedLaneChangeEnabled.
     */
    @Override
    public Result<Boolean> isDriverInitiatedLaneChangeEnabled() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.isDriverInitiatedLaneChangeEnabled();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * functionId is the same kind of argument as in isDrivingAssistSuppressed. The same id can be
     * used to ask about fault state and about suppression in two separate calls.
     */
    @Override
    public Result<Boolean> isDrivingAssistFaultGray(final int functionId) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.isDrivingAssistFaultGray(functionId);
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * settingId plays the same role here as in isDrivingAssistSettingSuppressed. Setting ids and
     * function ids go to different service methods and are never mixed in this class.
     */
    @Override
    public Result<Boolean> isDrivingAssistSettingFaultGray(final int settingId) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.isDrivingAssistSettingFaultGray(settingId);
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Suppression query for a setting, forwarded with settingId unchanged and no range check.
     */
    @Override
    public Result<Boolean> isDrivingAssistSettingSuppressed(final int settingId) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.isDrivingAssistSettingSuppressed(settingId);
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Suppression query for a function, forwarded with functionId unchanged.
     */
    @Override
    public Result<Boolean> isDrivingAssistSuppressed(final int functionId) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.isDrivingAssistSuppressed(functionId);
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Read side of setEcoDrivingAssistEnabled.
     */
    @Override
    public Result<Boolean> isEcoDrivingAssistEnabled() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.isEcoDrivingAssistEnabled();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Read side of setEnergyEfficiencyPilotEnabled.
     */
    @Override
    public Result<Boolean> isEnergyEfficiencyPilotEnabled() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.isEnergyEfficiencyPilotEnabled();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Boolean enabled flag, separate from the int reminder state returned by
     * getFrontCarStartReminderState.
     */
    @Override
    public Result<Boolean> isFrontCarStartReminderEnabled() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.isFrontCarStartReminderEnabled();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Read side of setGreenLightGoAttentionEnabled.
     */
    @Override
    public Result<Boolean> isGreenLightGoAttentionEnabled() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.isGreenLightGoAttentionEnabled();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Read side of setHeightLimitWarningEnabled.
     */
    @Override
    public Result<Boolean> isHeightLimitWarningEnabled() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.isHeightLimitWarningEnabled();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Read side of setNarrowPassageAssistEnabled.
     */
    @Override
    public Result<Boolean> isNarrowPassageAssistEnabled() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.isNarrowPassageAssistEnabled();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Read side of setQuickSpeedSettingEnabled.
     */
    @Override
    public Result<Boolean> isQuickSpeedSettingEnabled() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.isQuickSpeedSettingEnabled();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Read side of setSlowLaneOvertakingFunctionEnabled. It differs from
     * getAvoidSlowLaneOvertakingState, which reads a separate Boolean and has no setter here.
     */
    @Override
    public Result<Boolean> isSlowLaneOvertakingFunctionEnabled() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.isSlowLaneOvertakingFunctionEnabled();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Read side of setSpeedLimitMsgNoticeEnabled.
     */
    @Override
    public Result<Boolean> isSpeedLimitMsgNoticeEnabled() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.isSpeedLimitMsgNoticeEnabled();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Read-only support query, with no setter in this class.
     */
    @Override
    public Result<Boolean> isSupportedDrivingAssistInfo() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.isSupportedDrivingAssistInfo();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Read side of setTrafficEfficiencyPriorityEnabled, the last of the read methods.
     */
    @Override
    public Result<Boolean> isTrafficEfficiencyPriorityEnabled() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.isTrafficEfficiencyPriorityEnabled();
        } catch (final Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * Unlike every other method, this one does no Spi lookup and has no try/catch. The call goes
     * to VehicleEventWrapper.get(), and anything it throws reaches the caller.
     */
    @Override
    public <T> Status registerVehicleEventListener(@NonNull final VehicleEventListener<VehicleEvent<T>> listener, final int... eventIds) {
        // listener and eventIds pass through unchanged. @NonNull is not checked at run time here,
        // and an empty eventIds array is forwarded as an empty array.
        return VehicleEventWrapper.get().registerVehicleEventListener(this.context, listener, eventIds);
    }

    /**
     * Write methods follow the read pattern but return Status. A caught Throwable becomes
     * Status.failure instead of Result.failure.
     */
    @Override
    public Status restoreDriverAssistanceDefaultState() {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            // The service's Status is returned as is, whether it reports success or failure.
            return service.restoreDriverAssistanceDefaultState();
        } catch (final Throwable throwable) {
            // Any Throwable from the lookup or from the restore call ends up here as a failed
            // Status.
            return Status.failure(throwable);
        }
    }

    /**
     * Write side of isAcceleratorMisoperationPreventionEnabled. The flag is passed on as given.
     */
    @Override
    public Status setAcceleratorMisoperationPreventionEnabled(final boolean enabled) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.setAcceleratorMisoperationPreventionEnabled(enabled);
        } catch (final Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * state is an int code forwarded with no range check. A later
     * getAdaptiveFollowingDistanceState does its own lookup.
     */
    @Override
    public Status setAdaptiveFollowingDistanceState(final int state) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.setAdaptiveFollowingDistanceState(state);
        } catch (final Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Write side of isAdasIndicatorLightEnabled.
     */
    @Override
    public Status setAdasIndicatorLightEnabled(final boolean enabled) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.setAdasIndicatorLightEnabled(enabled);
        } catch (final Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Write side of isAutomaticEmergencySteeringEnabled.
     */
    @Override
    public Status setAutomaticEmergencySteeringEnabled(final boolean enabled) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.setAutomaticEmergencySteeringEnabled(enabled);
        } catch (final Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * countryMode goes to the service unchanged. Any check on the value belongs to the service,
     * not to this class.
     */
    @Override
    public Status setDmsInstallationCountryMode(final int countryMode) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.setDmsInstallationCountryMode(countryMode);
        } catch (final Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Write side of isDriverAssistanceAlertVoiceEnabled.
     */
    @Override
    public Status setDriverAssistanceAlertVoiceEnabled(final boolean enabled) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.setDriverAssistanceAlertVoiceEnabled(enabled);
        } catch (final Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Write side of isDriverAssistancePromptToneEnabled.
     */
    @Override
    public Status setDriverAssistancePromptToneEnabled(final boolean enabled) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.setDriverAssistancePromptToneEnabled(enabled);
        } catch (final Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Write side of isDriverInitiatedLaneChangeEnabled.
     */
    @Override
    public Status setDriverInitiatedLaneChangeEnabled(final boolean enabled) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.setDriverInitiatedLaneChangeEnabled(enabled);
        } catch (final Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * mode is forwarded unchanged. Example: setDrivingAssistMode(3) calls
     * service.setDrivingAssistMode(3) and returns that Status.
     */
    @Override
    public Status setDrivingAssistMode(final int mode) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.setDrivingAssistMode(mode);
        } catch (final Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Write side of isEcoDrivingAssistEnabled.
     */
    @Override
    public Status setEcoDrivingAssistEnabled(final boolean enabled) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.setEcoDrivingAssistEnabled(enabled);
        } catch (final Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Write side of isEnergyEfficiencyPilotEnabled.
     */
    @Override
    public Status setEnergyEfficiencyPilotEnabled(final boolean enabled) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.setEnergyEfficiencyPilotEnabled(enabled);
        } catch (final Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Writes the Boolean flag only. The int state read by getFrontCarStartReminderState has no
     * setter here.
     */
    @Override
    public Status setFrontCarStartReminderEnabled(final boolean enabled) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.setFrontCarStartReminderEnabled(enabled);
        } catch (final Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Write side of isGreenLightGoAttentionEnabled.
     */
    @Override
    public Status setGreenLightGoAttentionEnabled(final boolean enabled) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.setGreenLightGoAttentionEnabled(enabled);
        } catch (final Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Write side of isHeightLimitWarningEnabled.
     */
    @Override
    public Status setHeightLimitWarningEnabled(final boolean enabled) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.setHeightLimitWarningEnabled(enabled);
        } catch (final Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Write side of isNarrowPassageAssistEnabled.
     */
    @Override
    public Status setNarrowPassageAssistEnabled(final boolean enabled) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.setNarrowPassageAssistEnabled(enabled);
        } catch (final Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Write side of getOvertakingLaneChangeState. The int state is passed on without checks.
     */
    @Override
    public Status setOvertakingLaneChangeState(final int state) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.setOvertakingLaneChangeState(state);
        } catch (final Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Write side of isQuickSpeedSettingEnabled.
     */
    @Override
    public Status setQuickSpeedSettingEnabled(final boolean enabled) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.setQuickSpeedSettingEnabled(enabled);
        } catch (final Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Write side of isSlowLaneOvertakingFunctionEnabled.
     */
    @Override
    public Status setSlowLaneOvertakingFunctionEnabled(final boolean enabled) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.setSlowLaneOvertakingFunctionEnabled(enabled);
        } catch (final Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Write side of getSpeedControlMode. The mode is forwarded as given.
     */
    @Override
    public Status setSpeedControlMode(final int mode) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.setSpeedControlMode(mode);
        } catch (final Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Write side of getSpeedLimitControlMode.
     */
    @Override
    public Status setSpeedLimitControlMode(final int mode) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.setSpeedLimitControlMode(mode);
        } catch (final Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Sets the Boolean enabled flag, separately from setSpeedLimitMsgNoticeState just below.
     */
    @Override
    public Status setSpeedLimitMsgNoticeEnabled(final boolean enabled) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.setSpeedLimitMsgNoticeEnabled(enabled);
        } catch (final Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Sets the int notice state that getSpeedLimitMsgNoticeState reads.
     */
    @Override
    public Status setSpeedLimitMsgNoticeState(final int state) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.setSpeedLimitMsgNoticeState(state);
        } catch (final Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Write side of getSpeedOffsetMode.
     */
    @Override
    public Status setSpeedOffsetMode(final int mode) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.setSpeedOffsetMode(mode);
        } catch (final Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Both arguments are forwarded in the same order. Example: setSpeedOffsetValue(1, 5) becomes
     * service.setSpeedOffsetValue(1, 5), with no clamping of either number here.
     */
    @Override
    public Status setSpeedOffsetValue(final int index, final int value) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.setSpeedOffsetValue(index, value);
        } catch (final Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Write side of getSteeringWheelSpeedAdjustmentMode.
     */
    @Override
    public Status setSteeringWheelSpeedAdjustmentMode(final int mode) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.setSteeringWheelSpeedAdjustmentMode(mode);
        } catch (final Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Write side of getTollStationPassageMode.
     */
    @Override
    public Status setTollStationPassageMode(final int mode) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.setTollStationPassageMode(mode);
        } catch (final Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Write side of isTrafficEfficiencyPriorityEnabled, the last of the Spi-backed writes.
     */
    @Override
    public Status setTrafficEfficiencyPriorityEnabled(final boolean enabled) {
        try {
            final IDrivingAssistService service = Spi.getService(this.context, IDrivingAssistService.class);
            return service.setTrafficEfficiencyPriorityEnabled(enabled);
        } catch (final Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Mirrors registration: the same wrapper, the same Context, arguments unchanged, and no
     * try/catch, so exceptions reach the caller.
     */
    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull final VehicleEventListener<VehicleEvent<T>> listener, final int... eventIds) {
        // Whatever Status the wrapper returns is handed back unchanged.
        return VehicleEventWrapper.get().unregisterVehicleEventListener(this.context, listener, eventIds);
    }
}
