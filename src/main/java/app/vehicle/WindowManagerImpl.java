/*
 * Implements the window and body-setting manager API on top of the window service found through
 * Spi.getService, with one lookup per call. Most getters and setters are thin pass-throughs whose
 * exceptions come back as failed Result or Status values. getWindowState and setWindowState first
 * reject area codes outside a fixed set of four, and the setter also rejects values above the low
 * two bits. Listener registration is split by event id: ids in stateEventIds go to the shared
 * VehicleEventWrapper and all others to WindowEventWrapper. Both sides are tried and the
 * window-side failure is reported first.
 */
package app.vehicle;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.window.ICarWindowManager;
import com.fenvevia.car.feature.window.ICarWindowService;
import com.fenvevia.car.feature.window.event.WindowEventIds;
import com.fenvevia.car.feature.window.listener.ICarWindowIPCListener;
import com.fenvevia.spi.Spi;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

@Singleton(singleton = true)
public class WindowManagerImpl implements ICarWindowManager {
    /**
     * Context for every service lookup and for both event wrappers.
     */
    private final Context context;
    /**
     * Filled at construction and only read afterwards; these ids are routed to VehicleEventWrapper
     * in register and unregister, and any id outside the set goes to WindowEventWrapper.
     */
    private final TreeSet<Integer> stateEventIds = new TreeSet<>();
    private final SparseArray<ICarWindowIPCListener> ipcListeners;

    public WindowManagerImpl(Context context) {
        this.context = context;
        this.ipcListeners = new SparseArray<>();
        // Eleven setting-change ids are loaded here; adding a setting's change id to this set is
        // what sends its listeners through VehicleEventWrapper.
        this.stateEventIds.add(WindowEventIds.StateEvents.CLOSE_WINDOW_AT_HIGH_SPEED_ENABLED_CHANGED);
        this.stateEventIds.add(WindowEventIds.StateEvents.CLOSE_WINDOW_WHEN_LOCK_ENABLED_CHANGED);
        this.stateEventIds.add(WindowEventIds.StateEvents.CLOSE_WINDOW_AT_RAIN_ENABLED_CHANGED);
        this.stateEventIds.add(WindowEventIds.StateEvents.WINDOW_LOCK_ENABLED_CHANGED);
        this.stateEventIds.add(WindowEventIds.StateEvents.AUTO_RAIN_WIPER_ENABLED_CHANGED);
        this.stateEventIds.add(WindowEventIds.StateEvents.FRONT_WINDSHIELD_HEAT_ENABLED_CHANGED);
        this.stateEventIds.add(WindowEventIds.StateEvents.FRONT_WINDSHIELD_HEAT_LOCK_CHANGED);
        this.stateEventIds.add(WindowEventIds.StateEvents.ELECTRIC_SLIDE_ENABLED_CHANGED);
        this.stateEventIds.add(WindowEventIds.StateEvents.TAPPING_OPEN_DOOR_ENABLED_CHANGED);
        this.stateEventIds.add(WindowEventIds.StateEvents.TAPPING_OPEN_FRONT_HATCH_COVER_ENABLED_CHANGED);
        this.stateEventIds.add(WindowEventIds.StateEvents.TAPPING_OPEN_BACKUP_DOOR_ENABLED_CHANGED);
    }

    /**
     * Decides the routing for register and unregister alike, so a change to stateEventIds changes
     * both at once.
     */
    private boolean isStateEventId(int eventId) {
        // The int is autoboxed for the TreeSet lookup, which is a logarithmic search per id.
        return stateEventIds.contains(eventId);
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_BODYWORK_COMMON",
            "android.permission.BYDAUTO_BODYWORK_GET"})
    public Result<Integer> getWindowConfig(int area) {
        // Catches Exception rather than Throwable, so an Error thrown during the lookup or the
        // call still propagates, unlike in the boolean getters below.
        try {
            return Spi.getService(context, ICarWindowService.class).getWindowConfig(area);
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_BODYWORK_COMMON",
            "android.permission.BYDAUTO_BODYWORK_GET"})
    public Result<Integer> getWindowState(int area) {
        try {
            // Only the four exact codes 4, 8, 16 and 32 pass, each a single bit; a combined code
            // such as 12 (4 | 8), or 0, returns ERR_ARGUMENT_INVALID without contacting the
            // service.
            if (area != 4
                    && area != 8
                    && area != 16
                    && area != 32) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            }
            return Spi.getService(context, ICarWindowService.class).getWindowState(area);
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isAutoRainWiperEnabled() {
        // Each boolean getter and setter from here on forwards its call unchanged and catches
        // Throwable, so any failure, including a failed lookup, is returned as a failure value.
        try {
            return Spi.getService(context, ICarWindowService.class).isAutoRainWiperEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isCloseWindowAtHighSpeedEnabled() {
        try {
            return Spi.getService(context, ICarWindowService.class).isCloseWindowAtHighSpeedEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isCloseWindowAtRainEnabled() {
        try {
            return Spi.getService(context, ICarWindowService.class).isCloseWindowAtRainEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isCloseWindowWhenLockEnabled() {
        try {
            return Spi.getService(context, ICarWindowService.class).isCloseWindowWhenLockEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isElectricSlideEnabled() {
        try {
            return Spi.getService(context, ICarWindowService.class).isElectricSlideEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isFrontWindShieldHeatEnabled() {
        try {
            return Spi.getService(context, ICarWindowService.class).isFrontWindShieldHeatEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isFrontWindShieldHeatLock() {
        try {
            return Spi.getService(context, ICarWindowService.class).isFrontWindShieldHeatLock();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isTappingOpenBackupDoorEnabled() {
        try {
            return Spi.getService(context, ICarWindowService.class).isTappingOpenBackupDoorEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isTappingOpenDoorEnabled() {
        try {
            return Spi.getService(context, ICarWindowService.class).isTappingOpenDoorEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isTappingOpenFrontHatchCoverEnabled() {
        try {
            return Spi.getService(context, ICarWindowService.class).isTappingOpenFrontHatchCoverEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isWindowLockEnabled() {
        try {
            return Spi.getService(context, ICarWindowService.class).isWindowLockEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIdArray) {
        try {
            // Ids are split in their given order and duplicates are passed along twice; an empty
            // array leaves both lists empty, so the call succeeds without touching either wrapper.
            final List<Integer> vehicleEventList = new ArrayList<>();
            final List<Integer> stateEventList = new ArrayList<>();
            for (int eventId : eventIdArray) {
                if (isStateEventId(eventId)) {
                    stateEventList.add(eventId);
                } else {
                    vehicleEventList.add(eventId);
                }
            }

            Status vehicleStatus = Status.success();
            Status stateStatus = Status.success();
            // The two registrations are independent: a failure on the window side does not stop
            // the state side, so the listener may end up registered for only part of its ids.
            if (!vehicleEventList.isEmpty()) {
                vehicleStatus = WindowEventWrapper.getInstance().registerVehicleEventListener(context, listener,
                        vehicleEventList.stream().mapToInt(Integer::intValue).toArray());
            }
            // State-side ids go to the shared VehicleEventWrapper, the same one the night-vision
            // manager uses, with the same listener object.
            if (!stateEventList.isEmpty()) {
                stateStatus = VehicleEventWrapper.get().registerVehicleEventListener(context, listener,
                        stateEventList.stream().mapToInt(Integer::intValue).toArray());
            }
            // If the window side failed, its status is returned whatever the state side did; e.g.
            // window fails and state succeeds gives the window failure, while window succeeds and
            // state fails gives the state failure.
            if (!vehicleStatus.isSuccess()) {
                return vehicleStatus;
            }
            return stateStatus;
        } catch (Throwable e) {
            // Covers the int[] conversion and both wrapper calls, so an exception from either
            // becomes a failed Status, possibly after one side already succeeded.
            return Status.failure(e);
        }
    }

    @Override
    public Status setAutoRainWiperEnabled(boolean enable) {
        try {
            return Spi.getService(context, ICarWindowService.class).setAutoRainWiperEnabled(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setCloseWindowAtHighSpeedEnabled(boolean enable) {
        try {
            return Spi.getService(context, ICarWindowService.class).setCloseWindowAtHighSpeedEnabled(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setCloseWindowAtRainEnabled(boolean enable) {
        try {
            return Spi.getService(context, ICarWindowService.class).setCloseWindowAtRainEnabled(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setCloseWindowWhenLockEnabled(boolean enable) {
        try {
            return Spi.getService(context, ICarWindowService.class).setCloseWindowWhenLockEnabled(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setElectricSlideEnabled(boolean enable) {
        try {
            return Spi.getService(context, ICarWindowService.class).setElectricSlideEnabled(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setFrontWindShieldHeatEnabled(boolean enable) {
        try {
            return Spi.getService(context, ICarWindowService.class).setFrontWindShieldHeatEnabled(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setTappingOpenBackupDoorEnabled(boolean enable) {
        try {
            return Spi.getService(context, ICarWindowService.class).setTappingOpenBackupDoorEnabled(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setTappingOpenDoorEnabled(boolean enable) {
        try {
            return Spi.getService(context, ICarWindowService.class).setTappingOpenDoorEnabled(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setTappingOpenFrontHatchCoverEnabled(boolean enable) {
        try {
            return Spi.getService(context, ICarWindowService.class).setTappingOpenFrontHatchCoverEnabled(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setWindowLockEnabled(boolean enable) {
        try {
            return Spi.getService(context, ICarWindowService.class).setWindowLockEnabled(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Only this setter carries a permission annotation, requiring the SET permission where the
     * annotated getters require GET.
     */
    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_BODYWORK_COMMON",
            "android.permission.BYDAUTO_BODYWORK_SET"})
    public Status setWindowState(int area, int value) {
        try {
            // Same area check as getWindowState, done first, so a bad area is the error reported
            // even when the value is also invalid.
            if (area != 4
                    && area != 8
                    && area != 16
                    && area != 32) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            }
            // 只允许低两位
            if ((value & 3) != value) {
                // For example, value 2 passes (2 & 3 = 2), value 4 fails (4 & 3 = 0), and a
                // negative value such as -1 fails because -1 & 3 = 3.
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            }
            // Reached only with an accepted area and a value from 0 to 3.
            return Spi.getService(context, ICarWindowService.class).setWindowState(area, value);
        } catch (Exception e) {
            return Status.failure(e);
        }
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIdArray) {
        try {
            // Mirrors the split in registerVehicleEventListener, so an id must fall on the same
            // side as at registration for its removal to reach the wrapper that holds it.
            final List<Integer> vehicleEventList = new ArrayList<>();
            final List<Integer> stateEventList = new ArrayList<>();
            for (int eventId : eventIdArray) {
                if (isStateEventId(eventId)) {
                    stateEventList.add(eventId);
                } else {
                    vehicleEventList.add(eventId);
                }
            }

            Status vehicleStatus = Status.success();
            Status stateStatus = Status.success();
            // Both unregistrations are tried even if the first fails, so a listener can be left
            // registered on the window side while it is removed from the state side.
            if (!vehicleEventList.isEmpty()) {
                vehicleStatus = WindowEventWrapper.getInstance().unregisterVehicleEventListener(context, listener,
                        vehicleEventList.stream().mapToInt(Integer::intValue).toArray());
            }
            if (!stateEventList.isEmpty()) {
                stateStatus = VehicleEventWrapper.get().unregisterVehicleEventListener(context, listener,
                        stateEventList.stream().mapToInt(Integer::intValue).toArray());
            }
            // Same precedence as registration: a window-side failure is returned over any
            // state-side result.
            if (!vehicleStatus.isSuccess()) {
                return vehicleStatus;
            }
            return stateStatus;
        } catch (Throwable e) {
            // Any Throwable, including one raised after the window side was already removed, is
            // returned as a failed Status.
            return Status.failure(e);
        }
    }
}
