/*
 * Checks climate-control arguments against fixed zone lists and bit masks, then forwards each
 * query or command to the ICarAcClimateService obtained from Spi with the stored context. Getters
 * return Result and setters return Status. Invalid arguments fail with ERR_ARGUMENT_INVALID before
 * the service is looked up, and any Throwable from the lookup or the call becomes a failure
 * instead of propagating. The static zone, mode and run-time lists are filled by the constructor,
 * so list-based checks reject everything while those lists are still empty. Event listeners are
 * split between AcClimateEventWrapper, for the event ids it reports, and VehicleEventWrapper for
 * the rest.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.IResultIPCCallback;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.TempConfig;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.hvac.ICarAcClimateManager;
import com.fenvevia.car.feature.hvac.ICarAcClimateService;
import com.fenvevia.car.feature.hvac.climate.AcTempAreaConfig;
import com.fenvevia.car.feature.hvac.climate.TempResult;
import com.fenvevia.car.feature.hvac.listener.climate.ICarAcAutoIPCListener;
import com.fenvevia.car.feature.hvac.listener.climate.ICarAcAutoListener;
import com.fenvevia.car.feature.hvac.listener.climate.ICarAcSwitchIPCListener;
import com.fenvevia.car.feature.hvac.listener.climate.ICarAcSwitchListener;
import com.fenvevia.car.feature.hvac.listener.climate.ICarAcTempIPCListener;
import com.fenvevia.car.feature.hvac.listener.climate.ICarAcTempListener;
import com.fenvevia.spi.Spi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 空调功能管理器
 */
@Singleton(singleton = true)
public class AcClimateManager implements ICarAcClimateManager {
    /**
     * 支持的自动模式
     */
    public static final List<Integer> autoModes = new ArrayList<>();
    /**
     * 支持的远程启动空调运行时间列表
     */
    public static final List<Integer> remoteStartRunTimes = new ArrayList<>();
    /**
     * 支持的空调温区
     */
    public static final List<Integer> acTempZones = new ArrayList<>();
    /**
     * 支持的气候配置区域
     */
    public static final List<Integer> climateZones = new ArrayList<>();
    /**
     * 支持的温度区域
     */
    public static final List<Integer> tempZones = new ArrayList<>();

    /**
     * Context to operation fwk service
     */
    private final Context context;
    /**
     * 由 AcClimateEventWrapper 处理的事件 ID
     */
    private Set<Integer> supportedFeatures;
    /**
     * 设置接口使用的回调（为空）
     */
    public static final IResultIPCCallback callback = null;

    /**
     * create ClimateManager instance
     * @param context app context
     */
    public AcClimateManager(Context context) {
        this.context = context;
        // This empty set is replaced at the end of initConstants by AcClimateEventWrapper's event
        // ids, which then decide how register and unregister calls split their events.
        this.supportedFeatures = new HashSet<>();
        initConstants();
    }

    /**
     * Appends the accepted values to the shared static lists; getters and setters test membership
     * in these lists, so any value not added here is rejected with ERR_ARGUMENT_INVALID.
     */
    private void initConstants() {
        autoModes.add(1);
        autoModes.add(2);
        autoModes.add(3);
        autoModes.add(4);
        autoModes.add(5);

        remoteStartRunTimes.add(10);
        remoteStartRunTimes.add(15);
        remoteStartRunTimes.add(20);
        remoteStartRunTimes.add(25);
        remoteStartRunTimes.add(30);

        // acTempZones holds the single values accepted by getAcTempAreaConfig; their bitwise OR is
        // 0x137, the mask used by getAcTempConfig, which also accepts combinations such as 3.
        acTempZones.add(256);
        acTempZones.add(1);
        acTempZones.add(2);
        acTempZones.add(4);
        acTempZones.add(16);
        acTempZones.add(32);
        // climateZones is acTempZones plus 2048, in the same order; ORed together they give 0x937,
        // the mask used by the switch getters and setter.
        climateZones.addAll(acTempZones);
        climateZones.add(2048);

        // tempZones is acTempZones without 256; its OR, 0x37, is the mask used by the auto-state
        // and auto-config methods, while the temperature methods require one exact member.
        tempZones.add(1);
        tempZones.add(2);
        tempZones.add(4);
        tempZones.add(16);
        tempZones.add(32);
        // Event ids in this set are routed to AcClimateEventWrapper by the register and unregister
        // methods; all other ids go to VehicleEventWrapper.
        supportedFeatures = AcClimateEventWrapper.getInstance().getEventIds();
    }

    /**
     * Unboxes the set into an int array in its iteration order, which for the LinkedHashSet
     * callers is first-seen order; a null element would throw NullPointerException from intValue.
     */
    public static int[] toIntArray(Set<Integer> set) {
        return set.stream().mapToInt(Integer::intValue).toArray();
    }

    @Override
    public Result<Integer> getAcAutoState(int zone) {
        // 0x37 is the OR of 1, 2, 4, 16 and 32: zone 3 passes because 3 & 0x37 is 3, zone 8 fails
        // because 8 & 0x37 is 0, and zone 0 also passes the check.
        int mask = 0x37;
        try {
            if ((zone & mask) != zone) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid zone mask ." + zone);
            }
            // Any Throwable from looking up the service or from the call itself is caught below
            // and returned as a failed Result rather than thrown to the caller.
            return Spi.getService(this.context, ICarAcClimateService.class).getAcAutoState(zone);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getAcBoxType(int position) {
        // Only position 32 reaches the service; any other value, including 0, fails with
        // ERR_ARGUMENT_INVALID.
        if (position != 32) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid position." + position);
        }
        try {
            return Spi.getService(this.context, ICarAcClimateService.class).getAcBoxType(position);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getAcPowerState() {
        try {
            // With no argument to check, this only forwards the call and turns a thrown error into
            // a failed Result.
            return Spi.getService(this.context, ICarAcClimateService.class).getAcPowerState();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getAcSwitchConfig(int zone) {
        // 0x937 adds 256 and 2048 to the 0x37 bits, so zone 0x801 (2049) passes while 8 or 64
        // fails; combinations of several zones are allowed.
        int mask = 0x937;
        try {
            if ((zone & mask) != zone) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid zone mask." + zone);
            }
            return Spi.getService(this.context, ICarAcClimateService.class).getAcSwitchConfig(zone);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getAcSwitchState(int zone) {
        // Uses the same 0x937 mask as getAcSwitchConfig and setAcSwitchState, so all three accept
        // the same zone values.
        int mask = 0x937;
        try {
            if ((zone & mask) != zone) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid zone mask ." + zone);
            }
            return Spi.getService(this.context, ICarAcClimateService.class).getAcSwitchState(zone);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<AcTempAreaConfig> getAcTempAreaConfig(int zone) {
        try {
            // Exact membership rather than a mask: 1 or 256 is accepted but a combination such as
            // 3 is rejected, unlike getAcTempConfig.
            if (!acTempZones.contains(zone)) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid zone ." + zone);
            }
            return Spi.getService(this.context, ICarAcClimateService.class).getAcTempAreaConfig(zone);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getAcTempConfig(int area) {
        // 0x137 is the OR of acTempZones, so area 257 (256 | 1) passes while 2048, accepted by the
        // switch methods, fails.
        int mask = 0x137;
        try {
            if ((area & mask) != area) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid area mask." + area);
            }
            return Spi.getService(this.context, ICarAcClimateService.class).getAcTempConfig(area);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getAcTempLevel(int zone) {
        try {
            // Only zone 256 is accepted, the same single zone setAcTempLevel allows; this failure
            // carries no message text.
            if(256 != zone)
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            return Spi.getService(this.context, ICarAcClimateService.class).getAcTempLevel(zone);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getAcTypeConfig(int type) {
        try {
            // Only type 32 or 64 passes; every other value, including the combination 96, fails
            // without a message.
            if(32 != type
                    && 64 != type)
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            return Spi.getService(this.context, ICarAcClimateService.class).getAcTypeConfig(type);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getAutoConfig(int zone) {
        // Same 0x37 mask as getAcAutoState, so 256 and 2048 are rejected here.
        int mask = 0x37;
        try {
            if ((zone & mask) != zone) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid zone mask." + zone);
            }
            return Spi.getService(this.context, ICarAcClimateService.class).getAutoConfig(zone);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getAutoManuallyClosableConfig(int zone) {
        // Also limited to the 0x37 bits; zone 48 (16 | 32) passes, zone 256 fails.
        int mask = 0x37;
        try {
            if ((zone & mask) != zone) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid zone mask." + zone);
            }
            return Spi.getService(this.context, ICarAcClimateService.class).getAutoManuallyClosableConfig(zone);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getAutoMode() {
        try {
            // Returns the service's current mode; setAutoMode restricts new values to 1 through 5
            // from autoModes.
            return Spi.getService(this.context, ICarAcClimateService.class).getAutoMode();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getClimateConfig(int zone, int features) {
        // 0x7ff allows bits 0 to 10 (values below 2048); features 0x800 fails here before the zone
        // is examined.
        if ((features & 0x7ff) != features) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid feature mask parameter." + features);
        }
        // climateZones contains single zones only, so zone 3 fails even though each of its bits is
        // a valid zone.
        if (!climateZones.contains(zone)) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid zone parameter." + zone);
        }
        // global features are only valid for the global zone
        if ((features & 0x47f) != 0) {
            // 0x47f covers bits 0 to 6 and bit 10, so only features built from 0x80, 0x100 and
            // 0x200 may use another zone: features 0x80 with zone 1 passes, features 0x1 with zone
            // 1 fails.
            if (zone != 256) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "The global features must be set to the global zone.");
            }
        }
        try {
            return Spi.getService(this.context, ICarAcClimateService.class).getClimateConfig(zone, features);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    @Deprecated
    public Result<Integer> getFeatureConfig(int feature) {
        // 0x1f allows only values 0 to 31; feature 32 fails.
        int mask = 0x1f;
        try {
            if((feature & mask) != feature) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid feature mask ." + feature);
            }
            return Spi.getService(this.context, ICarAcClimateService.class).getFeatureConfig(feature);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getRemoteStartAcRunTime() {
        try {
            // Returns the current run time; setRemoteStartAcRunTime accepts only the five values
            // in remoteStartRunTimes, 10 to 30 in steps of 5.
            return Spi.getService(this.context, ICarAcClimateService.class).getRemoteStartAcRunTime();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<List<Integer>> getSupportedAutoMode() {
        try {
            // Comes from the service, not from the static autoModes list that setAutoMode
            // validates against.
            return Spi.getService(this.context, ICarAcClimateService.class).getSupportedAutoMode();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<TempConfig> getTempDetailByZone(int zone) {
        // Exact membership in tempZones; 256, accepted by the temp-level methods, is rejected here
        // and in getTemperature.
        if(!tempZones.contains(zone)){
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid zone parameter." + zone);
        }
        try {
            return Spi.getService(this.context, ICarAcClimateService.class).getTempDetailByZone(zone);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<TempResult> getTemperature(int zone) {
        try {
            if (!tempZones.contains(zone)) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid zone."+zone);
            }
            return Spi.getService(this.context, ICarAcClimateService.class).getTemperature(zone);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getTemperatureUnit() {
        try {
            // Forwarded with no check; setTemperatureUnit likewise sends its unit unchecked, while
            // setAcTempUnit accepts only 0 or 1.
            return Spi.getService(this.context, ICarAcClimateService.class).getTemperatureUnit();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isAcOnline() {
        try {
            // A failed service lookup yields a failed Result, not a Result holding false.
            return Spi.getService(this.context, ICarAcClimateService.class).isAcOnline();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isSeparatedControlEnabled() {
        try {
            return Spi.getService(this.context, ICarAcClimateService.class).isSeparatedControlEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isWholeVehicleSyncEnabled() {
        try {
            return Spi.getService(this.context, ICarAcClimateService.class).isWholeVehicleSyncEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Status registerAcAutoListener(ICarAcAutoListener listener) {
        // Legacy listeners are registered under the canonical name of the matching IPC listener
        // interface; the unregister methods pass the same name.
        return AcClimateEventWrapper.getInstance().registerLegacyListener(this.context, listener, ICarAcAutoIPCListener.class.getCanonicalName());
    }

    @Override
    public Status registerAcSwitchListener(ICarAcSwitchListener listener) {
        return AcClimateEventWrapper.getInstance().registerLegacyListener(this.context, listener, ICarAcSwitchIPCListener.class.getCanonicalName());
    }

    @Override
    public Status registerAcTempListener(ICarAcTempListener listener) {
        return AcClimateEventWrapper.getInstance().registerLegacyListener(this.context, listener, ICarAcTempIPCListener.class.getCanonicalName());
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... events) {
        // LinkedHashSet drops repeated event ids and keeps first-seen order: events {A, B, A} with
        // only A in supportedFeatures give spi [A] and native_ [B].
        Set<Integer> spi = new LinkedHashSet<>();
        Set<Integer> native_ = new LinkedHashSet<>();
        for(int event: events) {
            (this.supportedFeatures.contains(event) ? spi : native_).add(event);
        }
        // Both statuses start as success, so a half with no events counts as succeeded; with no
        // events at all, neither wrapper is called and success is returned.
        Status spiStatus = Status.success(), nativeStatus = Status.success();
        if (!EmptyUtils.isCollectionEmpty(spi)) {
            spiStatus = AcClimateEventWrapper.getInstance().registerVehicleEventListener(this.context, listener, toIntArray(spi));
        }
        if (!EmptyUtils.isCollectionEmpty(native_)) {
            nativeStatus = VehicleEventWrapper.get().registerVehicleEventListener(this.context, listener, toIntArray(native_));
        }
        // A failure from either wrapper is reported as ERR_SERVICE_UNKNOWN_ERROR, not the
        // wrapper's own error, and a half that succeeded is not undone.
        return spiStatus.isSuccess() && nativeStatus.isSuccess() ? Status.success() :
                Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Invoke registerVehicleEventListener failed ");
    }

    @Override
    public Status setAcAutoState(int zone, boolean enabled) {
        // Checked with the same 0x37 mask as getAcAutoState, so zones accepted by the getter are
        // accepted here.
        int mask = 0x37;
        try {
            if ((zone & mask) != zone) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid zone mask ." + zone);
            }
            // 0L and the null callback are passed as they are; every setter in this class except
            // setTemperatureUnit forwards these same two values.
            return Spi.getService(this.context, ICarAcClimateService.class).setAcAutoState(zone, enabled, 0L, callback);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setAcPowerState(int state) {
        try {
            // state is not validated here; any int is forwarded.
            return Spi.getService(this.context, ICarAcClimateService.class).setAcPowerState(state, 0L, callback);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setAcSwitchState(int zone, boolean enabled) {
        int mask = 0x937;
        try {
            if ((zone & mask) != zone) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid zone mask ." + zone);
            }
            return Spi.getService(this.context, ICarAcClimateService.class).setAcSwitchState(zone, enabled, 0L, callback);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setAcTempLevel(int zone, int level) {
        try {
            if(256 != zone)
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid zone." + zone);
            // Levels 1 through 17 inclusive pass; 0 or 18 fails, and the zone is checked first, so
            // a bad zone is reported when both are wrong.
            if(level < 1 || level > 17)
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid level." + level);
            return Spi.getService(this.context, ICarAcClimateService.class).setAcTempLevel(zone, level, 0L, callback);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setAcTempUnit(int zone, int tempUnit) {
        try {
            if(!tempZones.contains(zone))
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid zone." + zone);
            // Only units 0 and 1 pass, and the zone must be one exact member of tempZones, so zone
            // 256 fails.
            if(0 != tempUnit
                    && 1 != tempUnit)
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid unit." + tempUnit);
            return Spi.getService(this.context, ICarAcClimateService.class).setAcTempUnit(zone, tempUnit, 0L, callback);
        } catch(Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setAutoMode(int mode) {
        try {
            // autoModes holds 1 to 5; mode 0 or 6 fails, as does every mode while the list is
            // still empty.
            if(!autoModes.contains(mode))
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid auto mode" + mode);
            return Spi.getService(this.context, ICarAcClimateService.class).setAutoMode(mode, 0L, callback);
        } catch(Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setRemoteStartAcRunTime(int runTime) {
        try {
            // Run time must equal one of 10, 15, 20, 25 or 30; 12 fails rather than being rounded.
            if(!remoteStartRunTimes.contains(runTime))
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid runTime" + runTime);
            return Spi.getService(this.context, ICarAcClimateService.class).setRemoteStartAcRunTime(runTime, 0L, callback);
        } catch(Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setSeparatedControlEnable(boolean enable) {
        try {
            return Spi.getService(this.context, ICarAcClimateService.class).setSeparatedControlEnable(enable, 0L, callback);
        } catch(Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setTemperature(int zone, double temp) {
        try {
            // Only the zone is checked; temp is passed through with no range check, including NaN.
            if(!tempZones.contains(zone))
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID,"Invalid zone."+ zone);
            return Spi.getService(this.context, ICarAcClimateService.class).setTemperature(zone, temp, 0L, callback);
        } catch(Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setTemperatureUnit(int unit) {
        try {
            // Unlike the other setters, this call takes only the unit, with no 0L or callback, and
            // the unit is not validated.
            return Spi.getService(this.context, ICarAcClimateService.class).setTemperatureUnit(unit);
        } catch(Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setWholeVehicleSyncEnable(boolean enable) {
        try {
            return Spi.getService(this.context, ICarAcClimateService.class).setWholeVehicleSyncEnable(enable, 0L, callback);
        } catch(Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status unregisterAcAutoListener(ICarAcAutoListener listener) {
        // Passes the same canonical name used by registerAcAutoListener.
        return AcClimateEventWrapper.getInstance().unregisterLegacyListener(this.context, listener, ICarAcAutoIPCListener.class.getCanonicalName());
    }

    @Override
    public Status unregisterAcSwitchListener(ICarAcSwitchListener listener) {
        return AcClimateEventWrapper.getInstance().unregisterLegacyListener(this.context, listener, ICarAcSwitchIPCListener.class.getCanonicalName());
    }

    @Override
    public Status unregisterAcTempListener(ICarAcTempListener listener) {
        return AcClimateEventWrapper.getInstance().unregisterLegacyListener(this.context, listener, ICarAcTempIPCListener.class.getCanonicalName());
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... events) {
        // Splits the events exactly as registerVehicleEventListener does, and supportedFeatures is
        // not reassigned after construction, so each id goes to the wrapper it was registered
        // with.
        Set<Integer> spi = new LinkedHashSet<>();
        Set<Integer> native_ = new LinkedHashSet<>();
        for (int event: events) {
            (this.supportedFeatures.contains(event) ? spi : native_).add(event);
        }
        Status spiStatus = Status.success(), nativeStatus = Status.success();
        if (!EmptyUtils.isCollectionEmpty(spi)) {
            spiStatus = AcClimateEventWrapper.getInstance().unregisterVehicleEventListener(this.context, listener, toIntArray(spi));
        }
        if (!EmptyUtils.isCollectionEmpty(native_)) {
            nativeStatus = VehicleEventWrapper.get().unregisterVehicleEventListener(this.context, listener, toIntArray(native_));
        }
        // As with registration, a failure in either half returns ERR_SERVICE_UNKNOWN_ERROR without
        // restoring the half that was removed.
        return spiStatus.isSuccess() && nativeStatus.isSuccess() ? Status.success() :
                Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Invoke unregisterVehicleEventListener failed ");
    }
}
