/*
 * Exposes charging reads and writes as an ICarChargeManager by forwarding each call to an
 * ICarChargeService obtained from Spi with the stored Context. The service is looked up again
 * inside every getter and setter rather than held in a field, so the only state the object keeps
 * is that Context. Getters turn any Throwable, including one raised during the lookup, into
 * Result.failure, and setters turn it into Status.failure, so those calls report errors through
 * their return value. Listener registration and removal bypass the service and go to the shared
 * VehicleEventWrapper, passing the same Context.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.power.ChargePort;
import com.fenvevia.car.feature.power.ICarChargeManager;
import com.fenvevia.car.feature.power.ICarChargeService;
import com.fenvevia.spi.Spi;

/**
 * Impl of Charger Manager
 */

@Singleton(singleton = true)
public class ChargeManagerImpl implements ICarChargeManager {

    /**
     * Context handed to every Spi lookup and to the event wrapper; it is the only instance state
     * and is never reassigned.
     */
    private final Context context;

    /**
     * Performs no lookup up front, so any problem obtaining the service surfaces only when a
     * method runs, as a failed Result or Status.
     */
    public ChargeManagerImpl(Context context) {
        this.context = context;
    }

    /**
     * Catching Throwable rather than Exception means an Error thrown by the lookup or by the
     * service also ends up inside the returned Result instead of reaching the caller.
     */
    @Override
    public Result<Integer> getACChargeCurrentLimit() {
        try {
            return Spi.getService(context, ICarChargeService.class).getACChargeCurrentLimit();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getChargeEndTime() {
        try {
            return Spi.getService(context, ICarChargeService.class).getChargeEndTime();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * The service's Result is returned as is, so its success or failure state and its value come
     * unchanged from the service.
     */
    @Override
    public Result<Integer> getChargeGunConnectionState() {
        try {
            return Spi.getService(context, ICarChargeService.class).getChargeGunConnectionState();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getChargeLimit() {
        try {
            return Spi.getService(context, ICarChargeService.class).getChargeLimit();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getChargePortAntiTheftState() {
        try {
            return Spi.getService(context, ICarChargeService.class).getChargePortAntiTheftState();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getChargeVehicleBatteryType() {
        try {
            return Spi.getService(context, ICarChargeService.class).getChargeVehicleBatteryType();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * This getter and the two per-cell voltage getters carry Double results, while the rest carry
     * Integer or Boolean; the value is returned with no rounding or unit change here.
     */
    @Override
    public Result<Double> getChargeVehicleDemandCurrent() {
        try {
            return Spi.getService(context, ICarChargeService.class).getChargeVehicleDemandCurrent();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getChargeVehicleDemandVoltage() {
        try {
            return Spi.getService(context, ICarChargeService.class).getChargeVehicleDemandVoltage();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getChargeVehicleSoc() {
        try {
            return Spi.getService(context, ICarChargeService.class).getChargeVehicleSoc();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getChargeVehicleStartSoc() {
        try {
            return Spi.getService(context, ICarChargeService.class).getChargeVehicleStartSoc();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getMaxPermissibleTempPerCell() {
        try {
            return Spi.getService(context, ICarChargeService.class).getMaxPermissibleTempPerCell();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Double> getMaxPermissibleVoltagePerCell() {
        try {
            return Spi.getService(context, ICarChargeService.class).getMaxPermissibleVoltagePerCell();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getMaxTempPerCell() {
        try {
            return Spi.getService(context, ICarChargeService.class).getMaxTempPerCell();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Double> getMaxVoltagePerCell() {
        try {
            return Spi.getService(context, ICarChargeService.class).getMaxVoltagePerCell();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * type is forwarded unchecked, so any int, including a negative one, reaches the service,
     * which alone decides what is read or whether the value is rejected.
     */
    @Override
    public Result<Integer> getPowerChargeConfig(int type) {
        try {
            return Spi.getService(context, ICarChargeService.class).getPowerChargeConfig(type);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getV2VSupportedChargeType() {
        try {
            return Spi.getService(context, ICarChargeService.class).getV2VSupportedChargeType();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * The Boolean getters follow the same shape, so a caller must check the Result for failure
     * before reading the flag, because a thrown error is never turned into a default false.
     */
    @Override
    public Result<Boolean> isChargePreheatAvailable() {
        try {
            return Spi.getService(context, ICarChargeService.class).isChargePreheatAvailable();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isChargePreheatCompleted() {
        try {
            return Spi.getService(context, ICarChargeService.class).isChargePreheatCompleted();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isChargePreheatEnabled() {
        try {
            return Spi.getService(context, ICarChargeService.class).isChargePreheatEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isChargeSmartTempMaintenanceEnabled() {
        try {
            return Spi.getService(context, ICarChargeService.class).isChargeSmartTempMaintenanceEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isEvFullChargeIndicatorEnabled() {
        try {
            return Spi.getService(context, ICarChargeService.class).isEvFullChargeIndicatorEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isSmartPresetChargeTempEnabled() {
        try {
            return Spi.getService(context, ICarChargeService.class).isSmartPresetChargeTempEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * There is no try block here, so an exception from VehicleEventWrapper.get() or from the
     * registration reaches the caller instead of becoming Status.failure; the eventIds array is
     * passed on as is, even when empty.
     */
    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        return VehicleEventWrapper.get().registerVehicleEventListener(context, listener, eventIds);
    }

    /**
     * Setters mirror the getters but wrap errors with Status.failure; limitMax is not
     * range-checked here, so bounds are left to the service.
     */
    @Override
    public Status setACChargeCurrentLimit(int limitMax) {
        try {
            return Spi.getService(context, ICarChargeService.class).setACChargeCurrentLimit(limitMax);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * limitType is passed straight to the service, and no mapping between limit types and values
     * happens in this class.
     */
    @Override
    public Status setChargeLimit(int limitType) {
        try {
            return Spi.getService(context, ICarChargeService.class).setChargeLimit(limitType);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * The AntiTheftState annotation only documents the allowed values; nothing in this method
     * checks state before the service receives it.
     */
    @Override
    public Status setChargePortAntiTheftState(@ChargePort.AntiTheftState int state) {
        try {
            return Spi.getService(context, ICarChargeService.class).setChargePortAntiTheftState(state);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setChargePreheatEnabled(boolean enabled) {
        try {
            return Spi.getService(context, ICarChargeService.class).setChargePreheatEnabled(enabled);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setChargeSmartTempMaintenanceEnabled(boolean enabled) {
        try {
            return Spi.getService(context, ICarChargeService.class).setChargeSmartTempMaintenanceEnabled(enabled);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setSmartPresetChargeTempEnabled(boolean enabled) {
        try {
            return Spi.getService(context, ICarChargeService.class).setSmartPresetChargeTempEnabled(enabled);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Mirrors registerVehicleEventListener with no try block, so wrapper exceptions propagate to
     * the caller rather than becoming Status.failure.
     */
    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        return VehicleEventWrapper.get().unregisterVehicleEventListener(context, listener, eventIds);
    }

}
