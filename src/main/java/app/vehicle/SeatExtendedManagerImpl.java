/*
 * Forwards seat queries and settings to an ICarSeatExtendedService looked up through Spi, after
 * checking the seat area and, where present, the feature mask. Every method catches Throwable, so
 * bad arguments, lookup errors and service errors all come back as a failed Result or Status
 * rather than an exception. Listener calls split the event ids into two groups, send each group to
 * its own registry, and combine the two statuses. The Context given at construction is the only
 * state, and each call uses it to look the service up again.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.exception.ServiceException;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.seat.ExtendedFeature;
import com.fenvevia.car.feature.seat.ICarSeatExtendedManager;
import com.fenvevia.car.feature.seat.ICarSeatExtendedService;
import com.fenvevia.car.feature.seat.validator.ExtendedValidator;
import com.fenvevia.car.feature.seat.validator.SeatAreaValidator;
import com.fenvevia.spi.Spi;

import java.util.ArrayList;
import java.util.List;

@Singleton(singleton = true)
public class SeatExtendedManagerImpl implements ICarSeatExtendedManager {

  /**
   * Passed to every Spi.getService lookup and to both event registries; no service reference is
   * kept between calls.
   */
  private final Context context;

  public SeatExtendedManagerImpl(Context context) {
    this.context = context;
  }

  @Override
  @RequiresPermission(allOf = {
      "android.permission.BYDAUTO_SETTING_COMMON",
      "android.permission.BYDAUTO_SETTING_GET",
      "android.permission.BYDAUTO_BODYWORK_COMMON",
      "android.permission.BYDAUTO_BODYWORK_GET"})
  public Result<Integer> getHeadrestState(int seatArea) {
    // The validation throws inside the try, so the catch below turns it into a failed Result
    // carrying ERR_ARGUMENT_INVALID. Every method in this class follows the same shape.
    try {
      if (!SeatAreaValidator.withinTwoRowSeats(seatArea)) {
        throw new ServiceException(ErrorCode.ERR_ARGUMENT_INVALID.code, "invalid seat area");
      }

      return Spi.getService(context, ICarSeatExtendedService.class).getHeadrestState(seatArea);
    } catch (Throwable e) {
      return Result.failure(e);
    }
  }

  @Override
  @RequiresPermission(allOf = {
      "android.permission.BYDAUTO_BODYWORK_COMMON",
      "android.permission.BYDAUTO_BODYWORK_GET"})
  public Result<Integer> getPhysicalButtonMode(int seatArea) {
    try {
      if (!SeatAreaValidator.withinTwoRowSeats(seatArea)) {
        throw new ServiceException(ErrorCode.ERR_ARGUMENT_INVALID.code, "invalid seat area");
      }

      return Spi.getService(context, ICarSeatExtendedService.class).getPhysicalButtonMode(seatArea);
    } catch (Throwable e) {
      return Result.failure(e);
    }
  }

  @Override
  @RequiresPermission(allOf = {
      "android.permission.BYDAUTO_BODYWORK_COMMON",
      "android.permission.BYDAUTO_BODYWORK_GET"})
  public Result<Integer> getRailState(int seatArea) {
    try {
      // Unlike the headrest and button queries, this one accepts only the areas that
      // withinThirdRowSeats allows.
      if (!SeatAreaValidator.withinThirdRowSeats(seatArea)) {
        throw new ServiceException(ErrorCode.ERR_ARGUMENT_INVALID.code, "invalid seat area");
      }

      return Spi.getService(context, ICarSeatExtendedService.class).getRailState(seatArea);
    } catch (Throwable e) {
      return Result.failure(e);
    }
  }

  @Override
  @RequiresPermission(allOf = {
      "android.permission.BYDAUTO_BODYWORK_COMMON",
      "android.permission.BYDAUTO_BODYWORK_GET"})
  public Result<Integer> getSeatExtendedConfig(int seatArea,
      @ExtendedFeature.FeatureMask int feature) {
    try {
      // The feature is checked before the area, so a call with both values invalid reports
      // "invalid feature mask".
      if (!ExtendedValidator.isValidFeature(feature)) {
        throw new ServiceException(ErrorCode.ERR_ARGUMENT_INVALID.code, "invalid feature mask");
      }

      // Area 256 is accepted in addition to the two-row seats
      if (!SeatAreaValidator.withinTwoRowSeats(seatArea) && seatArea != 256) {
        throw new ServiceException(ErrorCode.ERR_ARGUMENT_INVALID.code, "invalid seat area");
      }

      return Spi.getService(context, ICarSeatExtendedService.class).getSeatExtendedConfig(seatArea, feature);
    } catch (Throwable e) {
      return Result.failure(e);
    }
  }

  @Override
  public Result<Integer> getSeatLayout() {
    try {
      // Takes no seat area and does no validation, so it fails only if the lookup or the service
      // itself fails.
      return Spi.getService(context, ICarSeatExtendedService.class).getSeatLayout();
    } catch (Throwable e) {
      return Result.failure(e);
    }
  }

  @Override
  @RequiresPermission(allOf = {
      "android.permission.BYDAUTO_BODYWORK_COMMON",
      "android.permission.BYDAUTO_BODYWORK_GET"})
  public Result<Integer> getWorkingState(int seatArea) {
    try {
      // Uses the three-row check, which is also used by the seat belt and occupancy queries.
      if (!SeatAreaValidator.withinThreeRowSeats(seatArea)) {
        throw new ServiceException(ErrorCode.ERR_ARGUMENT_INVALID.code, "invalid seat area");
      }

      return Spi.getService(context, ICarSeatExtendedService.class).getWorkingState(seatArea);
    } catch (Throwable e) {
      return Result.failure(e);
    }
  }

  @Override
  @RequiresPermission(allOf = {
      "android.permission.BYDAUTO_BODYWORK_COMMON",
      "android.permission.BYDAUTO_BODYWORK_GET"})
  public Result<Boolean> isBackrestAutoResetEnabled(int seatArea) {
    try {
      // Only the exact value 256 passes; any other area fails here, including areas the two-row
      // check would accept.
      if (seatArea != 256) {
        throw new ServiceException(ErrorCode.ERR_ARGUMENT_INVALID.code, "invalid seat area");
      }

      return Spi.getService(context, ICarSeatExtendedService.class).isBackrestAutoResetEnabled(seatArea);
    } catch (Throwable e) {
      return Result.failure(e);
    }
  }

  @Override
  @RequiresPermission(allOf = {
      "android.permission.BYDAUTO_SETTING_COMMON",
      "android.permission.BYDAUTO_SETTING_GET",
      "android.permission.BYDAUTO_INSTRUMENT_COMMON",
      "android.permission.BYDAUTO_INSTRUMENT_GET"})
  public Result<Boolean> isSafetyBeltFastened(int seatArea) {
    try {
      if (!SeatAreaValidator.withinThreeRowSeats(seatArea)) {
        throw new ServiceException(ErrorCode.ERR_ARGUMENT_INVALID.code, "invalid seat area");
      }

      return Spi.getService(context, ICarSeatExtendedService.class).isSafetyBeltFastened(seatArea);
    } catch (Throwable e) {
      return Result.failure(e);
    }
  }

  @Override
  @RequiresPermission(allOf = {
      "android.permission.BYDAUTO_SETTING_COMMON",
      "android.permission.BYDAUTO_SETTING_GET"})
  public Result<Boolean> isSeatWelcomeEnabled(int seatArea) {
    try {
      if (!SeatAreaValidator.withinTwoRowSeats(seatArea)) {
        throw new ServiceException(ErrorCode.ERR_ARGUMENT_INVALID.code, "invalid seat area");
      }

      return Spi.getService(context, ICarSeatExtendedService.class).isSeatWelcomeEnabled(seatArea);
    } catch (Throwable e) {
      return Result.failure(e);
    }
  }

  @Override
  @RequiresPermission(allOf = {
      "android.permission.BYDAUTO_SETTING_COMMON",
      "android.permission.BYDAUTO_SETTING_GET",
      "android.permission.BYDAUTO_SAFETY_BELT_GET"})
  public Result<Boolean> isSeated(int seatArea) {
    try {
      if (!SeatAreaValidator.withinThreeRowSeats(seatArea)) {
        throw new ServiceException(ErrorCode.ERR_ARGUMENT_INVALID.code, "invalid seat area");
      }

      return Spi.getService(context, ICarSeatExtendedService.class).isSeated(seatArea);
    } catch (Throwable e) {
      return Result.failure(e);
    }
  }

  @Override
  public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
    try {
      // Each group keeps the ids in their input order, and duplicates pass through unchanged. With
      // no ids at all, both lists stay empty, no registry is called, and the method returns
      // success.
      List<Integer> oldEventIds = new ArrayList<>();
      List<Integer> newEventIds = new ArrayList<>();

      // Old event ids are registered through the legacy path, the rest through VehicleEventWrapper
      for (int eventId : eventIds) {
        if (ExtendedValidator.isOldEventIds(eventId)) {
          oldEventIds.add(eventId);
        } else {
          newEventIds.add(eventId);
        }
      }

      // Both statuses start as success, so a group with no ids cannot make the combined result
      // fail.
      Status st0 = Status.success();
      Status st1 = Status.success();
      if (!oldEventIds.isEmpty()) {
        // Ids that isOldEventIds accepts go to the shared ImeiCollector instance. Its status is
        // kept in st0.
        st0 = ImeiCollector.getSharedInstance().registerVehicleEventListener(context,
            listener,
            oldEventIds.stream().mapToInt(Integer::intValue).toArray());
      }

      if (!newEventIds.isEmpty()) {
        // This call runs whether or not the first registration succeeded, so one group can be
        // registered while the other is not.
        st1 = VehicleEventWrapper.get().registerVehicleEventListener(context,
            listener,
            newEventIds.stream().mapToInt(Integer::intValue).toArray());
      }

      // The first group's failure wins. If old fails and new succeeds, st0 is returned. If old
      // succeeds and new fails, st1 is returned. If both fail, only st0 is reported.
      return !st0.isSuccess() ? st0 : st1;
    } catch (Throwable e) {
      // This also covers a null eventIds array, because the for-each loop throws a
      // NullPointerException that ends up here.
      return Status.failure(e);
    }
  }

  @Override
  @RequiresPermission(allOf = {
      "android.permission.BYDAUTO_BODYWORK_COMMON",
      "android.permission.BYDAUTO_BODYWORK_SET"})
  public Status setBackrestAutoResetEnabled(int seatArea, boolean enabled) {
    try {
      // Only the exact value 1792 passes, which is a different value from the one the matching
      // getter accepts.
      if (seatArea != 1792) {
        throw new ServiceException(ErrorCode.ERR_ARGUMENT_INVALID.code, "invalid seat area");
      }

      return Spi.getService(context, ICarSeatExtendedService.class).setBackrestAutoResetEnabled(seatArea, enabled);
    } catch (Throwable e) {
      return Status.failure(e);
    }
  }

  @Override
  @RequiresPermission(allOf = {
      "android.permission.BYDAUTO_SETTING_COMMON",
      "android.permission.BYDAUTO_SETTING_SET"})
  public Status setSeatWelcomeEnabled(int seatArea, boolean enabled) {
    try {
      // Uses the same two-row check as isSeatWelcomeEnabled, so the getter and setter accept the
      // same areas.
      if (!SeatAreaValidator.withinTwoRowSeats(seatArea)) {
        throw new ServiceException(ErrorCode.ERR_ARGUMENT_INVALID.code, "invalid seat area");
      }

      return Spi.getService(context, ICarSeatExtendedService.class).setSeatWelcomeEnabled(seatArea, enabled);
    } catch (Throwable e) {
      return Status.failure(e);
    }
  }

  @Override
  public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
    // The ids are split with the same isOldEventIds test as in registration, so each id is removed
    // from the same registry it was added to.
    try {
      List<Integer> oldEventIds = new ArrayList<>();
      List<Integer> newEventIds = new ArrayList<>();

      for (int eventId : eventIds) {
        if (ExtendedValidator.isOldEventIds(eventId)) {
          oldEventIds.add(eventId);
        } else {
          newEventIds.add(eventId);
        }
      }

      Status st0 = Status.success();
      Status st1 = Status.success();
      if (!oldEventIds.isEmpty()) {
        // Old ids are removed from the ImeiCollector shared instance, and the new registry is
        // still called afterwards even if this call fails.
        st0 = ImeiCollector.getSharedInstance().unregisterVehicleEventListener(context,
            listener,
            oldEventIds.stream().mapToInt(Integer::intValue).toArray());
      }

      if (!newEventIds.isEmpty()) {
        st1 = VehicleEventWrapper.get().unregisterVehicleEventListener(context,
            listener,
            newEventIds.stream().mapToInt(Integer::intValue).toArray());
      }

      // Uses the same rule as registration: a failure from the old-id registry is reported ahead
      // of the new one's status.
      return !st0.isSuccess() ? st0 : st1;
    } catch (Throwable e) {
      return Status.failure(e);
    }
  }
}
