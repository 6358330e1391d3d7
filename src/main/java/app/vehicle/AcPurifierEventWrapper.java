/*
 * Bridges the purifier service's three binder listener types to generic vehicle events.
 * buildIdToIPCMap ties each purifier event ID to the canonical name of the listener interface that
 * delivers it, and createAndRegisterIPCListener and unregisterIPCListener choose a routine by that
 * same name. Each register routine builds one Stub, registers it with ICarAcPurifierService
 * obtained through Spi, and caches it in the inherited mIpcEventMap under the interface name only
 * when the service reports success. Stub callbacks turn each notification into an event ID plus
 * payload and pass it through a static dispatch helper to dispatchVehicleEvent. A cached entry
 * makes a repeat register return success without contacting the service, and its absence does the
 * same for unregister.
 */
package app.vehicle;

import android.content.Context;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.SparseArray;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.BaseEventWrapper;
import com.fenvevia.car.feature.hvac.ICarAcPurifierService;
import com.fenvevia.car.feature.hvac.event.AcEventIds;
import com.fenvevia.car.feature.hvac.event.data.AcZoneEventData;
import com.fenvevia.car.feature.hvac.listener.purifier.ICarAcAirQualityIPCListener;
import com.fenvevia.car.feature.hvac.listener.purifier.ICarAcPurificationStateIPCListener;
import com.fenvevia.car.feature.hvac.listener.purifier.ICarAcPurifierOnlineIPCListener;
import com.fenvevia.spi.Spi;

import java.util.Collections;
import java.util.Map;

/**
 * Shared instance reached only through getInstance, since the constructor is private; the
 * mIpcEventMap cache it inherits is therefore shared by every caller.
 */
public class AcPurifierEventWrapper extends BaseEventWrapper {

    /**
     * Holder idiom: INSTANCE is built when InstanceHolder is first initialized, which the JVM does
     * once and under its class-initialization lock, so no explicit synchronization is needed.
     */
    public static class InstanceHolder {
        private static final AcPurifierEventWrapper INSTANCE = new AcPurifierEventWrapper();

        private InstanceHolder() {
        }

        public static AcPurifierEventWrapper getInstance() {
            return INSTANCE;
        }
    }

    public static AcPurifierEventWrapper getInstance() {
        // Both getInstance methods return the same INSTANCE.
        return InstanceHolder.getInstance();
    }

    private AcPurifierEventWrapper() {
    }

    /**
     * Builds a new map on each call with 18 entries: six IDs route to the online listener, seven
     * to the air-quality listener and five to the purification-state listener. The values are
     * exactly the three strings that createAndRegisterIPCListener and unregisterIPCListener match,
     * so for example CO2_LEVEL_CHANGED resolves to the air-quality name, which selects
     * registerAirQualityListener.
     */
    @Override
    public SparseArray<String> buildIdToIPCMap() {
        // Purifier related event IDs mapped to their corresponding IPC listener
        SparseArray<String> eventToListeners = new SparseArray<>();
        eventToListeners.put(AcEventIds.PurifierEvents.PURIFIER_CONFIG_CHANGED,
                ICarAcPurifierOnlineIPCListener.class.getCanonicalName());
        eventToListeners.put(AcEventIds.PurifierEvents.GREEN_CLEAN_TYPE_CHANGED,
                ICarAcPurifierOnlineIPCListener.class.getCanonicalName());
        eventToListeners.put(AcEventIds.PurifierEvents.HEALTHY_CABIN_TYPE_CHANGED,
                ICarAcPurifierOnlineIPCListener.class.getCanonicalName());
        eventToListeners.put(AcEventIds.PurifierEvents.ANION_ENABLE_CHANGED,
                ICarAcPurifierOnlineIPCListener.class.getCanonicalName());
        eventToListeners.put(AcEventIds.PurifierEvents.STERILIZATION_ONLINE_STATE_CHANGED,
                ICarAcPurifierOnlineIPCListener.class.getCanonicalName());
        eventToListeners.put(AcEventIds.PurifierEvents.GREEN_CLEAN_ONLINE_STATE_CHANGED,
                ICarAcPurifierOnlineIPCListener.class.getCanonicalName());
        eventToListeners.put(AcEventIds.PurifierEvents.PM25_VALUE_CHANGED,
                ICarAcAirQualityIPCListener.class.getCanonicalName());
        eventToListeners.put(AcEventIds.PurifierEvents.PM25_LEVEL_CHANGED,
                ICarAcAirQualityIPCListener.class.getCanonicalName());
        eventToListeners.put(AcEventIds.PurifierEvents.PM25_DETECTION_ENABLE_CHANGED,
                ICarAcAirQualityIPCListener.class.getCanonicalName());
        eventToListeners.put(AcEventIds.PurifierEvents.PM25_GLOBAL_DETECTION_ENABLE_CHANGED,
                ICarAcAirQualityIPCListener.class.getCanonicalName());
        eventToListeners.put(AcEventIds.PurifierEvents.CO2_LEVEL_CHANGED,
                ICarAcAirQualityIPCListener.class.getCanonicalName());
        eventToListeners.put(AcEventIds.PurifierEvents.AQS_LEVEL_CHANGED,
                ICarAcAirQualityIPCListener.class.getCanonicalName());
        eventToListeners.put(AcEventIds.PurifierEvents.AQC_LEVEL_CHANGED,
                ICarAcAirQualityIPCListener.class.getCanonicalName());
        eventToListeners.put(AcEventIds.PurifierEvents.QUICK_PURIFICATION_STATE_CHANGED,
                ICarAcPurificationStateIPCListener.class.getCanonicalName());
        eventToListeners.put(AcEventIds.PurifierEvents.CABIN_PURIFICATION_STATE_CHANGED,
                ICarAcPurificationStateIPCListener.class.getCanonicalName());
        eventToListeners.put(AcEventIds.PurifierEvents.AUTO_PURIFICATION_ENABLE_CHANGED,
                ICarAcPurificationStateIPCListener.class.getCanonicalName());
        eventToListeners.put(AcEventIds.PurifierEvents.PURIFICATION_PRE_START_ENABLE_CHANGED,
                ICarAcPurificationStateIPCListener.class.getCanonicalName());
        eventToListeners.put(AcEventIds.PurifierEvents.PURIFICATION_POST_START_ENABLE_CHANGED,
                ICarAcPurificationStateIPCListener.class.getCanonicalName());
        return eventToListeners;
    }

    @Override
    public Map<String, String> buildLegacyToIPCMap() {
        // Purifier events have no legacy-to-IPC name pairs, so an immutable empty map is returned.
        return Collections.emptyMap();
    }

    @Override
    public <T> void dispatchLegacyListener(int eventId, T xEvent) {
    }

    @Override
    public Status createAndRegisterIPCListener(Context context, String listenerType) {
        // Matches by canonical name with the constant on the left, so a null listenerType falls
        // through to the failure below instead of throwing; an unrecognized name returns
        // ERR_SERVICE_UNKNOWN_ERROR without any service lookup.
        if (ICarAcAirQualityIPCListener.class.getCanonicalName().equals(listenerType)) {
            return registerAirQualityListener(context);
        } else if (ICarAcPurificationStateIPCListener.class.getCanonicalName().equals(listenerType)) {
            return registerPurificationStateListener(context);
        } else if (ICarAcPurifierOnlineIPCListener.class.getCanonicalName().equals(listenerType)) {
            return registerPurifierOnlineListener(context);
        }
        return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR,
                "Invalid IPC listener type");
    }

    @Override
    public Status unregisterIPCListener(Context context, String listenerType) {
        // Same three-way match as registration; an unrecognized or null type returns
        // ERR_SERVICE_UNKNOWN_ERROR and leaves the cache untouched.
        if (ICarAcAirQualityIPCListener.class.getCanonicalName().equals(listenerType)) {
            return unregisterAirQualityListener(context);
        } else if (ICarAcPurificationStateIPCListener.class.getCanonicalName().equals(listenerType)) {
            return unregisterPurificationStateListener(context);
        } else if (ICarAcPurifierOnlineIPCListener.class.getCanonicalName().equals(listenerType)) {
            return unregisterPurifierOnlineListener(context);
        }
        return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR,
                "Invalid IPC listener type");
    }

    /**
     * Registers at most one air-quality Stub per cache entry: returns early when one is cached,
     * otherwise creates, registers and caches on success.
     */
    private Status registerAirQualityListener(Context context) {
        IInterface ipcListener = (IInterface) mIpcEventMap.get(ICarAcAirQualityIPCListener.class.getCanonicalName());
        // A cached listener means the service already holds one, so success is returned without
        // registering a second Stub.
        if (!IpcListenerUtils.isEmptyObject(ipcListener)) {
            return Status.success();
        }
        // Each callback runs on a binder thread when the service calls in remotely, and dispatches
        // synchronously on that thread.
        ICarAcAirQualityIPCListener.Stub listener = new ICarAcAirQualityIPCListener.Stub() {
            @Override
            public void onAcPM25ValueChanged(int location, int value) {
                int eventId = AcEventIds.PurifierEvents.PM25_VALUE_CHANGED;
                // Zone events carry location and value together, e.g. location 1 with value 35
                // becomes AcZoneEventData(1, 35) dispatched under PM25_VALUE_CHANGED.
                AcZoneEventData<Integer> eventData = new AcZoneEventData<>(location, value);
                dispatchPm25ValueChanged(AcPurifierEventWrapper.this, eventId, eventData);
            }

            @Override
            public void onAcPM25LevelChanged(int location, int value) {
                int eventId = AcEventIds.PurifierEvents.PM25_LEVEL_CHANGED;
                AcZoneEventData<Integer> eventData = new AcZoneEventData<>(location, value);
                dispatchPm25LevelChanged(AcPurifierEventWrapper.this, eventId, eventData);
            }

            @Override
            public void onAcPM25DetectionEnableChanged(int location, boolean enable) {
                int eventId = AcEventIds.PurifierEvents.PM25_DETECTION_ENABLE_CHANGED;
                AcZoneEventData<Boolean> eventData = new AcZoneEventData<>(location, enable);
                dispatchPm25DetectionEnableChanged(AcPurifierEventWrapper.this, eventId, eventData);
            }

            @Override
            public void onAcPM25GlobalDetectionEnableChanged(boolean enable) {
                int eventId = AcEventIds.PurifierEvents.PM25_GLOBAL_DETECTION_ENABLE_CHANGED;
                // The global detection flag has no location, so the raw boolean is dispatched
                // instead of an AcZoneEventData.
                dispatchPm25GlobalDetectionEnableChanged(AcPurifierEventWrapper.this, eventId, enable);
            }

            @Override
            public void onAcCO2LevelChanged(int location, int level) {
                int eventId = AcEventIds.PurifierEvents.CO2_LEVEL_CHANGED;
                AcZoneEventData<Integer> eventData = new AcZoneEventData<>(location, level);
                dispatchCo2LevelChanged(AcPurifierEventWrapper.this, eventId, eventData);
            }

            @Override
            public void onAcAQSLevelChanged(int location, int level) {
                int eventId = AcEventIds.PurifierEvents.AQS_LEVEL_CHANGED;
                AcZoneEventData<Integer> eventData = new AcZoneEventData<>(location, level);
                dispatchAqsLevelChanged(AcPurifierEventWrapper.this, eventId, eventData);
            }

            @Override
            public void onAcAQCLevelChanged(int location, int level) {
                int eventId = AcEventIds.PurifierEvents.AQC_LEVEL_CHANGED;
                AcZoneEventData<Integer> eventData = new AcZoneEventData<>(location, level);
                dispatchAqcLevelChanged(AcPurifierEventWrapper.this, eventId, eventData);
            }
        };
        try {
            // The service is looked up on each call; any Throwable from the lookup or the remote
            // call is turned into a failed Status, and the Stub is then not cached.
            Status status = Spi.getService(context, ICarAcPurifierService.class).registerAcAirQualityListener(listener);
            if (status.isSuccess()) {
                // Caching only on success lets a failed attempt be retried by the next register
                // call, since the early-return check will find nothing.
                mIpcEventMap.put(ICarAcAirQualityIPCListener.class.getCanonicalName(), listener);
            }
            return status;
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Unregisters the cached air-quality Stub, if any.
     */
    private Status unregisterAirQualityListener(Context context) {
        String type = ICarAcAirQualityIPCListener.class.getCanonicalName();
        ICarAcAirQualityIPCListener ipcListener =
                (ICarAcAirQualityIPCListener) mIpcEventMap.get(type);
        // Nothing cached means nothing was registered through this wrapper, so there is nothing to
        // remove and success is returned.
        if (IpcListenerUtils.isEmptyObject(ipcListener)) {
            return Status.success();
        }
        try {
            // The cached Stub object itself is passed so the service receives the same binder it
            // registered.
            Status status = Spi.getService(context, ICarAcPurifierService.class).unregisterAcAirQualityListener(ipcListener);
            if (status.isSuccess()) {
                // Removal only on success keeps the entry after a failed unregister, so
                // registration keeps short-circuiting and a later unregister can retry with the
                // same Stub.
                mIpcEventMap.remove(type);
            }
            return status;
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Same register-once pattern for the online listener; its callbacks carry a single int or
     * boolean with no zone, dispatched as is.
     */
    private Status registerPurifierOnlineListener(Context context) {
        IInterface ipcListener =
                (IInterface) mIpcEventMap.get(ICarAcPurifierOnlineIPCListener.class.getCanonicalName());
        if (!IpcListenerUtils.isEmptyObject(ipcListener)) {
            return Status.success();
        }
        ICarAcPurifierOnlineIPCListener.Stub listener = new ICarAcPurifierOnlineIPCListener.Stub() {
            @Override
            public void onAcPurificationConfigChanged(int purifElementSupport) {
                int eventId = AcEventIds.PurifierEvents.PURIFIER_CONFIG_CHANGED;
                dispatchPurifierConfigChanged(AcPurifierEventWrapper.this, eventId, purifElementSupport);
            }

            @Override
            public void onAcGreenCleanTypeChanged(int type) {
                int eventId = AcEventIds.PurifierEvents.GREEN_CLEAN_TYPE_CHANGED;
                dispatchGreenCleanTypeChanged(AcPurifierEventWrapper.this, eventId, type);
            }

            @Override
            public void onAcHealthyCabinTypeChanged(int type) {
                int eventId = AcEventIds.PurifierEvents.HEALTHY_CABIN_TYPE_CHANGED;
                dispatchHealthyCabinTypeChanged(AcPurifierEventWrapper.this, eventId, type);
            }

            @Override
            public void onAcSterilizationOnlineChanged(boolean isOnline) {
                int eventId = AcEventIds.PurifierEvents.STERILIZATION_ONLINE_STATE_CHANGED;
                dispatchSterilizationOnlineChanged(AcPurifierEventWrapper.this, eventId, isOnline);
            }

            @Override
            public void onAcAnionOnlineChanged(boolean isOnline) {
                // The isOnline flag from this callback is dispatched under ANION_ENABLE_CHANGED,
                // the ID buildIdToIPCMap routes to this listener type.
                int eventId = AcEventIds.PurifierEvents.ANION_ENABLE_CHANGED;
                dispatchAnionEnableChanged(AcPurifierEventWrapper.this, eventId, isOnline);
            }

            @Override
            public void onAcGreenCleanSystemOnlineChanged(boolean isOnline) {
                int eventId = AcEventIds.PurifierEvents.GREEN_CLEAN_ONLINE_STATE_CHANGED;
                dispatchGreenCleanOnlineChanged(AcPurifierEventWrapper.this, eventId, isOnline);
            }
        };
        try {
            // Cache only on success, as with the air-quality listener; any Throwable becomes a
            // failed Status.
            Status status = Spi.getService(context, ICarAcPurifierService.class).registerAcPurifierOnlineListener(listener);
            if (status.isSuccess()) {
                mIpcEventMap.put(ICarAcPurifierOnlineIPCListener.class.getCanonicalName(), listener);
            }
            return status;
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Mirrors unregisterAirQualityListener for the online listener: success when nothing is
     * cached, removal only after the service accepts.
     */
    private Status unregisterPurifierOnlineListener(Context context) {
        String type = ICarAcPurifierOnlineIPCListener.class.getCanonicalName();
        ICarAcPurifierOnlineIPCListener ipcListener =
                (ICarAcPurifierOnlineIPCListener) mIpcEventMap.get(type);
        if (IpcListenerUtils.isEmptyObject(ipcListener)) {
            return Status.success();
        }
        try {
            Status status = Spi.getService(context, ICarAcPurifierService.class).unregisterAcPurifierOnlineListener(ipcListener);
            if (status.isSuccess()) {
                mIpcEventMap.remove(type);
            }
            return status;
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Same register-once pattern for purification state; the state ints and enable booleans are
     * dispatched without a zone wrapper.
     */
    private Status registerPurificationStateListener(Context context) {
        IInterface ipcListener =
                (IInterface) mIpcEventMap.get(ICarAcPurificationStateIPCListener.class.getCanonicalName());
        if (!IpcListenerUtils.isEmptyObject(ipcListener)) {
            return Status.success();
        }
        ICarAcPurificationStateIPCListener.Stub listener = new ICarAcPurificationStateIPCListener.Stub() {
            @Override
            public void onCabinPurificationStateChanged(int state) {
                int eventId = AcEventIds.PurifierEvents.CABIN_PURIFICATION_STATE_CHANGED;
                dispatchCabinPurificationChanged(AcPurifierEventWrapper.this, eventId, state);
            }

            @Override
            public void onQuickPurificationStateChanged(int state) {
                int eventId = AcEventIds.PurifierEvents.QUICK_PURIFICATION_STATE_CHANGED;
                dispatchQuickPurificationChanged(AcPurifierEventWrapper.this, eventId, state);
            }

            @Override
            public void onAutoPurificationEnableChanged(boolean enable) {
                int eventId = AcEventIds.PurifierEvents.AUTO_PURIFICATION_ENABLE_CHANGED;
                dispatchAutoPurificationEnableChanged(AcPurifierEventWrapper.this, eventId, enable);
            }

            @Override
            public void onAcPurificationPreStartEnableChanged(boolean enable) {
                int eventId = AcEventIds.PurifierEvents.PURIFICATION_PRE_START_ENABLE_CHANGED;
                dispatchPurificationPreStartChanged(AcPurifierEventWrapper.this, eventId, enable);
            }

            @Override
            public void onAcPurificationPostStartEnableChanged(boolean enable) {
                int eventId = AcEventIds.PurifierEvents.PURIFICATION_POST_START_ENABLE_CHANGED;
                dispatchPurificationPostStartChanged(AcPurifierEventWrapper.this, eventId, enable);
            }
        };
        try {
            // Cache only on success; any Throwable becomes a failed Status and leaves nothing
            // cached.
            Status status = Spi.getService(context, ICarAcPurifierService.class).registerAcPurificationStateListener(listener);
            if (status.isSuccess()) {
                mIpcEventMap.put(ICarAcPurificationStateIPCListener.class.getCanonicalName(), listener);
            }
            return status;
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Mirrors the other unregister routines: success when nothing is cached, cache entry removed
     * only when the service reports success.
     */
    private Status unregisterPurificationStateListener(Context context) {
        String type = ICarAcPurificationStateIPCListener.class.getCanonicalName();
        ICarAcPurificationStateIPCListener ipcListener =
                (ICarAcPurificationStateIPCListener) mIpcEventMap.get(type);
        if (IpcListenerUtils.isEmptyObject(ipcListener)) {
            return Status.success();
        }
        try {
            Status status = Spi.getService(context, ICarAcPurifierService.class).unregisterAcPurificationStateListener(ipcListener);
            if (status.isSuccess()) {
                mIpcEventMap.remove(type);
            }
            return status;
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    // Air Quality Dispatch Methods
    public static void dispatchPm25ValueChanged(AcPurifierEventWrapper wrapper, int eventId,
            Object data) {
        // Each helper forwards to the inherited dispatchVehicleEvent on the wrapper passed in; the
        // Stubs pass AcPurifierEventWrapper.this, so every event goes through this instance.
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchPm25LevelChanged(AcPurifierEventWrapper wrapper, int eventId,
            Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchPm25DetectionEnableChanged(AcPurifierEventWrapper wrapper,
            int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchPm25GlobalDetectionEnableChanged(AcPurifierEventWrapper wrapper,
            int eventId, Object data) {
        // data arrives here as a Boolean rather than AcZoneEventData, since the global flag has no
        // location.
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchCo2LevelChanged(AcPurifierEventWrapper wrapper, int eventId,
            Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchAqsLevelChanged(AcPurifierEventWrapper wrapper, int eventId,
            Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchAqcLevelChanged(AcPurifierEventWrapper wrapper, int eventId,
            Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    // Purification State Dispatch Methods
    public static void dispatchQuickPurificationChanged(AcPurifierEventWrapper wrapper,
            int eventId, Object data) {
        // data is the raw int state from the purification-state callback.
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchCabinPurificationChanged(AcPurifierEventWrapper wrapper,
            int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchAutoPurificationEnableChanged(AcPurifierEventWrapper wrapper,
            int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchPurificationPreStartChanged(AcPurifierEventWrapper wrapper,
            int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchPurificationPostStartChanged(AcPurifierEventWrapper wrapper,
            int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    // Purifier Online Dispatch Methods
    public static void dispatchPurifierConfigChanged(AcPurifierEventWrapper wrapper, int eventId,
            Object data) {
        // data is the raw int from onAcPurificationConfigChanged.
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchGreenCleanTypeChanged(AcPurifierEventWrapper wrapper, int eventId,
            Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchHealthyCabinTypeChanged(AcPurifierEventWrapper wrapper, int eventId,
            Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchAnionEnableChanged(AcPurifierEventWrapper wrapper, int eventId,
            Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchSterilizationOnlineChanged(AcPurifierEventWrapper wrapper,
            int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchGreenCleanOnlineChanged(AcPurifierEventWrapper wrapper, int eventId,
            Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }
}
