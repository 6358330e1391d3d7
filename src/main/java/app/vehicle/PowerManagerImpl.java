/*
 * Answers vehicle power queries by passing each call to the ICarPowerService that Spi returns for
 * the stored Context, and sends listener registration straight to VehicleEventWrapper. Every
 * method catches any Throwable, including a failed service lookup, and turns it into a failure
 * Result or Status, so callers get a value instead of an exception. The only state kept is the
 * Context, and the calls need no set order.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.accessories.trailer.PowerType;
import com.fenvevia.car.feature.power.ICarPowerManager;
import com.fenvevia.car.feature.power.ICarPowerService;
import com.fenvevia.spi.Spi;

@Singleton(singleton = true)
public class PowerManagerImpl implements ICarPowerManager {

    /**
     * Context handed to every Spi service lookup and event wrapper call, held for this object's
     * lifetime.
     */
    private final Context context;
  
    public PowerManagerImpl(Context context) {
      this.context = context;
    }
  
    @Override
    public Result<Integer> getOkLightState() {
      // The service is fetched from Spi inside the try on every call, so a lookup failure also
      // comes back as Result.failure.
      try {
        return Spi.getService(context, ICarPowerService.class).getOkLightState();
      } catch (Throwable e) {
        return Result.failure(e);
      }
    }
  
    /**
     * 获取动力配置
     *
     * @param configId 配置 ID
     * @return Result<Integer> 结果
     */
    @Override
    public Result<Integer> getPowerConfig(int configId) {
      try {
        return Spi.getService(context, ICarPowerService.class).getPowerConfig(configId);
      } catch (Throwable e) {
        return Result.failure(e);
      }
    }
  
    /**
     * Retrieves the vehicle's power type.
     */
    @Override
    public Result<PowerType> getPowerType() {
      try {
        return Spi.getService(context, ICarPowerService.class).getPowerType();
      } catch (Throwable e) {
        return Result.failure(e);
      }
    }
  
    /**
     * Checks if the vehicle is in an off-gear state while connected to a high-voltage power source.
     */
    @Override
    public Result<Boolean> isOffGearWithHighVoltageConnected() {
      try {
        return Spi.getService(context, ICarPowerService.class).isOffGearWithHighVoltageConnected();
      } catch (Throwable e) {
        return Result.failure(e);
      }
    }
  
    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... functionIds) {
      try {
        // All function ids go to VehicleEventWrapper unfiltered; an empty array is forwarded as it
        // is.
        return VehicleEventWrapper.get().registerVehicleEventListener(context, listener, functionIds);
      } catch (Throwable e) {
        return Status.failure(e);
      }
    }
  
    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... functionIds) {
      try {
        // Mirrors registration, sending the same unfiltered ids to the same wrapper.
        return VehicleEventWrapper.get().unregisterVehicleEventListener(context, listener, functionIds);
      } catch (Throwable e) {
        return Status.failure(e);
      }
    }
  
  }
