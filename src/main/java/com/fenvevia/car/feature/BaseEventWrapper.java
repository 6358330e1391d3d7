package com.fenvevia.car.feature;

import android.content.Context;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.util.SparseArray;

import app.vehicle.EmptyUtils;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base class for wrapped event business. Sub classes manage the internal IPC listeners
 * and bind each event id to its IPC listener type.
 * This class only manages the IPC listener life cycle: it finds out when an IPC listener
 * needs to be registered or unregistered.
 */
public abstract class BaseEventWrapper {

    /**
     * Maps event id to (listener hash code to listener). Two listeners with equal hash codes
     * replace each other.
     */
    public final SparseArray<SparseArray<VehicleEventListener<?>>> mEventMap = new SparseArray<>();
    public final Map<String, IInterface> mIpcEventMap = new HashMap<>();
    /**
     * Maps legacy listener type to (hash code to listener), with the same equal-hash replacement
     * as mEventMap.
     */
    public final Map<String, SparseArray<Object>> mLegacyEventMap = new HashMap<>();
    // event maps are built once by the sub class
    public final SparseArray<String> mIdToIPCMap = buildIdToIPCMap();
    public final Map<String, String> mLegacyToIPCMap = buildLegacyToIPCMap();
    /**
     * Must stay after mLegacyToIPCMap, which it reads. If two legacy types map to one IPC type,
     * only one of them survives the inversion.
     */
    public final Map<String, String> mIPCToLegacyMap = inverseMap(mLegacyToIPCMap);
    // whether each listener was registered on the main thread, keyed by its hash code
    private final Map<Integer, Boolean> mListenerThread = new HashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper()); // post listener in main thread


    private SparseArray<VehicleEventListener<?>> getOrCreateHandlers(int eventId) {
        SparseArray<VehicleEventListener<?>> listeners = mEventMap.get(eventId);
        if (listeners == null) {
            listeners = new SparseArray<>();
            mEventMap.put(eventId, listeners);
        }
        return listeners;
    }

    private SparseArray<Object> getOrCreateListeners(String legacyListenerType) {
        SparseArray<Object> listeners = mLegacyEventMap.get(legacyListenerType);
        if (listeners == null) {
            listeners = new SparseArray<>();
            mLegacyEventMap.put(legacyListenerType, listeners);
        }
        return listeners;
    }

    private boolean isListenerRegistered(int hashCode) {
        for (int i = 0; i < mEventMap.size(); i++) {
            if (mEventMap.valueAt(i).indexOfKey(hashCode) >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * If there is currently any listener has registered to this IPC putting the specified event id, return false.
     *
     * @param eventId specified event id belongs to the IPC.
     */
    private boolean ifUnregisterIPCListener(int eventId) {
        // Called before the listener is removed, so "exactly one listener" means the one that is
        // leaving. eventId must be present in mIdToIPCMap. Example: an IPC type covers ids 1 and
        // 2, id 1 holds one listener, id 2 holds none and no legacy listeners exist, so this
        // returns true. A listener on id 2 makes it false.
        String ipcType = findIPCTypeByEventId(eventId);
        String legacyType = findLegacyListenerTypeByIPCType(ipcType);
        SparseArray<Object> listeners = mLegacyEventMap.get(legacyType);
        if (!EmptyUtils.isSparseArrayEmpty(listeners)) {
            return false;
        }
        // if no legacy listeners, search event id listeners
        List<Integer> eventIds = findEventIdsByIPCType(ipcType);
        for (int id : eventIds) {
            SparseArray<VehicleEventListener<?>> eventListeners;
            if (id == eventId) {
                // only the single listener of this event id may be registered
                eventListeners = mEventMap.get(id);
                if (!EmptyUtils.isSparseArrayEmpty(eventListeners) && eventListeners.size() == 1) {
                    continue;
                }
                return false;
            }
            eventListeners = mEventMap.get(id);
            if (EmptyUtils.isSparseArrayEmpty(eventListeners)) {
                continue;
            }
            // as long as there are listeners for other event id, just let go and return false
            return false;
        }
        return true;
    }

    /**
     * Dispatch vehicle event for specified listeners that has registered.
     */
    public abstract <T> void dispatchLegacyListener(int eventId, T data);

    /**
     * Listeners recorded as registered on the main thread are posted to the main looper. Others,
     * including unrecorded ones, run synchronously on the calling thread. Each listener gets its
     * own VehicleEvent.
     */
    public <T> void dispatchVehicleEvent(int eventId, T event) {
        SparseArray<VehicleEventListener<?>> listeners;
        Map<Integer, Boolean> listenerThread;
        synchronized (this) {
            listeners = mEventMap.get(eventId);
            if (EmptyUtils.isSparseArrayEmpty(listeners)) {
                return;
            }
            listeners = listeners.clone();
            listenerThread = new HashMap<>(mListenerThread);
        }
        for (int i = 0; i < listeners.size(); i++) {
            VehicleEventListener<?> listener = listeners.valueAt(i);
            VehicleEvent<T> vehicleEvent = new VehicleEvent<>(eventId, event);
            Boolean isMainThread = listenerThread.get(listener.hashCode());
            if (EmptyUtils.isEmptyObject(isMainThread) || !isMainThread) {
                //noinspection unchecked
                ((VehicleEventListener<VehicleEvent<T>>) listener).onEvent(vehicleEvent);
            } else {
                mHandler.post(() -> ((VehicleEventListener<VehicleEvent<T>>) listener).onEvent(vehicleEvent));
            }
        }
    }

    /**
     * Build the relation between event id and its belonged IPC listener type.
     */
    public abstract SparseArray<String> buildIdToIPCMap();

    /**
     * Build the type map between old IPC listener and refactor listener.
     */
    public abstract Map<String, String> buildLegacyToIPCMap();

    /**
     * Find out all the event id belongs to specified IPC listener type.
     *
     * @param listenerType the type of event belongs to
     * @return event id list
     */
    public List<Integer> findEventIdsByIPCType(String listenerType) {
        // listenerType must be non-null. Ids come out in ascending SparseArray key order.
        List<Integer> keyList = new ArrayList<>();
        for (int i = 0; i < mIdToIPCMap.size(); i++) {
            if (listenerType.equals(mIdToIPCMap.valueAt(i))) {
                keyList.add(mIdToIPCMap.keyAt(i));
            }
        }
        return keyList;
    }

    /**
     * Find the IPC listener type which targeted event belongs to.
     */
    public String findIPCTypeByEventId(int eventId) {
        return mIdToIPCMap.get(eventId);
    }

    /**
     * Find out the listener class name where the legacy listener lies in.
     */
    public String findIPCTypeByLegacyListenerType(String legacyListenerType) {
        // An unmapped legacy type falls back to the base listener class name.
        if (mLegacyToIPCMap.containsKey(legacyListenerType)) {
            return mLegacyToIPCMap.get(legacyListenerType);
        }
        // using base class
        return VehicleEventListener.class.getName();
    }

    /**
     * Find out the IPC class name that legacy listener lies in.
     */
    public String findLegacyListenerTypeByIPCType(String ipcListener) {
        if (mIPCToLegacyMap.containsKey(ipcListener)) {
            return mIPCToLegacyMap.get(ipcListener);
        }
        // using base class
        return VehicleEventListener.class.getName();
    }

    /**
     * Inverse key-value to value-key of input map.
     */
    public Map<String, String> inverseMap(Map<String, String> origin) {
        // Values that repeat keep only one key; which one depends on HashMap iteration order.
        Map<String, String> inverseMap = new HashMap<>();
        for (Map.Entry<String, String> entry : origin.entrySet()) {
            inverseMap.put(entry.getValue(), entry.getKey());
        }
        return inverseMap;

    }

    /**
     * Create a IPC listener and register it to the car system.
     */
    public abstract Status createAndRegisterIPCListener(Context context, String listenerType);

    public abstract Status unregisterIPCListener(Context context, String listenerType);

    /**
     * Register a legacy listener to watch the events of a specified IPC listener type.
     *
     * @param context      application context
     * @param eventListener listener for vehicle events
     * @param ipcType       register to a specified IPC listener
     * @return success indicator
     */
    public synchronized <T> Status registerLegacyListener(Context context, T eventListener, String ipcType) {
        if (EmptyUtils.isEmptyObject(eventListener)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "legacy listener can not be null");
        }
        // The IPC listener is registered first, and the legacy listener is stored only if that
        // succeeds.
        Status status = createAndRegisterIPCListener(context, ipcType);
        if (!status.isSuccess()) {
            return status;
        }
        SparseArray<Object> listeners = getOrCreateListeners(findLegacyListenerTypeByIPCType(ipcType));
        listeners.put(eventListener.hashCode(), eventListener);
        return status;
    }

    /**
     * Register a vehicle event listener to watch one or more events of event id.
     *
     * @param context       application context
     * @param eventListener listener for vehicle events
     * @param eventIds      event id list indicate interested events
     * @return status
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> Status registerVehicleEventListener(Context context, VehicleEventListener<VehicleEvent<T>> eventListener, int... eventIds) {
        if (EmptyUtils.isEmptyObject(eventListener) || EmptyUtils.isEmptyObject(eventIds)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "event listener or eventIds can not be empty");
        }
        List<Integer> errorEvents = new ArrayList<>();
        // createAndRegisterIPCListener runs once per id, so an IPC type shared by several ids is
        // requested several times. Failed ids are collected while the others stay registered, and
        // any failure makes the result a failure.
        for (int eventId : eventIds) {
            String ipcType = findIPCTypeByEventId(eventId);
            Status status = createAndRegisterIPCListener(context, ipcType);
            if (!status.isSuccess()) {
                errorEvents.add(eventId);
                continue;
            }
            SparseArray<VehicleEventListener<?>> eventListeners = getOrCreateHandlers(eventId);
            eventListeners.put(eventListener.hashCode(), eventListener);
            // record thread
            boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
            mListenerThread.put(eventListener.hashCode(), isMainThread);
        }
        if (!EmptyUtils.isCollectionEmpty(errorEvents)) {
            return Status.failure(ErrorCode.ERR_SERVICE_IPC_EXCEPTION,
                    "register event failed for eventIds:" + errorEvents);
        }
        return Status.success();
    }

    /**
     * Unregister a legacy listener from the specified IPC listener type.
     *
     * @param context       application context
     * @param eventListener listener need to be removed
     * @return success indicator
     */
    public synchronized <T> Status unregisterLegacyListener(Context context, T eventListener, String ipcType) {
        if (EmptyUtils.isEmptyObject(eventListener)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "legacy listener can not be null");
        }
        // ifUnregister is true only if this listener is the last one.
        String listenerType = findLegacyListenerTypeByIPCType(ipcType);
        SparseArray<Object> stored = mLegacyEventMap.get(listenerType);
        if (stored != null && stored.indexOfKey(eventListener.hashCode()) >= 0
                && ifUnregisterIPCListener(listenerType)) {
            Status status = unregisterIPCListener(context, ipcType);
            if (!status.isSuccess()) {
                return status;
            }
        }
        SparseArray<Object> listeners = getOrCreateListeners(listenerType);
        if (!EmptyUtils.isSparseArrayEmpty(listeners)) {
            listeners.remove(eventListener.hashCode());
        }
        return Status.success();
    }

    /**
     * Unregister the event listener listened to multiple Event ids.
     *
     * @param context       application context
     * @param eventListener listener need to be removed
     * @param eventIds      event id list indicate interested events
     * @return status
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> Status unregisterVehicleEventListener(Context context,
                                                     VehicleEventListener<VehicleEvent<T>> eventListener,
                                                     int... eventIds) {
        if (EmptyUtils.isEmptyObject(eventListener) || EmptyUtils.isEmptyObject(eventIds)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "event listener or eventIds can not be empty");
        }
        List<Integer> errorEvents = new ArrayList<>();
        for (int eventId : eventIds) {
            // Creates an empty entry when none exists. The check at the end of the loop removes it
            // again.
            SparseArray<VehicleEventListener<?>> listeners = getOrCreateHandlers(eventId);
            if (!EmptyUtils.isSparseArrayEmpty(listeners)) {
                // unregister the IPC listener when this is its last listener
                if (listeners.indexOfKey(eventListener.hashCode()) >= 0 && ifUnregisterIPCListener(eventId)) {
                    String ipcType = findIPCTypeByEventId(eventId);
                    Status status = unregisterIPCListener(context, ipcType);
                    if (!status.isSuccess()) {
                        errorEvents.add(eventId);
                        // When the IPC unregister fails, the listener stays registered for this
                        // id.
                        continue;
                    }
                }
                listeners.remove(eventListener.hashCode());
                // drop recorded thread once no event id holds the listener
                if (!isListenerRegistered(eventListener.hashCode())) {
                    mListenerThread.remove(eventListener.hashCode());
                }
            }
            if (EmptyUtils.isSparseArrayEmpty(listeners)) {
                mEventMap.remove(eventId);
            }
        }
        if (!EmptyUtils.isCollectionEmpty(errorEvents)) {
            return Status.failure(ErrorCode.ERR_SERVICE_IPC_EXCEPTION,
                    "unregister event failed for eventIds:" + errorEvents);
        }
        return Status.success();
    }

    /**
     * Indicate that whether we need to unregister certain IPC listener on specified event.
     */
    private boolean ifUnregisterIPCListener(String legacyListenerType) {
        // Overload for legacy types, used only by unregisterLegacyListener.
        SparseArray<Object> listeners = mLegacyEventMap.get(legacyListenerType);
        // only the last registered legacy listener lets the IPC listener go
        if (EmptyUtils.isSparseArrayEmpty(listeners)) {
            return false;
        } else if (listeners.size() > 1) {
            return false;
        }
        // search each specified eventId
        String ipcType = findIPCTypeByLegacyListenerType(legacyListenerType);
        List<Integer> eventIds = findEventIdsByIPCType(ipcType);
        for (int id : eventIds) {
            SparseArray<VehicleEventListener<?>> eventListeners = mEventMap.get(id);
            if (EmptyUtils.isSparseArrayEmpty(eventListeners)) {
                continue;
            }
            // the event belongs to "ipcType" has been used
            return false;
        }
        return true;
    }
}
