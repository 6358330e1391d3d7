/*
 * Front end for the electric air vents. Each query or setter first checks its arguments against
 * the static allowed-value lists or bitmasks, returning an `ERR_ARGUMENT_INVALID` failure on a
 * miss. It then looks up `ICarAcElecVentService` through `Spi` on every call, forwards the
 * arguments, and turns any `Throwable` into a failed `Result` or `Status`. Setters also pass 0 and
 * the shared `callback` constant. Listener registration is delegated to the `ElecVentEventWrapper`
 * singleton together with this manager's context.
 */
package app.vehicle;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.IResultIPCCallback;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.hvac.ICarAcElecVentManager;
import com.fenvevia.car.feature.hvac.ICarAcElecVentService;
import com.fenvevia.car.feature.hvac.elecvent.ElecVentModule;
import com.fenvevia.car.feature.hvac.listener.elecvent.ICarAcElecVentConfigIPCListener;
import com.fenvevia.car.feature.hvac.listener.elecvent.ICarAcElecVentIPCListener;
import com.fenvevia.spi.Spi;

import java.util.ArrayList;
import java.util.List;

@Singleton(singleton = true)
public class ElecVentManager implements ICarAcElecVentManager {

    /**
     * Twelve single-bit vent IDs, bits 0 to 11 (1 to 2048), so their OR is 0xfff, the mask used by
     * the switch methods.
     */
    public static final List<Integer> ELEC_VENT_IDS = new ArrayList<>();
    /**
     * Zone values are single bits, but 8 is absent, so valid zones are exactly 1, 2, 4 and 16.
     */
    public static final List<Integer> ZONES = new ArrayList<>();
    /**
     * Mode values accepted by `isElecVentModeEnabled`.
     */
    public static final List<Integer> MODES = new ArrayList<>();
    /**
     * Only 0 and 1 are accepted by `setCentralVentSwitchSettingsState`.
     */
    public static final List<Integer> CENTRAL_SWITCH_STATES = new ArrayList<>();
    /**
     * Null constant that every setter passes to the service as its callback argument.
     */
    public static final IResultIPCCallback callback = null;

    static {
        ELEC_VENT_IDS.add(1);
        ELEC_VENT_IDS.add(2);
        ELEC_VENT_IDS.add(4);
        ELEC_VENT_IDS.add(8);
        ELEC_VENT_IDS.add(16);
        ELEC_VENT_IDS.add(32);
        ELEC_VENT_IDS.add(64);
        ELEC_VENT_IDS.add(128);
        ELEC_VENT_IDS.add(256);
        ELEC_VENT_IDS.add(512);
        ELEC_VENT_IDS.add(1024);
        ELEC_VENT_IDS.add(2048);

        ZONES.add(1);
        ZONES.add(2);
        ZONES.add(4);
        ZONES.add(16);

        MODES.add(1);
        MODES.add(2);
        MODES.add(3);

        CENTRAL_SWITCH_STATES.add(0);
        CENTRAL_SWITCH_STATES.add(1);
    }

    private final Context context;
    private final SparseArray<ICarAcElecVentIPCListener> ventListeners;
    private final SparseArray<ICarAcElecVentConfigIPCListener> ventConfigListeners;

    /**
     * Both listener arrays start empty.
     */
    public ElecVentManager(Context context) {
        this.context = context;
        ventListeners = new SparseArray<>();
        ventConfigListeners = new SparseArray<>();
    }

    @Override
    public Result<Integer> getCentralVentSwitchSettingsState() {
        try {
            // The service is fetched anew on every call rather than cached, and a failure of the
            // lookup itself is caught below like any service error.
            ICarAcElecVentService service = Spi.getService(context, ICarAcElecVentService.class);
            return service.getCentralVentSwitchSettingsState();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getCurrentDown2UpAngle(int elecVent) {
        // Validation sits inside the try, so any exception it raised would also come back as a
        // failure.
        try {
            // accepted: a mask within 0x7db or a single known vent
            if ((elecVent & 0x7db) != elecVent && !ELEC_VENT_IDS.contains(elecVent)) {
                // Reached only if `elecVent` sets a bit outside 0x7db (bits 2, 5 and 11) and is
                // not a listed ID. For example, 4 fails the mask but passes as a listed ID, 5 (4 |
                // 1) fails both, and 0 passes the mask test.
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid elecVent.");
            }
            ICarAcElecVentService service = Spi.getService(context, ICarAcElecVentService.class);
            return service.getCurrentDown2UpAngle(elecVent);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getCurrentLeft2RightAngle(int elecVent) {
        try {
            // accepted: a mask within 0x7ff or a single known vent
            if ((elecVent & 0x7ff) != elecVent && !ELEC_VENT_IDS.contains(elecVent)) {
                // 0x7ff is bits 0 to 10, so 2048 passes only as a listed ID, while 2049 (2048 | 1)
                // fails both tests; negative values always fail the mask test.
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid elecVent.");
            }
            ICarAcElecVentService service = Spi.getService(context, ICarAcElecVentService.class);
            return service.getCurrentLeft2RightAngle(elecVent);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getElecVentConfig(int featureMask) {
        // Only bits 0 and 1 may be set, so 0 to 3 pass and 4 is rejected; this check runs before
        // the try.
        if ((featureMask & 0x3) != featureMask) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid feature mask.");
        }
        try {
            ICarAcElecVentService service = Spi.getService(context, ICarAcElecVentService.class);
            return service.getElecVentConfig(featureMask);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<List<Integer>> getElecVentModeConfig(int zone) {
        // The zone must equal one listed value, so a combination such as 3 (1 | 2) is rejected.
        if (!ZONES.contains(zone)) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid zone.");
        }
        try {
            ICarAcElecVentService service = Spi.getService(context, ICarAcElecVentService.class);
            return service.getElecVentModeConfig(zone);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getElecVentType() {
        try {
            ICarAcElecVentService service = Spi.getService(context, ICarAcElecVentService.class);
            return service.getElecVentType();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<ElecVentModule> getModuleConfigByElecVent(int elecVent) {
        // Stricter than the angle methods: only one listed ID is accepted, not a combination such
        // as 3, and not 0.
        if (!ELEC_VENT_IDS.contains(elecVent)) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid elecVent.");
        }
        try {
            ICarAcElecVentService service = Spi.getService(context, ICarAcElecVentService.class);
            return service.getModuleConfigByElecVent(elecVent);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isElecVentModeEnabled(int zone, int mode) {
        if (!ZONES.contains(zone)) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid zone.");
        }
        // Zone is checked first, so a call with both values invalid reports the zone.
        if (!MODES.contains(mode)) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid mode.");
        }
        try {
            ICarAcElecVentService service = Spi.getService(context, ICarAcElecVentService.class);
            return service.isElecVentModeEnabled(zone, mode);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isElecVentOnline() {
        try {
            ICarAcElecVentService service = Spi.getService(context, ICarAcElecVentService.class);
            return service.isElecVentOnline();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> isElecVentSwitchEnabled(int elecVentMask) {
        // 0xfff is the OR of all twelve IDs, so any combination including 0 passes; 4097 (0x1001)
        // is rejected because bit 12 is set.
        if ((elecVentMask & 0xfff) != elecVentMask) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid elecVent mask or combination.");
        }
        try {
            ICarAcElecVentService service = Spi.getService(context, ICarAcElecVentService.class);
            return service.isElecVentSwitchEnabled(elecVentMask);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... ids) {
        // Uses the `ElecVentEventWrapper` singleton with this manager's context;
        // `unregisterVehicleEventListener` goes to the same wrapper.
        return ElecVentEventWrapper.getInstance().registerVehicleEventListener(context, listener, ids);
    }

    @Override
    public Status setCentralVentSwitchSettingsState(int state) {
        try {
            // Only 0 or 1 pass; the message includes the rejected value, e.g. "Invalid state: 2".
            if (!CENTRAL_SWITCH_STATES.contains(state)) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid state: " + state);
            }
            ICarAcElecVentService service = Spi.getService(context, ICarAcElecVentService.class);
            return service.setCentralVentSwitchSettingsState(state, 0, callback);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setDown2UpAngle(int elecVent, int angle) {
        try {
            if ((elecVent & 0x7db) != elecVent && !ELEC_VENT_IDS.contains(elecVent)) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid elecVent.");
            }
            // Angle runs from 0 to 254 inclusive, so 255 is rejected; the vent is checked first
            // and wins when both are bad.
            if (angle < 0 || angle > 254) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid angle.");
            }
            ICarAcElecVentService service = Spi.getService(context, ICarAcElecVentService.class);
            return service.setDown2UpAngle(elecVent, angle, 0, callback);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setElecVentModeEnable(int zone, int mode, boolean enabled) {
        if (!ZONES.contains(zone)) {
            // Only the zone is checked here; `mode` is forwarded without the `MODES` check that
            // `isElecVentModeEnabled` applies. This failure carries no message.
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
        }
        try {
            ICarAcElecVentService service = Spi.getService(context, ICarAcElecVentService.class);
            // The 0 and the null `callback` are passed in the same positions as in the other
            // setters.
            return service.setElecVentModeEnable(zone, mode, enabled, 0, callback);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setElecVentSwitchEnable(int elecVentMask, boolean enabled) {
        if ((elecVentMask & 0xfff) != elecVentMask) {
            // Same 0xfff mask rule as `isElecVentSwitchEnabled`.
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid elecVent mask or combination.");
        }
        try {
            ICarAcElecVentService service = Spi.getService(context, ICarAcElecVentService.class);
            return service.setElecVentSwitchEnable(elecVentMask, enabled, 0, callback);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setLeft2RightAngle(int elecVent, int angle) {
        try {
            // Same rule as `getCurrentLeft2RightAngle`: a mask within bits 0 to 10 or a single
            // listed ID.
            if ((elecVent & 0x7ff) != elecVent && !ELEC_VENT_IDS.contains(elecVent)) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid elecVent.");
            }
            // Same 0 to 254 range as `setDown2UpAngle`.
            if (angle < 0 || angle > 254) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid angle.");
            }
            ICarAcElecVentService service = Spi.getService(context, ICarAcElecVentService.class);
            return service.setLeft2RightAngle(elecVent, angle, 0, callback);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... ids) {
        return ElecVentEventWrapper.getInstance().unregisterVehicleEventListener(context, listener, ids);
    }
}
