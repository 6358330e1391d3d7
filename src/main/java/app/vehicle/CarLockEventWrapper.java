/*
 * Bridges the vehicle lock service's IPC callbacks into BaseEventWrapper's vehicle events for six
 * lock events: four doors, child lock, electric and manual hood, and electric and manual rear
 * door. All six event IDs map to one IPC listener name, so a single ICarLockIPCListener stub
 * serves every lock event. That stub is created on the first registration request and kept in
 * mIpcEventMap under the name while registered. Each callback wraps its values in
 * LockStateEventData and passes them through a static helper to dispatchVehicleEvent. Register and
 * unregister accept only that listener name and change the stored entry only when the lock service
 * reports success.
 */
package app.vehicle;

import android.content.Context;
import android.os.IInterface;
import android.util.SparseArray;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.BaseEventWrapper;
import com.fenvevia.car.feature.lock.ICarLockService;
import com.fenvevia.car.feature.lock.event.LockEventIds;
import com.fenvevia.car.feature.lock.event.data.LockStateEventData;
import com.fenvevia.car.feature.lock.listener.ICarLockIPCListener;
import com.fenvevia.spi.Spi;

import java.util.Collections;
import java.util.Map;

public class CarLockEventWrapper extends BaseEventWrapper {

    /**
     * Returns the one process-wide instance; the JVM initialises the holder class on first access,
     * so the instance is created lazily and once, without explicit locking.
     */
    public static CarLockEventWrapper getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        private static final CarLockEventWrapper instance = new CarLockEventWrapper();

        private InstanceHolder() {
        }

        public static CarLockEventWrapper getInstance() {
            return instance;
        }
    }

    /**
     * Private so that getInstance remains the only way to obtain the wrapper.
     */
    private CarLockEventWrapper() {
    }

    @Override
    public SparseArray<String> buildIdToIPCMap() {
        SparseArray<String> map = new SparseArray<>();
        map.put(LockEventIds.FOUR_DOOR_LOCK_STATE_CHANGED, ICarLockIPCListener.class.getCanonicalName());
        map.put(LockEventIds.CHILD_LOCK_STATE_CHANGED, ICarLockIPCListener.class.getCanonicalName());
        map.put(LockEventIds.ELECTRIC_HOOD_LOCK_STATE_CHANGED, ICarLockIPCListener.class.getCanonicalName());
        map.put(LockEventIds.ELECTRIC_REAR_DOOR_LOCK_STATE_CHANGED, ICarLockIPCListener.class.getCanonicalName());
        map.put(LockEventIds.MANUAL_HOOD_LOCK_STATE_CHANGED, ICarLockIPCListener.class.getCanonicalName());
        map.put(LockEventIds.MANUAL_REAR_DOOR_LOCK_STATE_CHANGED, ICarLockIPCListener.class.getCanonicalName());
        return map;
    }

    @Override
    public Map<String, String> buildLegacyToIPCMap() {
        return Collections.emptyMap();
    }

    @Override
    public <T> void dispatchLegacyListener(int eventId, T e) {
    }

    @Override
    public Status createAndRegisterIPCListener(Context platformContext, String listenerCanonicalName) {
        String ipcCanonicalName = ICarLockIPCListener.class.getCanonicalName();
        if (ipcCanonicalName.equals(listenerCanonicalName)) {
            return registerLockListener2(platformContext);
        }
        return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Invalid IPC listener type");
    }

    @Override
    public Status unregisterIPCListener(Context platformContext, String listenerCanonicalName) {
        String ipcCanonicalName = ICarLockIPCListener.class.getCanonicalName();
        if (ipcCanonicalName.equals(listenerCanonicalName)) {
            return unregisterLockListener2(platformContext);
        }
        return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Invalid IPC listener type");
    }

    /**
     * Registration is idempotent: if a listener is already stored under the name, success is
     * returned without contacting the service again.
     */
    private Status registerLockListener2(Context platformContext) {
        String registerName = ICarLockIPCListener.class.getCanonicalName();
        IInterface listener = (IInterface) mIpcEventMap.get(registerName);
        if (!EmptyUtils.isEmptyObject(listener)) {
            return Status.success();
        }
        // Hood and rear-door callbacks carry no side argument, so they use fixed side values 64
        // and 128 respectively; four-door and child-lock callbacks pass the service's side
        // through.
        ICarLockIPCListener.Stub carLockListener = new ICarLockIPCListener.Stub() {
            @Override
            public void onChildLockStateChanged(int side, int state) {
                dispatchChildLockEvent(CarLockEventWrapper.this, LockEventIds.CHILD_LOCK_STATE_CHANGED, new LockStateEventData(side, state));
            }

            @Override
            public void onElectricHoodLockStateChanged(int state) {
                dispatchElectricHoodLockEvent(CarLockEventWrapper.this, LockEventIds.ELECTRIC_HOOD_LOCK_STATE_CHANGED, new LockStateEventData(64, state));
            }

            @Override
            public void onElectricRearDoorLockStateChanged(int state) {
                dispatchElectricRearDoorLockEvent(CarLockEventWrapper.this, LockEventIds.ELECTRIC_REAR_DOOR_LOCK_STATE_CHANGED, new LockStateEventData(128, state));
            }

            @Override
            public void onFourDoorLockStateChanged(int side, int state) {
                dispatchFourDoorLockEvent(CarLockEventWrapper.this, LockEventIds.FOUR_DOOR_LOCK_STATE_CHANGED, new LockStateEventData(side, state));
            }

            @Override
            public void onManualHoodLockStateChanged(int state) {
                dispatchManualHoodLockEvent(CarLockEventWrapper.this, LockEventIds.MANUAL_HOOD_LOCK_STATE_CHANGED, new LockStateEventData(64, state));
            }

            @Override
            public void onManualRearDoorLockStateChanged(int state) {
                dispatchManualRearDoorLockEvent(CarLockEventWrapper.this, LockEventIds.MANUAL_REAR_DOOR_LOCK_STATE_CHANGED, new LockStateEventData(128, state));
            }
        };
        try {
            // The stub is stored only after the service reports success, so a failed attempt
            // caches nothing and the next request tries again. A null service or a remote error is
            // caught and returned as a failure Status.
            Status status = Spi.getService(platformContext, ICarLockService.class).registerLockListener(carLockListener);
            if (status.isSuccess()) {
                mIpcEventMap.put(registerName, carLockListener);
            }
            return status;
        } catch (Throwable t) {
            return Status.failure(t);
        }
    }

    /**
     * Unregistering when nothing is stored is a successful no-op.
     */
    private Status unregisterLockListener2(Context platformContext) {
        String unregisterName = ICarLockIPCListener.class.getCanonicalName();
        ICarLockIPCListener ipcListener = (ICarLockIPCListener) mIpcEventMap.get(unregisterName);
        if (EmptyUtils.isEmptyObject(ipcListener)) {
            return Status.success();
        }
        try {
            // The stored entry is removed only on success, so after a failed unregister the same
            // stub is still held and can be unregistered later.
            Status status = Spi.getService(platformContext, ICarLockService.class).unregisterLockListener(ipcListener);
            if (status.isSuccess()) {
                mIpcEventMap.remove(unregisterName);
            }
            return status;
        } catch (Throwable t) {
            return Status.failure(t);
        }
    }

    /**
     * All six static helpers do the same thing: they forward the event ID and payload to the given
     * wrapper's dispatchVehicleEvent.
     */
    public static void dispatchFourDoorLockEvent(CarLockEventWrapper wrapper, int eventId, Object e) {
        wrapper.dispatchVehicleEvent(eventId, e);
    }

    public static void dispatchChildLockEvent(CarLockEventWrapper wrapper, int eventId, Object e) {
        wrapper.dispatchVehicleEvent(eventId, e);
    }

    public static void dispatchElectricHoodLockEvent(CarLockEventWrapper wrapper, int eventId, Object e) {
        wrapper.dispatchVehicleEvent(eventId, e);
    }

    public static void dispatchElectricRearDoorLockEvent(CarLockEventWrapper wrapper, int eventId, Object e) {
        wrapper.dispatchVehicleEvent(eventId, e);
    }

    public static void dispatchManualHoodLockEvent(CarLockEventWrapper wrapper, int eventId, Object e) {
        wrapper.dispatchVehicleEvent(eventId, e);
    }

    public static void dispatchManualRearDoorLockEvent(CarLockEventWrapper wrapper, int eventId, Object e) {
        wrapper.dispatchVehicleEvent(eventId, e);
    }
}
