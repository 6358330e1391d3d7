/*
 * Turns callbacks from the car's AC fragrance service into vehicle events inside this process.
 * buildIdToIPCMap ties all eight fragrance event ids to one IPC listener type, and
 * createAndRegisterIPCListener and unregisterIPCListener accept only that type name. Registration
 * builds one Binder stub and hands it to the ICarAcFragranceService found through Spi. The stub is
 * kept in the inherited mIpcEventMap under the listener's canonical name only once the service
 * reports success. Each stub callback passes a fixed event id and its payload through a static
 * dispatch helper to dispatchVehicleEvent on the shared singleton.
 */
package app.vehicle;

import android.content.Context;
import android.os.IInterface;
import android.util.SparseArray;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.BaseEventWrapper;
import com.fenvevia.car.feature.hvac.ICarAcFragranceService;
import com.fenvevia.car.feature.hvac.event.AcEventIds;
import com.fenvevia.car.feature.hvac.event.data.FragranceEventData;
import com.fenvevia.car.feature.hvac.listener.ICarAcFragranceIPCListener;
import com.fenvevia.spi.Spi;

import java.util.Collections;
import java.util.Map;

public class AcFragranceEventWrapper extends BaseEventWrapper {

    /**
     * Private so that SingletonHolder's field is the only instance, which keeps every caller on
     * the same mIpcEventMap.
     */
    private AcFragranceEventWrapper() {
    }

    /**
     * Holder idiom: the JVM creates the instance when this nested class is first initialized,
     * which happens on the first getInstance call rather than when the outer class loads.
     */
    public static class SingletonHolder {
        private static final AcFragranceEventWrapper instance = new AcFragranceEventWrapper();

        private SingletonHolder() {
        }

        public static AcFragranceEventWrapper getInstance() {
            return instance;
        }
    }

    public static AcFragranceEventWrapper getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public SparseArray<String> buildIdToIPCMap() {
        SparseArray<String> idIpcMap = new SparseArray<>();

        idIpcMap.put(AcEventIds.FragranceEvents.FRAGRANCE_CONFIG_CHANGED, ICarAcFragranceIPCListener.class.getCanonicalName());
        idIpcMap.put(AcEventIds.FragranceEvents.INSTALLATION_STATE_CHANGED, ICarAcFragranceIPCListener.class.getCanonicalName());
        idIpcMap.put(AcEventIds.FragranceEvents.SURPLUS_CHANGED, ICarAcFragranceIPCListener.class.getCanonicalName());
        idIpcMap.put(AcEventIds.FragranceEvents.SUFFICIENT_STATE_CHANGED, ICarAcFragranceIPCListener.class.getCanonicalName());
        idIpcMap.put(AcEventIds.FragranceEvents.ONLINE_STATE_CHANGED, ICarAcFragranceIPCListener.class.getCanonicalName());
        idIpcMap.put(AcEventIds.FragranceEvents.RUNTIME_CHANGED, ICarAcFragranceIPCListener.class.getCanonicalName());
        idIpcMap.put(AcEventIds.FragranceEvents.LEVEL_CHANGED, ICarAcFragranceIPCListener.class.getCanonicalName());
        idIpcMap.put(AcEventIds.FragranceEvents.SWITCH_TYPE, ICarAcFragranceIPCListener.class.getCanonicalName());
        return idIpcMap;
    }

    @Override
    public Map<String, String> buildLegacyToIPCMap() {
        return Collections.emptyMap();
    }

    @Override
    public Status createAndRegisterIPCListener(Context context, String ipcListenerType) {
        if (ICarAcFragranceIPCListener.class.getCanonicalName().equals(ipcListenerType)) {
            return registerFragranceListener(context);
        }
        return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Invalid IPC listener type");
    }

    @Override
    public Status unregisterIPCListener(Context context, String ipcListenerType) {
        if (ICarAcFragranceIPCListener.class.getCanonicalName().equals(ipcListenerType)) {
            return unregisterFragranceListener(context);
        }
        return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Invalid IPC listener type");
    }

    @Override
    public <T> void dispatchLegacyListener(int eventId, T data) { }

    /**
     * Returns success at once when a stub is already stored, so repeated requests reuse the
     * existing registration instead of handing the service a second listener.
     */
    private Status registerFragranceListener(Context context) {
        IInterface fr = (IInterface) mIpcEventMap.get(ICarAcFragranceIPCListener.class.getCanonicalName());
        if (!EmptyUtils.isEmptyObject(fr)) {
            return Status.success();
        }
        // Each callback forwards its values unchanged under a fixed event id. Callbacks with two
        // arguments pack the fragrance argument and its value into one FragranceEventData, so
        // subscribers receive a single payload object.
        ICarAcFragranceIPCListener.Stub fragranceListener = new ICarAcFragranceIPCListener.Stub() {
            @Override
            public void onAcFragranceConfigChanged(int config) {
                dispatchFragranceConfigChanged(AcFragranceEventWrapper.this, AcEventIds.FragranceEvents.FRAGRANCE_CONFIG_CHANGED, config);
            }

            @Override
            public void onAcFragranceInstallStateChanged(int fragrance, boolean install) {
                dispatchInstallStateChanged(AcFragranceEventWrapper.this, AcEventIds.FragranceEvents.INSTALLATION_STATE_CHANGED, new FragranceEventData<>(fragrance, install));
            }

            @Override
            public void onAcFragranceSurplusChanged(int fragrance, int surplus) {
                dispatchSurplusChanged(AcFragranceEventWrapper.this, AcEventIds.FragranceEvents.SURPLUS_CHANGED, new FragranceEventData<>(fragrance, surplus));
            }

            @Override
            public void onAcFragranceSurplusSufficientChanged(int fragrance, boolean sufficient) {
                dispatchSufficientStateChanged(AcFragranceEventWrapper.this,AcEventIds.FragranceEvents.SUFFICIENT_STATE_CHANGED, new FragranceEventData<>(fragrance, sufficient));
            }

            @Override
            public void onAcFragranceSystemOnlineChanged(boolean online) {
               dispatchOnlineStateChanged(AcFragranceEventWrapper.this, AcEventIds.FragranceEvents.ONLINE_STATE_CHANGED, online);
            }

            @Override
            public void onAcFragranceRuntimeChanged(int runtime) {
                dispatchRuntimeChanged(AcFragranceEventWrapper.this,AcEventIds.FragranceEvents.RUNTIME_CHANGED, runtime);
            }

            @Override
            public void onAcFragranceLevelChanged(int level) {
                dispatchLevelChanged(AcFragranceEventWrapper.this,AcEventIds.FragranceEvents.LEVEL_CHANGED, level);
            }

            @Override
            public void onAcFragranceSwitchType(int switchType) {
                dispatchSwitchTypeChanged(AcFragranceEventWrapper.this,AcEventIds.FragranceEvents.SWITCH_TYPE, switchType);
            }
        };
        // Spi.getService sits inside the try, so a failure to obtain the service, as well as one
        // thrown by the remote call, becomes a failure Status instead of propagating.
        try {
            Status status = Spi.getService(context, ICarAcFragranceService.class).registerAcFragranceListener(fragranceListener);
            // The stub is stored only on success. After a rejected or thrown registration the map
            // stays without an entry, so the next request builds a fresh stub and tries again.
            if (status.isSuccess()) {
                mIpcEventMap.put(ICarAcFragranceIPCListener.class.getCanonicalName(), fragranceListener);
            }
            return status;
        } catch (Throwable t) {
            return Status.failure(t);
        }
    }

    /**
     * Mirrors registerFragranceListener: with nothing stored it reports success without a service
     * call. It removes the stored stub only after the service confirms, so a failed unregister
     * keeps the entry for a later retry.
     */
    private Status unregisterFragranceListener(Context context) {

        String fragranceKey = ICarAcFragranceIPCListener.class.getCanonicalName();
        ICarAcFragranceIPCListener fragranceListener = (ICarAcFragranceIPCListener) mIpcEventMap.get(fragranceKey);
        if (EmptyUtils.isEmptyObject(fragranceListener)) {
            return Status.success();
        }
        try {
            ICarAcFragranceService service = Spi.getService(context, ICarAcFragranceService.class);
            Status status = service.unregisterAcFragranceListener(fragranceListener);
            if (status.isSuccess()) {
                mIpcEventMap.remove(fragranceKey);
            }
            return status;
        } catch (Throwable t) {
            return Status.failure(t);
        }
    }

    /**
     * All eight static helpers call dispatchVehicleEvent on the given wrapper with the id and
     * payload. The stub callbacks pass the enclosing singleton as the wrapper.
     */
    public static void dispatchFragranceConfigChanged(AcFragranceEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchInstallStateChanged(AcFragranceEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchSurplusChanged(AcFragranceEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchSufficientStateChanged(AcFragranceEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchOnlineStateChanged(AcFragranceEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchRuntimeChanged(AcFragranceEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchLevelChanged(AcFragranceEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchSwitchTypeChanged(AcFragranceEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }
}
