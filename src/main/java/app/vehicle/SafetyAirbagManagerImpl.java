/*
 * Forwards safety airbag enable, disable and config calls to ICarSafetyAirbagService, looked up
 * through Spi with the stored context, and passes listener registration to VehicleEventWrapper.
 * Service results are returned unchanged.
 */
package app.vehicle;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.safety.ICarSafetyAirbagManager;
import com.fenvevia.car.feature.safety.ICarSafetyAirbagService;
import com.fenvevia.spi.Spi;

/**
 * Safety airbag management service implementation.
 *
 * <p>Provides safety airbag enable/disable control, configuration queries,
 * and event listener registration.</p>
 */
@ServiceSingleton(singleton = true)
public class SafetyAirbagManagerImpl implements ICarSafetyAirbagManager {

  private final Context context;

  /**
   * Constructs a safety airbag manager implementation.
   *
   * @param context Application context
   */
  public SafetyAirbagManagerImpl(Context context) {
    this.context = context;
  }

  @Override
  public Result<Boolean> isSafetyAirbagEnabled() {
    try {
      ICarSafetyAirbagService service = Spi.getService(context, ICarSafetyAirbagService.class);
      return service.isSafetyAirbagEnabled();
    } catch (RemoteException exception) {
      return Result.failure(exception);
    }
  }

  @Override
  public Status setSafetyAirbagEnabled(boolean enable) {
    try {
      ICarSafetyAirbagService service = Spi.getService(context, ICarSafetyAirbagService.class);
      return service.setSafetyAirbagEnabled(enable);
    } catch (RemoteException exception) {
      // Same narrow catch as the getter: a RemoteException becomes a failed Status holding it.
      return Status.failure(exception);
    }
  }

  @Override
  public Result<Integer> getSafetyAirbagConfig(int type) {
    try {
      ICarSafetyAirbagService service = Spi.getService(context, ICarSafetyAirbagService.class);
      // The type is forwarded with no check here, and the Integer comes back as the service
      // returned it.
      return service.getSafetyAirbagConfig(type);
    } catch (RemoteException exception) {
      return Result.failure(exception);
    }
  }

  @Override
  public <T> Status registerVehicleEventListener(
      @NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
    // Delegated as is with this manager's context; event ids are not limited to airbag events
    // here.
    return VehicleEventWrapper.get().registerVehicleEventListener(context, listener, eventIds);
  }

  @Override
  public <T> Status unregisterVehicleEventListener(
      @NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
    return VehicleEventWrapper.get().unregisterVehicleEventListener(context, listener, eventIds);
  }
}
