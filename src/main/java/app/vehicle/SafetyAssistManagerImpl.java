/*
 * Presents the driver-assistance safety settings as an ISafetyAssistManager by handing each getter
 * and setter to the ISafetyAssistService that Spi.getService resolves from the stored context. The
 * lookup happens anew on every call, and the class itself holds no state besides that context.
 * Getters return Result values and setters return Status values. In both cases any Throwable from
 * the lookup or the service is turned into a failure value. The two listener methods are the
 * exception: they call the shared VehicleEventWrapper directly with no such wrapping.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.adas.safety.ISafetyAssistManager;
import com.fenvevia.car.feature.adas.safety.ISafetyAssistService;
import com.fenvevia.spi.Spi;

@Singleton(singleton = true)
public class SafetyAssistManagerImpl implements ISafetyAssistManager {

    /**
     * This is the single context used for every service lookup and for the event wrapper calls. It
     * is kept exactly as the constructor received it.
     */
    private final Context context;

    public SafetyAssistManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Result<Integer> getAlarmRemindMethodState() {
        try {
            return Spi.getService(context, ISafetyAssistService.class).getAlarmRemindMethodState();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Integer> getBlindSpotDetectionState() {
        try {
            return Spi.getService(context, ISafetyAssistService.class).getBlindSpotDetectionState();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Integer> getCloseSecondaryDialogArea() {
        try {
            return Spi.getService(context, ISafetyAssistService.class).getCloseSecondaryDialogArea();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Integer> getDoorOpenSafetyAssistState() {
        try {
            return Spi.getService(context, ISafetyAssistService.class).getDoorOpenSafetyAssistState();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Integer> getForwardCollisionRemindState() {
        try {
            return Spi.getService(context, ISafetyAssistService.class).getForwardCollisionRemindState();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Integer> getFrontCrossCollisionRemindState() {
        try {
            return Spi.getService(context, ISafetyAssistService.class).getFrontCrossCollisionRemindState();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Integer> getIMSState() {
        try {
            return Spi.getService(context, ISafetyAssistService.class).getIMSState();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Integer> getLaneDepartureAssistanceState() {
        try {
            return Spi.getService(context, ISafetyAssistService.class).getLaneDepartureAssistanceState();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Integer> getLaneDepartureWarningSensitivity() {
        try {
            return Spi.getService(context, ISafetyAssistService.class).getLaneDepartureWarningSensitivity();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Integer> getRearCrossCollisionRemindState() {
        try {
            return Spi.getService(context, ISafetyAssistService.class).getRearCrossCollisionRemindState();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Integer> getSafetyAssistConfig(int index) {
        try {
            return Spi.getService(context, ISafetyAssistService.class).getSafetyAssistConfig(index);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Integer> getTSRCoordinationState() {
        try {
            return Spi.getService(context, ISafetyAssistService.class).getTSRCoordinationState();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isAutomaticEmergencyBrakingEnabled() {
        try {
            return Spi.getService(context, ISafetyAssistService.class).isAutomaticEmergencyBrakingEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isCurveSpeedReductionEnabled() {
        try {
            return Spi.getService(context, ISafetyAssistService.class).isCurveSpeedReductionEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isCurveSpeedWarningEnabled() {
        try {
            return Spi.getService(context, ISafetyAssistService.class).isCurveSpeedWarningEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isDoorOpenWarningEnabled() {
        try {
            return Spi.getService(context, ISafetyAssistService.class).isDoorOpenWarningEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isEmergencySteeringAssistEnabled() {
        try {
            return Spi.getService(context, ISafetyAssistService.class).isEmergencySteeringAssistEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isForwardCollisionRemindEnabled() {
        try {
            return Spi.getService(context, ISafetyAssistService.class).isForwardCollisionRemindEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isISAMapVersionCodeEnabled() {
        try {
            return Spi.getService(context, ISafetyAssistService.class).isISAMapVersionCodeEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isIntelligentHighBeamEnabled() {
        try {
            return Spi.getService(context, ISafetyAssistService.class).isIntelligentHighBeamEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isIntelligentSpeedLimitRemindEnabled() {
        try {
            return Spi.getService(context, ISafetyAssistService.class).isIntelligentSpeedLimitRemindEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isRearCollisionRemindEnabled() {
        try {
            return Spi.getService(context, ISafetyAssistService.class).isRearCollisionRemindEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isRoadFeatureSpeedReductionEnabled() {
        try {
            return Spi.getService(context, ISafetyAssistService.class).isRoadFeatureSpeedReductionEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isSLWEnabled() {
        try {
            return Spi.getService(context, ISafetyAssistService.class).isSLWEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isSafetyAssistFaultGray(int index) {
        try {
            return Spi.getService(context, ISafetyAssistService.class).isSafetyAssistFaultGray(index);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isSafetyAssistSuppressed(int index) {
        try {
            return Spi.getService(context, ISafetyAssistService.class).isSafetyAssistSuppressed(index);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isSpeedLimitChangeSoundRemindEnabled() {
        try {
            return Spi.getService(context, ISafetyAssistService.class).isSpeedLimitChangeSoundRemindEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isTrafficSignRecognitionEnabled() {
        try {
            return Spi.getService(context, ISafetyAssistService.class).isTrafficSignRecognitionEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isTsrSpeedLimitMapEnabled() {
        try {
            return Spi.getService(context, ISafetyAssistService.class).isTsrSpeedLimitMapEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Result<Boolean> isVehicleProximityAvoidanceEnabled() {
        try {
            return Spi.getService(context, ISafetyAssistService.class).isVehicleProximityAvoidanceEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        return VehicleEventWrapper.get().registerVehicleEventListener(context, listener, eventIds);
    }

    @Override
    public Status setAlarmRemindMethodState(int state) {
        try {
            return Spi.getService(context, ISafetyAssistService.class).setAlarmRemindMethodState(state);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setAutomaticEmergencyBrakingEnabled(boolean enabled) {
        try {
            return Spi.getService(context, ISafetyAssistService.class).setAutomaticEmergencyBrakingEnabled(enabled);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setBlindSpotDetectionState(int state) {
        try {
            return Spi.getService(context, ISafetyAssistService.class).setBlindSpotDetectionState(state);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setCurveSpeedReductionEnabled(boolean enabled) {
        try {
            return Spi.getService(context, ISafetyAssistService.class).setCurveSpeedReductionEnabled(enabled);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setCurveSpeedWarningEnabled(boolean enabled) {
        try {
            return Spi.getService(context, ISafetyAssistService.class).setCurveSpeedWarningEnabled(enabled);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setDoorOpenSafetyAssistState(int state) {
        try {
            return Spi.getService(context, ISafetyAssistService.class).setDoorOpenSafetyAssistState(state);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setDoorOpenWarningEnabled(boolean enabled) {
        try {
            return Spi.getService(context, ISafetyAssistService.class).setDoorOpenWarningEnabled(enabled);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setENCPDialogEnabled(boolean enabled) {
        try {
            return Spi.getService(context, ISafetyAssistService.class).setENCPDialogEnabled(enabled);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setEmergencySteeringAssistEnabled(boolean enabled) {
        try {
            return Spi.getService(context, ISafetyAssistService.class).setEmergencySteeringAssistEnabled(enabled);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setForwardCollisionRemindEnabled(boolean enabled) {
        try {
            return Spi.getService(context, ISafetyAssistService.class).setForwardCollisionRemindEnabled(enabled);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setForwardCollisionRemindState(int state) {
        try {
            return Spi.getService(context, ISafetyAssistService.class).setForwardCollisionRemindState(state);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setFrontCrossCollisionRemindState(int state) {
        try {
            return Spi.getService(context, ISafetyAssistService.class).setFrontCrossCollisionRemindState(state);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setIMSState(int state) {
        try {
            return Spi.getService(context, ISafetyAssistService.class).setIMSState(state);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setIntelligentHighBeamEnabled(boolean enabled) {
        try {
            return Spi.getService(context, ISafetyAssistService.class).setIntelligentHighBeamEnabled(enabled);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setIntelligentSpeedLimitRemindEnabled(boolean enabled) {
        try {
            return Spi.getService(context, ISafetyAssistService.class).setIntelligentSpeedLimitRemindEnabled(enabled);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setLaneDepartureAssistanceState(int state) {
        try {
            return Spi.getService(context, ISafetyAssistService.class).setLaneDepartureAssistanceState(state);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setRearCollisionRemindEnabled(boolean enabled) {
        try {
            return Spi.getService(context, ISafetyAssistService.class).setRearCollisionRemindEnabled(enabled);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setRearCrossCollisionRemindState(int state) {
        try {
            return Spi.getService(context, ISafetyAssistService.class).setRearCrossCollisionRemindState(state);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setRoadFeatureSpeedReductionEnabled(boolean enabled) {
        try {
            return Spi.getService(context, ISafetyAssistService.class).setRoadFeatureSpeedReductionEnabled(enabled);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setSLWEnabled(boolean enabled) {
        try {
            return Spi.getService(context, ISafetyAssistService.class).setSLWEnabled(enabled);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setSpeedLimitChangeSoundRemindEnabled(boolean enabled) {
        try {
            return Spi.getService(context, ISafetyAssistService.class).setSpeedLimitChangeSoundRemindEnabled(enabled);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setTrafficSignRecognitionEnabled(boolean enabled) {
        try {
            return Spi.getService(context, ISafetyAssistService.class).setTrafficSignRecognitionEnabled(enabled);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setVehicleProximityAvoidanceEnabled(boolean enabled) {
        try {
            return Spi.getService(context, ISafetyAssistService.class).setVehicleProximityAvoidanceEnabled(enabled);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        return VehicleEventWrapper.get().unregisterVehicleEventListener(context, listener, eventIds);
    }
}
