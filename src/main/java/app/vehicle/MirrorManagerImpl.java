/*
 * Forwards mirror settings to ICarMirrorService, looked up through Spi with the stored context on
 * each call. These cover automatic folding, automatic flip and its memory state, adaptive and
 * manual adjustment, dimming, DMS self-check and config queries. Each service method catches any
 * Throwable and wraps it in a failed Result or Status carrying it, so callers never see an
 * exception from the lookup or the remote call. The RequiresPermission annotations only declare
 * what callers must hold for lint checks; nothing here checks them at run time. Listener calls go
 * to VehicleEventWrapper.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.mirror.ICarMirrorManager;
import com.fenvevia.car.feature.mirror.ICarMirrorService;
import com.fenvevia.spi.Spi;

/**
 * Mirror management service implementation.
 *
 * <p>Provides automatic folding control, automatic adjustment, automatic flip,
 * dimming settings, DMS mirror screen self-check, and event listener registration.</p>
 */
@ServiceSingleton(singleton = true)
public class MirrorManagerImpl implements ICarMirrorManager {

  /**
   * Kept for the life of the manager; every Spi lookup and listener call uses it.
   */
  private final Context context;

  /**
   * Constructs a mirror manager implementation.
   *
   * @param context Application context
   */
  public MirrorManagerImpl(Context context) {
    this.context = context;
  }

  /**
   * Reads of automatic settings declare the common and get setting permissions, and the matching
   * setters declare the common and set ones.
   */
  @RequiresPermission(allOf = {
      "android.permission.BYDAUTO_SETTING_COMMON",
      "android.permission.BYDAUTO_SETTING_GET"
  })
  @Override
  public Result<Boolean> isAutoFoldingEnabled() {
    try {
      ICarMirrorService mirrorService = Spi.getService(context, ICarMirrorService.class);
      return mirrorService.isAutoFoldingEnabled();
    } catch (Throwable throwable) {
      // Throwable rather than RemoteException is caught, so a failed Spi lookup or a null service
      // also ends as a failed Result carrying the cause.
      return Result.failure(throwable);
    }
  }

  @RequiresPermission(allOf = {
      "android.permission.BYDAUTO_SETTING_COMMON",
      "android.permission.BYDAUTO_SETTING_SET"
  })
  @Override
  public Status setAutoFoldingEnabled(boolean enable) {
    try {
      ICarMirrorService mirrorService = Spi.getService(context, ICarMirrorService.class);
      // Setters return the service's Status directly, so success means only what the service
      // reported for the request.
      return mirrorService.setAutoFoldingEnabled(enable);
    } catch (Throwable throwable) {
      return Status.failure(throwable);
    }
  }

  @RequiresPermission(allOf = {
      "android.permission.BYDAUTO_SETTING_COMMON",
      "android.permission.BYDAUTO_SETTING_GET"
  })
  @Override
  public Result<Boolean> isAutoFlipEnabled() {
    try {
      ICarMirrorService mirrorService = Spi.getService(context, ICarMirrorService.class);
      return mirrorService.isAutoFlipEnabled();
    } catch (Throwable throwable) {
      return Result.failure(throwable);
    }
  }

  @RequiresPermission(allOf = {
      "android.permission.BYDAUTO_SETTING_COMMON",
      "android.permission.BYDAUTO_SETTING_SET"
  })
  @Override
  public Status setAutoFlipEnabled(boolean enable) {
    try {
      ICarMirrorService mirrorService = Spi.getService(context, ICarMirrorService.class);
      return mirrorService.setAutoFlipEnabled(enable);
    } catch (Throwable throwable) {
      return Status.failure(throwable);
    }
  }

  @RequiresPermission(allOf = {
      "android.permission.BYDAUTO_SETTING_COMMON",
      "android.permission.BYDAUTO_SETTING_GET"
  })
  @Override
  public Result<Boolean> isAdaptiveAdjustmentEnabled() {
    try {
      ICarMirrorService mirrorService = Spi.getService(context, ICarMirrorService.class);
      return mirrorService.isAdaptiveAdjustmentEnabled();
    } catch (Throwable throwable) {
      return Result.failure(throwable);
    }
  }

  @RequiresPermission(allOf = {
      "android.permission.BYDAUTO_SETTING_COMMON",
      "android.permission.BYDAUTO_SETTING_SET"
  })
  @Override
  public Status setAdaptiveAdjustmentEnabled(boolean enable) {
    try {
      ICarMirrorService mirrorService = Spi.getService(context, ICarMirrorService.class);
      return mirrorService.setAdaptiveAdjustmentEnabled(enable);
    } catch (Throwable throwable) {
      return Status.failure(throwable);
    }
  }

  /**
   * setAdjustmentEnabled has no getter of the same name here; the adjustment reads below use the
   * rear get permission rather than the setting ones.
   */
  @RequiresPermission(allOf = {
      "android.permission.BYDAUTO_SETTING_COMMON",
      "android.permission.BYDAUTO_SETTING_SET"
  })
  @Override
  public Status setAdjustmentEnabled(boolean enable) {
    try {
      ICarMirrorService mirrorService = Spi.getService(context, ICarMirrorService.class);
      return mirrorService.setAdjustmentEnabled(enable);
    } catch (Throwable throwable) {
      return Status.failure(throwable);
    }
  }

  /**
   * The intermediate and final adjustment reads, isDimmingEnabled and getDimmingType need only the
   * rear get permission, and setDimmingEnabled only rear set.
   */
  @RequiresPermission(allOf = {
      "android.permission.BYDAUTO_REAR_GET"
  })
  @Override
  public Result<Boolean> isIntermediateAdjustmentEnabled() {
    try {
      ICarMirrorService mirrorService = Spi.getService(context, ICarMirrorService.class);
      return mirrorService.isIntermediateAdjustmentEnabled();
    } catch (Throwable throwable) {
      return Result.failure(throwable);
    }
  }

  @RequiresPermission(allOf = {
      "android.permission.BYDAUTO_REAR_GET"
  })
  @Override
  public Result<Boolean> isFinalAdjustmentEnabled() {
    try {
      ICarMirrorService mirrorService = Spi.getService(context, ICarMirrorService.class);
      return mirrorService.isFinalAdjustmentEnabled();
    } catch (Throwable throwable) {
      return Result.failure(throwable);
    }
  }

  @RequiresPermission(allOf = {
      "android.permission.BYDAUTO_REAR_GET"
  })
  @Override
  public Result<Boolean> isDimmingEnabled() {
    try {
      ICarMirrorService mirrorService = Spi.getService(context, ICarMirrorService.class);
      return mirrorService.isDimmingEnabled();
    } catch (Throwable throwable) {
      return Result.failure(throwable);
    }
  }

  @RequiresPermission(allOf = {
      "android.permission.BYDAUTO_REAR_SET"
  })
  @Override
  public Status setDimmingEnabled(boolean enable) {
    try {
      ICarMirrorService mirrorService = Spi.getService(context, ICarMirrorService.class);
      return mirrorService.setDimmingEnabled(enable);
    } catch (Throwable throwable) {
      return Status.failure(throwable);
    }
  }

  /**
   * Type and state values come back as raw Integers straight from the service; this class gives
   * them no meaning or range check.
   */
  @RequiresPermission(allOf = {
      "android.permission.BYDAUTO_SETTING_COMMON",
      "android.permission.BYDAUTO_SETTING_GET"
  })
  @Override
  public Result<Integer> getAutoFlipType() {
    try {
      ICarMirrorService mirrorService = Spi.getService(context, ICarMirrorService.class);
      return mirrorService.getAutoFlipType();
    } catch (Throwable throwable) {
      return Result.failure(throwable);
    }
  }

  /**
   * The self-check read declares set as well as get permission, unlike the other getters.
   */
  @RequiresPermission(allOf = {
      "android.permission.BYDAUTO_SETTING_COMMON",
      "android.permission.BYDAUTO_SETTING_SET",
      "android.permission.BYDAUTO_SETTING_GET"
  })
  @Override
  public Result<Integer> getDmsSelfCheckState() {
    try {
      ICarMirrorService mirrorService = Spi.getService(context, ICarMirrorService.class);
      return mirrorService.getDmsSelfCheckState();
    } catch (Throwable throwable) {
      return Result.failure(throwable);
    }
  }

  @RequiresPermission(allOf = {
      "android.permission.BYDAUTO_REAR_GET"
  })
  @Override
  public Result<Integer> getDimmingType() {
    try {
      ICarMirrorService mirrorService = Spi.getService(context, ICarMirrorService.class);
      return mirrorService.getDimmingType();
    } catch (Throwable throwable) {
      return Result.failure(throwable);
    }
  }

  @RequiresPermission(allOf = {
      "android.permission.BYDAUTO_SETTING_COMMON",
      "android.permission.BYDAUTO_SETTING_GET"
  })
  @Override
  public Result<Integer> getAutoFlipMemoryState() {
    try {
      ICarMirrorService mirrorService = Spi.getService(context, ICarMirrorService.class);
      return mirrorService.getAutoFlipMemoryState();
    } catch (Throwable throwable) {
      return Result.failure(throwable);
    }
  }

  @RequiresPermission(allOf = {
      "android.permission.BYDAUTO_SETTING_COMMON",
      "android.permission.BYDAUTO_SETTING_SET"
  })
  @Override
  public Status setAutoFlipMemoryState(int type) {
    // The type argument is forwarded with no range check here.
    try {
      ICarMirrorService mirrorService = Spi.getService(context, ICarMirrorService.class);
      return mirrorService.setAutoFlipMemoryState(type);
    } catch (Throwable throwable) {
      return Status.failure(throwable);
    }
  }

  /**
   * Config reads declare bodywork, setting and rear permissions together, the widest set in this
   * class.
   */
  @RequiresPermission(allOf = {
      "android.permission.BYDAUTO_BODYWORK_COMMON",
      "android.permission.BYDAUTO_SETTING_COMMON",
      "android.permission.BYDAUTO_SETTING_GET",
      "android.permission.BYDAUTO_BODYWORK_GET",
      "android.permission.BYDAUTO_REAR_GET"
  })
  @Override
  public Result<Integer> getMirrorConfig(int type) {
    try {
      ICarMirrorService mirrorService = Spi.getService(context, ICarMirrorService.class);
      // The type is forwarded unchanged: getMirrorConfig(2) asks the service for config type 2 and
      // returns its Result as is.
      return mirrorService.getMirrorConfig(type);
    } catch (Throwable throwable) {
      return Result.failure(throwable);
    }
  }

  @Override
  public <T> Status registerVehicleEventListener(
      @NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
    // Delegated with this manager's context; event ids are not filtered to mirror events here.
    return VehicleEventWrapper.get().registerVehicleEventListener(context, listener, eventIds);
  }

  @Override
  public <T> Status unregisterVehicleEventListener(
      @NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
    // Removal is delegated the same way, with the same context as registration.
    return VehicleEventWrapper.get().unregisterVehicleEventListener(context, listener, eventIds);
  }
}
