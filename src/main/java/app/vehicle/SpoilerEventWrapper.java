/*
 * Turns callbacks from the car's spoiler service into vehicle events, using three separate IPC
 * listener types: function, status and warning. buildIdToIPCMap assigns each of the eight spoiler
 * event ids to one of these types. createAndRegisterIPCListener and unregisterIPCListener route a
 * type name to the matching register or unregister method. Each register method builds a Binder
 * stub and hands it to the ICarSpoilerService found through Spi, then stores it in the inherited
 * mIpcEventMap under the type's canonical name only after success, so the three types are added
 * and removed independently. Stub callbacks go through static dispatch helpers to
 * dispatchVehicleEvent on the singleton.
 */
package app.vehicle;

import android.content.Context;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.SparseArray;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.BaseEventWrapper;
import com.fenvevia.car.feature.spoiler.ICarSpoilerService;
import com.fenvevia.car.feature.spoiler.event.SpoilerEventIds;
import com.fenvevia.car.feature.spoiler.event.data.WarningEventData;
import com.fenvevia.car.feature.spoiler.listener.ICarSpoilerFunctionIPCListener;
import com.fenvevia.car.feature.spoiler.listener.ICarSpoilerStatusIPCListener;
import com.fenvevia.car.feature.spoiler.listener.ICarSpoilerWarningIPCListener;
import com.fenvevia.spi.Spi;

import java.util.Collections;
import java.util.Map;

public class SpoilerEventWrapper extends BaseEventWrapper {

    /**
     * Private so that the holder's field is the sole instance and all three listener entries live
     * in one mIpcEventMap.
     */
    private SpoilerEventWrapper() {
    }

    /**
     * Holder idiom: the JVM creates the instance when this nested class is first initialized,
     * triggered by the first getInstance call.
     */
    public static class SingletonHolder {
        private static final SpoilerEventWrapper instance = new SpoilerEventWrapper();

        private SingletonHolder() {
        }

        public static SpoilerEventWrapper getInstance() {
            return instance;
        }
    }

    public static SpoilerEventWrapper getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public SparseArray<String> buildIdToIPCMap() {
        SparseArray<String> idIpcMap = new SparseArray<>();
        idIpcMap.put(SpoilerEventIds.SPOILER_CONFIG_CHANGED, ICarSpoilerStatusIPCListener.class.getCanonicalName());
        idIpcMap.put(SpoilerEventIds.FunctionEvents.REPAIR_ENABLE_CHANGED, ICarSpoilerFunctionIPCListener.class.getCanonicalName());
        idIpcMap.put(SpoilerEventIds.FunctionEvents.WELCOME_ENABLE_CHANGED, ICarSpoilerFunctionIPCListener.class.getCanonicalName());
        idIpcMap.put(SpoilerEventIds.StatusEvents.SWITCH_STATUS_CHANGED, ICarSpoilerStatusIPCListener.class.getCanonicalName());
        idIpcMap.put(SpoilerEventIds.StatusEvents.GEAR_LEVEL_CHANGED, ICarSpoilerStatusIPCListener.class.getCanonicalName());
        idIpcMap.put(SpoilerEventIds.StatusEvents.POSITION_CHANGED, ICarSpoilerStatusIPCListener.class.getCanonicalName());
        idIpcMap.put(SpoilerEventIds.StatusEvents.INIT_STATUS_CHANGED, ICarSpoilerStatusIPCListener.class.getCanonicalName());
        idIpcMap.put(SpoilerEventIds.WarningEvents.WARNING_CHANGED, ICarSpoilerWarningIPCListener.class.getCanonicalName());
        return idIpcMap;
    }

    @Override
    public Map<String, String> buildLegacyToIPCMap() {
        return Collections.emptyMap();
    }

    @Override
    public Status createAndRegisterIPCListener(Context context, String ipcListenerType) {
        if (ICarSpoilerFunctionIPCListener.class.getCanonicalName().equals(ipcListenerType)) {
            return registerFunctionListener(context);
        } else if (ICarSpoilerStatusIPCListener.class.getCanonicalName().equals(ipcListenerType)) {
            return registerStatusListener(context);
        } else if (ICarSpoilerWarningIPCListener.class.getCanonicalName().equals(ipcListenerType)) {
            return registerWarningListener(context);
        }
        return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Invalid IPC listener type: " + ipcListenerType);
    }

    @Override
    public Status unregisterIPCListener(Context context, String ipcListenerType) {
        if (ICarSpoilerFunctionIPCListener.class.getCanonicalName().equals(ipcListenerType)) {
            return unregisterFunctionListener(context);
        } else if (ICarSpoilerStatusIPCListener.class.getCanonicalName().equals(ipcListenerType)) {
            return unregisterStatusListener(context);
        } else if (ICarSpoilerWarningIPCListener.class.getCanonicalName().equals(ipcListenerType)) {
            return unregisterWarningListener(context);
        }
        return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Invalid IPC listener type: " + ipcListenerType);
    }

    @Override
    public <T> void dispatchLegacyListener(int eventId, T data) { }

    /**
     * An existing entry short-circuits to success, so repeated requests for the function type do
     * not register a second stub with the service.
     */
    private Status registerFunctionListener(Context context) {
        IInterface func = (IInterface) mIpcEventMap.get(ICarSpoilerFunctionIPCListener.class.getCanonicalName());
        if (!EmptyUtils.isEmptyObject(func)) {
            return Status.success();
        }
        // Both callbacks forward the boolean unchanged under the event id for the function they
        // report.
        ICarSpoilerFunctionIPCListener.Stub functionListener = new ICarSpoilerFunctionIPCListener.Stub() {

            @Override
            public void onSpoilerRepairChanged(boolean enable) {
                dispatchRepairChanged(SpoilerEventWrapper.this, SpoilerEventIds.FunctionEvents.REPAIR_ENABLE_CHANGED, enable);
            }

            @Override
            public void onSpoilerWelcomeChanged(boolean enable) {
                dispatchWelcomeChanged(SpoilerEventWrapper.this, SpoilerEventIds.FunctionEvents.WELCOME_ENABLE_CHANGED, enable);
            }
        };
        // Only RemoteException is caught here; any other exception from Spi.getService or from the
        // registration call propagates to the caller instead of becoming a failure Status.
        try {
            Status status = Spi.getService(context, ICarSpoilerService.class).registerSpoilerFunctionListener(functionListener);
            // The stub is stored only after success, so a rejected registration leaves no entry
            // and the next request builds and registers a new stub.
            if (status.isSuccess()) {
                mIpcEventMap.put(ICarSpoilerFunctionIPCListener.class.getCanonicalName(), functionListener);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * Follows the same check-then-register pattern as registerFunctionListener, for the status
     * type. The local status here is the stored stub, not a Status, and the service result is held
     * in s.
     */
    private Status registerStatusListener(Context context) {
        IInterface status = (IInterface) mIpcEventMap.get(ICarSpoilerStatusIPCListener.class.getCanonicalName());
        if (!EmptyUtils.isEmptyObject(status)) {
            return Status.success();
        }
        // The stub covers five events, including the top-level SPOILER_CONFIG_CHANGED, which is
        // delivered through onConfigChanged with its area argument as the payload.
        ICarSpoilerStatusIPCListener.Stub statusListener = new ICarSpoilerStatusIPCListener.Stub() {
            @Override
            public void onSwitchStatusChanged(int status) {
                dispatchSwitchStatusChanged(SpoilerEventWrapper.this, SpoilerEventIds.StatusEvents.SWITCH_STATUS_CHANGED, status);
            }

            @Override
            public void onGearLevelChanged(int gearLevel) {
                dispatchGearLevelChanged(SpoilerEventWrapper.this, SpoilerEventIds.StatusEvents.GEAR_LEVEL_CHANGED, gearLevel);
            }

            @Override
            public void onSpoilerPositionChanged(int position) {
                dispatchPositionChanged(SpoilerEventWrapper.this, SpoilerEventIds.StatusEvents.POSITION_CHANGED, position);
            }

            @Override
            public void onConfigChanged(int area) {
                dispatchConfigChanged(SpoilerEventWrapper.this, SpoilerEventIds.SPOILER_CONFIG_CHANGED, area);
            }

            @Override
            public void onInitializeChanged(boolean complete) {
                dispatchInitStatusChanged(SpoilerEventWrapper.this, SpoilerEventIds.StatusEvents.INIT_STATUS_CHANGED, complete);
            }
        };
        try {
            Status s = Spi.getService(context, ICarSpoilerService.class).registerSpoilerStatusListener(statusListener);
            if (s.isSuccess()) {
                mIpcEventMap.put(ICarSpoilerStatusIPCListener.class.getCanonicalName(), statusListener);
            }
            return s;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * Follows the same check-then-register pattern for the warning type; this stub carries only
     * the single warning event.
     */
    private Status registerWarningListener(Context context) {
        IInterface warning = (IInterface) mIpcEventMap.get(ICarSpoilerWarningIPCListener.class.getCanonicalName());
        if (!EmptyUtils.isEmptyObject(warning)) {
            return Status.success();
        }
        ICarSpoilerWarningIPCListener.Stub warningListener = new ICarSpoilerWarningIPCListener.Stub() {
            @Override
            public void onSpoilerWarningChanged(int warningType, boolean warning) {
                // The warning type and flag are wrapped together in a WarningEventData, so
                // subscribers to WARNING_CHANGED receive one object holding both.
                dispatchWarningChanged(SpoilerEventWrapper.this, SpoilerEventIds.WarningEvents.WARNING_CHANGED,
                        new WarningEventData(warningType, warning));
            }
        };
        try {
            Status s = Spi.getService(context, ICarSpoilerService.class).registerSpoilerWarningListener(warningListener);
            if (s.isSuccess()) {
                mIpcEventMap.put(ICarSpoilerWarningIPCListener.class.getCanonicalName(), warningListener);
            }
            return s;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * With no stored stub there is nothing to remove, so success is returned without a service
     * call. Otherwise the entry is dropped only when the service reports success, so a failed
     * unregister can be retried.
     */
    private Status unregisterFunctionListener(Context context) {
        String functionKey = ICarSpoilerFunctionIPCListener.class.getCanonicalName();
        ICarSpoilerFunctionIPCListener functionListener = (ICarSpoilerFunctionIPCListener) mIpcEventMap.get(functionKey);
        if (EmptyUtils.isEmptyObject(functionListener)) {
            return Status.success();
        }
        try {
            Status status = Spi.getService(context, ICarSpoilerService.class).unregisterSpoilerFunctionListener(functionListener);
            if (status.isSuccess()) {
                mIpcEventMap.remove(functionKey);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * Works like unregisterFunctionListener, for the status type. Removing it leaves the function
     * and warning entries untouched.
     */
    private Status unregisterStatusListener(Context context) {
        String statusKey = ICarSpoilerStatusIPCListener.class.getCanonicalName();
        ICarSpoilerStatusIPCListener statusListener = (ICarSpoilerStatusIPCListener) mIpcEventMap.get(statusKey);
        if (EmptyUtils.isEmptyObject(statusListener)) {
            return Status.success();
        }
        try {
            Status status = Spi.getService(context, ICarSpoilerService.class).unregisterSpoilerStatusListener(statusListener);
            if (status.isSuccess()) {
                mIpcEventMap.remove(statusKey);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * Works like the other unregister methods, for the warning type. A RemoteException becomes a
     * failure Status, and because the remove step is never reached, the entry stays in place.
     */
    private Status unregisterWarningListener(Context context) {
        String warningKey = ICarSpoilerWarningIPCListener.class.getCanonicalName();
        ICarSpoilerWarningIPCListener warningListener = (ICarSpoilerWarningIPCListener) mIpcEventMap.get(warningKey);
        if (EmptyUtils.isEmptyObject(warningListener)) {
            return Status.success();
        }
        try {
            Status status = Spi.getService(context, ICarSpoilerService.class).unregisterSpoilerWarningListener(warningListener);
            if (status.isSuccess()) {
                mIpcEventMap.remove(warningKey);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * Each of the eight static helpers calls dispatchVehicleEvent on the given wrapper with the id
     * and payload, and they differ only in name. The stubs pass the enclosing singleton as the
     * wrapper.
     */
    public static void dispatchRepairChanged(SpoilerEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchWelcomeChanged(SpoilerEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchSwitchStatusChanged(SpoilerEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchGearLevelChanged(SpoilerEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchPositionChanged(SpoilerEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchConfigChanged(SpoilerEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchInitStatusChanged(SpoilerEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchWarningChanged(SpoilerEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }
}
