/*
 * Serves driving-state queries (pedal positions, battery level, gear, orientation angles, motor
 * torque, wheel skid) by forwarding each one to an ICarDrivingStateService that Spi looks up anew
 * on every call. Each query and listener method catches Throwable, so lookup or service errors
 * come back as failure Results or Statuses rather than exceptions. getGearType is the only method
 * that reshapes the reply, unpacking a parcel-wrapped enum into a GearType. Listener registration
 * and removal go through the VehicleEventWrapper from get(), using the stored context, which is
 * the only state.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.EnumParcel;
import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.accessories.trailer.GearType;
import com.fenvevia.car.feature.driving.ICarDrivingStateManager;
import com.fenvevia.car.feature.driving.ICarDrivingStateService;
import com.fenvevia.spi.Spi;

@SpiProvider(singleton = true)
public class DrivingStateManagerImpl implements ICarDrivingStateManager {


    public DrivingStateManagerImpl(Context ctx) {
        context = ctx;
    }

    /**
     * Set at construction and used for every service lookup and for listener registration; it
     * cannot be reassigned after that.
     */
    private final Context context;

    @Override
    public Result<Integer> getAcceleratorPosition() {
        try {
            // Same shape as the other getters: look up the service, return its Result unchanged,
            // and turn any throwable into Result.failure(e).
            ICarDrivingStateService hs = Spi.getService(context, ICarDrivingStateService.class);
            return hs.getAcceleratorPosition();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Double> getBatteryLevel() {
        try {
            ICarDrivingStateService hs = Spi.getService(context, ICarDrivingStateService.class);
            return hs.getBatteryLevel();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getBrakePosition() {
        try {
            ICarDrivingStateService hs = Spi.getService(context, ICarDrivingStateService.class);
            return hs.getBrakePosition();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getDriveConfig() {
        try {
            ICarDrivingStateService hs = Spi.getService(context, ICarDrivingStateService.class);
            return hs.getDriveConfig();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getDrivingSolution() {
        try {
            ICarDrivingStateService hs = Spi.getService(context, ICarDrivingStateService.class);
            return hs.getDrivingSolution();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getDrivingStateConfig(int dwConfigId) {
        try {
            ICarDrivingStateService hs = Spi.getService(context, ICarDrivingStateService.class);
            // dwConfigId goes to the service without a local check; an unsupported id shows up
            // only as the service's failure Result or as a thrown error caught below.
            return hs.getDrivingStateConfig(dwConfigId);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getFrontWheelSteeringAngle() {
        try {
            ICarDrivingStateService hs = Spi.getService(context, ICarDrivingStateService.class);
            return hs.getFrontWheelSteeringAngle();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<GearType> getGearType() {
        try {
            ICarDrivingStateService hs = Spi.getService(context, ICarDrivingStateService.class);
            // The service returns a raw Result whose data is an EnumParcel rather than a GearType,
            // so the value must be unwrapped before it is returned.
            Result res = hs.getGearType();
            if (res.isSuccess()) {
                // Null data throws NullPointerException at getValue, and data of another type
                // throws ClassCastException; both end in the catch below as a failure Result.
                return Result.success((GearType) ((EnumParcel) res.data).getValue());
            } else {
                // Only res.code is carried into the new failure, through ErrorCode.fromCode.
                return Result.failure(ErrorCode.fromCode(res.code));
            }
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getHeadingAngle() {
        try {
            ICarDrivingStateService hs = Spi.getService(context, ICarDrivingStateService.class);
            return hs.getHeadingAngle();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getHeadingDirection() {
        try {
            ICarDrivingStateService hs = Spi.getService(context, ICarDrivingStateService.class);
            return hs.getHeadingDirection();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getMotorTorqueLevel(int motorId) {
        try {
            ICarDrivingStateService hs = Spi.getService(context, ICarDrivingStateService.class);
            // motorId is forwarded as it is, with no range check here.
            return hs.getMotorTorqueLevel(motorId);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getPitchAngle() {
        try {
            ICarDrivingStateService hs = Spi.getService(context, ICarDrivingStateService.class);
            return hs.getPitchAngle();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getRollAngle() {
        try {
            ICarDrivingStateService hs = Spi.getService(context, ICarDrivingStateService.class);
            return hs.getRollAngle();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isBrakePedalFullyPressed() {
        try {
            ICarDrivingStateService hs = Spi.getService(context, ICarDrivingStateService.class);
            return hs.isBrakePedalFullyPressed();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isWheelSkidding(int wheelId) {
        try {
            ICarDrivingStateService hs = Spi.getService(context, ICarDrivingStateService.class);
            // wheelId is forwarded unchecked; which ids are valid is decided by the service.
            return hs.isWheelSkidding(wheelId);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        try {
            // Unlike the courtesy lamp manager, this call is wrapped, so wrapper errors return
            // Status.failure instead of propagating.
            return VehicleEventWrapper.get().registerVehicleEventListener(context, listener, eventIds);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        try {
            // Mirrors registration, including the Throwable guard, so a failed removal also comes
            // back as a failure Status.
            return VehicleEventWrapper.get().unregisterVehicleEventListener(context, listener, eventIds);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }
}
