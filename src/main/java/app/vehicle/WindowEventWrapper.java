/*
 * Turns window state and window config callbacks from ICarWindowService into vehicle events
 * through two independent IPC listeners. Each listener has its own register and unregister pair
 * and its own key in mIpcEventMap, so either can be registered while the other is not. Registering
 * is idempotent and records the stub only after the service reports success. Unregistering removes
 * the entry only on success. buildIdToIPCMap links each event id to its own listener name, and the
 * two entry points dispatch on that name.
 */
package app.vehicle;

import android.content.Context;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.SparseArray;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.BaseEventWrapper;
import com.fenvevia.car.feature.window.ICarWindowService;
import com.fenvevia.car.feature.window.event.WindowEventIds;
import com.fenvevia.car.feature.window.event.data.WindowEventData;
import com.fenvevia.car.feature.window.listener.ICarWindowConfigIPCListener;
import com.fenvevia.car.feature.window.listener.ICarWindowIPCListener;
import com.fenvevia.spi.Spi;

import java.util.Collections;
import java.util.Map;

/**
 * Bridges window callbacks from the car service into vehicle events. Each registered stub is kept
 * in mIpcEventMap under its listener interface's canonical name.
 */
public class WindowEventWrapper extends BaseEventWrapper {
    /**
     * Forwards the prebuilt WindowEventData to the inherited dispatch under the given event id.
     */
    public static void notifyWindowStateChanged(WindowEventWrapper windowEventWrapper, int eventId, Object windowEventData) {
        windowEventWrapper.dispatchVehicleEvent(eventId, windowEventData);
    }

    /**
     * Holder idiom: INSTANCE is created once, during the holder's class initialization.
     */
    public static WindowEventWrapper getInstance() {
        return WindowWrapperHolder.get();
    }

    private WindowEventWrapper() {
    }

    public static class WindowWrapperHolder {
        private static final WindowEventWrapper INSTANCE = new WindowEventWrapper();

        private WindowWrapperHolder() {
        }

        public static WindowEventWrapper get() {
            return INSTANCE;
        }
    }

    /**
     * Returns success at once if a state stub is already stored. The config listener's entry is a
     * separate key and has no effect here.
     */
    private Status registerWindowListener2(Context context) {
        // A listener is already registered
        if (!IpcListenerUtils.isEmptyObject((IInterface) this.mIpcEventMap.get(ICarWindowIPCListener.class.getCanonicalName()))) {
            return Status.success();
        }
        ICarWindowIPCListener.Stub stub = new ICarWindowIPCListener.Stub() {
            @Override
            public void onWindowStateChanged(int windowRole, int windowState) {
                // iCount holds the event id WINDOW_STATE_CHANGED. Each callback builds a new
                // WindowEventData carrying both role and state, so one event delivers both values.
                int iCount = WindowEventIds.StateEvents.WINDOW_STATE_CHANGED;
                WindowEventData windowEventData = new WindowEventData(windowRole, windowState);
                WindowEventWrapper.notifyWindowStateChanged(WindowEventWrapper.this, iCount, windowEventData);
            }
        };
        // The stub is stored only when the service accepts it. Only RemoteException is converted
        // to a failed Status; other exceptions propagate.
        try {
            Status status = Spi.getService(context, ICarWindowService.class).registerWindowListener(stub);
            if (status.isSuccess()) {
                this.mIpcEventMap.put(ICarWindowIPCListener.class.getCanonicalName(), stub);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * With no stored state stub this returns success without IPC. After a failed unregister the
     * stub stays stored for a retry.
     */
    private Status unregisterWindowListener2(Context context) {
        String className = ICarWindowIPCListener.class.getCanonicalName();
        ICarWindowIPCListener unregisterRemoteListener = (ICarWindowIPCListener) this.mIpcEventMap.get(className);
        if (IpcListenerUtils.isEmptyObject(unregisterRemoteListener)) {
            return Status.success();
        }
        try {
            Status status = Spi.getService(context, ICarWindowService.class).unregisterWindowListener(unregisterRemoteListener);
            if (status.isSuccess()) {
                this.mIpcEventMap.remove(className);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * Same idempotent check as for the state listener, but keyed by ICarWindowConfigIPCListener.
     * For example, with only the state listener stored, this still registers a config stub.
     */
    private Status registerWindowConfigListener2(Context context) {
        if (!IpcListenerUtils.isEmptyObject((IInterface) this.mIpcEventMap.get(ICarWindowConfigIPCListener.class.getCanonicalName()))) {
            return Status.success();
        }
        // The window id is dispatched as an Integer under WINDOW_CONFIG_CHANGED.
        ICarWindowConfigIPCListener.Stub stub = new ICarWindowConfigIPCListener.Stub() {
            @Override
            public void onWindowConfigChanged(int windowId) {
                WindowEventWrapper.this.dispatchVehicleEvent(WindowEventIds.ConfigEvents.WINDOW_CONFIG_CHANGED, Integer.valueOf(windowId));
            }
        };
        try {
            // The config stub is stored under its own key only after the service reports success.
            Status status = Spi.getService(context, ICarWindowService.class).registerWindowConfigListener(stub);
            if (status.isSuccess()) {
                this.mIpcEventMap.put(ICarWindowConfigIPCListener.class.getCanonicalName(), stub);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * Removes only the config stub's entry, and only when the service reports success. The state
     * listener is unaffected.
     */
    private Status unregisterWindowConfigListener2(Context context) {
        String className = ICarWindowConfigIPCListener.class.getCanonicalName();
        ICarWindowConfigIPCListener unregisterRemoteListener = (ICarWindowConfigIPCListener) this.mIpcEventMap.get(className);
        if (IpcListenerUtils.isEmptyObject(unregisterRemoteListener)) {
            return Status.success();
        }
        try {
            Status status = Spi.getService(context, ICarWindowService.class).unregisterWindowConfigListener(unregisterRemoteListener);
            if (status.isSuccess()) {
                this.mIpcEventMap.remove(className);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * There are no legacy window listeners, so nothing is dispatched.
     */
    @Override
    public <T> void dispatchLegacyListener(int iCount, T t) {
    }

    @Override
    public android.util.SparseArray<String> buildIdToIPCMap() {
        android.util.SparseArray<String> map = new android.util.SparseArray<>();
        map.put(WindowEventIds.StateEvents.WINDOW_STATE_CHANGED, ICarWindowIPCListener.class.getCanonicalName());
        map.put(WindowEventIds.ConfigEvents.WINDOW_CONFIG_CHANGED, ICarWindowConfigIPCListener.class.getCanonicalName());
        return map;
    }

    @Override
    public Map<String, String> buildLegacyToIPCMap() {
        return Collections.emptyMap();
    }

    @Override
    public Status createAndRegisterIPCListener(Context context, String IPCListener) {
        // Only the two window listeners' canonical names are handled here; any other name returns
        // ERR_SERVICE_UNKNOWN_ERROR without contacting the service.
        if (ICarWindowIPCListener.class.getCanonicalName().equals(IPCListener)) {
            return registerWindowListener2(context);
        }
        if (ICarWindowConfigIPCListener.class.getCanonicalName().equals(IPCListener)) {
            return registerWindowConfigListener2(context);
        }
        return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, " Invalid IPC listener type ");
    }

    @Override
    public Status unregisterIPCListener(Context context, String IPCListener) {
        // Mirrors createAndRegisterIPCListener: each accepted name goes to its own unregister
        // method, and any other name is an error.
        if (ICarWindowIPCListener.class.getCanonicalName().equals(IPCListener)) {
            return unregisterWindowListener2(context);
        }
        if (ICarWindowConfigIPCListener.class.getCanonicalName().equals(IPCListener)) {
            return unregisterWindowConfigListener2(context);
        }
        return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, " Invalid IPC listener type ");
    }
}
