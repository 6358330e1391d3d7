/*
 * Exposes smart-charging reads and settings by forwarding each call, with the stored context, to
 * an ICarSmartChargeService looked up through Spi.getService on every call. Getters wrap any
 * Throwable into Result.failure and setters into Status.failure, so callers get a Result or Status
 * instead of an exception from the lookup or the service. Event listener registration bypasses the
 * service and goes to the shared VehicleEventWrapper instance, passing the same context. Arguments
 * are forwarded unchanged, and no range or consistency checks happen here.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.power.ICarSmartChargeManager;
import com.fenvevia.car.feature.power.ICarSmartChargeService;
import com.fenvevia.spi.Spi;

@Singleton(singleton = true)
public class SmartChargeManager implements ICarSmartChargeManager {

    /**
     * Kept exactly as passed to the constructor, unlike CarInfoManager, which keeps the
     * application context; it is handed to every service lookup and to the event wrapper.
     */
    private final Context context;

    public SmartChargeManager(Context context) {
        this.context = context;
    }

    /**
     * 获取智能充电配置
     *
     * @param mode 智能模式
     * @return 智能充电配置
     */
    @Override
    public Result<Integer> getSmartChargeConfig(int mode) {
        try {
            // The mode value is not checked here; whatever Result the service returns, success or
            // failure, is passed straight back.
            return Spi.getService(context, ICarSmartChargeService.class).getSmartChargeConfig(mode);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * 获取智能充电版本
     *
     * @return 智能充电版本
     */
    @Override
    public Result<Integer> getSmartChargeVersion() {
        try {
            return Spi.getService(context, ICarSmartChargeService.class).getSmartChargeVersion();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * 车辆充电枪锁止状态
     *
     * @return true:已锁定，false:未锁
     */
    @Override
    public Result<Boolean> isChargeGunLocked() {
        try {
            return Spi.getService(context, ICarSmartChargeService.class).isChargeGunLocked();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    /**
     * 是否允许充电
     *
     * @return true:允许，false:不允许
     */
    @Override
    public Result<Boolean> isChargingEnabled() {
        try {
            return Spi.getService(context, ICarSmartChargeService.class).isChargingEnabled();
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventTypes) {
        // Not wrapped in try/catch, so anything thrown by VehicleEventWrapper.get() or by
        // registration reaches the caller; an empty eventTypes array is forwarded as is.
        return VehicleEventWrapper.get().registerVehicleEventListener(context, listener, eventTypes);
    }

    /**
     * 设置电池预热状态
     *
     * @param enable true:开启预热，false:关闭预热
     */
    @Override
    public Status setBatteryPreheatEnabled(boolean enable) {
        try {
            // Setters catch Throwable and return Status.failure, mirroring the getters'
            // Result.failure, so a failed lookup comes back as a Status rather than an exception.
            return Spi.getService(context, ICarSmartChargeService.class).setBatteryPreheatEnabled(enable);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * 设置充电开关
     *
     * @param enable true:开启充电，false:停止充电
     */
    @Override
    public Status setChargingEnabled(boolean enable) {
        try {
            return Spi.getService(context, ICarSmartChargeService.class).setChargingEnabled(enable);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public Status setDiscountedPrice(long price) {
        try {
            // The price is a long forwarded with no scaling or sign check in this class.
            return Spi.getService(context, ICarSmartChargeService.class).setDiscountedPrice(price);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * 设置预约用车开关
     *  Set scheduled car use enabled
     * @param enable true:开启，false:关闭
     */
    @Override
    public Status setScheduledCarUseEnabled(boolean enable) {
        try {
            return Spi.getService(context, ICarSmartChargeService.class).setScheduledCarUseEnabled(enable);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * 设置预约用车时间
     *  Set scheduled car use time
     */
    @Override
    public Status setScheduledCarUseTime(int reserveLeave1, int reserveLeave2, int reserveLeave3, int reserveLeave4, int time1) {
        try {
            // All five ints are passed through in the order received; since they share one type,
            // swapping two arguments compiles and reaches the service unchanged.
            return Spi.getService(context, ICarSmartChargeService.class).setScheduledCarUseTime(reserveLeave1, reserveLeave2, reserveLeave3, reserveLeave4, time1);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * 设置充电预约配置——充电结束时间
     *  Set scheduled charge end time
     */
    @Override
    public Status setScheduledChargeEndTime(int customizedStateReserveEnd, int startHour, int startMin, int endHour, int endMin) {
        try {
            // Hours and minutes are not validated here, so values such as 25 or 61 reach the
            // service unchanged.
            return Spi.getService(context, ICarSmartChargeService.class).setScheduledChargeEndTime(customizedStateReserveEnd, startHour, startMin, endHour, endMin);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * 设置充电预约模式
     *
     * @param customized_ReserveState 模式
     */
    @Override
    public Status setScheduledChargeMode(int customized_ReserveState) {
        try {
            // The mode int is forwarded unchanged; this class defines no allowed values for it.
            return Spi.getService(context, ICarSmartChargeService.class).setScheduledChargeMode(customized_ReserveState);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * 设置充电预约配置——开始时间
     *  Set scheduled charge start time
     */
    @Override
    public Status setScheduledChargeStartTime(int start_time, int startHour, int startMin, int endHour, int endMin) {
        try {
            // Same five-int shape as setScheduledChargeEndTime but routed to the service's
            // start-time method, with start_time passed first as received.
            return Spi.getService(context, ICarSmartChargeService.class).setScheduledChargeStartTime(start_time, startHour, startMin, endHour, endMin);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * 设置充电预约配置——充满
     *  Set scheduled charge until full
     */
    @Override
    public Status setScheduledChargeUntilFull() {
        try {
            return Spi.getService(context, ICarSmartChargeService.class).setScheduledChargeUntilFull();
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventTypes) {
        // Mirrors registration: the same wrapper and the same context are used, and likewise there
        // is no try/catch.
        return VehicleEventWrapper.get().unregisterVehicleEventListener(context, listener, eventTypes);
    }
}
