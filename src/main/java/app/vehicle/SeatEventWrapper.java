/*
 * Bridges seat callbacks from the seat extended service into the generic vehicle event dispatch
 * inherited from BaseEventWrapper. buildIdToIPCMap links each of seven seat event ids to the
 * canonical name of one of three IPC listener interfaces. createAndRegisterIPCListener and
 * unregisterIPCListener take such a name and route to a per-interface method. Each register method
 * builds a Stub, registers it with the service found through Spi, and stores it in mIpcEventMap
 * under its canonical name only on success. Unregistering reads that entry back and removes it
 * only on success. The stub callbacks pack the seat index and value into SeatEventData and pass
 * them through static helpers to dispatchVehicleEvent.
 */
package app.vehicle;

import android.content.Context;
import android.os.RemoteException;
import android.util.SparseArray;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.BaseEventWrapper;
import com.fenvevia.car.feature.seat.ICarSeatExtendedService;
import com.fenvevia.car.feature.seat.event.SeatEventIds;
import com.fenvevia.car.feature.seat.event.data.SeatEventData;
import com.fenvevia.car.feature.seat.listener.ICarSeatExtendedConfigIPCListener;
import com.fenvevia.car.feature.seat.listener.ICarSeatExtendedIPCListener;
import com.fenvevia.car.feature.seat.listener.ICarSeatSafetyIPCListener;
import com.fenvevia.spi.Spi;

import java.util.Collections;
import java.util.Map;

public class SeatEventWrapper extends BaseEventWrapper {

    /**
     * The JVM runs this holder's static initialiser once, on first use of the holder, so every
     * caller of getInstance gets the same wrapper.
     */
    public static class InstanceHolder{
        private  static  final  SeatEventWrapper instance = new SeatEventWrapper();

        private InstanceHolder() {
        }

        public static SeatEventWrapper getInstance() {
            return instance;
        }
    }

    public static SeatEventWrapper getSharedInstance() {
        return InstanceHolder.getInstance();
    }


    @Override
    public SparseArray<String> buildIdToIPCMap() {
        SparseArray<String> eventToListenerMap = new SparseArray<>();
        eventToListenerMap.put(SeatEventIds.ExtendedEvents.EXTENDED_CONFIG_CHANGED, ICarSeatExtendedConfigIPCListener.class.getCanonicalName());
        eventToListenerMap.put(SeatEventIds.ExtendedEvents.PHYSICAL_BUTTON_MODE_CHANGED, ICarSeatExtendedIPCListener.class.getCanonicalName());
        eventToListenerMap.put(SeatEventIds.ExtendedEvents.HEADREST_STATE_CHANGED, ICarSeatExtendedIPCListener.class.getCanonicalName());
        eventToListenerMap.put(SeatEventIds.ExtendedEvents.RAIL_STATE_CHANGED, ICarSeatExtendedIPCListener.class.getCanonicalName());
        eventToListenerMap.put(SeatEventIds.ExtendedEvents.WORKING_STATE_CHANGED, ICarSeatExtendedIPCListener.class.getCanonicalName());
        eventToListenerMap.put(SeatEventIds.ExtendedEvents.SEATED_CHANGED, ICarSeatSafetyIPCListener.class.getCanonicalName());
        eventToListenerMap.put(SeatEventIds.ExtendedEvents.SAFETY_BELT_FASTENED_CHANGED, ICarSeatSafetyIPCListener.class.getCanonicalName());
        return eventToListenerMap;
    }

    @Override
    public Map<String, String> buildLegacyToIPCMap() {
        // No legacy listener names are translated to IPC listeners for seats, so an empty
        // immutable map is returned.
        return Collections.emptyMap();
    }

    @Override
    public <T> void dispatchLegacyListener(int eventId, T data) {

    }
    /**
     * Private, so the wrapper is obtained only through getSharedInstance or
     * InstanceHolder.getInstance.
     */
    private  SeatEventWrapper(){

    }


    @Override
    public Status createAndRegisterIPCListener(Context context, String classCanonicalName) {
        if (classCanonicalName.equals(ICarSeatExtendedIPCListener.class.getCanonicalName())) {
            return registerExtendedListener(context);
        } else if (classCanonicalName.equals(ICarSeatExtendedConfigIPCListener.class.getCanonicalName())) {
            return registerExtendedConfigListener(context);
        } else if (classCanonicalName.equals(ICarSeatSafetyIPCListener.class.getCanonicalName())) {
            return registerSafetyListener(context);
        } else {
            return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, " invalid legacy listener type ");
        }
    }

    private Status registerExtendedConfigListener(Context context) {
        // The entry is judged by EmptyUtils.isEmptyObject. If a config stub is already stored,
        // success is returned without creating or registering a second one.
        if (!EmptyUtils.isEmptyObject(mIpcEventMap.get(ICarSeatExtendedConfigIPCListener.class.getCanonicalName()))) {
            return Status.success();
        }
        // The stub is created before the service call. If registration fails it is not stored, so
        // a later call creates a fresh stub and tries again.
        ICarSeatExtendedConfigIPCListener listener = createExtendedConfigListener();
        try {
            // The service is looked up on every call. Any Throwable from the lookup or the
            // registration is turned into a failure Status instead of reaching the caller.
            Status resultStatus = Spi.getService(context, ICarSeatExtendedService.class)
                    .registerSeatExtendedConfigListener(listener);
            if (resultStatus.isSuccess()) {
                mIpcEventMap.put(ICarSeatExtendedConfigIPCListener.class.getCanonicalName(), listener);
            }
            return resultStatus;
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    private ICarSeatExtendedConfigIPCListener createExtendedConfigListener() {
        // The anonymous Stub captures SeatEventWrapper.this so its callbacks can hand events to
        // this instance through the static dispatch helper.
        ICarSeatExtendedConfigIPCListener listener  = new ICarSeatExtendedConfigIPCListener.Stub() {
            @Override
            public void onExtendedConfigChanged(int seatIndex,
                                                int extendedConfig) {
                final int updatedEventId = SeatEventIds.ExtendedEvents.EXTENDED_CONFIG_CHANGED;
                // For example, seatIndex 1 with extendedConfig 3 becomes SeatEventData(1, 3),
                // dispatched under EXTENDED_CONFIG_CHANGED.
                SeatEventData updatedObject = new SeatEventData<Integer>(seatIndex, extendedConfig);
                dispatchExtendedConfigEvent(SeatEventWrapper.this, updatedEventId, updatedObject);
            }
        };
        return listener;
    }

    public static void dispatchExtendedConfigEvent(SeatEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    private Status registerExtendedListener(Context context) {
        if (!EmptyUtils.isEmptyObject(mIpcEventMap.get(ICarSeatExtendedIPCListener.class.getCanonicalName()))) {
            return Status.success();
        }
        ICarSeatExtendedIPCListener listener = createExtendedListener();
        try {
            // Only RemoteException is converted to a failure Status here. Other exceptions from
            // the lookup or the call reach the caller.
            Status resultStatus = Spi.getService(context, ICarSeatExtendedService.class)
                    .registerSeatExtendedListener(listener);
            if (resultStatus.isSuccess()) {
                mIpcEventMap.put(ICarSeatExtendedIPCListener.class.getCanonicalName(), listener);
            }
            return resultStatus;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    private ICarSeatExtendedIPCListener createExtendedListener(){
        // One stub serves four callbacks. Each callback tags its SeatEventData with its own event
        // id, so listeners tell the events apart by id, not by payload type.
        ICarSeatExtendedIPCListener listener = new ICarSeatExtendedIPCListener.Stub() {
            @Override
            public void onHeadrestStateChanged(int seatIndex, int headrestState) {
                final int updatedEventId = SeatEventIds.ExtendedEvents.HEADREST_STATE_CHANGED;
                SeatEventData updatedObject = new SeatEventData<Integer>(seatIndex, headrestState);
                dispatchHeadrestEvent(SeatEventWrapper.this, updatedEventId, updatedObject);
            }

            @Override
            public void onPhysicalButtonModeChanged(int seatIndex, int physicalButtonMode) {
                final int updatedEventId = SeatEventIds.ExtendedEvents.PHYSICAL_BUTTON_MODE_CHANGED;
                SeatEventData updatedObject = new SeatEventData<Integer>(seatIndex, physicalButtonMode);
                dispatchPhysicalButtonEvent(SeatEventWrapper.this, updatedEventId, updatedObject);
            }

            @Override
            public void onRailStateChanged(int seatIndex, int railState) {
                final int updatedEventId = SeatEventIds.ExtendedEvents.RAIL_STATE_CHANGED;
                SeatEventData updatedObject = new SeatEventData<Integer>(seatIndex, railState);
                dispatchRailEvent(SeatEventWrapper.this, updatedEventId, updatedObject);
            }

            @Override
            public void onWorkingStateChanged(int seatIndex, int workingState) {
                final int updatedEventId = SeatEventIds.ExtendedEvents.WORKING_STATE_CHANGED;
                SeatEventData updatedObject = new SeatEventData<Integer>(seatIndex, workingState);
                dispatchWorkingEvent(SeatEventWrapper.this, updatedEventId, updatedObject);
            }
        };
        return  listener;
    }

    /**
     * Like the other static dispatch helpers, this only forwards eventId and data to the given
     * wrapper's dispatchVehicleEvent.
     */
    public static void dispatchPhysicalButtonEvent(SeatEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    private Status registerSafetyListener(Context context) {
        // An existing stored safety stub short-circuits to success, the same as for the other two
        // listener types.
        if (!EmptyUtils.isEmptyObject(mIpcEventMap.get(ICarSeatSafetyIPCListener.class.getCanonicalName()))) {
            return Status.success();
        }
        ICarSeatSafetyIPCListener listener = createSafetyListener();
        try {
            // RemoteException from this call becomes a failure Status. The stub is stored only
            // when the returned Status reports success.
            Status resultStatus = Spi.getService(context, ICarSeatExtendedService.class).registerSeatSafetyListener(listener);
            if (resultStatus.isSuccess()) {
                mIpcEventMap.put(ICarSeatSafetyIPCListener.class.getCanonicalName(), listener);
            }
            return resultStatus;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    private ICarSeatSafetyIPCListener createSafetyListener(){
        // The safety callbacks carry a boolean, so their payload is SeatEventData<Boolean>, not
        // the Integer payload used by the extended callbacks.
        ICarSeatSafetyIPCListener listener = new ICarSeatSafetyIPCListener.Stub() {
            @Override
            public void onSafetyBeltFastenedChanged(int seatIndex, boolean enabled) {
                final int updatedEventId = SeatEventIds.ExtendedEvents.SAFETY_BELT_FASTENED_CHANGED;
                // For example, seat 0 with the belt fastened yields SeatEventData(0, true) under
                // SAFETY_BELT_FASTENED_CHANGED.
                SeatEventData updatedObject = new SeatEventData<Boolean>(seatIndex, enabled);
                dispatchSafetyBeltEvent(SeatEventWrapper.this, updatedEventId, updatedObject);
            }

            @Override
            public void onSeatedChanged(int seatIndex, boolean enabled) {
                final int updatedEventId = SeatEventIds.ExtendedEvents.SEATED_CHANGED;
                SeatEventData updatedObject = new SeatEventData<Boolean>(seatIndex, enabled);
                dispatchSeatedEvent(SeatEventWrapper.this, updatedEventId, updatedObject);
            }
        };
        return  listener;
    }

    public static void dispatchHeadrestEvent(SeatEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchWorkingEvent(SeatEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchRailEvent(SeatEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    /**
     * Here e and o are the event id and payload. The helper passes them through unchanged.
     */
    public static void dispatchSafetyBeltEvent(SeatEventWrapper wrapper, int e, Object o) {
        wrapper.dispatchVehicleEvent(e,  o);
    }
    public static void dispatchSeatedEvent(SeatEventWrapper wrapper, int e, Object o) {
        wrapper.dispatchVehicleEvent(e,  o);
    }
    //////////////////////////unregister for listener/////////////////////////
    @Override
    public Status unregisterIPCListener(Context context, String legacyClass) {
        // Mirrors createAndRegisterIPCListener: the same three names are accepted, and any other
        // name gets the same ERR_SERVICE_UNKNOWN_ERROR failure.
        if (legacyClass.equals(ICarSeatExtendedIPCListener.class.getCanonicalName())) {
            return unregisterExtendedListener(context);
        } else if (legacyClass.equals(ICarSeatExtendedConfigIPCListener.class.getCanonicalName())) {
            return unregisterExtendedConfigListener(context);
        } else if (legacyClass.equals(ICarSeatSafetyIPCListener.class.getCanonicalName())) {
            return unregisterSafetyListener(context);
        } else {
            return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, " invalid legacy listener type ");
        }
    }

    private Status unregisterExtendedConfigListener(Context context) {
        // The cast holds because only registerExtendedConfigListener stores a value under this
        // key.
        ICarSeatExtendedConfigIPCListener listener = (ICarSeatExtendedConfigIPCListener)
                mIpcEventMap.get(ICarSeatExtendedConfigIPCListener.class.getCanonicalName());

        // With nothing stored, the call counts as success, so unregistering twice or before
        // registering has no effect on the service.
        if (EmptyUtils.isEmptyObject(listener)) {
            return Status.success();
        }

        try {
            Status resultStatus = Spi.getService(context, ICarSeatExtendedService.class)
                    .unregisterSeatExtendedConfigListener(listener);
            // The entry is kept when the service reports failure. A retry then unregisters the
            // same stub, and registration keeps short-circuiting until removal succeeds.
            if (resultStatus.isSuccess()) {
                mIpcEventMap.remove(ICarSeatExtendedConfigIPCListener.class.getCanonicalName());
            }
            return resultStatus;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    private Status unregisterExtendedListener(Context context) {
        ICarSeatExtendedIPCListener listener = (ICarSeatExtendedIPCListener)
                mIpcEventMap.get(ICarSeatExtendedIPCListener.class.getCanonicalName());
        // An empty entry means no extended stub is registered, so success is returned without
        // contacting the service.
        if (EmptyUtils.isEmptyObject(listener)) {
            return Status.success();
        }
        try {
            Status resultStatus = Spi.getService(context, ICarSeatExtendedService.class)
                    .unregisterSeatExtendedListener(listener);
            if (resultStatus.isSuccess()) {
                mIpcEventMap.remove(ICarSeatExtendedIPCListener.class.getCanonicalName());
            }
            return resultStatus;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    private Status unregisterSafetyListener(Context context) {
        ICarSeatSafetyIPCListener listener = (ICarSeatSafetyIPCListener) mIpcEventMap
                .get(ICarSeatSafetyIPCListener.class.getCanonicalName());
        if (EmptyUtils.isEmptyObject(listener)) {
            return Status.success();
        }
        try {
            Status resultStatus = Spi.getService(context, ICarSeatExtendedService.class)
                    .unregisterSeatSafetyListener(listener);
            // Removing the key only after success keeps mIpcEventMap and the service's
            // registration in step.
            if (resultStatus.isSuccess()) {
                mIpcEventMap.remove(ICarSeatSafetyIPCListener.class.getCanonicalName());
            }
            return resultStatus;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }
}
