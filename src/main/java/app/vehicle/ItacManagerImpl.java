/*
 * Exposes ITAC on/off, mode and configuration calls by forwarding each one to ICarITACService,
 * looked up through Spi with the stored context. Enum arguments are wrapped in EnumParcel for the
 * call, and mode results are unwrapped on the way back. Every service method catches any
 * Throwable, discards it and returns ERR_SERVICE_UNKNOWN_ERROR, so callers get a failed Result or
 * Status rather than an exception. Listener registration goes to VehicleEventWrapper.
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
import com.fenvevia.car.feature.itac.ICarITACManager;
import com.fenvevia.car.feature.itac.ITACMode;
import com.fenvevia.car.feature.itac.ITACSystem;
import com.fenvevia.car.feature.powertrain.itac.ICarITACService;
import com.fenvevia.spi.Spi;

/**
 * ITAC system management service implementation.
 *
 * <p>Provides ITAC enable/disable control, mode switching, configuration queries, and event
 * listener registration.</p>
 */
@ServiceSingleton(singleton = true)
public class ItacManagerImpl implements ICarITACManager {

  /**
   * Used for every Spi lookup and passed to VehicleEventWrapper on listener calls.
   */
  private final Context context;

  /**
   * Constructs an ITAC manager implementation.
   *
   * @param context Application context
   */
  public ItacManagerImpl(Context context) {
    this.context = context;
  }

  @Override
  public Result<Boolean> isITACEnable(ITACSystem system) {
    try {
      // The service is fetched again on each call rather than kept in a field.
      ICarITACService service = Spi.getService(context, ICarITACService.class);
      return service.isITACEnable(EnumParcel.wrap(system));
    } catch (Throwable throwable) {
      return Result.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR);
    }
  }

  @Override
  public Status setITACEnable(ITACSystem system, boolean enable) {
    try {
      ICarITACService service = Spi.getService(context, ICarITACService.class);
      return service.setITACEnable(EnumParcel.wrap(system), enable);
    } catch (Throwable throwable) {
      return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR);
    }
  }

  @Override
  public Result<ITACMode> getITACMode(ITACSystem system) {
    try {
      ICarITACService service = Spi.getService(context, ICarITACService.class);
      Result<EnumParcel<ITACMode>> result = service.getITACMode(EnumParcel.wrap(system));
      if (result.isSuccess()) {
        // result.data is dereferenced without a check; a null payload throws, is caught below and
        // becomes ERR_SERVICE_UNKNOWN_ERROR.
        return Result.success(result.data.getValue());
      } else {
        // A service-side failure keeps the service's own code and message rather than the generic
        // error, since only the payload type differs.
        return Result.failure(result.code, result.message);
      }
    } catch (Throwable throwable) {
      return Result.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR);
    }
  }

  @Override
  public Status setITACMode(ITACSystem system, ITACMode mode) {
    try {
      ICarITACService service = Spi.getService(context, ICarITACService.class);
      return service.setITACMode(EnumParcel.wrap(system), EnumParcel.wrap(mode));
    } catch (Throwable throwable) {
      return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR);
    }
  }

  @Override
  public Result<Integer> getITACConfig(int itacType) {
    try {
      ICarITACService service = Spi.getService(context, ICarITACService.class);
      return service.getITACConfig(itacType);
    } catch (Throwable throwable) {
      return Result.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR);
    }
  }

  @Override
  public Result<Boolean> isITACDisabled() {
    try {
      ICarITACService service = Spi.getService(context, ICarITACService.class);
      return service.isITACDisabled();
    } catch (Throwable throwable) {
      return Result.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR);
    }
  }

  @Override
  public <T> Status registerVehicleEventListener(
      @NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
    // Event ids pass through unchanged. With no ids given, eventIds is an empty array, and its
    // handling is left to VehicleEventWrapper.
    return VehicleEventWrapper.get().registerVehicleEventListener(context, listener,
        eventIds);
  }

  @Override
  public <T> Status unregisterVehicleEventListener(
      @NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
    return VehicleEventWrapper.get().unregisterVehicleEventListener(context, listener,
        eventIds);
  }
}
