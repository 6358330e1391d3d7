/*
 * Singleton event wrapper whose five overrides do nothing: `buildIdToIPCMap` returns null,
 * `buildLegacyToIPCMap` returns an empty map, the IPC register and unregister methods return null,
 * and `dispatchLegacyListener` has an empty body. The one instance comes from a nested holder
 * class.
 */
package app.vehicle;

import android.content.Context;
import android.util.SparseArray;

import com.fenvevia.car.Status;
import com.fenvevia.car.feature.BaseEventWrapper;

import java.util.Collections;
import java.util.Map;

public class CarEventWrapper extends BaseEventWrapper {

    /**
     * Private, so the only instance is the one held by `SingletonHolder`.
     */
    private CarEventWrapper() {
        super();
    }

    /**
     * The instance is built when `SingletonHolder` is first loaded, and JVM class initialisation
     * creates it exactly once.
     */
    public static CarEventWrapper getInstance() {
        return SingletonHolder.get();
    }

    @Override
    public SparseArray<String> buildIdToIPCMap() {
        // Yields null rather than an empty `SparseArray`.
        return null;
    }

    @Override
    public Map<String, String> buildLegacyToIPCMap() {
        return Collections.emptyMap();
    }

    @Override
    public Status createAndRegisterIPCListener(Context context, String ipcEventName) {
        return null;
    }

    @Override
    public <T> void dispatchLegacyListener(int eventId, T rawDataJson) {

    }

    @Override
    public Status unregisterIPCListener(Context context, String ipcEventName) {
        return null;
    }

    /**
     * Initialization-on-demand holder: `INSTANCE` is built only when `get()` first touches this
     * class.
     */
    public static class SingletonHolder {
        private static final CarEventWrapper INSTANCE = new CarEventWrapper();

        private SingletonHolder() {
        }

        public static CarEventWrapper get() {
            return INSTANCE;
        }
    }
}
