/*
 * Adapts the night-vision service found through Spi.getService into the ICarNightVisionManager
 * API, looking the service up again on every call rather than holding it. Reads and toggles are
 * passed through. The two mode reads turn raw integer codes into NightVisionMode values and report
 * failure for codes that map to nothing. Each service call sits in a try block that turns any
 * Throwable into a failed Result or Status, so callers get an error value instead of an exception.
 * Listener registration is handed straight to the shared VehicleEventWrapper with the same
 * context.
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
import com.fenvevia.car.feature.driving.ICarNightVisionManager;
import com.fenvevia.car.feature.driving.ICarNightVisionService;
import com.fenvevia.car.feature.driving.nightvision.NightVisionFeature;
import com.fenvevia.car.feature.driving.nightvision.NightVisionMode;
import com.fenvevia.spi.Spi;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * @note： 夜视仪管理类实现
 */
@Singleton(singleton = true)
public class NightVisionManagerImpl implements ICarNightVisionManager {

    /**
     * Context passed to every service lookup and to the event wrapper; it is the only state, so
     * the instance caches neither the service nor any result.
     */
    private final Context context;

    public NightVisionManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Result<NightVisionMode> getCurrentNightVisionMode() {
        try {
            Result<Integer> result = Spi.getService(context, ICarNightVisionService.class).getCurrentNightVisionMode();
            // A failed service result is rebuilt with the same code and message, because its
            // Integer type cannot be returned as a NightVisionMode result.
            if (!result.isSuccess())
                return Result.failure(result.code, result.message);
            // 未定义的模式值返回失败
            NightVisionMode mode = NightVisionMode.fromValue(result.data);
            // A mode that EmptyChecks reports as empty, as for a code with no matching constant,
            // becomes ERR_SERVICE_UNKNOWN_ERROR rather than a success carrying nothing.
            if (!EmptyChecks.isEmptyObject(mode)) {
                return Result.success(mode);
            }else {
                return Result.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR,
                        "getCurrentNightVisionMode: Undefined NightVisionMode value");
            }
        } catch (Throwable e) {
            // Catches Throwable, not just Exception, so even a failed lookup or an Error comes
            // back as a failed Result.
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getNightVisionConfig(@NightVisionFeature.FeatureMask int feature) {
        try {
            return Spi.getService(context, ICarNightVisionService.class).getNightVisionConfig(feature);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }
    @Override
    public Result<List<NightVisionMode>> getSupportedNightVisionMode() {
        try {
            Result<List<Integer>> result = Spi.getService(context, ICarNightVisionService.class)
                    .getSupportedNightVisionMode();
            if (!result.isSuccess()) {
                return Result.failure(result.code, result.message);
            }
            List<NightVisionMode> list = new ArrayList<>();


            // 上报为空时返回空集合，同时返回操作成功
            if (EmptyChecks.isCollectionEmpty(result.data)) {
                return Result.success(list);
            }
            // Each code is mapped one by one; for example codes [a, b] where fromValue maps b to
            // null give [modeA, null], and the null found next fails the whole call rather than
            // dropping the unknown entry.
            list = result.data.stream().map(NightVisionMode::fromValue).collect(Collectors.toList());
            // 未定义的模式值返回失败
            if (list.contains(null)) {
                return Result.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR,
                        "getSupportedNightVisionMode: Undefined NightVisionMode value");
            }

            return Result.success(list);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isAdasMutex() {
        try {
            return Spi.getService(context, ICarNightVisionService.class).isAdasMutex();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isAutoActivationEnabled() {
        try {
            return Spi.getService(context, ICarNightVisionService.class).isAutoActivationEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isCollisionWarningEnabled() {
        try {
            return Spi.getService(context, ICarNightVisionService.class).isCollisionWarningEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isTargetRemindEnabled() {
        try {
            return Spi.getService(context, ICarNightVisionService.class).isTargetRemindEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIdArray) {
        // Unlike the service calls, this is not wrapped in try, so an exception thrown by the
        // wrapper reaches the caller.
        return VehicleEventWrapper.get().registerVehicleEventListener(context, listener, eventIdArray);
    }

    @Override
    public Status setAutoActivationEnable(boolean enable) {
        try {
            return Spi.getService(context, ICarNightVisionService.class).setAutoActivationEnable(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setCollisionWarningEnable(boolean enable) {
        try {
            return Spi.getService(context, ICarNightVisionService.class).setCollisionWarningEnable(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setCurrentNightVisionMode(NightVisionMode mode) {
        try {
            // The mode is sent as an EnumParcel, while the getters receive it back as a plain
            // integer code.
            return Spi.getService(context, ICarNightVisionService.class).setCurrentNightVisionMode(EnumParcel.wrap(mode));
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setTargetRemindEnable(boolean enable) {
        try {
            return Spi.getService(context, ICarNightVisionService.class).setTargetRemindEnable(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIdArray) {
        // Mirrors registerVehicleEventListener, with the same context and likewise no try block.
        return VehicleEventWrapper.get().unregisterVehicleEventListener(context,listener, eventIdArray);
    }
}
