package app.vehicle;

import android.content.Context;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.SparseArray;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.BaseEventWrapper;
import com.fenvevia.car.feature.light.ICarStarRoofLightService;
import com.fenvevia.car.feature.light.event.LightEventIds;
import com.fenvevia.car.feature.light.listener.ICarStarRoofLightIPCListener;
import com.fenvevia.spi.Spi;

import java.util.Collections;
import java.util.Map;

/**
 * Singleton event wrapper that forwards star roof light callbacks as vehicle events.
 */
public class StarRoofLightWrapper extends BaseEventWrapper {

    /**
     * Returns the shared instance, held by a static nested holder class.
     * @return the singleton instance
     */
    public static StarRoofLightWrapper getInstance() {
        return InstanceHolder.get();
    }

    /**
     * The instance is built when this holder class is first initialised, on the first getInstance
     * call. JVM class initialisation ensures it is built once, without explicit locking.
     */
    public static class InstanceHolder {
        private final static StarRoofLightWrapper instance = new StarRoofLightWrapper();

        private InstanceHolder() {}

        public static StarRoofLightWrapper get() {
            return instance;
        }
    }

    /**
     * Private so that the holder creates the only instance.
     */
    private StarRoofLightWrapper() {
    }


    /**
     * Registers the star roof light IPC listener with the service, unless one is already registered.
     */
    private Status registerRoofListener(final Context context) {
        Status result;
        // The map key is the listener interface's canonical name. The same key is used by
        // buildIdToIPCMap and createAndRegisterIPCListener, so all three must stay in step.
        IInterface listenerInterface = (IInterface) mIpcEventMap.get(ICarStarRoofLightIPCListener.class.getCanonicalName());
        // Register the listener only if none is registered yet
        if (EmptyUtils.isEmptyObject(listenerInterface)) {
            // Each callback tags its value with a fixed event id and forwards it. The int or
            // boolean is boxed into the Object data of the vehicle event.
            ICarStarRoofLightIPCListener roofListener = new ICarStarRoofLightIPCListener.Stub() {
                @Override
                public void onLightBrightnessChanged(int i) {
                    int id = LightEventIds.StarRoofLightEvents.BRIGHTNESS_CHANGED;
                    dispatchBrightness(StarRoofLightWrapper.this, id, i);
                }

                @Override
                public void onLightColorChanged(int i) {
                    int id = LightEventIds.StarRoofLightEvents.COLOR_CHANGED;
                    dispatchColor(StarRoofLightWrapper.this, id, i);
                }

                @Override
                public void onRoofLightEnableChanged(boolean z) {
                    int id = LightEventIds.StarRoofLightEvents.ENABLE_CHANGED;
                    dispatchRoofEnable(StarRoofLightWrapper.this, id, z);
                }

                @Override
                public void onThemeModeChanged(int i){
                    int id = LightEventIds.StarRoofLightEvents.THEME_MODE_CHANGED;
                    dispatchThemeMode(StarRoofLightWrapper.this, id, i);
                }

            };
            try {
                result = Spi.getService(context, ICarStarRoofLightService.class).registerStarRoofLightingListener(roofListener);
                if (result.isSuccess()) {
                    // The listener is recorded only after the service accepts it. A failed
                    // registration leaves the map empty, so the next call tries again.
                    mIpcEventMap.put(ICarStarRoofLightIPCListener.class.getCanonicalName(), roofListener); // Remember the registered listener
                }
            } catch (RemoteException e) {
                // A binder failure is returned as a status instead of thrown, and the map is left
                // unchanged.
                result = Status.failure(e);
            }
        } else {
            // Repeat calls report success without registering a second listener with the service.
            result = Status.success(); //No need to add listener(s) if they're added before!
        }
        return result;
    }

    private Status unregisterRoofListener(final Context context) {
        Status result;
        final String className = ICarStarRoofLightIPCListener.class.getCanonicalName();
        // The cast relies on registerRoofListener being the only code shown that stores a value
        // under this key.
        ICarStarRoofLightIPCListener listener = (ICarStarRoofLightIPCListener) mIpcEventMap.get(className);
        // Unregister only a listener that was registered before
        if (!EmptyUtils.isEmptyObject(listener)) {
            try {
                result = Spi.getService(context, ICarStarRoofLightService.class).unregisterStarRoofLightingListener(listener);
                if (result.isSuccess()) {
                    // On a failed unregister the listener stays recorded, so a later call can
                    // retry with the same instance.
                    mIpcEventMap.remove(className); // Remove the listener from the map
                }
            } catch (RemoteException e) {
                result = Status.failure(e);
            }
        } else {
            // Unregistering when nothing is registered is a no-op that reports success.
            result = Status.success();
        }
        return result;
    }
    /**
     * Helpers dispatching the star roof light callbacks as vehicle events.
     */
    // Dispatch enable event
    public static void dispatchRoofEnable(StarRoofLightWrapper lightWrapper, int variableId, Object data) {
        lightWrapper.dispatchVehicleEvent(variableId, data);
    }

    // Dispatch Theme mode event
    public static void dispatchThemeMode(StarRoofLightWrapper lightWrapper, int variableId, Object data) {
        lightWrapper.dispatchVehicleEvent(variableId, data);
    }

    // Dispatch Light brightness event
    public static void dispatchBrightness(StarRoofLightWrapper lightWrapper, int variableId, Object data) {
        lightWrapper.dispatchVehicleEvent(variableId, data);
    }

    // Dispatch Light color event
    public static void dispatchColor(StarRoofLightWrapper lightWrapper, int variableId, Object data) {
        lightWrapper.dispatchVehicleEvent(variableId, data);
    }

    /**
     * Maps each star roof light event id to its IPC listener.
     */
    @Override
    public SparseArray<String> buildIdToIPCMap() {
        // All four event ids map to the same listener. Asking for any one of them registers the
        // single roof listener, which then delivers all four.
        SparseArray<String> eventMap = new SparseArray<>();
        eventMap.put(LightEventIds.StarRoofLightEvents.ENABLE_CHANGED, ICarStarRoofLightIPCListener.class.getCanonicalName());
        eventMap.put(LightEventIds.StarRoofLightEvents.THEME_MODE_CHANGED, ICarStarRoofLightIPCListener.class.getCanonicalName());
        eventMap.put(LightEventIds.StarRoofLightEvents.BRIGHTNESS_CHANGED, ICarStarRoofLightIPCListener.class.getCanonicalName());
        eventMap.put(LightEventIds.StarRoofLightEvents.COLOR_CHANGED, ICarStarRoofLightIPCListener.class.getCanonicalName());

        return eventMap;
    }

    @Override
    public Map<String, String> buildLegacyToIPCMap() {
        // No legacy listener names are mapped for this feature.
        return Collections.emptyMap();
    }

    /**
     * Registers the IPC listener identified by its class name.
     */
    @Override
    public Status createAndRegisterIPCListener(Context context, String className) {
        // Only the roof listener name is accepted. A null or unknown name fails, since equals
        // returns false for both.
        if (ICarStarRoofLightIPCListener.class.getCanonicalName().equals(className)) {
            return registerRoofListener(context);
        }
        return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Invalid IPC listener type");
    }

    /**
     * Unregisters the IPC listener identified by its class name.
     */
    @Override
    public Status unregisterIPCListener(Context context, String className) {
        if (ICarStarRoofLightIPCListener.class.getCanonicalName().equals(className)) {
            return unregisterRoofListener(context);
        }
        return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Invalid IPC listener type");
    }

    /**
     * Legacy dispatch does nothing here, which matches the empty legacy map.
     */
    @Override
    public <T> void dispatchLegacyListener(int eventType, T eventData) {
        // No implementation
    }
}
