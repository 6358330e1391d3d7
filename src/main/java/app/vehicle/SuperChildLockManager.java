/*
 * Reads and sets child-lock states for individual cabin zones and physical buttons by forwarding
 * each call, with the stored context, to an ICarSuperChildLockService obtained from Spi.getService
 * on every call. Getters catch Exception and return Result.failure, and the zone setters catch
 * Throwable and return Status.failure. The two scene-mode getters and setSuperChildLockState first
 * check the int mask against a bit-width limit and reject masks that are too wide with an
 * invalid-argument error before any lookup. Listener registration and removal bypass the service
 * and go to the shared SuperChildLockWrapper instance.
 */
package app.vehicle;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.lock.ICarSuperChildLockManager;
import com.fenvevia.car.feature.lock.ICarSuperChildLockService;
import com.fenvevia.car.feature.lock.SuperChildLockConfigFeature;
import com.fenvevia.car.feature.lock.SuperChildLockStateFeature;
import com.fenvevia.spi.Spi;

/**
 * 儿童锁模块
 */
@Singleton(singleton = true)
public class SuperChildLockManager implements ICarSuperChildLockManager {
    /**
     * Stored as passed to the constructor and reused for every service lookup and wrapper call.
     */
    private final Context context;

    public SuperChildLockManager(Context context) {
        this.context = context;
    }

    /**
     * 获取空调区域儿童锁状态
     *
     * @return 结果集
     */
    @Override
    public Result<Boolean> getAcScreenLockStatus() {
        try {
            // Only Exception is caught in the getters, so an Error thrown during lookup or the
            // call propagates to the caller instead of becoming Result.failure; the zone setters
            // below catch Throwable.
            return Spi.getService(context, ICarSuperChildLockService.class).getAcScreenLockStatus();
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    /**
     * 获取后排左头枕区域儿童锁状态
     *
     * @return 结果集
     */
    @Override
    public Result<Boolean> getBackLeftHeadrestScreenLockStatus() {
        try {
            // Left and right headrest locks have separate service calls and no combined getter;
            // each returns its own Result.
            return Spi.getService(context, ICarSuperChildLockService.class).getBackLeftHeadrestScreenLockStatus();
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    /**
     * 获取后排顶棚区域儿童锁状态
     *
     * @return 结果集
     */
    @Override
    public Result<Boolean> getBackOverheadScreenLockStatus() {
        try {
            return Spi.getService(context, ICarSuperChildLockService.class).getBackOverheadScreenLockStatus();
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    /**
     * 获取后排右头枕区域儿童锁状态
     *
     * @return 结果集
     */
    @Override
    public Result<Boolean> getBackRightHeadrestScreenLockStatus() {
        try {
            return Spi.getService(context, ICarSuperChildLockService.class).getBackRightHeadrestScreenLockStatus();
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    /**
     * 获取老板键儿童锁状态
     *
     * @return 结果集
     */
    @Override
    public Result<Boolean> getBossButtonLockStatus() {
        try {
            // Logs at info level under the tag "manager" before the lookup, so each call leaves a
            // log line even when the lookup then fails; no other method in this class logs.
            Log.i("manager", "getBossButtonLockStatus");
            return Spi.getService(context, ICarSuperChildLockService.class).getBossButtonLockStatus();
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    /**
     * 获取左扶手区域儿童锁状态
     *
     * @return 结果集
     */
    @Override
    public Result<Boolean> getLeftArmrestScreenLockStatus() {
        try {
            return Spi.getService(context, ICarSuperChildLockService.class).getLeftArmrestScreenLockStatus();
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    /**
     * 获取冰箱屏锁配置
     *
     * @return 结果集
     */
    @Override
    public Result<Integer> getRefrigeratorScreenLockConfig() {
        try {
            // Unlike the zone status getters, which return Boolean, this returns the service's
            // Integer configuration value unchanged.
            return Spi.getService(context, ICarSuperChildLockService.class).getRefrigeratorScreenLockConfig();
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    /**
     * 获取冰箱屏锁区域的儿童锁状态
     *
     * @return 结果集
     */
    @Override
    public Result<Boolean> getRefrigeratorScreenLockStatus() {
        try {
            // Boolean state for the same refrigerator zone whose Integer configuration
            // getRefrigeratorScreenLockConfig reads; the two come from separate service calls, and
            // neither is derived from the other.
            return Spi.getService(context, ICarSuperChildLockService.class).getRefrigeratorScreenLockStatus();
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    /**
     * 获取右扶手区域儿童锁状态
     *
     * @return 结果集
     */
    @Override
    public Result<Boolean> getRightArmrestScreenLockStatus() {
        try {
            return Spi.getService(context, ICarSuperChildLockService.class).getRightArmrestScreenLockStatus();
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    /**
     * 获取第二排左侧车窗实体按键儿童锁状态
     *
     * @return 结果集
     */
    @Override
    public Result<Boolean> getSecondLeftDoorWindowPhysicalButtonLockStatus() {
        try {
            // No state is shared or cached between zones, so reading every zone costs one lookup
            // and one service call per zone.
            return Spi.getService(context, ICarSuperChildLockService.class).getSecondLeftDoorWindowPhysicalButtonLockStatus();
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    /**
     * 获取第二排左侧座椅调节实体按键儿童锁状态
     *
     * @return 结果集
     */
    @Override
    public Result<Boolean> getSecondLeftSeatPhysicalButtonLockStatus() {
        try {
            // Seat and window button locks for the same seat are read through different service
            // methods.
            return Spi.getService(context, ICarSuperChildLockService.class).getSecondLeftSeatPhysicalButtonLockStatus();
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    /**
     * 获取第二排右侧车窗实体按键儿童锁状态
     *
     * @return 结果集
     */
    @Override
    public Result<Boolean> getSecondRightDoorWindowPhysicalButtonLockStatus() {
        try {
            return Spi.getService(context, ICarSuperChildLockService.class).getSecondRightDoorWindowPhysicalButtonLockStatus();
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    /**
     * 获取第二排右侧座椅调节实体按键儿童锁状态
     *
     * @return 结果集
     */
    @Override
    public Result<Boolean> getSecondRightSeatPhysicalButtonLockStatus() {
        try {
            return Spi.getService(context, ICarSuperChildLockService.class).getSecondRightSeatPhysicalButtonLockStatus();
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    /**
     * 获取超级儿童锁配置
     *
     * @return 结果集
     */
    @Override
    public Result<Integer> getSuperChildLockConfig(@SuperChildLockConfigFeature.FeatureMask int sceneMode) {
        // 262144 is 1 << 18, so a non-negative mask with any bit from 18 up set is rejected with
        // ERR_ARGUMENT_INVALID before any lookup. Worked: 131072 (1 << 17) is forwarded; 262144
        // fails.
        if (sceneMode >= 262144)
        {
            ErrorCode errorCode = ErrorCode.ERR_ARGUMENT_INVALID;
            // The failure carries the invalid-argument code, and its message gets appended text
            // directing callers to a BitSet version.
            return Result.failure(errorCode.code, errorCode.message+", Use the BitSet version instead of the int-based implementation");
        }
        try {
            // A failed Result produced by the service itself is returned as is; only thrown
            // exceptions are converted here.
            return Spi.getService(context, ICarSuperChildLockService.class).getSuperChildLockConfig(sceneMode);
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    /**
     * 获取超级儿童锁状态
     *
     * @return 结果集
     */
    @Override
    public Result<Integer> getSuperChildLockState(int sceneMode) {
        // The state limit is lower than the config limit: 16384 is 1 << 14, so only bits 0 to 13
        // are accepted. Worked: 8192 (1 << 13) is forwarded, while 16384 is rejected before any
        // lookup.
        if (sceneMode >= 16384)
        {
            ErrorCode errorCode = ErrorCode.ERR_ARGUMENT_INVALID;
            return Result.failure(errorCode.code, errorCode.message+", Use the BitSet version instead of the int-based implementation");
        }
        try {
            // Unlike getSuperChildLockConfig, sceneMode here carries no FeatureMask annotation, so
            // the limit above is its only check in this class.
            return Spi.getService(context, ICarSuperChildLockService.class).getSuperChildLockState(sceneMode);
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    /**
     * 获取第三排左侧座椅调节实体按键儿童锁状态
     *
     * @return 结果集
     */
    @Override
    public Result<Boolean> getThirdLeftSeatPhysicalButtonLockStatus() {
        try {
            return Spi.getService(context, ICarSuperChildLockService.class).getThirdLeftSeatPhysicalButtonLockStatus();
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    /**
     * 获取第三排右侧座椅调节实体按键儿童锁状态
     *
     * @return 结果集
     */
    @Override
    public Result<Boolean> getThirdRightSeatPhysicalButtonLockStatus() {
        try {
            return Spi.getService(context, ICarSuperChildLockService.class).getThirdRightSeatPhysicalButtonLockStatus();
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    /**
     * 注册车况状态监听器
     *
     * @param eventTypes 监听的事件类型
     * @param listener   车况状态监听器
     * @return 结果集
     */
    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventTypes) {
        // Not wrapped in try/catch, so anything thrown while getting or using
        // SuperChildLockWrapper reaches the caller; this wrapper is a different one from the
        // VehicleEventWrapper used by SmartChargeManager.
        return SuperChildLockWrapper.getInstance().registerVehicleEventListener(context,listener, eventTypes);
    }

    /**
     * 设置空调区域儿童锁状态
     *
     * @param enabled 状态，true开启，false关闭
     * @return 结果集
     */
    @Override
    public Status setAcScreenLockStatus(boolean enabled) {
        try {
            // Setters catch Throwable, so even an Error from lookup or the call becomes
            // Status.failure; the enabled flag is forwarded unchanged.
            return Spi.getService(context, ICarSuperChildLockService.class).setAcScreenLockStatus(enabled);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * 设置后排左头枕区域儿童锁状态
     *
     * @param enabled 状态，true开启，false关闭
     * @return 结果集
     */
    @Override
    public Status setBackLeftHeadrestScreenLockStatus(boolean enabled) {
        try {
            return Spi.getService(context, ICarSuperChildLockService.class).setBackLeftHeadrestScreenLockStatus(enabled);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * 设置后排顶棚区域儿童锁状态
     *
     * @param enabled 状态，true开启，false关闭
     * @return 结果集
     */
    @Override
    public Status setBackOverheadScreenLockStatus(boolean enabled) {
        try {
            return Spi.getService(context, ICarSuperChildLockService.class).setBackOverheadScreenLockStatus(enabled);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * 设置后排右头枕区域儿童锁状态
     *
     * @param enabled 状态，true开启，false关闭
     * @return 结果集
     */
    @Override
    public Status setBackRightHeadrestScreenLockStatus(boolean enabled) {
        try {
            return Spi.getService(context, ICarSuperChildLockService.class).setBackRightHeadrestScreenLockStatus(enabled);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * 设置老板键儿童锁状态
     *
     * @param enabled 状态，true开启，false关闭
     * @return 结果集
     */
    @Override
    public Status setBossButtonLockStatus(boolean enabled) {
        try {
            // Unlike its getter, this setter writes no log line.
            return Spi.getService(context, ICarSuperChildLockService.class).setBossButtonLockStatus(enabled);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * 设置左扶手区域儿童锁状态
     *
     * @param enabled 状态，true开启，false关闭
     * @return 结果集
     */
    @Override
    public Status setLeftArmrestScreenLockStatus(boolean enabled) {
        try {
            return Spi.getService(context, ICarSuperChildLockService.class).setLeftArmrestScreenLockStatus(enabled);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * 设置冰箱屏锁区域的儿童锁状态
     *
     * @param enabled 状态，true开启，false关闭
     * @return 结果集
     */
    @Override
    public Status setRefrigeratorScreenLockStatus(boolean enabled) {
        try {
            // Sets only the Boolean state; this class has no setter for the Integer value that
            // getRefrigeratorScreenLockConfig reads.
            return Spi.getService(context, ICarSuperChildLockService.class).setRefrigeratorScreenLockStatus(enabled);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * 设置右扶手区域儿童锁状态
     *
     * @param enabled 状态，true开启，false关闭
     * @return 结果集
     */
    @Override
    public Status setRightArmrestScreenLockStatus(boolean enabled) {
        try {
            return Spi.getService(context, ICarSuperChildLockService.class).setRightArmrestScreenLockStatus(enabled);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * 设置第二排左侧车窗实体按键儿童锁状态
     *
     * @param enabled true:启用儿童锁，false:禁用儿童锁
     * @return 结果集
     */
    @Override
    public Status setSecondLeftDoorWindowPhysicalButtonLockStatus(boolean enabled) {
        try {
            // Each side and each control type has its own service method, and this class never
            // calls two of them together.
            return Spi.getService(context, ICarSuperChildLockService.class).setSecondLeftDoorWindowPhysicalButtonLockStatus(enabled);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * 设置第二排左侧座椅调节实体按键儿童锁状态
     *
     * @param enabled 状态，true开启，false关闭
     * @return 结果集
     */
    @Override
    public Status setSecondLeftSeatPhysicalButtonLockStatus(boolean enabled) {
        try {
            return Spi.getService(context, ICarSuperChildLockService.class).setSecondLeftSeatPhysicalButtonLockStatus(enabled);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * 设置第二排右侧车窗实体按键儿童锁状态
     *
     * @param enabled true:启用儿童锁，false:禁用儿童锁
     * @return 结果集
     */
    @Override
    public Status setSecondRightDoorWindowPhysicalButtonLockStatus(boolean enabled) {
        try {
            return Spi.getService(context, ICarSuperChildLockService.class).setSecondRightDoorWindowPhysicalButtonLockStatus(enabled);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * 设置第二排右侧座椅调节实体按键儿童锁状态
     *
     * @param enabled 状态，true开启，false关闭
     * @return 结果集
     */
    @Override
    public Status setSecondRightSeatPhysicalButtonLockStatus(boolean enabled) {
        try {
            return Spi.getService(context, ICarSuperChildLockService.class).setSecondRightSeatPhysicalButtonLockStatus(enabled);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * 设置儿童锁功能状态
     *
     * @param enabled 状态，true开启，false关闭
     * @return 结果集
     */
    @Override
    public Status setSuperChildLockState(@SuperChildLockStateFeature.FeatureMask int featureMask, boolean enabled) {
        // Uses the same 16384 (1 << 14) limit as getSuperChildLockState, so a mask accepted for
        // reading state is accepted here too. Worked: featureMask 4096 with enabled true is
        // forwarded; 32768 returns Status.failure without a lookup.
        if (featureMask >= 16384)
        {
            ErrorCode errorCode = ErrorCode.ERR_ARGUMENT_INVALID;
            // Status.failure rather than Result.failure, but with the same code and appended
            // BitSet text as the getters.
            return Status.failure(errorCode.code, errorCode.message+", Use the BitSet version instead of the int-based implementation");
        }
        try {
            return Spi.getService(context, ICarSuperChildLockService.class).setSuperChildLockState(featureMask, enabled);
        } catch (Exception e) {
            // Catches only Exception, like the getters rather than the other setters, so an Error
            // here propagates to the caller.
            return Status.failure(e);
        }

    }

    /**
     * 设置第三排左侧座椅调节实体按键儿童锁状态
     *
     * @param enabled 状态，true开启，false关闭
     * @return 结果集
     */
    @Override
    public Status setThirdLeftSeatPhysicalButtonLockStatus(boolean enabled) {
        try {
            // Third-row controls in this class cover only seats, with left and right as separate
            // calls; there are no third-row window methods.
            return Spi.getService(context, ICarSuperChildLockService.class).setThirdLeftSeatPhysicalButtonLockStatus(enabled);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * 设置第三排右侧座椅调节实体按键儿童锁状态
     *
     * @param enabled 状态，true开启，false关闭
     * @return 结果集
     */
    @Override
    public Status setThirdRightSeatPhysicalButtonLockStatus(boolean enabled) {
        try {
            return Spi.getService(context, ICarSuperChildLockService.class).setThirdRightSeatPhysicalButtonLockStatus(enabled);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * 注销车况状态监听器
     *
     * @param eventTypes 监听的事件类型
     * @param listener   车况状态监听器
     * @return 结果集
     */
    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventTypes) {
        // Removal goes through the same SuperChildLockWrapper instance and context as
        // registration, likewise without a try/catch.
        return SuperChildLockWrapper.getInstance().unregisterVehicleEventListener(context,listener, eventTypes);
    }
}
