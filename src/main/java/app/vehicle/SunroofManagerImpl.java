/*
 * Gives callers sunroof and sunshade control. Each query or command checks its arguments, then
 * passes the call to the ICarSunShadeService fetched through Spi at that moment. A failure it
 * catches comes back as a failed Result or Status. Bad area ids, states or feature masks are
 * rejected with ERR_ARGUMENT_INVALID before any service is looked up. Adding and removing
 * listeners goes through the shared SunroofEventWrapper singleton, and the Context from
 * construction is passed to every lookup and wrapper call.
 */
package app.vehicle;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.roof.ICarSunShadeManager;
import com.fenvevia.car.feature.roof.ICarSunShadeService;
import com.fenvevia.car.feature.roof.SunroofShade;
import com.fenvevia.car.feature.roof.SunroofStatus;
import com.fenvevia.car.feature.roof.SunshadeStatus;
import com.fenvevia.car.feature.roof.listener.ICarSunRoofIPCListener;
import com.fenvevia.car.feature.roof.listener.ICarSunRoofListener;
import com.fenvevia.car.feature.roof.listener.ICarSunShadeIPCListener;
import com.fenvevia.car.feature.roof.listener.ICarSunShadeListener;
import com.fenvevia.car.feature.roof.listener.ICarSunroofShadeFeatureIPCListener;
import com.fenvevia.car.feature.roof.listener.ICarSunroofShadeFeatureListener;
import com.fenvevia.spi.Spi;

@ServiceImpl(singleton = true)
public class SunroofManagerImpl implements ICarSunShadeManager {
    private final Context context;
    private final SparseArray<ICarSunShadeIPCListener> shadeIpcListeners;
    private final SparseArray<ICarSunRoofIPCListener> roofIpcListeners;
    private final SparseArray<ICarSunroofShadeFeatureIPCListener> featureIpcListeners;

    /**
     * The Context is kept for every Spi lookup and SunroofEventWrapper call, and the three
     * listener arrays start out empty.
     */
    public SunroofManagerImpl(Context context) {
        this.context = context;
        shadeIpcListeners = new SparseArray<>();
        roofIpcListeners = new SparseArray<>();
        featureIpcListeners = new SparseArray<>();
    }

    @Override
    public Result<Integer> getSunroofInitState() {
        // Fetches the service again on each call and returns its Result as it is. Because
        // Throwable is caught, even an Error from the lookup or the call comes back as a failed
        // Result.
        try {
            return Spi.getService(context, ICarSunShadeService.class).getSunroofInitState();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getSunroofShadeConfig(@SunroofShade.FeatureMask int areaFeature) {
        // Keeps only the low three bits. For example, areaFeature 5 gives mask 5 and passes, while
        // 9 gives mask 1, which differs from 9, so the call fails.
        int mask = areaFeature & 7;
        try {
            // reject bits outside the supported feature mask
            if (mask != areaFeature) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid area mask or combination.");
            }
            // By this point areaFeature equals mask, so passing the original value is the same as
            // passing the masked one.
            return Spi.getService(context, ICarSunShadeService.class).getSunroofShadeConfig(areaFeature);
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<SunroofStatus> getSunroofState() {
        try {
            return Spi.getService(context, ICarSunShadeService.class).getSunroofState();
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getSunroofThermalProtectedState() {
        try {
            return Spi.getService(context, ICarSunShadeService.class).getSunroofThermalProtectedState();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getSunshadeInitState(int areaId) {
        try {
            // Only area ids 256 and 512 are accepted, and the same check is repeated in the other
            // sunshade getters and in setSunshadeState. Any other value fails before Spi is asked
            // for the service.
            if (areaId != 256 && areaId != 512) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            }
            return Spi.getService(context, ICarSunShadeService.class).getSunshadeInitState(areaId);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<SunshadeStatus> getSunshadeState(int areaId) {
        try {
            if (areaId != 256 && areaId != 512) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            }
            return Spi.getService(context, ICarSunShadeService.class).getSunshadeState(areaId);
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getSunshadeThermalProtectedState(int areaId) {
        try {
            if (areaId != 256 && areaId != 512) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            }
            return Spi.getService(context, ICarSunShadeService.class).getSunshadeThermalProtectedState(areaId);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Status initSunroofBegin() {
        try {
            // Begin and end are separate calls, each passed on as it is. Nothing here records
            // whether initSunroofBegin ran, so any required pairing or order is left to the
            // service.
            return Spi.getService(context, ICarSunShadeService.class).initSunroofBegin();
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status initSunroofEnd() {
        try {
            return Spi.getService(context, ICarSunShadeService.class).initSunroofEnd();
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status initSunshadeBegin(int areaId) {
        try {
            // areaId goes to the service without the 256/512 check that the sunshade getters
            // apply, so the service alone decides whether it is valid.
            return Spi.getService(context, ICarSunShadeService.class).initSunshadeBegin(areaId);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status initSunshadeEnd(int areaId) {
        try {
            return Spi.getService(context, ICarSunShadeService.class).initSunshadeEnd(areaId);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status registerSunRoofListener(ICarSunRoofListener listener) {
        // The canonical name of the IPC listener interface is the key the wrapper uses to tell the
        // three legacy listener kinds apart. unregisterSunRoofListener passes the same key, and
        // the two must stay in step.
        return SunroofEventWrapper.getInstance().registerLegacyListener(context, listener,
                ICarSunRoofIPCListener.class.getCanonicalName());
    }

    @Override
    @Deprecated
    public Status registerSunShadeListener(ICarSunShadeListener listener) {
        return SunroofEventWrapper.getInstance().registerLegacyListener(context, listener,
                ICarSunShadeIPCListener.class.getCanonicalName());
    }

    @Override
    public Status registerSunroofShadeFeatureListener(ICarSunroofShadeFeatureListener listener) {
        return SunroofEventWrapper.getInstance().registerLegacyListener(context, listener,
                ICarSunroofShadeFeatureIPCListener.class.getCanonicalName());
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... ids) {
        // The ids varargs reach the wrapper as given; this method does not check for an empty
        // list.
        return SunroofEventWrapper.getInstance().registerVehicleEventListener(context, listener, ids);
    }

    @Override
    public Status setSunroofState(int state) {
        try {
            // check valid state
            if (state != 1
                    && state != 2
                    && state != 3
                    && state != 4
                    && state != 5) {
                // Reached for any state outside 1 to 5, for example 0 or 6, and the service is
                // never touched.
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            }
            return Spi.getService(context, ICarSunShadeService.class).setSunroofState(state);
        } catch (Exception e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setSunshadeState(int areaId, int state) {
        try {
            // check valid areaId values
            if (areaId != 256 && areaId != 512) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            }
            // check valid state values
            if (state != 1
                    && state != 2
                    && state != 3) {
                // The area is checked before the state, so a call with both wrong fails on the
                // area check. Both checks return the same error code, so the caller cannot tell
                // which argument was rejected.
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            }
            return Spi.getService(context, ICarSunShadeService.class).setSunshadeState(areaId, state);
        } catch (Exception e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status unregisterSunRoofListener(ICarSunRoofListener listener) {
        // Uses the same ICarSunRoofIPCListener key as registerSunRoofListener, so the wrapper
        // looks the listener up under the kind it was stored as.
        return SunroofEventWrapper.getInstance().unregisterLegacyListener(context, listener,
                ICarSunRoofIPCListener.class.getCanonicalName());
    }

    @Override
    public Status unregisterSunShadeListener(ICarSunShadeListener listener) {
        return SunroofEventWrapper.getInstance().unregisterLegacyListener(context, listener,
                ICarSunShadeIPCListener.class.getCanonicalName());
    }

    @Override
    public Status unregisterSunroofShadeFeatureListener(ICarSunroofShadeFeatureListener listener) {
        return SunroofEventWrapper.getInstance().unregisterLegacyListener(context, listener,
                ICarSunroofShadeFeatureIPCListener.class.getCanonicalName());
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... ids) {
        // Passes the same Context and ids to the wrapper, mirroring registerVehicleEventListener.
        return SunroofEventWrapper.getInstance().unregisterVehicleEventListener(context, listener, ids);
    }
}
