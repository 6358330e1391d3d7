/*
 * Bridges two seat-massage IPC listener types to vehicle events and to legacy listeners through
 * one lazily created singleton. The state listener carries enabled, mode, region and level
 * changes, and the config listener carries configuration changes. Each type is registered with the
 * service at most once, stored in mIpcEventMap under its canonical name, and removed only when
 * unregistration succeeds. Every callback wraps the area and value in SeatEventData and forwards
 * it first through a per-category dispatch method, each of which calls dispatchVehicleEvent. It
 * then calls dispatchLegacyListener, which uses the event-to-IPC and legacy-to-IPC mappings built
 * here to reach old-style listeners.
 */
package app.vehicle;

import android.content.Context;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.SparseArray;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.BaseEventWrapper;
import com.fenvevia.car.feature.seat.ICarSeatMassageService;
import com.fenvevia.car.feature.seat.event.SeatEventIds;
import com.fenvevia.car.feature.seat.event.data.SeatEventData;
import com.fenvevia.car.feature.seat.listener.ICarSeatMassageConfigIPCListener;
import com.fenvevia.car.feature.seat.listener.ICarSeatMassageConfigListener;
import com.fenvevia.car.feature.seat.listener.ICarSeatMassageIPCListener;
import com.fenvevia.car.feature.seat.listener.ICarSeatMassageListener;
import com.fenvevia.spi.Spi;

import java.util.HashMap;
import java.util.Map;

public class SeatMassageWrapper extends BaseEventWrapper {

    public static class SeatMassageInstanceHolder {
        /**
         * Created once, on first initialization of the holder class, which the JVM makes
         * thread-safe.
         */
        private static final SeatMassageWrapper instance = new SeatMassageWrapper();

        private SeatMassageInstanceHolder() {
        }

        public static SeatMassageWrapper getInstance() {
            return instance;
        }
    }

    public static SeatMassageWrapper getInstance() {
        return SeatMassageInstanceHolder.getInstance();
    }


    private Status registerMassageConfigListener(Context context) {
        // A stored config listener means it is already registered, so the call succeeds without
        // creating another.
        if (!EmptyUtils.isEmptyObject((IInterface) mIpcEventMap.get(ICarSeatMassageConfigIPCListener.class.getCanonicalName()))) {
            return Status.success();
        }
        ICarSeatMassageConfigIPCListener listener = createMassageConfigListener();
        try {
            ICarSeatMassageService service = Spi.getService(context, ICarSeatMassageService.class);
            Status status = service.registerSeatMassageConfigListener(listener);
            if (status.isSuccess()) {
                // Stored only after the service reports success, so a failed attempt can be
                // retried.
                mIpcEventMap.put(ICarSeatMassageConfigIPCListener.class.getCanonicalName(), listener);
            }
            return status;
        } catch (RemoteException e) {
            // RemoteException maps to the IPC error code, and the exception itself is not
            // attached.
            return Status.failure(ErrorCode.ERR_SERVICE_IPC_EXCEPTION);
        }
    }

    /**
     * A new Stub is made on each call; the guard in registerMassageConfigListener keeps only one
     * registered.
     */
    private ICarSeatMassageConfigIPCListener createMassageConfigListener() {
        return new ICarSeatMassageConfigIPCListener.Stub() {
            @Override
            public void onMassageConfigChanged(int area, int config) {
                int key = SeatEventIds.MassageEvents.MASSAGE_CONFIG_CHANGED;
                Object data = new SeatEventData<>(area, config);
                // Vehicle-event listeners are notified before legacy listeners for the same
                // change.
                dispatchConfigEvent(key, data);
                dispatchLegacyListener(key, data);
            }
        };
    }

    public void dispatchEnabledEvent(int key, Object value) {
        dispatchVehicleEvent(key, value);
    }

    private Status registerMassageListener(Context context) {
        // Same once-only guard as for the config listener, keyed by the state listener's canonical
        // name.
        if (!EmptyUtils.isEmptyObject((IInterface) mIpcEventMap.get(ICarSeatMassageIPCListener.class.getCanonicalName()))) {
            return Status.success();
        }
        ICarSeatMassageIPCListener listener = createMassageListener();
        try {
            ICarSeatMassageService service = Spi.getService(context, ICarSeatMassageService.class);
            Status status = service.registerSeatMassageListener(listener);
            if (status.isSuccess()) {
                // Kept only on success, so unregistration later finds the exact Stub the service
                // holds.
                mIpcEventMap.put(ICarSeatMassageIPCListener.class.getCanonicalName(), listener);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(ErrorCode.ERR_SERVICE_IPC_EXCEPTION);
        }
    }

    private ICarSeatMassageIPCListener createMassageListener() {
        // One Stub serves all four state callbacks, which is why buildIdToIPCMap points six event
        // ids at this one type.
        return new ICarSeatMassageIPCListener.Stub() {
            @Override
            public void onMassageEnabledChanged(int area, boolean isOpen) {
                int key = SeatEventIds.MassageEvents.MASSAGE_ENABLED_CHANGED;
                // The value is a boxed Boolean here, and dispatchLegacyListener casts it back to
                // boolean for this key.
                Object data = new SeatEventData<>(area, isOpen);
                dispatchEnabledEvent(key, data);
                dispatchLegacyListener(key, data);
            }

            @Override
            public void onMassageModeChanged(int area, int mode) {
                int key = SeatEventIds.MassageEvents.MASSAGE_MODE_CHANGED;
                // The mode travels as a boxed Integer and is unboxed again for legacy listeners.
                Object data = new SeatEventData<>(area, mode);
                dispatchModeEvent(key, data);
                dispatchLegacyListener(key, data);
            }

            @Override
            public void onMassageRegionEnabledChanged(int area, int region, boolean isOpen) {
                // region: 16 neck, 32 back, 64 pygal
                int key = 0;
                // Exactly one of the three region values selects a key; for example, region 32
                // gives MASSAGE_BACK_ENABLED_CHANGED. Any other value, such as the combination 48,
                // leaves key at 0 and is still dispatched.
                if (region == 16) {
                    key = SeatEventIds.MassageEvents.MASSAGE_NECK_ENABLED_CHANGED;
                } else if (region == 32) {
                    key = SeatEventIds.MassageEvents.MASSAGE_BACK_ENABLED_CHANGED;
                } else if (region == 64) {
                    key = SeatEventIds.MassageEvents.MASSAGE_PYGAL_ENABLED_CHANGED;
                }
                Object data = new SeatEventData<>(area, isOpen);
                dispatchRegionEvent(key, data);
                dispatchLegacyListener(key, data);
            }

            @Override
            public void onMassageLevelChanged(int area, int level) {
                int key = SeatEventIds.MassageEvents.MASSAGE_LEVEL_CHANGED;
                // The level travels as a boxed Integer.
                Object data = new SeatEventData<>(area, level);
                dispatchLevelEvent(key, data);
                dispatchLegacyListener(key, data);
            }
        };
    }

    public void dispatchLevelEvent(int key, Object value) {
        dispatchVehicleEvent(key, value);
    }

    private Status unregisterMassageConfigListener(Context context) {
        String type = ICarSeatMassageConfigIPCListener.class.getCanonicalName();
        ICarSeatMassageConfigIPCListener listener = (ICarSeatMassageConfigIPCListener) mIpcEventMap.get(type);
        // Nothing stored means nothing to unregister, which is reported as success.
        if (EmptyUtils.isEmptyObject(listener)) {
            return Status.success();
        }
        try {
            ICarSeatMassageService service = Spi.getService(context, ICarSeatMassageService.class);
            Status status = service.unregisterSeatMassageConfigListener(listener);
            if (status.isSuccess()) {
                // Removed only when the service confirms, so a failed unregistration leaves the
                // listener stored for another try.
                mIpcEventMap.remove(type);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(ErrorCode.ERR_SERVICE_IPC_EXCEPTION);
        }
    }

    public void dispatchModeEvent(int key, Object value) {
        dispatchVehicleEvent(key, value);
    }

    private Status unregisterMassageListener(Context context) {
        String type = ICarSeatMassageIPCListener.class.getCanonicalName();
        ICarSeatMassageIPCListener listener = (ICarSeatMassageIPCListener) mIpcEventMap.get(type);
        // Same no-op success when the state listener was never registered.
        if (EmptyUtils.isEmptyObject(listener)) {
            return Status.success();
        }
        try {
            ICarSeatMassageService service = Spi.getService(context, ICarSeatMassageService.class);
            Status status = service.unregisterSeatMassageListener(listener);
            if (status.isSuccess()) {
                // Removal after confirmation keeps mIpcEventMap in step with what the service
                // holds.
                mIpcEventMap.remove(type);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(ErrorCode.ERR_SERVICE_IPC_EXCEPTION);
        }
    }

    public void dispatchRegionEvent(int key, Object value) {
        dispatchVehicleEvent(key, value);
    }

    public void dispatchConfigEvent(int key, Object value) {
        dispatchVehicleEvent(key, value);
    }


    /**
     * Private so that the holder's instance is the only one.
     */
    private SeatMassageWrapper() {

    }

    @Override
    public SparseArray<String> buildIdToIPCMap() {
        SparseArray<String> idMap = new SparseArray<>();
        // Six state events share one IPC type and the config event uses the other; each type here
        // needs a matching branch in createAndRegisterIPCListener and unregisterIPCListener.
        idMap.put(SeatEventIds.MassageEvents.MASSAGE_ENABLED_CHANGED, ICarSeatMassageIPCListener.class.getCanonicalName());
        idMap.put(SeatEventIds.MassageEvents.MASSAGE_LEVEL_CHANGED, ICarSeatMassageIPCListener.class.getCanonicalName());
        idMap.put(SeatEventIds.MassageEvents.MASSAGE_MODE_CHANGED, ICarSeatMassageIPCListener.class.getCanonicalName());
        idMap.put(SeatEventIds.MassageEvents.MASSAGE_NECK_ENABLED_CHANGED, ICarSeatMassageIPCListener.class.getCanonicalName());
        idMap.put(SeatEventIds.MassageEvents.MASSAGE_BACK_ENABLED_CHANGED, ICarSeatMassageIPCListener.class.getCanonicalName());
        idMap.put(SeatEventIds.MassageEvents.MASSAGE_PYGAL_ENABLED_CHANGED, ICarSeatMassageIPCListener.class.getCanonicalName());
        idMap.put(SeatEventIds.MassageEvents.MASSAGE_CONFIG_CHANGED, ICarSeatMassageConfigIPCListener.class.getCanonicalName());
        return idMap;
    }

    @Override
    public Map<String, String> buildLegacyToIPCMap() {
        // Keys are legacy listener class names and values are IPC canonical names;
        // dispatchLegacyListener follows this mapping backwards from the IPC type.
        Map<String, String> legacyToIPCTypeMap = new HashMap<>();
        legacyToIPCTypeMap.put(ICarSeatMassageListener.class.getName(), ICarSeatMassageIPCListener.class.getCanonicalName());
        legacyToIPCTypeMap.put(ICarSeatMassageConfigListener.class.getName(), ICarSeatMassageConfigIPCListener.class.getCanonicalName());
        return legacyToIPCTypeMap;
    }

    @Override
    public Status createAndRegisterIPCListener(Context context, String type) {
        // type must not be null, since equals is called on it.
        if (type.equals(ICarSeatMassageIPCListener.class.getCanonicalName())) {
            return registerMassageListener(context);
        } else if (type.equals(ICarSeatMassageConfigIPCListener.class.getCanonicalName())) {
            return registerMassageConfigListener(context);
        } else {
            // Any type outside the two mapped IPC types is rejected with an unknown-error status.
            return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, " invalid legacy listener type ");
        }
    }

    @Override
    public <T> void dispatchLegacyListener(int key, T value) {
        // Event id leads to IPC type, which leads to legacy type. For example,
        // MASSAGE_CONFIG_CHANGED resolves to the config IPC type and then to
        // ICarSeatMassageConfigListener.
        String ipcType = findIPCTypeByEventId(key);
        String legacyType = findLegacyListenerTypeByIPCType(ipcType);
        SparseArray<Object> legacyListenerMap = mLegacyEventMap.get(legacyType);
        // No legacy listeners for this type means there is nothing to call.
        if (EmptyUtils.isSparseArrayEmpty(legacyListenerMap)) {
            return;
        }
        // value must be SeatEventData; every callback in this class passes one.
        SeatEventData data = (SeatEventData) value;
        // Each branch unboxes the value in the form its callback created it: Boolean for enabled
        // and region events, Integer for level, mode and config.
        if (key == SeatEventIds.MassageEvents.MASSAGE_ENABLED_CHANGED) {
            for (int i = 0; i < legacyListenerMap.size(); i++) {
                ((ICarSeatMassageListener) legacyListenerMap.valueAt(i)).onMassageEnableChanged(data.area, (boolean) data.value);
            }
        } else if (key == SeatEventIds.MassageEvents.MASSAGE_LEVEL_CHANGED) {
            for (int i = 0; i < legacyListenerMap.size(); i++) {
                ((ICarSeatMassageListener) legacyListenerMap.valueAt(i)).onMassageLevelChanged(data.area, (int) data.value);
            }
        } else if (key == SeatEventIds.MassageEvents.MASSAGE_MODE_CHANGED) {
            for (int i = 0; i < legacyListenerMap.size(); i++) {
                ((ICarSeatMassageListener) legacyListenerMap.valueAt(i)).onMassageModeChanged(data.area, (int) data.value);
            }
        } else if (key == SeatEventIds.MassageEvents.MASSAGE_NECK_ENABLED_CHANGED) {
            // The region events are turned back into their raw region values for the legacy
            // callback. For example, MASSAGE_NECK_ENABLED_CHANGED calls
            // onMassageRegionEnableChanged(area, 16, open), undoing the mapping in
            // onMassageRegionEnabledChanged.
            for (int i = 0; i < legacyListenerMap.size(); i++) {
                ((ICarSeatMassageListener) legacyListenerMap.valueAt(i)).onMassageRegionEnableChanged(data.area, 16, (boolean) data.value);
            }
        } else if (key == SeatEventIds.MassageEvents.MASSAGE_BACK_ENABLED_CHANGED) {
            for (int i = 0; i < legacyListenerMap.size(); i++) {
                ((ICarSeatMassageListener) legacyListenerMap.valueAt(i)).onMassageRegionEnableChanged(data.area, 32, (boolean) data.value);
            }
        } else if (key == SeatEventIds.MassageEvents.MASSAGE_PYGAL_ENABLED_CHANGED) {
            for (int i = 0; i < legacyListenerMap.size(); i++) {
                ((ICarSeatMassageListener) legacyListenerMap.valueAt(i)).onMassageRegionEnableChanged(data.area, 64, (boolean) data.value);
            }
        } else if (key == SeatEventIds.MassageEvents.MASSAGE_CONFIG_CHANGED) {
            // Config listeners live under their own legacy type, which the config IPC type
            // selected above, so this cast matches the map being iterated.
            for (int i = 0; i < legacyListenerMap.size(); i++) {
                ((ICarSeatMassageConfigListener) legacyListenerMap.valueAt(i)).onMassageConfigChanged(data.area, (int) data.value);
            }
        }
    }

    @Override
    public Status unregisterIPCListener(Context context, String type) {
        // Same non-null precondition and same two accepted types as createAndRegisterIPCListener.
        if (type.equals(ICarSeatMassageIPCListener.class.getCanonicalName())) {
            return unregisterMassageListener(context);
        } else if (type.equals(ICarSeatMassageConfigIPCListener.class.getCanonicalName())) {
            return unregisterMassageConfigListener(context);
        } else {
            return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, " invalid legacy listener type ");
        }
    }
}
