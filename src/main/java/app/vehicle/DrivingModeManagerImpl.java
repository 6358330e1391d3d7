/*
 * Adapts the car driving-mode service to the ICarDrivingModeManager contract. Each query looks up
 * ICarDrivingModeService through Spi.getService on every call, forwards the request, and turns raw
 * integer results into BasicDrivingMode or RacingMode values. Listener registration goes to the
 * shared VehicleEventWrapper together with the stored Context. In the service-backed methods, a
 * failure reported by the service keeps its code and message, and any Throwable from the lookup or
 * the call becomes a failed Result or Status instead of propagating. The Context is the only
 * state, so the methods can be called in any order.
 */
package app.vehicle;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fenvevia.car.EnumParcel;
import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.driving.ICarDrivingModeManager;
import com.fenvevia.car.feature.driving.ICarDrivingModeService;
import com.fenvevia.car.feature.driving.mode.BasicDrivingMode;
import com.fenvevia.car.feature.driving.mode.DrivingModeFeature;
import com.fenvevia.car.feature.driving.mode.RacingMode;
import com.fenvevia.spi.Spi;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@Singleton(singleton = true)
public class DrivingModeManagerImpl implements ICarDrivingModeManager {

	/**
	 * Passed to every Spi service lookup and to the event wrapper; it is final, so the singleton
	 * keeps the same Context for its whole life.
	 */
	private final Context context;

	public DrivingModeManagerImpl(Context context) {
		this.context = context;
	}

	/**
	 * Unlike the service-backed methods below, there is no try/catch here, so an exception from
	 * VehicleEventWrapper reaches the caller.
	 */
	@Override
	public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> vehicleEventListener, int... eventIds) {
		return VehicleEventWrapper.get().registerVehicleEventListener(context, vehicleEventListener, eventIds);
	}

	@Override
	public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> vehicleEventListener, int... eventIds) {
		return VehicleEventWrapper.get().unregisterVehicleEventListener(context, vehicleEventListener, eventIds);
	}

	@Override
	public Result<BasicDrivingMode> getCurrentBasicDrivingMode() {
		try {
			Result<Integer> result = Spi.getService(context, ICarDrivingModeService.class)
					.getCurrentBasicDrivingMode();
			// A failure is rebuilt with the same code and message because the service result is
			// typed Integer, while this method returns BasicDrivingMode.
			if (!result.isSuccess()) {
				return Result.failure(result.code, result.message);
			}
			// Maps the raw integer to a mode. When isEmptyObject judges the mapped mode empty, the
			// caller gets ERR_SERVICE_UNKNOWN_ERROR instead of a success that carries that value.
			BasicDrivingMode mode = BasicDrivingMode.fromValue(result.data);
			return !IpcListenerUtils.isEmptyObject(mode)
					? Result.success(mode)
					: Result.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR,
					"getCurrentBasicDrivingMode: Undefined BasicDrivingMode value");
		} catch (Throwable e) {
			return Result.failure(e);
		}
	}

	@Override
	public Result<Integer> getDrivingModeConfig(@DrivingModeFeature.FeatureMask int configId) {
		try {
			// Passes the raw configuration integer through unchanged; only a thrown exception is
			// converted here.
			return Spi.getService(context, ICarDrivingModeService.class).getDrivingModeConfig(configId);
		} catch (Throwable e) {
			return Result.failure(e);
		}
	}

	@Override
	public Result<List<BasicDrivingMode>> getSupportedBasicDrivingMode() {
		try {
			// Starts as an empty list, so a successful reply with no data or an empty list still
			// gives success with an empty list rather than a failure.
			List<BasicDrivingMode> list = new ArrayList<>();
			Result<List<Integer>> result = Spi.getService(context, ICarDrivingModeService.class)
					.getSupportedBasicDrivingMode();
			if (!result.isSuccess()) {
				return Result.failure(result.code, result.message);
			}
			if (!IpcListenerUtils.isCollectionEmpty(result.data)) {
				// Maps each raw integer in order, with no filtering. For example, a reply of two
				// integers yields a list of two modes in the same order, even if one of them has
				// no match.
				list = result.data.stream().map(BasicDrivingMode::fromValue).collect(Collectors.toList());
			}
			return Result.success(list);
		} catch (Throwable e) {
			// This is the only method in the class that logs the exception before wrapping it.
			Log.i("CarDrivingModeManager", "getSupportedBasicDrivingMode: ", e);
			return Result.failure(e);
		}
	}

	@Override
	public Result<List<RacingMode>> getSupportedRacingMode() {
		try {
			List<RacingMode> list = new ArrayList<RacingMode>();
			Result<List<Integer>> result = Spi.getService(context, ICarDrivingModeService.class)
					.getSupportedRacingMode();
			if (!result.isSuccess()) {
				return Result.failure(result.code, result.message);
			}
			if (!IpcListenerUtils.isCollectionEmpty(result.data)) {
				// Same mapping as the basic modes, using RacingMode.fromValue for each integer.
				list = result.data.stream().map(RacingMode::fromValue).collect(Collectors.toList());
			}
			return Result.success(list);
		} catch (Throwable e) {
			return Result.failure(e);
		}
	}

	@Override
	public Status setCurrentBasicDrivingMode(BasicDrivingMode state) {
		try {
			// The enum is wrapped in EnumParcel so it can be passed to the service interface; the
			// service's Status is returned as is.
			return Spi.getService(context, ICarDrivingModeService.class).setCurrentBasicDrivingMode(EnumParcel.wrap(state));
		} catch (Throwable e) {
			return Status.failure(e);
		}
	}
}
