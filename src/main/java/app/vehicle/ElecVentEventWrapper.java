/*
 * Bridges the electric-vent IPC callbacks of ICarAcElecVentService to the vehicle-event dispatch
 * of BaseEventWrapper through a single shared instance. buildIdToIPCMap ties each of the eight
 * vent event IDs to the canonical name of one of two IPC listener interfaces, and
 * createAndRegisterIPCListener and unregisterIPCListener switch on those same names. Registration
 * builds a Stub whose callbacks wrap their arguments in event data objects and pass them to
 * dispatchVehicleEvent through the static dispatch helpers. The inherited mIpcEventMap holds at
 * most one Stub per interface name: an entry is added only after the service accepts the listener
 * and removed only after it accepts the removal.
 */
package app.vehicle;

import android.content.Context;
import android.os.IInterface;
import android.util.SparseArray;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.BaseEventWrapper;
import com.fenvevia.car.feature.hvac.ICarAcElecVentService;
import com.fenvevia.car.feature.hvac.elecvent.ElecVentModule;
import com.fenvevia.car.feature.hvac.event.AcEventIds;
import com.fenvevia.car.feature.hvac.event.data.AcConfigEventData;
import com.fenvevia.car.feature.hvac.event.data.AcZoneEventData;
import com.fenvevia.car.feature.hvac.event.data.ElecVentModeData;
import com.fenvevia.car.feature.hvac.listener.elecvent.ICarAcElecVentConfigIPCListener;
import com.fenvevia.car.feature.hvac.listener.elecvent.ICarAcElecVentIPCListener;
import com.fenvevia.spi.Spi;

import java.util.Collections;
import java.util.Map;

public class ElecVentEventWrapper extends BaseEventWrapper {
    /**
     * Holder idiom: sInstance is created when InstanceHolder is first initialized, which the JVM
     * does once and thread-safely, so the first getInstance call builds the wrapper.
     */
    public static class InstanceHolder {
        private static final ElecVentEventWrapper sInstance = new ElecVentEventWrapper();

        private InstanceHolder() {}

        public static ElecVentEventWrapper getInstance() {
            return sInstance;
        }
    }
    /**
     * Every caller gets the same instance, so the listener entries in mIpcEventMap are shared
     * across all users of this wrapper.
     */
    public static ElecVentEventWrapper getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Private, so the holder's instance is the only one.
     */
    private ElecVentEventWrapper() {}

    @Override
    public SparseArray<String> buildIdToIPCMap() {
        // A fresh SparseArray is built on each call; six events map to the vent listener name and
        // two to the config listener name, so the events of one group share a single listener.
        SparseArray<String> eventToIPCMap = new SparseArray<>();
        // Events registered from ICarAcElecVentIPCListener
        eventToIPCMap.put(AcEventIds.ElecVentEvents.ELEC_VENT_MODE_CHANGED, ICarAcElecVentIPCListener.class.getCanonicalName());
        eventToIPCMap.put(AcEventIds.ElecVentEvents.ELEC_VENT_SWITCH_ENABLE_CHANGED, ICarAcElecVentIPCListener.class.getCanonicalName());
        eventToIPCMap.put(AcEventIds.ElecVentEvents.LEFT_2_RIGHT_ANGLE_CHANGED, ICarAcElecVentIPCListener.class.getCanonicalName());
        eventToIPCMap.put(AcEventIds.ElecVentEvents.DOWN_2_UP_ANGLE_CHANGED, ICarAcElecVentIPCListener.class.getCanonicalName());
        eventToIPCMap.put(AcEventIds.ElecVentEvents.ELEC_VENT_ONLINE_CHANGED, ICarAcElecVentIPCListener.class.getCanonicalName());
        eventToIPCMap.put(AcEventIds.ElecVentEvents.CENTRAL_VENT_SWITCH_SETTINGS_ENABLE_CHANGED, ICarAcElecVentIPCListener.class.getCanonicalName());
        // Events registered from ICarAcElecVentConfigIPCListener
        eventToIPCMap.put(AcEventIds.ElecVentEvents.ELEC_VENT_CONFIG_CHANGED, ICarAcElecVentConfigIPCListener.class.getCanonicalName());
        eventToIPCMap.put(AcEventIds.ElecVentEvents.ELEC_VENT_MODULE_CONFIG_CHANGED, ICarAcElecVentConfigIPCListener.class.getCanonicalName());
        return eventToIPCMap;
    }

    /**
     * No legacy names exist, so an empty immutable map is returned.
     */
    @Override
    public Map<String, String> buildLegacyToIPCMap() {
        return Collections.emptyMap();
    }

    @Override
    public <T> void dispatchLegacyListener(int eventId, T data) {
        // There are no legacy listeners to dispatch to.
    }

    /**
     * Matches the requested name against the two interface names with equals, so a null or unknown
     * name falls through to ERR_SERVICE_UNKNOWN_ERROR.
     */
    @Override
    public Status createAndRegisterIPCListener(Context context, String ipcListenerClazzName) {
        if (ICarAcElecVentIPCListener.class.getCanonicalName().equals(ipcListenerClazzName)) {
            return registerListener(context);
        }
        if (ICarAcElecVentConfigIPCListener.class.getCanonicalName().equals(ipcListenerClazzName)) {
            return registerConfigListener(context);
        }
        return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, " Invalid IPC listener type ");
    }

    /**
     * Uses the same name matching as registration; an unknown or null name fails instead of being
     * ignored.
     */
    @Override
    public Status unregisterIPCListener(Context context, String ipcListenerClazzName) {
        if (ICarAcElecVentIPCListener.class.getCanonicalName().equals(ipcListenerClazzName)) {
            return unregisterListener(context);
        }
        if (ICarAcElecVentConfigIPCListener.class.getCanonicalName().equals(ipcListenerClazzName)) {
            return unregisterConfigListener(context);
        }
        return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, " Invalid IPC listener type ");
    }

    private Status registerListener(Context context) {
        // Already registered: return success without creating a second Stub, which makes repeated
        // registration idempotent.
        if (!EmptyUtils.isEmptyObject((IInterface) mIpcEventMap.get(ICarAcElecVentIPCListener.class.getCanonicalName()))) {
            return Status.success();
        }
        // Each callback forwards through a static helper with ElecVentEventWrapper.this, the outer
        // instance, because a plain this would be the Stub.
        ICarAcElecVentIPCListener.Stub listener = new ICarAcElecVentIPCListener.Stub() {
            @Override
            public void onElecVentModeChanged(int zone, int oldMode, boolean passive) {
                // Mode events carry zone, oldMode and passive in ElecVentModeData; the switch and
                // angle events below use AcZoneEventData, which pairs the zone with the new value.
                dispatchModeChanged(ElecVentEventWrapper.this, AcEventIds.ElecVentEvents.ELEC_VENT_MODE_CHANGED, new ElecVentModeData(zone, oldMode, passive));
            }

            @Override
            public void onElecVentSwitchEnableChanged(int zone, boolean enable) {
                dispatchSwitchEnableChanged(ElecVentEventWrapper.this, AcEventIds.ElecVentEvents.ELEC_VENT_SWITCH_ENABLE_CHANGED, new AcZoneEventData<>(zone, enable));
            }

            @Override
            public void onLeft2RightAngleChanged(int zone, int angle) {
                dispatchLeftToRightAngleChanged(ElecVentEventWrapper.this, AcEventIds.ElecVentEvents.LEFT_2_RIGHT_ANGLE_CHANGED, new AcZoneEventData<>(zone, angle));
            }

            @Override
            public void onDown2UpAngleChanged(int zone, int angle) {
                dispatchDownToUpAngleChanged(ElecVentEventWrapper.this, AcEventIds.ElecVentEvents.DOWN_2_UP_ANGLE_CHANGED, new AcZoneEventData<>(zone, angle));
            }

            @Override
            public void onElecVentOnlineChanged(boolean isOnline) {
                // Online and central switch events pass the raw boolean or int as the event data,
                // with no wrapper object.
                dispatchOnlineChanged(ElecVentEventWrapper.this, AcEventIds.ElecVentEvents.ELEC_VENT_ONLINE_CHANGED, isOnline);
            }

            @Override
            public void onCentralVentSwitchSettingsStateChanged(int state) {
                dispatchCentralVentSwitchChanged(ElecVentEventWrapper.this, AcEventIds.ElecVentEvents.CENTRAL_VENT_SWITCH_SETTINGS_ENABLE_CHANGED, state);
            }
        };
        try {
            Status status = Spi.getService(context, ICarAcElecVentService.class).registerAcElecVentListener(listener);
            // The Stub is stored only on success, so after a failed or throwing registration the
            // map stays empty and the next call builds and registers a new Stub.
            if (status.isSuccess()) {
                mIpcEventMap.put(ICarAcElecVentIPCListener.class.getCanonicalName(), listener);
            }
            return status;
        } catch (Throwable ex) {
            return Status.failure(ex);
        }
    }

    private Status registerConfigListener(Context context) {
        // Same early return and store-on-success rule as registerListener, applied under the
        // config listener name.
        if (!EmptyUtils.isEmptyObject((IInterface) mIpcEventMap.get(ICarAcElecVentConfigIPCListener.class.getCanonicalName()))) {
            return Status.success();
        }
        ICarAcElecVentConfigIPCListener.Stub listener = new ICarAcElecVentConfigIPCListener.Stub() {
            @Override
            public void onElecVentConfigChanged(int configId, boolean valid) {
                dispatchConfigChanged(ElecVentEventWrapper.this, AcEventIds.ElecVentEvents.ELEC_VENT_CONFIG_CHANGED, new AcConfigEventData(configId, valid));
            }

            @Override
            public void onElecVentModuleChanged(ElecVentModule module) {
                dispatchModuleChanged(ElecVentEventWrapper.this, AcEventIds.ElecVentEvents.ELEC_VENT_MODULE_CONFIG_CHANGED, module);
            }
        };
        try {
            Status status = Spi.getService(context, ICarAcElecVentService.class).registerAcElecVentConfigListener(listener);
            if (status.isSuccess()) {
                mIpcEventMap.put(ICarAcElecVentConfigIPCListener.class.getCanonicalName(), listener);
            }
            return status;
        } catch (Throwable ex) {
            return Status.failure(ex);
        }
    }

    private Status unregisterListener(Context context) {
        String className = ICarAcElecVentIPCListener.class.getCanonicalName();
        ICarAcElecVentIPCListener listener = (ICarAcElecVentIPCListener) mIpcEventMap.get(className);
        // With nothing registered the call returns success, so a second unregister does not reach
        // the service.
        if (EmptyUtils.isEmptyObject(listener)) {
            return Status.success();
        }
        try {
            Status status = Spi.getService(context, ICarAcElecVentService.class).unregisterAcElecVentListener(listener);
            // The entry is kept when the service refuses or the call throws, so a later unregister
            // can retry with the same Stub instance that was registered.
            if (status.isSuccess()) {
                mIpcEventMap.remove(className);
            }
            return status;
        } catch (Throwable ex) {
            return Status.failure(ex);
        }
    }

    private Status unregisterConfigListener(Context context) {
        String className = ICarAcElecVentConfigIPCListener.class.getCanonicalName();
        ICarAcElecVentConfigIPCListener listener = (ICarAcElecVentConfigIPCListener) mIpcEventMap.get(className);
        if (EmptyUtils.isEmptyObject(listener)) {
            return Status.success();
        }
        try {
            Status status = Spi.getService(context, ICarAcElecVentService.class).unregisterAcElecVentConfigListener(listener);
            if (status.isSuccess()) {
                mIpcEventMap.remove(className);
            }
            return status;
        } catch (Throwable ex) {
            return Status.failure(ex);
        }
    }

    /**
     * The eight static dispatch helpers each forward unchanged to the given wrapper's
     * dispatchVehicleEvent; they differ only in name.
     */
    public static void dispatchModeChanged(ElecVentEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchSwitchEnableChanged(ElecVentEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchLeftToRightAngleChanged(ElecVentEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchDownToUpAngleChanged(ElecVentEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchOnlineChanged(ElecVentEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchCentralVentSwitchChanged(ElecVentEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchConfigChanged(ElecVentEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchModuleChanged(ElecVentEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }
}
