/*
 * Fans vehicle fridge notifications from the remote fridge service out to in-process listeners.
 * Each of the three listener groups (function, state, reminder) gets its IPC callback object
 * registered with the service at most once; that object is cached in ipcListenersByName on
 * success. Every incoming callback wraps the fridge id and value in a FridgeEventData. It goes
 * first to generic VehicleEventListener subscribers keyed by event id, then to typed listeners
 * keyed by interface name. Callers must go through registerListener or the add methods, because
 * those are what trigger the IPC registration that makes any callback arrive.
 */
package app.vehicle;

import android.content.Context;
import android.os.IInterface;
import android.util.SparseArray;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.fridge.FridgeID;
import com.fenvevia.car.feature.fridge.ICarFridgeService;
import com.fenvevia.car.feature.fridge.event.FridgeEventIds;
import com.fenvevia.car.feature.fridge.event.data.FridgeEventData;
import com.fenvevia.car.feature.fridge.listener.ICarFridgeFunctionIPCListener;
import com.fenvevia.car.feature.fridge.listener.ICarFridgeFunctionListener;
import com.fenvevia.car.feature.fridge.listener.ICarFridgeStateIPCListener;
import com.fenvevia.car.feature.fridge.listener.ICarFridgeStateListener;
import com.fenvevia.car.feature.fridge.listener.ICarFridgeSystemReminderIPCListener;
import com.fenvevia.car.feature.fridge.listener.ICarFridgeSystemReminderListener;
import com.fenvevia.spi.Spi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FridgeEventManager {

    /**
     * Generic subscribers: outer key is the event id, inner key is the listener's hashCode. Reads
     * and writes are done while holding this object's monitor.
     */
    private final SparseArray<SparseArray<VehicleEventListener<?>>> listenersByEventId = new SparseArray<>();
    /**
     * Holds the single IPC stub per callback interface, keyed by the interface's canonical name. A
     * present entry means the service already accepted that stub.
     */
    private final Map<String, IInterface> ipcListenersByName = new ConcurrentHashMap<>();
    /**
     * Typed listeners, keyed by the interface class name and then by the listener's hashCode. A
     * second listener with an equal hashCode replaces the first.
     */
    private final Map<String, SparseArray<Object>> listenersByClassName = new ConcurrentHashMap<>();

    /**
     * Creates and stores an empty inner array on first use, so callers can put into the result
     * directly. Callers hold the listenersByEventId lock around this call.
     */
    private SparseArray<VehicleEventListener<?>> getListenersByEventId(int eventId) {
        SparseArray<VehicleEventListener<?>> listeners = listenersByEventId.get(eventId);
        if (listeners == null) {
            listeners = new SparseArray<>();
            listenersByEventId.put(eventId, listeners);
        }
        return listeners;
    }

    /**
     * Same lazy-create pattern as getListenersByEventId, but for the typed-listener map. It never
     * returns null.
     */
    private SparseArray<Object> getListenersByClassName(String className) {
        SparseArray<Object> listeners = listenersByClassName.get(className);
        if (listeners == null) {
            listeners = new SparseArray<>();
            listenersByClassName.put(className, listeners);
        }
        return listeners;
    }

    /**
     * Instances are only obtained through getInstance, so all callers share one set of listener
     * maps.
     */
    private FridgeEventManager() {
    }

    public static FridgeEventManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * INSTANCE is created when this holder class is first initialised, which happens on the first
     * getInstance call.
     */
    public static class SingletonHolder {
        private static final FridgeEventManager INSTANCE = new FridgeEventManager();

        private SingletonHolder() {
        }

        public static FridgeEventManager getInstance() {
            return INSTANCE;
        }
    }

    // ======================================== 功能设置事件监听 ========================================

    private Status registerFunctionIpc(Context context) {
        // An existing cached stub means the service already holds a function listener, so the
        // method reports success without registering again.
        if (!EmptyUtils.isEmptyObject(ipcListenersByName.get(ICarFridgeFunctionIPCListener.class.getCanonicalName()))) {
            return Status.success();
        }
        try {
            // Spi.getService runs inside the try, so a failure to obtain the service also ends up
            // as a failure Status instead of an exception.
            ICarFridgeService service = Spi.getService(context, ICarFridgeService.class);
            ICarFridgeFunctionIPCListener.Stub ipcListener = new ICarFridgeFunctionIPCListener.Stub() {
                @Override
                public void onFridgeDoorChanged(int fridgeID, int value) {
                    // The raw int id is turned into a FridgeID; the dispatchers later read the int
                    // back through getFridgeID. Generic subscribers are notified before typed
                    // listeners.
                    FridgeID fid = FridgeID.getByFridgeID(fridgeID);
                    FridgeEventData<Integer> data = new FridgeEventData<>(fid, value);
                    dispatchVehicleEvent(FridgeEventIds.FunctionEvents.DOOR_ENABLE_CHANGED, data);
                    dispatchFunctionEvent(FridgeEventIds.FunctionEvents.DOOR_ENABLE_CHANGED, data);
                }

                @Override
                public void onChildLockStateChanged(int fridgeID, int value) {
                    FridgeID fid = FridgeID.getByFridgeID(fridgeID);
                    FridgeEventData<Integer> data = new FridgeEventData<>(fid, value);
                    dispatchVehicleEvent(FridgeEventIds.FunctionEvents.CHILD_LOCK_CHANGED, data);
                    dispatchFunctionEvent(FridgeEventIds.FunctionEvents.CHILD_LOCK_CHANGED, data);
                }

                @Override
                public void onPowerOffMemoryStateChanged(int fridgeID, int value) {
                    FridgeID fid = FridgeID.getByFridgeID(fridgeID);
                    FridgeEventData<Integer> data = new FridgeEventData<>(fid, value);
                    dispatchVehicleEvent(FridgeEventIds.FunctionEvents.POWER_OFF_MEMORY_CHANGED, data);
                    dispatchFunctionEvent(FridgeEventIds.FunctionEvents.POWER_OFF_MEMORY_CHANGED, data);
                }

                @Override
                public void onSterilizationStateChanged(int fridgeID, int value) {
                    FridgeID fid = FridgeID.getByFridgeID(fridgeID);
                    FridgeEventData<Integer> data = new FridgeEventData<>(fid, value);
                    dispatchVehicleEvent(FridgeEventIds.FunctionEvents.STERILIZATION_CHANGED, data);
                    dispatchFunctionEvent(FridgeEventIds.FunctionEvents.STERILIZATION_CHANGED, data);
                }

                @Override
                public void onDelayPowerOffStateChanged(int fridgeID, int value) {
                    FridgeID fid = FridgeID.getByFridgeID(fridgeID);
                    FridgeEventData<Integer> data = new FridgeEventData<>(fid, value);
                    dispatchVehicleEvent(FridgeEventIds.FunctionEvents.DELAY_POWER_OFF_CHANGED, data);
                    dispatchFunctionEvent(FridgeEventIds.FunctionEvents.DELAY_POWER_OFF_CHANGED, data);
                }
            };
            // The stub is cached only when the service accepts it. After a failure the map stays
            // empty, so the next caller tries the registration again.
            Status status = service.registerFridgeFunctionListener(ipcListener);
            if (status.isSuccess()) {
                ipcListenersByName.put(ICarFridgeFunctionIPCListener.class.getCanonicalName(), ipcListener);
            }
            return status;
        } catch (Throwable e) {
            // Any Throwable from the lookup or the registration is returned to the caller rather
            // than thrown.
            return Status.failure(e);
        }
    }

    /**
     * Maps a function event id to the matching ICarFridgeFunctionListener method. An id that
     * matches no branch is silently ignored for every listener.
     */
    private <T> void dispatchFunctionEvent(int eventId, T event) {
        SparseArray<Object> listeners;
        // The listener array is cloned under the lock, so the loop below runs on a snapshot.
        // Listeners added or removed during the callbacks take effect from the next event.
        synchronized (listenersByClassName) {
            listeners = listenersByClassName.get(ICarFridgeFunctionListener.class.getName());
            listeners = listeners == null ? null : listeners.clone();
        }
        if (EmptyUtils.isSparseArrayEmpty(listeners)) {
            return;
        }
        // Every caller passes a FridgeEventData whose value is an Integer, which the casts below
        // depend on.
        FridgeEventData<?> fridgeEventData = (FridgeEventData<?>) event;
        for (int i = 0; i < listeners.size(); i++) {
            ICarFridgeFunctionListener listener = (ICarFridgeFunctionListener) listeners.valueAt(i);
            int fridgeID = fridgeEventData.mFridgeId.getFridgeID();
            // The door value is reduced to a boolean: 1 gives true, while 0, 2 or any other value
            // gives false. The other function events pass the raw int through.
            if (eventId == FridgeEventIds.FunctionEvents.DOOR_ENABLE_CHANGED) {
                listener.onFridgeDoorEnableChanged(fridgeID, (Integer) fridgeEventData.mValue == 1);
            } else if (eventId == FridgeEventIds.FunctionEvents.CHILD_LOCK_CHANGED) {
                listener.onChildLockStateChanged(fridgeID, (Integer) fridgeEventData.mValue);
            } else if (eventId == FridgeEventIds.FunctionEvents.POWER_OFF_MEMORY_CHANGED) {
                listener.onPowerOffMemoryStateChanged(fridgeID, (Integer) fridgeEventData.mValue);
            } else if (eventId == FridgeEventIds.FunctionEvents.STERILIZATION_CHANGED) {
                listener.onSterilizationStateChanged(fridgeID, (Integer) fridgeEventData.mValue);
            } else if (eventId == FridgeEventIds.FunctionEvents.DELAY_POWER_OFF_CHANGED) {
                listener.onDelayPowerOffStateChanged(fridgeID, (Integer) fridgeEventData.mValue);
            }
        }
    }

    // ======================================== 系统提醒事件监听 ========================================

    private Status registerReminderIpc(Context context) {
        // Same once-only, cache-on-success registration as registerFunctionIpc, here for the
        // reminder callback interface.
        if (!EmptyUtils.isEmptyObject(ipcListenersByName.get(ICarFridgeSystemReminderIPCListener.class.getCanonicalName()))) {
            return Status.success();
        }
        try {
            ICarFridgeService service = Spi.getService(context, ICarFridgeService.class);
            ICarFridgeSystemReminderIPCListener.Stub ipcListener = new ICarFridgeSystemReminderIPCListener.Stub() {
                @Override
                public void onFridgeSystemReminderChanged(int fridgeID, int value) {
                    FridgeID fid = FridgeID.getByFridgeID(fridgeID);
                    FridgeEventData<Integer> data = new FridgeEventData<>(fid, value);
                    // Generic subscribers first, then ICarFridgeSystemReminderListener instances,
                    // both receiving the same data object.
                    dispatchVehicleEvent(FridgeEventIds.ReminderEvents.SYSTEM_REMINDER_CHANGED, data);
                    dispatchReminderEvent(FridgeEventIds.ReminderEvents.SYSTEM_REMINDER_CHANGED, data);
                }

                @Override
                public void onFridgeReminderAreaChanged(int fridgeID, int value) {
                    FridgeID fid = FridgeID.getByFridgeID(fridgeID);
                    FridgeEventData<Integer> data = new FridgeEventData<>(fid, value);
                    dispatchVehicleEvent(FridgeEventIds.ReminderEvents.REMINDER_AREA_CHANGED, data);
                    dispatchReminderEvent(FridgeEventIds.ReminderEvents.REMINDER_AREA_CHANGED, data);
                }

                @Override
                public void onFridgeLongCommunicationReminderChanged(int fridgeID, int value) {
                    FridgeID fid = FridgeID.getByFridgeID(fridgeID);
                    FridgeEventData<Integer> data = new FridgeEventData<>(fid, value);
                    dispatchVehicleEvent(FridgeEventIds.ReminderEvents.DISCONNECTED_REMINDER_CHANGED, data);
                    dispatchReminderEvent(FridgeEventIds.ReminderEvents.DISCONNECTED_REMINDER_CHANGED, data);
                }
            };
            // Caching happens only after the service reports success, so a failed attempt is
            // retried on the next registration.
            Status status = service.registerFridgeSystemReminderListener(ipcListener);
            if (status.isSuccess()) {
                ipcListenersByName.put(ICarFridgeSystemReminderIPCListener.class.getCanonicalName(), ipcListener);
            }
            return status;
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Converts a reminder event id into the matching ICarFridgeSystemReminderListener call.
     * DISCONNECTED_REMINDER_CHANGED comes from the service's long-communication callback.
     */
    private <T> void dispatchReminderEvent(int eventId, T event) {
        SparseArray<Object> listeners = listenersByClassName.get(ICarFridgeSystemReminderListener.class.getName());
        if (EmptyUtils.isSparseArrayEmpty(listeners)) {
            return;
        }
        FridgeEventData<?> fridgeEventData = (FridgeEventData<?>) event;
        for (int i = 0; i < listeners.size(); i++) {
            // Values stored under this key are cast without a check. This works because only
            // addSystemReminderListener puts entries into it.
            ICarFridgeSystemReminderListener listener = (ICarFridgeSystemReminderListener) listeners.valueAt(i);
            int fridgeID = fridgeEventData.mFridgeId.getFridgeID();
            if (eventId == FridgeEventIds.ReminderEvents.DISCONNECTED_REMINDER_CHANGED) {
                listener.onFridgeLongCommunicationReminderChanged(fridgeID, (Integer) fridgeEventData.mValue);
            } else if (eventId == FridgeEventIds.ReminderEvents.SYSTEM_REMINDER_CHANGED) {
                listener.onFridgeSystemReminderChanged(fridgeID, (Integer) fridgeEventData.mValue);
            } else if (eventId == FridgeEventIds.ReminderEvents.REMINDER_AREA_CHANGED) {
                listener.onFridgeReminderAreaChanged(fridgeID, (Integer) fridgeEventData.mValue);
            }
        }
    }

    // ======================================== 状态变化事件监听 ========================================

    private <T> void dispatchStateEvent(int eventId, T event) {
        // Converts a state event id into the ICarFridgeStateListener call of the same meaning. An
        // id outside these seven produces no call.
        SparseArray<Object> listeners = listenersByClassName.get(ICarFridgeStateListener.class.getName());
        if (EmptyUtils.isSparseArrayEmpty(listeners)) {
            return;
        }
        FridgeEventData<?> fridgeEventData = (FridgeEventData<?>) event;
        for (int i = 0; i < listeners.size(); i++) {
            ICarFridgeStateListener listener = (ICarFridgeStateListener) listeners.valueAt(i);
            int fridgeID = fridgeEventData.mFridgeId.getFridgeID();
            if (eventId == FridgeEventIds.StateEvents.CUSTOMIZED_SAVE_TYPE_CHANGED) {
                listener.onCustomizedSaveTypeChanged(fridgeID, (Integer) fridgeEventData.mValue);
            } else if (eventId == FridgeEventIds.StateEvents.SLIDE_PERCENT_CHANGED) {
                listener.onSlidePercentChanged(fridgeID, (Integer) fridgeEventData.mValue);
            } else if (eventId == FridgeEventIds.StateEvents.OPERATIONAL_MODE_CHANGED) {
                listener.onFridgeOperationalModeChanged(fridgeID, (Integer) fridgeEventData.mValue);
            } else if (eventId == FridgeEventIds.StateEvents.DELAY_POWER_OFF_TIME_CHANGED) {
                listener.onDelayPowerOffTimeChanged(fridgeID, (Integer) fridgeEventData.mValue);
            } else if (eventId == FridgeEventIds.StateEvents.TEMPERATURE_UNIT_CHANGED) {
                listener.onFridgeTemperatureUnitChanged(fridgeID, (Integer) fridgeEventData.mValue);
            } else if (eventId == FridgeEventIds.StateEvents.TEMP_CHANGED) {
                listener.onFridgeTempChanged(fridgeID, (Integer) fridgeEventData.mValue);
            } else if (eventId == FridgeEventIds.StateEvents.WORK_MODE_CHANGED) {
                listener.onFridgeWorkModeChanged(fridgeID, (Integer) fridgeEventData.mValue);
            }
        }
    }

    /**
     * Registers the state callback stub once, following the same check, register and
     * cache-on-success steps as the other two groups.
     */
    private Status registerStateIpc(Context context) {
        if (!EmptyUtils.isEmptyObject(ipcListenersByName.get(ICarFridgeStateIPCListener.class.getCanonicalName()))) {
            return Status.success();
        }
        try {
            ICarFridgeService service = Spi.getService(context, ICarFridgeService.class);
            ICarFridgeStateIPCListener.Stub ipcListener = new ICarFridgeStateIPCListener.Stub() {
                @Override
                public void onCustomizedSaveTypeChanged(int fridgeID, int value) {
                    FridgeID fid = FridgeID.getByFridgeID(fridgeID);
                    FridgeEventData<Integer> data = new FridgeEventData<>(fid, value);
                    dispatchVehicleEvent(FridgeEventIds.StateEvents.CUSTOMIZED_SAVE_TYPE_CHANGED, data);
                    dispatchStateEvent(FridgeEventIds.StateEvents.CUSTOMIZED_SAVE_TYPE_CHANGED, data);
                }

                @Override
                public void onDelayPowerOffTimeChanged(int fridgeID, int value) {
                    FridgeID fid = FridgeID.getByFridgeID(fridgeID);
                    FridgeEventData<Integer> data = new FridgeEventData<>(fid, value);
                    dispatchVehicleEvent(FridgeEventIds.StateEvents.DELAY_POWER_OFF_TIME_CHANGED, data);
                    dispatchStateEvent(FridgeEventIds.StateEvents.DELAY_POWER_OFF_TIME_CHANGED, data);
                }

                @Override
                public void onFridgeOperationalModeChanged(int fridgeID, int value) {
                    FridgeID fid = FridgeID.getByFridgeID(fridgeID);
                    FridgeEventData<Integer> data = new FridgeEventData<>(fid, value);
                    dispatchVehicleEvent(FridgeEventIds.StateEvents.OPERATIONAL_MODE_CHANGED, data);
                    dispatchStateEvent(FridgeEventIds.StateEvents.OPERATIONAL_MODE_CHANGED, data);
                }

                @Override
                public void onFridgeTemperatureChanged(int fridgeID, int value) {
                    FridgeID fid = FridgeID.getByFridgeID(fridgeID);
                    FridgeEventData<Integer> data = new FridgeEventData<>(fid, value);
                    // The temperature callback is published under StateEvents.TEMP_CHANGED for
                    // both generic and typed listeners.
                    dispatchVehicleEvent(FridgeEventIds.StateEvents.TEMP_CHANGED, data);
                    dispatchStateEvent(FridgeEventIds.StateEvents.TEMP_CHANGED, data);
                }

                @Override
                public void onFridgeTemperatureUnitChanged(int fridgeID, int value) {
                    FridgeID fid = FridgeID.getByFridgeID(fridgeID);
                    FridgeEventData<Integer> data = new FridgeEventData<>(fid, value);
                    dispatchVehicleEvent(FridgeEventIds.StateEvents.TEMPERATURE_UNIT_CHANGED, data);
                    dispatchStateEvent(FridgeEventIds.StateEvents.TEMPERATURE_UNIT_CHANGED, data);
                }

                @Override
                public void onFridgeWorkModeChanged(int fridgeID, int value) {
                    FridgeID fid = FridgeID.getByFridgeID(fridgeID);
                    FridgeEventData<Integer> data = new FridgeEventData<>(fid, value);
                    dispatchVehicleEvent(FridgeEventIds.StateEvents.WORK_MODE_CHANGED, data);
                    dispatchStateEvent(FridgeEventIds.StateEvents.WORK_MODE_CHANGED, data);
                }

                @Override
                public void onSlidePercentChanged(int fridgeID, int value) {
                    FridgeID fid = FridgeID.getByFridgeID(fridgeID);
                    FridgeEventData<Integer> data = new FridgeEventData<>(fid, value);
                    dispatchVehicleEvent(FridgeEventIds.StateEvents.SLIDE_PERCENT_CHANGED, data);
                    dispatchStateEvent(FridgeEventIds.StateEvents.SLIDE_PERCENT_CHANGED, data);
                }
            };
            // If the service returns a failure Status, nothing is cached and the same Status goes
            // back to the caller.
            Status status = service.registerFridgeStateListener(ipcListener);
            if (status.isSuccess()) {
                ipcListenersByName.put(ICarFridgeStateIPCListener.class.getCanonicalName(), ipcListener);
            }
            return status;
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Delivers any event to the generic subscribers of that id; the raw type lets one listener
     * type receive every payload type.
     */
    @SuppressWarnings({"rawtypes"})
    private <T> void dispatchVehicleEvent(int eventId, T event) {
        SparseArray<VehicleEventListener<?>> listeners;
        // A clone is taken under the lock so that subscribe or unsubscribe calls made from inside
        // onEvent cannot disturb this loop.
        synchronized (listenersByEventId) {
            listeners = listenersByEventId.get(eventId);
            listeners = listeners == null ? null : listeners.clone();
        }
        if (EmptyUtils.isSparseArrayEmpty(listeners)) {
            return;
        }
        for (int i = 0; i < listeners.size(); i++) {
            VehicleEventListener listener = listeners.valueAt(i);
            // Each listener gets its own VehicleEvent wrapper, but all of them share the same
            // payload object.
            listener.onEvent(new VehicleEvent<>(eventId, event));
        }
    }

    /**
     * Subscribes one listener to several event ids. Each id is handled on its own, so some ids can
     * succeed while others fail.
     */
    @SuppressWarnings({"unchecked"})
    public <T> Status registerListener(Context context, VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        // A missing listener or missing id array is rejected before any IPC registration is tried.
        if (EmptyUtils.isEmptyObject(listener) || EmptyUtils.isEmptyObject(eventIds)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "event listener or eventIds can not be empty");
        }

        // Collects the ids whose IPC registration failed, for the combined error message at the
        // end.
        List<Integer> errorEventIds = new ArrayList<>();
        for (int eventId : eventIds) {
            // Starts as success, so single-system fridge ids and ids matching no group are stored
            // without any IPC registration.
            Status status = Status.success();

            // 判断是功能类事件
            if (eventId == FridgeEventIds.FunctionEvents.DOOR_ENABLE_CHANGED
                    || eventId == FridgeEventIds.FunctionEvents.CHILD_LOCK_CHANGED
                    || eventId == FridgeEventIds.FunctionEvents.STERILIZATION_CHANGED
                    || eventId == FridgeEventIds.FunctionEvents.POWER_OFF_MEMORY_CHANGED
                    || eventId == FridgeEventIds.FunctionEvents.DELAY_POWER_OFF_CHANGED) {
                // Only the first function id in a call can actually register; later ones find the
                // cached stub and succeed at once.
                status = registerFunctionIpc(context);
            }

            // 判断是状态类事件
            else if (eventId == FridgeEventIds.StateEvents.TEMP_CHANGED
                    || eventId == FridgeEventIds.StateEvents.WORK_MODE_CHANGED
                    || eventId == FridgeEventIds.StateEvents.SLIDE_PERCENT_CHANGED
                    || eventId == FridgeEventIds.StateEvents.CUSTOMIZED_SAVE_TYPE_CHANGED
                    || eventId == FridgeEventIds.StateEvents.DELAY_POWER_OFF_TIME_CHANGED
                    || eventId == FridgeEventIds.StateEvents.OPERATIONAL_MODE_CHANGED
                    || eventId == FridgeEventIds.StateEvents.TEMPERATURE_UNIT_CHANGED) {
                // Any of the seven state ids triggers the single shared state registration.
                status = registerStateIpc(context);
            }

            // 判断是提醒类事件
            else if (eventId == FridgeEventIds.ReminderEvents.REMINDER_AREA_CHANGED
                    || eventId == FridgeEventIds.ReminderEvents.SYSTEM_REMINDER_CHANGED
                    || eventId == FridgeEventIds.ReminderEvents.DISCONNECTED_REMINDER_CHANGED) {
                // Reminder ids share one registration in the same way.
                status = registerReminderIpc(context);
            }

            // 判断是单系冰箱事件
            else if (eventId == FridgeEventIds.SemiFridgeEvents.FREEZE_MODE_CHANGED
                    || eventId == FridgeEventIds.SemiFridgeEvents.BOX_EXCEPTION_TYPE_CHANGED) {
                // 不注册 IPC 监听
            }

            // The listener is stored only for ids whose group registration succeeded. A failed id
            // leaves no entry, so no events are delivered for it.
            if (status.isSuccess()) {
                synchronized (listenersByEventId) {
                    // Because entries are keyed by hashCode, subscribing the same listener twice
                    // to one id keeps a single entry.
                    getListenersByEventId(eventId).put(listener.hashCode(), listener);
                }
            } else {
                errorEventIds.add(eventId);
            }
        }

        if (EmptyUtils.isCollectionEmpty(errorEventIds)) {
            return Status.success();
        }

        // For example, ids {A, B} where only B's group fails to register store the listener under
        // A and return ERR_SERVICE_IPC_EXCEPTION with the message "...eventIds:[B]".
        return Status.failure(ErrorCode.ERR_SERVICE_IPC_EXCEPTION,
                "register event failed for eventIds:" + errorEventIds);
    }

    /**
     * The IPC registration has to succeed before the listener is stored. On failure the listener
     * is not kept and the service's Status is returned.
     */
    public Status addFunctionListener(Context context, ICarFridgeFunctionListener listener) {
        Status status = registerFunctionIpc(context);
        if (!status.isSuccess()) {
            return status;
        }
        // The put happens under the same lock that dispatchFunctionEvent takes when it snapshots
        // this array.
        synchronized (listenersByClassName) {
            getListenersByClassName(ICarFridgeFunctionListener.class.getName()).put(listener.hashCode(), listener);
        }
        return status;
    }

    /**
     * Registers the state IPC stub if needed, then stores the listener under its hashCode.
     */
    public Status addStateListener(Context context, ICarFridgeStateListener listener) {
        Status status = registerStateIpc(context);
        if (!status.isSuccess()) {
            return status;
        }
        getListenersByClassName(ICarFridgeStateListener.class.getName()).put(listener.hashCode(), listener);
        return status;
    }

    /**
     * Registers the reminder IPC stub if needed, then stores the listener under its hashCode.
     */
    public Status addSystemReminderListener(Context context, ICarFridgeSystemReminderListener listener) {
        Status status = registerReminderIpc(context);
        if (!status.isSuccess()) {
            return status;
        }
        getListenersByClassName(ICarFridgeSystemReminderListener.class.getName()).put(listener.hashCode(), listener);
        return status;
    }

    /**
     * Returns success even when the listener was never added. The IPC stub stays registered after
     * the last listener is removed.
     */
    public Status removeFunctionListener(ICarFridgeFunctionListener listener) {
        synchronized (listenersByClassName) {
            SparseArray<Object> listeners = listenersByClassName.get(ICarFridgeFunctionListener.class.getName());
            if (!EmptyUtils.isSparseArrayEmpty(listeners)) {
                listeners.remove(listener.hashCode());
            }
        }
        return Status.success();
    }

    /**
     * Removal is by hashCode, so any listener with an equal hashCode is the one dropped.
     */
    public Status removeStateListener(ICarFridgeStateListener listener) {
        SparseArray<Object> listeners = listenersByClassName.get(ICarFridgeStateListener.class.getName());
        if (!EmptyUtils.isSparseArrayEmpty(listeners)) {
            listeners.remove(listener.hashCode());
        }
        return Status.success();
    }

    /**
     * Always reports success. The reminder stub registered with the service is left in place.
     */
    public Status removeSystemReminderListener(ICarFridgeSystemReminderListener listener) {
        SparseArray<Object> listeners = listenersByClassName.get(ICarFridgeSystemReminderListener.class.getName());
        if (!EmptyUtils.isSparseArrayEmpty(listeners)) {
            listeners.remove(listener.hashCode());
        }
        return Status.success();
    }

    /**
     * Removes the listener from each given id; the IPC registrations with the service are never
     * undone here.
     */
    public <T> Status unregisterListener(Context context, VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        if (EmptyUtils.isEmptyObject(listener) || EmptyUtils.isEmptyObject(eventIds)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "event listener or eventIds can not be empty");
        }
        for (int eventId : eventIds) {
            synchronized (listenersByEventId) {
                // getListenersByEventId creates an empty array for an unknown id, and the check
                // below then removes that array again, so unknown ids leave no trace.
                SparseArray<VehicleEventListener<?>> holders = getListenersByEventId(eventId);
                if (!EmptyUtils.isSparseArrayEmpty(holders)) {
                    holders.remove(listener.hashCode());
                }
                // An id's inner array is dropped once its last subscriber leaves, so
                // dispatchVehicleEvent later finds null for that id.
                if (EmptyUtils.isSparseArrayEmpty(holders)) {
                    listenersByEventId.remove(eventId);
                }
            }
        }
        // Succeeds for every non-empty argument pair, including ids that never had this listener.
        return Status.success();
    }
}
