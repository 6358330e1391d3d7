package com.fenvevia.car.feature.adas.safety;

import androidx.annotation.WorkerThread;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.ICarBaseManager;

/**
 * Every method here is expected to run on a worker thread, because a call may block while the
 * vehicle side answers. Feature queries take one mask from SafetyAssistFeature. Most values come
 * in set/get pairs that share one state type. SafetyAssistEventIds.SafetyAssist has a same-named
 * event id for each value read here.
 */
@WorkerThread
public interface ISafetyAssistManager extends ICarBaseManager {

    /**
     * get safety assist configuration
     * @param safetyAssistFeatureMask mask defined in SafetyAssistFeature
     * @return configuration value of the feature
     */
    Result<Integer> getSafetyAssistConfig(@SafetyAssistFeature.FeatureMask int safetyAssistFeatureMask);

    /**
     * check weather the safety assist feature disabled for Fault
     * @param safetyAssistFeatureMask mask defined in SafetyAssistFeature
     * @return feature disabled result, true means disabled, false means work state
     */
    Result<Boolean> isSafetyAssistFaultGray(@SafetyAssistFeature.FeatureMask int safetyAssistFeatureMask);

    /**
     * check weather the safety assist feature suppressed for conflict function
     * @param safetyAssistFeatureMask mask defined in SafetyAssistFeature
     * @return feature suppressed result, true means suppressed, false means active state
     */
    Result<Boolean> isSafetyAssistSuppressed(@SafetyAssistFeature.FeatureMask int safetyAssistFeatureMask);

    /**
     * set front crossing collision remind state
     * @param state state defined by CrossCollisionRemindState
     * @return Status
     */
    Status setFrontCrossCollisionRemindState(@SafetyAssistState.CrossCollisionRemindState int state);


    /**
     * get front crossing collision state
     * {@link #setFrontCrossCollisionRemindState(int)}
     * @return front crossing collision state
     */
    Result<Integer> getFrontCrossCollisionRemindState();

    /**
     * set forward collision remind state
     * @param state state defined by ForwardCollisionRemindState
     * @return Status
     */
    Status setForwardCollisionRemindState(@SafetyAssistState.ForwardCollisionRemindState int state);

    /**
     * get forward collision remind state
     * {@link #setForwardCollisionRemindState(int)}
     * @return ForwardCollisionRemindState
     */
    Result<Integer> getForwardCollisionRemindState();

    /**
     * set automatic emergency braking enabled
     * @param enabled weather automatic emergency braking enabled
     * @return Status
     */
    Status setAutomaticEmergencyBrakingEnabled(boolean enabled);

    /**
     * whether is automatic emergency braking enabled
     * {@link #setAutomaticEmergencyBrakingEnabled(boolean)}
     * @return Result
     */
    Result<Boolean> isAutomaticEmergencyBrakingEnabled();

    /**
     * set rear crossing collision remind state
     * @param state state defined by CrossCollisionRemindState
     * @return Status
     */
    Status setRearCrossCollisionRemindState(@SafetyAssistState.CrossCollisionRemindState int state);

    /**
     * get rear crossing collision remind state
     * {@link #setRearCrossCollisionRemindState(int)}
     * @return CrossCollisionRemindState
     */
    Result<Integer> getRearCrossCollisionRemindState();

    /**
     * set rear collision remind enabled
     * @param enabled weather rear collision remind enabled
     * @return Status
     */
    Status setRearCollisionRemindEnabled(boolean enabled);

    /**
     * whether is rear collision remind enabled
     * {@link #setRearCollisionRemindEnabled(boolean)}
     * @return Result
     */
    Result<Boolean> isRearCollisionRemindEnabled();

    /**
     * set lane departure assistance state
     * @param state state defined by LaneDepartureAssistanceState
     * @return Status
     */
    Status setLaneDepartureAssistanceState(@LaneAssistState.LaneDepartureAssistanceState int state);

    /**
     * get lane departure assistance state
     * {@link #setLaneDepartureAssistanceState(int)}
     * @return LaneDepartureAssistanceState
     */
    Result<Integer> getLaneDepartureAssistanceState();

    /**
     * set curve speed warning enabled
     * @param enabled weather curve speed warning enabled
     * @return Status
     */
    Status setCurveSpeedWarningEnabled(boolean enabled);

    /**
     * whether is curve speed warning enabled
     * {@link #setCurveSpeedWarningEnabled(boolean)}
     * @return Result
     */
    Result<Boolean> isCurveSpeedWarningEnabled();

    /**
     * set intelligent high beam enabled
     * @param enabled weather intelligent high beam enabled
     * @return Status
     */
    Status setIntelligentHighBeamEnabled(boolean enabled);

    /**
     * whether is intelligent high beam enabled
     * {@link #setIntelligentHighBeamEnabled(boolean)}
     * @return Result
     */
    Result<Boolean> isIntelligentHighBeamEnabled();

    /**
     * set vehicle proximity avoidance enabled
     * @param enabled weather the vehicle proximity avoidance enabled
     * @return Status
     */
    Status setVehicleProximityAvoidanceEnabled(boolean enabled);

    /**
     * whether is vehicle proximity avoidance enabled
     * {@link #setVehicleProximityAvoidanceEnabled(boolean)}
     * @return Result
     */
    Result<Boolean> isVehicleProximityAvoidanceEnabled();

    /**
     * set blind spot detection state
     * @param state state defined by BlindSpotDetectionState
     * @return Status
     */
    Status setBlindSpotDetectionState(@BlindSpotAssistState.BlindSpotDetectionState int state);

    /**
     * get blind spot detection state
     * @return BlindSpotDetectionState
     */
    Result<Integer> getBlindSpotDetectionState();

    /**
     * set door open warning enabled
     * @param enabled weather the door open warning enabled
     * @return Status
     */
    Status setDoorOpenWarningEnabled(boolean enabled);

    /**
     * get door open warning enabled
     * @return Result
     */
    Result<Boolean> isDoorOpenWarningEnabled();

    /**
     * set emergency steering assist enabled
     * @param enabled weather the emergency steering assist enabled
     * @return Status
     */
    Status setEmergencySteeringAssistEnabled(boolean enabled);

    /**
     * whether is emergency steering assist enabled
     * {@link #setEmergencySteeringAssistEnabled(boolean)}
     * @return Result
     */
    Result<Boolean> isEmergencySteeringAssistEnabled();

    /**
     * set curve speed reduction enabled
     * @param enabled weather the curve speed reduction enabled
     * @return Status
     */
    Status setCurveSpeedReductionEnabled(boolean enabled);

    /**
     * whether is curve speed reduction enabled
     * {@link #setCurveSpeedReductionEnabled(boolean)}
     * @return Result
     */
    Result<Boolean> isCurveSpeedReductionEnabled();

    /**
     * set forward collision remind enabled
     * @param enabled weather the forward collision remind enabled
     * @return Status
     */
    Status setForwardCollisionRemindEnabled(boolean enabled);

    /**
     * whether is forward collision remind enabled
     * {@link #setForwardCollisionRemindEnabled(boolean)}
     * @return Result
     */
    Result<Boolean> isForwardCollisionRemindEnabled();

    /**
     * set door open safety assist state
     * @param state state defined by DoorOpenSafetyAssistanceState
     * @return Status
     */
    Status setDoorOpenSafetyAssistState(@DoorOpenSafetyAssistState.DoorOpenSafetyAssistanceState int state);

    /**
     * get door open safety assist state
     * @return DoorOpenSafetyAssistanceState
     */
    Result<Integer> getDoorOpenSafetyAssistState();

    /**
     * set alarm remind method state
     * @param state AlarmRemindMethodState
     * @return Status
     */
    Status setAlarmRemindMethodState(@SafetyAssistState.AlarmRemindMethodState int state);

    /**
     * get alarm remind method state
     * {@link #setAlarmRemindMethodState(int)}
     * @return AlarmRemindMethodState
     */
    Result<Integer> getAlarmRemindMethodState();

    /**
     * set Whether to enable traffic sign detection (TSR)
     * @param enabled weather TSR is enabled
     * @return Status
     */
    Status setTrafficSignRecognitionEnabled(boolean enabled);

    /**
     * get Whether to enable traffic sign detection (TSR)
     * @return Result
     */
    Result<Boolean> isTrafficSignRecognitionEnabled();

    /**
     * get TSR Coordination State
     * @return Result
     */
    Result<Integer> getTSRCoordinationState();

    /**
     * set  Whether to issue a sound when the speed limit changes
     * 感知限速变化时是否发声
     * @param enabled weather  Whether to issue a sound when the speed limit changes is enabled
     * @return Status
     */
    Status setSpeedLimitChangeSoundRemindEnabled(boolean enabled);

    /**
     * get  Whether to issue a sound when the speed limit changes
     * 感知限速变化时是否发声
     * @return Result
     */
    Result<Boolean> isSpeedLimitChangeSoundRemindEnabled();

    /**
     * set  Whether to issue a sound when you over speed
     * 智能超速提醒
     * @param enabled weather the intelligent speed limit remind is enabled
     * @return Status
     */
    Status setIntelligentSpeedLimitRemindEnabled(boolean enabled);

    /**
     * get  Whether to issue a sound when you over sped limit
     * 智能超速提醒状态
     * @return Result
     */
    Result<Boolean> isIntelligentSpeedLimitRemindEnabled();

    /**
     * whether the ISA map version code is enabled
     * @return Result
     */
    Result<Boolean> isISAMapVersionCodeEnabled();

    /**
     * get  Whether Enable TSR Speed Limit Map
     * 启用感知限速地图状态
     * @return Result
     */
    Result<Boolean> isTsrSpeedLimitMapEnabled();

    /**
     * This value can only be read here, since the interface has no matching setter. The Integer
     * has no state annotation, so its range is not constrained at this level.
     */
    Result<Integer> getLaneDepartureWarningSensitivity();

    /**
     * IMS 设置智能模式
     * @param newState state defined by IMSState
     * @return status
     */
    Status setIMSState(@SafetyAssistState.IMSState int newState);

    /**
     * Reads back the value written by setIMSState, in terms of SafetyAssistState.IMSState.
     */
    Result<Integer> getIMSState();

    /**
     * SLW 功能
     */
    Status setSLWEnabled(boolean enabled);
    /**
     * Reads back the flag written by setSLWEnabled.
     */
    Result<Boolean> isSLWEnabled();

    /**
     * 获取 Mebs关闭二级弹窗区域
     */
    Result<Integer> getCloseSecondaryDialogArea();

    /**
     * set ENCP dialog enabled
     */
    Status setENCPDialogEnabled(boolean enabled);

    /**
     * road feature speed reduction
     */
    Status setRoadFeatureSpeedReductionEnabled(boolean enabled);
    /**
     * Reads back the flag written by setRoadFeatureSpeedReductionEnabled. The ENCP dialog flag has
     * only a setter here, and the close secondary dialog area has only a getter.
     */
    Result<Boolean> isRoadFeatureSpeedReductionEnabled();
}
