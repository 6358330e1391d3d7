/*
 * Bridges seat ventilation and heating callbacks from ICarSeatVentHeatService into the event
 * system of BaseEventWrapper. The base class asks for an IPC listener type by canonical name
 * through createAndRegisterIPCListener or unregisterIPCListener, and each type routes to one
 * register/unregister pair. That pair binds a Stub with the service and records it in mIpcEventMap
 * only when the service reports success. When the service calls a Stub, the callback wraps area
 * and value in a SeatEventData and passes it to dispatchVehicleEvent, then to
 * dispatchLegacyListener, which turns the event id back into the matching ICarSeatVentHeatListener
 * or ICarSeatVentHeatConfigListener call. buildIdToIPCMap and buildLegacyToIPCMap supply the
 * tables that tie event ids and legacy listener names to those two IPC types, and one shared
 * instance comes from getInstance.
 */
package app.vehicle;

import android.content.Context;
import android.os.IInterface;
import android.util.SparseArray;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.BaseEventWrapper;
import com.fenvevia.car.feature.seat.ICarSeatVentHeatService;
import com.fenvevia.car.feature.seat.event.SeatEventIds;
import com.fenvevia.car.feature.seat.event.data.SeatEventData;
import com.fenvevia.car.feature.seat.listener.ICarSeatVentHeatConfigIPCListener;
import com.fenvevia.car.feature.seat.listener.ICarSeatVentHeatConfigListener;
import com.fenvevia.car.feature.seat.listener.ICarSeatVentHeatIPCListener;
import com.fenvevia.car.feature.seat.listener.ICarSeatVentHeatListener;
import com.fenvevia.spi.Spi;

import java.util.HashMap;
import java.util.Map;

public class SeatVentHeatWrapper extends BaseEventWrapper {

    //-------------------------------------------------------------------
    //register
    private Status registerVentHeatConfigListener(Context context) {
        // Registration goes ahead only when EmptyUtils.isSmartListener returns true for the entry
        // already stored under this type. Otherwise the call returns success without creating or
        // binding another stub, so repeated calls leave a single stored binder.
        if (!EmptyUtils.isSmartListener((IInterface) mIpcEventMap.get(ICarSeatVentHeatConfigIPCListener.class.getCanonicalName()))) {
            return Status.success();
        }

        // A fresh stub is built on each attempt, and it is kept only if the service accepts it.
        ICarSeatVentHeatConfigIPCListener config = createVentHeatConfigIPCListener();

        try {
            // Any Throwable from the service lookup or from the remote call, including a runtime
            // exception, becomes ERR_SERVICE_IPC_EXCEPTION instead of reaching the caller.
            Status status = Spi.getService(context, ICarSeatVentHeatService.class)
                    .registerSeatVentHeatConfigListener(config);
            if (status.isSuccess()) {
                // Because the stub is stored only on success, a rejected or failed registration
                // leaves no entry and a later call tries again. The stored stub is also the exact
                // object unregisterVentHeatConfigListener hands back to the service.
                mIpcEventMap.put(ICarSeatVentHeatConfigIPCListener.class.getCanonicalName(), config);
            }
            return status;
        } catch (Throwable throwable) {
            return Status.failure(ErrorCode.ERR_SERVICE_IPC_EXCEPTION);
        }
    }

    private ICarSeatVentHeatConfigIPCListener createVentHeatConfigIPCListener() {

        return new ICarSeatVentHeatConfigIPCListener.Stub() {

            @Override
            public void onVentHeatConfigChanged(int area, int config) {
                // The event goes first to vehicle event listeners and then to legacy listeners,
                // and both receive the same SeatEventData holding the area and the config value.
                int dispatchEventId = SeatEventIds.VentHeatEvents.VENT_HEAT_CONFIG_CHANGED;
                SeatEventData<Integer> eventData = new SeatEventData<>(area, config);
                dispatchVehicleEvent(dispatchEventId, eventData);
                dispatchLegacyListener(dispatchEventId, eventData);
            }
        };
    }

    /**
     * Follows the same steps as registerVentHeatConfigListener, for the level listener that raises
     * seven of the eight event ids in buildIdToIPCMap.
     */
    private Status registerVentHeatListener(Context context) {
        if (!EmptyUtils.isSmartListener((IInterface) mIpcEventMap.get(ICarSeatVentHeatIPCListener.class.getCanonicalName()))) {
            return Status.success();
        }

        ICarSeatVentHeatIPCListener listener = createVentHeatIPCListener();

        try {
            Status status = Spi.getService(context, ICarSeatVentHeatService.class)
                    .registerSeatVentHeatListener(listener);
            if (status.isSuccess()) {
                mIpcEventMap.put(ICarSeatVentHeatIPCListener.class.getCanonicalName(), listener);
            }
            return status;
        } catch (Throwable throwable) {
            return Status.failure(ErrorCode.ERR_SERVICE_IPC_EXCEPTION);
        }
    }

    private ICarSeatVentHeatIPCListener createVentHeatIPCListener() {

        return new ICarSeatVentHeatIPCListener.Stub() {

            @Override
            public void onRegionHeatingLevelChanged(int area, int region, int level) {
                // Translates the service's region code into one of five region event ids.
                // dispatchLegacyListener passes these same codes back to legacy listeners, so the
                // two tables must stay in step. Any other region leaves eventId at 0, and that id
                // is still dispatched.
                int eventId = 0;
                if (region == 0xC0) {
                    eventId = SeatEventIds.VentHeatEvents.BACKREST_HEATING_LEVEL_CHANGED;
                } else if (region == 0x300) {
                    eventId = SeatEventIds.VentHeatEvents.CUSHION_HEATING_LEVEL_CHANGED;
                } else if (region == 0xC00) {
                    eventId = SeatEventIds.VentHeatEvents.HANDRAIL_HEATING_LEVEL_CHANGED;
                } else if (region == 0x1000) {
                    eventId = SeatEventIds.VentHeatEvents.NECK_HEATING_LEVEL_CHANGED;
                } else if (region == 0x2000) {
                    eventId = SeatEventIds.VentHeatEvents.FOOTREST_HEATING_LEVEL_CHANGED;
                }
                // The region is not carried in the event data: only area and level travel, and the
                // event id alone tells which region changed.
                SeatEventData<Integer> eventData = new SeatEventData<>(area, level);
                dispatchVehicleEvent(eventId, eventData);
                dispatchLegacyListener(eventId, eventData);
            }

            @Override
            public void onSeatHeatingLevelChanged(int area, int level) {
                int eventId = SeatEventIds.VentHeatEvents.SEAT_HEATING_LEVEL_CHANGED;
                SeatEventData<Integer> eventData = new SeatEventData<>(area, level);
                dispatchVehicleEvent(eventId, eventData);
                dispatchLegacyListener(eventId, eventData);
            }

            @Override
            public void onSeatVentilatingLevelChanged(int area, int level) {
                int eventId = SeatEventIds.VentHeatEvents.SEAT_VENTILATING_LEVEL_CHANGED;
                SeatEventData<Integer> eventData = new SeatEventData<>(area, level);
                dispatchVehicleEvent(eventId, eventData);
                dispatchLegacyListener(eventId, eventData);
            }
        };
    }

    //-------------------------------------------------------------------
    //unregister
    private Status unregisterVentHeatConfigListener(Context context) {
        String ipcType = ICarSeatVentHeatConfigIPCListener.class.getCanonicalName();
        ICarSeatVentHeatConfigIPCListener listener =
                (ICarSeatVentHeatConfigIPCListener) mIpcEventMap.get(ipcType);
        // This check is the inverse of the one in the register methods. When
        // EmptyUtils.isSmartListener returns true for the stored entry, success is returned
        // without contacting the service.
        if (EmptyUtils.isSmartListener(listener)) {
            return Status.success();
        }

        try {
            Status status =
                    Spi.getService(context, ICarSeatVentHeatService.class)
                            .unregisterSeatVentHeatConfigListener(listener);
            // The entry is removed only after the service confirms. On failure it stays in place,
            // so the same stub can be passed to the service again by a later unregister call.
            if (status.isSuccess()) {
                mIpcEventMap.remove(ipcType);
            }
            return status;
        } catch (Throwable throwable) {
            return Status.failure(ErrorCode.ERR_SERVICE_IPC_EXCEPTION);
        }
    }

    /**
     * Same steps as unregisterVentHeatConfigListener, applied to the entry for the level listener.
     */
    private Status unregisterVentHeatListener(Context context) {
        String ipcType = ICarSeatVentHeatIPCListener.class.getCanonicalName();
        ICarSeatVentHeatIPCListener listener =
                (ICarSeatVentHeatIPCListener) mIpcEventMap.get(ipcType);
        if (EmptyUtils.isSmartListener(listener)) {
            return Status.success();
        }

        try {
            Status status =
                    Spi.getService(context, ICarSeatVentHeatService.class)
                            .unregisterSeatVentHeatListener(listener);
            if (status.isSuccess()) {
                mIpcEventMap.remove(ipcType);
            }
            return status;
        } catch (Throwable throwable) {
            return Status.failure(ErrorCode.ERR_SERVICE_IPC_EXCEPTION);
        }
    }

    /**
     * Maps each event id to the IPC listener type that delivers it.
     */
    @Override
    public SparseArray<String> buildIdToIPCMap() {
        // Seven ids resolve to the level listener and only VENT_HEAT_CONFIG_CHANGED resolves to
        // the config listener, which matches the stub whose callback raises each event.
        SparseArray<String> map = new SparseArray<String>();
        map.put(SeatEventIds.VentHeatEvents.SEAT_VENTILATING_LEVEL_CHANGED,
                ICarSeatVentHeatIPCListener.class.getCanonicalName());
        map.put(SeatEventIds.VentHeatEvents.SEAT_HEATING_LEVEL_CHANGED,
                ICarSeatVentHeatIPCListener.class.getCanonicalName());
        map.put(SeatEventIds.VentHeatEvents.BACKREST_HEATING_LEVEL_CHANGED,
                ICarSeatVentHeatIPCListener.class.getCanonicalName());
        map.put(SeatEventIds.VentHeatEvents.CUSHION_HEATING_LEVEL_CHANGED,
                ICarSeatVentHeatIPCListener.class.getCanonicalName());
        map.put(SeatEventIds.VentHeatEvents.HANDRAIL_HEATING_LEVEL_CHANGED,
                ICarSeatVentHeatIPCListener.class.getCanonicalName());
        map.put(SeatEventIds.VentHeatEvents.NECK_HEATING_LEVEL_CHANGED,
                ICarSeatVentHeatIPCListener.class.getCanonicalName());
        map.put(SeatEventIds.VentHeatEvents.FOOTREST_HEATING_LEVEL_CHANGED,
                ICarSeatVentHeatIPCListener.class.getCanonicalName());
        map.put(SeatEventIds.VentHeatEvents.VENT_HEAT_CONFIG_CHANGED,
                ICarSeatVentHeatConfigIPCListener.class.getCanonicalName());

        return map;
    }

    @Override
    public Map<String, String> buildLegacyToIPCMap() {
        // Pairs each legacy listener interface name with the IPC listener type whose callbacks
        // drive that legacy interface.
        Map<String, String> map = new HashMap<>();
        map.put(ICarSeatVentHeatListener.class.getName(), ICarSeatVentHeatIPCListener.class.getCanonicalName());
        map.put(ICarSeatVentHeatConfigListener.class.getName(), ICarSeatVentHeatConfigIPCListener.class.getCanonicalName());
        return map;
    }

    @Override
    public Status createAndRegisterIPCListener(Context context, String ipcListenerType) {
        Status status;
        // Selects by exact string match against the two canonical IPC names. A null type throws
        // from equals, and any unmatched string yields an ERR_SERVICE_UNKNOWN_ERROR failure
        // without touching the service.
        if (ipcListenerType.equals(ICarSeatVentHeatIPCListener.class.getCanonicalName())) {
            status = registerVentHeatListener(context);
        }else if (ipcListenerType.equals(ICarSeatVentHeatConfigIPCListener.class.getCanonicalName())) {
            status = registerVentHeatConfigListener(context);
        } else {
            status = Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR,
                    " invalid legacy listener type ");
        }
        return status;
    }


    @SuppressWarnings("unchecked")
    @Override
    public <T> void dispatchLegacyListener(int eventId, T value) {
        // Resolves the event id to an IPC type, and that to a legacy type, to pick the listener
        // set from mLegacyEventMap. If EmptyUtils.isSmartListenerEmpty returns true for that set,
        // the method returns before any cast.
        String ipcType = findIPCTypeByEventId(eventId);
        String legacyType = findLegacyListenerTypeByIPCType(ipcType);
        SparseArray<Object> legacyEventListeners = mLegacyEventMap.get(legacyType);
        if (EmptyUtils.isSmartListenerEmpty(legacyEventListeners)) {
            return;
        }

        // The unchecked cast holds for every call made in this file, since each stub callback
        // passes a SeatEventData<Integer>.
        SeatEventData<Integer> eventData = (SeatEventData<Integer>) value;

        // Each branch walks the listeners in SparseArray value order and casts each one to the
        // interface for that event. The region branches re-create the code the service sent; for
        // example, CUSHION_HEATING_LEVEL_CHANGED calls onRegionHeatingLevelChanged(area, 0x300,
        // level), the same code that produced that id.
        if (eventId == SeatEventIds.VentHeatEvents.SEAT_VENTILATING_LEVEL_CHANGED) {
            for (int i = 0; i < legacyEventListeners.size(); i++) {
                ICarSeatVentHeatListener listener = (ICarSeatVentHeatListener) legacyEventListeners.valueAt(i);
                listener.onSeatVentilatingLevelChanged(eventData.area, eventData.value);
            }
        } else if (eventId == SeatEventIds.VentHeatEvents.SEAT_HEATING_LEVEL_CHANGED) {
            for (int i = 0; i < legacyEventListeners.size(); i++) {
                ICarSeatVentHeatListener listener = (ICarSeatVentHeatListener) legacyEventListeners.valueAt(i);
                listener.onSeatHeatingLevelChanged(eventData.area, eventData.value);
            }
        } else if (eventId == SeatEventIds.VentHeatEvents.BACKREST_HEATING_LEVEL_CHANGED) {
            for (int i = 0; i < legacyEventListeners.size(); i++) {
                ICarSeatVentHeatListener listener = (ICarSeatVentHeatListener) legacyEventListeners.valueAt(i);
                listener.onRegionHeatingLevelChanged(eventData.area, 0xC0, eventData.value);
            }
        } else if (eventId == SeatEventIds.VentHeatEvents.CUSHION_HEATING_LEVEL_CHANGED) {
            for (int i = 0; i < legacyEventListeners.size(); i++) {
                ICarSeatVentHeatListener listener = (ICarSeatVentHeatListener) legacyEventListeners.valueAt(i);
                listener.onRegionHeatingLevelChanged(eventData.area, 0x300, eventData.value);
            }
        } else if (eventId == SeatEventIds.VentHeatEvents.HANDRAIL_HEATING_LEVEL_CHANGED) {
            for (int i = 0; i < legacyEventListeners.size(); i++) {
                ICarSeatVentHeatListener listener = (ICarSeatVentHeatListener) legacyEventListeners.valueAt(i);
                listener.onRegionHeatingLevelChanged(eventData.area, 0xC00, eventData.value);
            }
        } else if (eventId == SeatEventIds.VentHeatEvents.NECK_HEATING_LEVEL_CHANGED) {
            for (int i = 0; i < legacyEventListeners.size(); i++) {
                ICarSeatVentHeatListener listener = (ICarSeatVentHeatListener) legacyEventListeners.valueAt(i);
                listener.onRegionHeatingLevelChanged(eventData.area, 0x1000, eventData.value);
            }
        } else if (eventId == SeatEventIds.VentHeatEvents.FOOTREST_HEATING_LEVEL_CHANGED) {
            for (int i = 0; i < legacyEventListeners.size(); i++) {
                ICarSeatVentHeatListener listener = (ICarSeatVentHeatListener) legacyEventListeners.valueAt(i);
                listener.onRegionHeatingLevelChanged(eventData.area, 0x2000, eventData.value);
            }
        } else if (eventId == SeatEventIds.VentHeatEvents.VENT_HEAT_CONFIG_CHANGED) {
            for (int i = 0; i < legacyEventListeners.size(); i++) {
                ICarSeatVentHeatConfigListener listener = (ICarSeatVentHeatConfigListener) legacyEventListeners.valueAt(i);
                listener.onVentHeatConfigChanged(eventData.area, eventData.value);
            }
        }
    }

    @Override
    public Status unregisterIPCListener(Context context, String ipcListenerType) {
        Status status;
        // Uses the same string dispatch as createAndRegisterIPCListener but routes to the
        // unregister methods, with the same null and unknown-type behaviour.
        if (ipcListenerType.equals(ICarSeatVentHeatIPCListener.class.getCanonicalName())) {
            status = unregisterVentHeatListener(context);
        }else if (ipcListenerType.equals(ICarSeatVentHeatConfigIPCListener.class.getCanonicalName())) {
            status = unregisterVentHeatConfigListener(context);
        }
        else {
            status = Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR,
                    " invalid legacy listener type ");
        }
        return status;
    }

    /**
     * The private constructor leaves getInstance as the only way to obtain an instance.
     */
    private SeatVentHeatWrapper() {
    }

    public static SeatVentHeatWrapper getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {

        /**
         * INSTANCE is created when SingletonHolder is first initialized. The JVM performs that
         * initialization once, under its class-initialization lock, so concurrent first calls to
         * getInstance receive the same object.
         */
        private static final SeatVentHeatWrapper INSTANCE = new SeatVentHeatWrapper();
        private SingletonHolder() {
        }

        public static SeatVentHeatWrapper getInstance() {
            return INSTANCE;
        }
    }
}
