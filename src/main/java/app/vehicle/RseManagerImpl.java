/*
 * Exposes read and write operations for RSE devices by validating the device id and forwarding
 * each call to an ICarRseService obtained through Spi. Every method has the same shape. An invalid
 * rseId gets an ERR_ARGUMENT_INVALID failure before any service lookup; otherwise the service's
 * Result or Status is returned as is. Any Throwable from the lookup or the call becomes a failure
 * of the same return type. The Context used for lookups is the one this class inherits from
 * ScreenManagerImpl.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.RequiresPermission;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.screen.ICarRseManager;
import com.fenvevia.car.feature.screen.ICarRseService;
import com.fenvevia.car.feature.screen.validator.ScreenValidator;
import com.fenvevia.spi.Spi;

@Singleton(singleton = true)
public class RseManagerImpl extends ScreenManagerImpl implements ICarRseManager {

    public RseManagerImpl(Context context) {
        super(context);
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_RSE_GET"})
    public Result<Boolean> isChildModeEnabled(int rseId) {
        // Validation runs before Spi.getService, so an invalid id never reaches the service and
        // always yields the same argument-invalid failure.
        if (!ScreenValidator.isValidRse(rseId)) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid rse device");
        }

        try {
            // Spi.getService is called on every invocation; nothing from the lookup is kept in a
            // field here.
            return Spi.getService(context, ICarRseService.class).isChildModeEnabled(rseId);
        } catch (Throwable e) {
            // Catching Throwable rather than Exception also converts errors raised by the lookup
            // or the remote call into a Result failure, so callers receive a Result instead of an
            // exception.
            return Result.failure(e);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_RSE_GET"})
    public Result<Boolean> isRseDisabled(int rseId) {
        if (!ScreenValidator.isValidRse(rseId)) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid rse device");
        }

        try {
            return Spi.getService(context, ICarRseService.class).isRseDisabled(rseId);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_RSE_GET"})
    public Result<Boolean> isScreenOn(int rseId) {
        if (!ScreenValidator.isValidRse(rseId)) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid rse device");
        }

        try {
            return Spi.getService(context, ICarRseService.class).isScreenOn(rseId);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_RSE_SET"})
    public Status setChildModeEnabled(int rseId, boolean enabled) {
        // Setters mirror the getters but return Status and require the RSE set permission instead
        // of the get permission.
        if (!ScreenValidator.isValidRse(rseId)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid rse device");
        }

        try {
            return Spi.getService(context, ICarRseService.class).setChildModeEnabled(rseId, enabled);
        } catch (Throwable e) {
            // As with the getters, a thrown error is reported only through the returned Status, so
            // callers must inspect it to detect a failed write.
            return Status.failure(e);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_RSE_SET"})
    public Status setInterconnectedControlEnabled(int rseId, boolean enabled) {
        if (!ScreenValidator.isValidRse(rseId)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid rse device");
        }

        try {
            return Spi.getService(context, ICarRseService.class).setInterconnectedControlEnabled(rseId, enabled);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_RSE_SET"})
    public Status setRseDisabled(int rseId, boolean disabled) {
        if (!ScreenValidator.isValidRse(rseId)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid rse device");
        }

        try {
            return Spi.getService(context, ICarRseService.class).setRseDisabled(rseId, disabled);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_RSE_SET"})
    public Status setScreenOn(int rseId, boolean on) {
        if (!ScreenValidator.isValidRse(rseId)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid rse device");
        }

        try {
            return Spi.getService(context, ICarRseService.class).setScreenOn(rseId, on);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }
}
