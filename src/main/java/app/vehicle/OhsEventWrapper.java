/*
 * Bridges the screen service's ICarOhsIPCListener callbacks into the generic vehicle event
 * dispatch of BaseEventWrapper for six OHS event ids. buildIdToIPCMap maps every one of those ids
 * to the single listener identifier. createAndRegisterIPCListener and unregisterIPCListener act
 * only when given that identifier. Registration creates one Stub whose callbacks each forward
 * their value, with a fixed event id, to dispatchVehicleEvent. The stub is stored in the inherited
 * mIpcEventMap only after the service accepts it, so a repeat registration is skipped and removal
 * can find it.
 */
package app.vehicle;

import android.content.Context;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.SparseArray;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.BaseEventWrapper;
import com.fenvevia.car.feature.screen.ICarOhsService;
import com.fenvevia.car.feature.screen.event.ScreenEventIds;
import com.fenvevia.car.feature.screen.listener.ICarOhsIPCListener;
import com.fenvevia.spi.Spi;

import java.util.Collections;
import java.util.Map;

public class OhsEventWrapper extends BaseEventWrapper {
    /**
     * Returns the one instance held by InstanceHolder; the private constructor keeps outside code
     * from creating more.
     */
    public static OhsEventWrapper getInstance() {
        return InstanceHolder.getInstance();
    }

    private OhsEventWrapper() {
    }

    @Override
    public SparseArray<String> buildIdToIPCMap() {
        // All six ids share the ICarOhsIPCListener name, so one IPC listener carries every OHS
        // event; this local map is what gets returned, and it is separate from the inherited field
        // of the same name.
        SparseArray<String> mIpcEventMap = new SparseArray<>();
        mIpcEventMap.put(ScreenEventIds.OhsEvents.OHS_CONFIG_CHANGED, ICarOhsIPCListener.class.getCanonicalName());
        mIpcEventMap.put(ScreenEventIds.OhsEvents.FOLD_ENABLE_CHANGED, ICarOhsIPCListener.class.getCanonicalName());
        mIpcEventMap.put(ScreenEventIds.OhsEvents.ANGLE_CHANGED, ICarOhsIPCListener.class.getCanonicalName());
        mIpcEventMap.put(ScreenEventIds.OhsEvents.ACTION_STATE_CHANGED, ICarOhsIPCListener.class.getCanonicalName());
        mIpcEventMap.put(ScreenEventIds.OhsEvents.FAULT_STATE_CHANGED, ICarOhsIPCListener.class.getCanonicalName());
        mIpcEventMap.put(ScreenEventIds.OhsEvents.BRIGHTNESS_CHANGED, ICarOhsIPCListener.class.getCanonicalName());
        return mIpcEventMap;
    }

    @Override
    public Map<String, String> buildLegacyToIPCMap() {
        return Collections.emptyMap();
    }

    @Override
    public <T> void dispatchLegacyListener(int eventId, T value) {

    }

    @Override
    public Status createAndRegisterIPCListener(Context context, String identifier) {
        // Any other identifier, null included because equals(null) is false, gets
        // ERR_SERVICE_UNKNOWN_ERROR.
        if (ICarOhsIPCListener.class.getCanonicalName().equals(identifier)) {
            return registerIpcListener(context);
        }
        return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Invalid IPC listener type");
    }

    private Status registerIpcListener(Context context) {
        final String key = ICarOhsIPCListener.class.getCanonicalName();
        // The stored stub is keyed by the listener's canonical class name, the same key that
        // removeIpcListener reads.
        final IInterface wrapper = (IInterface) mIpcEventMap.get(key);
        // A listener is already registered
        if (!EmptyUtils.isEmptyObject(wrapper)) {
            return Status.success();
        }
        // Each callback tags its raw value with the matching ScreenEventIds id; for example,
        // onOhsAngleChanged(30) dispatches ANGLE_CHANGED with the boxed Integer 30.
        ICarOhsIPCListener.Stub listener = new ICarOhsIPCListener.Stub() {
            @Override
            public void onOhsActionStateChanged(int state) {
                dispatchActionStateChanged(OhsEventWrapper.this, ScreenEventIds.OhsEvents.ACTION_STATE_CHANGED, state);
            }

            @Override
            public void onOhsAngleChanged(int angle) {
                dispatchAngleChanged(OhsEventWrapper.this, ScreenEventIds.OhsEvents.ANGLE_CHANGED, angle);
            }

            @Override
            public void onOhsBrightnessChanged(int leftValue) {
                dispatchBrightnessChanged(OhsEventWrapper.this, ScreenEventIds.OhsEvents.BRIGHTNESS_CHANGED, leftValue);
            }

            @Override
            public void onOhsConfigChanged(int config) {
                dispatchConfigChanged(OhsEventWrapper.this, ScreenEventIds.OhsEvents.OHS_CONFIG_CHANGED, config);
            }

            @Override
            public void onOhsFaultStateChanged(int fault) {
                dispatchFaultStateChanged(OhsEventWrapper.this, ScreenEventIds.OhsEvents.FAULT_STATE_CHANGED, fault);
            }

            @Override
            public void onOhsFoldEnableChanged(boolean enable) {
                dispatchFoldEnableChanged(OhsEventWrapper.this, ScreenEventIds.OhsEvents.FOLD_ENABLE_CHANGED, enable);
            }
        };
        // Only RemoteException is caught here, so other exceptions from the Spi lookup or from the
        // service reach the caller.
        try {
            Status status = Spi.getService(context, ICarOhsService.class).registerOhsListener(listener);
            // The stub is kept only on success, so a rejected registration leaves the map without
            // it and the next call tries again.
            if (status.isSuccess()) {
                mIpcEventMap.put(key, listener);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * All six static dispatch helpers are identical: each forwards the given event id and value to
     * the wrapper's dispatchVehicleEvent.
     */
    public static void dispatchConfigChanged(OhsEventWrapper wrapper, int eventKey, Object value) {
        wrapper.dispatchVehicleEvent(eventKey, value);
    }

    public static void dispatchFoldEnableChanged(OhsEventWrapper wrapper, int eventKey, Object value) {
        wrapper.dispatchVehicleEvent(eventKey, value);
    }

    public static void dispatchAngleChanged(OhsEventWrapper wrapper, int eventKey, Object value) {
        wrapper.dispatchVehicleEvent(eventKey, value);
    }

    public static void dispatchActionStateChanged(OhsEventWrapper wrapper, int eventKey, Object value) {
        wrapper.dispatchVehicleEvent(eventKey, value);
    }

    public static void dispatchFaultStateChanged(OhsEventWrapper wrapper, int eventKey, Object value) {
        wrapper.dispatchVehicleEvent(eventKey, value);
    }

    public static void dispatchBrightnessChanged(OhsEventWrapper wrapper, int eventKey, Object value) {
        wrapper.dispatchVehicleEvent(eventKey, value);
    }

    @Override
    public Status unregisterIPCListener(Context context, String identifier) {
        // Uses the same identifier check as createAndRegisterIPCListener and returns the same
        // error for any other value.
        if (ICarOhsIPCListener.class.getCanonicalName().equals(identifier)) {
            return removeIpcListener(context);
        }
        return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Invalid IPC listener type");
    }

    private Status removeIpcListener(Context context) {
        String key = ICarOhsIPCListener.class.getCanonicalName();
        ICarOhsIPCListener wrapper = (ICarOhsIPCListener) mIpcEventMap.get(key);
        // With nothing stored there is nothing to unregister, so success is returned without
        // contacting the service.
        if (EmptyUtils.isEmptyObject(wrapper)) {
            return Status.success();
        }
        try {
            Status status = Spi.getService(context, ICarOhsService.class).unregisterOhsListener(wrapper);
            // The entry is removed only when the service confirms, which leaves the stub in place
            // for another attempt after a failure.
            if (status.isSuccess()) {
                mIpcEventMap.remove(key);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    // Lazily initialised singleton holder
    public static class InstanceHolder {
        /**
         * The JVM creates INSTANCE during InstanceHolder's class initialisation, which runs once,
         * thread-safely, on the first getInstance call.
         */
        private static final OhsEventWrapper INSTANCE = new OhsEventWrapper();

        private InstanceHolder() {
        }

        public static OhsEventWrapper getInstance() {
            return INSTANCE;
        }
    }
}
