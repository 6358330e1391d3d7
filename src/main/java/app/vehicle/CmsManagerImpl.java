/*
 * Controls the CMS through ICarCmsService. Each method fetches the service through Spi on that
 * call and passes either the numeric value of a CmsId or a fixed INTERIOR or EXTERIOR id. It then
 * returns the service's Result or Status as is. Every getter and setter catches Throwable, so a
 * lookup or call error, including a null CmsId, comes back as a failure rather than an exception.
 * Only the exterior brightness setter validates its input locally. Event listeners are registered
 * and removed through the shared VehicleEventWrapper with the stored context.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import com.fenvevia.car.Brightness;
import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.exception.ServiceException;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.vision.CmsId;
import com.fenvevia.car.feature.vision.ICarCmsManager;
import com.fenvevia.car.feature.vision.ICarCmsService;
import com.fenvevia.spi.Spi;

/**
 * Nothing is cached between calls; each method looks the service up afresh.
 */
@Singleton(singleton = true)
public class CmsManagerImpl implements ICarCmsManager {

    /**
     * Stored as passed, unlike the ADAS manager, which keeps the application context.
     */
    private final Context context;

    public CmsManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_REAR_GET"})
    public Result<Integer> getCmsConfig(CmsId cmsId, int fmt) {
        try {
            // fmt is forwarded unchanged. A null cmsId throws on .value inside the try and yields
            // a failure Result.
            return Spi.getService(this.context, ICarCmsService.class).getCmsConfig(cmsId.value, fmt);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_REAR_GET"})
    public Result<Brightness> getCmsExteriorBrightnessLevel() {
        try {
            // The id is fixed to EXTERIOR, so this getter cannot read interior brightness.
            return Spi.getService(this.context, ICarCmsService.class).getBrightnessLevel(CmsId.EXTERIOR.value);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_REAR_SET"})
    public Status initializeCms(CmsId cmsId) {
        try {
            // The service's Status is returned as is; only exceptions are converted here.
            return Spi.getService(this.context, ICarCmsService.class).initializeCms(cmsId.value);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_REAR_GET"})
    public Result<Boolean> isAutoBrightnessEnabled(CmsId cmsId) {
        try {
            return Spi.getService(this.context, ICarCmsService.class).isAutoBrightnessEnabled(cmsId.value);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_REAR_GET"})
    public Result<Boolean> isCmsInteriorEnabled() {
        try {
            // Interior is fixed here, although the service method itself takes an id.
            return Spi.getService(this.context, ICarCmsService.class).isCmsEnabled(CmsId.INTERIOR.value);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_REAR_GET"})
    public Result<Boolean> isCmsInteriorSteeringWheelControlAdjustmentEnabled() {
        try {
            return Spi.getService(this.context, ICarCmsService.class).isSteeringWheelControlAdjustmentEnabled(CmsId.INTERIOR.value);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_REAR_GET"})
    public Result<Boolean> isReverseViewEnabled() {
        try {
            // This service call takes no CmsId at all.
            return Spi.getService(this.context, ICarCmsService.class).isReverseViewEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> vehicleEventListener, int... iArr) {
        // Uses the shared VehicleEventWrapper; event ids are passed through unchanged.
        return VehicleEventWrapper.get().registerVehicleEventListener(this.context, vehicleEventListener, iArr);
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_REAR_SET"})
    public Status setAutoBrightnessEnabled(CmsId cmsId, boolean z) {
        try {
            return Spi.getService(this.context, ICarCmsService.class).setAutoBrightnessEnabled(cmsId.value, z);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_LIGHT_GET", "android.permission.BYDAUTO_REAR_SET"})
    public Status setCmsExteriorBrightnessLevel(@IntRange(from = 1, to = 11) int exteriorBrightnessLevel) {
        try {
            // The @IntRange annotation is only a lint hint, so the range is enforced again at
            // runtime. A value of 0 or 12 throws here, and the catch below turns that into
            // Status.failure without calling the service.
            if (exteriorBrightnessLevel < 1 || exteriorBrightnessLevel > 11) {
                throw new ServiceException(ErrorCode.ERR_ARGUMENT_INVALID.code, "invalid cms exterior brightness level");
            }
            return Spi.getService(this.context, ICarCmsService.class).setBrightnessLevel(CmsId.EXTERIOR.value, exteriorBrightnessLevel);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_REAR_SET"})
    public Status setCmsInteriorEnabled(boolean z) {
        try {
            // Enabling and disabling share one service call, with z carried through.
            return Spi.getService(this.context, ICarCmsService.class).setCmsEnabled(CmsId.INTERIOR.value, z);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_REAR_SET"})
    public Status setCmsInteriorSteeringWheelControlAdjustmentEnabled(boolean z) {
        try {
            return Spi.getService(this.context, ICarCmsService.class).setSteeringWheelControlAdjustmentEnabled(CmsId.INTERIOR.value, z);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_REAR_SET"})
    public Status setReverseViewEnabled(boolean z) {
        try {
            // Takes no id; z is forwarded as is.
            return Spi.getService(this.context, ICarCmsService.class).setReverseViewEnabled(z);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> vehicleEventListener, int... iArr) {
        // Mirrors registration, using the same wrapper and context.
        return VehicleEventWrapper.get().unregisterVehicleEventListener(this.context, vehicleEventListener, iArr);
    }
}
