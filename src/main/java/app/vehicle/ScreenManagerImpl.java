/*
 * Adapts the car screen service to the ICarScreenManager contract. Screen configuration queries
 * are forwarded through Spi.getService to ICarScreenService, and any Throwable becomes a failed
 * Result. Listener registration goes to the shared VehicleEventWrapper with the stored Context.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.screen.ICarScreenManager;
import com.fenvevia.car.feature.screen.ICarScreenService;
import com.fenvevia.spi.Spi;

@Singleton(singleton = true)
public class ScreenManagerImpl implements ICarScreenManager {

	/**
	 * Public, unlike the Context fields of the other managers, but final, so it cannot be
	 * reassigned.
	 */
	public final Context context;

	public ScreenManagerImpl(Context context) {
		this.context = context;
	}

	/**
	 * No try/catch, so an exception from VehicleEventWrapper reaches the caller.
	 */
	@Override
	public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> vehicleEventListener, int... eventIds) {
		return VehicleEventWrapper.get().registerVehicleEventListener(context, vehicleEventListener, eventIds);
	}

	@Override
	public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> vehicleEventListener, int... eventIds) {
		return VehicleEventWrapper.get().unregisterVehicleEventListener(context, vehicleEventListener, eventIds);
	}

	/**
	 * 获取屏幕配置数据
	 *
	 * @return 配置数据
	 */
	@Override
	public Result<Integer> getScreenConfig(int request) {
		try {
			// The lookup and the call are both inside the try block, so a missing service also
			// becomes a failed Result; on success the service's integer is returned unchanged.
			return Spi.getService(context, ICarScreenService.class).getScreenConfig(request);
		} catch (Throwable e) {
			return Result.failure(e);
		}
	}
}
