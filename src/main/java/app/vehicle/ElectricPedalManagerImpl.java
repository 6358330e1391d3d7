/*
 * Adapts the electric pedal service to the ICarElectricPedalManager contract. Each pedal method
 * looks up ICarElectricPedalService through Spi.getService when it is called and forwards the
 * request. Enum values travel wrapped in EnumParcel in both directions. Listener registration goes
 * to the shared VehicleEventWrapper with the stored Context. Every method, including the listener
 * ones, catches any Throwable and returns it as a failed Status or Result, so no exception reaches
 * the caller.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.EnumParcel;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.accessories.ICarElectricPedalManager;
import com.fenvevia.car.feature.accessories.ICarElectricPedalService;
import com.fenvevia.car.feature.accessories.pedal.ElectricPedalState;
import com.fenvevia.spi.Spi;

@Singleton(singleton = true)
public class ElectricPedalManagerImpl implements ICarElectricPedalManager {

	/**
	 * The only state; it is used for every service lookup and listener registration.
	 */
	private final Context context;

	public ElectricPedalManagerImpl(Context context) {
		this.context = context;
	}

	@Override
	public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> vehicleEventListener, int... eventIds) {
		try {
			// Unlike the driving-mode and screen managers, errors thrown by the wrapper are caught
			// here and returned as a failed Status.
			return VehicleEventWrapper.get().registerVehicleEventListener(context, vehicleEventListener, eventIds);
		} catch (Throwable e) {
			return Status.failure(e);
		}
	}

	@Override
	public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> vehicleEventListener, int... eventIds) {
		try {
			return VehicleEventWrapper.get().unregisterVehicleEventListener(context, vehicleEventListener, eventIds);
		} catch (Throwable e) {
			return Status.failure(e);
		}
	}

	@Override
	public Result<ElectricPedalState> getElectricPedalSwitchState() {
		try {
			Result<EnumParcel<ElectricPedalState>> pedalSwitchState = Spi.getService(context, ICarElectricPedalService.class).getElectricPedalSwitchState();
			// On success the pedal state is taken out of its EnumParcel wrapper; otherwise the
			// service's code and message are copied into a new failure of the unwrapped type.
			if (pedalSwitchState.isSuccess()) {
				return Result.success(pedalSwitchState.data.getValue());
			}
			return Result.failure(pedalSwitchState.code, pedalSwitchState.message);
		} catch (Throwable e) {
			return Result.failure(e);
		}
	}

	@Override
	public Status setElectricPedalSwitchState(ElectricPedalState state) {
		try {
			// The state is wrapped in EnumParcel before the call, mirroring the unwrapping in
			// getElectricPedalSwitchState.
			return Spi.getService(context, ICarElectricPedalService.class).setElectricPedalSwitchState(EnumParcel.wrap(state));
		} catch (Throwable e) {
			return Status.failure(e);
		}
	}

	@Override
	public Status setAutoModeDelayedRetraction(boolean enable) {
		try {
			return Spi.getService(context, ICarElectricPedalService.class).setAutoModeDelayedRetraction(enable);
		} catch (Throwable e) {
			return Status.failure(e);
		}
	}

	@Override
	public Result<Boolean> isAutoModeDelayedRetractionEnabled() {
		try {
			// Boolean and configuration queries return the service's Result unchanged.
			return Spi.getService(context, ICarElectricPedalService.class).isAutoModeDelayedRetractionEnabled();
		} catch (Throwable e) {
			return Result.failure(e);
		}
	}

	@Override
	public Result<Integer> getElectricPedalConfig(int configId) {
		try {
			return Spi.getService(context, ICarElectricPedalService.class).getElectricPedalConfig(configId);
		} catch (Throwable e) {
			return Result.failure(e);
		}
	}
}
