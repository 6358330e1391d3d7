/*
 * Connects a car seat-adjustment service to in-process listeners. It registers one binder stub per
 * IPC listener interface (adjustment, config, memory) with ICarSeatAdjustmentService. Each
 * incoming callback becomes a seat event id plus payload, which goes to dispatchVehicleEvent and,
 * for adjustment and config callbacks, also to dispatchLegacyListener. buildIdToIPCMap and
 * buildLegacyToIPCMap supply the tables that tie event ids and legacy listener classes to IPC
 * interface names. Registered stubs live in the inherited mIpcEventMap, keyed by canonical
 * interface name, so a repeated register or unregister for the same interface makes no second
 * service call.
 */
package app.vehicle;

import android.content.Context;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.SparseArray;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.BaseEventWrapper;
import com.fenvevia.car.feature.seat.ICarSeatAdjustmentService;
import com.fenvevia.car.feature.seat.event.SeatEventIds;
import com.fenvevia.car.feature.seat.event.data.SeatEventData;
import com.fenvevia.car.feature.seat.listener.ICarSeatAdjustmentConfigIPCListener;
import com.fenvevia.car.feature.seat.listener.ICarSeatAdjustmentConfigListener;
import com.fenvevia.car.feature.seat.listener.ICarSeatAdjustmentIPCListener;
import com.fenvevia.car.feature.seat.listener.ICarSeatAdjustmentListener;
import com.fenvevia.car.feature.seat.listener.ICarSeatAdjustmentMemoryIPCListener;
import com.fenvevia.spi.Spi;

import java.util.HashMap;
import java.util.Map;

/**
 * mIpcEventMap, mLegacyEventMap, findIPCTypeByEventId, findLegacyListenerTypeByIPCType and
 * dispatchVehicleEvent are not declared here and there are no static imports, so they are
 * inherited from BaseEventWrapper.
 */
public class SeatAdjustmentEventWrapper extends BaseEventWrapper {

    /**
     * Private, so the instance held by InstanceHolder is the only one this class creates.
     */
    private SeatAdjustmentEventWrapper () {
        super();
    }

    public static SeatAdjustmentEventWrapper getInstance () {
        return SeatAdjustmentEventWrapper.InstanceHolder.getInstance();
    }
    /**
     * Holder idiom: the instance is built when InstanceHolder is first initialized, which happens
     * on the first getInstance call. The JVM runs class initialization once, even when several
     * threads make that first call at the same time.
     */
    public static class InstanceHolder {
        private final static SeatAdjustmentEventWrapper instance = new SeatAdjustmentEventWrapper();

        private InstanceHolder() {
        }

        public static SeatAdjustmentEventWrapper getInstance() {
            return SeatAdjustmentEventWrapper.InstanceHolder.instance;
        }
    }


    /**
     * Keys are seat event ids. Each value is the canonical name of the IPC listener interface
     * whose stub emits that event. These are the same strings that createAndRegisterIPCListener
     * and unregisterIPCListener compare against. SparseArray.put overwrites an existing key, so if
     * two id constants shared a value, the later mapping would win.
     */
    @Override
    public SparseArray<String> buildIdToIPCMap() {
        final SparseArray<String> eventIdMap = new SparseArray<>();
        // The config-changed event is the only id routed to the config interface, matching the
        // single callback in createConfigListener.
        eventIdMap.put(SeatEventIds.AdjustmentEvents.ADJUSTMENT_CONFIG_CHANGED,
                ICarSeatAdjustmentConfigIPCListener.class.getCanonicalName());

        // Status, initialized and bolster events all come from the one adjustment stub built in
        // createAdjustmentListener, so they share one interface name.
        eventIdMap.put(SeatEventIds.AdjustmentEvents.HORIZONTAL_STATUS_CHANGED ,
                ICarSeatAdjustmentIPCListener.class.getCanonicalName());
        eventIdMap.put(SeatEventIds.AdjustmentEvents.HORIZONTAL_INITIALIZED_CHANGED  ,
                ICarSeatAdjustmentIPCListener.class.getCanonicalName());
        eventIdMap.put(SeatEventIds.AdjustmentEvents.BACKREST_STATUS_CHANGED  ,
                ICarSeatAdjustmentIPCListener.class.getCanonicalName());
        eventIdMap.put(SeatEventIds.AdjustmentEvents.BACKREST_INITIALIZED_CHANGED  ,
                ICarSeatAdjustmentIPCListener.class.getCanonicalName());
        eventIdMap.put(SeatEventIds.AdjustmentEvents.VERTICAL_STATUS_CHANGED  ,
                ICarSeatAdjustmentIPCListener.class.getCanonicalName());
        eventIdMap.put(SeatEventIds.AdjustmentEvents.VERTICAL_INITIALIZED_CHANGED  ,
                ICarSeatAdjustmentIPCListener.class.getCanonicalName());
        eventIdMap.put(SeatEventIds.AdjustmentEvents.CUSHION_STATUS_CHANGED  ,
                ICarSeatAdjustmentIPCListener.class.getCanonicalName());
        eventIdMap.put(SeatEventIds.AdjustmentEvents.CUSHION_INITIALIZED_CHANGED  ,
                ICarSeatAdjustmentIPCListener.class.getCanonicalName());
        eventIdMap.put(SeatEventIds.AdjustmentEvents.LEG_REST_VERTICAL_STATUS_CHANGED  ,
                ICarSeatAdjustmentIPCListener.class.getCanonicalName());
        eventIdMap.put(SeatEventIds.AdjustmentEvents.LEG_REST_VERTICAL_INITIALIZED_CHANGED  ,
                ICarSeatAdjustmentIPCListener.class.getCanonicalName());
        eventIdMap.put(SeatEventIds.AdjustmentEvents.LEG_REST_STRETCH_INITIALIZED_CHANGED  ,
                ICarSeatAdjustmentIPCListener.class.getCanonicalName());
        eventIdMap.put(SeatEventIds.AdjustmentEvents.HEADREST_VERTICAL_STATUS_CHANGED  ,
                ICarSeatAdjustmentIPCListener.class.getCanonicalName());
        eventIdMap.put(SeatEventIds.AdjustmentEvents.HEADREST_VERTICAL_INITIALIZED_CHANGED  ,
                ICarSeatAdjustmentIPCListener.class.getCanonicalName());
        eventIdMap.put(SeatEventIds.AdjustmentEvents.HEADREST_HORIZONTAL_STATUS_CHANGED  ,
                ICarSeatAdjustmentIPCListener.class.getCanonicalName());
        eventIdMap.put(SeatEventIds.AdjustmentEvents.HEADREST_HORIZONTAL_INITIALIZED_CHANGED  ,
                ICarSeatAdjustmentIPCListener.class.getCanonicalName());
        eventIdMap.put(SeatEventIds.AdjustmentEvents.LATERAL_INITIALIZED_CHANGED   ,
                ICarSeatAdjustmentIPCListener.class.getCanonicalName());
        eventIdMap.put(SeatEventIds.AdjustmentEvents.BACKREST_BOLSTER_STATE_CHANGED    ,
                ICarSeatAdjustmentIPCListener.class.getCanonicalName());
        eventIdMap.put(SeatEventIds.AdjustmentEvents.CUSHION_BOLSTER_STATE_CHANGED    ,
                ICarSeatAdjustmentIPCListener.class.getCanonicalName());

        // Follow-up level is also emitted by the adjustment stub (onFollowUpLevelChanged), hence
        // the adjustment interface rather than config.
        eventIdMap.put(SeatEventIds.AdjustmentEvents.FOLLOW_UP_LEVEL_CHANGED ,
                ICarSeatAdjustmentIPCListener.class.getCanonicalName());


        //seat memory section
        eventIdMap.put(SeatEventIds.AdjustmentEvents.MEMORY_SUCCESS_FEEDBACK_CHANGED, ICarSeatAdjustmentMemoryIPCListener.class.getCanonicalName());
        // The four memory ids, including the success-feedback one just above, are produced only by
        // the memory stub built in createMemoryListener.
        eventIdMap.put(SeatEventIds.AdjustmentEvents.MEMORY_ANOMALY_CHANGED , ICarSeatAdjustmentMemoryIPCListener.class.getCanonicalName());
        eventIdMap.put(SeatEventIds.AdjustmentEvents.MEMORY_SETTING_STATE_CHANGED, ICarSeatAdjustmentMemoryIPCListener.class.getCanonicalName());
        eventIdMap.put(SeatEventIds.AdjustmentEvents.MEMORY_METHOD_VALID_CHANGED, ICarSeatAdjustmentMemoryIPCListener.class.getCanonicalName());

        return eventIdMap;
    }

    /**
     * Keys use Class.getName of the legacy listener types; values use getCanonicalName of the IPC
     * interfaces. Only adjustment and config legacy listeners have entries here.
     */
    @Override
    public Map<String, String> buildLegacyToIPCMap() {
        Map<String, String> typeMap = new HashMap<>();
        typeMap.put(ICarSeatAdjustmentConfigListener.class.getName(), ICarSeatAdjustmentConfigIPCListener.class.getCanonicalName());
        typeMap.put(ICarSeatAdjustmentListener.class.getName(), ICarSeatAdjustmentIPCListener.class.getCanonicalName());
        return typeMap;
    }

    /**
     * Chooses the register routine by comparing ipcLisTypeCls with the three IPC interface
     * canonical names. A null ipcLisTypeCls throws NullPointerException at the first equals call.
     */
    @Override
    public Status createAndRegisterIPCListener (final Context context, final String ipcLisTypeCls) {
        if (ipcLisTypeCls.equals(ICarSeatAdjustmentIPCListener.class.getCanonicalName())) {
            return registerAdjustmentListener(context);
        }
        else if (ipcLisTypeCls.equals(ICarSeatAdjustmentConfigIPCListener.class.getCanonicalName())) {
            return registerConfigListener(context);
        }
        else if (ipcLisTypeCls.equals(ICarSeatAdjustmentMemoryIPCListener.class.getCanonicalName())) {
            return registerMemoryListener(context);
        }

        // Any string that matches none of the three names gets a failure status rather than an
        // exception.
        return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, " invalid legacy listener type ");
    }

    /**
     * Forwards one event to the legacy listeners registered for it. The event id is resolved to an
     * IPC type name, that name to a legacy listener type, and that type to its listener set in
     * mLegacyEventMap. Each branch then casts the payload to the type the matching stub boxed and
     * re-sends it with that stub's integer type code. Example: a backrest status of 12.5 arrives
     * with type 2, becomes BACKREST_STATUS_CHANGED, and reaches each legacy listener as
     * onAdjustStatusChanged(area, 2, 12.5).
     */
    @Override
    public <T> void dispatchLegacyListener (final int eventId, final T data) {

        String ipcType = findIPCTypeByEventId(eventId);
        String legacyListenType = findLegacyListenerTypeByIPCType(ipcType);
        SparseArray<Object> listeners = mLegacyEventMap.get(legacyListenType);
        // With no legacy listeners of the resolved type, nothing is cast or delivered.
        if (EmptyUtils.isEmpty(listeners)) {
            return;
        }
        // data is assumed to be a SeatEventData; the adjustment and config stubs pass exactly
        // that. Each later cast of info.value must match the boxed type the stub stored, or a
        // ClassCastException is thrown.
        SeatEventData info = (SeatEventData)data;
        if (eventId == SeatEventIds.AdjustmentEvents.ADJUSTMENT_CONFIG_CHANGED) {
            for (int i=0; i<listeners.size(); i++) {
                ICarSeatAdjustmentConfigListener tmpListen =
                        (ICarSeatAdjustmentConfigListener)listeners.valueAt(i);
                // The config stub stores an Integer, so the int cast unboxes it directly.
                tmpListen.onAdjustmentConfigChanged(info.area, (int)info.value);
            }
        }
        else if (eventId == SeatEventIds.AdjustmentEvents.HORIZONTAL_STATUS_CHANGED) {
            for (int i=0; i<listeners.size(); i++) {
                ICarSeatAdjustmentListener tmpListen =
                        (ICarSeatAdjustmentListener)listeners.valueAt(i);
                // Type codes in these branches are the same ones createAdjustmentListener maps
                // from, so an event returns to legacy listeners with the code it arrived with:
                // horizontal 1, backrest 2, vertical 4, cushion 8.
                tmpListen.onAdjustStatusChanged(info.area, 1, (double)info.value);
            }
        }
        else if (eventId == SeatEventIds.AdjustmentEvents.HORIZONTAL_INITIALIZED_CHANGED) {
            for (int i=0; i<listeners.size(); i++) {
                ICarSeatAdjustmentListener tmpListen =
                        (ICarSeatAdjustmentListener)listeners.valueAt(i);
                // Initialized events carry a Boolean from onAdjustInitializedChanged, unboxed
                // here.
                tmpListen.onAdjustInitializedChanged(info.area, 1, (boolean)info.value);
            }
        }
        else if (eventId == SeatEventIds.AdjustmentEvents.BACKREST_STATUS_CHANGED) {
            for (int i=0; i<listeners.size(); i++) {
                ICarSeatAdjustmentListener tmpListen =
                        (ICarSeatAdjustmentListener)listeners.valueAt(i);
                tmpListen.onAdjustStatusChanged(info.area, 2, (double)info.value);
            }
        }
        else if (eventId == SeatEventIds.AdjustmentEvents.BACKREST_INITIALIZED_CHANGED) {
            for (int i=0; i<listeners.size(); i++) {
                ICarSeatAdjustmentListener tmpListen =
                        (ICarSeatAdjustmentListener)listeners.valueAt(i);
                tmpListen.onAdjustInitializedChanged(info.area, 2, (boolean)info.value);
            }
        }
        else if (eventId == SeatEventIds.AdjustmentEvents.VERTICAL_STATUS_CHANGED) {
            for (int i=0; i<listeners.size(); i++) {
                ICarSeatAdjustmentListener tmpListen =
                        (ICarSeatAdjustmentListener)listeners.valueAt(i);
                tmpListen.onAdjustStatusChanged(info.area, 4, (double)info.value);
            }
        }
        else if (eventId == SeatEventIds.AdjustmentEvents.VERTICAL_INITIALIZED_CHANGED) {
            for (int i=0; i<listeners.size(); i++) {
                ICarSeatAdjustmentListener tmpListen =
                        (ICarSeatAdjustmentListener)listeners.valueAt(i);
                tmpListen.onAdjustInitializedChanged(info.area, 4, (boolean)info.value);
            }
        }
        else if (eventId == SeatEventIds.AdjustmentEvents.CUSHION_STATUS_CHANGED) {
            for (int i=0; i<listeners.size(); i++) {
                ICarSeatAdjustmentListener tmpListen =
                        (ICarSeatAdjustmentListener)listeners.valueAt(i);
                tmpListen.onAdjustStatusChanged(info.area, 8, (double)info.value);
            }
        }
        else if (eventId == SeatEventIds.AdjustmentEvents.CUSHION_INITIALIZED_CHANGED) {
            for (int i=0; i<listeners.size(); i++) {
                ICarSeatAdjustmentListener tmpListen =
                        (ICarSeatAdjustmentListener)listeners.valueAt(i);
                tmpListen.onAdjustInitializedChanged(info.area, 8, (boolean)info.value);
            }
        }
        else if (eventId == SeatEventIds.AdjustmentEvents.LEG_REST_VERTICAL_STATUS_CHANGED) {
            for (int i=0; i<listeners.size(); i++) {
                ICarSeatAdjustmentListener tmpListen =
                        (ICarSeatAdjustmentListener)listeners.valueAt(i);
                // Leg-rest vertical uses code 16, for both the status and the initialized variant.
                tmpListen.onAdjustStatusChanged(info.area, 16, (double)info.value);
            }
        }
        else if (eventId == SeatEventIds.AdjustmentEvents.LEG_REST_VERTICAL_INITIALIZED_CHANGED) {
            for (int i=0; i<listeners.size(); i++) {
                ICarSeatAdjustmentListener tmpListen =
                        (ICarSeatAdjustmentListener)listeners.valueAt(i);
                tmpListen.onAdjustInitializedChanged(info.area, 16, (boolean)info.value);
            }
        }
        else if (eventId == SeatEventIds.AdjustmentEvents.LEG_REST_STRETCH_INITIALIZED_CHANGED) {
            for (int i=0; i<listeners.size(); i++) {
                ICarSeatAdjustmentListener tmpListen =
                        (ICarSeatAdjustmentListener)listeners.valueAt(i);
                // Code 32 appears only in the initialized branch, matching the stub, which maps 32
                // only in onAdjustInitializedChanged.
                tmpListen.onAdjustInitializedChanged(info.area, 32, (boolean)info.value);
            }
        }
        else if (eventId == SeatEventIds.AdjustmentEvents.HEADREST_VERTICAL_STATUS_CHANGED) {
            for (int i=0; i<listeners.size(); i++) {
                ICarSeatAdjustmentListener tmpListen =
                        (ICarSeatAdjustmentListener)listeners.valueAt(i);
                tmpListen.onAdjustStatusChanged(info.area, 64, (double)info.value);
            }
        }
        else if (eventId == SeatEventIds.AdjustmentEvents.HEADREST_VERTICAL_INITIALIZED_CHANGED) {
            for (int i=0; i<listeners.size(); i++) {
                ICarSeatAdjustmentListener tmpListen =
                        (ICarSeatAdjustmentListener)listeners.valueAt(i);
                tmpListen.onAdjustInitializedChanged(info.area, 64, (boolean)info.value);
            }
        }
        else if (eventId == SeatEventIds.AdjustmentEvents.HEADREST_HORIZONTAL_STATUS_CHANGED) {
            for (int i=0; i<listeners.size(); i++) {
                ICarSeatAdjustmentListener tmpListen =
                        (ICarSeatAdjustmentListener)listeners.valueAt(i);
                tmpListen.onAdjustStatusChanged(info.area, 128, (double)info.value);
            }
        }
        else if (eventId == SeatEventIds.AdjustmentEvents.HEADREST_HORIZONTAL_INITIALIZED_CHANGED) {
            for (int i=0; i<listeners.size(); i++) {
                ICarSeatAdjustmentListener tmpListen =
                        (ICarSeatAdjustmentListener)listeners.valueAt(i);
                tmpListen.onAdjustInitializedChanged(info.area, 128, (boolean)info.value);
            }
        }
        else if (eventId == SeatEventIds.AdjustmentEvents.LATERAL_INITIALIZED_CHANGED) {
            for (int i=0; i<listeners.size(); i++) {
                ICarSeatAdjustmentListener tmpListen =
                        (ICarSeatAdjustmentListener)listeners.valueAt(i);
                // Lateral is initialized-only and uses code 1024 in both directions.
                tmpListen.onAdjustInitializedChanged(info.area, 1024, (boolean)info.value);
            }
        }
        else if (eventId == SeatEventIds.AdjustmentEvents.BACKREST_BOLSTER_STATE_CHANGED) {
            // The bolster payload is the Double from onAdjustStatusChanged. Only the exact values
            // 10.0 and 11.0 are passed on, converted to an int mode.
            int onAdjustMode ;
            if ((double)info.value == 10) {
                onAdjustMode = 10;
            } else if ((double)info.value == 11) {
                onAdjustMode = 11;
            }
            else {
                // Any other bolster value, such as 12.0 or 10.5, ends the whole dispatch without
                // notifying any listener.
                return;
            }
            for (int i=0; i<listeners.size(); i++) {
                ICarSeatAdjustmentListener adjustLis = (ICarSeatAdjustmentListener)listeners.valueAt(i);
                // onAdjustMode is an int passed where the other branches pass a double, so Java
                // widens it. A value of 10.0 reaches listeners as onAdjustStatusChanged(area,
                // 16384, 10.0).
                adjustLis.onAdjustStatusChanged(info.area, 16384, onAdjustMode);
            }
        }
        else if (eventId == SeatEventIds.AdjustmentEvents.CUSHION_BOLSTER_STATE_CHANGED) {
            int onAdjustMode ;
            if ((double)info.value == 10) {
                onAdjustMode = 10;
            } else if ((double)info.value == 11) {
                onAdjustMode = 11;
            }
            else {
                return;
            }
            for (int i=0; i<listeners.size(); i++) {
                ICarSeatAdjustmentListener adjustLis = (ICarSeatAdjustmentListener)listeners.valueAt(i);
                // Cushion bolster follows the same 10/11 filter with code 32768.
                adjustLis.onAdjustStatusChanged(info.area, 32768, onAdjustMode);
            }
        }
        else if (eventId == SeatEventIds.AdjustmentEvents.FOLLOW_UP_LEVEL_CHANGED) {
            for (int i=0; i<listeners.size(); i++) {
                ICarSeatAdjustmentListener adjustLis = (ICarSeatAdjustmentListener)listeners.valueAt(i);
                // The follow-up stub boxes an Integer level, which is unboxed here and delivered
                // through onFollowUpLevelChanged rather than a status callback.
                adjustLis.onFollowUpLevelChanged(info.area, (int)info.value);
            }
        }
    }

    /**
     * Mirror of createAndRegisterIPCListener: the same three names select the unregister routine,
     * and any other string gets the same failure status.
     */
    @Override
    public Status unregisterIPCListener (final Context context, final String ipcLisTypeCls) {
        if (ipcLisTypeCls.equals(ICarSeatAdjustmentIPCListener.class.getCanonicalName())) {
            return unregisterAdjustmentListener(context);
        }
        else if (ipcLisTypeCls.equals(ICarSeatAdjustmentConfigIPCListener.class.getCanonicalName())) {
            return unregisterConfigListener(context);
        }
        else if (ipcLisTypeCls.equals(ICarSeatAdjustmentMemoryIPCListener.class.getCanonicalName())) {
            return unregisterMemoryListener(context);
        }

        return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, " invalid legacy listener type ");
    }

    /**
     * Registers the adjustment stub with the seat service once. The stub is stored in mIpcEventMap
     * only after the service reports success.
     */
    private Status registerAdjustmentListener (final Context context) {
        // A stub already stored under this key means registration succeeded earlier, so success is
        // returned without creating a second binder stub.
        if (!EmptyUtils.isNull((IInterface) mIpcEventMap.get(ICarSeatAdjustmentIPCListener.class.getCanonicalName()))) {
            return Status.success();
        }
        ICarSeatAdjustmentIPCListener adjustListen = createAdjustmentListener();
        // Preset failure that is returned unchanged if the service call throws RemoteException.
        Status status = Status.failure(ErrorCode.ERR_SERVICE_IPC_EXCEPTION);
        try {
            status = Spi.getService(context, ICarSeatAdjustmentService.class).registerSeatAdjustmentListener(adjustListen);
            if (status.isSuccess()) {
                // Storing only on success means a failed attempt leaves the key empty. The next
                // call then builds a fresh stub and tries again.
                mIpcEventMap.put(ICarSeatAdjustmentIPCListener.class.getCanonicalName(), adjustListen);
            }
        } catch (RemoteException e) {
        }
        return status;
    }

    /**
     * Unregisters the stored adjustment stub. It must pass the same stub object that registration
     * put in mIpcEventMap, so the map entry is what ties the two calls together.
     */
    private Status unregisterAdjustmentListener (final Context context) {
        final String type = ICarSeatAdjustmentIPCListener.class.getCanonicalName();
        ICarSeatAdjustmentIPCListener adjustLis = (ICarSeatAdjustmentIPCListener)mIpcEventMap.get(type);
        // Nothing stored means nothing is registered, so this counts as success and no service
        // call is made.
        if (EmptyUtils.isNull(adjustLis)) {
            return Status.success();
        }
        Status status = Status.failure(ErrorCode.ERR_SERVICE_IPC_EXCEPTION);
        try {
            status = Spi.getService(context, ICarSeatAdjustmentService.class).unregisterSeatAdjustmentListener(adjustLis);
            if (status.isSuccess()) {
                // The entry is removed only after a successful unregister. After a failure, the
                // stub stays and a later call can retry with it.
                mIpcEventMap.remove(type);
            }
        } catch (RemoteException e) {
        }
        return status;
    }

    /**
     * Builds the binder stub that receives seat position callbacks. Each callback maps the
     * service's integer type code to a seat event id, wraps the value with its area in a
     * SeatEventData, and dispatches it first through dispatchVehicleEvent and then to legacy
     * listeners. When called from another process, these methods run on a binder thread.
     */
    private ICarSeatAdjustmentIPCListener createAdjustmentListener () {
        return new ICarSeatAdjustmentIPCListener.Stub() {
            @Override
            public void onAdjustInitializedChanged(int area, int type, boolean initialized) throws RemoteException {

                // Codes recognized here are 1, 2, 4, 8, 16, 32, 64, 128 and 1024. Any other code
                // leaves eventId at 0, and the data is still dispatched under that id.
                int eventId = 0;
                if (type ==  1) {
                    eventId = SeatEventIds.AdjustmentEvents.HORIZONTAL_INITIALIZED_CHANGED;
                }
                else if (type ==  2) {
                    eventId = SeatEventIds.AdjustmentEvents.BACKREST_INITIALIZED_CHANGED;
                }
                else if (type == 4) {
                    eventId = SeatEventIds.AdjustmentEvents.VERTICAL_INITIALIZED_CHANGED;
                }
                else if (type == 8) {
                    eventId = SeatEventIds.AdjustmentEvents.CUSHION_INITIALIZED_CHANGED;
                }
                else if (type == 16) {
                    eventId = SeatEventIds.AdjustmentEvents.LEG_REST_VERTICAL_INITIALIZED_CHANGED;
                }
                else if (type == 32) {
                    eventId = SeatEventIds.AdjustmentEvents.LEG_REST_STRETCH_INITIALIZED_CHANGED;
                }
                else if (type == 64) {
                    eventId = SeatEventIds.AdjustmentEvents.HEADREST_VERTICAL_INITIALIZED_CHANGED;
                }
                else if (type == 128) {
                    eventId = SeatEventIds.AdjustmentEvents.HEADREST_HORIZONTAL_INITIALIZED_CHANGED;
                }
                else if (type == 1024) {
                    eventId = SeatEventIds.AdjustmentEvents.LATERAL_INITIALIZED_CHANGED;
                }

                // The value is boxed as Boolean, the type dispatchLegacyListener casts to for
                // every initialized event id.
                SeatEventData<Boolean> data = new SeatEventData<Boolean>(area, initialized);
                dispatchInitializedEvent(SeatAdjustmentEventWrapper.this, eventId, data);
                // SeatAdjustmentEventWrapper.this is needed because plain this inside the
                // anonymous Stub refers to the stub, not the wrapper.
                SeatAdjustmentEventWrapper.this.dispatchLegacyListener(eventId, data);

            }

            @Override
            public void onAdjustStatusChanged(int area, int type, double status) throws RemoteException {
                // The status code set differs from the initialized one: it has no 32 or 1024, but
                // adds 16384 and 32768 for the two bolster state events. Unmatched codes again
                // leave eventId at 0.
                int eventId = 0;
                if (type ==  1) {
                    eventId = SeatEventIds.AdjustmentEvents.HORIZONTAL_STATUS_CHANGED;
                }
                else if (type ==  2) {
                    eventId = SeatEventIds.AdjustmentEvents.BACKREST_STATUS_CHANGED;
                }
                else if (type ==  4) {
                    eventId = SeatEventIds.AdjustmentEvents.VERTICAL_STATUS_CHANGED;
                }
                else if (type ==  8) {
                    eventId = SeatEventIds.AdjustmentEvents.CUSHION_STATUS_CHANGED;
                }
                else if (type ==  16) {
                    eventId = SeatEventIds.AdjustmentEvents.LEG_REST_VERTICAL_STATUS_CHANGED;
                }
                else if (type ==  64) {
                    eventId = SeatEventIds.AdjustmentEvents.HEADREST_VERTICAL_STATUS_CHANGED;
                }
                else if (type ==  128) {
                    eventId = SeatEventIds.AdjustmentEvents.HEADREST_HORIZONTAL_STATUS_CHANGED;
                }
                else if (type ==  16384) {
                    eventId = SeatEventIds.AdjustmentEvents.BACKREST_BOLSTER_STATE_CHANGED;
                }
                else if (type ==  32768) {
                    eventId = SeatEventIds.AdjustmentEvents.CUSHION_BOLSTER_STATE_CHANGED;
                }
                // Boxed as Double, so both the status branches and the bolster value checks in
                // dispatchLegacyListener can cast it.
                SeatEventData<Double> data = new SeatEventData<Double>(area, status);
                dispatchStatusEvent(SeatAdjustmentEventWrapper.this, eventId, data);
                SeatAdjustmentEventWrapper.this.dispatchLegacyListener(eventId, data);

            }

            @Override
            public void onFollowUpLevelChanged(int area, int level) throws RemoteException {

                // Follow-up level has a single id, so no type code is involved. The level is boxed
                // as Integer for the int cast in dispatchLegacyListener.
                int eventId = SeatEventIds.AdjustmentEvents.FOLLOW_UP_LEVEL_CHANGED;
                SeatEventData<Integer> data = new SeatEventData<Integer>(area, level);
                dispatchConfigEvent(SeatAdjustmentEventWrapper.this, eventId, data);
                SeatAdjustmentEventWrapper.this.dispatchLegacyListener(eventId, data);

            }
        };
    }

    /**
     * Same register-once pattern as registerAdjustmentListener, applied to the config stub and its
     * own map key.
     */
    private Status registerConfigListener (final Context context) {
        if (!EmptyUtils.isNull((IInterface) mIpcEventMap.get(ICarSeatAdjustmentConfigIPCListener.class.getCanonicalName()))) {
            return Status.success();
        }
        ICarSeatAdjustmentConfigIPCListener configListen = createConfigListener();
        Status status = Status.failure(ErrorCode.ERR_SERVICE_IPC_EXCEPTION);
        try {
            status = Spi.getService(context, ICarSeatAdjustmentService.class).registerSeatAdjustmentConfigListener(configListen);
            if (status.isSuccess()) {
                mIpcEventMap.put(ICarSeatAdjustmentConfigIPCListener.class.getCanonicalName(), configListen);
            }
        } catch (RemoteException e) {
        }
        return status;
    }

    /**
     * Same unregister pattern as unregisterAdjustmentListener, for the config stub.
     */
    private Status unregisterConfigListener (final Context context) {
        final String type = ICarSeatAdjustmentConfigIPCListener.class.getCanonicalName();
        ICarSeatAdjustmentConfigIPCListener configLis = (ICarSeatAdjustmentConfigIPCListener)mIpcEventMap.get(type);
        if (EmptyUtils.isNull(configLis)) {
            return Status.success();
        }
        Status status = Status.failure(ErrorCode.ERR_SERVICE_IPC_EXCEPTION);
        try {
            status = Spi.getService(context, ICarSeatAdjustmentService.class).unregisterSeatAdjustmentConfigListener(configLis);
            if (status.isSuccess()) {
                mIpcEventMap.remove(type);
            }
        } catch (RemoteException e) {
        }
        return status;
    }

    /**
     * The config stub has one callback. The value num is paired with its area and sent both to
     * vehicle-event dispatch and to legacy config listeners.
     */
    private ICarSeatAdjustmentConfigIPCListener createConfigListener () {
        return new ICarSeatAdjustmentConfigIPCListener.Stub() {
            @Override
            public void onAdjustmentConfigChanged(int area, int num) throws RemoteException {

                int eventId = SeatEventIds.AdjustmentEvents.ADJUSTMENT_CONFIG_CHANGED;
                SeatEventData<Integer> data = new SeatEventData<Integer>(area, num);
                dispatchConfigChangedEvent(SeatAdjustmentEventWrapper.this, eventId, data);
                SeatAdjustmentEventWrapper.this.dispatchLegacyListener(eventId, data);

            }
        };
    }

    /**
     * Same register-once pattern for the memory stub. No entry in buildLegacyToIPCMap names this
     * interface.
     */
    private Status registerMemoryListener (final Context context) {
        if (!EmptyUtils.isNull((IInterface) mIpcEventMap.get(ICarSeatAdjustmentMemoryIPCListener.class.getCanonicalName()))) {
            return Status.success();
        }
        ICarSeatAdjustmentMemoryIPCListener memoryListen = createMemoryListener();
        Status status = Status.failure(ErrorCode.ERR_SERVICE_IPC_EXCEPTION);
        try {
            status = Spi.getService(context, ICarSeatAdjustmentService.class).registerSeatAdjustmentMemoryListener(memoryListen);
            if (status.isSuccess()) {
                mIpcEventMap.put(ICarSeatAdjustmentMemoryIPCListener.class.getCanonicalName(), memoryListen);
            }
        } catch (RemoteException e) {
        }
        return status;
    }

    /**
     * Same unregister pattern, for the memory stub.
     */
    private Status unregisterMemoryListener (final Context context) {
        final String type = ICarSeatAdjustmentMemoryIPCListener.class.getCanonicalName();
        ICarSeatAdjustmentMemoryIPCListener memoryLis = (ICarSeatAdjustmentMemoryIPCListener)mIpcEventMap.get(type);
        if (EmptyUtils.isNull(memoryLis)) {
            return Status.success();
        }
        Status status = Status.failure(ErrorCode.ERR_SERVICE_IPC_EXCEPTION);
        try {
            status = Spi.getService(context, ICarSeatAdjustmentService.class).unregisterSeatAdjustmentMemoryListener(memoryLis);
            if (status.isSuccess()) {
                mIpcEventMap.remove(type);
            }
        } catch (RemoteException e) {
        }
        return status;
    }

    /**
     * The memory stub's callbacks dispatch only through dispatchVehicleEvent; none of them calls
     * dispatchLegacyListener.
     */
    private ICarSeatAdjustmentMemoryIPCListener createMemoryListener () {
        return new ICarSeatAdjustmentMemoryIPCListener.Stub() {
            @Override
            public void onMemorySuccessFeedbackChanged(int area, int feedback) throws RemoteException {

                int eventId = SeatEventIds.AdjustmentEvents.MEMORY_SUCCESS_FEEDBACK_CHANGED;
                // Only the success-feedback event carries an area, so it alone is wrapped in
                // SeatEventData.
                SeatEventData<Integer> data = new SeatEventData<Integer>(area, feedback);
                dispatchMemorySuccessEvent(SeatAdjustmentEventWrapper.this, eventId, data);

            }

            @Override
            public void onMemoryAnomalyChanged(int anomaly) throws RemoteException {

                int eventId = SeatEventIds.AdjustmentEvents.MEMORY_ANOMALY_CHANGED;
                // Anomaly, setting state and method validity have no area. Their raw values are
                // autoboxed to Integer or Boolean and dispatched as the payload.
                dispatchMemoryAnomalyEvent(SeatAdjustmentEventWrapper.this, eventId, anomaly);
            }

            @Override
            public void onMemorySettingStateChanged(int state) throws RemoteException {

                int eventId = SeatEventIds.AdjustmentEvents.MEMORY_SETTING_STATE_CHANGED;
                dispatchMemorySettingEvent(SeatAdjustmentEventWrapper.this, eventId, state);
            }

            @Override
            public void onMemoryMethodValidChanged(boolean isValid) throws RemoteException {

                int eventId = SeatEventIds.AdjustmentEvents.MEMORY_METHOD_VALID_CHANGED;
                dispatchMemoryMethodEvent(SeatAdjustmentEventWrapper.this, eventId, isValid);
            }
        };
    }

    /**
     * These eight static helpers all forward unchanged to wrapper.dispatchVehicleEvent and differ
     * only in name. The stubs call them with the wrapper passed in explicitly.
     */
    public static void dispatchInitializedEvent(SeatAdjustmentEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchStatusEvent(SeatAdjustmentEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchConfigEvent(SeatAdjustmentEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchConfigChangedEvent(SeatAdjustmentEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchMemorySuccessEvent(SeatAdjustmentEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchMemoryAnomalyEvent(SeatAdjustmentEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchMemorySettingEvent(SeatAdjustmentEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchMemoryMethodEvent(SeatAdjustmentEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }
}
