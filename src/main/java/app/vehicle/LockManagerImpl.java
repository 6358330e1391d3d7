package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.lock.ICarLockManager;
import com.fenvevia.car.feature.lock.ICarLockService;
import com.fenvevia.car.feature.lock.LockFeature;
import com.fenvevia.car.feature.lock.ProximityOpenArea;
import com.fenvevia.car.feature.lock.event.LockEventIds;
import com.fenvevia.spi.Spi;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.TreeSet;

/**
 * Facade over ICarLockService. Each call looks up the service through Spi again and turns a thrown
 * failure into a failed Result or Status, so callers get failures as values. Methods that catch
 * only Exception let an Error propagate to the caller.
 */
@Singleton(singleton = true)
public class LockManagerImpl implements ICarLockManager {

    private final Context context;
  
    /**
     * Ids that go to VehicleEventWrapper on register and unregister. Every other id goes to
     * CarLockEventWrapper. The set is filled only in the constructor and only read afterwards.
     */
    private final TreeSet<Integer> wrapperEventIds = new TreeSet<>();
  
    /**
     * Register and unregister both check this set. Adding an id here moves both its registration
     * and its removal to VehicleEventWrapper.
     */
    public LockManagerImpl(Context context) {
      this.context = context;
      wrapperEventIds.add(LockEventIds.DOOR_OPEN_ANGLE_CHANGED);
      wrapperEventIds.add(LockEventIds.TRUNK_OPEN_ANGLE_CHANGED);
      wrapperEventIds.add(LockEventIds.BACK_DOOR_OPEN_STATE_CHANGED);
      wrapperEventIds.add(LockEventIds.PROXIMITY_OPEN_TRUNK_ENABLED_CHANGED);
      wrapperEventIds.add(LockEventIds.TAP_TO_OPEN_ENABLED_CHANGED);
      wrapperEventIds.add(LockEventIds.CLOSE_DOOR_WHILE_DRIVING_ENABLED_CHANGED);
      wrapperEventIds.add(LockEventIds.CLOSE_DOOR_ON_BRAKE_MODE_CHANGED);
      wrapperEventIds.add(LockEventIds.HANDLE_AUTO_RETRACT_MODE_CHANGED);
      wrapperEventIds.add(LockEventIds.SMART_UNLOCK_ENABLED_CHANGED);
      wrapperEventIds.add(LockEventIds.SMART_LOCK_ENABLED_CHANGED);
      wrapperEventIds.add(LockEventIds.REMOTE_UNLOCK_AREA_CHANGED);
      wrapperEventIds.add(LockEventIds.PROXIMITY_OPEN_SLIDING_DOOR_ENABLED_CHANGED);
      wrapperEventIds.add(LockEventIds.FRONT_HATCH_OPEN_ANGLE_CHANGED);
      wrapperEventIds.add(LockEventIds.MOUTH_CAP_CHANGED);
      wrapperEventIds.add(LockEventIds.ELECTRIC_SIDE_SLIDING_DOOR);
      wrapperEventIds.add(LockEventIds.ELECTRIC_SLIDING_DOOR);
    }
  
    private boolean isWrapperEvent(int id) {
      return wrapperEventIds.contains(id);
    }
  
    // 0x03 means "not cached yet"
    private int cachedCarDoorConfig = 0x03;
    private int cachedRearDoorConfig = 0x03;
    private int cachedFrontDoorConfig = 0x03;
  
    /**
     * Retrieves the vehicle's door configuration.
     */
    @Override
    public Result getCarDoorConfig() {
      // 0x03 marks "not loaded". If the service really reports 3, that value is never kept, and
      // every call asks the service again. Only a successful result is cached, so a failure is
      // retried on the next call.
      if (cachedCarDoorConfig != 0x03) {
        return Result.success(cachedCarDoorConfig);
      }
  
      try {
        Result result = Spi.getService(context, ICarLockService.class).getCarDoorConfig();
        if (result.isSuccess()) {
          // If a successful result carries null data, unboxing throws NullPointerException. The
          // catch below turns that into a failure, and nothing is cached.
          cachedCarDoorConfig = (Integer) result.data;
        }
        return result;
      } catch (Throwable e) {
        return Result.failure(e);
      }
    }
  
    /**
     * Retrieves the child lock state for a specific area.
     */
    @Override
    public Result<Integer> getChildLockState(int area) {
      try {
        // Only areas 1 and 2 reach the service. Any other area fails with ERR_ARGUMENT_INVALID
        // without a service lookup.
        if (area == 1 || area == 2) {
          return Spi.getService(context, ICarLockService.class).getChildLockState(area);
        }
        return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid area");
      } catch (Exception e) {
        return Result.failure(e);
      }
    }
  
    /**
     * Retrieves the door closing mode when braking.
     */
    @Override
    public Result<Integer> getCloseDoorOnBrakeMode() {
      try {
        return Spi.getService(context, ICarLockService.class).getCloseDoorOnBrakeMode();
      } catch (Throwable e) {
        return Result.failure(e);
      }
    }
  
    /**
     * Retrieves the opening angle of a specific door.
     *
     * @param door The door identifier.
     */
    @Override
    public Result<Integer> getDoorOpenAngle(int door) {
      try {
        return Spi.getService(context, ICarLockService.class).getDoorOpenAngle(door);
      } catch (Throwable e) {
        return Result.failure(e);
      }
    }
  
    /**
     * Retrieves the electric lock state of the hood.
     */
    @Override
    public Result<Integer> getElectricHoodLockState() {
      try {
        // 64 is also passed by getManualHoodLockState and by both hood setters. Keep these values
        // in step when changing one of them.
        return Spi.getService(context, ICarLockService.class).getElectricLockState(64);
      } catch (Exception e) {
        return Result.failure(e);
      }
    }
  
    /**
     * Retrieves the electric lock state of the rear door.
     */
    @Override
    public Result<Integer> getElectricRearDoorLockState() {
      try {
        // 128 is the target value used by every rear-door read and write in this class.
        return Spi.getService(context, ICarLockService.class).getElectricLockState(128);
      } catch (Exception e) {
        return Result.failure(e);
      }
    }
  
    /**
     * Retrieves the state of an electric side sliding door.
     *
     * @param door   Electric sliding door to be queried.
     * @param action Electric sliding door control method.
     */
    @Override
    public Result getElectricSideSlidingDoor(int door, int action) {
      try {
        return Spi.getService(context, ICarLockService.class).getElectricSideSlidingDoor(door, action);
      } catch (Throwable e) {
        return Result.failure(e);
      }
    }
  
    /**
     * Retrieves the state of an electric sliding door.
     *
     * @param door   Electric sliding door to be queried.
     * @param action Electric sliding door control method.
     */
    @Override
    public Result getElectricSlidingDoor(int door, int action) {
      try {
        return Spi.getService(context, ICarLockService.class).getElectricSlidingDoor(door, action);
      } catch (Throwable e) {
        return Result.failure(e);
      }
    }
  
    /**
     * Retrieves the locked state of the four doors. The area mask may only use the lowest four bits.
     */
    @Override
    public Result<Integer> getFourDoorLockState(int area) {
      // Any bit above the low four makes maskedArea differ from area. For example, 0x13 masks to
      // 0x3 and is rejected, while 0xB passes unchanged. A negative area always fails because its
      // high bits are set. 0 passes and is sent as it is.
      int maskedArea = area & 0xf;
      try {
        if (maskedArea != area) {
          return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid area mask or combination");
        }
        return Spi.getService(context, ICarLockService.class).getFourDoorLockState(area);
      } catch (Exception e) {
        return Result.failure(e);
      }
    }
  
    /**
     * Retrieves the configuration of the front doors.
     */
    @Override
    public Result getFrontDoorConfig() {
      // Same caching rule as getCarDoorConfig: 3 is never cached, and only successful results are
      // stored.
      if (cachedFrontDoorConfig != 0x03) {
        return Result.success(cachedFrontDoorConfig);
      }
  
      try {
        Result result = Spi.getService(context, ICarLockService.class).getFrontDoorConfig();
        if (result.isSuccess()) {
          cachedFrontDoorConfig = (Integer) result.data;
        }
        return result;
      } catch (Throwable e) {
        return Result.failure(e);
      }
    }
  
    /**
     * Retrieves the open angle of the front hatch.
     */
    @Override
    public Result<Integer> getFrontHatchOpenAngle() {
      try {
        return Spi.getService(context, ICarLockService.class).getFrontHatchOpenAngle();
      } catch (Throwable e) {
        return Result.failure(e);
      }
    }
  
    /**
     * Retrieves the door handle automatic retraction mode.
     */
    @Override
    public Result<Integer> getHandleAutoRetractMode() {
      try {
        return Spi.getService(context, ICarLockService.class).getHandleAutoRetractMode();
      } catch (Throwable e) {
        return Result.failure(e);
      }
    }
  
    /**
     * Get the vehicle function configuration for the given feature mask.
     * <p>
     * Masks of 0x04000000 and above are rejected; use {@link #getLockConfig(BitSet)} for those.
     *
     * @param mask int: The feature mask to check.
     */
    @Override
    public Result<Integer> getLockConfig(@LockFeature.FeatureMask int mask) {
      // Masks with bit 26 or higher are rejected before any service lookup. Among positive masks,
      // 0x03FFFFFF is the largest that gets through.
      if (mask >= 0x04000000) {
        ErrorCode code = ErrorCode.ERR_ARGUMENT_INVALID;
        // The fixed error message is kept, and the hint is appended after a comma.
        return Result.failure(code.code, code.message + ", " + "Use the BitSet version instead of the int-based implementation");
      }
  
      try {
        return Spi.getService(context, ICarLockService.class).getLockConfig(mask);
      } catch (Exception e) {
        return Result.failure(e);
      }
    }
  
    /**
     * Retrieves the manual lock state of the hood.
     */
    @Override
    public Result<Integer> getManualHoodLockState() {
      try {
        return Spi.getService(context, ICarLockService.class).getManualLockState(64);
      } catch (Exception e) {
        return Result.failure(e);
      }
    }
  
    /**
     * Retrieves the manual lock state of the back door.
     */
    @Override
    public Result<Integer> getManualRearDoorLockState() {
      try {
        return Spi.getService(context, ICarLockService.class).getManualLockState(128);
      } catch (Exception e) {
        return Result.failure(e);
      }
    }
  
    /**
     * Retrieves the cap state of the given area.
     *
     * @param area ID of the area to be queried.
     */
    @Override
    public Result<Boolean> getMouthCapState(int area) {
      try {
        return Spi.getService(context, ICarLockService.class).getMouthCapState(area);
      } catch (Throwable e) {
        return Result.failure(e);
      }
    }
  
    /**
     * Retrieves the open state of the back doors.
     */
    @Override
    public Result<Integer> getOpenedBackDoor() {
      try {
        return Spi.getService(context, ICarLockService.class).getOpenedBackDoor();
      } catch (Throwable e) {
        return Result.failure(e);
      }
    }
  
    /**
     * Retrieves the configuration of the rear doors.
     */
    @Override
    public Result getRearDoorConfig() {
      // Same caching rule as getCarDoorConfig: 3 is never cached, and only successful results are
      // stored.
      if (cachedRearDoorConfig != 0x03) {
        return Result.success(cachedRearDoorConfig);
      }
  
      try {
        Result result = Spi.getService(context, ICarLockService.class).getRearDoorConfig();
        if (result.isSuccess()) {
          cachedRearDoorConfig = (Integer) result.data;
        }
        return result;
      } catch (Throwable e) {
        return Result.failure(e);
      }
    }
  
    /**
     * Retrieves the remote unlock area.
     */
    @Override
    public Result<Integer> getRemoteUnlockArea() {
      try {
        return Spi.getService(context, ICarLockService.class).getRemoteUnlockArea();
      } catch (Throwable e) {
        return Result.failure(e);
      }
    }
  
    /**
     * Retrieves the trunk open angle.
     */
    @Override
    public Result<Integer> getTrunkOpenAngle() {
      try {
        return Spi.getService(context, ICarLockService.class).getTrunkOpenAngle();
      } catch (Throwable e) {
        return Result.failure(e);
      }
    }
  
    /**
     * Checks if the "close door while driving" feature is enabled.
     */
    @Override
    public Result<Boolean> isCloseDoorWhileDrivingEnabled() {
      try {
        return Spi.getService(context, ICarLockService.class).isCloseDoorWhileDrivingEnabled();
      } catch (Throwable e) {
        return Result.failure(e);
      }
    }
  
    /**
     * Retrieves the status of the proximity door opening function.
     *
     * @param door Proximity open area.
     * @return True if the proximity door opening function is enabled
     */
    @Override
    public Result<Boolean> isProximityOpenEnabled(@ProximityOpenArea.Area int door) {
      try {
        return Spi.getService(context, ICarLockService.class).isProximityOpenEnabled(door);
      } catch (Throwable e) {
        return Result.failure(e);
      }
    }
  
    /**
     * Check the vehicle smart locking status
     */
    @Override
    public Result<Boolean> isSmartLockEnabled() {
      try {
        return Spi.getService(context, ICarLockService.class).isSmartLockEnabled();
      } catch (Throwable e) {
        return Result.failure(e);
      }
    }
  
    /**
     * Check the vehicle's smart unlocking status
     */
    @Override
    public Result<Boolean> isSmartUnlockEnabled() {
      try {
        return Spi.getService(context, ICarLockService.class).isSmartUnlockEnabled();
      } catch (Throwable e) {
        return Result.failure(e);
      }
    }
  
    /**
     * Checks if the "open by tapping" feature is enabled.
     */
    @Override
    public Result<Boolean> isTapToOpenEnabled() {
      try {
        return Spi.getService(context, ICarLockService.class).isTapToOpenEnabled();
      } catch (Throwable e) {
        return Result.failure(e);
      }
    }
  
    /**
     * Opens specific back doors.
     *
     * @param areaMask Back door position flags.
     */
    @Override
    public Status openBackDoor(int areaMask) {
      try {
        return Spi.getService(context, ICarLockService.class).openBackDoor(areaMask);
      } catch (Throwable e) {
        return Status.failure(e);
      }
    }
  
    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
      try {
        // Ids listed in wrapperEventIds go to VehicleEventWrapper, all others to CarLockEventWrapper
        List<Integer> lockEventIds = new ArrayList<>();
        List<Integer> feature4970EventIds = new ArrayList<>();
        // Ids are split in the order given, and duplicates are kept. With no ids at all, both
        // lists stay empty, and success is returned without calling either wrapper.
        for (int eventId : eventIds) {
          if (isWrapperEvent(eventId)) {
            feature4970EventIds.add(eventId);
          } else {
            lockEventIds.add(eventId);
          }
        }
  
        // Both start as success so that a group with no ids counts as succeeded.
        Status result1 = Status.success(), result2 = Status.success();
        if (!lockEventIds.isEmpty()) {
          // This registration is attempted first. The second one still runs even if this one
          // fails.
          result1 = CarLockEventWrapper.getInstance().registerVehicleEventListener(context, listener, lockEventIds.stream().mapToInt(Integer::intValue).toArray());
        }
        if (!feature4970EventIds.isEmpty()) {
          result2 = VehicleEventWrapper.get().registerVehicleEventListener(context, listener, feature4970EventIds.stream().mapToInt(Integer::intValue).toArray());
        }
  
        // A CarLockEventWrapper failure takes precedence. When it fails, the ids in the other
        // group may still have been registered.
        if (!result1.isSuccess()) {
          return result1;
        }
        return result2;
      } catch (Throwable e) {
        return Status.failure(e);
      }
    }
  
    /**
     * Sets the child lock state for a specific area.
     */
    @Override
    public Status setChildLockState(int area, int state) {
      try {
        // The area is checked before the state, so a call with both invalid reports "Invalid
        // area". Only states 14 and 15 are forwarded.
        if (area == 1 || area == 2) {
          if (state == 15 || state == 14) {
            return Spi.getService(context, ICarLockService.class).setChildLockState(area, state, 0, null);
          }
          return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid state");
        }
        return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid area");
      } catch (Exception e) {
        return Status.failure(e);
      }
    }
  
    /**
     * Sets the door closing mode when braking.
     */
    @Override
    public Status setCloseDoorOnBrakeMode(int mode) {
      try {
        return Spi.getService(context, ICarLockService.class).setCloseDoorOnBrakeMode(mode);
      } catch (Throwable e) {
        return Status.failure(e);
      }
    }
  
    /**
     * Enables or disables the "close door while driving" feature.
     */
    @Override
    public Status setCloseDoorWhileDrivingEnabled(boolean enabled) {
      try {
        return Spi.getService(context, ICarLockService.class).setCloseDoorWhileDrivingEnabled(enabled);
      } catch (Throwable e) {
        return Status.failure(e);
      }
    }
  
    /**
     * Sets the opening angle of a specific door.
     *
     * @param door The door identifier.
     */
    @Override
    public Status setDoorOpenAngle(int door, int angle) {
      try {
        return Spi.getService(context, ICarLockService.class).setDoorOpenAngle(door, angle);
      } catch (Throwable e) {
        return Status.failure(e);
      }
    }
  
    /**
        * Sets the electric lock state for the nose hood.
    */
    @Override
    public Status setElectricHoodLockState(int state) {
      try {
        // The electric hood setter accepts 2, 3 and 17. The manual setters accept only 2 and 3.
        if (state == 3 || state == 2 || state == 17) {
          return Spi.getService(context, ICarLockService.class).setElectricLockState(64, state, 0, null);
        }
        return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid state");
      } catch (Exception e) {
        return Status.failure(e);
      }
    }
  
    /**
     * Sets the electric lock state for the rear door.
     */
    @Override
    public Status setElectricRearDoorLockState(int state) {
      try {
        // Same accepted states as setElectricHoodLockState: 2, 3 and 17.
        if (state == 3 || state == 2 || state == 17) {
          return Spi.getService(context, ICarLockService.class).setElectricLockState(128, state, 0, null);
        }
        return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid state");
      } catch (Exception e) {
        return Status.failure(e);
      }
    }
  
    /**
     * Sets the state of an electric side sliding door.
     *
     * @param location Electric sliding side door position.
     * @param action   Electric sliding door control parameter.
     * @param speed    Electric sliding door speed control parameter.
     */
    @Override
    public Status setElectricSideSlidingDoor(int location, int action, int speed) {
      try {
        return Spi.getService(context, ICarLockService.class).setElectricSideSlidingDoor(location, action, speed);
      } catch (Throwable e) {
        return Status.failure(e);
      }
    }
  
    /**
     * Sets the state of an electric sliding door.
     *
     * @param location Electric sliding door position.
     * @param action   Electric sliding door control parameter.
     */
    @Override
    public Status setElectricSlidingDoor(int location, int action) {
      try {
        return Spi.getService(context, ICarLockService.class).setElectricSlidingDoor(location, action);
      } catch (Throwable e) {
        return Status.failure(e);
      }
    }
  
    /**
     * Sets the unlock/lock state of four passenger doors.
     */
    @Override
    public Status setFourDoorLockState(int area) {
      try {
        // This value is checked like the child-lock state: only 14 and 15 are forwarded, and
        // everything else fails with ERR_ARGUMENT_INVALID.
        if (area == 15 || area == 14) {
          return Spi.getService(context, ICarLockService.class).setFourDoorLockState(area, 0, null);
        }
        return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid area");
      } catch (Exception e) {
        return Status.failure(e);
      }
    }
  
    /**
     * Sets the open angle of the front hatch.
     */
    @Override
    public Status setFrontHatchOpenAngle(int angle) {
      try {
        return Spi.getService(context, ICarLockService.class).setFrontHatchOpenAngle(angle);
      } catch (Throwable e) {
        return Status.failure(e);
      }
    }
  
    /**
     * Sets the door handle automatic retraction mode.
     */
    @Override
    public Status setHandleAutoRetractMode(int mode) {
      try {
        return Spi.getService(context, ICarLockService.class).setHandleAutoRetractMode(mode);
      } catch (Throwable e) {
        return Status.failure(e);
      }
    }
  
    /**
     * Sets the manual lock state of the hood.
     */
    @Override
    public Status setManualHoodLockState(int state) {
      try {
        // 17 is rejected here, unlike in the electric setters.
        if (state == 3 || state == 2) {
          return Spi.getService(context, ICarLockService.class).setManualLockState(64, state, 0, null);
        }
        return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid state");
      } catch (Exception e) {
        return Status.failure(e);
      }
    }
  
    /**
     * Sets the manual lock state of the back door.
     */
    @Override
    public Status setManualRearDoorLockState(int state) {
      try {
        if (state == 3 || state == 2) {
          // Only 2 and 3 are accepted here as well.
          return Spi.getService(context, ICarLockService.class).setManualLockState(128, state, 0, null);
        }
        return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid state");
      } catch (Exception e) {
        return Status.failure(e);
      }
    }
  
    /**
     * Sets the cap state of the given area.
     *
     * @param area  ID of the area to be controlled.
     * @param onOff Cap control status.
     */
    @Override
    public Status setMouthCapState(int area, boolean onOff) {
      try {
        return Spi.getService(context, ICarLockService.class).setMouthCapState(area, onOff);
      } catch (Throwable e) {
        return Status.failure(e);
      }
    }
  
    /**
     * Sets the status of the proximity door opening function.
     *
     * @param door Proximity open area.
     */
    @Override
    public Status setProximityOpenEnabled(@ProximityOpenArea.Area int door, boolean enabled) {
      try {
        return Spi.getService(context, ICarLockService.class).setProximityOpenEnabled(door, enabled);
      } catch (Throwable e) {
        return Status.failure(e);
      }
    }
  
    /**
     * Sets the remote unlock area.
     */
    @Override
    public Status setRemoteUnlockArea(int area) {
      try {
        return Spi.getService(context, ICarLockService.class).setRemoteUnlockArea(area);
      } catch (Throwable e) {
        return Status.failure(e);
      }
    }
  
    /**
     * Enables or disables the smart locking feature.
     */
    @Override
    public Status setSmartLockEnabled(boolean enabled) {
      try {
        return Spi.getService(context, ICarLockService.class).setSmartLockEnabled(enabled);
      } catch (Throwable e) {
        return Status.failure(e);
      }
    }
  
    /**
     * Enables or disables the smart unlocking feature.
     */
    @Override
    public Status setSmartUnlockEnabled(boolean enabled) {
      try {
        return Spi.getService(context, ICarLockService.class).setSmartUnlockEnabled(enabled);
      } catch (Throwable e) {
        return Status.failure(e);
      }
    }
  
    /**
     * Enables or disables the "open by tapping" feature.
     */
    @Override
    public Status setTapToOpenEnabled(boolean enabled) {
      try {
        return Spi.getService(context, ICarLockService.class).setTapToOpenEnabled(enabled);
      } catch (Throwable e) {
        return Status.failure(e);
      }
    }
  
    /**
     * Sets the trunk open angle.
     */
    @Override
    public Status setTrunkOpenAngle(int angle) {
      try {
        return Spi.getService(context, ICarLockService.class).setTrunkOpenAngle(angle);
      } catch (Throwable e) {
        return Status.failure(e);
      }
    }
  
    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
      try {
        // This must split ids exactly as registerVehicleEventListener does, so that each id is
        // removed from the wrapper it was added to.
        List<Integer> lockEventIds = new ArrayList<>();
        List<Integer> feature4970EventIds = new ArrayList<>();
        for (int eventId : eventIds) {
          if (isWrapperEvent(eventId)) {
            feature4970EventIds.add(eventId);
          } else {
            lockEventIds.add(eventId);
          }
        }
  
        Status result1 = Status.success(), result2 = Status.success();
        if (!lockEventIds.isEmpty()) {
          result1 = CarLockEventWrapper.getInstance().unregisterVehicleEventListener(context, listener, lockEventIds.stream().mapToInt(Integer::intValue).toArray());
        }
        if (!feature4970EventIds.isEmpty()) {
          result2 = VehicleEventWrapper.get().unregisterVehicleEventListener(context, listener, feature4970EventIds.stream().mapToInt(Integer::intValue).toArray());
        }
  
        // A CarLockEventWrapper failure takes precedence. The other group has still been
        // unregistered if its call succeeded.
        if (!result1.isSuccess()) {
          return result1;
        }
        return result2;
      } catch (Throwable e) {
        return Status.failure(e);
      }
    }
  
    /**
     * Get the vehicle feature configuration with function mask and byte array type {@link BitSet}.
     */
    @Override
    public Result<BitSet> getLockConfig(BitSet bitSet) {
      try {
        // BitSet.toByteArray is little-endian: bit n lands in byte n/8 at position n%8. For
        // example, a set holding only bit 26 gives four bytes {0x00, 0x00, 0x00, 0x04}. An empty
        // BitSet gives a zero-length array. A null bitSet throws NullPointerException, which comes
        // back as a failure. This overload covers the masks that the int version rejects.
        return Spi.getService(context, ICarLockService.class).getLockConfigByBitSet(bitSet.toByteArray());
      } catch (Exception e) {
        return Result.failure(e);
      }
    }
  
  }
