/*
 * Bridges the ambient light service's binder callbacks into the generic vehicle event dispatch
 * inherited from BaseEventWrapper. One IPC listener stub is registered with the service obtained
 * through Spi, and it is stored in mIpcEventMap under the canonical name of
 * ICarAmbientLightIPCListener only after the service reports success; unregistering removes it
 * under the same rule. All twelve event IDs in buildIdToIPCMap resolve to that one key. Each stub
 * callback tags its payload with an event ID and passes it to a static helper that calls
 * dispatchVehicleEvent on this wrapper.
 */
package app.vehicle;

import android.content.Context;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.SparseArray;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.BaseEventWrapper;
import com.fenvevia.car.feature.light.ICarAmbientLightService;
import com.fenvevia.car.feature.light.LightBrightness;
import com.fenvevia.car.feature.light.event.LightEventIds.AmbientLightEvents;
import com.fenvevia.car.feature.light.event.data.BrightnessEventData;
import com.fenvevia.car.feature.light.event.data.ColorEventData;
import com.fenvevia.car.feature.light.event.data.ExternalLightEventData;
import com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener;
import com.fenvevia.spi.Spi;

import java.util.Collections;
import java.util.Map;

public class AmbientLightEventWrapper extends BaseEventWrapper {
    /**
     * Private so that the only instance is the one created by InstanceHolder.
     */
    private AmbientLightEventWrapper() {
    }

    // Holds the lazily created singleton instance.
    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialised, which happens on the first getInstance
         * call; JVM class initialisation makes this run exactly once even if several threads call
         * getInstance together.
         */
        private static final AmbientLightEventWrapper instance = new AmbientLightEventWrapper();

        private InstanceHolder() {
        }

        public static AmbientLightEventWrapper getInstance() {
            return instance;
        }
    }

    /**
     * Delegates to the holder, so callers never touch InstanceHolder directly and the instance is
     * not created until this is first called.
     */
    public static AmbientLightEventWrapper getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Accepts only the canonical name of ICarAmbientLightIPCListener as ipcKey; any other string,
     * including null (equals returns false for it), yields a failure Status and contacts no
     * service.
     */
    @Override
    public Status createAndRegisterIPCListener(Context context, String ipcKey) {
        if (ICarAmbientLightIPCListener.class.getCanonicalName().equals(ipcKey)) {
            return registerListener(context);
        } else {
            return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Invalid IPC listener type");
        }
    }

    /**
     * Uses the same key check as createAndRegisterIPCListener, so a key that could not be
     * registered here is also rejected for removal.
     */
    @Override
    public Status unregisterIPCListener(Context context, String ipcKey) {
        if (ICarAmbientLightIPCListener.class.getCanonicalName().equals(ipcKey)) {
            return unregisterListener(context);
        } else {
            return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Invalid IPC listener type");
        }
    }

    @Override
    public <T> void dispatchLegacyListener(int eventId, T data) {

    }

    /**
     * Collections.emptyMap is immutable, so a caller that tries to add legacy mappings to the
     * returned map gets an UnsupportedOperationException.
     */
    @Override
    public Map<String, String> buildLegacyToIPCMap() {
        return Collections.emptyMap();
    }

    @Override
    public SparseArray<String> buildIdToIPCMap() {
        // Keyed by int event ID; SparseArray.put replaces the value on a repeated key, so each
        // event ID maps to exactly one IPC key.
        SparseArray<String> map = new SparseArray<>();
        map.put(AmbientLightEvents.ENABLE_CHANGED, ICarAmbientLightIPCListener.class.getCanonicalName());
        map.put(AmbientLightEvents.SELECTED_ZONE_CHANGED, ICarAmbientLightIPCListener.class.getCanonicalName());
        map.put(AmbientLightEvents.BRIGHTNESS_CHANGED, ICarAmbientLightIPCListener.class.getCanonicalName());
        map.put(AmbientLightEvents.DYNAMIC_COLORS_CHANGED, ICarAmbientLightIPCListener.class.getCanonicalName());
        map.put(AmbientLightEvents.MUSIC_RHYTHM_CHANGED, ICarAmbientLightIPCListener.class.getCanonicalName());
        map.put(AmbientLightEvents.COLOR_CHANGED, ICarAmbientLightIPCListener.class.getCanonicalName());
        map.put(AmbientLightEvents.LIGHT_COLOR_BRIGHTNESS_CHANGED, ICarAmbientLightIPCListener.class.getCanonicalName());
        map.put(AmbientLightEvents.LIGHT_THEME_CHANGED, ICarAmbientLightIPCListener.class.getCanonicalName());
        map.put(AmbientLightEvents.CLASHING_COLOR_THEME_MODE_CHANGED, ICarAmbientLightIPCListener.class.getCanonicalName());
        map.put(AmbientLightEvents.MUSIC_THEME_MODE_CHANGED, ICarAmbientLightIPCListener.class.getCanonicalName());
        map.put(AmbientLightEvents.CLOUD_MIRROR_THEME_MODE_CHANGED, ICarAmbientLightIPCListener.class.getCanonicalName());
        map.put(AmbientLightEvents.THEME_COLOR_CHANGED, ICarAmbientLightIPCListener.class.getCanonicalName());
        return map;
    }

    private Status registerListener(Context context) {
        // A listener is already registered
        if (!IpcUtils.isEmptyObject((IInterface) mIpcEventMap.get(ICarAmbientLightIPCListener.class.getCanonicalName()))) {
            return Status.success();
        }
        // The anonymous Stub is an inner class, so every callback reaches the enclosing singleton
        // through AmbientLightEventWrapper.this rather than through getInstance.
        ICarAmbientLightIPCListener ipcListener = new ICarAmbientLightIPCListener.Stub() {
            @Override
            public void onFeatureEnableChanged(int feature, boolean enable) {
                int eventIds = AmbientLightEvents.ENABLE_CHANGED;
                ExternalLightEventData<Boolean> data = new ExternalLightEventData<>(feature, enable);
                dispatchFeatureEnableChanged(AmbientLightEventWrapper.this, eventIds, data);
            }

            @Override
            public void onSelectedZoneChanged(int zone) {
                int eventIds = AmbientLightEvents.SELECTED_ZONE_CHANGED;
                dispatchSelectedZoneChanged(AmbientLightEventWrapper.this, eventIds, zone);
            }

            @Override
            public void onBrightnessChanged(LightBrightness brightness) {
                int eventIds = AmbientLightEvents.BRIGHTNESS_CHANGED;
                // A null brightness or an empty mBrightness drops the event entirely. Only index 0
                // is read, and SparseArray keeps keys in ascending order, so for entries {2: 40,
                // 5: 70} the event carries value 40 with key 2 and the entry for 5 is ignored.
                if (brightness != null && brightness.mBrightness.size() > 0) {
                    BrightnessEventData data = new BrightnessEventData(brightness.mBrightnessMode,
                            brightness.mBrightness.valueAt(0), brightness.mBrightness.keyAt(0));
                    dispatchBrightnessChanged(AmbientLightEventWrapper.this, eventIds, data);
                }
            }

            @Override
            public void onDynamicColorsModeChanged(int mode) {
                int eventIds = AmbientLightEvents.DYNAMIC_COLORS_CHANGED;
                dispatchDynamicColorsChanged(AmbientLightEventWrapper.this, eventIds, mode);
            }

            @Override
            public void onMusicRhythmModeChanged(int mode) {
                int eventIds = AmbientLightEvents.MUSIC_RHYTHM_CHANGED;
                dispatchMusicRhythmChanged(AmbientLightEventWrapper.this, eventIds, mode);
            }

            @Override
            public void onColorChanged(ColorEventData data) {
                int eventIds = AmbientLightEvents.COLOR_CHANGED;
                dispatchColorChanged(AmbientLightEventWrapper.this, eventIds, data);
            }

            @Override
            public void onLightThemeChanged(int lightTheme) {
                int eventIds = AmbientLightEvents.LIGHT_THEME_CHANGED;
                dispatchLightThemeChanged(AmbientLightEventWrapper.this, eventIds, lightTheme);
            }

            @Override
            public void onClashingColorThemeModeChanged(int mode) {
                int eventIds = AmbientLightEvents.CLASHING_COLOR_THEME_MODE_CHANGED;
                dispatchClashingColorThemeModeChanged(AmbientLightEventWrapper.this, eventIds, mode);
            }

            @Override
            public void onMusicThemeModeChanged(int mode) {
                int eventIds = AmbientLightEvents.MUSIC_THEME_MODE_CHANGED;
                dispatchMusicThemeModeChanged(AmbientLightEventWrapper.this, eventIds, mode);
            }

            @Override
            public void onCloudMirrorThemeModeChanged(int mode) {
                int eventIds = AmbientLightEvents.CLOUD_MIRROR_THEME_MODE_CHANGED;
                dispatchCloudMirrorThemeModeChanged(AmbientLightEventWrapper.this, eventIds, mode);
            }

            @Override
            public void onThemeColorChanged(int color) {
                int eventIds = AmbientLightEvents.THEME_COLOR_CHANGED;
                dispatchThemeColorChanged(AmbientLightEventWrapper.this, eventIds, color);
            }
        };
        try {
            // The service is looked up afresh on every registration instead of being cached in
            // this class.
            ICarAmbientLightService service = Spi.getService(context, ICarAmbientLightService.class);
            Status status = service.registerAmbientLightingListener(ipcListener);
            // The listener is stored only on success, so a failed registration leaves the slot
            // empty and the next call builds a new stub and tries again.
            if (status.isSuccess()) {
                mIpcEventMap.put(ICarAmbientLightIPCListener.class.getCanonicalName(), ipcListener);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * The counterpart to registerListener: it looks up the stub stored under the same key and asks
     * the service to drop that same binder object.
     */
    private Status unregisterListener(Context context) {
        String ipcKey = ICarAmbientLightIPCListener.class.getCanonicalName();
        ICarAmbientLightIPCListener ipcListener = (ICarAmbientLightIPCListener) mIpcEventMap.get(ipcKey);
        // Nothing registered, nothing to remove
        if (IpcUtils.isEmptyObject(ipcListener)) {
            return Status.success();
        }
        try {
            ICarAmbientLightService service = Spi.getService(context, ICarAmbientLightService.class);
            // The stored stub itself is passed, because it is the object the service received at
            // registration.
            Status status = service.unregisterAmbientLightingListener(ipcListener);
            if (status.isSuccess()) {
                // The entry is removed only when the service confirms, so after a failed or
                // interrupted unregister the stub stays stored and a later call retries with it.
                mIpcEventMap.remove(ipcKey);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * Each static helper below forwards to dispatchVehicleEvent on the given wrapper. The stub
     * always passes the enclosing singleton, and data is either a boxed int or one of the event
     * data objects built in the callback.
     */
    public static void dispatchFeatureEnableChanged(AmbientLightEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchSelectedZoneChanged(AmbientLightEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    /**
     * Receives the BrightnessEventData assembled from the first brightness entry, never the raw
     * LightBrightness.
     */
    public static void dispatchBrightnessChanged(AmbientLightEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchDynamicColorsChanged(AmbientLightEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchMusicRhythmChanged(AmbientLightEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    /**
     * Receives the ColorEventData from the service unchanged, and the callback does not check it
     * for null.
     */
    public static void dispatchColorChanged(AmbientLightEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchLightThemeChanged(AmbientLightEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchClashingColorThemeModeChanged(AmbientLightEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchMusicThemeModeChanged(AmbientLightEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchCloudMirrorThemeModeChanged(AmbientLightEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    /**
     * The color arrives as a plain int and is boxed when passed as Object.
     */
    public static void dispatchThemeColorChanged(AmbientLightEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }
}
