/*
 * Bridges one super child lock IPC listener from the lock service to the shared vehicle event
 * dispatch inherited from BaseEventWrapper. When asked for the listener type that buildIdToIPCMap
 * links to the feature status event id, it builds a Stub. Each callback of that Stub wraps the new
 * switch state with a distinct power-of-two flag and sends it under that single event id through
 * dispatchVehicleEvent. The live stub is kept in the inherited mIpcEventMap under the listener
 * interface's canonical name. That entry serves as the registered marker: it is stored only after
 * the service accepts the stub and removed only after the service releases it. One instance is
 * created, through a holder class.
 */
package app.vehicle;

import android.content.Context;
import android.os.IInterface;
import android.util.SparseArray;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.BaseEventWrapper;
import com.fenvevia.car.feature.lock.ICarSuperChildLockService;
import com.fenvevia.car.feature.lock.event.LockEventIds;
import com.fenvevia.car.feature.lock.event.data.SuperChildFeatureEventData;
import com.fenvevia.car.feature.lock.listener.ICarSuperChildLockIPCListener;
import com.fenvevia.spi.Spi;

import java.util.Collections;
import java.util.Map;

/**
 * Event data for every feature change is a SuperChildFeatureEventData pairing an int flag with the
 * Boolean switch state.
 */
public class SuperChildLockWrapper extends BaseEventWrapper {

    /**
     * Holder idiom: the JVM initializes INSTANCE when SingletonHolder is first used, so the
     * instance is created lazily and once, without explicit locking.
     */
    public static class SingletonHolder {
        private static final SuperChildLockWrapper INSTANCE = new SuperChildLockWrapper();

        private SingletonHolder() {
        }

        public static SuperChildLockWrapper get() {
            return INSTANCE;
        }
    }

    /**
     * Entry point for the single instance; the private constructor at the end keeps other code
     * from making more.
     */
    public static SuperChildLockWrapper getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Reached through createAndRegisterIPCListener with the matching type; repeated calls while a
     * stub is stored return success without contacting the service again.
     */
    private Status registerSuperChildLockListener2(Context c) {
        // Already registered: nothing to do
        if (!NullChecks.isNull((IInterface) mIpcEventMap.get(ICarSuperChildLockIPCListener.class.getCanonicalName()))) {
            return Status.success();
        }
        // Each callback reports its feature as a bit flag with the new switch state
        ICarSuperChildLockIPCListener.Stub listener = new ICarSuperChildLockIPCListener.Stub() {

            @Override
            public void onAcScreenSwitchStateChanged(boolean enabled) {
                // All fourteen callbacks share this one event id, so listeners tell features apart
                // only by the flag; the flags run from 1 to 8192, each a distinct power of two
                // from 2^0 to 2^13, so they can be tested or combined bitwise.
                int eventId = LockEventIds.SuperChildLockEvents.SUPER_CHILD_LOCK_FEATURE_STATUS_CHANGED;
                SuperChildFeatureEventData<Boolean> eventData = new SuperChildFeatureEventData<>(1, enabled);
                dispatchAcScreenSwitchState(SuperChildLockWrapper.this, eventId, eventData);
            }

            @Override
            public void onBackLeftArmrestScreenSwitchStateChanged(boolean enabled) {
                int eventId = LockEventIds.SuperChildLockEvents.SUPER_CHILD_LOCK_FEATURE_STATUS_CHANGED;
                // 1024 is 2^10; each flag sets exactly one bit, for example 1024 & 512 is 0, so no
                // two features collide.
                SuperChildFeatureEventData<Boolean> eventData = new SuperChildFeatureEventData<>(1024, enabled);
                dispatchBackLeftArmrestSwitchState(SuperChildLockWrapper.this, eventId, eventData);
            }

            @Override
            public void onBackLeftHeadrestScreenSwitchStateChanged(boolean enabled) {
                int eventId = LockEventIds.SuperChildLockEvents.SUPER_CHILD_LOCK_FEATURE_STATUS_CHANGED;
                SuperChildFeatureEventData<Boolean> eventData = new SuperChildFeatureEventData<>(256, enabled);
                dispatchBackLeftHeadrestSwitchState(SuperChildLockWrapper.this, eventId, eventData);
            }

            @Override
            public void onBackOverheadScreenSwitchStateChanged(boolean enabled) {
                int eventId = LockEventIds.SuperChildLockEvents.SUPER_CHILD_LOCK_FEATURE_STATUS_CHANGED;
                SuperChildFeatureEventData<Boolean> eventData = new SuperChildFeatureEventData<>(8192, enabled);
                // 8192 (2^13) is the highest flag used; all fourteen flags together fill bits 0 to
                // 13 of an int, a combined value of 16383.
                dispatchBackOverheadSwitchState(SuperChildLockWrapper.this, eventId, eventData);
            }

            @Override
            public void onBackRightArmrestScreenSwitchStateChanged(boolean enabled) {
                int eventId = LockEventIds.SuperChildLockEvents.SUPER_CHILD_LOCK_FEATURE_STATUS_CHANGED;
                SuperChildFeatureEventData<Boolean> eventData = new SuperChildFeatureEventData<>(2048, enabled);
                dispatchBackRightArmrestSwitchState(SuperChildLockWrapper.this, eventId, eventData);
            }

            @Override
            public void onBackRightHeadrestScreenSwitchStateChanged(boolean enabled) {
                int eventId = LockEventIds.SuperChildLockEvents.SUPER_CHILD_LOCK_FEATURE_STATUS_CHANGED;
                SuperChildFeatureEventData<Boolean> eventData = new SuperChildFeatureEventData<>(512, enabled);
                dispatchBackRightHeadrestSwitchState(SuperChildLockWrapper.this, eventId, eventData);
            }

            @Override
            public void onBossButtonScreenSwitchStateChanged(boolean enabled) {
                int eventId = LockEventIds.SuperChildLockEvents.SUPER_CHILD_LOCK_FEATURE_STATUS_CHANGED;
                SuperChildFeatureEventData<Boolean> eventData = new SuperChildFeatureEventData<>(2, enabled);
                dispatchBossButtonSwitchState(SuperChildLockWrapper.this, eventId, eventData);
            }

            @Override
            public void onRefrigeratorScreenSwitchStateChanged(boolean enabled) {
                int eventId = LockEventIds.SuperChildLockEvents.SUPER_CHILD_LOCK_FEATURE_STATUS_CHANGED;
                SuperChildFeatureEventData<Boolean> eventData = new SuperChildFeatureEventData<>(4096, enabled);
                dispatchRefrigeratorSwitchState(SuperChildLockWrapper.this, eventId, eventData);
            }

            @Override
            public void onSecondLeftSeatPhysicalButtonSwitchStateChanged(boolean enabled) {
                int eventId = LockEventIds.SuperChildLockEvents.SUPER_CHILD_LOCK_FEATURE_STATUS_CHANGED;
                SuperChildFeatureEventData<Boolean> eventData = new SuperChildFeatureEventData<>(4, enabled);
                dispatchSecondLeftSeatButtonSwitchState(SuperChildLockWrapper.this, eventId, eventData);
            }

            @Override
            public void onSecondLeftWindowPhysicalButtonSwitchStateChanged(boolean enabled) {
                int eventId = LockEventIds.SuperChildLockEvents.SUPER_CHILD_LOCK_FEATURE_STATUS_CHANGED;
                SuperChildFeatureEventData<Boolean> eventData = new SuperChildFeatureEventData<>(64, enabled);
                dispatchSecondLeftWindowButtonSwitchState(SuperChildLockWrapper.this, eventId, eventData);
            }

            @Override
            public void onSecondRightSeatPhysicalButtonSwitchStateChanged(boolean enabled) {
                int eventId = LockEventIds.SuperChildLockEvents.SUPER_CHILD_LOCK_FEATURE_STATUS_CHANGED;
                SuperChildFeatureEventData<Boolean> eventData = new SuperChildFeatureEventData<>(8, enabled);
                dispatchSecondRightSeatButtonSwitchState(SuperChildLockWrapper.this, eventId, eventData);
            }

            @Override
            public void onSecondRightWindowPhysicalButtonSwitchStateChanged(boolean enabled) {
                int eventId = LockEventIds.SuperChildLockEvents.SUPER_CHILD_LOCK_FEATURE_STATUS_CHANGED;
                SuperChildFeatureEventData<Boolean> eventData = new SuperChildFeatureEventData<>(128, enabled);
                dispatchSecondRightWindowButtonSwitchState(SuperChildLockWrapper.this, eventId, eventData);
            }

            @Override
            public void onThirdLeftSeatPhysicalButtonSwitchStateChanged(boolean enabled) {
                int eventId = LockEventIds.SuperChildLockEvents.SUPER_CHILD_LOCK_FEATURE_STATUS_CHANGED;
                SuperChildFeatureEventData<Boolean> eventData = new SuperChildFeatureEventData<>(16, enabled);
                dispatchThirdLeftSeatButtonSwitchState(SuperChildLockWrapper.this, eventId, eventData);
            }

            @Override
            public void onThirdRightSeatPhysicalButtonSwitchStateChanged(boolean enabled) {
                int eventId = LockEventIds.SuperChildLockEvents.SUPER_CHILD_LOCK_FEATURE_STATUS_CHANGED;
                SuperChildFeatureEventData<Boolean> eventData = new SuperChildFeatureEventData<>(32, enabled);
                // Each callback goes through its own static helper, but every helper makes the
                // same dispatchVehicleEvent call, so the flag in the data is the only per-feature
                // difference.
                dispatchThirdRightSeatButtonSwitchState(SuperChildLockWrapper.this, eventId, eventData);
            }
        };
        // A throw from the lookup or the registration becomes Status.failure and leaves
        // mIpcEventMap unchanged, so the next request retries with a new stub.
        try {
            Status status = Spi.getService(c, ICarSuperChildLockService.class)
                    .registerSuperChildLockListener(listener);
            // Recording the stub only on success keeps the map from marking a registration the
            // service never accepted.
            if (status.isSuccess()) {
                mIpcEventMap.put(ICarSuperChildLockIPCListener.class.getCanonicalName(), listener);
            }
            // The service's own Status is returned, success or failure, so callers see its error.
            return status;
        } catch (Throwable t) {
            return Status.failure(t);
        }
    }

    /**
     * Static helpers take the wrapper explicitly and forward to its inherited
     * dispatchVehicleEvent; this one carries the back-left headrest flag 256.
     */
    public static void dispatchBackLeftHeadrestSwitchState(SuperChildLockWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    /**
     * Mirror of registration: it reads the stub under the same canonical-name key and, if none is
     * stored, reports success because nothing needs releasing.
     */
    private Status unregisterSuperChildLockListener2(Context c) {
        final String key = ICarSuperChildLockIPCListener.class.getCanonicalName();
        // The stored stub is the object the service received, so that same object is handed back
        // for removal.
        ICarSuperChildLockIPCListener listener = (ICarSuperChildLockIPCListener) mIpcEventMap.get(key);
        if (NullChecks.isNull(listener)) {
            return Status.success();
        }
        try {
            Status status = Spi.getService(c, ICarSuperChildLockService.class)
                    .unregisterSuperChildLockListener(listener);
            // On failure the entry stays, so a later unregister call retries with the same stub.
            if (status.isSuccess()) {
                mIpcEventMap.remove(key);
            }
            return status;
        } catch (Throwable t) {
            return Status.failure(t);
        }
    }

    public static void dispatchBackRightHeadrestSwitchState(SuperChildLockWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchBackLeftArmrestSwitchState(SuperChildLockWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchBackRightArmrestSwitchState(SuperChildLockWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchRefrigeratorSwitchState(SuperChildLockWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchBackOverheadSwitchState(SuperChildLockWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchAcScreenSwitchState(SuperChildLockWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchBossButtonSwitchState(SuperChildLockWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchSecondLeftSeatButtonSwitchState(SuperChildLockWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchSecondRightSeatButtonSwitchState(SuperChildLockWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchThirdLeftSeatButtonSwitchState(SuperChildLockWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchThirdRightSeatButtonSwitchState(SuperChildLockWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchSecondLeftWindowButtonSwitchState(SuperChildLockWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchSecondRightWindowButtonSwitchState(SuperChildLockWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    /**
     * No legacy listeners exist here: buildLegacyToIPCMap returns an empty map, and this hook
     * drops any event it is given.
     */
    @Override
    public <T> void dispatchLegacyListener(int eventId, T eventData) {
        // Nothing to do
    }

    /**
     * Maps the one event id this wrapper produces to the listener type name; that same name is the
     * type string checked in createAndRegisterIPCListener and unregisterIPCListener.
     */
    @Override
    public SparseArray<String> buildIdToIPCMap() {
        SparseArray<String> events = new SparseArray<>();
        events.put(LockEventIds.SuperChildLockEvents.SUPER_CHILD_LOCK_FEATURE_STATUS_CHANGED,
                ICarSuperChildLockIPCListener.class.getCanonicalName());
        return events;
    }

    @Override
    public Map<String, String> buildLegacyToIPCMap() {
        // Collections.emptyMap is immutable, so callers cannot add legacy mappings through the
        // returned map.
        return Collections.emptyMap();
    }

    @Override
    public Status createAndRegisterIPCListener(Context context, String type) {
        // equals is called on the constant, so a null type does not throw; it falls through to the
        // ERR_SERVICE_UNKNOWN_ERROR failure like any other unknown type.
        if (ICarSuperChildLockIPCListener.class.getCanonicalName().equals(type)) {
            return registerSuperChildLockListener2(context);
        }
        return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Invalid IPC listener type");
    }

    @Override
    public Status unregisterIPCListener(Context c, String type) {
        // Same type check as registration; an unknown type fails without touching mIpcEventMap.
        if (ICarSuperChildLockIPCListener.class.getCanonicalName().equals(type)) {
            return unregisterSuperChildLockListener2(c);
        }
        return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Invalid IPC listener type");
    }

    /**
     * Private, so the only instance is the one SingletonHolder creates.
     */
    private SuperChildLockWrapper() {
    }
}
