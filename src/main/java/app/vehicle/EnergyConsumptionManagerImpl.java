/*
 * Forwards energy-consumption reads and writes to the ICarEnergyConsumptionService obtained
 * through Spi, and hands event listener registration to the shared VehicleEventWrapper. Each
 * service call asks Spi for the service again with the stored context. Each of these calls sits in
 * a try block that turns any Throwable into a failed Result or Status, so callers receive errors
 * as values rather than exceptions. Enum arguments are reduced to their int field before they
 * reach the service, and getPowerDisplayContent does the reverse by turning the service's int back
 * into a PowerDisplayContent. The class keeps no state besides the context.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.energy.ICarEnergyConsumptionManager;
import com.fenvevia.car.feature.energy.ICarEnergyConsumptionService;
import com.fenvevia.car.feature.energy.PowerDisplayContent;
import com.fenvevia.car.feature.energy.consumptionenum.AverageFuelConsumptionUnit;
import com.fenvevia.car.feature.energy.consumptionenum.EnergyAlterCleanUp;
import com.fenvevia.car.feature.energy.consumptionenum.EnergyCleanUpSignal;
import com.fenvevia.car.feature.energy.consumptionenum.EnergyCurvePoint;
import com.fenvevia.car.feature.energy.consumptionenum.EnergyMileageUnit;
import com.fenvevia.car.feature.energy.entity.CurrentTripInfoEntity;
import com.fenvevia.car.feature.energy.entity.EnergyConsEntity;
import com.fenvevia.spi.Spi;

@Singleton(singleton = true)
public class EnergyConsumptionManagerImpl implements ICarEnergyConsumptionManager {
    /**
     * Context passed to every Spi.getService and VehicleEventWrapper call; it is the only field
     * and is set once by the constructor.
     */
    private final Context context;

    public EnergyConsumptionManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public <T> Result<EnergyConsEntity<T>> getAverageConsumption(int powerType,
                                                                 int tripType) {
        // Catching Throwable also covers a failed service lookup, so this method returns
        // Result.failure instead of throwing; every getter below repeats the same shape.
        try {
            return Spi.getService(context, ICarEnergyConsumptionService.class).getAverageConsumption(powerType, tripType);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getAverageFuelConsumptionUnit() {
        try {
            return Spi.getService(context, ICarEnergyConsumptionService.class).getAverageFuelConsumptionUnit();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getConsumptionRatio(int powerType, int tripType) {
        try {
            return Spi.getService(context, ICarEnergyConsumptionService.class).getConsumptionRatio(powerType, tripType);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<CurrentTripInfoEntity<Double>> getCurrentTripInfo(int currentTripType) {
        try {
            return Spi.getService(context, ICarEnergyConsumptionService.class).getCurrentTripInfo(currentTripType);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public <T> Result<EnergyConsEntity<T>> getDataAfterCleanup(EnergyAlterCleanUp cleanUpType) {
        try {
            // A null cleanUpType makes the mType read throw NullPointerException inside the try,
            // which comes back as Result.failure; getEquivalentConsumption, isCurvePointFlag and
            // the enum-taking setters behave the same way.
            return Spi.getService(context, ICarEnergyConsumptionService.class).getDataAfterCleanup(cleanUpType.mType);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getEnergyConsumptionConfig(int energyType) {
        try {
            return Spi.getService(context, ICarEnergyConsumptionService.class).getEnergyConsumptionConfig(energyType);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getEnergyConsumptionType() {
        try {
            return Spi.getService(context, ICarEnergyConsumptionService.class).getEnergyConsumptionType();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<EnergyConsEntity<Double>> getEquivalentConsumption(EnergyMileageUnit unit) {
        try {
            return Spi.getService(context, ICarEnergyConsumptionService.class).getEquivalentConsumption(unit.mValue);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getEquivalentConsumptionUpperLimit() {
        try {
            return Spi.getService(context, ICarEnergyConsumptionService.class).getEquivalentConsumptionUpperLimit();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<EnergyConsEntity<Integer>> getMileage(int powerType) {
        try {
            return Spi.getService(context, ICarEnergyConsumptionService.class).getMileage(powerType);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getMileageType() {
        try {
            return Spi.getService(context, ICarEnergyConsumptionService.class).getMileageType();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<PowerDisplayContent> getPowerDisplayContent() {
        try {
            // The service reports the display content as an Integer code, which this method maps
            // back onto the PowerDisplayContent constants.
            Result<Integer> powerDisplayResult = Spi.getService(context, ICarEnergyConsumptionService.class).getPowerDisplayContent();
            // A failed service Result keeps its code and message, but it is rebuilt here because
            // its payload type differs from Result<PowerDisplayContent>.
            if (!powerDisplayResult.isSuccess()) {
                return Result.failure(powerDisplayResult.code, powerDisplayResult.message);
            }
            // Unboxing a null data value throws NullPointerException, which the catch below turns
            // into a failure.
            int powerDisplayValue = powerDisplayResult.data;
            if (powerDisplayValue == PowerDisplayContent.POWER.value) {
                return Result.success(PowerDisplayContent.POWER);
            }
            if (powerDisplayValue == PowerDisplayContent.MILEAGE.value) {
                return Result.success(PowerDisplayContent.MILEAGE);
            }
        } catch (Throwable e) {
            return Result.failure(e);
        }
        // Reached only when the call succeeded with a code that matches neither POWER.value nor
        // MILEAGE.value; any other integer yields ERR_FEATURE_UNSUPPORTED with this message.
        return Result.failure(ErrorCode.ERR_FEATURE_UNSUPPORTED.code, "get power display failed");
    }

    @Override
    public Result<Boolean> isCurvePointFlag(EnergyCurvePoint curvePointType) {
        try {
            return Spi.getService(context, ICarEnergyConsumptionService.class).isCurvePointFlag(curvePointType.mValue);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener,
                                                   int... eventIds) {
        // Not wrapped in try/catch, so anything thrown by VehicleEventWrapper reaches the caller;
        // the stored context and the event ids are passed along unchanged.
        return VehicleEventWrapper.get().registerVehicleEventListener(context, listener, eventIds);
    }

    @Override
    public Status setAverageFuelConsumptionUnit(@AverageFuelConsumptionUnit.Unit int unit) {
        try {
            // Setters follow the same pattern as the getters but report failures through
            // Status.failure rather than Result.failure.
            return Spi.getService(context, ICarEnergyConsumptionService.class).setAverageFuelConsumptionUnit(unit);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setCleanUp(EnergyCleanUpSignal signal) {
        try {
            // The interface method is setCleanUp while the service method is setEnergyCleanUp;
            // only signal.mValue is sent.
            return Spi.getService(context, ICarEnergyConsumptionService.class).setEnergyCleanUp(signal.mValue);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setMileageType(int mileageType) {
        try {
            return Spi.getService(context, ICarEnergyConsumptionService.class).setMileageType(mileageType);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setPowerDisplayStyle(PowerDisplayContent contentType) {
        try {
            // Sends contentType.value, the same int field that getPowerDisplayContent compares
            // against, so both methods use one int encoding.
            return Spi.getService(context, ICarEnergyConsumptionService.class).setPowerDisplayStyle(contentType.value);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener,
                                                     int... eventIds) {
        // Mirrors registerVehicleEventListener, also without a try/catch.
        return VehicleEventWrapper.get().unregisterVehicleEventListener(context, listener, eventIds);
    }
}
