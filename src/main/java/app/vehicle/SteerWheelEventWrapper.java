/*
 * Bridges steering wheel callbacks from ICarSteerWheelService into vehicle events. One
 * process-wide instance registers at most one ICarSteerWheelIPCListener stub with the service and
 * keeps it in the inherited mIpcEventMap under that interface's canonical name. That map entry is
 * what marks the stub as registered. Each of the five callbacks dispatches its value under its own
 * event id. buildIdToIPCMap ties all five ids to the single listener name, and the register and
 * unregister entry points accept only that name.
 */
package app.vehicle;

import android.content.Context;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.SparseArray;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.BaseEventWrapper;
import com.fenvevia.car.feature.steerwheel.ICarSteerWheelService;
import com.fenvevia.car.feature.steerwheel.event.SteerWheelEventIds;
import com.fenvevia.car.feature.steerwheel.listener.ICarSteerWheelIPCListener;
import com.fenvevia.spi.Spi;

import java.util.Collections;
import java.util.Map;

public class SteerWheelEventWrapper extends BaseEventWrapper {
    /**
     * Each notify helper forwards to dispatchVehicleEvent. int and boolean callback values reach
     * here autoboxed as Integer or Boolean.
     */
    public static void notifySchemeChanged(SteerWheelEventWrapper steerWheelEventWrapper, int eventId, Object scheme) {
        steerWheelEventWrapper.dispatchVehicleEvent(eventId, scheme);
    }

    public static void notifyConfigChanged(SteerWheelEventWrapper steerWheelEventWrapper, int eventId, Object config) {
        steerWheelEventWrapper.dispatchVehicleEvent(eventId, config);
    }

    public static void notifyHeatEnableChanged(SteerWheelEventWrapper steerWheelEventWrapper, int eventId, Object heatEnable) {
        steerWheelEventWrapper.dispatchVehicleEvent(eventId, heatEnable);
    }

    public static void notifyHeatLevelChanged(SteerWheelEventWrapper steerWheelEventWrapper, int eventId, Object heatLevel) {
        steerWheelEventWrapper.dispatchVehicleEvent(eventId, heatLevel);
    }

    public static void notifyWelcomeEnableChanged(SteerWheelEventWrapper steerWheelEventWrapper, int eventId, Object welcomeEnable) {
        steerWheelEventWrapper.dispatchVehicleEvent(eventId, welcomeEnable);
    }

    /**
     * The holder class creates INSTANCE during its class initialization, which the JVM runs once,
     * so every caller gets the same object.
     */
    public static SteerWheelEventWrapper getInstance() {
        return SteerWheelWrapperHolder.get();
    }

    /**
     * Private, so the holder's INSTANCE is the only instance.
     */
    private SteerWheelEventWrapper() {
    }

    public static class SteerWheelWrapperHolder {
        private static final SteerWheelEventWrapper INSTANCE = new SteerWheelEventWrapper();

        private SteerWheelWrapperHolder() {
        }

        public static SteerWheelEventWrapper get() {
            return INSTANCE;
        }
    }

    /**
     * Idempotent: a stub already stored means success with no new IPC. Otherwise a fresh stub is
     * built and stored only if the service accepts it, so a failed attempt leaves the map empty
     * and a later call retries.
     */
    private Status registerSteerWheelListener2(Context context) {
        // A listener is already registered
        if (!IpcListenerUtils.isEmptyObject((IInterface) this.mIpcEventMap.get(ICarSteerWheelIPCListener.class.getCanonicalName()))) {
            return Status.success();
        }
        // Each callback maps to one event id, so listeners for HEAT_LEVEL_CHANGED see only heat
        // level values.
        ICarSteerWheelIPCListener.Stub stub = new ICarSteerWheelIPCListener.Stub() {
            @Override
            public void onSteerWheelConfigChanged(int config) {
                SteerWheelEventWrapper.notifyConfigChanged(SteerWheelEventWrapper.this, SteerWheelEventIds.SteerWheelEvents.STEER_WHEEL_CONFIG_CHANGED, config);
            }

            @Override
            public void onSteerWheelHeatSchemeChanged(int scheme) {
                SteerWheelEventWrapper.notifySchemeChanged(SteerWheelEventWrapper.this, SteerWheelEventIds.SteerWheelEvents.HEAT_SCHEME_CHANGED, scheme);
            }

            @Override
            public void onSteerWheelHeatEnableChanged(boolean heatEnable) {
                SteerWheelEventWrapper.notifyHeatEnableChanged(SteerWheelEventWrapper.this, SteerWheelEventIds.SteerWheelEvents.HEAT_ENABLE_CHANGED, heatEnable);
            }

            @Override
            public void onSteerWheelHeatLevelChanged(int heatLevel) {
                SteerWheelEventWrapper.notifyHeatLevelChanged(SteerWheelEventWrapper.this, SteerWheelEventIds.SteerWheelEvents.HEAT_LEVEL_CHANGED, heatLevel);
            }

            @Override
            public void onSteerWheelWelcomeEnableChanged(boolean welcomeEnable) {
                SteerWheelEventWrapper.notifyWelcomeEnableChanged(SteerWheelEventWrapper.this, SteerWheelEventIds.SteerWheelEvents.WELCOME_ENABLE_CHANGED, welcomeEnable);
            }
        };
        // Only RemoteException is turned into a failed Status here; any other exception from the
        // lookup propagates to the caller.
        try {
            Status status = Spi.getService(context, ICarSteerWheelService.class).registerSteerWheelListener(stub);
            if (status.isSuccess()) {
                this.mIpcEventMap.put(ICarSteerWheelIPCListener.class.getCanonicalName(), stub);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * With no stored stub there is nothing to unregister, so the method returns success without
     * contacting the service. The entry is removed only when the service reports success; after a
     * failure the stub stays stored and a later call can retry.
     */
    private Status unregisterSteerWheelListener2(Context context) {
        String className = ICarSteerWheelIPCListener.class.getCanonicalName();
        ICarSteerWheelIPCListener unregisterRemoteListener = (ICarSteerWheelIPCListener) this.mIpcEventMap.get(className);
        if (IpcListenerUtils.isEmptyObject(unregisterRemoteListener)) {
            return Status.success();
        }
        try {
            Status status = Spi.getService(context, ICarSteerWheelService.class).unregisterSteerWheelListener(unregisterRemoteListener);
            if (status.isSuccess()) {
                this.mIpcEventMap.remove(className);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * There are no legacy listeners for this wrapper, so nothing is dispatched.
     */
    @Override
    public <T> void dispatchLegacyListener(int eventId, T data) {
    }

    @Override
    public android.util.SparseArray<String> buildIdToIPCMap() {
        android.util.SparseArray<String> map = new android.util.SparseArray<>();
        map.put(SteerWheelEventIds.SteerWheelEvents.STEER_WHEEL_CONFIG_CHANGED, ICarSteerWheelIPCListener.class.getCanonicalName());
        map.put(SteerWheelEventIds.SteerWheelEvents.HEAT_SCHEME_CHANGED, ICarSteerWheelIPCListener.class.getCanonicalName());
        map.put(SteerWheelEventIds.SteerWheelEvents.HEAT_ENABLE_CHANGED, ICarSteerWheelIPCListener.class.getCanonicalName());
        map.put(SteerWheelEventIds.SteerWheelEvents.HEAT_LEVEL_CHANGED, ICarSteerWheelIPCListener.class.getCanonicalName());
        map.put(SteerWheelEventIds.SteerWheelEvents.WELCOME_ENABLE_CHANGED, ICarSteerWheelIPCListener.class.getCanonicalName());
        return map;
    }

    @Override
    public java.util.Map<String, String> buildLegacyToIPCMap() {
        return Collections.emptyMap();
    }

    @Override
    public Status createAndRegisterIPCListener(Context context, String IPCListener) {
        // Any name other than the steering wheel listener returns ERR_SERVICE_UNKNOWN_ERROR
        // without calling the service.
        if (ICarSteerWheelIPCListener.class.getCanonicalName().equals(IPCListener)) {
            return registerSteerWheelListener2(context);
        }
        return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, " Invalid IPC listener type ");
    }

    @Override
    public Status unregisterIPCListener(Context context, String IPCListener) {
        // Mirrors createAndRegisterIPCListener: one accepted name, and an error for every other
        // name.
        if (ICarSteerWheelIPCListener.class.getCanonicalName().equals(IPCListener)) {
            return unregisterSteerWheelListener2(context);
        }
        return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, " Invalid IPC listener type ");
    }
}
