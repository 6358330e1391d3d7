/*
 * Fans vehicle events from a single binder listener out to many in-process listeners. Registering
 * asks the service, found through Spi, to deliver an event id only when that id has no entry yet.
 * The listener is then filed under the id, keyed by its hashCode. Unregistering tells the service
 * to stop only when the last listener for an id leaves. The shared stub gets every event, copies
 * that id's listeners under their lock and calls each one, posting to the main looper for
 * listeners registered on the main thread. All state lives in the one instance returned by get().
 */
package com.fenvevia.car.feature;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import app.vehicle.CarLog;
import app.vehicle.EmptyUtils;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.IVehicleEventListener;
import com.fenvevia.car.IVehicleEventService;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.spi.Spi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VehicleEventWrapper {

    /**
     * Maps event id to its listeners keyed by hashCode, so two listeners with equal hashCode
     * replace each other. An id is dropped once its array is empty, which makes containsKey mean
     * the service is delivering that id.
     */
    private final Map<Integer, SparseArray<VehicleEventListener<?>>> mEventMap = new ConcurrentHashMap<>();
    private final VehicleEventListenerWrapper mListenerWrapper = new VehicleEventListenerWrapper();
    /**
     * Keyed by listener hashCode and shared across all event ids, so the latest registration's
     * thread decides where every callback for that listener runs.
     */
    private final Map<Integer, Boolean> mListenerThread = new ConcurrentHashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static VehicleEventWrapper get() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * register vehicle event listener
     *
     * @param context  target context
     * @param listener listener
     * @param eventIds event ids
     * @param <T>      type parameter of {@link VehicleEvent}
     * @return Status
     */
    public <T> Status registerVehicleEventListener(Context context, VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        if (context == null || listener == null) return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid arguments");
        Status status = Status.success();
        List<Integer> errorEventList = new ArrayList<>();
        for (int eventId : eventIds) {
            if (!mEventMap.containsKey(eventId)) {
                Status state = executeServiceCall(context, eventId, true);
                if (!state.isSuccess()) {
                    errorEventList.add(eventId);
                    // Only the last failing Status is kept, but every failed id is listed, e.g.
                    // ids 3 and 7 failing yields that status's message followed by ": [3, 7]".
                    status = state;
                    continue;
                }
            }
            // Stored only once the service holds the id, so a failed id is tried again on the
            // next register.
            mEventMap.compute(eventId, (key, value) -> {
                if (value == null) value = new SparseArray<>();
                // The same array object is locked by onEvent and isListenerRegistered, so readers
                // never see a half-done put.
                synchronized (value) {
                    value.put(listener.hashCode(), listener);
                }
                // remember whether the listener was registered on the main thread
                boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
                mListenerThread.put(listener.hashCode(), isMainThread);
                return value;
            });
        }
        //If register fail return error event list
        return status.isSuccess() ? status : Status.failure(status.code, status.message + ": " + errorEventList);
    }

    /**
     * unregister vehicle event listener
     *
     * @param context  target context
     * @param listener listener
     * @param eventIds event ids
     * @param <T>      type parameter of {@link VehicleEvent}
     * @return Status
     */
    public <T> Status unregisterVehicleEventListener(Context context, VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        if (context == null || listener == null) return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid arguments");
        Status status = Status.success();
        List<Integer> errorEventList = new ArrayList<>();
        for (int eventId : eventIds) {
            SparseArray<VehicleEventListener<?>> listeners = mEventMap.get(eventId);
            // The service is told to stop only when this listener is the last one for the event id.
            if (null != listeners && listeners.size() == 1 && listeners.indexOfKey(listener.hashCode()) >= 0) {
                Status state = executeServiceCall(context, eventId, false);
                if (!state.isSuccess()) {
                    errorEventList.add(eventId);
                    status = state;
                }
            }
            // The local entry is removed even when the service call above failed.
            mEventMap.computeIfPresent(eventId, (key, value) -> {
                synchronized (value) {
                    value.remove(listener.hashCode());
                }
                // Returning null from computeIfPresent removes the id from the map, so the next
                // register for it calls the service again.
                if (value.size() <= 0) value = null;
                return value;
            });
            // Scans every id's array, so the thread flag is kept while any other id still holds
            // this listener.
            if (!isListenerRegistered(listener.hashCode())) mListenerThread.remove(listener.hashCode());
        }
        //If unregister fail return error event list
        return status.isSuccess() ? status : Status.failure(status.code, status.message + ": " + errorEventList);
    }

    /**
     * Never throws: a missing service or any Throwable from the binder call comes back as a failed
     * Status.
     */
    private Status executeServiceCall(Context context, int eventId, boolean registered) {
        IVehicleEventService service = Spi.getService(context, IVehicleEventService.class);
        if (null == service) return Status.failure(ErrorCode.ERR_SERVICE_CONNECT_FAILED, "Vehicle service not available");
        try {
            return registered ? service.registerVehicleEventListener(mListenerWrapper, eventId) : service.unregisterVehicleEventListener(mListenerWrapper, eventId);
        } catch (Throwable e) {
            CarLog.error("VehicleEventWrapper", "executeServiceCall", e);
            return Status.failure(e);
        }
    }

    private boolean isListenerRegistered(int key) {
        for (SparseArray<VehicleEventListener<?>> listeners : mEventMap.values()) {
            synchronized (listeners) {
                if (listeners.indexOfKey(key) >= 0) return true;
            }
        }
        return false;
    }

    private VehicleEventWrapper() {
    }

    /**
     * One stub instance is passed to the service for every event id, so the service sees a single
     * listener per process.
     */
    public class VehicleEventListenerWrapper extends IVehicleEventListener.Stub {

        private VehicleEventListenerWrapper() {
        }

        @Override
        public void onEvent(VehicleEvent event) {
            if (EmptyUtils.isEmptyObject(event)) return;
            int eventId = event.mEventId;
            SparseArray<VehicleEventListener<?>> listeners = mEventMap.get(eventId);
            if (EmptyUtils.isSparseArrayEmpty(listeners)) return;
            synchronized (listeners) {
                // Listeners are called on the copy outside the lock, so a callback can register or
                // unregister without changing the loop.
                listeners = listeners.clone();
            }
            for (int i = 0; i < listeners.size(); i++) {
                VehicleEventListener<?> listener = listeners.valueAt(i);
                if (EmptyUtils.isEmptyObject(listener)) continue;
                try {
                    @SuppressWarnings("unchecked")
                    VehicleEventListener<VehicleEvent<?>> realListener = (VehicleEventListener<VehicleEvent<?>>) listener;
                    Boolean mainThread = mListenerThread.get(realListener.hashCode());
                    // A null flag, as after the listener was unregistered, falls through to a
                    // direct call on the thread that delivered the event.
                    if (!EmptyUtils.isEmptyObject(mainThread) && mainThread) {
                        mHandler.post(() -> realListener.onEvent(event));
                    } else {
                        realListener.onEvent(event);
                    }
                } catch (ClassCastException e) {
                    CarLog.error(getClass().getSimpleName(), " listener type must be VehicleEventListener<VehicleEvent<?>> ");
                }
            }
        }
    }

    /**
     * The holder class is initialized on the first get(), so the instance is created lazily and
     * once under the JVM's class-init locking.
     */
    public static class SingletonHolder {
        private static final VehicleEventWrapper INSTANCE = new VehicleEventWrapper();

        private SingletonHolder() {
        }
    }

}
